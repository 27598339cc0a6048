/*
 * Registration variant of the confirm-code screen. All lifecycle, view and dialog logic comes from
 * ConfirmCodeActivity; this class only supplies the registration controller, the registration
 * header strings and the registration toolbar title.
 */
package ru.velrefen.app.screens.login.confirm_code

import android.content.Context
import android.content.Intent

import kotlin.jvm.JvmStatic

import ru.velrefen.R
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RegistrationData

class ConfirmCodeRegistrationActivity : ConfirmCodeActivity() {
    /**
     * Read by the inherited onCreate only when StateSaver holds no controller.
     */
    override val screenController: ConfirmCodeControllerOperations<ConfirmCodeViewOperations>
        protected get() = CoroutineConfirmCodeRegistrationController(
            registrationData,
            loginModel,
            configManager
        )

    override fun getHeaderText(confirmType: CodeConfirmationType): Int {
        return when (confirmType) {
            CodeConfirmationType.FLASH_CALL -> R.string.old_registration_confirm_code_phone
            CodeConfirmationType.SMS -> R.string.old_registration_confirm_code_sms
        }
    }

    override val toolbarTitle: String
        protected get() = getString(R.string.registration)

    companion object {
        @JvmStatic
        fun openScreen(context: Context, registrationData: RegistrationData) {
            val intent = Intent(context, ConfirmCodeRegistrationActivity::class.java)
            // Uses the base class's key so the inherited registrationData getter finds the data.
            intent.putExtra(ConfirmCodeActivity.EXTRA_REGISTRATION_DATA, registrationData)
            context.startActivity(intent)
        }
    }
}
