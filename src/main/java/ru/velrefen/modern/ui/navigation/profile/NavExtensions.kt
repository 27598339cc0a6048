/*
 * Extension functions on NavHostController, each sending the controller to one profile-area route
 * by passing a route constant and an argument Bundle to the shared navigate helper. Callers pass
 * plain values, and each function packs them under fixed string keys with bundleOf. Routes that
 * take no arguments get an empty bundle. The keys are bare literals with no shared constant, so
 * renaming one here must be matched wherever that argument is read back.
 */
package ru.velrefen.modern.ui.navigation.profile

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.modern.ui.navigation.ConfirmCodeForUpdatePhone
import ru.velrefen.modern.ui.navigation.ConfirmPhoneSecondFactor
import ru.velrefen.modern.ui.navigation.ConfirmSecondFactor
import ru.velrefen.modern.ui.navigation.Documents
import ru.velrefen.modern.ui.navigation.EmailScreen
import ru.velrefen.modern.ui.navigation.EnableTotpFactor
import ru.velrefen.modern.ui.navigation.NotificationsSettings
import ru.velrefen.modern.ui.navigation.PersonalData
import ru.velrefen.modern.ui.navigation.PhoneNumberScreen
import ru.velrefen.modern.ui.navigation.Profile
import ru.velrefen.modern.ui.navigation.Property
import ru.velrefen.modern.ui.navigation.SecondFactorAuthSettings
import ru.velrefen.modern.ui.navigation.Settings
import ru.velrefen.modern.ui.navigation.UserFullNameScreen
import ru.velrefen.modern.ui.navigation.navigate

/**
 * RegistrationData is stored in the bundle as an object, so it must be a type bundleOf accepts,
 * such as Parcelable or Serializable, or bundleOf throws IllegalArgumentException at runtime.
 */
fun NavHostController.navigateToConfirmCodeForUpdatePhone(registrationData: RegistrationData) {
    navigate(
        route = ConfirmCodeForUpdatePhone.ROUTE,
        args = bundleOf("registrationData" to registrationData)
    )
}

fun NavHostController.navigateToProfile() {
    navigate(
        route = Profile.ROUTE,
        args = bundleOf()
    )
}

/**
 * Not every key matches its parameter name: mainEmail is stored under "email", while the other
 * four values keep their own names as keys.
 */
fun NavHostController.navigateToPersonalData(
    firstName: String,
    lastName: String,
    middleName: String,
    phoneNumber: String,
    mainEmail: String
) {
    navigate(
        route = PersonalData.ROUTE,
        args = bundleOf(
            "firstName" to firstName,
            "lastName" to lastName,
            "middleName" to middleName,
            "phoneNumber" to phoneNumber,
            "email" to mainEmail
        )
    )
}

/**
 * ConfigurationItemsList is packed as an object too, so it must be a type bundleOf can store, or
 * the call throws before any navigation happens.
 */
fun NavHostController.navigateToProperty(cachedConfigurationItems: ConfigurationItemsList) {
    navigate(
        route = Property.ROUTE,
        args = bundleOf("cachedConfigurationItems" to cachedConfigurationItems)
    )
}

/**
 * Only this function forwards navOptions. With the default of null, navigate receives null and no
 * extra options are applied.
 */
fun NavHostController.navigateToDocuments(navOptions: (NavOptionsBuilder.() -> Unit)? = null) {
    navigate(
        route = Documents.ROUTE,
        args = bundleOf(),
        navOptions = navOptions
    )
}

fun NavHostController.navigateToSettings() {
    navigate(
        route = Settings.ROUTE,
        args = bundleOf()
    )
}

fun NavHostController.navigateToNotificationsSettings() {
    navigate(
        route = NotificationsSettings.ROUTE,
        args = bundleOf()
    )
}

fun NavHostController.navigateToSecondFactorAuthSettings() {
    navigate(
        route = SecondFactorAuthSettings.ROUTE,
        args = bundleOf()
    )
}

/**
 * The factor is stored under "factor" and, as with other object arguments, must be a type bundleOf
 * supports.
 */
fun NavHostController.navigateToConfirmSecondFactor(factor: SecondFactorAuthType) {
    navigate(
        route = ConfirmSecondFactor.ROUTE,
        args = bundleOf("factor" to factor)
    )
}

fun NavHostController.navigateToConfirmPhoneSecondFactor() {
    navigate(
        route = ConfirmPhoneSecondFactor.ROUTE,
        args = bundleOf()
    )
}

/**
 * A null totpSecretKey is still written: bundleOf stores the key with a null String value, so the
 * key is present even when there is no secret.
 */
fun NavHostController.navigateToEnableTotpFactor(totpSecretKey: String?) {
    navigate(
        route = EnableTotpFactor.ROUTE,
        args = bundleOf("totpSecretKey" to totpSecretKey)
    )
}

/**
 * Keys are renamed on the way in: name becomes "userName", lastName becomes "userSurname" and
 * middleName becomes "userMiddleName". A null value is stored as a null entry rather than left
 * out.
 */
fun NavHostController.navigateToUserFullNameScreen(name: String?, lastName: String?, middleName: String?) {
    navigate(
        route = UserFullNameScreen.ROUTE,
        args = bundleOf("userName" to name, "userSurname" to lastName, "userMiddleName" to middleName)
    )
}

fun NavHostController.navigateToEmailScreen(email: String?) {
    navigate(
        route = EmailScreen.ROUTE,
        args = bundleOf("email" to email)
    )
}

fun NavHostController.navigateToPhoneNumberScreen(phoneNumber: String?) {
    navigate(
        route = PhoneNumberScreen.ROUTE,
        args = bundleOf("phoneNumber" to phoneNumber)
    )
}
