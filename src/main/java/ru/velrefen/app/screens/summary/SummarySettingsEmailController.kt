/*
 * Holds the state of the receipt delivery form, post or an email address, for one personal account
 * and saves it. The fragment pushes radio and text changes into receiveByMail and newEmail.
 * onTakeView fills the form first from the account and then from the user profile. onSaveClicked
 * validates the form and calls the profile model, whose success callback tells the view to close.
 */
package ru.velrefen.app.screens.summary

import android.util.Patterns

import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.data.models.PersonalProfileModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.PersonalProfileModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.PersonalAccount

class SummarySettingsEmailController<V : SummarySettingsEmailViewOperations?>(
        private val personalAccount: PersonalAccount,
        private val userModel: UserModelOperations,
        loginModel: LoginModelOperations)
    : BaseController<V>(loginModel) {
    private val model: PersonalProfileModelOperations = PersonalProfileModel()
    /**
     * This is true when the account's flag is null or true, so an account with no stored choice
     * starts with delivery by post.
     */
    var receiveByMail: Boolean = personalAccount.receiveReceiptByMail== null || personalAccount.receiveReceiptByMail == true

    /**
     * Every assignment stores the value and updates the field error, whether it comes from the
     * text watcher or from loadUserInfo. A blank value such as "  " shows the empty error, and
     * anything else clears the error even when the address is not valid.
     */
    var newEmail: String = ""
        set(newEmail) {
            if (newEmail.isBlank()) {
                view?.showEmailFieldErrorEmpty()
            } else {
                view?.hideEmailFieldError()
            }

            field = newEmail
        }

    override fun onTakeView(view: V, fromSaveInstanceState: Boolean) {
        super.onTakeView(view, fromSaveInstanceState)
        loadUserInfo()
        // A pending unconfirmed email takes precedence over the confirmed one; when both are null,
        // the view selects delivery by post.
        this.view?.setInitialState(if (personalAccount.newNotConfirmedReceiptsEmail != null) {
            personalAccount.newNotConfirmedReceiptsEmail
        } else {
            personalAccount.receiptsEmail
        })
    }

    private fun loadUserInfo() {
        userModel.getUserInfo({ authSessionInfo ->

            if (authSessionInfo.user != null) {
                var currentEmail = ""
                // A receipts email on the account wins, as in the initial state; otherwise the last
                // email flagged basic wins; with neither, the field gets an empty string and the
                // empty error.
                authSessionInfo.user.emails?.forEach{ userEmail ->
                    if (userEmail.basic) currentEmail = userEmail.email
                }
                // This overrides the basic email found above whenever the account has any receipts
                // email.
                currentEmail = personalAccount.newNotConfirmedReceiptsEmail
                        ?: personalAccount.receiptsEmail ?: currentEmail
                if (isViewAttached) {
                    view?.fillEmail(currentEmail)
                }

                newEmail = currentEmail
            }
        }) { error ->
            handleError(error)
        }
    }

    /**
     * Delivery by post saves without checking the email. Otherwise the email must match
     * Patterns.EMAIL_ADDRESS, and a failed check picks the empty or not-valid error; for example
     * "abc" gets the not-valid error.
     */
    fun onSaveClicked() {
        if (receiveByMail) {
            setReceiveTypeForReceipts()
        } else {
            if (isEmailValid) {
                setReceiveTypeForReceipts()
            } else {
                if (newEmail.isBlank()) {
                    view?.showEmailFieldErrorEmpty()
                } else {
                    view?.showEmailFieldErrorNotValid()
                }
            }
        }
    }

    private fun setReceiveTypeForReceipts() {
        view?.showLoadingDialog()
        // The email is sent only for email delivery and is null otherwise. If the response still
        // carries an unconfirmed email, a dialog is shown before the screen closes.
        model.setReceiveTypeForReceipts(personalAccount.id, receiveByMail, if (receiveByMail) null else newEmail
        , {
            view?.hideLoadingDialog()
            if (it.newNotConfirmedReceiptsEmail != null) {
                view?.showInfoDialog()
            }
            view?.closeScreen()
        }) { handleError(it) }
    }

    private val isEmailValid: Boolean
        get() = Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()
}
