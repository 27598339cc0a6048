/*
 * Serves as an Orbit intent body that posts a NavigateBackWithQrData side effect carrying the QR
 * string given at construction; the screen state is left untouched.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class QrEnterItemNameScreenViewModelOnEventClosure2(
    private val qrDataString: String,
) : suspend (SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) {
        syntax.postSideEffect(
            sideEffect = QrEnterItemNameScreenSideEffect.NavigateBackWithQrData(
                qrData = qrDataString,
            )
        )
    }
}
