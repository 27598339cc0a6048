/*
 * Drives password sign-in and password reset end to end against a backend stub, mostly by calling
 * view models straight from the object graph and waiting on their LiveData. Each test reads its
 * codes from the stub, so TOTP values and SMS codes are always the ones the stub expects. Settings
 * live in LocalSettingsHelper, and the stub's config and the local auth mode are set together
 * wherever the second factor is required. The turned-screen tests each open a screen, run the
 * block inside it, turn it, and expect startedAgainAfterATurn to give null for the named next
 * activity.
 */
package ru.velrefen.app.signin

import android.app.Activity
import android.os.Looper
import android.view.View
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
import androidx.lifecycle.SavedStateHandle
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeViewModel
import ru.velrefen.app.screens.newregistration.esiaregistration.phone.PhoneActivity as EsiaPhoneActivity
import ru.velrefen.app.screens.newregistration.forgotpassword.CheckLsActivity
import ru.velrefen.app.screens.newregistration.forgotpassword.CheckLsViewModel
import ru.velrefen.app.screens.newregistration.forgotpassword.ForgotPasswordActivity
import ru.velrefen.app.screens.newregistration.forgotpassword.ForgotPasswordViewModel
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordViewModel
import ru.velrefen.app.screens.newregistration.login.ConfirmSecondFactorCodeActivity
import ru.velrefen.app.screens.newregistration.login.ConfirmSecondFactorCodeViewModel
import ru.velrefen.app.screens.newregistration.login.EnableOtpAuthFactorViewModel
import ru.velrefen.app.screens.newregistration.login.LoginPasswordActivity
import ru.velrefen.app.screens.newregistration.login.LoginPasswordViewModel
import ru.velrefen.app.screens.newregistration.login.SecondFactorChooserBottomFragment
import ru.velrefen.app.screens.newregistration.login.SecondFactorChooserBottomViewModel
import ru.velrefen.app.screens.newregistration.phone.PhoneActivity
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.login.ValidateField
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.graphViewModel
import stubserver.Factor
import stubserver.totp
import java.time.Duration

