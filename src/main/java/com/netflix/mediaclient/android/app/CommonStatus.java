/*
 * Holds one shared ImmutableStatus per status code, as interface fields that are implicitly
 * public, static and final. All of them are created when the interface is first initialized, in
 * textual order, and several come from static factory methods called by their field initializers.
 * Every instance reports a null message and isAuthRequired false, so a caller that needs a message
 * or an auth flag has to build a NetflixStatus instead.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared status instances for the status codes.
 */

public interface CommonStatus {

    /**
     * Whether OK counts as success is decided by StatusCode.isSuccess on its code's value, which
     * is not settled here.
     */
    ImmutableStatus OK = new ImmutableStatus(StatusCode.OK);

    /**
     * Static interface methods are implicitly public; only the returned status reaches the UNKNOWN
     * field.
     */
    static ImmutableStatus createUnknown() {
        new ImmutableStatus(StatusCode.OBSOLETE_APP_VERSION);
        new ImmutableStatus(StatusCode.FORCED_TESTING_ERROR);
        return new ImmutableStatus(StatusCode.UNKNOWN);
    }

    /**
     * A factory called from an initializer runs mid-initialization, so a field it read that is
     * declared further down would still be null at that point.
     */
    ImmutableStatus UNKNOWN = createUnknown();
    /**
     * MslAgent builds a fresh NetflixStatus with NO_CONNECTIVITY for a failed send, so compare
     * errorCode() values rather than instance identity with this field.
     */
    ImmutableStatus NO_CONNECTIVITY = new ImmutableStatus(StatusCode.NO_CONNECTIVITY);
    ImmutableStatus INIT_SERVICE_TIMEOUT = new ImmutableStatus(StatusCode.INIT_SERVICE_TIMEOUT);

