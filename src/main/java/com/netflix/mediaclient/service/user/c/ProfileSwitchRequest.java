/*
 * Builds a GraphQL profile-switch mutation for the MSL agent to send and turns the reply into a
 * callback result. The body is fixed in the constructor and returned by getBody. parseResponse
 * unwraps the nested reply into an NGPProfile. deliverResponse either maps a failure reason to a
 * CommonStatus or passes the profile on with OK. deliverError hands the callback a null profile
 * with whatever status it receives. UserAgent.switchProfile supplies the callback and, on OK,
 * makes the matching profile the current one.
 */
package com.netflix.mediaclient.service.user.c;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.ImmutableStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.net.RequestType;
import com.netflix.mediaclient.service.msl.b.MslRequest;
import com.netflix.mediaclient.service.webclient.model.leafs.game.ProfileSwitchResponse;

/**
 * The callback may be null, and then both delivery paths return without doing anything.
 */
public final class ProfileSwitchRequest extends MslRequest {
    /**
     * Receives either the parsed profile with OK or null with a failure status.
     */
    private final Callback callback;
    /**
     * Fixed at construction, so repeated getBody calls return the same text.
     */
    private final String requestBody;

    /**
     * UserAgent passes a lambda that updates the current profile only when the profile is non-null
     * and the status succeeded, then forwards both values.
     */
    public interface Callback {
        void onProfileSwitchRequestDone(ProfileSwitchResponse.NGPProfile profile, Status status);
    }

    /**
     * Guid and pin go inside quoted literals after escaping. With guid abc and pin 12"34, the pin
     * argument becomes profileAccessPin: "12\"34".
     */
    public ProfileSwitchRequest(String profileGuid, String profilePin, Callback callback) {
        this.callback = callback;
        StringBuilder builder = new StringBuilder();
        // The guid is escaped so a quote or backslash in it cannot close the literal; a null guid
        // is written as null.
        builder.append("mutation { ngpProfileSwitch(targetProfileGuid: \"").append(escapeGraphQlString(profileGuid)).append("\"");
        // The pin argument is left out entirely when no pin is given. For guid abc and no pin the
        // body reads mutation { ngpProfileSwitch(targetProfileGuid: "abc") {...on NGPProfile { id
        // loggingId }...on NGPProfileSwitchFailure {reason __typename}}}.
        if (profilePin != null) {
            // An empty pin is still sent, as an empty string, because only null drops the
            // argument.
            builder.append(", profileAccessPin: \"").append(escapeGraphQlString(profilePin)).append("\"");
        }
        // Asks for id and loggingId on success and for reason with __typename on failure.
        // deliverResponse uses reason to tell the two apart.
        builder.append(") {").append("...on NGPProfile { id loggingId }").append("...on NGPProfileSwitchFailure {reason __typename}").append("}}");
        this.requestBody = builder.toString();
    }

    // Escapes a value so it stays inside a quoted GraphQL string literal.
    private static String escapeGraphQlString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Quote and backslash each get one backslash in front, so a\b becomes a\\b.
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Returns the innermost ngpProfileSwitch object, which carries either profile fields or a
     * reason.
     */
    private static ProfileSwitchResponse.NGPProfile parseProfileSwitchResponse(String response) throws VolleyError {
        try {
            // Any exception thrown by this constructor is caught below together with the
            // empty-response check.
            ProfileSwitchResponse profileSwitchResponse = new ProfileSwitchResponse(response);
            // A missing level anywhere in the nesting counts as an empty response.
            if (profileSwitchResponse.body == null || profileSwitchResponse.body.data == null || profileSwitchResponse.body.data.ngpProfileSwitch == null) {
                throw new VolleyError("Empty response");
            }
            return profileSwitchResponse.body.data.ngpProfileSwitch;
        } catch (Throwable t) {
            // All failures, including the empty-response one, leave as a VolleyError wrapping the
            // cause.
            throw new VolleyError(t);
        }
    }

    @Override
    protected final Object parseResponse(String response) throws VolleyError {
        // The Object returned here is cast back to NGPProfile in deliverResponse, so the two must
        // change together.
        return parseProfileSwitchResponse(response);
    }

