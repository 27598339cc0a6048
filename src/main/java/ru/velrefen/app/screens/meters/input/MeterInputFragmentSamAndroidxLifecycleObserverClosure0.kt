/*
 * Wraps a one-argument function as a lifecycle Observer, so each value passed to onChanged goes
 * straight to that function and its result is discarded.
 */
package ru.velrefen.app.screens.meters.input

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class MeterInputFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Equal only to another Observer that also exposes an equal delegate function, which keeps
     * equality consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function.invoke(value)
}
