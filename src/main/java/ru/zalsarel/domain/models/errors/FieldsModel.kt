/*
 * Pairs a field name with its error messages, inside API and UI error models.
 */
package ru.zalsarel.domain.models.errors

/**
 * Errors may be null, which callers must handle apart from empty.
 */
data class FieldsModel(
    val name: String,
    val errors: List<String>?
)
