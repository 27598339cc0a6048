/*
 * Inputs the add-account view sends its controller: field values as they change, then the Next
 * press that submits them.
 */
package ru.velrefen.app.screens.addpersonalaccount

import java.util.Date
import ru.velrefen.app.screens._base.controller.MVC

interface AddPersonalAccountControllerOperations<V : MVC.ViewOperations> : MVC.ControllerOperations<V> {
    fun setAccount(account: String)
    fun setSum(sum: Double)
    fun setReceiptPeriod(date: Date)
    fun nextClicked()
}
