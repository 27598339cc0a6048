/*
 * Draws the request screen purely from a RequestScreenState and turns every user action into a
 * RequestScreenEvent passed to onEvent, so the caller owns all state changes. A scaffold holds the
 * top bar and the request info content, while the yes/no dialog and the review bottom sheet are
 * composed beside it and driven by their own parts of the state. Each callback is wrapped in
 * remember keyed on onEvent, so the same lambda instance is reused across recompositions until
 * onEvent itself changes.
 */
package ru.velrefen.modern.ui.screens.requests.request

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bars.TopBarState
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.screens.requests.request.components.ReviewModalBottomSheet
import ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.RequestInfoFragment

@Composable
internal fun RequestScreen(
    state: RequestScreenState,
    onEvent: (RequestScreenEvent) -> Unit,
) {
    // The scaffold shows the error dialog from state.errorDialogState; closing it only emits
    // OnHideErrorDialog, so the dialog stays visible until the handler updates that state.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                type = AppTopBarType.REGULAR_BAR,
                title = state.topBarText,
                onNavigationClick = remember(onEvent) { { onEvent(RequestScreenEvent.OnBackPressed) } },
                navigationIcon = R.drawable.ic_back,
                trailingIconDrawable = R.drawable.ic_chat_bubble_outline_24px,
                onTrailingIconClick = remember(onEvent) { { onEvent(RequestScreenEvent.OnChatClicked) } },
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = remember(onEvent) { { onEvent(RequestScreenEvent.OnHideErrorDialog) } }
    ) {
        // The content gets onEvent itself rather than wrapped callbacks, so events raised inside
        // it reach the same handler unchanged.
        RequestInfoFragment(
            debtWarningMessageState = state.debtWarningMessageState,
            requestInfoFragmentState = state.requestInfoFragmentState,
            requestInvoicesButtonState = state.requestInvoicesButtonState,
            sendToRevisionButtonState = state.sendToRevisionButtonState,
            rateInfoFragmentState = state.rateInfoFragmentState,
            onEvent = onEvent,
        )
    }
    // The dialog's only button (ОК, its yes button) and a dismiss send OnHideDialog.
    YesNoDialog(
        state = state.dialogState,
        onYesClick = remember(onEvent) { { onEvent(RequestScreenEvent.OnHideDialog) } },
        onDismiss = remember(onEvent) { { onEvent(RequestScreenEvent.OnHideDialog) } },
    )
    // Sheet visibility comes from state.modalBottomSheetState; OnRateClick forwards the value the
    // sheet passes, and each text edit is sent as its own OnReviewTextChange event.
    ReviewModalBottomSheet(
        modifier = Modifier.fillMaxWidth(),
        state = state.modalBottomSheetState,
        onRateClick = remember(onEvent) { { onEvent(RequestScreenEvent.OnRateClick(it)) } },
        onTextChanged = remember(onEvent) {
            { onEvent(RequestScreenEvent.OnReviewTextChange(it)) }
        },
        onSendReviewButtonClick = remember(onEvent) {
            { onEvent(RequestScreenEvent.OnSendReviewButtonClick) }
        },
        onDismiss = remember(onEvent) {
            { onEvent(RequestScreenEvent.OnReviewModalBottomSheetDismissClick) }
        },
    )
}

/**
 * Chooses the bar by state: Loading draws a placeholder bar, Loaded shows state.text with back and
 * chat actions, and any other state draws nothing.
 */
@Composable
private fun TopBar(
    state: TopBarState,
    onEvent: (RequestScreenEvent) -> Unit,
) = when (state) {
    is TopBarState.Loading -> {
        AppTopBarLoading(
            type = AppTopBarType.REGULAR_BAR,
        )
    }
    is TopBarState.Loaded -> {
        AppTopBar(
            type = AppTopBarType.REGULAR_BAR,
            title = state.text,
            onNavigationClick = remember(onEvent) { { onEvent(RequestScreenEvent.OnBackPressed) } },
            navigationIcon = R.drawable.ic_back,
            trailingIconDrawable = R.drawable.ic_chat_bubble_outline_24px,
            onTrailingIconClick = remember(onEvent) { { onEvent(RequestScreenEvent.OnChatClicked) } },
        )
    }
    else -> Unit
}
