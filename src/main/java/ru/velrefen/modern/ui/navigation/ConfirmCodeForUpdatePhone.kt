/*
 * Route name and registration data argument key for confirming the code sent for a phone update.
 */
package ru.velrefen.modern.ui.navigation

object ConfirmCodeForUpdatePhone : BaseRouteParams {
    override val ROUTE = "ConfirmCodeForUpdatePhone"
    const val REGISTRATION_DATA = "registrationData"
}
