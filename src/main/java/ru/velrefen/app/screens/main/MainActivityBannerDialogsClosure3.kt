/*
 * Opens a deep link chosen from the advert bottom sheet, passing the user's base configuration
 * item id, then asks the activity's view model to hide the bottom sheet.
 */
package ru.velrefen.app.screens.main

import androidx.navigation.NavHostController
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.navigation.openDeepLink

internal class MainActivityBannerDialogsClosure3(
    private val navController: NavHostController,
    private val activity: MainActivity
) : Function1<String, Unit> {
    override fun invoke(deeplink: String) {
        navController.openDeepLink(
            deeplink,
            LocalSettingsHelper.userBaseConfigurationItemId
        )
        activity.viewModel.hideAdvertBottomSheet()
    }
}
