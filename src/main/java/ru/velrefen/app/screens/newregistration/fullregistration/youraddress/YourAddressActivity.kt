/*
 * Shows the address of the account found during registration, along with a progress bar, and sends
 * the user either on to personal data entry or to a connection request. open packs the account,
 * phone and progress into the Intent, and the lazy properties read them back, so the screen can
 * only be started through open. The view model adds no behaviour, and nothing is observed from it.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.youraddress

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import ru.velrefen.app.screens.newregistration.fullregistration.ConnectionRequestActivity
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullActivity
import ru.velrefen.databinding.ActivityYourAddressBinding
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.utils.up

@AndroidEntryPoint
class YourAddressActivity : Hilt_YourAddressActivity() {

    private lateinit var binding: ActivityYourAddressBinding
    override val viewModel: YourAddressViewModel by viewModels()
    private val account by lazy { intent.getParcelableExtra<FoundAccount?>(ACCOUNT) }
    /**
     * The extra is read as a Parcelable and then cast, so a missing or different value becomes
     * null.
     */
    private val progressRegistration by lazy {
        intent.getParcelableExtra<Parcelable>(
            PROGRESS
        ) as? RegistrationProgress
    }


    override fun setContentView() {
        binding = ActivityYourAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // Relies on open having supplied the progress; without it, !! throws as soon as the view
        // is set up.
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max
        binding.foundAddress.text = account?.account?.fullAddress
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.nextButton.setOnClickListener { onPersonalDataActivity() }
        binding.btnWrongAddress.setOnClickListener { onConnectionRequestActivity() }

    }

    private fun onPersonalDataActivity() {
        // up() is called on the same progress object before it is passed to the next screen.
        progressRegistration?.up()
        PersonalDataFullActivity.open(this, account!!, progressRegistration!!)
    }

    private fun onConnectionRequestActivity() {
        // If the extra is missing, an empty phone string is passed on.
        val phone = intent.getStringExtra(PHONE) ?: ""
        ConnectionRequestActivity.open(this, phone)
    }

    companion object {
        private const val ACCOUNT = "ACCOUNT"
        private const val PHONE = "PHONE"
        private const val PROGRESS = "PROGRESS"

        @JvmStatic
        fun open(context: Context, foundAccount: FoundAccount, phone: String, progress: RegistrationProgress) {
            val intent = Intent(context, YourAddressActivity::class.java)
            intent.putExtra(ACCOUNT, foundAccount)
            intent.putExtra(PHONE, phone)
            intent.putExtra(PROGRESS, progress)
            context.startActivity(intent)
        }
    }

    override fun subscribeToViewModel() {

    }
}
