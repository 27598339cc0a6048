/*
 * Builds the screen for creating a new checkpoint request from the state of an Orbit view model.
 * The composable collects that state, starts the view model once through init, and draws a
 * scaffold: a top bar with back navigation, a form in the body and a request button at the bottom.
 * Every user input goes to the view model through handler objects built around it. Above the
 * scaffold sit a success dialog and an error dialog, each driven by its own part of the state. The
 * view model closes each dialog on its own, and the success dialog also starts navigation on the
 * activity.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import org.orbitmvi.orbit.compose.collectAsState
import ru.velrefen.R
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.ErrorDialog
import ru.velrefen.modern.ui.components.dialogs.RequestSuccessDialog
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.NewKppCreateRequestFragment
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.RequestButton
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The screen takes the hosting FragmentActivity for navigation and for the form's own needs. The
 * init values are passed to the view model only from the launched effect below. The address shown
 * in the form comes from configurationItem and is null when that item is null.
 */
@Composable
fun NewKppCreateRequestScreen(
    activity: FragmentActivity,
    serviceId: Long,
    systemServiceName: String?,
    source: String,
    viewModel: NewKppCreateRequestViewModel,
    configurationItem: ConfigurationItem?,
    onBackPressedListener: () -> Unit,
) {
    // Delegating with by makes each read of state use the latest snapshot, so any new state the
    // view model emits recomposes the parts of the screen that read it.
    val state by viewModel.collectAsState()
    // Keyed only on viewModel, so init runs on first composition and again only if a different
    // view model instance is passed. A later change to serviceId, source or configurationItem
    // alone does not call init again.
    LaunchedEffect(viewModel) {
        viewModel.init(
            serviceId = serviceId,
            systemServiceName = systemServiceName,
            source = source,
            configurationItem = configurationItem,
        )
    }
    // A Box stacks its children in declaration order, so the dialogs declared after the Scaffold
    // are drawn on top of it instead of being laid out beside it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Remembered, so the same scaffold state survives recomposition while the screen stays in
        // composition.
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                AppTopBar(
                    title = stringResource(R.string.demonstration1_title),
                    type = AppTopBarType.REGULAR_BAR,
                    navigationIcon = R.drawable.ic_back,
                    onNavigationClick = onBackPressedListener,
                )
            },
            bottomBar = {
                RequestButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    state = state.buttonState,
                    onClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x2x1(viewModel),
                )
            },
            backgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
            content = {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxSize()
                        .background(VelrefenSdkConfigManager.ColorPalette.basicBgPrimary),
                ) {
                    // Both flags are read once per recomposition and passed into the add handlers
                    // by value. A handler therefore holds the flag from the composition that
                    // created it, and a new state value reaches the handlers only after the next
                    // recomposition.
                    val showVisitorList = state.showVisitorList
                    val showTransportList = state.showTransportList
                    // Form content and validation display come from state, and each edit, add,
                    // delete or date pick is sent back to the view model. The success dialog's
                    // navigate action reads requestId from the hosting activity's launch intent,
                    // defaulting to -1, not from the screen state. Its hide action closes the
                    // dialog and then sends a back press to the activity's dispatcher.
                    NewKppCreateRequestFragment(
                        activity = activity,
                        state = state,
                        address = configurationItem?.address,
                        onVisitorNameValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x1(viewModel),
                        onVisitorEmailValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x2(viewModel),
                        onAddVisitorClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x3(viewModel, showVisitorList),
                        onDeleteVisitorClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x4(viewModel),
                        onTransportNameValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x5(viewModel),
                        onTransportNumberValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x6(viewModel),
                        onChooseTransportFromSearch = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x7(viewModel),
                        onTransportColorValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x8(viewModel),
                        onInternationalNumberChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x9(viewModel),
                        onAddTransportClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x10(viewModel, showTransportList),
                        onDeleteTransportClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x11(viewModel),
                        onReusableClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x12(viewModel),
                        onSetFromDateClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x13(viewModel),
                        onSetWhenDateClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x14(viewModel),
                        onSetToDateClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x15(viewModel),
                        dynamicFieldsList = state.dynamicFieldsList,
                        isDynamicFieldFillError = state.isDynamicFieldsFillError,
                        onDynamicFieldValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x16(viewModel),
                        onDynamicImageAddClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x17(viewModel),
                    )
                }
            },
        )

        // Диалог отправки заявки.
        RequestSuccessDialog(
            activity = activity,
            state = state.requestSuccessDialogState,
            onNavigateToRequestClick = {
                viewModel.hideSuccessDialog()

                val intent = MainActivity.getRequestOpenIntent(
                    requestId = activity.intent.getLongExtra("requestId", -1),
                    context = activity,
                )

                activity.startActivity(intent)
            },
            onHideDialogClick = {
                viewModel.hideSuccessDialog()
                activity.onBackPressedDispatcher.onBackPressed()
            },
        )

        // Диалог ошибки.
        ErrorDialog(
            state = state.errorDialogState,
            onMessageClick = { viewModel.hideErrorDialog() },
        )
    }
}
