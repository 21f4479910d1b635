package com.ly.tool.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * STAND-IN for the app's backend (the account, config, free-use and order service behind
 * com.ly.tool.net.common.ServiceApiKotlin). It is not that service: a small local HTTP server
 * (JDK HttpServer + Gson) that keeps users, SMS codes, orders and free-use counts in memory and
 * forgets them when it stops. It sends no SMS (codes are written to its log) and it never marks an
 * order paid. Its config does not make the app free.
 *
 * Start it for a run with `main` (port 18080, or the first argument), or from a test with
 * `BackendStubServer.start(0)` and point `HttpUtils.baseUrl` at its `url`.
 *
 * Every answer is JSON `{"code":0,"message":"…","data":…}`; code 0 is success.
 */
class BackendStubServer private constructor(private val server: HttpServer, private val executor: ExecutorService) {

    private class User(
        val username: String,
        @Volatile var passwordHash: String,
        val phone: String?
    )

    private class SmsCode(val code: String, val sentAt: Long)

    private class Order(
        val orderNo: String,
        val username: String,
        val productId: String,
        val price: BigDecimal,
        val payType: String,
        val createTime: Long
    ) {
        // Billing is a stand-in: no payment ever reaches this server, so no order becomes PAID.
        val status: String get() = "UNPAID"
    }

    private val gson = Gson()
    private val random = SecureRandom()
    private val orderSeq = AtomicInteger()

    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val smsCodes = ConcurrentHashMap<String, SmsCode>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val freeUseCounts = ConcurrentHashMap<String, AtomicInteger>()

    /** The base URL to give HttpUtils.baseUrl, ending with "/". */
    val url: String = "http://127.0.0.1:${server.address.port}/"

    /** The config served at api/config; tests may change values (e.g. NEED_SMS_VERIFICATION_CODE). */
    val config: MutableMap<String, String> = ConcurrentHashMap(
        linkedMapOf(
            "APP_IS_FREE" to "false",
            "FREE_TRIALS" to "3",
            "AITOOL_BLACK_WORDS" to "赌博、毒品、枪支",
            "AITOOL_CONTINUOUS_CHAT_COUNT" to "3",
            "NEED_SMS_VERIFICATION_CODE" to "false",
            "USE_PHONE_ONEKEY_LOGIN" to "false",
            "KEFU_QQ" to "800012345",
            "app_download_url" to "${url}download"
        )
    )

    /** The products served at api/products: id, name, price and the features they grant. */
    val products: List<Map<String, Any>> = listOf(
        product("vip_month", "月度会员", "19.90", expiring(1, "MONTH")),
        product("vip_quarter", "季度会员", "49.90", expiring(3, "MONTH")),
        product("vip_year", "年度会员", "99.00", expiring(1, "YEAR")),
        product("vip_times", "次数包", "9.90", counted(100, "次")),
        product("vip_forever", "永久会员", "199.00", forever())
    )

    /** The last SMS code sent to phone, or null. */
    fun lastSmsCode(phone: String): String? = smsCodes[phone]?.code

    /** The order numbers made by username, oldest first. */
    fun orderNumbersOf(username: String): List<String> =
        orders.values.filter { it.username == username }.sortedBy { it.createTime }.map { it.orderNo }

    /** How many free uses of function the server counted for username ("" = not logged in). */
    fun freeUseCount(username: String, function: String): Int =
        freeUseCounts[countKey(username, function)]?.get() ?: 0

