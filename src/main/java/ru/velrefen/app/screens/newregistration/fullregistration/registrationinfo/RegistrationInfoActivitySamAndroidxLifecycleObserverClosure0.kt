/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value straight to
 * that function.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RegistrationInfoActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean = when {
        // Equal only to another FunctionAdapter observer whose wrapped function is equal; hashCode
        // uses the same function, so the two stay consistent.
        other is Observer<*> && other is FunctionAdapter -> functionDelegate == other.functionDelegate
        else -> false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
