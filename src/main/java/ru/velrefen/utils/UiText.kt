package ru.velrefen.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Wrapper for text resources
 */
sealed class UiText {

    /**
     * Wrapper for static text
     * @param value text value
     */
    data class DynamicString(val value: String) : UiText()

    /**
     * Wrapper for text resources
     * @param id resources id
     * @param args args for string resources
     */
    data class StringResource(
        @StringRes val id: Int,
        val args: List<Any> = emptyList()
    ) : UiText()

    /**
     * StringResource args are spread as format arguments, so their count and order must match the
     * resource's placeholders.
     */
    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(id, *this.args.toTypedArray())
        }
    }
}
