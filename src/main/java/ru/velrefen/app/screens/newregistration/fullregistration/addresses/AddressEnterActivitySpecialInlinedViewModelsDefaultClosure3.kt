/*
 * Produces creation extras for view model creation. The producer's result is used when a producer
 * was given and it returns non-null; otherwise the activity's default extras are used.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AddressEnterActivitySpecialInlinedViewModelsDefaultClosure3(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val activity: ComponentActivity
) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
                return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
}
