/*
 * Adapts a plain function to a LiveData Observer. Equality and hash code come from the wrapped
 * function, so two adapters around the same function compare equal and hash alike.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RegistrationInfoActivitySamAndroidxLifecycleObserverClosure0(
   private val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
