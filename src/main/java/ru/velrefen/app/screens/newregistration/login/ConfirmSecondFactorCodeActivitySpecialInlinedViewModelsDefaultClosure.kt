/*
 * Supplies the activity's default ViewModelProvider.Factory as a deferred function, read only when
 * the view model is first requested.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ConfirmSecondFactorCodeActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
