package com.zallator.xcvsdl.ai

import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ly.tool.constants.Constant
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.zallator.xcvsdl.database.entity.ChatInfo
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Client of the AI chat-completion service.
 *
 * Wire protocol (all requests are POST):
 * - `{baseUrl}oauth/token?grant_type=client_credentials&client_id={apiKey}&client_secret={secretKey}`
 *   answers `{"access_token":"…","expires_in":…}`; the token is kept under [Constant.BAIDU_TOKEN].
 * - `{baseUrl}chat/completions?access_token={token}` with
 *   `{"messages":[{"role":"user","content":"…"},{"role":"assistant","content":"…"},…],"system":"…","stream":true}`
 *   answers server-sent events, one line `data: {"result":"chunk","is_end":false}` per piece.
 * - Errors come as `{"error_code":N,"error_msg":"…"}` (as the whole body or as an event):
 *   110/111 mean an invalid or expired token (a new token is fetched once and the request retried),
 *   336007/336103 mean the input is too long.
 *
 * The listener is always called on the main thread, and [Listener.onComplete] exactly once, last;
 * after [Listener.onToLongError] the caller's resend goes on with the round, and its own request
 * completes it.
 */
object AiInterface {

    /** Invalid access token. */
    const val ERROR_TOKEN_INVALID = 110

    /** Expired access token. */
    const val ERROR_TOKEN_EXPIRED = 111

    /** The newest question alone is too long. */
    const val ERROR_QUESTION_TOO_LONG = 336007

    /** The whole conversation is too long. */
    const val ERROR_MESSAGES_TOO_LONG = 336103

    /** Failures that carry no code of the service (no connection, unreadable answer). */
    const val ERROR_NETWORK = -1

    private const val ROLE_USER = "user"
    private const val ROLE_ASSISTANT = "assistant"

    private var baseUrlSetting: String? = null

    /** Base URL of the service, ending with "/". Defaults to the manifest meta-data AI_BASE_URL. */
    var baseUrl: String
        get() = baseUrlSetting ?: PublicUtil.metadata("AI_BASE_URL")
        set(value) {
            baseUrlSetting = if (value.endsWith("/")) value else "$value/"
            clearToken()
        }

    /** Client id of the service: the manifest meta-data AI_API_KEY. */
    private val apiKey: String get() = PublicUtil.metadata("AI_API_KEY")

    /** Client secret of the service: the manifest meta-data AI_SECRET_KEY. */
    private val secretKey: String get() = PublicUtil.metadata("AI_SECRET_KEY")

