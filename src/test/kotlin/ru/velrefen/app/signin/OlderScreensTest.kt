package ru.velrefen.app.signin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.budiyev.android.codescanner.CodeScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.velrefen.R
import ru.velrefen.app.screens.login.confirm_code.ConfirmCodeActivity
import ru.velrefen.app.screens.login.login.LoginActivity
import ru.velrefen.app.screens.newregistration.onboarding.OnBoardingActivity
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.app.screens.qr.new_receipt.QrNewReceiptActivity
import ru.velrefen.app.screens.qr.scanner.QrScannerActivity
import ru.velrefen.app.screens.verification.AuthUserVerificationActivity
import ru.velrefen.app.widgets.PinView
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.signInResident

/**
 * Screens started as the app starts them: onboarding (job 4), the older account sign-in (job 12), meter account
 * verification from a scanned receipt (job 13) and a new receipt from a scanned QR code (job 14).
 */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {
    private val stub = backendStub()
    private val app = RuntimeEnvironment.getApplication()

    init {
        LocalSettingsHelper.endpoint = stub.url
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // the SDK configuration that StartActivity makes at each start
        VelrefenSdkConfigManager.Builder().setApplicationContext(app).setApplicationId("ru.velrefen").setPackageName("ru.velrefen").build()
    }

    @After
    fun stop() = stub.shutdown()

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The scanner screen for [source], having read [qr] with the camera stand-in. */
    private fun scan(source: Int, qr: String) {
        val scanner = Robolectric.buildActivity(QrScannerActivity::class.java,
            Intent(app, QrScannerActivity::class.java).putExtra(QrScannerActivity.EXTRA_SOURCE, source)).setup().get()
        (QrScannerActivity::class.java.getDeclaredField("mCodeScanner").apply { isAccessible = true }.get(scanner) as CodeScanner).decode(qr)
    }

    @Test
    fun olderAuthModeShowsTheSlidesWhoseButtonLeadsToPhoneEntry() {
        stub.state.config.authSettings["authMode"] = "LEGACY"
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val slides = started(OnBoardingActivity::class.java)
        awaitMain("the first slide") { slides.findViewById<TextView>(R.id.demonstration_label)?.text == slides.getString(R.string.demonstration1_title) }
        slides.press(R.id.login_button)
        startedIntent("PhoneActivity")
    }

    @Test
    fun olderSignInByPhoneAndSmsCodeOpensTheMainScreen() {
        val user = stub.state.users.first()
        LoginActivity.open(host(), false)
        val login = started(LoginActivity::class.java)
        login.requireViewById<EditText>(R.id.phone).setText("+" + user.phone)
        login.press(R.id.send_button)
        val code = started(ConfirmCodeActivity::class.java)
        awaitMain("the code sent") { stub.lastCode(user.phone) != null }
        code.requireViewById<PinView>(R.id.pin_password).hiddenEditText.setText(stub.lastCode(user.phone))
        startedIntent("MainActivity")
        assertTrue(LocalSettingsHelper.authToken.isNotEmpty())
    }

    @Test
    fun scannedReceiptVerifiesTheResidentsAccount() {
        val user = stub.signInResident()
        user.verified = false
        scan(QrScannerActivity.SOURCE_AUTO_VERIFICATION, "ST00012|persAcc=100200300|Sum=345075")
        val verification = started(AuthUserVerificationActivity::class.java)
        assertEquals("100200300", verification.requireViewById<EditText>(R.id.account).text.toString())
        assertTrue(verification.requireViewById<TextView>(R.id.next_button).isEnabled)
        verification.press(R.id.next_button)
        awaitMain("the verification") { verification.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verification).resultCode)
        assertTrue(user.verified)
    }

    @Test
    fun scannedQrOpensANewReceiptCompletedFromTheCompanyAndTheResident() {
        stub.signInResident()
        scan(QrScannerActivity.SOURCE_PAYMENT, "ST00012|persAcc=100200300|Sum=345075")
        val receipt = started(QrNewReceiptActivity::class.java)
        fun field(id: Int) = receipt.requireViewById<com.google.android.material.textfield.TextInputLayout>(id).editText!!.text.toString()
        awaitMain("the company's requisites") { field(R.id.qr_receipt_recipient) == "УК Демо" }
        assertEquals("100200300", field(R.id.qr_receipt_ls))
        assertFalse(receipt.isFinishing)
    }
}
