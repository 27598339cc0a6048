/*
 * Returns the activity's ViewModelStore on each call, so the store is looked up from the given
 * activity only when needed.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class RegistrationInfoActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
