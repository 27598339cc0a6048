/*
 * Provides a reusable Orbit reducer that copies the screen state with isItemNameError set to true
 * and leaves every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Marks the entered item name as invalid
internal object QrEnterItemNameScreenViewModelIsItemNameValidClosure2x1 :
	(SimpleContext<QrEnterItemNameScreenState>) -> QrEnterItemNameScreenState {

	override fun invoke(reduceContext: SimpleContext<QrEnterItemNameScreenState>): QrEnterItemNameScreenState =
		reduceContext.state.copy(
			isItemNameError = true
		)
}
