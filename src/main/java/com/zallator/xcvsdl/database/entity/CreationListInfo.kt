package com.zallator.xcvsdl.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zallator.xcvsdl.database.Converters
import com.zallator.xcvsdl.bean.CreationContentInfo

/**
 * A writing template, seeded from assets/creationList.json when the database is created.
 * types holds the labels of the tabs it is listed under, joined by ','; image is a drawable name;
 * content its form rows (stored as JSON). messageContent is the prompt built from the filled
 * form; history marks a template that has saved results, historyTime when the last one was made.
 */
@Entity(tableName = "creation_list_info")
class CreationListInfo(
    var title: String,
    var types: String,
    var image: String,
    var introduction: String,
    var content: List<CreationContentInfo>,
    var messageContent: String? = null,
    var history: Boolean = false,
    var historyTime: Long = 0
) : Parcelable {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(types)
        parcel.writeString(image)
        parcel.writeString(introduction)
        // The rows travel as the same JSON the table keeps.
        parcel.writeString(Converters.contentToJson(content))
        parcel.writeString(messageContent)
        parcel.writeInt(if (history) 1 else 0)
        parcel.writeLong(historyTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreationListInfo> {
            override fun createFromParcel(parcel: Parcel): CreationListInfo {
                val id = parcel.readInt()
                val info = CreationListInfo(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    Converters.jsonToContent(parcel.readString()),
                    parcel.readString(),
                    parcel.readInt() == 1,
                    parcel.readLong()
                )
                info.id = id
                return info
            }

            override fun newArray(size: Int): Array<CreationListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
