package ru.velrefen.modern.profile

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorViewModel
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsViewModel
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmPhoneSecondFactorViewModel
import stubserver.totp

/** Job 32: the second factors — list, enable the phone (SMS code) and TOTP (authenticator code), remove. */
@RunWith(RobolectricTestRunner::class)
class SecondFactorTest : SignedIn() {
    private val settings by lazy { vm(SecondFactorAuthSettingsViewModel::class.java) }

    private fun shown(): List<Boolean>? = (settings.state.secondFactorAuthState as? SecondFactorAuthScreenState.Success)
        ?.run { listOf(phoneConfirmed, emailConfirmed, otpConfirmed) }

    private fun bind(factor: SecondFactorAuthType): String? {
        var key: String? = "none"
        settings.onEvent(SecondFactorAuthSettingsScreenEvent.OnBindFactor(factor) { k, _ -> key = k })
        awaitMain("bound") { key != "none" }
        return key
    }

    private fun refreshed(expected: List<Boolean>) {
        settings.onEvent(SecondFactorAuthSettingsScreenEvent.OnGetSecondFactors)
        awaitMain("factors $expected") { shown() == expected }
    }

    @Test
    fun phoneAndTotpAreEnabledThenPhoneRemoved() {
        settings.init()
        awaitMain("factors") { shown() == listOf(false, false, false) }

        bind(SecondFactorAuthType.PHONE)
        val phone = vm(ConfirmPhoneSecondFactorViewModel::class.java).apply { init() }
        awaitMain("sms") { stub.lastCode(user.phone) != null }
        var confirmed = false
        phone.checkConfirmCode(stub.lastCode(user.phone)!!) { confirmed = true }
        awaitMain("phone confirmed") { confirmed }
        refreshed(listOf(true, false, false))

        val key = bind(SecondFactorAuthType.TOTP)!!
        confirmed = false
        vm(EnableTotpFactorViewModel::class.java).onEvent(EnableTotpFactorScreenEvent.OnCheckConfirmCodeClicked(totp(key)) { confirmed = true })
        awaitMain("totp confirmed") { confirmed }
        refreshed(listOf(true, false, true))

        settings.onEvent(SecondFactorAuthSettingsScreenEvent.OnRemoveFactor(SecondFactorAuthType.PHONE))
        awaitMain("removed") { shown() == listOf(false, false, true) }
        assertEquals(listOf("TOTP"), user.factors.map { it.factor })
    }

    @Test
    fun wrongTotpCodeLeavesTheFactorUnconfirmed() {
        bind(SecondFactorAuthType.TOTP)
        val totp = vm(EnableTotpFactorViewModel::class.java)
        totp.onEvent(EnableTotpFactorScreenEvent.OnCheckConfirmCodeClicked("000000") { error("accepted") })
        awaitMain("refused") { totp.state.errorDialogState is ErrorDialogState.Visible }
        assertEquals("Wrong code", totp.state.errorText)
        assertEquals(false, user.factors.single().confirmed)
    }
}
