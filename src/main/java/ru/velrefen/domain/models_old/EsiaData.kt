/*
 * Immutable holder of a person's ESIA identity fields, all of them non-null strings.
 */
package ru.velrefen.domain.models_old

data class EsiaData(
    val esiaId: String,
    val lastName: String,
    val firstName: String,
    val middleName: String,
    val phone: String,
    val email: String,
    val birthDate: String
)
