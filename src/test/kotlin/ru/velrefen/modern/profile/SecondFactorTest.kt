/*
 * Exercises the second-factor settings: enabling TOTP through MainActivity, binding and confirming
 * a phone and an e-mail factor on view models, and refusing a wrong TOTP code. Each flow first
 * binds a factor through the settings view model, which reports a key through its callback. It
 * then confirms the factor with the matching confirm view model, using a code the backend stub
 * sent (stub.lastCode) or one computed by totp() from the user's secret. Assertions read both the
 * screen state and user.factors as the stub keeps them, so a step counts only when both agree.
 */
package ru.velrefen.modern.profile

import ru.velrefen.SignedIn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.mainActivity
import ru.velrefen.modern.ui.navigation.SecondFactorAuthSettings
import ru.velrefen.navController
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorViewModel
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsViewModel
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmPhoneSecondFactorViewModel
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmSecondFactorScreenConfirmSecondFactorScreenClosure5x1x1
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmSecondFactorViewModel
import stubserver.totp
import ru.velrefen.type
import ru.velrefen.scrollTo

/** The second factors from the profile — enable TOTP (the key shown, the authenticator's code), the phone (SMS code), remove. */
@RunWith(RobolectricTestRunner::class)
class SecondFactorTest : SignedIn() {
    /**
     * Gives the three confirmed flags in phone, e-mail, OTP order. It returns null while the state
     * is not Success, so any comparison with a list fails until loading ends.
     */
    private fun SecondFactorAuthSettingsViewModel.shown(): List<Boolean>? = (state.secondFactorAuthState as? SecondFactorAuthScreenState.Success)
        ?.run { listOf(phoneConfirmed, emailConfirmed, otpConfirmed) }

    private fun bind(settings: SecondFactorAuthSettingsViewModel, factor: SecondFactorAuthType): String? {
        // "none" marks that the callback has not run yet, because the key it delivers may itself
        // be null. The wait ends on any other value, null included.
        var key: String? = "none"
        // The callback's second argument is ignored; only the key is kept.
        settings.onEvent(SecondFactorAuthSettingsScreenEvent.OnBindFactor(factor) { k, _ -> key = k })
        awaitMain("bound") { key != "none" }
        return key
    }

    @Test
    fun totpIsEnabledFromTheProfileThenPhoneAddedAndRemoved() = mainActivity { main ->
        LocalSettingsHelper.authMode = AuthMode.NEW_WITH_SECOND_FACTOR_AUTH // as the start screen takes it from the instance's settings
        main.openProfile(user.firstName)
        main.scrollTo(main.getString(R.string.login_methods_menu_label))
        main.tap(main.getString(R.string.login_methods_menu_label))
        main.see(main.getString(R.string.auth_by_otp))
        main.tapBelow(main.getString(R.string.auth_by_otp), main.getString(R.string.enable)) // the authenticator's card
        // The secret exists on the backend only after the enable tap, so the key check and the
        // code below wait for it first.
        main.await("the secret") { user.totpSecret != null }
        main.see(main.getString(R.string.profile_totp_key), user.totpSecret!!) // the key field shows the backend's secret
        // totp() derives the current code from that secret, the same way an authenticator app
        // would.
        main.type(main.getString(R.string.enter_otp_code_hint), totp(user.totpSecret!!))
        main.tap(main.getString(R.string.button_continue))
        // singleOrNull makes the check require TOTP to be the only factor at this point.
        main.await("totp confirmed") { user.factors.singleOrNull()?.confirmed == true }

        main.await("back at the factors") { main.navController.currentDestination?.route == SecondFactorAuthSettings.ROUTE }
        val settings = main.screenModel(SecondFactorAuthSettingsViewModel::class.java)
        // The returned key is not used for the phone. The SMS code is awaited only after the
        // confirm view model's init.
        bind(settings, SecondFactorAuthType.PHONE)
        val phone = vm(ConfirmPhoneSecondFactorViewModel::class.java).apply { init() }
        awaitMain("sms") { stub.lastCode(user.phone) != null }
        var confirmed = false
        // The lambda runs on success, so confirmed becomes true only when the backend accepts the
        // code.
        phone.checkConfirmCode(stub.lastCode(user.phone)!!) { confirmed = true }
        awaitMain("phone confirmed") { confirmed }
        settings.onEvent(SecondFactorAuthSettingsScreenEvent.OnRemoveFactor(SecondFactorAuthType.PHONE))
        awaitMain("removed") { settings.shown() == listOf(false, false, true) && user.factors.size == 1 } // its state never showed the phone: the removal at the stand-in is awaited too
        assertEquals(listOf("TOTP"), user.factors.map { it.factor })
    }

    @Test
    fun emailCodePastedWithATrailingSpaceConfirmsTheFactor() {
        bind(vm(SecondFactorAuthSettingsViewModel::class.java), SecondFactorAuthType.EMAIL)
        val confirm = vm(ConfirmSecondFactorViewModel::class.java).apply { init(SecondFactorAuthType.EMAIL) }
        awaitMain("mail") { stub.lastCode(user.email!!) != null }
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        // the code field of the screen (an e-mail code has 4 digits), the code pasted from the mail with the space after it
        ConfirmSecondFactorScreenConfirmSecondFactorScreenClosure5x1x1(4, null, focus, confirm::onEvent, mutableStateOf(""))
            .invoke(stub.lastCode(user.email!!)!! + " ")
        awaitMain("e-mail confirmed") { user.factors.single().confirmed }
    }

    @Test
    fun wrongTotpCodeLeavesTheFactorUnconfirmed() {
        bind(vm(SecondFactorAuthSettingsViewModel::class.java), SecondFactorAuthType.TOTP)
        val totp = vm(EnableTotpFactorViewModel::class.java)
        // The success callback throws, so an accepted code fails the test instead of passing
        // unnoticed.
        totp.onEvent(EnableTotpFactorScreenEvent.OnCheckConfirmCodeClicked("000000") { error("accepted") })
        awaitMain("refused") { totp.state.errorDialogState is ErrorDialogState.Visible }
        assertEquals("Неверный код", totp.state.errorText)
        // The bound TOTP factor must remain unconfirmed on the backend after the refusal.
        assertEquals(false, user.factors.single().confirmed)
    }
}