    private val gson = Gson()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            // Streamed answers may pause between pieces.
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "AiInterface").apply { isDaemon = true }
    }

    /** The token in use; also kept under [Constant.BAIDU_TOKEN] so it survives a restart. */
    @Volatile
    private var token: String? = null

    interface Listener {
        /**
         * status 0: the first piece of the answer; 1: a later piece; 2: the whole answer.
         */
        fun onSucceed(status: Int, data: String)

        fun onError(code: Int, msg: String)

        /** The conversation is too long; sending fewer messages may help. */
        fun onToLongError()

        fun onComplete()
    }

    /**
     * Sends the conversation: role 1 entries as the user's messages, role 0 as the assistant's.
     */
    fun requestResponse(context: Context, list: List<ChatInfo>, system: String, listener: Listener) {
        val messages = toMessages(list.map { (if (it.role == 1) ROLE_USER else ROLE_ASSISTANT) to it.content })
        send(context, messages, system, listener)
    }

    /**
     * Sends one prompt as a single user message.
     */
    fun requestResponse(context: Context, prompt: String?, system: String, listener: Listener) {
        val messages = if (prompt.isNullOrBlank()) emptyList() else toMessages(listOf(ROLE_USER to prompt))
        send(context, messages, system, listener)
    }

    private fun send(context: Context, messages: List<Message>, system: String, listener: Listener) {
        val callback = MainThreadListener(Handler(context.mainLooper), listener)
        if (messages.isEmpty()) {
            callback.onError(ERROR_NETWORK, "没有可发送的内容")
            callback.onComplete()
            return
        }
        executor.execute {
            try {
                chat(messages, system, callback)
            } catch (e: IOException) {
                callback.onError(ERROR_NETWORK, "网络连接失败：${e.message ?: e.javaClass.simpleName}")
            } catch (e: Exception) {
                callback.onError(ERROR_NETWORK, e.message ?: e.javaClass.simpleName)
            } finally {
                if (!callback.handedOn) callback.onComplete()
            }
        }
    }

    /**
     * The service wants alternating messages that start and end with the user's. Neighbours of the
     * same role are joined, leading assistant messages are dropped, and the "（AI生成）" tag the app
     * adds to its answers is taken off again.
     */
    private fun toMessages(pairs: List<Pair<String, String>>): List<Message> {
        val messages = ArrayList<Message>()
        for ((role, text) in pairs) {
            val content = text.removeSuffix(Constant.AI_TIP).trim()
            if (content.isEmpty()) continue
            if (messages.isEmpty() && role != ROLE_USER) continue
            val last = messages.lastOrNull()
            if (last != null && last.role == role) {
                messages[messages.size - 1] = Message(role, last.content + "\n" + content)
            } else {
                messages.add(Message(role, content))
            }
        }
        if (messages.isNotEmpty() && messages.last().role != ROLE_USER) {
            messages.removeAt(messages.size - 1)
        }
        return messages
    }

    /** Runs on a background thread. */
    private fun chat(messages: List<Message>, system: String, callback: Listener) {
        var currentToken = token ?: loadToken() ?: fetchToken(callback) ?: return
        var retried = false
        while (true) {
            val url = url("chat/completions").newBuilder()
                .addQueryParameter("access_token", currentToken)
                .build()
            val body = gson.toJson(ChatRequest(messages, system.ifBlank { null }, true))
            val request = Request.Builder()
                .url(url)
                .post(body.toRequestBody(jsonType))
                .header("Accept", "text/event-stream")
                .build()
            val error = client.newCall(request).execute().use { response -> readAnswer(response, callback) }
                ?: return
            if ((error.code == ERROR_TOKEN_INVALID || error.code == ERROR_TOKEN_EXPIRED) && !retried) {
                retried = true
                clearToken()
                currentToken = fetchToken(callback) ?: return
                continue
            }
            if (error.code == ERROR_QUESTION_TOO_LONG || error.code == ERROR_MESSAGES_TOO_LONG) {
                // Resending only the newest message is what the caller does next, so that is only
                // offered while there is more than that one message.
                if (messages.size > 1) {
                    callback.onToLongError()
                } else {
                    callback.onError(error.code, "输入内容过长，请精简后重试")
                }
                return
            }
            callback.onError(error.code, error.message)
            return
        }
    }

    /**
     * Reads a streamed answer and reports it. Returns the service's error if it sent one instead,
     * or null when the answer (or another failure) has been reported.
     */
    private fun readAnswer(response: Response, callback: Listener): ServiceError? {
        val body = response.body ?: run {
            callback.onError(response.code, "服务无响应")
            return null
        }
        val source = body.source()
        val answer = StringBuilder()
        var pieces = 0
        while (true) {
            val line = source.readUtf8Line() ?: break
            val text = line.trim()
            if (text.isEmpty() || text.startsWith(":") || text.startsWith("event:") || text.startsWith("id:")) continue
            val payload = if (text.startsWith("data:")) text.removePrefix("data:").trim() else text
            if (payload == "[DONE]") break
            val json = parseObject(payload)
            if (json == null) {
                if (!response.isSuccessful) {
                    callback.onError(response.code, "服务错误：${response.code} ${response.message}")
                    return null
                }
                continue
            }
            serviceError(json)?.let { return it }
            val piece = json.get("result")?.takeUnless { it.isJsonNull }?.asString ?: ""
            if (piece.isNotEmpty()) {
                answer.append(piece)
                callback.onSucceed(if (pieces == 0) 0 else 1, piece)
                pieces++
            }
            val isEnd = json.get("is_end")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
            if (isEnd) break
        }
        if (!response.isSuccessful) {
            callback.onError(response.code, "服务错误：${response.code} ${response.message}")
            return null
        }
        if (pieces == 0) {
            callback.onError(ERROR_NETWORK, "服务没有返回内容")
            return null
        }
        callback.onSucceed(2, answer.toString())
        return null
    }

    private fun loadToken(): String? {
        val saved = SpUtils.get(Constant.BAIDU_TOKEN, "") as String
        return saved.ifEmpty { null }?.also { token = it }
    }

    /**
     * Gets a new token with the client credentials and keeps it. On failure the error is reported
     * and null is returned.
     */
    private fun fetchToken(callback: Listener): String? {
        val url = url("oauth/token").newBuilder()
            .addQueryParameter("grant_type", "client_credentials")
            .addQueryParameter("client_id", apiKey)
            .addQueryParameter("client_secret", secretKey)
            .build()
        val request = Request.Builder().url(url).post(ByteArray(0).toRequestBody(null)).build()
        client.newCall(request).execute().use { response ->
            val json = parseObject(response.body?.string() ?: "")
            val accessToken = json?.get("access_token")?.takeUnless { it.isJsonNull }?.asString
            if (response.isSuccessful && !accessToken.isNullOrEmpty()) {
                token = accessToken
                SpUtils.put(Constant.BAIDU_TOKEN, accessToken)
                return accessToken
            }
            val reason = json?.get("error_description")?.takeUnless { it.isJsonNull }?.asString
                ?: json?.let { serviceError(it)?.message }
                ?: "${response.code} ${response.message}"
            callback.onError(Constant.TOKEN_CODE, "获取访问令牌失败：$reason")
            return null
        }
    }

    private fun clearToken() {
        token = null
        SpUtils.put(Constant.BAIDU_TOKEN, "")
    }

    private fun url(path: String): HttpUrl = (baseUrl + path).toHttpUrl()

    private fun parseObject(text: String): JsonObject? = try {
        JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun serviceError(json: JsonObject): ServiceError? {
        val code = json.get("error_code")?.takeUnless { it.isJsonNull }?.asInt ?: return null
        val message = json.get("error_msg")?.takeUnless { it.isJsonNull }?.asString ?: "错误码 $code"
        return ServiceError(code, message)
    }

    private class Message(val role: String, val content: String)

    private class ChatRequest(val messages: List<Message>, val system: String?, val stream: Boolean)

    private class ServiceError(val code: Int, val message: String)

    /** Hands every call to the main thread, keeping their order. */
    private class MainThreadListener(private val handler: Handler, private val listener: Listener) : Listener {
        /** Set once the round is handed on to the caller's resend. */
        var handedOn = false

        override fun onSucceed(status: Int, data: String) {
            handler.post { listener.onSucceed(status, data) }
        }

        override fun onError(code: Int, msg: String) {
            handler.post { listener.onError(code, msg) }
        }

        override fun onToLongError() {
            handedOn = true
            handler.post { listener.onToLongError() }
        }

        override fun onComplete() {
            handler.post { listener.onComplete() }
        }
    }
}
