/*
 * Intent body that opens the bottom items selector through ShowBottomItemsSelectorReducer, which
 * also sets the continue button to Gone until HidePeriodSelectorReducer restores it.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewPropertyScreenViewModelShowBottomItemsSelectorClosure :
    suspend (SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) {
        syntax.reduce(ShowBottomItemsSelectorReducer)
    }
}
