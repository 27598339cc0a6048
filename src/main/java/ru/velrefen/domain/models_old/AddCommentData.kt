/*
 * Immutable pair of a news id and a text string, with no behavior.
 */
package ru.velrefen.domain.models_old

class AddCommentData(
    val newsId: Long,
    val text: String
)
