/*
 * Serves as an Orbit intent body that applies one state reduction, passing the separate
 * QrEnterItemNameScreenViewModelIsItemNameValidClosure2x1 object to reduce as its reducer.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class QrEnterItemNameScreenViewModelIsItemNameValidClosure2 :
    suspend (SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) {
        // reduce replaces the screen state with whatever the reducer returns; this intent posts no
        // side effect.
        syntax.reduce(QrEnterItemNameScreenViewModelIsItemNameValidClosure2x1)
    }
}
