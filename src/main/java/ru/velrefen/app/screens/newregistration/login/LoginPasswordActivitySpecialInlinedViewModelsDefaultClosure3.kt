/*
 * Supplies CreationExtras for view model creation: the producer's result when a producer is given
 * and returns non-null, otherwise the activity's default creation extras.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LoginPasswordActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: kotlin.Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : kotlin.Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
