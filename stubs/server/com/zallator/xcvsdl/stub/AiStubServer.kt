/*
 * Stand-in for the AI chat-completion service that com.zallator.xcvsdl.ai.AiInterface talks to
 * (the outside service whose access token the BAIDU_TOKEN constant names). It runs on this machine
 * with the JDK's HTTP server, keeps its tokens in memory and writes its answers from the request
 * it gets: there are no canned answers.
 *
 * Protocol (the one AiInterface speaks):
 * - POST /oauth/token?grant_type=client_credentials&client_id=K&client_secret=S
 *   → {"access_token":"…","expires_in":2592000}; wrong credentials → 401
 *   {"error":"invalid_client","error_description":"…"}.
 * - POST /chat/completions?access_token=T with
 *   {"messages":[{"role":"user","content":"…"},…],"system":"…","stream":true}
 *   → text/event-stream, one event `data: {"result":"…","is_end":false}` per piece, the last with
 *   "is_end":true.
 * - Errors: {"error_code":N,"error_msg":"…"}: 110 unknown token, 111 expired token, 336003 bad
 *   messages, 336007 the newest message alone passes the input limit, 336103 all messages and
 *   the system text together pass it.
 *
 * Start it by hand with `main` (port 18081, or the first argument).
 */

package com.zallator.xcvsdl.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AiStubServer(
    private val apiKey: String = DEFAULT_API_KEY,
    private val secretKey: String = DEFAULT_SECRET_KEY,
    /** Input limit in characters: messages plus system text. */
    private val maxInputChars: Int = 4000,
    /** Pause between two streamed pieces. */
    private val pieceDelayMs: Long = 20
) {
    private val gson = Gson()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** token → expiry time in ms. */
    private val tokens = ConcurrentHashMap<String, Long>()

    /** Base URL ending with "/", set once started. */
    lateinit var url: String
        private set

    fun start(port: Int = 0): AiStubServer {
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        httpServer.createContext("/oauth/token") { exchange -> handle(exchange) { token(it) } }
        httpServer.createContext("/chat/completions") { exchange -> handle(exchange) { chat(it) } }
        val pool = Executors.newCachedThreadPool()
        httpServer.executor = pool
        httpServer.start()
        server = httpServer
        executor = pool
        url = "http://127.0.0.1:${httpServer.address.port}/"
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange, block: (HttpExchange) -> Unit) {
        try {
            block(exchange)
        } catch (e: Exception) {
            try {
                sendJson(exchange, 500, error(336000, "internal error: ${e.message}"))
            } catch (ignored: Exception) {
                // The answer had already started; closing below ends it.
            }
        } finally {
            exchange.close()
        }
    }

    private fun token(exchange: HttpExchange) {
        val query = query(exchange)
        if (query["grant_type"] != "client_credentials") {
            sendJson(exchange, 400, oauthError("unsupported_grant_type", "unsupported grant type"))
            return
        }
        if (query["client_id"] != apiKey) {
            sendJson(exchange, 401, oauthError("invalid_client", "unknown client id"))
            return
        }
        if (query["client_secret"] != secretKey) {
            sendJson(exchange, 401, oauthError("invalid_client", "Client authentication failed"))
            return
        }
        val token = "24." + UUID.randomUUID().toString().replace("-", "")
        tokens[token] = System.currentTimeMillis() + TOKEN_LIFE_SECONDS * 1000
        val answer = JsonObject()
        answer.addProperty("access_token", token)
        answer.addProperty("expires_in", TOKEN_LIFE_SECONDS)
        sendJson(exchange, 200, answer)
    }

    private fun chat(exchange: HttpExchange) {
        val token = query(exchange)["access_token"]
        val expiry = token?.let { tokens[it] }
        if (expiry == null) {
            sendJson(exchange, 200, error(110, "Access token invalid or no longer valid"))
            return
        }
        if (expiry < System.currentTimeMillis()) {
            tokens.remove(token)
            sendJson(exchange, 200, error(111, "Access token expired"))
            return
        }

        val request = try {
            JsonParser.parseString(exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            sendJson(exchange, 200, error(336003, "invalid request body"))
            return
        }
        val system = request.get("system")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val messages = request.getAsJsonArray("messages")?.map {
            val message = it.asJsonObject
            message.get("role").asString to message.get("content").asString
        } ?: emptyList()

        val problem = checkMessages(messages)
        if (problem != null) {
            sendJson(exchange, 200, error(336003, problem))
            return
        }
        val question = messages.last().second
        if (question.length > maxInputChars) {
            sendJson(exchange, 200, error(336007, "the max length of current question is $maxInputChars"))
            return
        }
        if (messages.sumOf { it.second.length } + system.length > maxInputChars) {
            sendJson(exchange, 200, error(336103, "the max input characters of messages is $maxInputChars"))
            return
        }

        val answer = answer(messages, system)
        val id = "as-" + UUID.randomUUID().toString().replace("-", "").substring(0, 10)
        exchange.responseHeaders.add("Content-Type", "text/event-stream; charset=utf-8")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        val pieces = split(answer)
        pieces.forEachIndexed { index, piece ->
            val event = JsonObject()
            event.addProperty("id", id)
            event.addProperty("sentence_id", index)
            event.addProperty("result", piece)
            event.addProperty("is_end", index == pieces.size - 1)
            out.write("data: ${gson.toJson(event)}\n\n".toByteArray(StandardCharsets.UTF_8))
            out.flush()
            if (index < pieces.size - 1 && pieceDelayMs > 0) {
                Thread.sleep(pieceDelayMs)
            }
        }
        out.close()
    }

    /** Messages must alternate user/assistant, starting and ending with the user's. */
    private fun checkMessages(messages: List<Pair<String, String>>): String? {
        if (messages.isEmpty()) return "the messages must not be empty"
        if (messages.size % 2 == 0) return "the length of messages must be an odd number"
        messages.forEachIndexed { index, (role, content) ->
            val expected = if (index % 2 == 0) "user" else "assistant"
            if (role != expected) return "message $index must have the role $expected"
            if (content.isBlank()) return "message $index has no content"
        }
        return null
    }

    /**
     * Writes the answer from the request: it repeats the newest question, says how it relates to
     * the role text and to the earlier turns, and counts what it was given.
     */
    private fun answer(messages: List<Pair<String, String>>, system: String): String {
        val question = messages.last().second.trim()
        val turn = messages.count { it.first == "user" }
        val builder = StringBuilder()
        builder.append("关于「").append(question).append("」，")
        if (system.isNotBlank()) {
            builder.append("我以「").append(system.trim().take(40)).append("」的身份来回答。")
        } else {
            builder.append("我来回答。")
        }
        builder.append("这是本次对话的第").append(turn).append("个问题，")
        builder.append("问题共").append(question.length).append("个字")
        val words = question.filter { it.isLetterOrDigit() }.toSet()
        builder.append("，用到了").append(words.size).append("个不同的字符。")
        if (messages.size > 1) {
            val previous = messages[messages.size - 3].second.trim()
            builder.append("上一个问题是「").append(previous.take(30)).append("」。")
        }
        builder.append("倒过来读是：").append(question.reversed()).append("。")
        return builder.toString()
    }

    /** Cuts the answer into pieces of a few characters. */
    private fun split(text: String): List<String> {
        val size = 8
        return (text.indices step size).map { text.substring(it, minOf(it + size, text.length)) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> {
        val raw = exchange.requestURI.rawQuery ?: return emptyMap()
        return raw.split("&").filter { it.isNotEmpty() }.associate {
            val parts = it.split("=", limit = 2)
            decode(parts[0]) to decode(parts.getOrElse(1) { "" })
        }
    }

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    private fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("error_code", code)
        addProperty("error_msg", message)
    }

    private fun oauthError(error: String, description: String) = JsonObject().apply {
        addProperty("error", error)
        addProperty("error_description", description)
    }

    private fun sendJson(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The key pair the app's manifest carries (meta-data AI_API_KEY and AI_SECRET_KEY). */
        const val DEFAULT_API_KEY = "local-api-key"
        const val DEFAULT_SECRET_KEY = "local-secret-key"
        const val DEFAULT_PORT = 18081
        private const val TOKEN_LIFE_SECONDS = 30L * 24 * 3600

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: DEFAULT_PORT
            val server = AiStubServer().start(port)
            println("AI stand-in service at ${server.url}")
        }
    }
}
