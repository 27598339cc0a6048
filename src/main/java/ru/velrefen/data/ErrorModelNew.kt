/*
 * Describes an error with optional trace, code, message, field-level errors and extra data. Only
 * title is non-null.
 */
package ru.velrefen.data

data class ErrorModelNew(
    val traceId: String? = null,
    val errorCode: String? = null,
    val title: String = "",
    val message: String? = null,
    val techMessage: String? = null,
    val fields: List<FieldsModel>? = null,
    val data: Any? = null
) {
    /**
     * Sets only title and message. Every other property is null.
     */
    constructor(title: String, message: String) : this(
        null,
        null,
        title,
        message,
        null,
        null,
        null
    )
    /**
     * Sets only message. Title is left empty.
     */
    constructor(message: String) : this(
        null,
        null,
        "",
        message,
        null,
        null,
        null
    )
}
