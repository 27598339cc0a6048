/*
 * Holds a seconds count, defaulting to 0, and converts arbitrary objects into it through a Gson
 * JSON round trip.
 */
package ru.velrefen._legacy.data

import com.google.gson.Gson

data class ErrorData(
    val seconds: Int = 0
) {

    companion object {

        fun parseOrNull(data: Any): ErrorData? {

            var errorData: ErrorData? = null

            try {
                val gson = Gson()
                // Any serialization or parsing exception leaves the result null.
                val postJsonString: String = gson.toJson(data)
                errorData = gson.fromJson(postJsonString, ErrorData::class.java)
            } catch (ex: Exception) {
            }

            return errorData
        }
    }
}
