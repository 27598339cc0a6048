/*
 * Class with no members, fields or behaviour declared here.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

class EnableTotpFactorSideEffect
