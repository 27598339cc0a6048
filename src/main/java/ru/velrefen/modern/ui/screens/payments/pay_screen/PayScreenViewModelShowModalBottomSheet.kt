/*
 * Sets the pay screen's bottom sheet to shown through an Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<PayScreenState, PayScreenSideEffect>.showModalBottomSheet() = reduce {
    // Only isShown changes; other sheet fields carry over.
    state.copy(
        modalBottomSheetState = state.modalBottomSheetState.copy(
            isShown = true
        )
    )
}
