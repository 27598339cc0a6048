/*
 * Declares the start-up operations a ViewModel exposes: keeping a Bundle taken from a
 * notification, instance lookups, old and new registration, status requests, a router availability
 * check and screen navigation. This interface fixes no order of calls.
 */
package ru.velrefen.core.presentation.viewmodel_operations

import android.os.Bundle

interface StartViewModelOperations {
    val notificationBundle: Bundle

    fun getInstance()

    fun getInstanceByBrandName()

    fun setBundleFromNotification(notificationBundle: Bundle)

    fun startOldRegistration()

    fun startNewRegistration()

    fun loadRegistrationSettings()

    fun getStatusOld()

    fun getStatus()

    fun instancesByPhone()

    fun checkAvailableRouter()

    fun nextScreen()

    fun openScreen()
}
