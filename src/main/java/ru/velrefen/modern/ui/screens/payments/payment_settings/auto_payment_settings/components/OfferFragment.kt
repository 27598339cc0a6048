/*
 * Renders the offer line from an OfferFragmentState: nothing when Gone, a loading line placeholder
 * while Loading, and centered caption text when Loaded. The caller owns both the state and the
 * click handler, and the public function only dispatches to the two private composables.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun OfferFragment(
	state: OfferFragmentState,
	onOfferClick: () -> Unit
) {
	when (state) {
		is OfferFragmentState.Gone -> {}
		is OfferFragmentState.Loaded -> OfferFragmentLoaded(state.text, onOfferClick)
		is OfferFragmentState.Loading -> OfferFragmentLoading()
	}
}

@Composable
private fun OfferFragmentLoaded(text: AnnotatedString, onOfferClick: () -> Unit) {
	// The full-width clickable modifier makes the whole row the tap target, not just the text
	// glyphs.
	Text(
		modifier = Modifier
			.fillMaxWidth()
			.clickable { onOfferClick() },
		text = text,
		style = velrefenTypography.caption,
		color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
		textAlign = TextAlign.Center
	)
}

@Composable
private fun OfferFragmentLoading() {
	// The caption line height's raw number is reused as dp, so the placeholder roughly matches the
	// height of the loaded text.
	TextLineLoading(
		modifier = Modifier
			.fillMaxWidth(),
		height = velrefenTypography.caption.lineHeight.value.dp
	)
}
