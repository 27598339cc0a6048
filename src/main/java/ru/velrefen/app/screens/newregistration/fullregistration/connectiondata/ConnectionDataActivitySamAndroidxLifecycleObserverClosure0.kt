/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each changed value to it; equality
 * and hash code follow the wrapped function, so two wrappers of one function compare equal.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ConnectionDataActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function(value)
}
