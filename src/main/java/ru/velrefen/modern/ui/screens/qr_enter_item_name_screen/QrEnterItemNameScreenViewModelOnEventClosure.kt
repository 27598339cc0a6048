/*
 * Serves as an Orbit intent body that posts the BackPressed side effect for the screen's collector
 * to handle, leaving QrEnterItemNameScreenState unchanged.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class QrEnterItemNameScreenViewModelOnEventClosure :
    suspend (SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) {
        syntax.postSideEffect(
            sideEffect = QrEnterItemNameScreenSideEffect.BackPressed
        )
    }
}
