/*
 * Holds an address split into city, street, house and optional parts, and derives one display line
 * from them; being Serializable, it can travel inside a Java-serialized object graph.
 */
package ru.velrefen.domain.models

import android.text.TextUtils
import java.io.Serializable

data class CheckAddressData(
    val city: String,
    val street: String,
    val house: String,
    val housing: String? = null,
    val number: String? = null,
    val roomType: String? = null
) : Serializable {
    val fullAddress: String
        get() {
            // Only non-empty parts are joined, so city C, street S, house 5, housing 2 and number
            // 10 give "C, S, 5 2 - 10".
            val stringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(city)) {
                stringBuilder.append(city)
            }
            if (!TextUtils.isEmpty(street)) {
                stringBuilder.append(", ").append(street)
            }
            if (!TextUtils.isEmpty(house)) {
                stringBuilder.append(", ").append(house)
            }
            if (!TextUtils.isEmpty(housing)) {
                stringBuilder.append(" ").append(housing)
            }
            if (!TextUtils.isEmpty(number)) {
                stringBuilder.append(" - ").append(number)
            }
            return stringBuilder.toString()
        }
}
