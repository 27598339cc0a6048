/*
 * Covers resident registration against a backend stub: by SMS code, account number and receipt
 * sum; by a scanned receipt QR code; by address; and re-registration of a signed-in resident. The
 * steps are mostly driven by calling view models in order, each handing its emitted data to the
 * next, and the final state is checked in the stub's users and in LocalSettingsHelper. Sums travel
 * in kopeks, so 1200 typed as rubles matches the 120000 in the QR text and in the FoundAccount.
 * The turned-screen tests open a screen, act in it, turn it, and expect null from
 * startedAgainAfterATurn for the named next activity.
 */
package ru.velrefen.app.signin

import android.Manifest
import android.app.Activity
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import com.budiyev.android.codescanner.CodeScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.velrefen.R
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens.newregistration.AisMainActivity
import ru.velrefen.app.screens.newregistration.address.SelectingAddressActivity
import ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeActivity
import ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeViewModel
import ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo.RegistrationInfoActivity as EsiaRegistrationInfoActivity
import ru.velrefen.app.screens.newregistration.fullregistration.addresses.AddressEnterActivity
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.PersonalDataActivity
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullActivity
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullViewModel
import ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoActivity
import ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoViewModel
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordActivity
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordViewModel
import ru.velrefen.app.screens.newregistration.fullregistration.youraddress.YourAddressActivity
import ru.velrefen.app.screens.newregistration.reregistration.ReRegistrationActivity
import ru.velrefen.app.screens.newregistration.reregistration.SetEmailActivity
import ru.velrefen.app.screens.newregistration.reregistration.SetEmailViewModel
import ru.velrefen.app.screens.newregistration.scan.ScanQrActivity
import ru.velrefen.app.screens.newregistration.start.StartViewModel
import ru.velrefen.app.widgets.PinView
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.RegisterTenantInfo
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.graphViewModel
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.see

