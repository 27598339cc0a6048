/*
 * Declares three operations a ViewModel exposes for checking the app version and continuing login.
 */
package ru.velrefen.core.presentation.viewmodel_operations

interface CheckVersionViewModelOperations {
    fun init()
    fun startCheckVersion()
    fun continueLogin()
}