/**
 * Password sign-in with a second factor: chooser and TOTP set-up, a code by SMS, the form's rules and lockout; a
 * forgotten password reset after the code and the account check.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own stub, and the
     * app's endpoint is pointed at that stub's url before any view model is created.
     */
    private val stub = backendStub().apply { LocalSettingsHelper.endpoint = url }
    /**
     * The stub's first user is the resident who signs in. Several tests change its factors,
     * password and flags in place and then assert on them.
     */
    private val user = stub.state.users.first()
    /**
     * The login carries a leading plus, while the stub stores the phone without it. This is why
     * stub.lastCode is given user.phone rather than login.
     */
    private val login = "+" + user.phone

    @After
    fun stop() = stub.shutdown()

    @Test
    fun requiredSecondFactorIsChosenBoundAsTotpAndSignsIn() {
        // The server's config and the app's local auth mode are both set to the required second
        // factor, so the two sides agree before the password is checked.
        stub.state.config.authSettings["authMode"] = "NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED"
        LocalSettingsHelper.authMode = AuthMode.NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED
        val password = graphViewModel(LoginPasswordViewModel::class.java)
        password.validate(login, user.password!!)
        // An empty list in the chooser event means no factor is bound yet, so the user must pick
        // one.
        assertEquals(emptyList<SecondFactorAuthType>(), password.showSecondFactorChooser.awaitValue("the chooser"))

        val chooser = graphViewModel(SecondFactorChooserBottomViewModel::class.java)
        chooser.login = login
        chooser.password = user.password
        chooser.nextClicked(SecondFactorAuthType.TOTP)
        // TOTP comes back paired with false, and the secret key is then read from local settings.
        assertEquals(SecondFactorAuthType.TOTP to false, chooser.secondFactorBinded.awaitValue("the bound factor"))
        val key = LocalSettingsHelper.totpSecretKey!!
        // The key saved locally must be the stub user's secret, or the codes computed from it
        // below would never match.
        assertEquals(user.totpSecret, key)

        val otp = graphViewModel(EnableOtpAuthFactorViewModel::class.java)
        otp.initView(key, login, user.password)
        var signedIn = false
        // Adding half a million and taking the result mod a million always gives a different
        // six-digit code. For example, 123456 becomes 623456 and 700000 becomes 200000, and
        // padStart keeps leading zeros such as 000123.
        otp.confirmFactor(((totp(key).toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')) { signedIn = true }
        // The wrong code must raise errorCode and must not call the sign-in callback.
        otp.errorCode.awaitValue("the wrong-code error") { it }
        otp.confirmFactor(totp(key)) { signedIn = true }
        awaitMain("sign-in") { signedIn }
        assertTrue(LocalSettingsHelper.isRegistered)
        // The stub records the TOTP factor as confirmed only after a correct code.
        assertTrue(user.factors.single { it.factor == "TOTP" }.confirmed)
    }

    @Test
    fun theOnlyFactorSendsItsCodeWhichSignsIn() {
        // The user gets a PHONE factor in the stub, so password validation emits a single factor
        // instead of the chooser.
        user.factors += Factor("PHONE", true)
        val password = graphViewModel(LoginPasswordViewModel::class.java)
        password.validate(login, user.password!!)
        assertEquals(SecondFactorAuthType.PHONE, password.secondFactorAuth.awaitValue("the factor").factor)

        val code = graphViewModel(ConfirmSecondFactorCodeViewModel::class.java)
        code.initView(SecondFactorAuthType.PHONE, false, login, user.password, true)
        // The send starts a 60-second resend timer, and that timer is the signal that a code went
        // out.
        assertEquals(60, code.timerStart.awaitValue("the code sent"))
        var signedIn = false
        // "0000" stands for a wrong code here: it raises errorCode and leaves signedIn false.
        code.confirmFactor(SecondFactorAuthType.PHONE, "0000") { signedIn = true }
        code.errorCode.awaitValue("the wrong-code error") { it }
        code.confirmFactor(SecondFactorAuthType.PHONE, stub.lastCode(user.phone)!!) { signedIn = true }
        awaitMain("sign-in") { signedIn }
        assertTrue(LocalSettingsHelper.authToken.isNotEmpty())
        // PHONE is the user's only factor, so asking for another one shows the can't-login alert.
        code.checkAnotherFactors()
        assertEquals(true, code.showCantLoginAlert.awaitValue("no other factor"))
    }

    @Test
    fun failedResendOfTheFactorCodeLetsItBeAskedForAgain() {
        user.factors += Factor("PHONE", true)
        val password = graphViewModel(LoginPasswordViewModel::class.java)
        password.validate(login, user.password!!)
        password.secondFactorAuth.awaitValue("the factor")
        // A bare Robolectric activity serves only as the host that starts the code screen. started
        // then picks up the activity it launched.
        ConfirmSecondFactorCodeActivity.open(Robolectric.buildActivity(Activity::class.java).setup().get(), login, user.password!!, SecondFactorAuthType.PHONE)
        val code = started(ConfirmSecondFactorCodeActivity::class.java)
        // The test waits until the stub has produced a code, so the first send has finished before
        // the resend is made to fail.
        awaitMain("the code sent") { stub.lastCode(user.phone) != null }
        // stub::shutdown is passed as the step that makes the resend fail. The repeat button must
        // still be enabled after the error. The @After stop then calls shutdown a second time.
        assertTrue(code.repeatEnabledAfterAFailedResend(stub::shutdown, code.viewModel.responseErrorNew))
    }

    @Test
    fun formRulesWrongPasswordAndLockoutAfterFiveAttempts() {
        val form = graphViewModel(LoginPasswordViewModel::class.java)
        form.validate("", "")
        // Empty login and password set all three ValidateField flags to true.
        assertEquals(ValidateField(true, true, true), form.validateState.awaitValue("empty fields"))
        form.validate("not a login", "x")
        // The predicate skips the earlier all-true value still held by validateState and waits for
        // the one whose login is marked incorrect.
        assertEquals(ValidateField(false, false, false), form.validateState.awaitValue("a bad login") { !it.isLoginCorrect })

        val wrong = RuntimeEnvironment.getApplication().getString(R.string.error_message_wrong_login_or_password)
        repeat(5) {
            // iconMessage is cleared before each attempt, so each await sees that attempt's
            // message rather than the previous one.
            form.iconMessage.value = null
            form.validate(login, "Wrong123")
            assertEquals(wrong, form.iconMessage.awaitValue("the wrong-password message").title)
        }
        // locked: even the right password waits for the countdown
        form.validate(login, user.password!!)
        // Each poll advances the main looper clock by 200 ms, so posted countdown work runs and
        // countNextEnterPassword gets a value.
        awaitMain("the countdown") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); form.countNextEnterPassword.value != null }
        // The remaining wait must fall between 1 and 60 seconds, and the right password must not
        // have signed in.
        assertTrue(form.countNextEnterPassword.value!! in 1L..60L)
        assertFalse(LocalSettingsHelper.isRegistered)
    }

    @Test
    fun forgottenPasswordIsResetAfterTheCodeAndTheAccountCheck() {
        // This flag sends the reset through the account check after the code: checkLs fires below
        // instead of a direct password step.
        stub.state.config.authSettings["isClientPasswordResetCheckLsRequired"] = true
        val forgot = graphViewModel(ForgotPasswordViewModel::class.java)
        // This phone is not one of the stub's users, so the search fails with error code TRC434
        // and its message.
        forgot.findUser("+79990009999")
        val unknown = forgot.iconMessage.awaitValue("the unknown phone")
        assertEquals(listOf("TRC434", "Номер телефона не найден"), listOf(unknown.errorCode, unknown.errorMessage))
        forgot.findUser(login)
        // A known login is echoed back as the phone for the code screen.
        assertEquals(login, forgot.showSmsScreen.awaitValue("the code screen"))

        val data = RegistrationData(login)
        // The SavedStateHandle supplies the registration data, the RESET_PASSWORD event and the
        // forgot-password flag that the screen's arguments would carry.
        val code = graphViewModel(ConfirmCodeViewModel::class.java, SavedStateHandle(mapOf(ConfirmCodeViewModel.REGISTRATION_DATA to data,
            ConfirmCodeViewModel.USER_ACTION_EVENT to UserActionEvent(UAEventType.RESET_PASSWORD), ConfirmCodeViewModel.FORGOT_PASSWORD to true)))
        code.initView()
        code.timerStart.awaitValue("the code sent")
        code.checkConfirmCode(stub.lastCode(user.phone)!!)
        code.checkLs.awaitValue("the account check")

        val check = graphViewModel(CheckLsViewModel::class.java)
        check.setRegistrationData(data)
        check.initView()
        // An empty sum is rejected before the account number is used.
        check.checkData("100200300", "")
        assertEquals(true, check.emptySum.awaitValue("the empty sum"))
        // Account 100200399 is unknown to the stub, while 100200300 with the sum 3450.75 matches
        // it and opens the new password screen.
        check.setAccount("100200399")
        check.checkData("100200399", "3450.75")
        assertEquals(true, check.wrongAccountNumber.awaitValue("the unknown account"))
        check.setAccount("100200300")
        check.checkData("100200300", "3450.75")
        check.showNewPassword.awaitValue("the new password screen")

        val password = graphViewModel(SetPasswordViewModel::class.java)
        // The true flag together with the login marks this as a reset of an existing account.
        password.init(data, true, null, login)
        // "abc" fails on length, "New1122" fails on the repeated digit, and "NewSecret7" is
        // accepted. The accepted password is written to the stub user and leads to sign-in.
        password.setPassword("abc")
        assertEquals(true, password.wrongSizePassword.awaitValue("the short password"))
        password.setPassword("New1122")
        assertEquals(true, password.sameNumber.awaitValue("the repeated digit"))
        password.setPassword("NewSecret7")
        assertEquals(true, password.showLogin.awaitValue("the sign-in"))
        assertEquals("NewSecret7", user.password)
        assertTrue(LocalSettingsHelper.isRegistered)
    }

    @Test
    fun turnedPhoneScreenDoesNotOpenThePasswordStepAgain() = assertNull(startedAgainAfterATurn(PhoneActivity::class.java, "LoginPasswordActivity", { PhoneActivity.open(it) }) {
        fill(R.id.editLoginPhone to login)
        requireViewById<View>(R.id.checkPersonalData).performClick()
        awaitMain("the send button") { requireViewById<View>(R.id.send_button).isEnabled }
        press(R.id.send_button)
    })

    @Test
    fun turnedPortalPhoneScreenDoesNotOpenThePasswordStepAgain() = assertNull(startedAgainAfterATurn(EsiaPhoneActivity::class.java, "LoginPasswordActivity",
        { EsiaPhoneActivity.open(it, RegistrationData()) }) {
        // On the portal phone screen the box is ticked before the phone is filled.
        requireViewById<View>(R.id.checkPersonalData).performClick()
        fill(R.id.editLoginPhone to login)
        awaitMain("the send button") { requireViewById<View>(R.id.send_button).isEnabled }
        press(R.id.send_button)
    })

    @Test
    fun turnedPasswordScreenDoesNotOpenThePinStepAgain() = assertNull(startedAgainAfterATurn(LoginPasswordActivity::class.java, "PinCodeActivity",
        { LoginPasswordActivity.open(it, login, progress = RegistrationProgress(1, 3)) }) {
        // The qualified this makes user resolve to the test's stub user and not to a member of the
        // activity that is the block's receiver.
        fill(R.id.password to this@PasswordSignInTest.user.password)
        press(R.id.next_button)
    })

    @Test
    fun turnedPasswordScreenDoesNotOpenTheChosenFactorAgain() {
        // As in the first test, the server and the app both require a second factor, so pressing
        // next shows the chooser.
        stub.state.config.authSettings["authMode"] = "NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED"
        LocalSettingsHelper.authMode = AuthMode.NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED
        assertNull(startedAgainAfterATurn(LoginPasswordActivity::class.java, "EnableOtpAuthFactorActivity",
            { LoginPasswordActivity.open(it, login, progress = RegistrationProgress(1, 3)) }) {
            fill(R.id.password to this@PasswordSignInTest.user.password)
            press(R.id.next_button)
            // viewModel here belongs to the password activity. The chooser fragment is looked for
            // only after its event has fired.
            viewModel.showSecondFactorChooser.awaitValue("the chooser")
            // Exactly one chooser bottom sheet must be attached, and its view is clicked directly.
            val chooser = supportFragmentManager.fragments.filterIsInstance<SecondFactorChooserBottomFragment>().single().requireView()
            // performClick returns true only when a click listener is set, so these asserts also
            // check that the OTP option and next button are wired.
            assertTrue(chooser.requireViewById<View>(R.id.otp_layout).performClick())
            assertTrue(chooser.requireViewById<View>(R.id.next_button).performClick())
        })
    }

    @Test
    fun turnedForgottenPasswordScreenDoesNotOpenTheCodeAgain() = assertNull(startedAgainAfterATurn(ForgotPasswordActivity::class.java, "ConfirmCodeActivity",
        { ForgotPasswordActivity.open(it, login) }) {
        // The forgotten-password screen is opened with the login already filled, so it only waits
        // for send to become enabled.
        awaitMain("the send button") { requireViewById<View>(R.id.send_button).isEnabled }
        press(R.id.send_button)
    })

    @Test
    fun turnedAccountCheckDoesNotOpenTheNewPasswordAgain() {
        stub.state.config.authSettings["isClientPasswordResetCheckLsRequired"] = true
        // The account check needs the data after the code step, so the code is confirmed through
        // the view model first.
        val code = graphViewModel(ConfirmCodeViewModel::class.java, SavedStateHandle(mapOf(ConfirmCodeViewModel.REGISTRATION_DATA to RegistrationData(login),
            ConfirmCodeViewModel.USER_ACTION_EVENT to UserActionEvent(UAEventType.RESET_PASSWORD), ConfirmCodeViewModel.FORGOT_PASSWORD to true)))
        code.initView()
        code.timerStart.awaitValue("the code sent")
        code.checkConfirmCode(stub.lastCode(user.phone)!!)
        // The data that checkLs emits is what CheckLsActivity is opened with.
        val data = code.checkLs.awaitValue("the account check")
        assertNull(startedAgainAfterATurn(CheckLsActivity::class.java, "SetPasswordActivity", { CheckLsActivity.open(it, data) }) {
            // 100200300 with 3450.75 is the account and sum the stub accepts, as in the reset test
            // above.
            fill(R.id.account to "100200300", R.id.sum to "3450.75")
            press(R.id.next_button)
        })
    }
}
