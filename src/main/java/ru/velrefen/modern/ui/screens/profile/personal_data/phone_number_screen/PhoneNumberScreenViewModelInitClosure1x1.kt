/*
 * Orbit intent body that, in one reduce, stores the given phone number parsed with the view
 * model's _countryCode and sets the button to a loaded state labelled with the save string
 * resource.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.helpers.phone.PhoneNumberHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class PhoneNumberScreenViewModelInitClosure1x1(
    private val phoneNumber: String,
    private val viewModel: PhoneNumberScreenViewModel
) : suspend (SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) {
        syntax.reduce {
            // Only phoneNumber and buttonState change; copy keeps every other field, so an
            // errorText or errorDialogState set earlier stays as it was.
            state.copy(
                phoneNumber = PhoneNumberHelper.parsePhoneByCountryAndNumber(
                    phoneNumber,
                    viewModel._countryCode
                ),
                buttonState = ButtonState.Loaded(
                    text = UiText.StringResource(
                        id = R.string.save
                    )
                )
            )
        }
    }
}
