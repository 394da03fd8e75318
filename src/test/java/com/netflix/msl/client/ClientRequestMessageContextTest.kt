/*
 * Unit tests for the request context that the client builder produces. They check the default
 * flags and the key request data taken from a provider, and when user auth data is handed out.
 * They also check that write copies a set payload into the message stream and closes it, and
 * leaves a context without a payload untouched.
 */
package com.netflix.msl.client

import com.netflix.msl.a.KeyRequestData
import com.netflix.msl.b.MessageContext
import com.netflix.msl.b.MessageOutputStream
import com.netflix.msl.i.UserAuthData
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
        val keyRequestData = KeyRequestData()
        val context = ClientRequestMessageContext.builder().keyRequestDataProvider { keyRequestData }.build()
        assertTrue(context.isEncrypted)
        assertTrue(context.isIntegrityProtected)
        assertFalse(context.isNonReplayable)
        assertTrue(context.serviceTokenCryptoContexts.isEmpty())
        assertEquals(setOf(keyRequestData), context.keyRequestData)
        // A provider that gives null must yield an empty key request set, not a set holding null.
        assertTrue(ClientRequestMessageContext.builder().keyRequestDataProvider { null }.build().keyRequestData.isEmpty())
    }

    @Test
    fun userAuthDataOnlyWithoutReauthCodeAndWhenRenewable() {
        val userAuthData = UserAuthData()
        val context = ClientRequestMessageContext.builder().userAuthData(userAuthData).build()
        assertSame(userAuthData, context.getUserAuthData(null, false, true))
        // Handshake true and renewable false must give no user auth data.
        assertNull(context.getUserAuthData(null, true, false))
        // Any reauth code withholds the data even when it is renewable and not a handshake.
        assertNull(context.getUserAuthData(object : MessageContext.ReauthCode {}, false, true))
    }

    @Test
    fun payloadIsWrittenAndStreamClosedOnlyWhenThereIsOne() {
        var closed = false
        val bytes = ByteArrayOutputStream()
        val output = object : MessageOutputStream(bytes) {
            // Records the close instead of passing it on.
            override fun close() { closed = true }
        }
        ClientRequestMessageContext.builder().build().write(output)
        assertFalse(closed)
        ClientRequestMessageContext.builder().payload("mutation".toByteArray()).build().write(output)
        // Both writes share one buffer, so this exact match also proves that the payload-less
        // write added no bytes.
        assertArrayEquals("mutation".toByteArray(), bytes.toByteArray())
        assertTrue(closed)
    }
}
