package com.zallator.xcvsdl.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zallator.xcvsdl.database.entity.ChatListInfo

@Dao
interface ChatListInfoDao {

    /**
     * The custom roles, newest first.
     */
    @Query("SELECT * FROM chat_list_info ORDER BY id DESC")
    suspend fun getAll(): List<ChatListInfo>

    @Query("SELECT * FROM chat_list_info WHERE id = :id")
    suspend fun getByIds(id: Int): ChatListInfo

    /**
     * How many roles other than the one with id [exceptId] are titled [title].
     */
    @Query("SELECT COUNT(*) FROM chat_list_info WHERE title = :title AND id != :exceptId")
    suspend fun countByTitle(title: String, exceptId: Int): Int

    @Insert
    suspend fun insert(info: ChatListInfo): Long

    /**
     * Writes the row with the same id; an object that is not a stored row (id 0) changes nothing.
     */
    @Update
    suspend fun update(info: ChatListInfo): Int

    @Delete
    suspend fun delete(info: ChatListInfo): Int
}
