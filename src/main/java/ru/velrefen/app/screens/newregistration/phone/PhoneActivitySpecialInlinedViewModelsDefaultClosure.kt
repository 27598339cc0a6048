/*
 * Returns the given activity's default ViewModelProvider.Factory on each call, so the factory can
 * be fetched lazily when a ViewModel is requested.
 */
package ru.velrefen.app.screens.newregistration.phone

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class PhoneActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory>
{
    
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
