/*
 * Declares three parameterless operations, with no results, for a version-check view model.
 */
package ru.velrefen.modern.domain

interface CheckVersionViewModelOperations {

    fun init()

    fun continueLogin()

    fun startCheckVersion()

}
