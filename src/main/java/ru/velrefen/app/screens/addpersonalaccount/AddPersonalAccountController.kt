/*
 * Builds one AccountData from the account number, the sum and the receipt date, then sends it
 * through loginModel on Next, showing the loading dialog and the result on the view. onTakeView
 * must run before any setter, because it creates the AccountData.
 */
package ru.velrefen.app.screens.addpersonalaccount

import java.util.Date
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.helpers.DatesHelper

class AddPersonalAccountController<V : AddPersonalAccountViewOperations>(
    loginModel: LoginModelOperations,
) : BaseController<V>(loginModel), AddPersonalAccountControllerOperations<V> {

    private lateinit var accountData: AccountData


    override fun onTakeView(view: V, fromSaveInstanceState: Boolean) {
        super.onTakeView(view, fromSaveInstanceState)

        // A fresh AccountData is made on every attach, including after recreation.
        accountData = AccountData(null, null, null)
    }

    override fun setAccount(account: String) {
        accountData.setAccountNumber(account)
    }

    /**
     * Example: 3.456 gives 345.6, stored as 346.
     */
    override fun setSum(sum: Double) {
        // Stored in hundredths, rounded to the nearest hundredth.
        val res = Math.round(sum * 100)
        accountData.setUtilitiesBalance(res)
    }

    override fun setReceiptPeriod(date: Date) {
        // The request-format date is stored, while the view gets the original Date to display.
        accountData.date = DatesHelper.getDateForRequestDetail(date)
        view?.showReceiptPeriod(date)
    }

    override fun nextClicked() {
        view?.showLoadingDialog()

        // Success notifies the view and then hides the dialog; failure hides it and shows the
        // error's title and message.
        loginModel.addPersonalAccount(accountData,
            {
                view?.successAddedPersonalAccount()
                view?.hideLoadingDialog()
            },
            { emn ->
                view?.hideLoadingDialog()
                view?.showIconMessage(emn.title, emn.errorMessage)
            }
        )
    }

}
