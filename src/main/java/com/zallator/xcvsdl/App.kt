/*
 * Sets up the shared singletons at startup. PublicUtil goes first because CacheUtils reads
 * SharedPreferences through its app.
 */
package com.zallator.xcvsdl

import android.app.Application
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.zallator.xcvsdl.database.DatabaseSingle

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        PublicUtil.init(this)
        DatabaseSingle.instance.init(this)
        CacheUtils.init(this)
    }
}
