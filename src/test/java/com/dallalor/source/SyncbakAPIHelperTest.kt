/*
 * Sends ad contexts through the helper to a local AdContextServer, which checks the tokens and the
 * body hash. The tests then inspect the logged answer, the query the server received and the
 * tokens the helper signs. Each send first points the API URL property at the server, and the
 * server is stopped after each test.
 */
package com.dallalor.source

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import io.jsonwebtoken.security.WeakKeyException
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SyncbakAPIHelperTest {
    /**
     * Keys.hmacShaKeyFor refuses keys under 256 bits. This secret is 41 ASCII characters, which is
     * 328 bits.
     */
    private val secret = "sample-shared-secret-of-at-least-256-bits"
    private val server = AdContextServer(secret)
    private val helper = SyncbakAPIHelper()

    @After
    fun stopServer() = server.stop()

    private fun send(channelId: String, adId: String): String {
        System.setProperty("syncbak.api.url", server.url)
        runBlocking { helper.sendAdContext("Store", "1", channelId, "key", secret, adId, "DBABMA", "2") }
        return JSONObject(server.lastBody!!).getString("query")
    }

    @Test
    fun theApiAnswersASignedAdContext() {
        send("channel-7", "ad-id")
        assertTrue(ShadowLog.getLogsForTag("SBAdContextResponse").single().msg.contains("\"success\":true"))
        val claims = Jwts.parser().verifyWith(Keys.hmacShaKeyFor(secret.toByteArray())).build()
            .parseSignedClaims(helper.getAPIToken("Store", "1", "key", secret, "ad-id")).payload
        assertEquals("ad-id", claims["deviceId"])
    }

    @Test
    fun quotesAndBackslashesStayInsideTheGraphQLString() {
        val query = send("a\"b\\c", "ad-id")
        // The quote and the backslash in the channel id must come out escaped inside the GraphQL
        // string, as \" and \\.
        assertTrue(query, query.contains("liveChannelId:\"a\\\"b\\\\c\", appPlatform:FIRETV"))
    }

    @Test
    fun anEmptyAdvertisingIdIsPrivate() {
        assertTrue(send("channel-7", "").contains("advertiserId:\"\", isPrivate:true"))
    }

    @Test
    fun secretsShorterThan256BitsAreRefused() {
        assertThrows(WeakKeyException::class.java) { helper.getAPIToken("Store", "1", "key", "short", "ad-id") }
    }

    @Test
    fun md5HexKeepsLeadingZeros() {
        // The first byte of this hash is zero, and the result must still have all 32 hex digits.
        assertEquals("003792ce301d7ef51698802417e2da2d", helper.md5HexDigest("id-15"))
    }
}
