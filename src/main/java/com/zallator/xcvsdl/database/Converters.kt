/*
 * Turns a template's list of form rows into JSON text and back, both for the Room column and for
 * CreationListInfo's parcel. Room calls the two annotated instance methods, which hand off to the
 * companion functions. Those functions share one Gson and one list type, so the table and the
 * parcel always use the same format.
 */
package com.zallator.xcvsdl.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallator.xcvsdl.bean.CreationContentInfo

/**
 * Stores a template's form rows as a JSON string.
 */
class Converters {

    @TypeConverter
    fun fromContent(content: List<CreationContentInfo>): String {
        return contentToJson(content)
    }

    @TypeConverter
    fun toContent(json: String): List<CreationContentInfo> {
        return jsonToContent(json)
    }

    companion object {
        private val gson = Gson()
        /**
         * The TypeToken keeps the element type, so Gson builds CreationContentInfo objects rather
         * than plain maps.
         */
        private val contentType = object : TypeToken<List<CreationContentInfo>>() {}.type

        fun contentToJson(content: List<CreationContentInfo>): String {
            return gson.toJson(content)
        }

        /**
         * Null or empty text gives an empty list.
         */
        fun jsonToContent(json: String?): List<CreationContentInfo> {
            // Parcel strings can come back null, so for example a null read yields an empty list
            // without calling Gson.
            if (json.isNullOrEmpty()) {
                return emptyList()
            }
            // Gson returns null for text that holds only the JSON null, and the elvis turns that
            // into an empty list.
            return gson.fromJson<List<CreationContentInfo>>(json, contentType) ?: emptyList()
        }
    }
}
