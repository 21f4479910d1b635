package com.ly.tool.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage in the app's SharedPreferences. get returns a value of the default's type
 * (Int, Boolean or String), so callers cast it back, e.g. `SpUtils.get(key, 0) as Int`.
 */
object SpUtils {

    private const val FILE_NAME = "ly_tool_sp"

    private val sp: SharedPreferences
        get() = PublicUtil.app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun get(key: String, default: Any): Any {
        val sp = sp
        return when (default) {
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is String -> sp.getString(key, default) ?: default
            else -> throw IllegalArgumentException("SpUtils cannot read a ${default.javaClass.name}")
        }
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("SpUtils cannot store a ${value.javaClass.name}")
        }
        editor.apply()
    }

    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
