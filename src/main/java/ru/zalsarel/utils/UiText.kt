/*
 * Holds display text as either a ready string or a string resource with format arguments, resolved
 * against a Context when shown, and parcelable so it can be passed between components.
 */
package ru.zalsarel.utils

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class UiText : Parcelable {
    @Parcelize
    data class DynamicString(val value: String) : UiText()

    @Parcelize
    data class StringResource(val id: Int, val args: List<@RawValue Any?> = emptyList()) : UiText()
    
    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(id, *args.toTypedArray())
        }
    }
}
