/*
 * Runs the screen where the user types the confirmation code for the phone carried in the
 * RegistrationData intent extra. onCreate inflates and wires the views, then takes a controller:
 * the one StateSaver kept under TAG if there is one, otherwise a new one from screenController. It
 * then attaches itself through onTakeView. The controller calls back through the
 * ConfirmCodeViewOperations methods to update the header, the pin field, errors and the final
 * navigation. onDestroy puts the controller back into StateSaver before dropping its references,
 * so a recreated activity reuses the same controller. Subclasses swap the controller, the header
 * strings and the toolbar title.
 */
package ru.velrefen.app.screens.login.confirm_code

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.ui.StateSaver
import ru.velrefen.app.screens._base.ui.dialog.YesNoDialog
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityConfirmCodeBinding
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@AndroidEntryPoint
open class ConfirmCodeActivity : Hilt_ConfirmCodeActivity(), ConfirmCodeViewOperations, YesNoDialog.DialogOkListener {

    /**
     * Null before onCreate assigns it and again after onDestroy clears it.
     */
    private var controller: ConfirmCodeControllerOperations<ConfirmCodeViewOperations>? = null

    private lateinit var stateSaver: StateSaver<ConfirmCodeControllerOperations<ConfirmCodeViewOperations>>
    @Inject
    lateinit var loginModel: LoginModelOperations
    @Inject
    lateinit var configManager: ConfigurationManager
    private var _binding: ActivityConfirmCodeBinding? = null
    /**
     * Valid only between getLayoutView and onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    val binding: ActivityConfirmCodeBinding
        get() = _binding!!

    /**
     * Read from the intent on every access. Throws IllegalArgumentException when the extra is
     * absent, so the screen must be started through open or openScreen.
     */
    protected val registrationData: RegistrationData
        protected get() {
            val registrationData =
                intent.getParcelableExtra<RegistrationData>(EXTRA_REGISTRATION_DATA)
            if (registrationData != null)
                return registrationData
            throw IllegalArgumentException("ConfirmCodeActivity.EXTRA_REGISTRATION_DATA not found")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs the binding already inflated through getLayoutView, or the binding getter throws.
        bindViews()

        setToolbarTitle(toolbarTitle)
        stateSaver = StateSaver(supportFragmentManager)
        // A fresh instance first looks for a controller stored by an earlier instance's onDestroy
        // and builds a new one only if none is found. The boolean tells the controller whether the
        // activity is being restored.
        if (controller == null)
            controller = stateSaver[TAG]
        if (controller == null)
            controller = screenController
        controller!!.onTakeView(this, savedInstanceState != null)
    }

    /**
     * Builds a new controller on every read, so onCreate reads it only when StateSaver has
     * nothing.
     */
    protected open val screenController: ConfirmCodeControllerOperations<ConfirmCodeViewOperations>
        get() = CoroutineConfirmCodeController(
            registrationData,
            loginModel,
            configManager
        )

    override fun getLayoutView(): View {
        _binding = ActivityConfirmCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    protected open fun bindViews() {

        // Starts with the SMS text; the controller replaces it through changeConfirmTypeText once
        // the settings decide the type.
        binding.header.setText(getHeaderText(CodeConfirmationType.SMS))
        // The finished pin goes to the controller, which logs in once the cached code has 4
        // characters.
        binding.pinPassword.setOnPinCompleteListener { password ->
            controller?.setPassword(password)
        }
        binding.repeatButton.setOnClickListener { controller!!.getConfirmationCodeAgain() }
        focusToPassword()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Stored before the field is nulled, so the next instance can pick up the same controller.
        stateSaver.put(TAG, controller)
        controller = null
        _binding = null
    }

    override fun showPassword(password: String) {

        binding.pinPassword.setText(password)
        focusToPassword()
    }

    override fun closeWithSuccess() {
        MainActivity.open(this)
    }

    /**
     * errorCode fills the try_again format string. Request code 1210 routes a yes answer back to
     * onOkClicked.
     */
    override fun showResentCodeQuestion(errorCode: String) {
        val yesNoMessage = String.format(
            Locale.US,
            VelrefenSdkConfigManager.applicationContext.getString(R.string.try_again),
            errorCode
        )
        showYesNoDialog(
            yesNoMessage,
            VelrefenSdkConfigManager.applicationContext.getString(R.string.yes),
            VelrefenSdkConfigManager.applicationContext.getString(R.string.no),
            1210
        )
    }

    override fun showCodeIncorrect() {
        App.showToast(VelrefenSdkConfigManager.applicationContext.getString(R.string.wrong_code))
        binding.pinPassword.showError()
        // A wrong code gives a toast, the pin error state and a 500 ms vibration.
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(500)
    }

    /**
     * Only 1210, the resend question, is handled; any other request code is ignored.
     */
    override fun onOkClicked(requestCode: Int) {
        //noinspection SwitchIntDef
        when (requestCode) {
            1210 -> controller?.getConfirmationCodeAgain()
        }
    }

    protected open val toolbarTitle: String
        protected get() = getString(R.string.login)

    /**
     * Maps the confirmation type to a string resource. The when covers both enum values, so a new
     * type needs a branch here and in every override.
     */
    protected open fun getHeaderText(confirmType: CodeConfirmationType): Int {
        return when (confirmType) {
            CodeConfirmationType.FLASH_CALL -> R.string.password_auth_confirm_code_phone
            CodeConfirmationType.SMS -> R.string.password_auth_confirm_code_sms
        }
    }

    override fun changeConfirmTypeText(confirmType: CodeConfirmationType) {
        binding.header.text = resources.getString(getHeaderText(confirmType))
        binding.header.visibility = View.VISIBLE
    }

    private fun focusToPassword() {
        binding.pinPassword.requestFocus()
    }

    override fun showBackButton(): Boolean {
        return true
    }

    companion object {
        const val EXTRA_REGISTRATION_DATA = "ConfirmCodeActivity.EXTRA_REGISTRATION_DATA"

        /**
         * Built from ConfirmCodeActivity, so subclasses store their controller under the same key.
         */
        private val TAG = ConfirmCodeActivity::class.java.name

        @JvmStatic
        fun open(context: Context, registrationData: RegistrationData) {
            val intent = Intent(context, ConfirmCodeActivity::class.java)
            intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData)
            context.startActivity(intent)
        }
    }
}
