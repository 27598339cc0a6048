/*
 * Hosts a camera QR scanner that runs in one of two modes, chosen by the RESULT_DESTINATION extra.
 * When that extra equals QrScanScreen.ROUTE, a decoded code goes back to the caller under
 * QR_CODE_RAW_VALUE with result code 102 and the screen closes. Otherwise the decoded text,
 * together with the phone and RegistrationProgress taken from the launching intent, is passed on
 * to RegistrationInfoActivity. codeScanner is lateinit, so initView must run before onResume or
 * onPause use it. A denied permission shows the error view and a red hint instead of the preview.
 */
package ru.velrefen.app.screens.newregistration.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseActivity
import ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoActivity
import ru.velrefen.app.screens.permissions.PermissionsActivity
import ru.velrefen.app.screens.qr.new_receipt.QrNewReceiptActivity
import ru.velrefen.databinding.ActivityScanQrBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.modern.ui.navigation.QrScanScreen
import timber.log.Timber

private const val TAG = "ScanQrActivity"

@AndroidEntryPoint
class ScanQrActivity : Hilt_ScanQrActivity() {

    /**
     * The base class reads the view model through the override below, which returns this delegated
     * instance.
     */
    private val scanViewModel: ScanQrViewModel by viewModels()

    override val viewModel: ScanQrViewModel get() = scanViewModel

    /**
     * Falls back to an empty string when the activity was opened through getIntent, which puts no
     * phone extra.
     */
    private val phone: String by lazy { intent.getStringExtra(PHONE) ?: "" }
    /**
     * Is null when the extra is missing or is not a RegistrationProgress. In that case both the
     * manual input button and a non-route decode do nothing.
     */
    private val progressRegistration: RegistrationProgress? by lazy {
        intent.getParcelableExtra(PROGRESS) as? RegistrationProgress
    }

    private lateinit var binding: ActivityScanQrBinding
    private lateinit var codeScanner: CodeScanner
    /**
     * Stays empty in registration mode, so every comparison with QrScanScreen.ROUTE below is
     * false.
     */
    private var resultDestination = ""