    /**
     * Returns the status that initializes MSL_FAILED_TO_CREATE_CLIENT_NOT_SUPPORTED_CRYPTO.
     */
    static ImmutableStatus createMslNotSupportedCrypto() {
        new ImmutableStatus(StatusCode.FATAL_ESN_BASED_CONFIG_DOWNLOAD_FAILED);
        new ImmutableStatus(StatusCode.INT_ERR_CB_NULL);
        return new ImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_NOT_SUPPORTED_CRYPTO);
    }

    ImmutableStatus MSL_FAILED_TO_CREATE_CLIENT_NOT_SUPPORTED_CRYPTO = createMslNotSupportedCrypto();
    ImmutableStatus MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT = new ImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    ImmutableStatus MSL_FAILED_TO_CREATE_CLIENT = new ImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT);
    ImmutableStatus MSL_APPBOOT_RETRY_MAX_REACHED = new ImmutableStatus(StatusCode.MSL_APPBOOT_RETRY_MAX_REACHED);
    ImmutableStatus DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED = new ImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);
    ImmutableStatus DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING = new ImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);
    ImmutableStatus DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);
    ImmutableStatus DRM_FAILURE_CDM_PROVISIONING_EMPTY = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY);
    ImmutableStatus DRM_FAILURE_CDM_PROVISIONING = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING);
    ImmutableStatus DRM_FAILURE_CDM_GENERIC_ERROR = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);

    /**
     * Returns the status with code MSL_BLACKLISTED_DEVICE_FAILBACK, which is the only instance
     * kept from this factory.
     */
    static ImmutableStatus createMslBlacklistedFailback() {
        new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_NOT_PROVISIONED);
        new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_SERVER_DENIED);
        new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_EXCEPTION);
        new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_KEY_SET_EMPTY);
        new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_RESOURCE_BUSY);
        new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_LICENSE_EMPTY);
        return new ImmutableStatus(StatusCode.MSL_BLACKLISTED_DEVICE_FAILBACK);
    }

    ImmutableStatus MSL_BLACKLISTED_DEVICE_FAILBACK = createMslBlacklistedFailback();
    ImmutableStatus MSL_BLACKLISTED_DEVICE_FATAL = new ImmutableStatus(StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);
    ImmutableStatus MSL_BAD_CHALLENGE = new ImmutableStatus(StatusCode.MSL_BAD_CHALLENGE);
    ImmutableStatus WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE = new ImmutableStatus(StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);
    ImmutableStatus DRM_FAILURE_MEDIADRM_STATE_EXCEPTION = new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);

    /**
     * Returns the status held by WIDEVINE_PLUGIN_IN_BAD_STATE.
     */
    static ImmutableStatus createWidevinePluginInBadState() {
        new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_RESET);
        return new ImmutableStatus(StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE);
    }

    ImmutableStatus WIDEVINE_PLUGIN_IN_BAD_STATE = createWidevinePluginInBadState();
    ImmutableStatus MSL_LEGACY_CRYPTO = new ImmutableStatus(StatusCode.MSL_LEGACY_CRYPTO);
    ImmutableStatus INTERNAL_ERROR = new ImmutableStatus(StatusCode.INTERNAL_ERROR);

    /**
     * Returns the status held by PRIMARY_PROFILE_NOT_FOUND.
     */
    static ImmutableStatus createPrimaryProfileNotFound() {
        new ImmutableStatus(StatusCode.INT_ERR_RESOURCE_URL_NULL);
        new ImmutableStatus(StatusCode.INT_ERR_SERVICE_DISCONNECTED);
        return new ImmutableStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND);
    }

    /**
     * ImmutableStatus does not reject null the way NetflixStatus does, so every code passed in
     * this table must be non-null, or isSuccess, isError and succeeded throw on their first call.
     */
    ImmutableStatus PRIMARY_PROFILE_NOT_FOUND = createPrimaryProfileNotFound();
    ImmutableStatus MSL_LEGACY_CRYPTO_BUT_USED_WIDEVINE_BEFORE = new ImmutableStatus(StatusCode.MSL_LEGACY_CRYPTO_BUT_USED_WIDEVINE_BEFORE);
    ImmutableStatus ESN_MIGRATION_NO_CONNECTIVITY = new ImmutableStatus(StatusCode.ESN_MIGRATION_NO_CONNECTIVITY);

    /**
     * Returns the status held by FATAL_CONFIG_DOWNLOAD_FAILED.
     */
    static ImmutableStatus createFatalConfigDownloadFailed() {
        new ImmutableStatus(StatusCode.API_REQUEST_UNSUCCESSFUL);
        return new ImmutableStatus(StatusCode.FATAL_CONFIG_DOWNLOAD_FAILED);
    }

    ImmutableStatus FATAL_CONFIG_DOWNLOAD_FAILED = createFatalConfigDownloadFailed();
    ImmutableStatus FATAL_CONFIG_BLACKLISTED = new ImmutableStatus(StatusCode.FATAL_CONFIG_BLACKLISTED);

    /**
     * Returns the status held by PASSPORT_NOT_AVAILABLE.
     */
    static ImmutableStatus createPassportNotAvailable() {
        new ImmutableStatus(StatusCode.UNABLE_TO_GET_DEVICE_ID);
        return new ImmutableStatus(StatusCode.PASSPORT_NOT_AVAILABLE);
    }

    ImmutableStatus PASSPORT_NOT_AVAILABLE = createPassportNotAvailable();
    ImmutableStatus PASSPORT_INVALID = new ImmutableStatus(StatusCode.PASSPORT_INVALID);
    ImmutableStatus PROFILE_ACCESS_PIN_NOT_SUPPLIED = new ImmutableStatus(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED);
    ImmutableStatus PROFILE_ACCESS_PIN_INCORRECT = new ImmutableStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT);
    ImmutableStatus UNEXPECTED_INTERNAL_FAILURE = new ImmutableStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE);
    ImmutableStatus FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER = new ImmutableStatus(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER);
    ImmutableStatus CUSTOMER_LOOKUP_FAILURE = new ImmutableStatus(StatusCode.CUSTOMER_LOOKUP_FAILURE);
    ImmutableStatus CUSTOMER_NOT_FOUND = new ImmutableStatus(StatusCode.CUSTOMER_NOT_FOUND);
    ImmutableStatus GAMER_PROFILE_ID_CREATION_FAILURE = new ImmutableStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE);
    ImmutableStatus GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD = new ImmutableStatus(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD);

    ImmutableStatus MSL_SWITCH_PROFILE_FAILED = new ImmutableStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    ImmutableStatus MSL_LOGOUT_FAILED = new ImmutableStatus(StatusCode.MSL_LOGOUT_FAILED);
    /**
     * Returns the status held by MSL_LOGOUT_USERAGENT_NOT_INITIALIZED.
     */
    static ImmutableStatus createMslLogoutUseragentNotInitialized() {
        new ImmutableStatus(StatusCode.MSL_LOGOUT_ALREADY_IN_PROGRESS);
        return new ImmutableStatus(StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);
    }
    ImmutableStatus MSL_LOGOUT_USERAGENT_NOT_INITIALIZED = createMslLogoutUseragentNotInitialized();

    ImmutableStatus NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR = new ImmutableStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR);
    ImmutableStatus NGP_PLATFORM_NOT_CREATED = new ImmutableStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);

    /**
     * The sign-in failure statuses below still answer isAuthRequired with false, because
     * ImmutableStatus fixes that flag.
     */
    ImmutableStatus USER_SIGNIN_THROTTLED = new ImmutableStatus(StatusCode.USER_SIGNIN_THROTTLED);
    ImmutableStatus USER_SIGNIN_FAILURE_DEFAULT = new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);

    ImmutableStatus USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION = new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    ImmutableStatus USER_SIGNIN_FAILURE_INCORRECT_PASSWORD = new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);
    ImmutableStatus USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID = new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);
    ImmutableStatus USER_SIGNIN_FAILURE_INELIGIBLE = new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    ImmutableStatus NGP_LOGIN_INCORRECT_PHONE_NUMBER = new ImmutableStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    ImmutableStatus NGP_LOGIN_UNKNWON_ERROR = new ImmutableStatus(StatusCode.NGP_LOGIN_UNKNWON_ERROR);

    ImmutableStatus NGP_OFFLINE_TOKEN_EXPIRED = new ImmutableStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);

    ImmutableStatus NGP_ACCESS_APP_UPDATE_REQUIRED = new ImmutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);

    /**
     * Each status is one object for the whole process, so code that holds one of these instances
     * sees the same object every other caller sees.
     */
    ImmutableStatus CREATE_SSO_TOKEN_FAILURE = new ImmutableStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE);
    ImmutableStatus RENEW_SSO_TOKEN_FAILURE = new ImmutableStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);
    ImmutableStatus SIGNIN_NO_SSO_TOKEN = new ImmutableStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    ImmutableStatus CONSUME_SSO_TOKEN_FAILURE = new ImmutableStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);

}
