/*
 * Lets a plain Kotlin function be registered as a LiveData Observer, with each value passed to
 * onChanged forwarded unchanged to that function.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// SAM-адаптер: оборачивает функцию Kotlin в Observer, сравнение идёт по самой функции.
internal class ConfirmSecondFactorCodeActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal whenever both are Observer FunctionAdapters with equal delegates,
     * whichever wrapper object holds them.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the delegate, so adapters that compare equal also share a hash code.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