/** Full registration, registration by a receipt's QR code and re-registration. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * Each test instance gets a fresh stub, and the app's endpoint is set to its url.
     */
    private val stub = backendStub().apply { LocalSettingsHelper.endpoint = url }
    private val user = stub.state.users.first()
    /**
     * This phone belongs to none of the stub's users. After registration exactly one user with it
     * must exist.
     */
    private val phone = "79995554433"

    @After
    fun stop() = stub.shutdown()

    private companion object {
        // Receipt QR text with fields separated by vertical bars. persAcc is the account number
        // that the account field must show, and Sum is 120000 kopeks, which is 1200 rubles.
        const val QR = "ST00012|Name=УК Демо|persAcc=100200302|Sum=120000|lastName=Петров|firstName=Пётр"
    }

    @Test
    fun newResidentRegistersWithAccountSumNameAndPassword() {
        // The SavedStateHandle supplies the registration data and the REGISTRATION event that the
        // code screen's arguments would carry.
        val code = graphViewModel(ConfirmCodeViewModel::class.java, SavedStateHandle(mapOf(
            ConfirmCodeViewModel.REGISTRATION_DATA to RegistrationData(phone),
            ConfirmCodeViewModel.USER_ACTION_EVENT to UserActionEvent(UAEventType.REGISTRATION))))
        code.initView()
        code.timerStart.awaitValue("the code sent")
        code.checkConfirmCode(stub.lastCode(phone)!!)
        code.showQrOrPersonalAccountRegistration.awaitValue("the account step")

        val info = graphViewModel(RegistrationInfoViewModel::class.java)
        info.initView(null, phone)
        // An empty account is reported before the sum is used. 100200399 is an account the stub
        // does not know.
        info.checkData("", "1200")
        assertEquals(true, info.emptyAccountNumber.awaitValue("the empty account"))
        info.setAccount("100200399")
        info.checkData("100200399", "1200")
        assertEquals(true, info.wrongAccountNumber.awaitValue("the unknown account"))
        info.setAccount("100200302")
        // The account is known, but 999 does not match the sum on record, so registration fails.
        info.checkData("100200302", "999")
        info.registrationError.awaitValue("the sum that does not match")
        // 1200 rubles is 120000 kopeks, which matches, and the found account is emitted for the
        // address step.
        info.checkData("100200302", "1200")
        val found = info.showAddress.awaitValue("the found account")
        assertEquals("100200302", found.account!!.accountNumber)

        val personal = graphViewModel(PersonalDataFullViewModel::class.java)
        personal.init(found)
        personal.updateFirstNameMessage(false)
        personal.updateLastNameMessage(false)
        // An e-mail already held by the stub user puts the given message, "taken", into
        // emailError, and the success callback is not called.
        personal.checkUseEmailAnotherUser(user.email!!, "taken") {}
        assertEquals("taken", personal.emailError.awaitValue("the e-mail in use"))
        var free = false
        personal.checkUseEmailAnotherUser("new@example.org", "taken") { free = true }
        awaitMain("the free e-mail") { free }
        // The account found earlier travels on in the data emitted for the password step.
        personal.registration("Петров", "Пётр", "", "new@example.org", true, false)
        val data = personal.showNextScreen.awaitValue("the password step")

        val password = graphViewModel(SetPasswordViewModel::class.java)
        password.init(data, false, null, null)
        // "Flat12ab" passes the password rules. Setting it creates the user in the stub and leads
        // to the PIN step.
        password.setPassword("Flat12ab")
        assertEquals(true, password.showSetPinCode.awaitValue("the PIN step"))
        val created = stub.state.users.single { it.phone == phone }
        assertEquals("new@example.org", created.email)
        // The stub's new user must carry item id 13 and be verified, and the app must now hold an
        // auth token.
        assertTrue(13L in created.itemIds && created.verified)
        assertTrue(LocalSettingsHelper.authToken.isNotEmpty())
    }

    @Test
    fun failedResendLetsTheCodeBeAskedForAgain() {
        // A bare Robolectric activity hosts the start of the code screen, which started then
        // returns.
        ConfirmCodeActivity.open(Robolectric.buildActivity(Activity::class.java).setup().get(), RegistrationData(phone), UserActionEvent(UAEventType.REGISTRATION))
        val code = started(ConfirmCodeActivity::class.java)
        awaitMain("the code sent") { stub.lastCode(phone) != null }
        // Shutting the stub down makes the resend fail. The repeat control must still be enabled
        // afterwards.
        assertTrue(code.repeatEnabledAfterAFailedResend(stub::shutdown, code.viewModel.responseErrorNew))
    }

    @Test
    fun turnedCodeScreenDoesNotOpenTheNextStepAgain() = assertNull(startedAgainAfterATurn(ConfirmCodeActivity::class.java, "AisMainActivity",
        { ConfirmCodeActivity.open(it, RegistrationData(phone), UserActionEvent(UAEventType.REGISTRATION)) }) {
        viewModel.timerStart.awaitValue("the code sent") // the app holds the send's token by then
        // The code is typed into the PinView's hidden text field, as keyboard input would be.
        requireViewById<PinView>(R.id.pin_pass).hiddenEditText.setText(stub.lastCode(phone))
    })

    @Test
    fun receiptSumIsTakenInKopeksToTheLastOne() {
        // getSum accepts a comma as the decimal point and a trailing ruble sign, so "4,35 ₽" gives
        // 435.
        val info = graphViewModel(RegistrationInfoViewModel::class.java)
        // 19.99 and 4.35 are a shade less as doubles: a hundred times them is still 1999 and 435 kopeks
        assertEquals(listOf(1999L, 435L), listOf("19,99", "4,35 ₽").map(info::getSum))
    }

    @Test
    fun agreementsSurviveTheHandOverToThePasswordStep() {
        val personal = graphViewModel(PersonalDataFullViewModel::class.java)
        personal.updateFirstNameMessage(false)
        personal.updateLastNameMessage(false)
        var free = false
        personal.checkUseEmailAnotherUser("new@example.org", "taken") { free = true }
        awaitMain("the free e-mail") { free }
        personal.registration("Петров", "Пётр", "", "new@example.org", true, true)
        val data = personal.showNextScreen.awaitValue("the password step")
        // The password screen gets the data as a Parcelable intent extra.
        val parcel = Parcel.obtain().apply { writeParcelable(data, 0); setDataPosition(0) }
        // RegisterTenantInfo is built from the unparcelled data, as the password step would build
        // it. Both flags set true in registration must survive the round trip.
        val sent = RegisterTenantInfo(parcel.readParcelable(RegistrationData::class.java.classLoader))
        assertTrue(sent.notifyViaEmail && sent.advertisingMailing)
    }

    @Test
    fun scannedReceiptFillsAccountAndSumAndFindsTheAddress() {
        // The scanner screen needs the camera permission to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AisMainActivity.open(Robolectric.buildActivity(Activity::class.java).setup().get(), phone, RegistrationProgress(1, 5))
        started(AisMainActivity::class.java).press(R.id.scan_button)
        val scan = started(ScanQrActivity::class.java)
        // The scanner is held in a private field, so reflection reads it and decode feeds it the
        // QR text as if the camera had read it.
        val scanner = ScanQrActivity::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }.get(scan) as CodeScanner
        scanner.decode(QR)

        val info = started(RegistrationInfoActivity::class.java)
        // The test waits until the account field shows the persAcc from the QR text.
        awaitMain("the account from the receipt") { info.requireViewById<EditText>(R.id.account).text.toString() == "100200302" }
        info.press(R.id.next_button)
        val address = started(YourAddressActivity::class.java)
        // The address the stub finds for account 100200302 is on the street "Лесная".
        assertTrue(address.requireViewById<TextView>(R.id.found_address).text.contains("Лесная"))
    }

    @Test
    fun addressListShowsEachAddressUnderItsName() {
        // Restricting registration by addresses makes the screen offer the stub's item list
        // instead of free input.
        val settings = AuthSettings(isRegistrationRestrictedByAddresses = true, isRequestFlatNumberEnable = true, eventsTypeRoutes = emptyList())
        SelectingAddressActivity.open(Robolectric.buildActivity(Activity::class.java).setup().get(), RegistrationData(phone), settings, RegistrationProgress(1, 5))
        // Each stub item's name and description must both be on screen.
        started(SelectingAddressActivity::class.java).see(*stub.state.items.flatMap { listOf(it.name, it.description!!) }.toTypedArray())
    }

    /** The resident the server asks to re-register, signed in before: the token of the start screen's route to it. */
    private fun reregistrationToken(): String {
        // The stub flags the user for re-registration. The app is marked as signed in with that
        // phone and the token "old", so the start screen asks the server and gets the
        // re-registration route.
        user.reregistrationRequired = true
        LocalSettingsHelper.setRegistered("+" + user.phone, "old")
        val start = graphViewModel(StartViewModel::class.java)
        start.init()
        return start.navigateToReregistration.awaitValue("the re-registration route")
    }

    @Test
    fun residentAskedToReregisterSetsEmailAndPassword() {
        val token = reregistrationToken()

        val email = graphViewModel(SetEmailViewModel::class.java)
        // The token from the start screen keys both the e-mail step and the password step.
        email.init(token)
        email.updateErrorEmailMessage(null)
        email.checkEmail("renewed@example.org")
        // The accepted e-mail passes the same token on to the password step.
        assertEquals(token, email.setPassword.awaitValue("the password step"))

        val password = graphViewModel(SetPasswordViewModel::class.java)
        // Registration data is null and the token is given instead, which makes this the
        // re-registration path.
        password.init(null, false, token, null)
        password.setPassword("Fresh7pass")
        assertEquals(true, password.showSetPinCode.awaitValue("the PIN step"))
        // The stub user gets the new e-mail and password, and the re-registration flag is cleared.
        assertEquals("renewed@example.org", user.email)
        assertEquals("Fresh7pass", user.password)
        assertFalse(user.reregistrationRequired)
        assertTrue(LocalSettingsHelper.authToken.isNotEmpty())
    }

    @Test
    fun turnedEmailScreenDoesNotOpenThePasswordStepAgain() {
        val token = reregistrationToken()
        assertNull(startedAgainAfterATurn(SetEmailActivity::class.java, "SetPasswordActivity",
            { ReRegistrationActivity.open(it, token); started(ReRegistrationActivity::class.java).press(R.id.send_button) }) {
            fill(R.id.email to "renewed@example.org")
            press(R.id.send_button)
        })
    }

    @Test
    fun turnedAccountScreenDoesNotOpenTheAddressStepAgain() = assertNull(startedAgainAfterATurn(RegistrationInfoActivity::class.java, "YourAddressActivity",
        { RegistrationInfoActivity.open(it, phone, RegistrationProgress(1, 5)) }) {
        // The account and sum are those of the QR test: 1200 rubles matches the 120000 kopeks on
        // record.
        fill(R.id.account to "100200302", R.id.sum to "1200")
        press(R.id.next_button)
    })

    @Test
    fun turnedPortalAccountScreenDoesNotOpenThePersonalDataAgain() = assertNull(startedAgainAfterATurn(EsiaRegistrationInfoActivity::class.java, "PersonalDataFullActivity",
        { EsiaRegistrationInfoActivity.open(it, RegistrationData(phone), RegistrationProgress(1, 5)) }) {
        fill(R.id.account to "100200302", R.id.sum to "1200")
        // On the portal screen the personal-data box must be ticked before next is enabled.
        requireViewById<View>(R.id.checkPersonalData).performClick()
        awaitMain("the next button") { requireViewById<View>(R.id.next_button).isEnabled }
        press(R.id.next_button)
    })

    @Test
    fun turnedPersonalDataScreenDoesNotOpenThePasswordStepAgain() = assertNull(startedAgainAfterATurn(PersonalDataFullActivity::class.java, "SetPasswordActivity",
        { PersonalDataFullActivity.open(it, FoundAccount(null, true, true, 120000, "2026-11-01"), RegistrationProgress(3, 5)) }) {
        fill(R.id.last_name to "Петров", R.id.first_name to "Пётр", R.id.email to "new@example.org")
        press(R.id.next_button)
    })

    @Test
    fun turnedAddressScreenDoesNotOpenThePersonalDataAgain() = assertNull(startedAgainAfterATurn(AddressEnterActivity::class.java, "PersonalDataActivity",
        { AddressEnterActivity.open(it, RegistrationData(phone), RegistrationProgress(1, 5)) }) {
        // The street matches the address the stub knows.
        fill(R.id.city_input to "Москва", R.id.address_input to "ул. Лесная", R.id.home_input to "5", R.id.apartment_input to "40")
        press(R.id.check_address_button)
    })

    @Test
    fun turnedAddressListDoesNotOpenThePersonalDataAgain() {
        val settings = AuthSettings(isRegistrationRestrictedByAddresses = true, isRequestFlatNumberEnable = true, eventsTypeRoutes = emptyList())
        assertNull(startedAgainAfterATurn(SelectingAddressActivity::class.java, "PersonalDataActivity",
            { SelectingAddressActivity.open(it, RegistrationData(phone), settings, RegistrationProgress(1, 5)) }) {
            // The test waits until the address list is non-empty, so there is something to
            // continue with.
            viewModel.showAddressList.awaitValue("the addresses") { it.isNotEmpty() }
            fill(R.id.apartment_input to "40")
            press(R.id.button_continue)
        })
    }

    @Test
    fun turnedNameScreenDoesNotOpenThePasswordStepAgain() {
        // the SDK configuration that StartActivity makes at each start
        VelrefenSdkConfigManager.Builder().setApplicationContext(RuntimeEnvironment.getApplication()).setApplicationId("ru.velrefen").setPackageName("ru.velrefen").build()
        assertNull(startedAgainAfterATurn(PersonalDataActivity::class.java, "SetPasswordActivity",
            { PersonalDataActivity.open(it, RegistrationData(phone), RegistrationProgress(2, 5)) }) {
            fill(R.id.last_name to "Петров", R.id.first_name to "Пётр", R.id.email to "new@example.org")
            press(R.id.next_button)
        })
    }

    @Test
    fun turnedPasswordScreenDoesNotOpenThePinStepAgain() {
        // The password screen needs a re-registration token, so the e-mail step is run first to
        // get it.
        val email = graphViewModel(SetEmailViewModel::class.java)
        email.init(reregistrationToken())
        email.updateErrorEmailMessage(null)
        email.checkEmail("renewed@example.org")
        val token = email.setPassword.awaitValue("the password step")
        assertNull(startedAgainAfterATurn(SetPasswordActivity::class.java, "PinCodeActivity", { SetPasswordActivity.open(it, token, RegistrationProgress(2, 3)) }) {
            fill(R.id.password to "Fresh7pass")
            press(R.id.next_button)
        })
    }
}
