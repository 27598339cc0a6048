/*
 * Builds the Success state from the fetched factor list and the view model's cached user inside
 * one reduce. For each factor type it looks up that type's confirmed flag in the list. The user's
 * main phone and email fill the contact fields.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.response.SecondFactorAuthResponse
import ru.velrefen.helpers.phone.PhoneNumberHelper
import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState

/** Парсит полученный список факторов аутентификации и ставит состояние успеха. */
internal class SecondFactorAuthSettingsViewModelGetSecondFactorsClosure2x1x1(
    private val factorsResponse: List<SecondFactorAuthResponse?>?,
    private val viewModel: SecondFactorAuthSettingsViewModel
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        syntax.reduce {
            // The flag comes from the first PHONE entry. A null list, no PHONE entry or a null
            // confirmed gives false, and null elements never match. For example, [null, PHONE
            // confirmed=true, PHONE confirmed=false] yields true, because later duplicates are
            // ignored.
            val telegramConnected =
                factorsResponse?.firstOrNull { it?.factor == SecondFactorAuthType.PHONE }?.confirmed
                    ?: false
            val emailConnected =
                factorsResponse?.firstOrNull { it?.factor == SecondFactorAuthType.EMAIL }?.confirmed
                    ?: false
            val totpConnected =
                factorsResponse?.firstOrNull { it?.factor == SecondFactorAuthType.TOTP }?.confirmed
                    ?: false
            // With no cached user, the phone is parsed from an empty string and email is null; the
            // country code passed to the parser is always "ru".
            val user = viewModel.cachedUser
            val mainPhone = user?.mainPhone ?: ""
            state.copy(
                secondFactorAuthState = SecondFactorAuthScreenState.Success(
                    phoneConfirmed = telegramConnected,
                    emailConfirmed = emailConnected,
                    otpConfirmed = totpConnected,
                    phoneNumber = PhoneNumberHelper.parsePhoneByCountryAndNumber(
                        phoneNumber = mainPhone,
                        countryCode = "ru"
                    ),
                    email = user?.mainEmail
                )
            )
        }
    }
}
