/*
 * Route name and phone number argument key for the phone number screen.
 */
package ru.velrefen.modern.ui.navigation

object PhoneNumberScreen : BaseRouteParams {
    const val PHONE_NUMBER = "phoneNumber"

    override val ROUTE: String = "PhoneNumberScreen"
}
