package com.zallator.xcvsdl

import android.os.Looper
import com.ly.tool.net.HttpUtils
import com.ly.tool.stub.BackendStubServer
import com.ly.tool.util.CacheUtils
import com.zallator.xcvsdl.ai.AiInterface
import com.zallator.xcvsdl.stub.AiStubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The stand-in servers, started once per test JVM on free ports. */
object TestServers {
    val backend: BackendStubServer by lazy { BackendStubServer.start(0) }
    val ai: AiStubServer by lazy { AiStubServer().start(0) }

    /** Points the app at the stand-ins and loads the backend's config, as the start does. */
    fun connect() {
        HttpUtils.baseUrl = backend.url
        AiInterface.baseUrl = ai.url
        runBlocking { CacheUtils.loadConfig() }
    }
}

/** Runs the main looper until condition holds; background work (Room, HTTP) gets time between runs. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** Lets background work settle for a while, running the main looper meanwhile. */
fun idleFor(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Grants the external storage that save and export write to. Each test gets a new storage folder,
 * so FileProvider's static cache of roots from an earlier test is cleared.
 */
fun useExternalStorage() {
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as HashMap<*, *>).clear()
}
