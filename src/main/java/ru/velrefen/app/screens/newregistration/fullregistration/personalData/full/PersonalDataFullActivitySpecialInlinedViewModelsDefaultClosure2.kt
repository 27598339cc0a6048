/*
 * Supplies the activity's ViewModelStore, read again on each invoke.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PersonalDataFullActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
