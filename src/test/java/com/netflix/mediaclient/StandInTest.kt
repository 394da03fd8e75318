package com.netflix.mediaclient

import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.c.LogoutRequest
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SignInServiceStandIn

/**
 * Starts the sign-in stand-in on loopback for each test.
 */
abstract class StandInTest {
    lateinit var service: SignInServiceStandIn

    @Before
    fun startService() {
        service = SignInServiceStandIn.start()
    }

    @After
    fun stopService() {
        service.stop()
    }

    /**
     * The SDK start, as a game does it, against the stand-in.
     */
    fun startSdk() = GameAppContext(RuntimeEnvironment.getApplication(), service.url())

    fun signIn(sdk: GameAppContext) {
        var result: Status? = null
        sdk.userAgent.login(LOGIN_ID, PASSWORD) { _, status -> result = status }
        waitFor { result != null }
        assertTrue(result!!.succeeded())
    }

    /**
     * Signs the account out at the service only, as when its session ends elsewhere.
     */
    fun endServerSession() {
        var done = false
        val agent = MslAgent(service.url(), null)
        agent.setUserId("P-OWNER")
        agent.send(LogoutRequest { _, _ -> done = true }, service.url())
        waitFor { done }
    }

    companion object {
        const val LOGIN_ID = "player@example.com"
        const val PASSWORD = "open-sesame"

        /**
         * Runs the main looper until the condition holds: replies reach it from the agent's thread.
         */
        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "Timed out" }
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
