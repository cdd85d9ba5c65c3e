// Stand-in for the GraphQL API that SyncbakAPIHelper sends the ad context to (an ad service; see
// README). An HTTPS server on 127.0.0.1: it checks that both tokens are signed with the shared
// secret and that the query-signature-token's hash is the MD5 of the body it received, and answers
// from what it checked. Its certificate is made when it starts, with the JDK's keytool, and this
// JVM's HTTPS connections trust it.
package com.dallalor.source

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import java.security.MessageDigest
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class AdContextServer(apiSecret: String) {
    private val server: HttpsServer
    val url: String
    var lastBody: String? = null

    init {
        val keyStoreFile = File(Files.createTempDirectory("ad-context").toFile(), "server.p12")
        ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "server",
            "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "1",
            "-storetype", "PKCS12", "-keystore", keyStoreFile.path, "-storepass", PASSWORD
        ).inheritIO().start().waitFor()
        val keyStore = KeyStore.getInstance("PKCS12")
        keyStoreFile.inputStream().use { keyStore.load(it, PASSWORD.toCharArray()) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }.trustManagers
        val sslContext = SSLContext.getInstance("TLS").apply { init(keyManagers, trustManagers, null) }
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)

        val parser = Jwts.parser().verifyWith(Keys.hmacShaKeyFor(apiSecret.toByteArray())).build()
        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(sslContext)
        server.createContext("/graphql") { exchange ->
            val body = exchange.requestBody.readBytes()
            lastBody = String(body)
            val apiToken = runCatching { parser.parseSignedClaims(exchange.requestHeaders.getFirst("api-token")) }
            val queryToken = runCatching {
                parser.parseSignedClaims(exchange.requestHeaders.getFirst("query-signature-token")).payload
            }
            val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(body)))
            val message = when {
                apiToken.isFailure -> "api-token not signed with the shared secret"
                queryToken.isFailure -> "query-signature-token not signed with the shared secret"
                queryToken.getOrThrow()["hash"] != md5 -> "query hash does not match the body"
                else -> null
            }
            val answer = "{\"data\":{\"updateLiveChannelAdContext\":{\"code\":${if (message == null) 200 else 401}," +
                "\"success\":${message == null},\"message\":\"${message ?: "ad context updated"}\"}}}\n"
            exchange.sendResponseHeaders(200, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        url = "https://127.0.0.1:${server.address.port}/graphql"
    }

    fun stop() = server.stop(0)

    private companion object {
        const val PASSWORD = "stand-in"
    }
}
