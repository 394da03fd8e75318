/*
 * Sends the login, profile-switch and logout requests straight through an MslAgent to the sign-in
 * service, and feeds hand-written reply bodies to a login request's parse and deliverResponse.
 * Each network helper sends one request and pumps the main looper until its callback stores a pair
 * of result and status. The profile-switch and logout tests set the agent's user id to the owner
 * guid from a login first. The parsing tests map reply causes to shared statuses, with a default
 * for unknown ones.
 */
package com.netflix.mediaclient.service.user.c

import com.netflix.mediaclient.StandInTest
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.LoginCredentials
import com.netflix.mediaclient.service.user.a.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.ProfileSwitchResponse
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.msl.client.MslReply
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.netflix.mediaclient.StatusCode

@RunWith(RobolectricTestRunner::class)
class AccountRequestsTest : StandInTest() {
    /**
     * A new agent for each test, so a user id set in one test does not carry into another.
     */
    private lateinit var agent: MslAgent

    @Before
    fun createAgent() {
        agent = MslAgent(service.url(), "test-esn")
    }

    private fun login(password: String): Pair<AccountData?, Status> {
        var result: Pair<AccountData?, Status>? = null
        agent.send(LoginRequest(LoginCredentials(LOGIN_ID, password, null)) { account, status -> result = account to status }, service.url())
        waitFor { result != null }
        // result is only set by the callback, and waitFor fails on time-out before this could read
        // null.
        return result!!
    }

    private fun switchTo(guid: String, pin: String?): Pair<ProfileSwitchResponse.NGPProfile?, Status> {
        var result: Pair<ProfileSwitchResponse.NGPProfile?, Status>? = null
        agent.send(ProfileSwitchRequest(guid, pin) { profile, status -> result = profile to status }, service.url())
        waitFor { result != null }
        return result!!
    }

    private fun logout(): Pair<String?, Status> {
        var result: Pair<String?, Status>? = null
        agent.send(LogoutRequest { message, status -> result = message to status }, service.url())
        waitFor { result != null }
        return result!!
    }

    @Test
    fun loginGivesAccountWithOwnersProfileAsPrimary() {
        val (account, status) = login(PASSWORD)
        assertSame(CommonStatus.OK, status)
        assertEquals("P-OWNER", account!!.ownerGuid)
        // The account holds four profiles and its primary is the owner's, named Robin.
        assertEquals(4, account.userProfiles.size)
        assertEquals("Robin", account.primaryProfile!!.profileName)
    }

    @Test
    fun wrongPasswordGivesNoAccountAndItsStatus() {
        val (account, status) = login("wrong")
        assertNull(account)
        assertSame(CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, status)
    }

    @Test
    fun profileSwitchAsksForPinOfLockedProfileThenSwitchesWithIt() {
        // Worked steps: no pin gives PROFILE_ACCESS_PIN_NOT_SUPPLIED and no profile, 1111 gives
        // PROFILE_ACCESS_PIN_INCORRECT, and 2468 switches to P-LOCKED with OK.
        agent.setUserId(login(PASSWORD).first!!.ownerGuid)
        val (noProfile, pinMissing) = switchTo("P-LOCKED", null)
        assertNull(noProfile)
        assertSame(CommonStatus.PROFILE_ACCESS_PIN_NOT_SUPPLIED, pinMissing)
        assertSame(CommonStatus.PROFILE_ACCESS_PIN_INCORRECT, switchTo("P-LOCKED", "1111").second)
        val (profile, status) = switchTo("P-LOCKED", "2468")
        assertEquals("P-LOCKED", profile!!.id)
        assertSame(CommonStatus.OK, status)
    }

    @Test
    fun logoutGivesMessageThenRefusesWithoutSession() {
        agent.setUserId(login(PASSWORD).first!!.ownerGuid)
        val (message, status) = logout()
        assertEquals("Signed out", message)
        assertSame(CommonStatus.OK, status)
        // The first logout ends the session, so a second is refused: the message carries the
        // reason NO_ACTIVE_SESSION and the status is MSL_LOGOUT_FAILED.
        val (reason, refused) = logout()
        assertEquals("NO_ACTIVE_SESSION", reason)
        assertSame(CommonStatus.MSL_LOGOUT_FAILED, refused)
    }

    @Test
    fun unreachableServiceGivesNoConnectivity() {
        service.stop()
        // With the service stopped, the status is compared by its code, not by instance.
        assertEquals(StatusCode.NO_CONNECTIVITY, login(PASSWORD).second.errorCode())
    }

    private fun loginStatusFor(reply: String): Status {
        var result: Status? = null
        // No network here: parse turns the raw reply bytes into a response and deliverResponse
        // calls the callback before returning, so result is set without waiting.
        val request = LoginRequest(LoginCredentials(LOGIN_ID, PASSWORD, null)) { _, status -> result = status }
        request.deliverResponse(request.parse(MslReply(reply.toByteArray())))
        return result!!
    }

    @Test
    fun loginCauseMatchingIgnoresCaseAndFallsBackForUnknownCause() {
        // The cause matches a status regardless of case; an unknown cause and an absent cause both
        // fall back to USER_SIGNIN_FAILURE_DEFAULT.
        assertSame(CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID, loginStatusFor("""{"data":{"ngpLogin":{"cause":"incorrect_user_login_id"}}}"""))
        assertSame(CommonStatus.USER_SIGNIN_FAILURE_DEFAULT, loginStatusFor("""{"data":{"ngpLogin":{"cause":"SOMETHING_NEW"}}}"""))
        assertSame(CommonStatus.USER_SIGNIN_FAILURE_DEFAULT, loginStatusFor("""{"data":{"ngpLogin":{}}}"""))
    }

    @Test
    fun emptyLoginReplyIsBadResponse() {
        try {
            // An empty body makes parsing or delivery throw StatusCodeError carrying
            // USER_SIGNIN_AUI_DGS_BAD_RESPONSE; fail marks a missing exception.
            loginStatusFor("")
            fail()
        } catch (e: StatusCodeError) {
            assertEquals(StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE, e.statusCode)
        }
    }
}
