package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.Cache;

/**
 * Shared status instances for the status codes.
 */

public interface BuildConfig {

    ExecutorDelivery CacheDispatcher = new ExecutorDelivery(Cache.OK);

    static ExecutorDelivery createUnknown() {
        new ExecutorDelivery(Cache.OBSOLETE_APP_VERSION);
        new ExecutorDelivery(Cache.FORCED_TESTING_ERROR);
        return new ExecutorDelivery(Cache.UNKNOWN);
    }

    ExecutorDelivery AuthFailureError = createUnknown();
    ExecutorDelivery Cache_3 = new ExecutorDelivery(Cache.NO_CONNECTIVITY);
    ExecutorDelivery BuildConfig = new ExecutorDelivery(Cache.INIT_SERVICE_TIMEOUT);

    static ExecutorDelivery createMslNotSupportedCrypto() {
        new ExecutorDelivery(Cache.FATAL_ESN_BASED_CONFIG_DOWNLOAD_FAILED);
        new ExecutorDelivery(Cache.INT_ERR_CB_NULL);
        return new ExecutorDelivery(Cache.MSL_FAILED_TO_CREATE_CLIENT_NOT_SUPPORTED_CRYPTO);
    }

    ExecutorDelivery Cache$Entry = createMslNotSupportedCrypto();
    ExecutorDelivery ExecutorDelivery$ResponseDeliveryRunnable = new ExecutorDelivery(Cache.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    ExecutorDelivery ExecutorDelivery = new ExecutorDelivery(Cache.MSL_FAILED_TO_CREATE_CLIENT);
    ExecutorDelivery CacheDispatcher$1 = new ExecutorDelivery(Cache.MSL_APPBOOT_RETRY_MAX_REACHED);
    ExecutorDelivery ExecutorDelivery$1 = new ExecutorDelivery(Cache.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);
    ExecutorDelivery DefaultRetryPolicy = new ExecutorDelivery(Cache.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);
    ExecutorDelivery NetworkDispatcher$1 = new ExecutorDelivery(Cache.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);
    ExecutorDelivery INetworkDispatcher = new ExecutorDelivery(Cache.DRM_FAILURE_CDM_PROVISIONING_EMPTY);
    ExecutorDelivery NetworkDispatcher$NetworkCallback = new ExecutorDelivery(Cache.DRM_FAILURE_CDM_PROVISIONING);
    ExecutorDelivery Network = new ExecutorDelivery(Cache.DRM_FAILURE_CDM_GENERIC_ERROR);

    static ExecutorDelivery createMslBlacklistedFailback() {
        new ExecutorDelivery(Cache.DRM_FAILURE_CDM_NOT_PROVISIONED);
        new ExecutorDelivery(Cache.DRM_FAILURE_CDM_SERVER_DENIED);
        new ExecutorDelivery(Cache.DRM_FAILURE_CDM_EXCEPTION);
        new ExecutorDelivery(Cache.DRM_FAILURE_CDM_KEY_SET_EMPTY);
        new ExecutorDelivery(Cache.DRM_FAILURE_CDM_RESOURCE_BUSY);
        new ExecutorDelivery(Cache.DRM_FAILURE_CDM_LICENSE_EMPTY);
        return new ExecutorDelivery(Cache.MSL_BLACKLISTED_DEVICE_FAILBACK);
    }

    ExecutorDelivery NetworkDispatcher = createMslBlacklistedFailback();
    ExecutorDelivery NetworkDispatcher$NetworkDispatcherListener = new ExecutorDelivery(Cache.MSL_BLACKLISTED_DEVICE_FATAL);
    ExecutorDelivery NetworkDispatcherFactory = new ExecutorDelivery(Cache.MSL_BAD_CHALLENGE);
    ExecutorDelivery NoConnectionError = new ExecutorDelivery(Cache.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);
    ExecutorDelivery NetworkError = new ExecutorDelivery(Cache.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);

    static ExecutorDelivery createWidevinePluginInBadState() {
        new ExecutorDelivery(Cache.DRM_FAILURE_MEDIADRM_RESET);
        return new ExecutorDelivery(Cache.WIDEVINE_PLUGIN_IN_BAD_STATE);
    }

    ExecutorDelivery NetworkResponse = createWidevinePluginInBadState();
    ExecutorDelivery Request$Priority = new ExecutorDelivery(Cache.MSL_LEGACY_CRYPTO);
    ExecutorDelivery ParseError = new ExecutorDelivery(Cache.INTERNAL_ERROR);

    static ExecutorDelivery createPrimaryProfileNotFound() {
        new ExecutorDelivery(Cache.INT_ERR_RESOURCE_URL_NULL);
        new ExecutorDelivery(Cache.INT_ERR_SERVICE_DISCONNECTED);
        return new ExecutorDelivery(Cache.PRIMARY_PROFILE_NOT_FOUND);
    }

    ExecutorDelivery Request = createPrimaryProfileNotFound();
    ExecutorDelivery Request$Method = new ExecutorDelivery(Cache.MSL_LEGACY_CRYPTO_BUT_USED_WIDEVINE_BEFORE);
    ExecutorDelivery values = new ExecutorDelivery(Cache.ESN_MIGRATION_NO_CONNECTIVITY);

    static ExecutorDelivery createFatalConfigDownloadFailed() {
        new ExecutorDelivery(Cache.API_REQUEST_UNSUCCESSFUL);
        return new ExecutorDelivery(Cache.FATAL_CONFIG_DOWNLOAD_FAILED);
    }

    ExecutorDelivery Request$ResourceLocationType = createFatalConfigDownloadFailed();
    ExecutorDelivery valueOf = new ExecutorDelivery(Cache.FATAL_CONFIG_BLACKLISTED);

    static ExecutorDelivery createPassportNotAvailable() {
        new ExecutorDelivery(Cache.UNABLE_TO_GET_DEVICE_ID);
        return new ExecutorDelivery(Cache.PASSPORT_NOT_AVAILABLE);
    }

    ExecutorDelivery RequestQueue = createPassportNotAvailable();
    ExecutorDelivery RequestQueue$1 = new ExecutorDelivery(Cache.PASSPORT_INVALID);
    ExecutorDelivery RequestQueue$RequestFilter = new ExecutorDelivery(Cache.PROFILE_ACCESS_PIN_NOT_SUPPLIED);
    ExecutorDelivery Response$ErrorListener = new ExecutorDelivery(Cache.PROFILE_ACCESS_PIN_INCORRECT);
    ExecutorDelivery RetryPolicy = new ExecutorDelivery(Cache.UNEXPECTED_INTERNAL_FAILURE);
    ExecutorDelivery Response = new ExecutorDelivery(Cache.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER);
    ExecutorDelivery Response$Listener = new ExecutorDelivery(Cache.CUSTOMER_LOOKUP_FAILURE);
    ExecutorDelivery ResponseDelivery = new ExecutorDelivery(Cache.CUSTOMER_NOT_FOUND);
    ExecutorDelivery VolleyError = new ExecutorDelivery(Cache.GAMER_PROFILE_ID_CREATION_FAILURE);
    ExecutorDelivery VolleyLog$MarkerLog = new ExecutorDelivery(Cache.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD);

    ExecutorDelivery TimeoutError = new ExecutorDelivery(Cache.MSL_SWITCH_PROFILE_FAILED);
    ExecutorDelivery VolleyLog = new ExecutorDelivery(Cache.MSL_LOGOUT_FAILED);
    static ExecutorDelivery createMslLogoutUseragentNotInitialized() {
        new ExecutorDelivery(Cache.MSL_LOGOUT_ALREADY_IN_PROGRESS);
        return new ExecutorDelivery(Cache.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);
    }
    ExecutorDelivery ServerError = createMslLogoutUseragentNotInitialized();

    ExecutorDelivery AndroidAuthenticator = new ExecutorDelivery(Cache.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR);
    ExecutorDelivery Authenticator = new ExecutorDelivery(Cache.NGP_PLATFORM_NOT_CREATED);

    ExecutorDelivery IFtlSession = new ExecutorDelivery(Cache.USER_SIGNIN_THROTTLED);
    ExecutorDelivery VolleyLog$MarkerLog$Marker = new ExecutorDelivery(Cache.USER_SIGNIN_FAILURE_DEFAULT);

    ExecutorDelivery IFtlTarget = new ExecutorDelivery(Cache.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    ExecutorDelivery ByteArrayPool$1 = new ExecutorDelivery(Cache.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);
    ExecutorDelivery ByteArrayPool = new ExecutorDelivery(Cache.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);
    ExecutorDelivery BasicNetwork = new ExecutorDelivery(Cache.USER_SIGNIN_FAILURE_INELIGIBLE);
    ExecutorDelivery ClearCacheRequest = new ExecutorDelivery(Cache.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    ExecutorDelivery ControlledInputStream = new ExecutorDelivery(Cache.NGP_LOGIN_UNKNWON_ERROR);

    ExecutorDelivery DiskBasedCache$CacheHeader = new ExecutorDelivery(Cache.NGP_OFFLINE_TOKEN_EXPIRED);

    ExecutorDelivery DiskBasedCache = new ExecutorDelivery(Cache.NGP_ACCESS_APP_UPDATE_REQUIRED);

    ExecutorDelivery DiskBasedCache$1 = new ExecutorDelivery(Cache.CREATE_SSO_TOKEN_FAILURE);
    ExecutorDelivery HttpClientStack = new ExecutorDelivery(Cache.RENEW_SSO_TOKEN_FAILURE);
    ExecutorDelivery DiskBasedCache$CountingInputStream = new ExecutorDelivery(Cache.SIGNIN_NO_SSO_TOKEN);
    ExecutorDelivery HurlStack = new ExecutorDelivery(Cache.CONSUME_SSO_TOKEN_FAILURE);

}
