/*
 * Holds an ESIA identity: id, three name parts, phone, email and birth date.
 */
package ru.velrefen.domain.models

data class EsiaData(
    val esiaId: String,
    val lastName: String,
    val firstName: String,
    val middleName: String,
    val phone: String,
    val email: String,
    val birthDate: String
)
