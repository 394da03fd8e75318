/*
 * Checks the UserAgent that the SDK builds against the sign-in service started by StandInTest, and
 * the choice of web client. Callbacks arrive from the agent's thread, so each step waits with
 * waitFor, which pumps the main looper, before asserting. The main flow runs sign-in, a refused
 * and an accepted profile switch, then sign-out.
 */
package com.netflix.mediaclient.service.user.a

import com.netflix.mediaclient.StandInTest
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountStateTest : StandInTest() {

    @Test
    fun userAgentFollowsSignInProfileSwitchAndSignOut() {
        val sdk = startSdk()
        val userAgent = sdk.userAgent
        assertFalse(userAgent.isUserLoggedIn)
        signIn(sdk)
        assertTrue(userAgent.isUserLoggedIn)
        // After sign-in the current profile is the owner's.
        assertEquals("P-OWNER", userAgent.currentProfileGuid)

        val switches = mutableListOf<Status>()
        userAgent.switchProfile("P-LOCKED", null) { _, status -> switches += status }
        waitFor { switches.size == 1 }
        // A locked profile asked for without a pin leaves the owner's profile current.
        assertEquals("P-OWNER", userAgent.currentProfileGuid)
        userAgent.switchProfile("P-PLAIN", null) { _, status -> switches += status }
        waitFor { switches.size == 2 }
        assertTrue(switches[1].succeeded())
        // The switch to P-PLAIN makes Jordan the current profile's name.
        assertEquals("Jordan", userAgent.currentProfile.profileName)

        var signedOut: Status? = null
        userAgent.logout { _, status -> signedOut = status }
        waitFor { signedOut != null }
        assertTrue(signedOut!!.succeeded())
        assertFalse(userAgent.isUserLoggedIn)
        // Sign-out clears both the logged-in state and the current profile.
        assertNull(userAgent.currentProfile)
    }

    @Test
    fun webClientIsChosenByRootUrl() {
        startSdk()
        val component = PlatformClientContext.getInstance().commonComponent
        // createWebClient reads the root url through the supplied function: empty gives
        // NonMemberWebClient, the service's url gives MslEndpointWebClient, and another address
        // gives UrlWebClient.
        assertEquals(NonMemberWebClient::class.java, AccountData.createWebClient(component) { "" }.javaClass)
        assertEquals(MslEndpointWebClient::class.java, AccountData.createWebClient(component) { service.url() }.javaClass)
        assertEquals(UrlWebClient::class.java, AccountData.createWebClient(component) { "http://localhost:1/" }.javaClass)
    }

    @Test
    fun nonMemberSignInFailsWithStatus() {
        val userAgent = GameAppContext(RuntimeEnvironment.getApplication(), "").userAgent
        var result: Status? = null
        userAgent.login(LOGIN_ID, PASSWORD) { account, status ->
            assertNull(account)
            result = status
        }
        // The callback has already run when login returns, since result is checked with no wait;
        // it got a null account and the shared default failure status.
        assertSame(CommonStatus.USER_SIGNIN_FAILURE_DEFAULT, result)
        assertFalse(userAgent.isUserLoggedIn)
    }
}
