/*
 * Builds the common screen frame: a Material 3 Scaffold with optional top and bottom bars,
 * snackbar host and floating action button. Its body is either a swipe-to-refresh container or a
 * plain Box, both padded by the scaffold's insets. An error dialog driven by the caller's
 * ErrorDialogState is composed next to the body. ErrorMessageDialog is a separate one-button
 * dialog that fills in default title and message strings.
 */
package ru.velrefen.modern.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialog
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * errorDialogState and onHideErrorDialog are required, so every screen built on this scaffold
 * hosts an error dialog.
 */
@Composable
fun ScaffoldBase(
    modifier: Modifier = Modifier.fillMaxSize(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    errorDialogState: ErrorDialogState,
    onHideErrorDialog: () -> Unit,
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    backgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
    canRefresh: Boolean = false,
    onRefresh: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Column stacks whatever the caller's bottomBar emits vertically, so several
                // bars can be given in one lambda.
                bottomBar()
            }
        },
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = backgroundColor
    ) { paddings ->
        if (canRefresh) {
            // Starts as not refreshing, and nothing in this scaffold sets it to true.
            val state =
                rememberSwipeRefreshState(false)
            // Padding by the scaffold's paddings keeps the content clear of the top and bottom
            // bars; onRefresh is called when the user pulls down.
            SwipeRefresh(
                state = state,
                onRefresh = onRefresh,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
            ) {
                content()
            }
        } else {
            // Used when canRefresh is false, so there is no pull-to-refresh gesture; content is
            // aligned to the top start.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }

        // Composed in both branches; whether it shows is decided by errorDialogState, and clicking
        // the message calls onHideErrorDialog.
        ErrorDialog(
            state = errorDialogState,
            onMessageClick = onHideErrorDialog
        )
    }
}

@Composable
fun ErrorMessageDialog(
    title: String? = null,
    message: String? = null,
    onDismiss: () -> Unit
) {
    // A null or blank title falls back to the default title, but only a null message falls back,
    // so an empty message is shown as is. OK and dismissing both call onDismiss.
    YesNoDialog(
        title = title?.takeIf { it.isNotBlank() } ?: stringResource(id = R.string.new_version_default_title_4_0_0),
        text = message ?: stringResource(id = R.string.error_message_unspecified_error),
        onYesClick = onDismiss,
        yesButtonText = stringResource(id = R.string.ok),
        onDismiss = onDismiss
    )
}



/** [Preview_section] */
@Preview(
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0x8AFFFFFF,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * A second preview renders the same composable in light mode, next to the night-mode one above.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0x8AFFFFFF,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * The body is empty, so both previews show only the theme's background.
 */
@Composable
private fun ScaffoldBasePreview() = VelrefenTheme {

}
