package com.zallator.xcvsdl.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zallator.xcvsdl.database.entity.ChatInfo

@Dao
interface ChatInfoDao {

    @Insert
    suspend fun insert(info: ChatInfo): Long

    /**
     * Deletes every message of the chat titled [title].
     */
    @Query("DELETE FROM chat_info WHERE type = :title")
    suspend fun delete(title: String): Int

    /**
     * Deletes the message saved at [time] (the unanswered message of a failed request).
     */
    @Query("DELETE FROM chat_info WHERE time = :time")
    suspend fun delete(time: Long): Int

    @Query("SELECT COUNT(*) FROM chat_info WHERE type = :title")
    suspend fun getTypeCount(title: String): Int

    /**
     * The newest message of the chat, as a list of at most one row (empty when there is none).
     */
    @Query("SELECT * FROM chat_info WHERE type = :title ORDER BY id DESC LIMIT 1")
    suspend fun getTypeLast(title: String): List<ChatInfo>

    /**
     * One page of the chat's messages up to [lastId], oldest first: [count] rows after skipping
     * [offset] rows (a negative offset counts as 0).
     */
    @Query(
        "SELECT * FROM chat_info WHERE type = :title AND id <= :lastId " +
            "ORDER BY id ASC LIMIT :count OFFSET :offset"
    )
    suspend fun getInfoInTypePage(title: String, lastId: Int, count: Int, offset: Int): List<ChatInfo>

    /**
     * Moves the messages of a renamed role to its new title.
     */
    @Query("UPDATE chat_info SET type = :newTitle WHERE type = :oldTitle")
    suspend fun updateType(oldTitle: String, newTitle: String): Int
}
