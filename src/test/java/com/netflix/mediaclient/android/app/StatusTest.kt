package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.Cache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StatusTest {

    @Test
    fun sharedStatusesReportSuccessAndErrorByCode() {
        val ok: Status = BuildConfig.CacheDispatcher
        assertTrue(ok.CacheDispatcher())
        assertTrue(ok.AuthFailureError())
        assertFalse(ok.Cache())
        assertEquals(Cache.OK, ok.`Cache$Entry`())

        val error: Status = BuildConfig.`ByteArrayPool$1`
        assertFalse(error.CacheDispatcher())
        assertFalse(error.AuthFailureError())
        assertTrue(error.Cache())
        assertEquals(Cache.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, error.`Cache$Entry`())
        assertNull(error.BuildConfig())
        assertFalse(error.DefaultRetryPolicy())
    }

    @Test(expected = IllegalArgumentException::class)
    fun statusRejectsNullCode() {
        `CacheDispatcher$1`(null)
    }

    @Test
    fun statusHoldsMessageAndAuthFlagButPrintsOnlyTheCode() {
        val status = `CacheDispatcher$1`(Cache.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
        assertNull(status.BuildConfig())
        assertFalse(status.DefaultRetryPolicy())

        status.AuthFailureError("membership changed")
        status.CacheDispatcher(true)

        assertEquals("membership changed", status.BuildConfig())
        assertTrue(status.DefaultRetryPolicy())
        val text = status.toString()
        assertTrue(text.endsWith(", NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR"))
        assertFalse(text.contains("membership") || text.contains("true"))
    }
}
