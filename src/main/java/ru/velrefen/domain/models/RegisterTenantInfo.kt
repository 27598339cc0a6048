/*
 * Builds a tenant's registration details from optional RegistrationData by copying names,
 * contacts, settings and account data in the init block. A null input leaves every nullable field
 * null and both flags false. Birth date and receipt period are stored already reformatted.
 */
package ru.velrefen.domain.models

import kotlin.math.abs
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.AisAccount
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.helpers.DatesHelper

class RegisterTenantInfo (registrationData: RegistrationData?) {
    var firstName: String?
    var lastName: String?
    var middleName: String?
    var phone: String?
    var email: String?
    var esiaId: String? = null

    var password: String? = null
    var notifyViaEmail: Boolean
    var advertisingMailing: Boolean
    var configurationItem: ConfigurationItem?
    private var account: AisAccount? = null
    private val flatNumber: String?
    private var balance: Long? = null
    private var dateOfBirth: String? = null
    private var date: String? = null

    init {
        firstName = registrationData?.firstName
        lastName = registrationData?.lastName
        middleName = registrationData?.middleName
        phone = registrationData?.phone
        email = registrationData?.email
        // Comparing with == true turns a null source or a null flag into false, so both flags
        // always get a value.
        notifyViaEmail = registrationData?.isNotifyViaEmail == true
        advertisingMailing = registrationData?.isAdvertisingMailing == true
        configurationItem = registrationData?.configurationItem
        // esiaId is copied only when an account is present. With no aisAccount it stays null even
        // if the data carries an esiaId.
        if (registrationData?.aisAccount != null) {
            account = registrationData.aisAccount
            esiaId = registrationData.esiaId
        }
        flatNumber = registrationData?.flatNumber
        // Only the magnitude of the sum is kept: a sum of -1500 is stored as 1500, and a null sum
        // leaves balance null. abs of Long.MIN_VALUE stays negative.
        registrationData?.sum?.let { balance = abs(it) }
        // The two dates go through different DatesHelper formatters, and each one stays null when
        // its source is null.
        if (registrationData?.birthDate != null) dateOfBirth = DatesHelper.getFormattedServerDateTimeSSSLocal(registrationData.birthDate)
        if (registrationData?.receiptPeriod != null) date = DatesHelper.getFormattedServerDate(registrationData.receiptPeriod)
    }
}
