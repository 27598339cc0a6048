package ru.velrefen.modern.data.network.dto.registration

/**
 * The same class as the one in data/model/registration.
 */
typealias RegistrationData = ru.velrefen.data.model.registration.RegistrationData
