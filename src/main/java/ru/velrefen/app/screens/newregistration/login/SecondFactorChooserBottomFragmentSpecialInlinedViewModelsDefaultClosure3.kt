/*
 * Supplies the view model store of a lazily resolved owner, so that owner is only resolved when a
 * view model first asks for it.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SecondFactorChooserBottomFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
