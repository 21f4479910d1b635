package com.zallator.xcvsdl.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One chat message. type is the title of the chat it belongs to (a role's name or the general
 * chat's title), role 0 the AI, 1 the user, 2 the waiting placeholder (never stored). showTime is
 * the time label shown above the message, empty for none. isIgnore marks the welcome line, which
 * is shown but never sent or stored. id stays 0 on objects made in the screen; rows read back
 * from the table carry their own id.
 */
@Entity(tableName = "chat_info", indices = [Index("type")])
class ChatInfo(
    var type: String,
    var role: Int,
    var time: Long,
    var showTime: String,
    var content: String,
    var isIgnore: Boolean
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
