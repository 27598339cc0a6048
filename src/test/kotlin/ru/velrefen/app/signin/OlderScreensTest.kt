/*
 * Robolectric tests of older View-based screens against BackendStub. They cover onboarding from
 * StartActivity, phone and SMS-code sign-in, registration with the account check, adding an
 * account, the meters' address verification and receipts from scanned QR codes. The constructor
 * points the endpoint at the stub, grants the camera and builds the SDK configuration, since most
 * tests open screens without going through StartActivity. Tests start a screen, then follow the
 * app's own activity starts with started and startedIntent, type into fields and press buttons.
 * They wait with awaitMain for the stub or the UI to catch up, then check the UI and the stub's
 * state.
 */
package ru.velrefen.app.signin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.shadows.ShadowChoreographer
import ru.velrefen.R
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.app.screens.addpersonalaccount.AddPersonalAccountActivity
import ru.velrefen.app.screens.login.confirm_code.ConfirmCodeActivity
import ru.velrefen.app.screens.login.confirm_code.ConfirmCodeRegistrationActivity
import ru.velrefen.app.screens.login.agreement.AgreementActivity
import ru.velrefen.app.screens.autoverification.tenant_info.TenantInfoActivity
import ru.velrefen.app.screens.autoverification.account_info.AccountInfoActivity
import ru.velrefen.app.screens.autoverification.qr.QrRegistrationActivity
import ru.velrefen.app.screens.login.login.LoginActivity
import ru.velrefen.app.screens.newregistration.onboarding.OnBoardingActivity
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.app.screens.qr.new_receipt.QrNewReceiptActivity
import ru.velrefen.app.screens.qr.scanner.QrScannerActivity
import ru.velrefen.app.widgets.PinView
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.mainActivity
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.signInResident

