/*
 * Mutable pair of a numeric id and an optional message text.
 */
package ru.zalsarel.domain.models

data class AddCommentData(var ticketId: Long = 0, var message: String? = null)
