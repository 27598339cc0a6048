/*
 * Holds address parts as nullable values, so any of them, including id, may be absent.
 */
package ru.velrefen.data.model.registration

data class AddressDto constructor(
    val id: Long?,
    val city: String?,
    val street: String?,
    val housing: String?,
    val house: String?,
    val number: String?,
    val location: String?,
    val shortLocation: String?
)
