package com.zallator.xcvsdl.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One generated result of a writing template: creationId is the template's id, sendData the
 * prompt that was sent, result the answer, time when it was made.
 */
@Entity(tableName = "creation_record_info", indices = [Index("creationId")])
class CreationRecordInfo(
    var creationId: Int,
    var title: String,
    var image: String,
    var sendData: String,
    var result: String,
    var time: Long
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
