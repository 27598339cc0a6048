/*
 * Sealed, Parcelable set of states for the auto-payment status area, so a screen can save and
 * restore whichever one is current.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AutoPaymentStatusFragmentState : Parcelable {

	@Parcelize
	object Loading : AutoPaymentStatusFragmentState()

	/**
	 * Only this state carries data: the activation flag for auto-payment.
	 */
	@Parcelize
	data class Loaded(val isActivated: Boolean) : AutoPaymentStatusFragmentState()

	@Parcelize
	object Error : AutoPaymentStatusFragmentState()

}
