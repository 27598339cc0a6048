/*
 * Screen where the user types a PIN on a keyboard in the layout. A full PIN goes to
 * InputCodeViewModel, and its LiveData outputs decide among four actions: open the main screen,
 * mark the PIN wrong, show an update dialog, or return to the start screen after "forgot code". A
 * navigation bundle passed to open is stored in the companion and later forwarded to the main
 * screen.
 */
package ru.velrefen.app.screens.newregistration.pincode.inputpincode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.app.screens.dashboard.NewVersionAvailableDialog
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.databinding.ActivityInputPinCodeBinding
import ru.velrefen.domain.models_old.CheckVersionResult

@AndroidEntryPoint
class InputPinCodeActivity : Hilt_InputPinCodeActivity() {

    private lateinit var binding: ActivityInputPinCodeBinding
    override val viewModel: InputCodeViewModel by viewModels()

    override fun setContentView() {
        binding = ActivityInputPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.forgotCode.setOnClickListener {
            viewModel.reset()
        }

        // Keys from the keyboard view are fed into pinView through its input connection. The
        // complete-listener fires with the entered PIN, which starts a check.
        binding.keyboard.setInputConnection(binding.pinView.inputConnection)
        binding.pinView.setOnPinCompleteListener {
            viewModel.checkCode(it)
        }
    }

    override fun subscribeToViewModel() {
        // The posted Boolean values are ignored here, so each emission triggers its action.
        viewModel.restart.observe(this) { onRestartActivity() }
        viewModel.startMain.observe(this) { onMainActivity() }
        viewModel.errorPin.observe(this) { showPinError() }
        viewModel.checkVersionResult.observe(this) { showUpdateDialog(it) }
    }

    private fun showUpdateDialog(checkVersionResult: CheckVersionResult) {
        // The view model posts here only when updateRequired is set, so this check repeats that
        // condition.
        if (checkVersionResult.updateRequired) {
            NewVersionAvailableDialog.open(this, checkVersionResult.linkToStore, 1221)
        }
    }

    private fun onRestartActivity() {
        StartActivity.open(this)
        // Finishing removes this screen from the back stack, so Back does not return to the PIN
        // entry.
        finish()
    }

    private fun onMainActivity() {
        // Unlike the restart path, this screen is not finished here. The bundle comes from the
        // companion field, not from this activity's intent.
        MainActivity.openWithoutAnimation(this, notificationBundle)
    }

    private fun showPinError() {
        binding.pinView.showPinError()
    }

    companion object {

        @JvmStatic
        fun open(context: Context, bundle: Bundle?) {
            val intent = Intent(context, InputPinCodeActivity::class.java)

            // The bundle is kept in a static field so the main screen still gets it after this
            // activity is recreated. A null bundle clears any earlier value.
            notificationBundle = bundle
            if (bundle != null) {
                // The bundle also travels as an intent extra, but the code shown here reads only
                // the companion field.
                intent.putExtra("MainActivity.NAVIGATION_BUNDLE_EXTRA", bundle)
            }

            context.startActivity(intent)
        }

        private val TAG = InputPinCodeActivity::class.java.name
        /**
         * This field is shared by all instances and is overwritten by every call to open.
         */
        private var notificationBundle: Bundle? = null
    }
}
