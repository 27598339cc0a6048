// Part of the backend stand-in: a small working replacement for the app's backend (REST API, the chat's STOMP
// websocket, the intercom's JSON-RPC websocket). It serves on localhost from in-memory state seeded from Seed.kt;
// every answer is computed from that state, which the calls change. This file holds the server, the router table
// and the helpers that the API files (AuthApi.kt, UserApi.kt, ...) use.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** An error answer in the backend's error body (the app's ErrorModelNew). */
class Fail(val status: Int, val errorCode: String? = status.toString(), message: String? = null, val data: Any? = null, val fields: Any? = null) :
    RuntimeException(message)

/** An answer that is not JSON of a handler's value: a status, a raw body, a content type. */
class Raw(val status: Int = 200, val body: ByteArray = ByteArray(0), val type: String = "application/json") {
    constructor(text: String, type: String) : this(200, text.toByteArray(), type)
}

class Part(val name: String, val filename: String?, val type: String?, val bytes: ByteArray) {
    val json: JsonObject? get() = runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrNull()
}

/** One call: its path variables, query, headers and body (JSON or multipart). */
class Call(val stub: BackendStub, val req: RecordedRequest, private val vars: Map<String, String>) {
    val url: HttpUrl = req.requestUrl!!
    val body: ByteArray = req.body.readByteArray()
    val text: String get() = String(body)
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: JsonObject()
    }
    val parts: List<Part> by lazy {
        val boundary = req.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) emptyList() else MultipartReader(Buffer().write(body), boundary).use { r ->
            generateSequence { r.nextPart() }.map { p ->
                val cd = p.headers["Content-Disposition"].orEmpty()
                fun attr(a: String) = Regex("$a=\"([^\"]*)\"").find(cd)?.groupValues?.get(1)
                Part(attr("name").orEmpty(), attr("filename"), p.headers["Content-Type"], p.body.readByteArray())
            }.toList()
        }
    }

    fun v(name: String): String = vars.getValue(name)
    fun id(name: String = "id"): Long = v(name).toLongOrNull() ?: throw Fail(400, "400", "Неверный параметр $name")
    fun q(name: String): String? = url.queryParameter(name)
    fun qs(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun qi(name: String, default: Int): Int = q(name)?.toIntOrNull() ?: default
    fun header(name: String): String? = req.getHeader(name)
    fun part(name: String): JsonObject? = parts.firstOrNull { it.name == name }?.json
    fun files(): List<Part> = parts.filter { it.filename != null }
}

class Route(val method: String, val segs: List<String>, val handler: Call.() -> Any?)

class BackendStub(seedJson: String = SEED) {
    val gson: Gson = GsonBuilder().create()
    val state: State = gson.fromJson(seedJson, State::class.java)
    private val server = MockWebServer()
    private val routes = mutableListOf<Route>()
    /** Lines the backend "sends" out (SMS, calls, e-mails), newest last; tests and the start read codes here. */
    val outbox = mutableListOf<String>()
    /** Tokens issued (JWT, legacy, registration) and codes sent, by token and by phone/e-mail. */
    val sessions = mutableMapOf<String, Session>()
    val codes = mutableMapOf<String, SentCode>()
    /** Chat websocket subscriptions; where a paid Sber order sends the browser. */
    val chatSubs = mutableListOf<ChatSub>()
    val redirects = mutableMapOf<String, String?>()

    val url: String get() = server.url("/").toString()

    init {
        authApi(); configApi(); userApi(); dashboardApi(); newsApi(); requestsApi(); chatApi()
        metersApi(); servicesApi(); paymentsApi(); intercomApi()
    }

    /** Registers a handler: spec is "METHOD path/with/{vars}" as the app's Retrofit annotation spells it. */
    fun on(spec: String, handler: Call.() -> Any?) {
        val (method, path) = spec.split(' ', limit = 2)
        routes += Route(method, segments(path.substringBefore('?')), handler)
    }

    fun start(port: Int = 0): BackendStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("localhost"), port)
        return this
    }

    /** Stops serving; calls the app still has in flight when a test ends are dropped, not waited for. */
    fun shutdown() = try { server.shutdown() } catch (e: java.io.IOException) { System.err.println("stand-in shutdown: ${e.message}") }

    private fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }

    private fun answer(request: RecordedRequest): MockResponse {
        val segs = segments(request.requestUrl!!.encodedPath).map { java.net.URLDecoder.decode(it, "UTF-8") }
        val candidates = routes.filter { it.segs.size == segs.size && it.segs.indices.all { i -> it.segs[i].startsWith("{") || it.segs[i] == segs[i] } }
        // A literal segment wins over a variable one (".../news/categories/{id}" over ".../news/uuid/{uuid}").
        val route = candidates.filter { it.method == request.method }.maxByOrNull { r -> r.segs.count { !it.startsWith("{") } }
            ?: return error(Fail(if (candidates.isEmpty()) 404 else 405, null, "Нет такого запроса: ${request.method} ${request.path}"))
        val vars = route.segs.indices.filter { route.segs[it].startsWith("{") }.associate { route.segs[it].trim('{', '}') to segs[it] }
        return try {
            val value = synchronized(this) { Call(this, request, vars).(route.handler)() }
            when (value) {
                is MockResponse -> value
                is Raw -> MockResponse().setResponseCode(value.status).setHeader("Content-Type", value.type).setBody(Buffer().write(value.body))
                Unit, null -> MockResponse().setResponseCode(200)
                else -> MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))
            }
        } catch (f: Fail) {
            error(f)
        } catch (e: Exception) {
            e.printStackTrace()
            error(Fail(500, "500", e.toString()))
        }
    }

    private fun error(f: Fail): MockResponse = MockResponse().setResponseCode(f.status).setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(mapOf("traceId" to "stub-${System.nanoTime()}", "errorCode" to f.errorCode, "message" to f.message, "data" to f.data, "fields" to f.fields)))

    /** Appends a line to the outbox (the stand-in's SMS/e-mail gateway) and prints it. */
    fun send(line: String) {
        outbox += line
        println("[backend stand-in] $line")
    }

    /** Ends every access token, as their expiry would: the next call answers 401 and the app refreshes. */
    fun expireAccessTokens() = synchronized(this) { sessions.values.removeIf { it.kind == "access" } }

    /** The last code sent to a phone or e-mail, as a test or the start types it in. */
    fun lastCode(to: String): String? = outbox.lastOrNull { it.startsWith("to ${digits(to).ifEmpty { to }}:") }?.substringAfterLast(' ')
}

