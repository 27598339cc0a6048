/*
 * Turns a tap on the rendered offer text into a callback. The stored layout result maps the tap
 * offset to a character position, and the string annotation at that position supplies the item
 * passed to onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

// Passes the item of the first string annotation under the tapped position to onEvent.
internal class PaymentOfferPaymentOfferTextLoadedClosure1x1x1(
    private val layoutResultDelegate: MutableState<TextLayoutResult?>,
    private val paymentOfferString: AnnotatedString,
    private val onEvent: (String) -> Unit
) : ((Offset) -> Unit) {
    override fun invoke(tapOffset: Offset) {
        // A tap that arrives before any layout is stored finds null here and is ignored.
        layoutResultDelegate.value?.let { layoutResult ->
            val position = layoutResult.getOffsetForPosition(tapOffset)
            // Only the first annotation covering that position is used, and if none covers it
            // nothing is sent.
            paymentOfferString.getStringAnnotations(position, position).firstOrNull()?.let { stringAnnotation ->
                onEvent.invoke(stringAnnotation.item)
            }
        }
    }

}
