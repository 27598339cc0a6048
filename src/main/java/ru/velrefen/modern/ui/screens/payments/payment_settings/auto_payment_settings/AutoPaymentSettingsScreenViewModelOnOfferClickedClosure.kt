/*
 * Emits an OpenUrl side effect for the offer link without touching the state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The title and URL are fixed when the object is built and are passed on unchanged, in that order,
 * to OpenUrl.
 */
internal class AutoPaymentSettingsScreenViewModelOnOfferClickedClosure(
    private val title: String,
    private val offerUrl: String
) : suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) {
        syntax.postSideEffect(AutoPaymentSettingsScreenSideEffect.OpenUrl(title, offerUrl))
    }
}
