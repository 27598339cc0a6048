/*
 * Holds two prebuilt composable lambdas that render IntercomPagerFragment with fixed sample state,
 * no player and an event handler that ignores every event. lambda_1 renders the empty case.
 * lambda_2 renders a loaded pager with two cards: one camera is still loading and the other has
 * failed, so both status-box states appear together.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import androidx.compose.runtime.Composable

import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBoxState

internal object ComposableSingletons {

    /**
     * Only isEmpty is set here, so intercomCards and any other state fields fall back to their
     * declared defaults.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        IntercomPagerFragment(
            state = IntercomPagerFragmentState(
                isEmpty = true
            ),
            videoSettingsState = VideoSettingsState(),
            player = null,
            onEvent = {}
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        IntercomPagerFragment(
            state = IntercomPagerFragmentState(
                isEmpty = false,
                intercomCards = listOf(
                    IntercomCardState(
                        intercomId = 0,
                        intercomName = "ул. Примерная д. 1 кв. 10",
                        cameraStatusBoxState = CameraStatusBoxState.Loading
                    ),
                    IntercomCardState(
                        intercomId = 1,
                        intercomName = "ул. Примерная д. 1 кв. 20",
                        cameraStatusBoxState = CameraStatusBoxState.Error
                    )
                )
            ),
            videoSettingsState = VideoSettingsState(),
            player = null,
            onEvent = {}
        )
    }

}
