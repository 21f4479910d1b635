package com.zallator.xcvsdl.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat partner: the general chat, a built-in role or a custom role. Only custom roles
 * (isSystem false, made in AddRoleActivity) are stored as rows; the others are built on the fly.
 *
 * title is the name and the key of the chat's messages (ChatInfo.type), content the preview of
 * the last message (at most 25 chars), info the introduction, also sent to the AI as the system
 * text, prologue the welcome line, examples three quick questions joined by '&' (general chat
 * only), image a drawable name, sex 0 man / 1 woman, character and tone the custom role's choices.
 */
@Entity(tableName = "chat_list_info")
class ChatListInfo(
    var title: String,
    var content: String,
    var info: String,
    var prologue: String,
    var examples: String,
    var time: Long,
    var isSystem: Boolean,
    var image: String = "",
    var sex: Int = 0
) : Parcelable {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var character: String = ""

    var tone: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(info)
        parcel.writeString(prologue)
        parcel.writeString(examples)
        parcel.writeLong(time)
        parcel.writeInt(if (isSystem) 1 else 0)
        parcel.writeString(image)
        parcel.writeInt(sex)
        parcel.writeInt(id)
        parcel.writeString(character)
        parcel.writeString(tone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatListInfo> {
            override fun createFromParcel(parcel: Parcel): ChatListInfo {
                // Read back in the order writeToParcel wrote them.
                val info = ChatListInfo(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readLong(),
                    parcel.readInt() == 1,
                    parcel.readString() ?: "",
                    parcel.readInt()
                )
                info.id = parcel.readInt()
                info.character = parcel.readString() ?: ""
                info.tone = parcel.readString() ?: ""
                return info
            }

            override fun newArray(size: Int): Array<ChatListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
