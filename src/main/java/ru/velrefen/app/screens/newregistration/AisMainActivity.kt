/*
 * Shows one registration step that offers a choice between scanning a QR code and entering data by
 * hand. It reads a RegistrationProgress and a phone number from the launching intent and fills the
 * progress bar from them. Either choice calls up() on that progress, then passes the progress and
 * phone to the next screen.
 */
package ru.velrefen.app.screens.newregistration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoActivity
import ru.velrefen.app.screens.newregistration.scan.ScanQrActivity
import ru.velrefen.databinding.ActivityAisMainBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.utils.up

class AisMainActivity : AppCompatActivity() {

    /**
     * Lazy, so every read returns the same cached instance; a missing extra, or one that is not a
     * RegistrationProgress, gives null.
     */
    private val progressRegistration by lazy {
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }
    /**
     * A missing phone extra becomes an empty string.
     */
    private val phone by lazy {
        intent.getStringExtra(PHONE) ?: ""
    }

    private lateinit var binding: ActivityAisMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAisMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The progress extra is required, so if it is null, !! throws here.
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.scanButton.setOnClickListener {
            onScanQrScreen()
        }
        binding.manualButton.setOnClickListener {
            onRegistrationInfoScreen()
        }
    }

    private fun onScanQrScreen() {
        progressRegistration?.up()
        ScanQrActivity.open(this, phone, progressRegistration!!)
    }

    private fun onRegistrationInfoScreen() {
        progressRegistration?.up()
        RegistrationInfoActivity.open(this, phone, progressRegistration!!)
    }

    companion object {
        val TAG = AisMainActivity::class.java.name
        private const val PROGRESS = "PROGRESS"
        const val PHONE = "PHONE"

        @JvmStatic
        fun open(context: Context, phone: String, progress: RegistrationProgress) {
            val intent = Intent(context, AisMainActivity::class.java)
            intent.putExtra(PHONE, phone)
            intent.putExtra(PROGRESS, progress)
            context.startActivity(intent)
        }
    }
}
