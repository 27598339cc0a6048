/*
 * Shows a registration step where the user picks one address from a list and types an apartment
 * number. Three intent extras (registration data, auth settings and progress) are read lazily and
 * handed to the view model in initView. The view model then drives the screen through three
 * LiveData streams: the address list, a flat-required warning, and the registration data that
 * opens the personal data screen. Continue, skip and the warning dialog's "no" button each pass
 * the current apartment text to the view model. The companion's open method builds the intent
 * under the same keys the lazy properties read.
 */
package ru.velrefen.app.screens.newregistration.address

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.PersonalDataActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityAddressSelectingBinding
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.utils.up

@AndroidEntryPoint
class SelectingAddressActivity : Hilt_SelectingAddressActivity(), YesNoExtendedDialog.ActionListener {

    private lateinit var binding: ActivityAddressSelectingBinding

    override val viewModel: SelectingAddressViewModel by viewModels()

    /**
     * May be null if the extra is missing or of another type, and it is passed to the view model
     * as it is.
     */
    private val registrationData by lazy {
        // On API 33 and above the typed overload is used; older versions use the deprecated call
        // and a safe cast, which yields null on a type mismatch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(REGISTRATION_DATA, RegistrationData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(REGISTRATION_DATA) as? RegistrationData
        }
    }

    /**
     * The trailing !! makes the first access, in initView, throw if the settings extra is absent.
     */
    private val authSettings by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                REGISTRATION_SETTINGS_DATA,
                AuthSettings::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(REGISTRATION_SETTINGS_DATA) as? AuthSettings
        }!!
    }

    private val progressRegistration by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                PROGRESS, RegistrationProgress::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
        }
    }

    override fun setContentView() {
        binding = ActivityAddressSelectingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        viewModel.setRegistrationData(registrationData, authSettings)

        // Progress must be present; the !! throws otherwise, although open always puts it.
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonContinue.setOnClickListener {
            viewModel.onContinue(binding.apartmentInput.text.toString())
        }

        binding.buttonSkipStep.setOnClickListener {
            viewModel.onSkipStep(binding.apartmentInput.text.toString())
        }

        // Any edit clears the inline error that showNoFlatWarning may set.
        binding.apartmentInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                binding.apartmentLayout.error = null
            }
        })
    }

    override fun subscribeToViewModel() {
        viewModel.showAddressList.observe(this@SelectingAddressActivity) {
            showAddressList(it)
        }
        viewModel.showFlatRequired.observe(this@SelectingAddressActivity) {
            showNoFlatWarning()
        }
        viewModel.showRegistrationScreen.observe(this@SelectingAddressActivity) {
            onRegistrationDataScreen(it)
        }
    }

    private fun showAddressList(addressList: List<ConfigurationItem>) {
        // Clearing first makes each new emission replace the list instead of appending to it.
        binding.radioGroupAddressList.removeAllViews()

        addressList.forEach {
            binding.radioGroupAddressList.addView(createRadioButton(it))
        }
    }

    private fun createRadioButton(configurationItem: ConfigurationItem): LinearLayout {
        val inflater = LayoutInflater.from(this@SelectingAddressActivity)

        // The parent is passed so that the item's layout params resolve, but attachToRoot is false
        // because showAddressList adds the view itself.
        val linearLayout: LinearLayout =
            inflater.inflate(
                R.layout.item_address_selecting_radio_button,
                binding.radioGroupAddressList,
                false
            ) as LinearLayout

        val radioButton: RadioButton = linearLayout.findViewById(R.id.radio_button_address)!!
        val description: AppCompatTextView = linearLayout.findViewById(R.id.text_description)!!

        radioButton.text = configurationItem.nameForClient
        description.text = configurationItem.description

        // Only a change to checked is handled, so the false callbacks fired while
        // setUncheckedAddressList unchecks the other buttons are ignored and cannot recurse.
        radioButton.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                viewModel.selectAddress(configurationItem)
                setUncheckedAddressList(compoundButton)
            }
        }

        return linearLayout
    }

    // The radio buttons are wrapped in layouts, so the RadioGroup cannot keep them exclusive by itself
    private fun setUncheckedAddressList(compoundButton: CompoundButton) {
        val radioGroupAddressList = binding.radioGroupAddressList
        (0 until radioGroupAddressList.childCount).forEach {
            // Assumes every child of the group is a LinearLayout whose first child is the
            // RadioButton, as in item_address_selecting_radio_button; any other child would throw
            // a ClassCastException.
            val radioButton: RadioButton =
                (radioGroupAddressList.getChildAt(it) as LinearLayout).getChildAt(0) as RadioButton
            if (radioButton != compoundButton) {
                radioButton.isClickable = true
                radioButton.isChecked = false
            } else {
                // The chosen button becomes unclickable, and every other button is made clickable
                // again, so only the selected one is locked.
                radioButton.isClickable = false
                radioButton.isChecked = true
            }
        }
    }

    private fun showNoFlatWarning() {
        // The build check decides whether a missing flat shows an inline field error or a
        // confirmation dialog.
        if (BuildConfigHelper.isRbi()) {
            binding.apartmentLayout.error = getString(R.string.empty_field)
        } else {
            // The dialog's answers come back through onYesClicked and onNoClicked under
            // ACTION_CODE_FLAT_ERROR.
            YesNoExtendedDialog.open(
                supportFragmentManager,
                R.drawable.ic_no_number,
                getString(R.string.registration_no_flat_error_title),
                getString(R.string.registration_no_flat_error_subtitle),
                getString(R.string.registration_no_flat_error_button),
                getString(R.string.button_continue),
                ACTION_CODE_FLAT_ERROR
            )
        }
    }

    private fun onRegistrationDataScreen(data: RegistrationData) {
        progressRegistration?.let { it.up() }

        // Throws if the progress extra was absent.
        PersonalDataActivity.open(this, data, progressRegistration!!)
    }


    /**
     * The yes answer sends the user back to the apartment field so they can type a number.
     */
    override fun onYesClicked(requestCode: Int) {
        if (ACTION_CODE_FLAT_ERROR == requestCode) {
            // Posting queues the focus request to run after the current click handling has
            // finished, rather than during it.
            binding.apartmentInput.post {
                binding.apartmentInput.requestFocus()
            }
        }
    }

    /**
     * The no answer takes the same path as the skip button, sending whatever text the field
     * currently holds.
     */
    override fun onNoClicked(requestCode: Int) {
        if (ACTION_CODE_FLAT_ERROR == requestCode) {
            viewModel.onSkipStep(binding.apartmentInput.text.toString())
        }
    }

    companion object {

        private const val PROGRESS = "PROGRESS"
        private const val REGISTRATION_DATA = "REGISTRATION_DATA"
        private const val REGISTRATION_SETTINGS_DATA = "REGISTRATION_SETTINGS_DATA"

        /**
         * Tells this screen's dialog apart from others in the shared ActionListener callbacks;
         * both handlers ignore any other code.
         */
        private const val ACTION_CODE_FLAT_ERROR = 1226

        /**
         * Callers must supply all three objects, and the keys used here must match those read by
         * the lazy properties.
         */
        @JvmStatic
        fun open(
            context: Context,
            data: RegistrationData,
            settings: AuthSettings,
            progress: RegistrationProgress
        ) {
            val intent = Intent(context, SelectingAddressActivity::class.java).apply {
                putExtra(REGISTRATION_DATA, data)
                putExtra(REGISTRATION_SETTINGS_DATA, settings)
                putExtra(PROGRESS, progress)
            }

            context.startActivity(intent)
        }
    }
}
