/*
 * Supplies the CreationExtras used to create a view model.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PersonalDataFullActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's default extras are used only when no producer was given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
