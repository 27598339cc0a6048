/*
 * Flattens a RegistrationData into a registration request: the secondary constructor copies the
 * name, contact and number fields, and replaces the separate address parts with the single
 * fullAddress string.
 */
package ru.velrefen.data.model.registration

open class RequestRegistrationData(
	val lastName: String?,
	val firstName: String?,
	val middleName: String?,
	val address: String,
	val number: String?,
	val email: String?,
	val phone: String?,
) {
	constructor(registrationData: RegistrationData) : this(
		registrationData.lastName,
		registrationData.firstName,
		registrationData.middleName,
		registrationData.fullAddress,
		registrationData.number,
		registrationData.email,
		registrationData.phone
	)
}
