/*
 * Reports a live channel's ad context to a GraphQL endpoint. sendAdContext builds a mutation as a
 * JSON body, escaping each value through escapeQueryValue, and sends it in one POST with two
 * signed tokens in headers. getAPIToken describes the app and device. getQuerySignatureToken
 * carries the MD5 hex digest of the exact body, so the body must be final before that token is
 * made. Both tokens go through getToken, which signs an HS256 JWT with the secret's bytes and uses
 * the API key as its key id. Each token expires 86400 seconds after the time it is issued.
 */
package com.dallalor.source

import android.util.Log
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.crypto.SecretKey
import javax.net.ssl.HttpsURLConnection

class SyncbakAPIHelper {
    
    suspend fun sendAdContext(
        appStoreName: String,
        appVersion: String,
        channelId: String,
        apiKey: String,
        base64Secret: String,
        adId: String,
        gppString: String,
        gppSectionId: String) {

        // An empty adId sends an empty advertiserId with isPrivate:true, and any other value is
        // sent with isPrivate:false. Inner quotes are written as \" inside the JSON string, so the
        // GraphQL parser receives ordinary quotes.
        var jsonInputString = "{\"query\": \"mutation { updateLiveChannelAdContext(" +
                "liveChannelId:\\\"${escapeQueryValue(channelId)}\\\", appPlatform:FIRETV, appName:\\\"${escapeQueryValue(appStoreName)}\\\", " +
                "referrer:\\\"\\\", appVersion:\\\"${escapeQueryValue(appVersion)}\\\", " +
                "gppString:\\\"${escapeQueryValue(gppString)}\\\", gppSectionId:\\\"${escapeQueryValue(gppSectionId)}\\\", " +
                (if (adId.isNotEmpty()) "advertiserId:\\\"${escapeQueryValue(adId)}\\\", isPrivate:false" else "advertiserId:\\\"\\\", isPrivate:true" ) +
                ") { code success message }}\", \"variables\":{}}"
        
        // The syncbak.api.url system property replaces the endpoint when it is set; otherwise the
        // built-in default is used.
        val url = URL(System.getProperty("syncbak.api.url", "https://graphql-api.aws.syncbak.com/graphql"))

        // adId also serves as the deviceId claim in both tokens.
        var token = getAPIToken(appStoreName, appVersion, apiKey, base64Secret, adId)
        // The hash is taken over jsonInputString as built above, so the token matches only this
        // exact body.
        var queryToken = getQuerySignatureToken(jsonInputString, apiKey, base64Secret, adId)
        val conn = url.openConnection() as HttpsURLConnection

        conn.setRequestProperty("User-Agent", System.getProperty("http.agent"))
        conn.setRequestProperty("api-token", token)
        conn.setRequestProperty("query-signature-token", queryToken)
        conn.useCaches = false
        conn.doOutput = true
        
        // Send request
        conn.requestMethod = "POST"
        conn.setRequestProperty("Content-Type", "application/json");
        val os = conn.outputStream
        
        val input: ByteArray = jsonInputString.toByteArray(StandardCharsets.UTF_8)
        os.write(input, 0, input.size)
        // Closing the stream completes the request body before the response is read.
        conn.outputStream.close()
        // Get the response
        val reader = BufferedReader(
            InputStreamReader(BufferedInputStream(conn.getInputStream()),
                StandardCharsets.UTF_8))
        // Only the first line of the response is read and logged.
        val oResponse = reader.readLine()
        Log.e("SBAdContextResponse", oResponse)

    }

    // Escapes a value for a GraphQL string literal that is itself embedded in a JSON string
    private fun escapeQueryValue(value: String): String {
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again;
        // for example, a"b becomes a\\\"b, which JSON decodes to a\"b and GraphQL then reads as
        // a"b.
        return value.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"")
    }

    fun getAPIToken(appStoreName: String, appVersion: String, apiKey: String, base64Secret: String, deviceId: String): String {
        val payload: MutableMap<String, Any> = HashMap()
        payload["deviceId"] = deviceId
        payload["iat"] = time
        payload["exp"] = time + 86400
        payload["aud"] = "https://syncbak-api.aws.syncbak.com"
        payload["deviceType"] = "16"
        payload["appPlatform"] = "roku"
        payload["appName"] = appStoreName
        payload["appVersion"] = appVersion
        payload["bundleId"] = "dev"
        payload["appStoreUrl"] = "https://station.example"

        return getToken(payload,apiKey, base64Secret)
    }

    /**
     * Current Unix time in whole seconds, read afresh on each access, so iat and exp can come from
     * different seconds.
     */
    val time: Long
        get() { return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) }

    private fun getQuerySignatureToken(queryString: String, apiKey: String, base64Secret: String, deviceId: String): String {
        val payload: MutableMap<String, Any> = HashMap()
        payload["deviceId"] = deviceId
        payload["iat"] = time
        payload["exp"] = time + 86400
        payload["aud"] = "https://syncbak-api.aws.syncbak.com"
        payload["hash"] = md5HexDigest(queryString)

        return getToken(payload, apiKey, base64Secret)
    }

    private fun getToken(payload: Map<String, Any>, apiKey: String, base64Secret: String): String {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["alg"] = "HS256"
        headerMap["kid"] = apiKey
        headerMap["typ"] = "JWT"
        // The secret's UTF-8 bytes are used directly, not Base64-decoded; hmacShaKeyFor throws if
        // they are fewer than 32 bytes.
        val bytes: ByteArray = base64Secret.toByteArray(StandardCharsets.UTF_8)
        val key: SecretKey = Keys.hmacShaKeyFor(bytes)
        // header().empty() drops any preset header values before alg, kid and typ are added.
        return Jwts.builder()
            .header()
            .empty()
            .add(headerMap)
            .and()
            .claims(payload)
            .signWith(key)
            .compact()
    }

    fun md5HexDigest(input: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray defaults to UTF-8, the same encoding used for the request body,
            // so the hash covers the bytes that are sent.
            val messageDigest = md.digest(input.toByteArray())
            val no = BigInteger(1, messageDigest)
            // toString(16) drops leading zeros; for example, a digest starting with byte 0x0a
            // gives 31 digits, and the loop pads it back to 32.
            var hashtext = no.toString(16)
            while (hashtext.length < 32) {
                hashtext = "0$hashtext"
            }
            return hashtext
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
    
}