/**
 * Screens started as the app starts them: onboarding, the older account sign-in, meter account
 * verification from the meters' tab and a new receipt from a scanned QR code.
 */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {
    private val stub = backendStub()
    private val app = RuntimeEnvironment.getApplication()

    init {
        // Set on top of backendStub's cleared settings, so screens reached without the router
        // lookup still call the stub.
        LocalSettingsHelper.endpoint = stub.url
        // Granted in advance so the scanner screen gets camera permission without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // the SDK configuration that StartActivity makes at each start
        VelrefenSdkConfigManager.Builder().setApplicationContext(app).setApplicationId("ru.velrefen").setPackageName("ru.velrefen").build()
    }

    @After
    fun stop() = stub.shutdown()

    /**
     * A bare, already set-up activity, used only as the context from which screens are started.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The scanner screen for [source], having read [qr] with the camera stand-in. */
    private fun scan(source: Int, qr: String) {
        // EXTRA_SOURCE tells the scanner which flow the code is for. The private CodeScanner is
        // then reached by reflection and given the text as if the camera had read it.
        val scanner = Robolectric.buildActivity(QrScannerActivity::class.java,
            Intent(app, QrScannerActivity::class.java).putExtra(QrScannerActivity.EXTRA_SOURCE, source)).setup().get()
        (QrScannerActivity::class.java.getDeclaredField("mCodeScanner").apply { isAccessible = true }.get(scanner) as CodeScanner).decode(qr)
    }

    @Test
    fun olderAuthModeShowsTheSlidesWhoseButtonLeadsToPhoneEntry() {
        // With the LEGACY auth mode, StartActivity leads to the onboarding slides.
        stub.state.config.authSettings["authMode"] = "LEGACY"
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val slides = started(OnBoardingActivity::class.java)
        // findViewById can return null until the slides are inflated, hence the safe call.
        awaitMain("the first slide") { slides.findViewById<TextView>(R.id.demonstration_label)?.text == slides.getString(R.string.demonstration1_title) }
        slides.press(R.id.login_button)
        // Only the started class name is checked; the phone screen itself is never opened.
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
        // The stub records the last SMS code per phone, and it stays null until the send request
        // arrives.
        awaitMain("the code sent") { stub.lastCode(user.phone) != null }
        // The code is typed into the PinView's hidden field; the main screen must start after
        // that.
        code.requireViewById<PinView>(R.id.pin_password).hiddenEditText.setText(stub.lastCode(user.phone))
        startedIntent("MainActivity")
        // A non-empty auth token shows the session was saved.
        assertTrue(LocalSettingsHelper.authToken.isNotEmpty())
    }

    @Test
    fun newPhoneGoesOnToRegistrationWithTheAccountCheck() {
        LoginActivity.open(host(), false)
        val login = started(LoginActivity::class.java)
        // A phone that no seeded user has.
        login.requireViewById<EditText>(R.id.phone).setText("+79995556677")
        login.press(R.id.send_button) // the backend knows no such phone (404, errorCode TRC434): registration
        started(QrRegistrationActivity::class.java).press(R.id.qr_hand_input_link) // the account system's check, by hand
        val account = started(AccountInfoActivity::class.java)
        account.requireViewById<EditText>(R.id.account).setText("100200302")
        account.requireViewById<EditText>(R.id.sum).setText("1200,00")
        // Filling both the account and the sum enables the button.
        assertTrue(account.requireViewById<View>(R.id.next_button).isEnabled)
        account.press(R.id.next_button) // find-account at the stand-in: its addresses in the bottom sheet
        awaitMain("the account's address") { account.findViewById<ViewGroup>(R.id.addresses_container)?.childCount == 1 }
        // performClick returns true only when a click listener handled it, so the address row must
        // be clickable.
        assertTrue(account.requireViewById<ViewGroup>(R.id.addresses_container).getChildAt(0).performClick())
        account.press(R.id.accept_button) // the sum checked at the stand-in: the tenant's data
        val tenant = started(TenantInfoActivity::class.java)
        tenant.requireViewById<EditText>(R.id.last_name).setText("Новиков")
        tenant.requireViewById<EditText>(R.id.first_name).setText("Павел")
        // The license link opens AgreementActivity, which is accepted on the next line.
        tenant.press(R.id.license)
        started(AgreementActivity::class.java).press(R.id.agree_button)
        tenant.press(R.id.next_button) // registered at the stand-in: the code's screen
        val code = started(ConfirmCodeRegistrationActivity::class.java)
        // The user already exists at the stub after the tenant form is sent, before any code is
        // entered.
        assertEquals("Новиков", stub.state.users.single { it.phone == "79995556677" }.lastName)
        awaitMain("the code sent") { stub.lastCode("79995556677") != null }
        code.requireViewById<PinView>(R.id.pin_password).hiddenEditText.setText(stub.lastCode("79995556677"))
        startedIntent("MainActivity")
    }

    @Test
    fun addedAccountsPeriodIsPickedFromTheMonthPicker() {
        // Opened without signing in; choosing a period does not need a session.
        val add = Robolectric.buildActivity(AddPersonalAccountActivity::class.java).setup().get()
        add.press(R.id.period) // the month picker slides up over the form
        val months = add.requireViewById<RecyclerView>(R.id.list)
        awaitMain("the months") { months.childCount > 0 }
        // Clicking the first month row must fill the period field.
        assertTrue(months.getChildAt(0).performClick())
        awaitMain("the period") { add.requireViewById<EditText>(R.id.period).text.isNotEmpty() }
    }

    @Test
    fun addedAccountsSumWithADecimalCommaAddsTheAccount() {
        val user = stub.signInResident()
        val add = Robolectric.buildActivity(AddPersonalAccountActivity::class.java).setup().get()
        add.press(R.id.period)
        val months = add.requireViewById<RecyclerView>(R.id.list)
        awaitMain("the months") { months.childCount > 0 }
        assertTrue(months.getChildAt(0).performClick())
        add.requireViewById<EditText>(R.id.account).setText("100200302")
        add.requireViewById<EditText>(R.id.sum).setText("1200,00")
        add.press(R.id.next_button) // the stand-in checks the sum against the account's debt and adds the account
        // The form finishing by itself marks a successful add.
        awaitMain("the form closed") { add.isFinishing }
        // The resident's items now include the added account's item.
        assertTrue(13L in user.itemIds)
    }

    @Test
    fun accountCheckTakesASumInWholeRoubles() {
        LoginActivity.open(host(), false)
        val login = started(LoginActivity::class.java)
        login.requireViewById<EditText>(R.id.phone).setText("+79995556677")
        login.press(R.id.send_button)
        started(QrRegistrationActivity::class.java).press(R.id.qr_hand_input_link)
        val account = started(AccountInfoActivity::class.java)
        account.requireViewById<EditText>(R.id.account).setText("100200302")
        account.requireViewById<EditText>(R.id.sum).setText("1200") // the debt, 1200,00 roubles
        account.press(R.id.next_button)
        awaitMain("the account's address") { account.findViewById<ViewGroup>(R.id.addresses_container)?.childCount == 1 }
        assertTrue(account.requireViewById<ViewGroup>(R.id.addresses_container).getChildAt(0).performClick())
        account.press(R.id.accept_button) // the sum checked at the stand-in: the tenant's data
        // Reaching the tenant screen shows that a whole-rouble sum passes the same check as the
        // one written with a decimal comma.
        started(TenantInfoActivity::class.java)
    }

    @Test
    fun unverifiedResidentSendsTheAddressVerificationRequestFromTheMeters() {
        val user = stub.signInResident()
        // Changes the stub's user so the meters tab shows the not-verified hint.
        user.verified = false
        ShadowChoreographer.setPaused(true) // the meters' placeholder shimmers: frames at the clock's pace
        // The try/finally unpauses the choreographer even when a wait fails, so later tests are
        // not left with paused frames.
        try {
            mainActivity { main ->
                main.tap(main.getString(R.string.nav_bar_meters), lowest = true)
                main.see(main.getString(R.string.summary_screen_empty_hint_title_not_verified))
                main.tap(main.getString(R.string.address_options_accept_button_one)) // a new request for the verification service
                // the form with the resident's base address as the stand-in lists it (the meters' "Квартира 12" shows only while the screens cross-fade)
                main.see("Подтверждение адреса", stub.state.items.single { it.id == user.baseItemId }.address.location)
                main.tap(main.getString(R.string.order_service))
                // Waits for a request with service id 5 to reach the stub.
                main.await("the request") { stub.state.requests.any { it.serviceId == 5L } }
            }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        // Exactly one such request was sent, for the resident's base item.
        assertEquals(listOf(user.baseItemId), stub.state.requests.filter { it.serviceId == 5L }.map { it.itemId })
    }

    @Test
    fun scannedQrOpensANewReceiptCompletedFromTheCompanyAndTheResident() {
        stub.signInResident()
        // The QR text gives the account and a sum; the recipient's requisites are then filled in
        // from the stub.
        scan(QrScannerActivity.SOURCE_PAYMENT, "ST00012|persAcc=100200300|Sum=345075")
        val receipt = started(QrNewReceiptActivity::class.java)
        // Reads the text of a TextInputLayout's inner edit field.
        fun field(id: Int) = receipt.requireViewById<com.google.android.material.textfield.TextInputLayout>(id).editText!!.text.toString()
        awaitMain("the company's requisites") { field(R.id.qr_receipt_recipient) == "УК Демо" }
        assertEquals("100200300", field(R.id.qr_receipt_ls))
        // The receipt screen stays open once it is filled in.
        assertFalse(receipt.isFinishing)
    }

    @Test
    fun scannedQrWithoutASumIsNotPaidWithZero() {
        stub.signInResident()
        // This QR text has no Sum field.
        scan(QrScannerActivity.SOURCE_PAYMENT, "ST00012|lastName=Иванова|firstName=Анна|persAcc=100200300|payerAddress=Москва, ул. Лесная, 5")
        val receipt = started(QrNewReceiptActivity::class.java)
        val sum = receipt.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.qr_receipt_sum)
        awaitMain("the company's requisites") { receipt.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.qr_receipt_recipient).editText!!.text.toString() == "УК Демо" }
        // The sum field shows its error instead of taking zero, and the pay button stays disabled.
        assertEquals(receipt.getString(R.string.qr_receipt_error_sum), sum.error?.toString())
        assertFalse(receipt.requireViewById<View>(R.id.pay_button).isEnabled)
    }
}