    @Override
    public final void deliverResponse(Object response) {
        // The cast relies on parseResponse having produced this object. It is dereferenced without
        // a null check because parseProfileSwitchResponse throws instead of returning null.
        ProfileSwitchResponse.NGPProfile ngpProfileSwitch = (ProfileSwitchResponse.NGPProfile) response;
        if (this.callback != null) {
            // Any reason, even an unknown one, makes this a failure: the callback gets a null
            // profile, never the partial response.
            if (ngpProfileSwitch.reason != null) {
                // With this status, or any other failure status below, UserAgent.switchProfile
                // leaves the current profile unchanged.
                ImmutableStatus profileSwitchStatus = CommonStatus.MSL_SWITCH_PROFILE_FAILED;
                // Upper-casing makes reason matching case-insensitive.
                String upperCase = ngpProfileSwitch.reason.toUpperCase();
                // Stays -1 for a reason with no match. Then no case of the second switch applies,
                // and profileSwitchStatus keeps MSL_SWITCH_PROFILE_FAILED.
                int reasonIndex = -1;
                // The hash picks a candidate case and equals confirms it, so a different string
                // with the same hash keeps reasonIndex at -1. Example: reason passport_invalid
                // upper-cases to PASSPORT_INVALID, passes equals in its case, sets index 1 and
                // yields the PASSPORT_INVALID status.
                switch (upperCase.hashCode()) {
                    case -1665113066:
                        if (upperCase.equals("UNEXPECTED_INTERNAL_FAILURE")) {
                            reasonIndex = 5;
                            break;
                        }
                        break;
                    case -1642990716:
                        if (upperCase.equals("AUTHORIZATION_FAILURE")) {
                            reasonIndex = 12;
                            break;
                        }
                        break;
                    case -1485372951:
                        // This spelling and PROFILE_ACCESS_PIN_INCORRECT below both lead to the
                        // PROFILE_ACCESS_PIN_INCORRECT status, so either form from the server gives
                        // the same status.
                        if (upperCase.equals("PROFILE_ACCCESS_PIN_INCORRECT")) {
                            reasonIndex = 4;
                            break;
                        }
                        break;
                    case -1444057562:
                        if (upperCase.equals("CUSTOMER_LOOKUP_FAILURE")) {
                            reasonIndex = 7;
                            break;
                        }
                        break;
                    case -1095201409:
                        if (upperCase.equals("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER")) {
                            reasonIndex = 6;
                            break;
                        }
                        break;
                    case -322828624:
                        if (upperCase.equals("PASSPORT_NOT_AVAILABLE")) {
                            reasonIndex = 0;
                            break;
                        }
                        break;
                    case -233124939:
                        if (upperCase.equals("CUSTOMER_NOT_FOUND")) {
                            reasonIndex = 8;
                            break;
                        }
                        break;
                    case 198484648:
                        if (upperCase.equals("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD")) {
                            reasonIndex = 11;
                            break;
                        }
                        break;
                    case 558787222:
                        if (upperCase.equals("PROFILE_ACCESS_PIN_INCORRECT")) {
                            reasonIndex = 3;
                            break;
                        }
                        break;
                    case 922205465:
                        if (upperCase.equals("PROFILE_ACCESS_PIN_NOT_SUPPLIED")) {
                            reasonIndex = 2;
                            break;
                        }
                        break;
                    case 1102123481:
                        if (upperCase.equals("GAMER_PROFILE_ID_CREATION_FAILURE")) {
                            reasonIndex = 9;
                            break;
                        }
                        break;
                    case 1162542735:
                        if (upperCase.equals("GAMER_ID_CREATION_FAILURE")) {
                            reasonIndex = 10;
                            break;
                        }
                        break;
                    case 1240166058:
                        if (upperCase.equals("PASSPORT_INVALID")) {
                            reasonIndex = 1;
                            break;
                        }
                        break;
                }
                // The index only links the two switches, so a new reason needs a new index in
                // both.
                switch (reasonIndex) {
                    case 0:
                        profileSwitchStatus = CommonStatus.PASSPORT_NOT_AVAILABLE;
                        break;
                    case 1:
                        profileSwitchStatus = CommonStatus.PASSPORT_INVALID;
                        break;
                    case 2:
                        profileSwitchStatus = CommonStatus.PROFILE_ACCESS_PIN_NOT_SUPPLIED;
                        break;
                    case 3:
                    case 4:
                        profileSwitchStatus = CommonStatus.PROFILE_ACCESS_PIN_INCORRECT;
                        break;
                    case 5:
                        profileSwitchStatus = CommonStatus.UNEXPECTED_INTERNAL_FAILURE;
                        break;
                    case 6:
                        profileSwitchStatus = CommonStatus.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER;
                        break;
                    case 7:
                        profileSwitchStatus = CommonStatus.CUSTOMER_LOOKUP_FAILURE;
                        break;
                    case 8:
                        profileSwitchStatus = CommonStatus.CUSTOMER_NOT_FOUND;
                        break;
                    case 9:
                    // GAMER_PROFILE_ID_CREATION_FAILURE and GAMER_ID_CREATION_FAILURE share one
                    // status.
                    case 10:
                        profileSwitchStatus = CommonStatus.GAMER_PROFILE_ID_CREATION_FAILURE;
                        break;
                    case 11:
                        profileSwitchStatus = CommonStatus.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD;
                        break;
                    case 12:
                        profileSwitchStatus = CommonStatus.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR;
                        break;
                }
                if (this.callback != null) {
                    this.callback.onProfileSwitchRequestDone(null, profileSwitchStatus);
                    return;
                }
                return;
            }
            // Only a response without a reason counts as a completed switch, and the parsed
            // profile is passed on with the OK status.
            this.callback.onProfileSwitchRequestDone(ngpProfileSwitch, CommonStatus.OK);
        }
    }

    @Override
    public final void deliverError(Status status) {
        if (this.callback != null) {
            // Request errors give the callback a null profile and the status unchanged.
            this.callback.onProfileSwitchRequestDone(null, status);
        }
    }

    @Override
    public final Object getType() {
        return RequestType.PROFILE_SWITCH;
    }

    @Override
    protected final String getBody() {
        return this.requestBody;
    }

    @Override
    protected final String getName() {
        return "FetchProfileDataMSLRequest";
    }

    @Override
    protected final boolean isNonReplayable() {
        // Returns true for every instance, whatever the guid or pin; LoginRequest and
        // LogoutRequest do not override this method.
        return true;
    }
}
