/*
 * Reports an operation's outcome as a T result or an R error.
 */
package ru.velrefen._legacy.utils

interface OperationListener<T, R> {
    
    fun onSuccessOperation(result: T)
    
    fun onErrorOperation(error: R)
}
