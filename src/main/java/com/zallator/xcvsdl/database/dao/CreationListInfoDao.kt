package com.zallator.xcvsdl.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.zallator.xcvsdl.database.entity.CreationListInfo

@Dao
interface CreationListInfoDao {

    /**
     * Every template, in the order of the data file.
     */
    @Query("SELECT * FROM creation_list_info ORDER BY id ASC")
    suspend fun getAll(): List<CreationListInfo>

    /**
     * The templates that have saved results, most recently used first.
     */
    @Query("SELECT * FROM creation_list_info WHERE history = 1 ORDER BY historyTime DESC")
    suspend fun getHistoryList(): List<CreationListInfo>

    @Update
    suspend fun update(info: CreationListInfo): Int

    @Update
    suspend fun update(infos: Array<CreationListInfo>): Int

    @Update
    suspend fun update(infos: List<CreationListInfo>): Int
}
