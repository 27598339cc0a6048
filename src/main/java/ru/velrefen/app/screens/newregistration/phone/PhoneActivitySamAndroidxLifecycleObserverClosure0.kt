/*
 * Adapts a one-argument function to a LiveData Observer. onChanged forwards each value to the
 * function. Equality and hash code follow the wrapped function, so two adapters over the same
 * function compare equal.
 */
package ru.velrefen.app.screens.newregistration.phone

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PhoneActivitySamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit?>) : Observer<Any?>, FunctionAdapter
{
    
    override fun equals(other : Any?): Boolean
    {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
    
    override fun getFunctionDelegate(): Function<*> = function
    
    override fun hashCode(): Int = functionDelegate.hashCode()
    
    override fun onChanged(value: Any?): Unit { function.invoke(value) }
}
