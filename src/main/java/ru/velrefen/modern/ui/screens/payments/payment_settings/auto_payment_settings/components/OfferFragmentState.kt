package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import androidx.compose.ui.text.AnnotatedString

sealed class OfferFragmentState : Parcelable {

	@Parcelize
	object Loading : OfferFragmentState()

	// AnnotatedString is not Parcelable, so it is written as a raw value
	@Parcelize
	data class Loaded(val text: @RawValue AnnotatedString) : OfferFragmentState()

	/**
	 * Gone means the offer is not shown at all, unlike Loading, which shows a placeholder.
	 */
	@Parcelize
	object Gone : OfferFragmentState()

}
