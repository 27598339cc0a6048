/*
 * Holds a composable function object that ignores its AnimatedVisibilityScope argument and draws
 * the padded debtor warning card, reporting the close click through onEvent.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.cards.WarningMessage
import ru.velrefen.modern.ui.components.cards.WarningMessageType
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState

// Debtor warning shown inside an animated visibility block on the dashboard
internal class DashboardScreenDashboardClosure1x1x1(
    private val onEvent: (DashboardScreenEvent) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The state is always Visible with the debtor type. Closing only emits
        // OnWarningMessageCloseClicked, so whether the card goes away depends on how that event
        // changes state.
        WarningMessage(
            modifier = Modifier.padding(horizontal = 16.dp),
            warningMessageState = WarningMessageState.Visible(WarningMessageType.IS_USER_DEBTOR),
            onCloseClick = { onEvent(DashboardScreenEvent.OnWarningMessageCloseClicked) }
        )
    }
}
