/*
 * Builds the main screen's Compose content. It collects the currency symbol, the navigation bundle
 * and the bottom-bar items as state, and shows the write-settings dialog. It then lays out a
 * scaffold whose bottom bar slides in and out, and whose body holds the main NavHost followed by
 * the banner dialogs. A back stack collector sets the bar's visibility flag. The video session
 * factory and the currency symbol are provided to the whole tree, and hiding the error dialog
 * resets its state to Gone.
 */
package ru.velrefen.app.screens.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.features.intercom.communication.video.LocalVideoSessionManagerFactory
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.navigation.NavHostMain

/**
 * Keeps the activity so that each recomposition reads its current view model and injected factory;
 * both must be assigned before this is invoked.
 */
internal class MainActivityOnCreateClosure1x1(
    private val activity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val currencySymbol by LocalSettingsHelper.currencySymbol.collectAsState()
        // Keyed on Unit, so the effect starts once when this enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit, MainActivityOnCreateClosure1x1x1())

        val navController = rememberNavController()
        val navigationBundle by activity.viewModel.navigationBundle.collectAsState()
        val bottomNavigationItems by activity.viewModel.bottomNavigationItems.collectAsState()
        // Starts visible. remember keeps the flag across recompositions but not across activity
        // recreation, so after recreation it is true until the collector changes it.
        val isShowBottomNavigation = remember { mutableStateOf(true) }
        val dialogState = activity.viewModel.dialogState
        activity.WriteSettingsDialog(dialogState)

        // Bottom bar visibility follows the current back stack entry
        LaunchedEffect(navController) {
            // collect suspends for as long as the effect lives. The effect restarts only if
            // navController changes, and rememberNavController keeps the same one.
            navController.currentBackStackEntryFlow.collect(
                MainActivityOnCreateClosure1x1x2x1(isShowBottomNavigation)
            )
        }

        CompositionLocalProvider(
            LocalVideoSessionManagerFactory provides activity.videoSessionManagerFactory,
            LocalCurrencySymbolProvider provides currencySymbol
        ) {
            // The padding is applied to the whole scaffold, so content stays clear of the system
            // bars and is pushed up above the keyboard. The offset lambdas use the bar's full
            // height, so it slides completely off the bottom edge while fading.
            ScaffoldBase(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .imePadding(),
                bottomBar = {
                    AnimatedVisibility(
                        visible = isShowBottomNavigation.value,
                        enter = slideInVertically(
                            initialOffsetY = { it }
                        ) + fadeIn(),
                        exit = slideOutVertically(
                            targetOffsetY = { it }
                        ) + fadeOut(),
                    ) {
                        activity.VelrefenBottomNavBar(navController, bottomNavigationItems)
                    }
                },
                errorDialogState = activity.viewModel.errorDialogState.value,
                onHideErrorDialog = {
                    activity.viewModel.errorDialogState.value = ErrorDialogState.Gone
                }
            ) {
                // Each new navigationBundle emitted by the view model recomposes NavHostMain with
                // it.
                NavHostMain(activity, navigationBundle, navController)
                activity.BannerDialogs(navController)
            }
        }
    }
}
