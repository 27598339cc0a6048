/*
 * Pairs a field name with its error messages, which may be null.
 */
package ru.velrefen._legacy.data

data class FieldsModel(
    val name: String,
    val errors: List<String>?

    )
