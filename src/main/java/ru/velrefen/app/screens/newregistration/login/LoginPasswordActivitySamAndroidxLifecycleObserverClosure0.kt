/*
 * Wraps a one-argument function as a LiveData Observer that forwards every new value to it;
 * equality and hash code go by the wrapped function, so two wrappers around one function compare
 * equal.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LoginPasswordActivitySamAndroidxLifecycleObserverClosure0(
    private val function: kotlin.Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = this.function(value)
}
