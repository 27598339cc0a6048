/*
 * Hosts the meter list screen: it gets the Hilt view model, collects its Orbit state and side
 * effects, and hands the state and the view model's onEvent to MeterListScreen. Side effects go
 * through handleSideEffect, which turns them into snackbars, navigation or flashlight toggling.
 * The flashlight state is a saveable local flag shared by the toggle lambda and a lifecycle
 * observer that forces it off on ON_STOP. A LaunchedEffect calls init with a one-shot refresh flag
 * taken from the main saved state handle and a configuration item id. Two verification activity
 * launchers refresh the list when they return RESULT_OK.
 */
package ru.velrefen.modern.ui.navigation.meters.content

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.app.screens._base.ui.viewholder.VerificationWidgetViewHolder
import ru.velrefen.app.screens.qr.scanner.QrScannerActivity
import ru.velrefen.app.screens.verification.AuthUserVerificationActivity
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.helpers.DeviceHelper
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.meters.navigateToMeterChangeNameScreen
import ru.velrefen.modern.ui.navigation.meters.navigateToMeterHistoryScreen
import ru.velrefen.modern.ui.navigation.meters.navigateToMeterInputScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToUserRequestVerificationScreen
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreen
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenEvent
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenSideEffect
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenViewModel

@Composable
fun MeterListScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    snackbarHostState: SnackbarHostState,
    activity: FragmentActivity,
) {
    val viewModel = hiltViewModel<MeterListScreenViewModel>()
    val state by viewModel.collectAsState()
    val context = LocalContext.current

    // rememberSaveable keeps this flag across configuration changes. It is the only record of the
    // torch state here, and each toggle flips relative to it, so it has to match the real torch.
    var isFlashlightEnabled by rememberSaveable { mutableStateOf(false) }

    viewModel.collectSideEffect { sideEffect ->
        handleSideEffect(
            sideEffect = sideEffect,
            snackbarHostState = snackbarHostState,
            navController = navController,
            toggleFlashlight = {
                isFlashlightEnabled = !isFlashlightEnabled
                DeviceHelper.setFlashlight(context, isFlashlightEnabled)
            },
        )
    }

    // Выключение фонарика при уходе с экрана
    DisposableEffect(backStackEntry.lifecycle) {
        // ON_STOP resets both the flag and the torch together, so the next toggle after returning
        // turns the light on rather than off.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                isFlashlightEnabled = false
                DeviceHelper.setFlashlight(context, false)
            }
        }
        backStackEntry.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops an old observer from staying attached when the
        // effect leaves composition or its key changes.
        onDispose { backStackEntry.lifecycle.removeObserver(observer) }
    }

    // A missing bundle or argument gives 0L, which the code below treats as having no id from a
    // push.
    val configurationItemIdFromPush = backStackEntry.arguments?.getLong("meterListScreen_ConfigurationItemId") ?: 0L

    // This runs on entering composition and again whenever the view model instance or the push id
    // changes.
    LaunchedEffect(viewModel, configurationItemIdFromPush) {
        // remove is used instead of get so the flag is consumed only once. A null handle or an
        // absent key gives false.
        val refreshNeeded = navController.mainSavedStateHandle()
            ?.remove<Boolean>("MeterListScreen_RefreshNeeded")
            ?: false

        // For example, a push id of 42 selects 42, while 0 falls back to the user's stored
        // selection.
        val configurationItemIdToSet = if (configurationItemIdFromPush != 0L) {
            configurationItemIdFromPush
        } else {
            LocalSettingsHelper.userSelectedConfigurationItemId
        }
        viewModel.init(
            needRefresh = refreshNeeded,
            selectedConfigurationItemId = configurationItemIdToSet
        )
    }

    // Both launchers refresh only on RESULT_OK. A cancelled result leaves the list as it is.
    val qrScannerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.onEvent(MeterListScreenEvent.OnRefresh)
        }
    }

    val authUserVerificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.onEvent(MeterListScreenEvent.OnRefresh)
        }
    }

    // remember keeps a single listener object across recompositions. That object captures the two
    // launchers declared above.
    val verificationWidgetExpandListener = remember {
        object : VerificationWidgetViewHolder.VerificationWidgetListener {
            override fun onScanClicked() {
                val scanIntent = Intent(activity, QrScannerActivity::class.java)
                scanIntent.putExtra(
                    "QrScannerActivity.EXTRA_SOURCE",
                    QrScannerActivity.SOURCE_AUTO_VERIFICATION
                )
                qrScannerLauncher.launch(scanIntent)
            }

            override fun onManualClicked() {
                authUserVerificationLauncher.launch(
                    Intent(activity, AuthUserVerificationActivity::class.java)
                )
            }
        }
    }

    MeterListScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        moeOperations = verificationWidgetExpandListener,
        isFlashlightOn = isFlashlightEnabled,
        onEvent = viewModel::onEvent,
    )
}

private suspend fun handleSideEffect(
    sideEffect: MeterListScreenSideEffect,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    toggleFlashlight: () -> Unit,
) {
    when (sideEffect) {
        is MeterListScreenSideEffect.ShowSnackbar -> {
            // Dismissing the current snackbar first lets the new message appear at once instead of
            // waiting behind it. showSnackbar then suspends until this snackbar is dismissed or
            // times out.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(sideEffect.message)
        }
        is MeterListScreenSideEffect.ToggleFlashlight -> {
            toggleFlashlight()
        }
        is MeterListScreenSideEffect.OpenMeterChangeNameScreen -> {
            navController.navigateToMeterChangeNameScreen(sideEffect.configurationItemId)
        }
        is MeterListScreenSideEffect.OpenMeterHistoryScreen -> {
            navController.navigateToMeterHistoryScreen(sideEffect.meterId)
        }
        is MeterListScreenSideEffect.OpenMeterInputScreen -> {
            navController.navigateToMeterInputScreen(sideEffect.meterId)
        }
        is MeterListScreenSideEffect.OpenUserRequestVerificationScreen -> {
            navController.navigateToUserRequestVerificationScreen(
                configurationItemId = sideEffect.configurationItemId,
                source = ""
            )
        }
        is MeterListScreenSideEffect.OpenMeterRequestVerificationScreen -> {
            // The flag is set before navigating away. The next time the LaunchedEffect above runs,
            // it removes the flag and passes needRefresh = true to init. If the handle is null, no
            // flag is stored.
            navController.mainSavedStateHandle()?.set(
                "MeterListScreen_RefreshNeeded",
                true
            )
            navController.navigateToNewRequest(
                serviceId = sideEffect.serviceId,
                systemServiceName = null,
                source = "cachedSource",
                configurationItemId = sideEffect.configurationItemId,
            )
        }
    }
}
