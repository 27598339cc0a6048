/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, reading it from the
 * activity at call time rather than at construction.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class RegistrationInfoActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
