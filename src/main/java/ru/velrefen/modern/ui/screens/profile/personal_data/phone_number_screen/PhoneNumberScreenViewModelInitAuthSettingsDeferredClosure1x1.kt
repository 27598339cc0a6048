/*
 * Suspending block that loads AuthSettings from the view model's configurationManager, passing
 * null for both arguments; the CoroutineScope parameter is not used.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import kotlinx.coroutines.CoroutineScope
import ru.velrefen.data.model.AuthSettings

internal class PhoneNumberScreenViewModelInitAuthSettingsDeferredClosure1x1(
    private val viewModel: PhoneNumberScreenViewModel
) : suspend (CoroutineScope) -> AuthSettings {
    override suspend fun invoke(scope: CoroutineScope): AuthSettings =
        viewModel.configurationManager.getAuthSettings(null, null)
}
