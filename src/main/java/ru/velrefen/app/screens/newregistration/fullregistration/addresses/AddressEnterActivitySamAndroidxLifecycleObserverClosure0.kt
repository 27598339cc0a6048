/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes each changed value
 * straight to it. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function compare equal.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AddressEnterActivitySamAndroidxLifecycleObserverClosure0(
        private val function: Function1<Any?, Unit>
) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(it: Any?) {
                function(it)
        }
        
        override fun equals(other: Any?): Boolean {
                // Only another Observer that is also a FunctionAdapter can match. Anything else,
                // including null, is unequal.
                return if (other is Observer<*> && other is FunctionAdapter) {
                        getFunctionDelegate() == other.getFunctionDelegate()
                }
                else {
                        false
                }
        }
        
        override fun hashCode(): Int {
                return getFunctionDelegate().hashCode()
        }
        
        override fun getFunctionDelegate(): Function<*> {
                return function
        }
}
