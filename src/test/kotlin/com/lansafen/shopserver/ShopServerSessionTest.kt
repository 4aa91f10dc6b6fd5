/*
 * Starts a shop server for each test instance and stops it after each test. Operations are posted
 * as GraphQL requests naming the operation, with JSON variables and an empty query. The test shows
 * that the cart belongs to the session named by the returned cookie.
 */
package com.lansafen.shopserver

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The app's guest cart lives in the server session that the `session-key` cookie names. */
class ShopServerSessionTest {

    private val server = ShopServer.start()
    private val http = HttpClient.newHttpClient()

    @After
    fun tearDown() = server.stop()

    /**
     * The variables are inserted as raw JSON text, and the Cookie header is sent only when one is
     * given.
     */
    private fun post(operationName: String, variables: String, cookie: String?): HttpResponse<String> {
        val request = HttpRequest.newBuilder(URI.create("${server.url}graphql"))
            .header("Content-Type", "application/json")
            .apply { if (cookie != null) header("Cookie", cookie) }
            .POST(HttpRequest.BodyPublishers.ofString("""{"operationName":"$operationName","variables":$variables,"query":""}"""))
            .build()
        return http.send(request, HttpResponse.BodyHandlers.ofString())
    }

    @Test
    fun sessionCookieKeepsTheCartAcrossRequests() {
        val added = post("AddToShoppingCart", """{"input":{"sku":"FB-1006","qty":2}}""", cookie = null)
        // Only the part before the first ';' is kept, the name=value pair that a client sends
        // back.
        val cookie = added.headers().firstValue("Set-Cookie").orElse(null)?.substringBefore(';')
        assertNotNull(cookie)

        assertEquals("""{"data":{"cart":{"itemsQty":2}}}""", post("CartItemsCount", "{}", cookie).body())
        // Without the cookie the request belongs to another session, so its cart count is 0 rather
        // than 2.
        assertEquals("""{"data":{"cart":{"itemsQty":0}}}""", post("CartItemsCount", "{}", cookie = null).body())
    }
}
