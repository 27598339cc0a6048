/*
 * Collects the address where the service is wanted during registration. City and street come from
 * a separate chooser screen, and its result is passed to the view model. House, building and
 * apartment are typed in. The check button sends all five fields to the view model's checkAddress.
 * The activity then only reacts to the LiveData it observes: it enables fields, shows errors,
 * offers a connection request or moves on to the personal data screen. initView dereferences the
 * registration progress with !!, so the launch intent must carry a PROGRESS extra or the screen
 * crashes.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.PersonalDataActivity
import ru.velrefen.app.screens.newregistration.requestConnection.RequestConnectionActivity
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityAddressEnterBinding
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.utils.up

/** Этап моб сервиса. Ручной ввод адреса. */
@AndroidEntryPoint
class AddressEnterActivity : Hilt_AddressEnterActivity(),
    YesNoExtendedDialog.ActionListener {

    /**
     * Assigned in setContentView; every other method reaches views through it, so it must be set
     * before initView or subscribeToViewModel touch any view.
     */
    private lateinit var binding: ActivityAddressEnterBinding

    override val viewModel: AddressEnterViewModel by viewModels()
    /** Прогресс регистрации.*/
    private val progressRegistration: RegistrationProgress? by lazy {
        // Read once, on first access. The safe cast yields null when the extra is missing or has
        // another type, and the later !! uses then throw.
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }

    /**
     * Created at construction because the activity result API requires registration before the
     * activity is started. The city and street inputs share this launcher, so both results go
     * through the same path. Only RESULT_OK results are forwarded, so a cancelled chooser leaves
     * the current selection untouched.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.setCityAddressChooserData(result.data)
            }
        }

    // ------------------------------[ Функции базового класса ]------------------------------ //

    override fun setContentView() {
        binding = ActivityAddressEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // Throws NullPointerException when the activity was opened without a RegistrationProgress
        // under PROGRESS.
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max

        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.buttonRequestConnection.setOnClickListener { onRequestConnectionActivity() }

        // Выбор города происходит на отдельном экране
        binding.cityInput.setOnClickListener {
            // A null city tells the chooser that nothing is selected yet.
            resultLauncher.launch(CityAddressChooserActivity.getIntent(this, null))
        }

        // Выбор адреса происходит на том же экране, что и выбор города
        binding.addressInput.setOnClickListener {
            // Passes the current city, which is still null if none was picked; that launch then
            // has the same arguments as the city tap.
            resultLauncher.launch(
                CityAddressChooserActivity.getIntent(
                    this,
                    viewModel.selectedCity.value
                )
            )
        }

        // For these three builds the hint marks the apartment as required. The same three builds
        // get an inline field error instead of a dialog in showApartmentEmpty.
        binding.apartmentLayout.hint = if (BuildConfigHelper.isAtsg()||BuildConfigHelper.isNvs() || BuildConfigHelper.isOrion())
            getString(R.string.hint_apartment_require)
        else
            getString(R.string.hint_apartment)

        // ПРОВЕРИТЬ НАИЧИЕ УЧЕТНОЙ ЗАПИСИ НА ОСНОВЕ ВВЕДЕННЫХ ДАННЫХ ОБ АДРЕСЕ
        binding.checkAddressButton.setOnClickListener {

            // Hides the not-found text before each new check, so a result from an earlier attempt
            // is not shown while the new one runs.
            binding.textAddressNotFound.visibility = View.GONE

            // Fields are read as plain strings, so empty inputs arrive as "".
            viewModel.checkAddress(
                binding.cityInput.text.toString(),
                binding.addressInput.text.toString(),
                binding.homeInput.text.toString(),
                binding.housingInput.text.toString(),
                binding.apartmentInput.text.toString()
            )

        }

        binding.homeInput.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit to the house number resets the error flag; the houseError observer then
                // clears the field error.
                viewModel.houseError.postValue(false)
            }
        })

        // Only the REGISTRATION_DATA launch supplies a phone. The FoundAccount overload of open
        // sets no such extra, so the phone becomes "".
        viewModel.registrationData.phone =
            intent.getParcelableExtra<RegistrationData>(REGISTRATION_DATA)?.phone ?: ""

        binding.apartmentInput.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit resets the flag. For the three builds with an inline error this clears
                // the error; for other builds a false value does nothing in showApartmentEmpty.
                viewModel.apartmentEmpty.postValue(false)
            }
        })
    }

    override fun subscribeToViewModel() {
        // Completes the chooser path: resultLauncher passes the result to
        // setCityAddressChooserData, the view model updates selectedCity and selectedStreet, and
        // these observers write the text into the inputs.
        viewModel.selectedCity.observe(this) {
            binding.cityInput.setText(it)
        }

        viewModel.selectedStreet.observe(this) {
            binding.addressInput.setText(it)
        }

        viewModel.isStreetEnabled.observe(this, ::showStreetEnabled)
        viewModel.isAddressEnabled.observe(this, ::showAddressEnabled)
        viewModel.cityError.observe(this, ::showCityError)
        viewModel.streetError.observe(this, ::showStreetError)
        viewModel.houseError.observe(this, ::showHouseError)
        viewModel.apartmentEmpty.observe(this, ::showApartmentEmpty)
        // The emitted value is ignored; every emission opens the personal data screen.
        viewModel.showNextScreen.observe(this) { onSetUserDataActivity() }
        viewModel.showRequestConnection.observe(this, ::showRequestConnectionView)
    }

    // ------------------------------[ Отображение состояния экрана ]------------------------------ //

    /**
     * Включить или выключить поле "Улица".
     *
     * @param isEnabled - доступность поля.
     */
    private fun showStreetEnabled(isEnabled: Boolean) {
        // A disabled street field shows a hint to fill the field above; enabling it clears that
        // hint.
        binding.addressLayout.isEnabled = isEnabled
        if (isEnabled) binding.addressLayout.helperText = ""
        else binding.addressLayout.helperText = getString(R.string.will_appear_after_input_text_above)
    }

    /**
     * Включить или выключить поля "Номер дома", "Корпус" и "Квартира".
     *
     * @param isEnabled - доступность полей.
     */
    private fun showAddressEnabled(isEnabled: Boolean) {
        // The house, building and apartment fields are toggled together by one flag.
        if (isEnabled) enableAddressInputs()
        else disableAddressInputs()
    }

    /**
     * Покаать ошибку поля "Город".
     *
     * @param error - видимость ошибки.
     */
    private fun showCityError(error: Boolean) {
        if (error) binding.cityLayout.error = getString(R.string.text_enter_required_field_error)
        else binding.cityLayout.error = null
    }

    /**
     * Покаать ошибку поля "Улица".
     *
     * @param error - видимость ошибки.
     */
    private fun showStreetError(error: Boolean) {
        if (error) binding.addressLayout.error = getString(R.string.text_enter_required_field_error)
        else binding.addressLayout.error = null
    }

    /**
     * Покаать ошибку поля "Номер дома".
     *
     * @param error - видимость ошибки.
     */
    private fun showHouseError(error: Boolean) {
        if (error) binding.homeLayout.error = getString(R.string.fill_required_field)
        else binding.homeLayout.error = null
    }

    /**
     * Покаать ошибку поля "Номер квартиры".
     *
     * @param error - видимость ошибки.
     */
    private fun showApartmentError(error: Boolean) {
        if (error) binding.apartmentLayout.error = getString(R.string.text_enter_required_field_error)
        else binding.apartmentLayout.error = null
    }

    /** Включить поля "Номер дома", "Корпус" и "Квартира". */
    private fun enableAddressInputs() {

        binding.apartmentLayout.helperText = ""
        binding.apartmentLayout.isEnabled = true

        binding.homeLayout.helperText = ""
        binding.homeLayout.isEnabled = true

        binding.housingLayout.helperText = ""
        binding.housingLayout.isEnabled = true
    }

    /** Выключить поля "Номер дома", "Корпус" и "Квартира" и убрать с них значения. */
    private fun disableAddressInputs() {

        // Disabling also clears the typed values, so the fields come back empty when they are
        // enabled again.
        binding.apartmentLayout.helperText = getString(R.string.enter_input_text_above)
        binding.apartmentLayout.isEnabled = false
        binding.apartmentInput.text?.clear()

        binding.homeLayout.helperText = getString(R.string.enter_input_text_above)
        binding.homeLayout.isEnabled = false
        binding.homeInput.text?.clear()

        binding.housingLayout.helperText = getString(R.string.enter_input_text_above)
        binding.housingLayout.isEnabled = false
        binding.housingInput.text?.clear()
    }

    /**
     * Показать секцию "Запрос на подключение".
     *
     * @param visible - видимость секции.*/
    private fun showRequestConnectionView(visible: Boolean) {

        // The connection-request button and the not-found text always share one visibility.
        if (visible) {
            binding.buttonRequestConnection.visibility = View.VISIBLE
            binding.textAddressNotFound.visibility = View.VISIBLE
        } else {
            binding.buttonRequestConnection.visibility = View.GONE
            binding.textAddressNotFound.visibility = View.GONE
        }
    }

    /**
     * Показать диалоговое окно с уведомлением о незаполнении номера квартиры.
     */
    private fun showApartmentEmpty(error: Boolean) {

        // Builds other than these three only ever see the skippable dialog, never an inline
        // apartment error.
        if (!BuildConfigHelper.isAtsg() && !BuildConfigHelper.isNvs() && !BuildConfigHelper.isOrion()) {
            // Opens only on true; a false value does nothing for these builds. The answer comes
            // back through onYesClicked or onNoClicked.
            if (error) YesNoExtendedDialog.open(
                supportFragmentManager,
                R.drawable.ic_no_number,
                getString(R.string.registration_no_flat_error_title),
                getString(R.string.registration_no_flat_error_subtitle),
                getString(R.string.registration_no_flat_error_button),
                getString(R.string.button_skip),
                NO_NUMBER_APARTMENT
            )
        } else {
            showApartmentError(error)
        }
    }

    /** Открыть активити для ввода ФИО и адреса электронной сочты абонета. */
    private fun onSetUserDataActivity() {

        // Advances the progress with up() before it is handed to the next screen.
        progressRegistration?.let { it.up() }

        PersonalDataActivity.open(
            this,
            viewModel.registrationData,
            progressRegistration!!
        )
    }

    /** Открыть форму для ввода данных для запроса подключения. */
    private fun onRequestConnectionActivity() {

        // Попытка передать в запрос введенный адрес/регистрационные данные
        val address = viewModel.registrationData.fullAddressWithSeparator
        // If the phone is null, no screen opens. The "" set in initView for a missing extra is not
        // null, so the screen still opens in that case.
        val phone = viewModel.registrationData.phone
        if (phone != null)
            RequestConnectionActivity.open(this, address, phone)
    }

    // ------------------------------[ YesNoExtendedDialog.ActionListener ]------------------------------ //

    /** Нажата кнопка "Да": перевести фокус на поле квартиры. */
    override fun onYesClicked(requestCode: Int) {
        // The requestCode is not checked; focusing the apartment lets the user type the number and
        // press check again.
        binding.apartmentLayout.requestFocus()
    }

    /** Нажата кнопка "Нет": проверить адрес без номера квартиры. */
    override fun onNoClicked(requestCode: Int) {
        // Sends an empty apartment whatever the field holds, together with isApartmentEmpty =
        // true, so the view model can tell a deliberate skip from a forgotten field.
        viewModel.checkAddress(
            binding.cityInput.text.toString(),
            binding.addressInput.text.toString(),
            binding.homeInput.text.toString(),
            binding.housingInput.text.toString(),
            "",
            isApartmentEmpty = true
        )
    }

    /**
     * The extra keys are shared by the open overloads and by the reads in this activity.
     */
    companion object {
        const val ACCOUNT = "ACCOUNT"
        const val PROGRESS = "PROGRESS"
        const val REGISTRATION_DATA = "REGISTRATION_DATA"
        /**
         * Request code passed to the no-apartment dialog; the listener methods receive it but do
         * not compare it.
         */
        const val NO_NUMBER_APARTMENT = 6754

        /**
         * Открыть активити для ввода адреса услуги ДомоПульта.
         *
         * @param context - контекст.
         * @param foundAccount - аккаунт.
         * @param progress - общий прогресс этапов мобильного сервиса.
         */
        @JvmStatic
        fun open(context: Context, foundAccount: FoundAccount, progress: RegistrationProgress) {
            // This overload stores the account under ACCOUNT. This activity reads only PROGRESS
            // and REGISTRATION_DATA, so a launch from here has no phone.
            context.startActivity(Intent(context, AddressEnterActivity::class.java).apply {
                putExtra(ACCOUNT, foundAccount)
                putExtra(PROGRESS, progress)
            })
        }

        /**
         * This overload passes the registration data, whose phone is copied into the view model in
         * initView.
         */
        @JvmStatic
        fun open(context: Context, data: RegistrationData, progress: RegistrationProgress) {
            context.startActivity(Intent(context, AddressEnterActivity::class.java).apply {
                putExtra(REGISTRATION_DATA, data)
                putExtra(PROGRESS, progress)
            })
        }
    }
}
