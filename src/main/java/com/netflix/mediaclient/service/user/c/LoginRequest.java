/*
 * Sends a GraphQL login mutation over MSL and turns the reply into AccountData or a failure Status
 * for a single Callback. The constructor builds the mutation text once, with escaped credentials
 * and an avatar size, and getBody returns that text. parseResponse extracts the ngpLogin node or
 * throws a StatusCodeError; deliverResponse then either maps a failure cause to a CommonStatus or
 * builds AccountData from the account. Every failure path reports through deliverError with a null
 * account, and a null callback makes both delivery methods do nothing.
 */
package com.netflix.mediaclient.service.user.c;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.net.RequestType;
import com.netflix.mediaclient.service.msl.b.MslRequest;
import com.netflix.mediaclient.service.user.AvatarDimension;
import com.netflix.mediaclient.service.user.LoginCredentials;
import com.netflix.mediaclient.service.user.a.AccountData;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LoginResponse;
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError;

public final class LoginRequest extends MslRequest {
    private final Callback callback;
    private final String requestBody;

    public interface Callback {
        void onLoginRequestDone(AccountData accountData, Status status);
    }

    public LoginRequest(LoginCredentials user, Callback accountCallback) {
        this.callback = accountCallback;
        // When the credentials carry no avatar dimension, SIZE_320 is used, so the avatar field in
        // the mutation always gets a dimension.
        AvatarDimension activeAvatarDimention = user.getAvatarDimension();
        if (activeAvatarDimention == null) {
            activeAvatarDimention = AvatarDimension.SIZE_320;
        }
        // The body is built once here and reused by getBody(). Login id and password are escaped
        // so a quote or backslash in them cannot end the string literal and change the mutation;
        // a null value passes through escaping, and concatenation then writes it as null.
        this.requestBody = "mutation MyMutation { ngpLogin(credentials: { userLoginId: \"" + escapeGraphQlString(user.getLoginId()) + "\", password: \"" + escapeGraphQlString(user.getPassword()) + "\"}) {" + "... on LoginSuccess { " + " account {" + " ownerGuid" + " profiles { " + " guid" + " name" + " isKids" + " isPinLocked" + " primaryLanguage" + " avatar(dimension: " + activeAvatarDimention.getDimension() + ") { url }" + "}}}" + " ... on LoginFailure {cause __typename}}}";
    }

