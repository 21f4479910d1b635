package com.ly.tool.util

import java.io.InputStream

object FileUtils {
    /** Reads the whole stream as UTF-8 text and closes it. */
    @JvmStatic
    fun getStringBuffer(input: InputStream): StringBuffer =
        StringBuffer(input.bufferedReader(Charsets.UTF_8).use { it.readText() })
}
