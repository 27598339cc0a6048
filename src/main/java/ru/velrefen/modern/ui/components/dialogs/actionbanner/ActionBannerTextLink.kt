/*
 * Shows a yes/no dialog for a visible banner state, where the no button, labelled from a string
 * resource, hands the state's link back to the caller.
 */
package ru.velrefen.modern.ui.components.dialogs.actionbanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog

@Composable
fun ActionBannerTextLink(
    state: ActionBannerTextLinkState,
    onNoButtonClickListener: (link: String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // While hidden, nothing is composed.
    if (state.isVisible) {
        // The no-click lambda is remembered per state and listener, so it captures the current
        // link.
        YesNoDialog(
            title = "",
            text = state.text,
            noButtonText = stringResource(R.string.action_banner_text_link_button),
            onNoClick = remember(state, onNoButtonClickListener) {
                { onNoButtonClickListener(state.link) }
            },
            onDismiss = onDismiss
        )
    }
}
