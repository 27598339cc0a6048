/*
 * Reducer that marks the modal bottom sheet as not shown and keeps the rest of the state. As a
 * stateless singleton object, one instance serves every call.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

@Suppress("SpellCheckingInspection")
internal object PayScreenViewModelHideModalBottomSheetClosure1x1 : (SimpleContext<PayScreenState>) -> PayScreenState {
    override fun invoke(context: SimpleContext<PayScreenState>): PayScreenState {
        return context.state.copy(
            modalBottomSheetState = context.state.modalBottomSheetState.copy(
                isShown = false
            )
        )
    }
}
