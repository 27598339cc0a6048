/*
 * A no-argument function that calls the captured owner producer on each invocation and returns its
 * ViewModelStoreOwner, with no caching of its own.
 */
package ru.velrefen.app.screens.meters.input

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MeterInputFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
