package com.ly.tool.net

import com.google.gson.Gson
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the backend. The base URL is a setting: the manifest meta-data
 * BASE_URL (this machine); tests set baseUrl to their own server, and the next
 * getService builds a new Retrofit for it.
 *
 * Failures never throw out of a service call: a network error or a non-2xx answer is turned into
 * a DataResponse with a failure code, so callers that only look at success() stay safe.
 */
object HttpUtils {

    private const val META_BASE_URL = "BASE_URL"
    private const val TOKEN_HEADER = "token"

    private val gson = Gson()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    private var customBaseUrl: String? = null

    /**
     * The backend's base URL, always ending with "/". Setting it makes the next getService build
     * a new Retrofit.
     */
    @JvmStatic
    var baseUrl: String
        get() = customBaseUrl ?: PublicUtil.metadata(META_BASE_URL)
        set(value) {
            customBaseUrl = if (value.endsWith("/")) value else "$value/"
        }

    private var retrofit: Retrofit? = null
    private var retrofitUrl: String? = null
    private val services = ConcurrentHashMap<Class<*>, Any>()

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(FailureInterceptor())
            .addInterceptor(TokenInterceptor())
            .build()
    }

    @JvmStatic
    @Synchronized
    fun <T> getService(service: Class<T>): T {
        val url = baseUrl
        var current = retrofit
        if (current == null || retrofitUrl != url) {
            current = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            retrofit = current
            retrofitUrl = url
            services.clear()
        }
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { current!!.create(service) } as T
    }

    /** Sends the logged-in user's token with every request. */
    private class TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val token = CacheUtils.getLoginData()?.token
            val request = if (token.isNullOrEmpty()) {
                chain.request()
            } else {
                chain.request().newBuilder().header(TOKEN_HEADER, token).build()
            }
            return chain.proceed(request)
        }
    }

    /**
     * Turns a network error or a non-2xx answer into a DataResponse body with a failure code, so
     * a suspend service call returns it instead of throwing.
     */
    private class FailureInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = try {
                chain.proceed(request)
            } catch (e: IOException) {
                val body = gson.toJson(DataResponse<Any>(DataResponse.NETWORK_ERROR, "网络连接失败：${e.message ?: e.javaClass.simpleName}", null))
                return Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body(body.toResponseBody(jsonType))
                    .build()
            }
            if (response.isSuccessful) return response
            val text = response.body?.string().orEmpty()
            val parsed = try {
                gson.fromJson(text, DataResponse::class.java)
            } catch (e: Exception) {
                null
            }
            val code = parsed?.code?.takeIf { it != DataResponse.SUCCESS } ?: response.code
            val message = parsed?.message ?: "服务器错误：HTTP ${response.code}"
            val body = gson.toJson(DataResponse<Any>(code, message, null))
            return response.newBuilder()
                .code(200)
                .message("OK")
                .body(body.toResponseBody(jsonType))
                .build()
        }
    }
}
