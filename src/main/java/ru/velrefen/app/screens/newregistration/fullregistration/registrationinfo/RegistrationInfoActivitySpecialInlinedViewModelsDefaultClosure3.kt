/*
 * Produces the CreationExtras used to create a view model: the optional producer's result if a
 * producer was given, otherwise the activity's default creation extras, read on each call.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class RegistrationInfoActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
