/*
 * Calls the add-account controller makes back: show the chosen month, report a successful add.
 */
package ru.velrefen.app.screens.addpersonalaccount

import java.util.Date
import ru.velrefen.app.screens._base.controller.MVC

interface AddPersonalAccountViewOperations : MVC.ViewOperations {
    fun showReceiptPeriod(receiptPeriod: Date)
    fun successAddedPersonalAccount()
}
