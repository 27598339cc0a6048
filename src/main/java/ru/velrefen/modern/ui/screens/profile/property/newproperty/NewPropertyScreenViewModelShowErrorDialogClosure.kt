/*
 * Intent body that shows the error dialog by passing its captured error model, which may be null,
 * to ShowErrorDialogReducer; the reducer decides how a missing model is shown.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

internal class NewPropertyScreenViewModelShowErrorDialogClosure(private val errorModel: ErrorModelNew?) :
    suspend (SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) {
        syntax.reduce(ShowErrorDialogReducer(errorModel))
    }
}
