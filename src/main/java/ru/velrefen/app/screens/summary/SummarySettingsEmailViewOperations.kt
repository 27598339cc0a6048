/*
 * Lists the calls SummarySettingsEmailController makes on its view to set up the form, show field
 * errors and dialogs, and close.
 */
package ru.velrefen.app.screens.summary

import ru.velrefen.app.screens._base.controller.MVC

interface SummarySettingsEmailViewOperations : MVC.ViewOperations {
    fun setInitialState(email: String?)

    fun hideEmailFieldError()

    fun showEmailFieldErrorEmpty()

    fun showEmailFieldErrorNotValid()

    fun fillEmail(email: String)

    fun closeScreen()

    fun showInfoDialog()
}
