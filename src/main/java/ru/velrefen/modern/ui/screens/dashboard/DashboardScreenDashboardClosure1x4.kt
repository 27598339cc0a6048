/*
 * Places the smart-house buttons as a full-width, side-padded lazy-list item. It gives them the
 * intercom services part of the dashboard state and maps the type of a clicked button to a
 * dashboard event.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.features.intercom.presentation.screens.components.SmartHouseButtonType
import ru.velrefen.modern.features.intercom.presentation.screens.components.SmartHouseButtonsFragment

internal class DashboardScreenDashboardClosure1x4(
    private val state: DashboardState,
    private val onEvent: (DashboardScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        columnScope: LazyItemScope
    ) {
        // Only INTERCOM and CAMERAS produce an event. Every other button type falls into the else
        // branch and is dropped, so a new SmartHouseButtonType value does nothing here until a
        // branch is written for it.
        SmartHouseButtonsFragment(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            intercomServicesState = state.intercomServicesState,
            onButtonClicked = { buttonType ->
                when (buttonType) {
                    SmartHouseButtonType.INTERCOM -> {
                        onEvent.invoke(DashboardScreenEvent.OnToIntercomsClicked)
                    }

                    SmartHouseButtonType.CAMERAS -> {
                        onEvent.invoke(DashboardScreenEvent.OnToCamerasClicked)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        )
    }
}