// ---- helpers shared by the API files ----

private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
fun iso(instant: Instant = Instant.now()): String = ISO.format(instant)
fun day(instant: Instant = Instant.now()): String = iso(instant).substring(0, 10)
fun digits(s: String?): String = s.orEmpty().filter { it.isDigit() }

fun JsonObject.str(vararg keys: String): String? =
    keys.firstNotNullOfOrNull { k -> get(k)?.takeIf { it.isJsonPrimitive }?.asString }
fun JsonObject.num(vararg keys: String): Double? = str(*keys)?.toDoubleOrNull()
fun JsonObject.bool(vararg keys: String): Boolean? = str(*keys)?.toBooleanStrictOrNull()
fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.arr(key: String): List<JsonElement> = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()

/** Spring-style page of a list, as the app's PageInfo reads it (0-based page). */
fun <T> Call.page(all: List<T>, defaultSize: Int = 20): Map<String, Any?> {
    val size = qi("size", defaultSize).coerceAtLeast(1)
    val page = qi("page", 0)
    val from = (page * size).coerceAtMost(all.size)
    val to = (from + size).coerceAtMost(all.size)
    val pageTotal = (all.size + size - 1) / size
    return mapOf("page" to page, "total" to all.size, "pageTotal" to pageTotal, "hasMore" to (to < all.size), "results" to all.subList(from, to))
}

/** Makes the seed's relative links ("pages/...", "files/...") point at this server; other values stay as they are. */
fun BackendStub.abs(value: Any?): Any? = when (value) {
    is String -> if (value.startsWith("pages/") || value.startsWith("files/") || value.startsWith("pay/")) url + value else value
    is Map<*, *> -> value.mapValues { abs(it.value) }
    is List<*> -> value.map { abs(it) }
    else -> value
}

/** Orders rendered rows by every "sort=field,dir" of the call (Spring style), keeping the given order otherwise. */
fun Call.sorted(rows: List<Map<String, Any?>>, vararg defaults: String): List<Map<String, Any?>> {
    val sorts = qs("sort").flatMap { it.split("&", "sort=") }.filter { it.isNotBlank() }.ifEmpty { defaults.toList() }
    fun key(v: Any?): String = when (v) { is Number -> "%020.3f".format(java.util.Locale.US, v.toDouble() + 1e12); null -> ""; else -> v.toString() }
    var comparator = Comparator<Map<String, Any?>> { _, _ -> 0 }
    for (s in sorts) {
        val field = s.substringBefore(',')
        val c = compareBy<Map<String, Any?>> { key(it[field]) }
        comparator = comparator.then(if (s.endsWith(",desc", true)) c.reversed() else c)
    }
    return rows.sortedWith(comparator)
}

/** Stores the files of a multipart call as file references (their bytes are not kept). */
fun Call.storeFiles(): MutableList<FileRef> = files().map {
    FileRef(stub.state.id(), it.filename!!, it.bytes.size, it.type?.startsWith("image") == true || it.filename.endsWith(".jpg") || it.filename.endsWith(".png"), iso())
}.toMutableList()

/** A stored file as the app reads it, its date as the cards print it (dd.MM.yyyy). */
fun BackendStub.fileJson(f: FileRef) = mapOf(
    "id" to f.id, "name" to f.name, "fileName" to f.name, "size" to f.size, "image" to f.image, "date" to f.date.take(10).split('-').reversed().joinToString("."),
    "url" to url + "files/uploads/${f.id}-${f.name}", "previewUrl" to if (f.image) url + "files/uploads/${f.id}-${f.name}" else null,
)

fun notFound(what: String): Nothing = throw Fail(404, "404", what)
fun bad(message: String, code: String = "400"): Nothing = throw Fail(400, code, message)

/** Starts the stand-in on the port given as the first argument (0 or none: any free port) and prints its URL. */
fun main(args: Array<String>) {
    val stub = BackendStub().start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println(stub.url)
    Thread.currentThread().join()
}
