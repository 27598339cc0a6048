/*
 * A parameterless click handler that sends the rotate-video event. The event carries no page index
 * or intercom id.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent

internal class IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x5x1(
    private val onEvent: (IntercomsScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(IntercomsScreenEvent.OnRotateVideoClicked)
    }

}
