/*
 * Reducer function object that returns a copy of the given state with isDeleteProfileDialogVisible
 * set to false.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ProfileViewModelHideDeleteProfileDialogClosure1x1 :
    (SimpleContext<ProfileState>) -> ProfileState {
    override fun invoke(reduce: SimpleContext<ProfileState>): ProfileState {
        return reduce.state.copy(
            isDeleteProfileDialogVisible = false
        )
    }
}
