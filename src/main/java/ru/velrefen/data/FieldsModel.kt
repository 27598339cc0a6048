/*
 * Pairs a field name with its error messages. The list itself may be null.
 */
package ru.velrefen.data

data class FieldsModel(
    val name: String,
    val errors: List<String>?
)
