/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding every value to it.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PersonalDataFullActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash go by the wrapped function, so two wrappers of the same function
        // compare equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
