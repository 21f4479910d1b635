package com.zallator.xcvsdl.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ly.tool.util.FileUtils
import com.zallator.xcvsdl.database.entity.CreationListInfo

/**
 * Holds the app's database. The application calls init once at start; both
 * DatabaseSingle.instance and DatabaseSingle.getInstance() give the same holder.
 */
class DatabaseSingle private constructor() {

    lateinit var db: AppDatabase

    /**
     * Opens the database of [context]'s application, closing the one opened before. The writing
     * templates are written from assets/creationList.json when the database file is created, so
     * they are added on the first run only.
     */
    fun init(context: Context) {
        val appContext = context.applicationContext
        if (this::db.isInitialized) {
            db.close()
        }
        db = Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
            .addCallback(SeedCallback(appContext))
            .build()
    }

    /**
     * Runs inside the creation of the database file, before any query can read it.
     */
    private class SeedCallback(private val context: Context) : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            val json = context.assets.open(CREATION_LIST_FILE).use {
                FileUtils.getStringBuffer(it).toString()
            }
            val type = object : TypeToken<List<CreationListInfo>>() {}.type
            val list: List<CreationListInfo> = Gson().fromJson(json, type)
            list.forEach {
                val values = ContentValues()
                values.put("title", it.title)
                values.put("types", it.types)
                values.put("image", it.image)
                values.put("introduction", it.introduction)
                values.put("content", Converters.contentToJson(it.content))
                values.putNull("messageContent")
                values.put("history", 0)
                values.put("historyTime", 0L)
                db.insert("creation_list_info", SQLiteDatabase.CONFLICT_ABORT, values)
            }
        }
    }

    companion object {
        private const val DATABASE_NAME = "ai_tool.db"
        private const val CREATION_LIST_FILE = "creationList.json"

        @JvmField
        val instance = DatabaseSingle()

        @JvmStatic
        fun getInstance() = instance
    }
}
