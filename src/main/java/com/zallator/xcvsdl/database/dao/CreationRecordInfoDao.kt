package com.zallator.xcvsdl.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zallator.xcvsdl.database.entity.CreationRecordInfo

@Dao
interface CreationRecordInfoDao {

    @Insert
    suspend fun insert(info: CreationRecordInfo): Long

    /**
     * The results of the template with id [id], newest first.
     */
    @Query("SELECT * FROM creation_record_info WHERE creationId = :id ORDER BY time DESC, id DESC")
    suspend fun getInfoInTypeAll(id: Int): List<CreationRecordInfo>

    /**
     * Deletes the results of the template with id [id].
     */
    @Query("DELETE FROM creation_record_info WHERE creationId = :id")
    suspend fun delete(id: Int): Int

    @Query("DELETE FROM creation_record_info")
    suspend fun deleteAll(): Int
}
