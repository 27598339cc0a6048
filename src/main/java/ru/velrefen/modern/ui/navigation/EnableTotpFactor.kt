/*
 * Route name and TOTP secret key argument key for enabling the TOTP factor.
 */
package ru.velrefen.modern.ui.navigation

object EnableTotpFactor : BaseRouteParams {
    override val ROUTE = "EnableTotpFactor"
    const val TOTP_SECRET_KEY = "totpSecretKey"
}