    override fun setContentView() {
        binding = ActivityScanQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The launcher is registered as a field initializer, so it exists before the activity starts,
     * as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                1200 -> if (result.resultCode == PermissionsActivity.PERMISSIONS_GRANTED) onCameraPermissionGranted() else onPermissionDeny()
            }
            if (result.resultCode == 1220 && result.resultCode == QrNewReceiptActivity.RESULT_PAID) {
                this@ScanQrActivity.setResult(QrNewReceiptActivity.RESULT_PAID)
                finish()
            } else if (result.resultCode == 1222 && result.resultCode == -1) {
                this@ScanQrActivity.setResult(-1)
                finish()
            }
        }

    override fun initView() {
        resultDestination = intent.getStringExtra(RESULT_DESTINATION) ?: ""
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.cameraErrorView.visibility = View.GONE
        // Manual entry is offered only in registration mode. The result-returning mode accepts
        // only a scan.
        binding.handInputButton.visibility =
            if (resultDestination != QrScanScreen.ROUTE) View.VISIBLE else View.GONE
        binding.handInputButton.setOnClickListener {
            AnalyticsHelper.trackEvent(AppEvent.PaymentsScanQrManual())
            // Opens registration without a scanned code, and only when a progress object was
            // supplied.
            progressRegistration?.let { progress -> RegistrationInfoActivity.open(this, phone, progress) }
        }
        // Parameters (default values)
        val formats = CodeScanner.ALL_FORMATS
        val autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE // or CONTINUOUS
        val scanMode: ScanMode = ScanMode.SINGLE // or CONTINUOUS or PREVIEW
        val autoFocusEnabled: Boolean = true // Whether to enable auto focus or not

        codeScanner = CodeScanner(this, binding.scannerView)
        codeScanner.autoFocusMode = autoFocusMode
        codeScanner.scanMode = scanMode
        codeScanner.isAutoFocusEnabled = autoFocusEnabled
        // Views, setResult and finish are touched here, so the handling is posted to the main
        // thread.
        codeScanner.setDecodeCallback {
            runOnUiThread {
                Timber.d("ScanQrActivity: qrCode = ${it.text}")
                if (resultDestination == QrScanScreen.ROUTE) {
                    val data = Intent()
                    // An empty decoded text is counted as a failed scan, but it is still returned
                    // to the caller.
                    if (it.text.isNotEmpty()) AnalyticsHelper.trackEvent(AppEvent.PaymentsScanGood())
                    else AnalyticsHelper.trackEvent(AppEvent.PaymentsScanFail())
                    data.putExtra(QR_CODE_RAW_VALUE, it.text ?: "")
                    setResult(RESULT_OK, data)
                    finish()
                } else progressRegistration?.let { progress ->
                    RegistrationInfoActivity.open(this, it.text ?: "", phone, progress)
                }
            }
        }
        // Camera setup failures show a long toast with the exception message and leave the error
        // view unchanged.
        codeScanner.setErrorCallback {
            runOnUiThread {
                Toast.makeText(
                    this, "Camera initialization error: ${it.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // In SINGLE scan mode the preview stops after one decode, so tapping the view starts it
        // again.
        binding.scannerView.setOnClickListener { codeScanner.startPreview() }
        checkCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        // The preview starts only when the camera permission is already held. Without it, the
        // permission flow started in initView handles the screen.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            codeScanner.startPreview()
        }
    }

    override fun onPause() {
        super.onPause()
        // Frees the camera whenever the screen leaves the foreground. onResume starts it again.
        codeScanner.releaseResources()
    }

    private fun checkCameraPermission() {
        val isCameraPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // A missing permission leads either to a rationale message or to the system dialog. A
        // granted one updates the hint straight away.
        if (!isCameraPermissionGranted) {
            requestCameraPermission()
        } else {
            onCameraPermissionGranted()
        }
    }

    private fun requestCameraPermission() {
        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
            showMessageCameraPermission()
        } else {
            // Camera permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_REQUEST_CODE
            )
        }
    }

    /**
     * startCamera only hides the error view. The preview itself starts in onResume or when the
     * scanner view is tapped.
     */
    private fun onCameraPermissionGranted() {
        startCamera()
        binding.cameraErrorView.visibility = View.GONE
        binding.hint.setText(R.string.qr_hint)
        binding.hint.setTextColor(ContextCompat.getColor(App.context, R.color.on_bkg_main_on_photo))
    }

    private fun onPermissionDeny() {
        // The no-permission event is tracked only in the mode that returns a result.
        if (resultDestination == QrScanScreen.ROUTE)
            AnalyticsHelper.trackEvent(AppEvent.PaymentsScanNoPermit())
        binding.cameraErrorView.visibility = View.VISIBLE
        binding.hint.setText(R.string.qr_error_hint)
        binding.hint.setTextColor(ContextCompat.getColor(App.context, R.color.alert_main))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored and left to the superclass call above.
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty grantResults array, for example after a cancelled dialog, is handled as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                // The hint text and its colour are not changed on this path.
                // onCameraPermissionGranted is the one that resets them.
                startCamera()
            } else {
                showMessageCameraPermission()
            }
        }
    }

    private fun startCamera() {
        binding.cameraErrorView.visibility = View.GONE
    }

    /**
     * Passes 1200 as the last argument to showIconMessage and shows the camera error view beneath
     * the message.
     */
    private fun showMessageCameraPermission() {
        showIconMessage(
            getString(R.string.error_camera_unavailable_title),
            getString(R.string.permissions_string_camera_help_text),
            1200
        )
        binding.cameraErrorView.visibility = View.VISIBLE
    }

    /**
     * Nothing is observed, because the view model adds no state of its own.
     */
    override fun subscribeToViewModel() = Unit

    companion object {
        const val PHONE = "PHONE"
        private const val PROGRESS = "PROGRESS"

        /**
         * Starts registration mode. No RESULT_DESTINATION is set, so decoded codes go to
         * RegistrationInfoActivity.
         */
        @JvmStatic
        fun open(
            context: Context,
            phone: String,
            progress: RegistrationProgress
        ) {
            context.startActivity(Intent(context, ScanQrActivity::class.java).apply {
                putExtra(PHONE, phone)
                putExtra(PROGRESS, progress)
            })
        }

        @JvmStatic
        fun getIntent(context: FragmentActivity, resultDestination: String): Intent {
            return Intent(context, ScanQrActivity::class.java).apply {
                putExtra(RESULT_DESTINATION, resultDestination)
            }
        }

        const val RESULT_DESTINATION = "result_destination"
        const val QR_CODE_RAW_VALUE = "qr_code_raw_value"

        /**
         * This is the code returned with QR_CODE_RAW_VALUE after a scan in result mode.
         */
        const val RESULT_OK = 102
        /**
         * onRequestPermissionsResult matches this value to recognise its own camera request.
         */
        private const val CAMERA_REQUEST_CODE = 101
    }
}
