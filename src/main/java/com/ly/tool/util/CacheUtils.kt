package com.ly.tool.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.UserFeatureVO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The backend's config and the logged-in user, kept in memory and in SharedPreferences (as JSON)
 * so both survive a restart. init loads them at the app's start and then fetches the config from
 * the backend in the background.
 */
object CacheUtils {

    private const val SP_CONFIG = "CACHE_SYS_CONFIG"
    private const val SP_LOGIN_DATA = "CACHE_LOGIN_DATA"

    private val gson = Gson()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val config = ConcurrentHashMap<String, String>()

    @Volatile
    private var loginData: LoginVO? = null

    /** Loads the cached config and login, then fetches the config from the backend. */
    fun init(context: Context) {
        config.clear()
        val json = SpUtils.get(SP_CONFIG, "") as String
        if (json.isNotEmpty()) {
            try {
                val map: Map<String, String>? =
                    gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
                map?.let { config.putAll(it) }
            } catch (e: Exception) {
                SpUtils.remove(SP_CONFIG)
            }
        }
        loginData = readLoginData()
        scope.launch { loadConfig() }
    }

    /**
     * Fetches the config from the backend and replaces the cached one. When the backend could not
     * be reached or refused, the cached config stays.
     */
    suspend fun loadConfig() {
        val response = try {
            HttpUtils.getService(ServiceApiKotlin::class.java).config()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        val data = response.data
        if (!response.success() || data == null) return
        config.clear()
        config.putAll(data)
        SpUtils.put(SP_CONFIG, gson.toJson(data))
    }

    fun getConfig(key: String, default: String? = ""): String = config[key] ?: default ?: ""

    fun getConfig(configEnum: SysConfigEnum, default: String? = ""): String =
        getConfig(configEnum.keyName, default)

    fun getConfigInt(key: String, default: Int = 0): Int =
        config[key]?.trim()?.toIntOrNull() ?: default

    fun getConfigInt(configEnum: SysConfigEnum, default: Int = 0): Int =
        getConfigInt(configEnum.keyName, default)

    /** "true" or "1" (any case) is true; a missing key gives default. */
    fun getConfigBoolean(key: String, default: Boolean = false): Boolean {
        val value = config[key]?.trim() ?: return default
        return value.equals("true", ignoreCase = true) || value == "1"
    }

    fun getConfigBoolean(configEnum: SysConfigEnum, default: Boolean = false): Boolean =
        getConfigBoolean(configEnum.keyName, default)

    /** Whether the backend made every function free. */
    fun isFree(): Boolean = getConfigBoolean(SysConfigEnum.APP_IS_FREE, false)

    fun isLogin(): Boolean = !loginData?.token.isNullOrEmpty()

    fun getLoginData(): LoginVO? = loginData

    /** Keeps the login in memory and in SharedPreferences; null logs out. */
    fun setLoginData(data: LoginVO?) {
        loginData = data
        if (data == null) {
            SpUtils.remove(SP_LOGIN_DATA)
        } else {
            SpUtils.put(SP_LOGIN_DATA, gson.toJson(data))
        }
    }

    /** Replaces the logged-in user's features (after a payment). */
    fun setUserFeatures(features: List<UserFeatureVO>) {
        val data = loginData ?: return
        data.userFeatures = features
        setLoginData(data)
    }

    fun exitLogin() {
        setLoginData(null)
    }

    /** The logged-in user's name, "" when logged out. */
    val userName: String
        @JvmName("userNameProperty")
        get() = loginData?.username ?: ""

    fun getUserName(): String = userName

    /** Whether the logged-in user owns the feature and it has neither run out nor expired. */
    fun canUse(feature: FeatureEnum): Boolean {
        if (!isLogin()) return false
        val features = loginData?.userFeatures ?: return false
        return features.any { it.feature == feature.name && it.isValid() }
    }

    private fun readLoginData(): LoginVO? {
        val json = SpUtils.get(SP_LOGIN_DATA, "") as String
        if (json.isEmpty()) return null
        return try {
            gson.fromJson(json, LoginVO::class.java)
        } catch (e: Exception) {
            SpUtils.remove(SP_LOGIN_DATA)
            null
        }
    }
}
