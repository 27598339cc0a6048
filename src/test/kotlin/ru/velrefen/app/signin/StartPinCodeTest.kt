/*
 * Checks where the start screen sends a resident who is already signed in, how the PIN screen
 * unlocks or wipes the settings, and how a new phone is confirmed by SMS code, all against a
 * backend stub. The view models are called directly and observed through their LiveData. The PIN
 * tests also start the real activities with Robolectric and follow the intents they launch. The
 * stub's config, including the auth mode and the minimum version, is changed in the middle of a
 * test, so a view model built after the change sees the new values.
 */
package ru.velrefen.app.signin

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.velrefen.R
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeViewModel
import ru.velrefen.app.screens.newregistration.pincode.inputpincode.InputCodeViewModel
import ru.velrefen.app.screens.newregistration.pincode.inputpincode.InputPinCodeActivity
import ru.velrefen.app.screens.newregistration.start.StartViewModel
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.graphViewModel

/** The start's routing of a known resident, PIN unlock and phone confirmation by SMS code. */
@RunWith(RobolectricTestRunner::class)
class StartPinCodeTest {
    /**
     * Each test gets its own stub, and the app's endpoint is set to its url.
     */
    private val stub = backendStub().apply { LocalSettingsHelper.endpoint = url }
    private val user = stub.state.users.first()

    @After
    fun stop() = stub.shutdown()

    @Test
    fun startSendsAResidentWithAPinToThePinScreenAndAnOlderAccountToTheMainScreen() {
        // A stored token and a stored PIN together make the start route to the PIN screen.
        LocalSettingsHelper.setRegistered("+" + user.phone, "token")
        LocalSettingsHelper.pinCode = "1234"
        val start = graphViewModel(StartViewModel::class.java)
        start.init()
        assertEquals(true, start.navigateToPinCode.awaitValue("the PIN route"))

        // the older sign-in kind: a stored token goes straight to the main screen
        stub.state.config.authSettings["authMode"] = "LEGACY"
        // A new StartViewModel is built because the auth mode was changed on the stub after the
        // first one ran.
        val legacy = graphViewModel(StartViewModel::class.java)
        legacy.init()
        assertEquals(true, legacy.navigateToMainScreen.awaitValue("the main screen"))
        // In LEGACY mode the PIN route is never emitted, even though a PIN is stored.
        assertNull(legacy.navigateToPinCode.value)
    }

    @Test
    fun pinUnlocksOnlyWithTheStoredPinAndForgettingItWipesTheSettings() {
        LocalSettingsHelper.pinCode = "1234"
        val pin = graphViewModel(InputCodeViewModel::class.java)
        // Only the stored PIN "1234" unlocks. A wrong one sets errorPin and does not start the
        // main screen.
        pin.checkCode("4321")
        assertEquals(true, pin.errorPin.awaitValue("the wrong-PIN error"))
        assertNull(pin.startMain.value)
        pin.checkCode("1234")
        assertEquals(true, pin.startMain.awaitValue("the main screen"))
        // the unlock screen's keypad has 0 under 8
        val keypad = Robolectric.buildActivity(InputPinCodeActivity::class.java).setup().get()
        // The centre is taken as left plus half the width. For example, left 240 and width 120
        // give 300, so two keys in one column have equal centres.
        fun centre(key: Int) = keypad.requireViewById<View>(key).let { it.left + it.width / 2 }
        assertEquals(centre(R.id.key8), centre(R.id.key0))

        // an update the backend requires comes before the PIN check
        stub.state.config.minVersion = "999.0.0"
        val old = graphViewModel(InputCodeViewModel::class.java)
        old.checkCode("1234")
        // With the minimum version set to 999.0.0, even the right PIN yields only the update
        // prompt.
        assertTrue(old.checkVersionResult.awaitValue("the update prompt").updateRequired)
        assertNull(old.startMain.value)

        // reset asks for a restart and clears the stored PIN.
        old.reset()
        assertEquals(true, old.restart.awaitValue("the restart"))
        assertTrue(LocalSettingsHelper.pinCode.isNullOrEmpty())
    }

    @Test
    fun pinScreenOpenedWithoutANotificationLeavesTheEarlierOneBehind() {
        LocalSettingsHelper.pinCode = "1234"
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first open passes a bundle with requestId 7. startedIntent takes the intent it
        // launched before the second open.
        InputPinCodeActivity.open(host, bundleOf("requestId" to 7L))
        startedIntent("InputPinCodeActivity")
        // The second open has no bundle. Entering the stored PIN on it must start MainActivity
        // with no navigation bundle, so nothing from the first open is carried over.
        InputPinCodeActivity.open(host, null)
        val pin = started(InputPinCodeActivity::class.java)
        listOf(R.id.key1, R.id.key2, R.id.key3, R.id.key4).forEach { pin.press(it) }
        assertNull(startedIntent("MainActivity").getBundleExtra(MainActivity.NAVIGATION_BUNDLE_EXTRA))
    }

    @Test
    fun newPhoneConfirmedByItsSmsCodeGoesOnToAccountRegistration() {
        val phone = "79995554433"
        val code = graphViewModel(ConfirmCodeViewModel::class.java, SavedStateHandle(mapOf(
            ConfirmCodeViewModel.REGISTRATION_DATA to RegistrationData(phone),
            ConfirmCodeViewModel.USER_ACTION_EVENT to UserActionEvent(UAEventType.REGISTRATION))))
        code.initView()
        // A new phone is sent a code, and the resend timer starts at 60.
        assertEquals(60, code.timerStart.awaitValue("the code sent"))
        // "0000" is rejected with errorCode. The stub's real code then leads to account
        // registration with the same phone.
        code.checkConfirmCode("0000")
        assertEquals(true, code.errorCode.awaitValue("the wrong-code error"))
        code.checkConfirmCode(stub.lastCode(phone)!!)
        assertEquals(phone, code.showQrOrPersonalAccountRegistration.awaitValue("the next step").phone)
    }
}
