/*
 * New first, middle and last names, each of them optional.
 */
package ru.velrefen.domain.models.request

data class UpdateUserNameRequest(
    val firstName: String?,
    val middleName: String?,
    val lastName: String?
)
