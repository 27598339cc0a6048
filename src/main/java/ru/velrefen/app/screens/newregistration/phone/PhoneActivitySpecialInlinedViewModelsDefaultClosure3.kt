/*
 * Yields CreationExtras for creating a ViewModel. It returns the producer's result when a producer
 * exists and returns non-null, and otherwise falls back to the activity's default creation extras.
 */
package ru.velrefen.app.screens.newregistration.phone

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class PhoneActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras>
{
    
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
