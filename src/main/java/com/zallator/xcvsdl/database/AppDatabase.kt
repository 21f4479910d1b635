/*
 * Declares the Room database behind the app, with four tables: chat messages, custom roles,
 * writing templates and their generated results. Each table has one DAO getter, which Room's
 * generated subclass fills in. DatabaseSingle builds the database under the name ai_tool.db and
 * seeds the templates when the file is first created.
 */
package com.zallator.xcvsdl.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zallator.xcvsdl.database.dao.ChatInfoDao
import com.zallator.xcvsdl.database.dao.ChatListInfoDao
import com.zallator.xcvsdl.database.dao.CreationListInfoDao
import com.zallator.xcvsdl.database.dao.CreationRecordInfoDao
import com.zallator.xcvsdl.database.entity.ChatInfo
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.database.entity.CreationRecordInfo

/**
 * Version 1 with no schema export, so any change to an entity's columns needs a higher version and
 * a migration, or Room rejects an existing file when it opens it.
 */
@Database(
    entities = [ChatInfo::class, ChatListInfo::class, CreationListInfo::class, CreationRecordInfo::class],
    version = 1,
    exportSchema = false
)
/**
 * Lets Room store CreationListInfo.content, a list of form rows, as a single text column.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatInfoDao(): ChatInfoDao
    abstract fun chatListInfoDao(): ChatListInfoDao
    abstract fun creationListInfoDao(): CreationListInfoDao
    abstract fun creationRecordInfoDao(): CreationRecordInfoDao
}
