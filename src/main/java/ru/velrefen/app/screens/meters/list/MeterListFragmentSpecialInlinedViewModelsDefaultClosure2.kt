/*
 * Defers to the wrapped owner producer and calls it again on each invocation instead of caching
 * its result.
 */
package ru.velrefen.app.screens.meters.list

import androidx.lifecycle.ViewModelStoreOwner

class MeterListFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
