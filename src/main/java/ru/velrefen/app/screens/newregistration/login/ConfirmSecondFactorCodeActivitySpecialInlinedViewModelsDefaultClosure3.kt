/*
 * Supplies CreationExtras for view model creation as a deferred function that holds an optional
 * producer and the activity to fall back on.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ConfirmSecondFactorCodeActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    // Берёт extras из extrasProducer, иначе — extras активити по умолчанию.
    override fun invoke(): CreationExtras {
        val element = this.extrasProducer
        if (element != null) {
            val extras: CreationExtras? = element.invoke()
            // A producer that is present but returns null also falls through to the activity
            // defaults, just as a missing producer does.
            if (extras != null) {
                return extras
            }
        }
        return this.activity.defaultViewModelCreationExtras
    }
}
