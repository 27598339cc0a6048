/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, reading it
 * only when invoked.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LoginPasswordActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : kotlin.Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