    fun hasUser(username: String): Boolean = users.containsKey(username)

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
        log("stopped")
    }

    private fun log(line: String) {
        println("[backend-stub] $line")
    }

    // ---- request handling ----

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimEnd('/')
            val method = exchange.requestMethod.uppercase(Locale.ROOT)
            when ("$method $path") {
                "GET /api/config" -> ok(exchange, "ok", config.toMap())
                "POST /api/user/login" -> login(exchange, body(exchange))
                "POST /api/user/register" -> register(exchange, body(exchange))
                "POST /api/sms/send" -> sendSms(exchange, body(exchange))
                "POST /api/user/resetPassword" -> resetPassword(exchange, body(exchange))
                "POST /api/user/deleteBySelf" -> deleteBySelf(exchange, body(exchange))
                "POST /api/user/addFreeUseCount" -> addFreeUseCount(exchange, body(exchange))
                "GET /api/user/features" -> features(exchange)
                "GET /api/products" -> ok(exchange, "ok", products)
                "POST /api/order/create" -> createOrder(exchange, body(exchange))
                "GET /download" -> sendText(exchange, 200, "text/html; charset=utf-8",
                    "<html><body><h3>应用下载</h3><p>本地测试环境没有安装包。</p></body></html>")
                else -> send(exchange, 404, 404, "接口不存在：$method $path", null)
            }
        } catch (e: Exception) {
            log("error: ${e.javaClass.simpleName}: ${e.message}")
            send(exchange, 500, 500, "服务器错误：${e.message}", null)
        } finally {
            exchange.close()
        }
    }

    private fun login(exchange: HttpExchange, body: JsonObject) {
        val username = body.string("username")
        val password = body.string("password")
        val user = users[username]
        if (user == null || user.passwordHash != hash(password)) {
            fail(exchange, 1001, "用户名或密码错误")
            return
        }
        ok(exchange, "登录成功", loginData(user))
    }

    private fun register(exchange: HttpExchange, body: JsonObject) {
        val username = body.string("username").trim()
        val password = body.string("password")
        val phone = body.string("phone").trim().ifEmpty { null }
        val smsCode = body.string("smsCode").trim()
        if (username.length < 3 || username.length > 11) {
            fail(exchange, 1002, "用户名须为3-11位")
            return
        }
        if (password.length < 6 || password.length > 16) {
            fail(exchange, 1003, "密码须为6-16位")
            return
        }
        val needSms = config["NEED_SMS_VERIFICATION_CODE"].equals("true", ignoreCase = true)
        if (needSms || phone != null || smsCode.isNotEmpty()) {
            if (phone == null) {
                fail(exchange, 1004, "请输入手机号")
                return
            }
            val sent = smsCodes[phone]
            if (sent == null || System.currentTimeMillis() - sent.sentAt > SMS_CODE_VALID_MILLIS) {
                fail(exchange, 1005, "请先获取验证码")
                return
            }
            if (sent.code != smsCode) {
                fail(exchange, 1006, "验证码错误")
                return
            }
        }
        val user = User(username, hash(password), phone)
        if (users.putIfAbsent(username, user) != null) {
            fail(exchange, 1007, "用户名已存在")
            return
        }
        if (phone != null) smsCodes.remove(phone)
        log("registered $username")
        ok(exchange, "注册成功", loginData(user))
    }

    private fun sendSms(exchange: HttpExchange, body: JsonObject) {
        val phone = body.string("phone").trim()
        if (!Regex("1\\d{10}").matches(phone)) {
            fail(exchange, 1010, "手机号格式不正确")
            return
        }
        val last = smsCodes[phone]
        if (last != null && System.currentTimeMillis() - last.sentAt < SMS_RESEND_MILLIS) {
            fail(exchange, 1011, "验证码发送太频繁，请稍后再试")
            return
        }
        val code = (100000 + random.nextInt(900000)).toString()
        smsCodes[phone] = SmsCode(code, System.currentTimeMillis())
        log("SMS code for $phone: $code")
        ok(exchange, "验证码已发送", null)
    }

    private fun resetPassword(exchange: HttpExchange, body: JsonObject) {
        val orderNo = body.string("orderNo").trim()
        val password = body.string("password")
        if (password.length < 6 || password.length > 16) {
            fail(exchange, 1003, "密码须为6-16位")
            return
        }
        val order = orders[orderNo]
        val user = order?.let { users[it.username] }
        if (user == null) {
            fail(exchange, 1020, "商户单号不存在")
            return
        }
        user.passwordHash = hash(password)
        log("password reset for ${user.username} by order $orderNo")
        ok(exchange, "密码重置成功", null)
    }

    private fun deleteBySelf(exchange: HttpExchange, body: JsonObject) {
        val user = currentUser(exchange) ?: return notLoggedIn(exchange)
        if (user.passwordHash != hash(body.string("password"))) {
            fail(exchange, 1030, "密码错误")
            return
        }
        users.remove(user.username)
        tokens.entries.removeIf { it.value == user.username }
        log("deleted ${user.username}")
        ok(exchange, "注销成功", null)
    }

    private fun addFreeUseCount(exchange: HttpExchange, body: JsonObject) {
        val function = body.string("functionName").trim()
        if (function.isEmpty()) {
            fail(exchange, 1040, "缺少功能名")
            return
        }
        // Not logged in users are counted together under "".
        val username = currentUser(exchange)?.username ?: ""
        val count = freeUseCounts.computeIfAbsent(countKey(username, function)) { AtomicInteger() }
            .incrementAndGet()
        ok(exchange, "ok", count)
    }

    private fun features(exchange: HttpExchange) {
        currentUser(exchange) ?: return notLoggedIn(exchange)
        // Billing never answers paid, so no user gains a feature.
        ok(exchange, "ok", emptyList<Any>())
    }

    private fun createOrder(exchange: HttpExchange, body: JsonObject) {
        val user = currentUser(exchange) ?: return notLoggedIn(exchange)
        val productId = body.string("productId")
        val payType = body.string("payType")
        val product = products.firstOrNull { it["id"] == productId }
        if (product == null) {
            fail(exchange, 1050, "商品不存在")
            return
        }
        if (payType != "WECHAT" && payType != "ALIPAY") {
            fail(exchange, 1051, "不支持的支付方式")
            return
        }
        val now = System.currentTimeMillis()
        val orderNo = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(Date(now)) +
            String.format(Locale.ROOT, "%04d", orderSeq.incrementAndGet() % 10000)
        val order = Order(orderNo, user.username, productId, product["price"] as BigDecimal, payType, now)
        orders[orderNo] = order
        log("order $orderNo: ${user.username} $productId ${order.price} $payType")
        ok(
            exchange, "下单成功", mapOf(
                "orderNo" to order.orderNo,
                "productId" to order.productId,
                "price" to order.price,
                "payType" to order.payType,
                "status" to order.status,
                "createTime" to order.createTime
            )
        )
    }

    // ---- helpers ----

    private fun currentUser(exchange: HttpExchange): User? {
        val token = exchange.requestHeaders.getFirst("token") ?: return null
        return tokens[token]?.let { users[it] }
    }

    private fun notLoggedIn(exchange: HttpExchange) = fail(exchange, 401, "请先登录")

    private fun loginData(user: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.username
        return mapOf(
            "token" to token,
            "username" to user.username,
            "userFeatures" to emptyList<Any>()
        )
    }

    private fun countKey(username: String, function: String) = "$username|$function"

    private fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray(StandardCharsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    private fun body(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)
        if (text.isBlank()) return JsonObject()
        val element = JsonParser.parseString(text)
        return if (element.isJsonObject) element.asJsonObject else JsonObject()
    }

    private fun JsonObject.string(name: String): String {
        val element = get(name)
        return if (element == null || element.isJsonNull) "" else element.asString
    }

    private fun ok(exchange: HttpExchange, message: String, data: Any?) = send(exchange, 200, 0, message, data)

    private fun fail(exchange: HttpExchange, code: Int, message: String) {
        log("${exchange.requestMethod} ${exchange.requestURI.path} -> $code $message")
        send(exchange, 200, code, message, null)
    }

    private fun send(exchange: HttpExchange, status: Int, code: Int, message: String, data: Any?) {
        val json = gson.toJson(mapOf("code" to code, "message" to message, "data" to data))
        sendText(exchange, status, "application/json; charset=utf-8", json)
    }

    private fun sendText(exchange: HttpExchange, status: Int, contentType: String, text: String) {
        val bytes = text.toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private const val SMS_CODE_VALID_MILLIS = 5 * 60_000L
        private const val SMS_RESEND_MILLIS = 60_000L
        const val DEFAULT_PORT = 18080

        private fun product(id: String, name: String, price: String, feature: Map<String, Any>): Map<String, Any> =
            mapOf("id" to id, "name" to name, "price" to BigDecimal(price), "productFeatures" to listOf(feature))

        private fun expiring(length: Int, unit: String): Map<String, Any> = mapOf(
            "feature" to "AI_TOOL", "limitAmount" to false, "amount" to 0, "amountDesc" to "",
            "limitExpireTime" to true, "expireLength" to length, "expireUnit" to unit
        )

        private fun counted(amount: Int, desc: String): Map<String, Any> = mapOf(
            "feature" to "AI_TOOL", "limitAmount" to true, "amount" to amount, "amountDesc" to desc,
            "limitExpireTime" to false, "expireLength" to 0, "expireUnit" to "DAY"
        )

        private fun forever(): Map<String, Any> = mapOf(
            "feature" to "AI_TOOL", "limitAmount" to false, "amount" to 0, "amountDesc" to "",
            "limitExpireTime" to false, "expireLength" to 0, "expireUnit" to "DAY"
        )

        /** Starts a server on 127.0.0.1:port (0 = any free port). */
        @JvmStatic
        fun start(port: Int): BackendStubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val counter = AtomicInteger()
            val executor = Executors.newCachedThreadPool { r ->
                Thread(r, "backend-stub-${counter.incrementAndGet()}").apply { isDaemon = true }
            }
            val stub = BackendStubServer(http, executor)
            http.createContext("/") { stub.handle(it) }
            http.executor = executor
            http.start()
            stub.log("listening on ${stub.url}")
            return stub
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: DEFAULT_PORT
            val stub = start(port)
            Runtime.getRuntime().addShutdownHook(Thread { stub.stop() })
            // The server's threads are daemons: keep the main thread alive until killed.
            Thread.currentThread().join()
        }
    }
}
