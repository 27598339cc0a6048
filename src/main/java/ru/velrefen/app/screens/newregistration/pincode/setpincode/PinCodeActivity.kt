/*
 * Runs one step of PIN setup: open() starts it with a registration progress and a source, it shows
 * that progress in a bar and titles the toolbar by source. Digits typed on the on-screen keyboard
 * go into the pin view, and each full PIN goes to PinCodeViewModel.setCode. The screen then reacts
 * to the view model's three signals: ask for the PIN again, a mismatching repeat, and open the
 * main screen.
 */
package ru.velrefen.app.screens.newregistration.pincode.setpincode

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseActivity
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.databinding.ActivityPinCodeBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.utils.up

@AndroidEntryPoint
class PinCodeActivity : Hilt_PinCodeActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context, progress: RegistrationProgress, source: PinCodeSource) {
            val intent = Intent(context, PinCodeActivity::class.java)
            intent.putExtra(PROGRESS, progress)
            intent.putExtra(SOURCE, source)
            context.startActivity(intent)
        }

        private const val PROGRESS = "PROGRESS"
        private const val SOURCE = "SOURCE"
    }

    override val viewModel: PinCodeViewModel by viewModels()
    /**
     * Set in setContentView, so that method must run before initView and the observers use it.
     */
    private lateinit var binding: ActivityPinCodeBinding

    private val progressRegistration: RegistrationProgress? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and up the typed getter is used; below it the untyped one with a safe
            // cast, so an extra of another type reads as null.
            intent.getParcelableExtra(PROGRESS, RegistrationProgress::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
        }
    }

    // Falls back to LOGIN when no source was passed
    private val source by lazy {
        val extra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(SOURCE, PinCodeSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(SOURCE) as? PinCodeSource
        }
        // An enum's toString is its name, so REGISTRATION passed in reads back as
        // PinCodeSource.REGISTRATION.
        PinCodeSource.valueOf(extra?.toString() ?: "LOGIN")
    }

    override fun setContentView() {
        binding = ActivityPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // Throws if the activity was started without PROGRESS.
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.keyboard.setInputConnection(binding.pinView.inputConnection)
        binding.pinView.setOnPinCompleteListener {
            // The view model decides whether this PIN is the first entry or the repeat.
            viewModel.setCode(it!!)
        }

        when(source) {
            PinCodeSource.LOGIN -> {
                binding.toolbarTitle.text = getString(R.string.login)
            }
            PinCodeSource.REGISTRATION -> {
                binding.toolbarTitle.text = getString(R.string.registration)
            }
        }
    }

    override fun subscribeToViewModel() {
        viewModel.repeatInputCode.observe(this) {
            repeatInputCode()
        }
        viewModel.errorRepeatCode.observe(this) {
            showRepeatCodeError()
        }
        viewModel.showMain.observe(this) {
            onMainActivity()
        }
    }

    private fun repeatInputCode() {
        // Calls up() on the progress, then shows its current value, or 0 when there is none.
        progressRegistration?.up()
        binding.progressRegistration.progress = progressRegistration?.current ?: 0
        binding.title.text = getString(R.string.repeat_pin_code)
        // Empties the field so the repeat is typed from scratch.
        binding.pinView.hiddenEditText.setText("")
        binding.hint.isVisible = false
    }

    private fun showRepeatCodeError() {
        binding.pinView.showPinError()
        binding.keyboard.setInputConnection(binding.pinView.inputConnection)
    }

    private fun onMainActivity() {
        MainActivity.open(this)
    }
}
