package com.netflix.msl.client

import com.netflix.msl.b.`NetworkDispatcher$NetworkCallback`
import com.netflix.msl.i.CacheDispatcher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream

class ClientRequestMessageContextTest {

    @Test
    fun builderDefaultsAndKeyRequestDataFromProvider() {
        val keyRequestData = com.netflix.msl.a.`NetworkDispatcher$1`()
        val context = ClientRequestMessageContext.builder().keyRequestDataProvider { keyRequestData }.build()
        assertTrue(context.`ExecutorDelivery$1`())
        assertTrue(context.ExecutorDelivery())
        assertFalse(context.DefaultRetryPolicy())
        assertTrue(context.BuildConfig().isEmpty())
        assertEquals(setOf(keyRequestData), context.`Cache$Entry`())
        assertTrue(ClientRequestMessageContext.builder().keyRequestDataProvider { null }.build().`Cache$Entry`().isEmpty())
    }

    @Test
    fun userAuthDataOnlyWithoutReauthCodeAndWhenRenewable() {
        val userAuthData = CacheDispatcher()
        val context = ClientRequestMessageContext.builder().userAuthData(userAuthData).build()
        assertSame(userAuthData, context.AuthFailureError(null, false, true))
        assertNull(context.AuthFailureError(null, true, false))
        assertNull(context.AuthFailureError(object : com.netflix.msl.b.`ExecutorDelivery$1`.BuildConfig {}, false, true))
    }

    @Test
    fun payloadIsWrittenAndStreamClosedOnlyWhenThereIsOne() {
        var closed = false
        val bytes = ByteArrayOutputStream()
        val output = object : `NetworkDispatcher$NetworkCallback`(bytes) {
            override fun close() { closed = true }
        }
        ClientRequestMessageContext.builder().build().AuthFailureError(output)
        assertFalse(closed)
        ClientRequestMessageContext.builder().payload("mutation".toByteArray()).build().AuthFailureError(output)
        assertArrayEquals("mutation".toByteArray(), bytes.toByteArray())
        assertTrue(closed)
    }
}
