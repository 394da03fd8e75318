/*
 * Checks the status types: shared CommonStatus values against their codes, and a NetflixStatus
 * built directly with its message and auth-required flag. The assertions pin down that succeeded
 * and isSuccess agree, that isError is their opposite, and what toString leaves out.
 */
package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StatusTest {

    @Test
    fun sharedStatusesReportSuccessAndErrorByCode() {
        val ok: Status = CommonStatus.OK
        assertTrue(ok.succeeded())
        assertTrue(ok.isSuccess())
        assertFalse(ok.isError())
        assertEquals(StatusCode.OK, ok.errorCode())

        val error: Status = CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD
        assertFalse(error.succeeded())
        assertFalse(error.isSuccess())
        assertTrue(error.isError())
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, error.errorCode())
        // A shared error status carries no message and does not ask for sign-in.
        assertNull(error.message)
        assertFalse(error.isAuthRequired)
    }

    @Test(expected = IllegalArgumentException::class)
    fun statusRejectsNullCode() {
        // A null code is refused at construction with IllegalArgumentException rather than held.
        NetflixStatus(null)
    }

    @Test
    fun statusHoldsMessageAndAuthFlagButPrintsOnlyTheCode() {
        val status = NetflixStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
        assertNull(status.message)
        assertFalse(status.isAuthRequired)

        status.setMessage("membership changed")
        status.setAuthRequired(true)

        assertEquals("membership changed", status.message)
        assertTrue(status.isAuthRequired)
        // toString ends with a comma, a space and the code's name, and shows neither the message
        // nor the flag.
        val text = status.toString()
        assertTrue(text.endsWith(", NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR"))
        assertFalse(text.contains("membership") || text.contains("true"))
    }
}
