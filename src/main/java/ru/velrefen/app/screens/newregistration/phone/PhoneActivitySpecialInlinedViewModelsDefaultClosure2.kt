/*
 * Returns the given activity's ViewModelStore on each call, so ViewModels fetched through it live
 * as long as that store.
 */
package ru.velrefen.app.screens.newregistration.phone

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class PhoneActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Function0<ViewModelStore>
{
    
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
