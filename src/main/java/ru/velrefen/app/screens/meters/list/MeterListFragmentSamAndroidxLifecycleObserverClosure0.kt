/*
 * Adapts a plain Kotlin function into a LiveData Observer and hands every value it receives to
 * that function.
 */
package ru.velrefen.app.screens.meters.list

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class MeterListFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around one function count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> =
        function
}
