/*
 * Stand-in for the shop's GraphQL backend, for the app's Robolectric tests and the README's start
 * command: a small HTTP server on 127.0.0.1 (a free port unless one is given) with real in-memory
 * state loaded from stubs/server/shop-data.json.
 *
 * The app sends Apollo's POST <url>graphql with {operationName, variables, query}. The server
 * dispatches on operationName, computes each answer from its state and the variables, and answers
 * only the fields the app's ResponseAdapters read. Failures are answered as GraphQL does:
 * {"errors":[{"message":...}],"data":null}. Sessions are kept by the `session-key` cookie, set on
 * first contact; the `Store` header picks the store (the default store otherwise). Images named in
 * the data are served as small PNGs under <url>media/<name>.png.
 */
package com.lansafen.shopserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class GraphQLError(message: String, val code: String? = null) : Exception(message)

class ShopServer private constructor(val state: ShopData, port: Int) {

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** Sessions by `session-key` cookie value. */
    val sessions = LinkedHashMap<String, Session>()

    /** Every operationName received, in order (for assertions). */
    val receivedOperations: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Password reset mails asked for, by email address (for assertions). */
    val passwordResetRequests: MutableList<String> = mutableListOf()

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    internal val operations = Operations(this)

    init {
        state.products.forEach { parent -> parent.children.forEach { it.parent = parent } }
        http.createContext("/graphql") { exchange -> handleGraphQL(exchange) }
        http.createContext("/media/") { exchange -> handleMedia(exchange) }
        // Daemon threads, so a test that forgets stop() does not keep the JVM alive.
        http.executor = Executors.newFixedThreadPool(4) { task -> Thread(task, "shop-server").apply { isDaemon = true } }
        http.start()
    }

    fun stop() {
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    /** The URL of a named image of the data file. */
    fun mediaUrl(name: String?): String? = name?.let { "${url}media/$it.png" }

    fun customer(email: String): CustomerData? = state.customers.find { it.email.equals(email, ignoreCase = true) }

    fun store(code: String?): StoreData =
        state.stores.find { it.code == code } ?: state.stores.first { it.isDefault }

    private fun handleGraphQL(exchange: HttpExchange) {
        try {
            if (exchange.requestMethod != "POST") {
                respond(exchange, 405, "application/json", gson.toJson(errorBody("Only POST is supported")).toByteArray())
                return
            }
            val cookieKey = exchange.requestHeaders["Cookie"].orEmpty()
                .flatMap { it.split(";") }
                .map { it.trim() }
                .firstOrNull { it.startsWith("session-key=") }
                ?.substringAfter("=")
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer: Any = synchronized(this) {
                var session = cookieKey?.let { sessions[it] }
                if (session == null) {
                    session = Session(cookieKey?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString())
                    sessions[session.key] = session
                    exchange.responseHeaders.add("Set-Cookie", "session-key=${session.key}; Path=/; HttpOnly")
                }
                val request = try {
                    JsonParser.parseString(body).asJsonObject
                } catch (e: Exception) {
                    return@synchronized errorBody("Syntax Error: the request body is not JSON")
                }
                val name = request.get("operationName")?.takeIf { !it.isJsonNull }?.asString
                    ?: return@synchronized errorBody("Must provide operation name")
                receivedOperations += name
                val variables = request.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val context = RequestContext(this, session, store(exchange.requestHeaders.getFirst("Store")), variables)
                try {
                    mapOf("data" to operations.answer(name, context))
                } catch (e: GraphQLError) {
                    errorBody(e.message ?: "Internal server error", e.code)
                }
            }
            respond(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
        } catch (e: Exception) {
            respond(exchange, 500, "application/json", gson.toJson(errorBody("Internal server error: $e")).toByteArray())
        }
    }

    private fun errorBody(message: String, code: String? = null): Map<String, Any?> {
        val error = linkedMapOf<String, Any?>("message" to message)
        if (code != null) error["extensions"] = mapOf("code" to code)
        return linkedMapOf("errors" to listOf(error), "data" to null)
    }

    private fun handleMedia(exchange: HttpExchange) {
        val name = exchange.requestURI.path.substringAfterLast('/').substringBeforeLast('.')
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.35f, 0.9f)
        graphics.fillRect(0, 0, 8, 8)
        graphics.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        respond(exchange, 200, "image/png", bytes)
    }

    private fun respond(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /**
         * Loads the data file (the system property shopserver.data, or stubs/server/shop-data.json
         * from the working folder or one of its parents) and starts the server; port 0 takes a free
         * port.
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File = defaultDataFile()): ShopServer {
            val data = GsonBuilder().create().fromJson(dataFile.readText(Charsets.UTF_8), ShopData::class.java)
            return ShopServer(data, port)
        }

        fun defaultDataFile(): File {
            System.getProperty("shopserver.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/server/shop-data.json")
                if (candidate.isFile) return candidate
                dir = dir.parentFile
            }
            error("stubs/server/shop-data.json not found from ${File("").absolutePath}")
        }

        /** Runs the server on its own: `ShopServer [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("Shop server listening on ${server.url}graphql")
            Thread.currentThread().join()
        }
    }
}

/** What one request is answered from: its session, the store it asks for and its variables. */
class RequestContext(
    val server: ShopServer,
    val session: Session,
    val store: StoreData,
    val variables: JsonObject,
) {
    val customer: CustomerData? get() = session.customerId?.let { id -> server.state.customers.find { it.id == id } }
    val cart: CartData get() = customer?.cart ?: session.guestCart
    val wishlist: MutableList<String> get() = customer?.wishlist ?: session.guestWishlist
    val subscriptions: MutableList<String> get() = customer?.subscriptions ?: session.guestSubscriptions

    fun requireCustomer(): CustomerData =
        customer ?: throw GraphQLError("The current customer isn't authorized.", "UNAUTHENTICATED")

    /** A price of the catalog (EUR) in this store's currency. */
    fun price(eur: Double): Double = Math.round(eur * store.priceFactor * 100.0) / 100.0
}
