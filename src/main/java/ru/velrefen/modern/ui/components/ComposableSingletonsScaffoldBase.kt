/*
 * Holds fixed composable lambdas, most of them empty, for a preview of ScaffoldBase. lambda7
 * builds the scaffold with lambda5 as its top bar, lambda6 as its content and an error dialog
 * state that starts visible, so the dialog shows without any event. Because these are vals on an
 * object, each lambda is created once and then reused.
 */
package ru.velrefen.modern.ui.components

import androidx.compose.runtime.Composable
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

object ComposableSingletonsScaffoldBase {
    internal val lambda1: @Composable () -> Unit = {}

    internal val lambda2: @Composable () -> Unit = {}
    internal val lambda3: @Composable () -> Unit = {}
    internal val lambda4: @Composable () -> Unit = {}

    // Top bar used by the scaffold preview
    internal val lambda5: @Composable () -> Unit = {
        AppTopBar(
            title = "Scaffold base",
            type = AppTopBarType.REGULAR_BAR,
            onNavigationClick = {}
        )
    }

    /**
     * The empty body leaves the preview showing only the top bar and the error dialog over a blank
     * content area.
     */
    internal val lambda6: @Composable () -> Unit = {}

    // Scaffold preview with a visible error dialog
    internal val lambda7: @Composable () -> Unit = {
        ScaffoldBase(
            topBar = lambda5,
            errorDialogState = ErrorDialogState.Visible(),
            onHideErrorDialog = {},
            content = lambda6
        )
    }
}