    // Escapes a value so it stays inside a quoted GraphQL string literal.
    private static String escapeGraphQlString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    escaped.append("\\\"");
                    break;
                case '\\':
                    escaped.append("\\\\");
                    break;
                case '\n':
                    escaped.append("\\n");
                    break;
                case '\r':
                    escaped.append("\\r");
                    break;
                case '\t':
                    escaped.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        escaped.append(String.format("\\u%04x", (int) c));
                    } else {
                        escaped.append(c);
                    }
                    break;
            }
        }
        return escaped.toString();
    }

    /**
     * Any failure while parsing, including the empty-response VolleyError thrown inside the try,
     * is caught by the catch-all and rethrown as a StatusCodeError with
     * USER_SIGNIN_AUI_DGS_BAD_RESPONSE and the original message, so failures leave this method as
     * that one error type.
     */
    private static LoginResponse.NgpLogin parseLoginResponse(String response) throws VolleyError {
        try {
            LoginResponse loginResponse = new LoginResponse(response);
            // Each level from body down to ngpLogin is checked, so a reply missing any one of them
            // is handled the same as an empty reply.
            if (loginResponse.body == null || loginResponse.body.data == null || loginResponse.body.data.ngpLogin == null) {
                throw new VolleyError("Empty response!");
            }
            return loginResponse.body.data.ngpLogin;
        } catch (Throwable t) {
            throw new StatusCodeError(StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE, t.getMessage());
        }
    }

    @Override
    protected final Object parseResponse(String response) throws VolleyError {
        return parseLoginResponse(response);
    }

    @Override
    public final void deliverResponse(Object response) {
        // Starts at 1 because INCORRECT_PASSWORD leaves it untouched, so that cause maps to
        // USER_SIGNIN_FAILURE_INCORRECT_PASSWORD. Every other match sets its own index, and any
        // unmatched cause becomes -1, including one whose hash matches a case but fails equals.
        int causeIndex = 1;
        LoginResponse.NgpLogin ngpLogin = (LoginResponse.NgpLogin) response;
        if (this.callback != null) {
            // Status starts as the generic failure, and the mapping below keeps it for an
            // unmatched cause: a cause such as FOO gets index -1, which hits the default branch
            // and leaves USER_SIGNIN_FAILURE_DEFAULT.
            Status status = CommonStatus.USER_SIGNIN_FAILURE_DEFAULT;
            AccountData accountData = null;
            // Any cause, known or not, ends as a failure through deliverError(status), which gives
            // the callback a null account; account data in the same response is then ignored.
            if (ngpLogin.cause != null) {
                // The cause is upper-cased before matching, so throttling and THROTTLING both end
                // up as USER_SIGNIN_THROTTLED.
                String upperCase = ngpLogin.cause.toUpperCase();
                // The hash code only picks a candidate case; each case still confirms the exact
                // text with equals before its index is kept.
                switch (upperCase.hashCode()) {
                    case -1790053237:
                        if (upperCase.equals("INCORRECT_USER_LOGIN_ID")) {
                            causeIndex = 0;
                            break;
                        }
                        causeIndex = -1;
                        break;
                    case -783997839:
                        if (upperCase.equals("INACTIVE_SUBSCRIPTION")) {
                            causeIndex = 2;
                            break;
                        }
                        causeIndex = -1;
                        break;
                    case -743769579:
                        if (upperCase.equals("INCORRECT_PASSWORD")) {
                            break;
                        }
                        causeIndex = -1;
                        break;
                    case 144666983:
                        if (upperCase.equals("THROTTLING")) {
                            causeIndex = 3;
                            break;
                        }
                        causeIndex = -1;
                        break;
                    case 156866004:
                        if (upperCase.equals("INCORRECT_PHONE_NUMBER")) {
                            causeIndex = 6;
                            break;
                        }
                        causeIndex = -1;
                        break;
                    case 175259132:
                        if (upperCase.equals("INELIGIBLE")) {
                            causeIndex = 4;
                            break;
                        }
                        causeIndex = -1;
                        break;
                    case 429171735:
                        if (upperCase.equals("APP_UPDATE_REQUIRED")) {
                            causeIndex = 5;
                            break;
                        }
                        causeIndex = -1;
                        break;
                    case 1776037267:
                        if (upperCase.equals("UNKNOWN_ERROR")) {
                            causeIndex = 7;
                            break;
                        }
                        causeIndex = -1;
                        break;
                    default:
                        causeIndex = -1;
                        break;
                }
                // Maps the index to a status; for example, cause INELIGIBLE sets index 4 above and
                // gives USER_SIGNIN_FAILURE_INELIGIBLE here.
                switch (causeIndex) {
                    case 0:
                        status = CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID;
                        break;
                    case 1:
                        status = CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD;
                        break;
                    case 2:
                        status = CommonStatus.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION;
                        break;
                    case 3:
                        status = CommonStatus.USER_SIGNIN_THROTTLED;
                        break;
                    case 4:
                        status = CommonStatus.USER_SIGNIN_FAILURE_INELIGIBLE;
                        break;
                    case 5:
                        status = CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED;
                        break;
                    case 6:
                        status = CommonStatus.NGP_LOGIN_INCORRECT_PHONE_NUMBER;
                        break;
                    case 7:
                        status = CommonStatus.NGP_LOGIN_UNKNWON_ERROR;
                        break;
                    default:
                        break;
                }
                deliverError(status);
                return;
            }
            // Success needs a non-null account; its owner guid and raw profile list go to
            // AccountData, which converts the profiles and derives the primary profile and user.
            if (!(ngpLogin == null || ngpLogin.account == null)) {
                accountData = new AccountData(ngpLogin.account.ownerGuid, ngpLogin.account.profiles);
            }
            // A response with neither cause nor account is also a failure, told through deliverError.
            if (accountData == null) {
                deliverError(CommonStatus.USER_SIGNIN_FAILURE_DEFAULT);
                return;
            }
            // Only this path reports OK, and it always comes with a non-null AccountData.
            this.callback.onLoginRequestDone(accountData, CommonStatus.OK);
        }
    }

    @Override
    public final void deliverError(Status status) {
        if (this.callback != null) {
            this.callback.onLoginRequestDone(null, status);
        }
    }

    @Override
    public final Object getType() {
        return RequestType.LOGIN;
    }

    @Override
    protected final String getBody() {
        // Returns the same mutation text, built in the constructor, on every call.
        return this.requestBody;
    }

    @Override
    protected final String getName() {
        return "FetchAccountDataMSLRequest";
    }
}
