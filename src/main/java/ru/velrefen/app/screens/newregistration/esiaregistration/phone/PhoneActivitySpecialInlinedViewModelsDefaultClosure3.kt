/*
 * Supplies the creation extras for a view model: the result of the given producer when one was
 * passed, otherwise the activity's default creation extras.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.phone

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PhoneActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
