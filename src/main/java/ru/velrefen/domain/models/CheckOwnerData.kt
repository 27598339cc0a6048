/*
 * Holds the nullable address parts of an owner and can be built directly from registration data.
 */
package ru.velrefen.domain.models

import ru.velrefen.data.model.registration.RegistrationData

data class CheckOwnerData(
    val city: String?,
    val street: String?,
    val house: String?,
    val housing: String?,
    val number: String?
) {
    /**
     * Copies the registration fields in order, with flatNumber becoming number.
     */
    constructor(registrationData: RegistrationData) : this(
        registrationData.city,
        registrationData.street,
        registrationData.house,
        registrationData.housing,
        registrationData.flatNumber
    )
}
