/*
 * Runs the code-confirmation screen for changing a phone number, built on the shared confirm-code
 * screen it extends. It supplies update-phone header texts, a toolbar title and a controller that
 * requests and checks the code for the new number. It also shows a cancel button. On success it
 * reports RESULT_OK and opens the main activity's phone number screen.
 */
package ru.velrefen.app.screens.login.confirm_code

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RegistrationData

@AndroidEntryPoint
class ConfirmCodeForUpdatePhoneActivity : Hilt_ConfirmCodeForUpdatePhoneActivity() {
    companion object {
        /**
         * Packs registrationData into the intent under a fixed extra key; open starts that same
         * intent.
         */
        fun getIntent(context: Context, registrationData: RegistrationData): Intent =
            Intent(context, ConfirmCodeForUpdatePhoneActivity::class.java)
                .putExtra("ConfirmCodeActivity.EXTRA_REGISTRATION_DATA", registrationData)

        fun open(context: Context, registrationData: RegistrationData) {
            context.startActivity(getIntent(context, registrationData))
        }
    }

    @Inject lateinit var userModel: UserModelOperations

    override fun getHeaderText(confirmType: CodeConfirmationType): Int {
        // The when is exhaustive over the confirmation type, so adding a new type will not compile
        // until it gets a header string here.
        return when (confirmType) {
            CodeConfirmationType.FLASH_CALL -> R.string.update_phone_confirm_code_phone
            CodeConfirmationType.SMS -> R.string.update_phone_confirm_code_sms
        }
    }

    override val toolbarTitle: String get() = getString(R.string.confirm_phone_for_update_phone_toolbar)

    override val screenController: ConfirmCodeControllerOperations<ConfirmCodeViewOperations>
        get() = CoroutineConfirmCodeForUpdatePhoneController(registrationData, userModel, loginModel, configManager)

    override fun bindViews() {
        super.bindViews()

        binding.cancelButton.visibility = View.VISIBLE
        // Hides the keyboard before finishing, so it is not left open over the previous screen.
        binding.cancelButton.setOnClickListener {
            hideKeyboard()
            finish()
        }
    }

    override fun closeWithSuccess() {
        setResult(Activity.RESULT_OK)
        startActivity(MainActivity.getPhoneNumberScreenIntent(this))
    }
}
