/*
 * Checks the signed-in user's personal data screens against the stub. One test saves the name and
 * e-mail through their view models and reads them back on the personal data screen. Another shows
 * that a blank surname and an unchanged phone are refused before any code is sent. A third changes
 * the phone in the running app, typing a wrong code first and then the right one. Phone screens
 * start from OLD_PHONE, the user's saved number; the stub's outbox and lastCode show which codes
 * went out. The user object is read to see what the backend stored.
 */
package ru.velrefen.modern.profile

import ru.velrefen.SignedIn
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.mainActivity
import ru.velrefen.modern.ui.navigation.ConfirmCodeForUpdatePhone
import ru.velrefen.modern.ui.navigation.PersonalData
import ru.velrefen.modern.ui.navigation.PhoneNumberScreen
import ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone.ConfirmCodeForUpdatePhoneScreenEvent
import ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone.ConfirmCodeForUpdatePhoneViewModel
import ru.velrefen.navController
import ru.velrefen.nodes
import ru.velrefen.textColor
import ru.velrefen.texts
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.profile.personal_data.PersonalDataScreenViewModel
import ru.velrefen.modern.ui.screens.profile.personal_data.components.PersonalDataButtonsFragmentState
import ru.velrefen.modern.ui.screens.profile.personal_data.email_screen.EmailScreenEvent
import ru.velrefen.modern.ui.screens.profile.personal_data.email_screen.EmailScreenViewModel
import ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen.PhoneNumberScreenEvent
import ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen.PhoneNumberScreenViewModel
import ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreenEvent
import ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreenViewModel
import ru.velrefen.record
import ru.velrefen.type

/** Personal data — name, e-mail, and a new phone confirmed with the code the backend sends. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataTest : SignedIn() {
    /**
     * The screen waits for its button state to be Loaded before the number is typed; only then is
     * a confirmation code requested for the typed number.
     */
    private fun phoneScreen(typed: String): PhoneNumberScreenViewModel = vm(PhoneNumberScreenViewModel::class.java).apply {
        init(OLD_PHONE)
        awaitMain("auth settings") { state.buttonState is ButtonState.Loaded }
        onEvent(PhoneNumberScreenEvent.OnPhoneNumberChanged(typed))
        onEvent(PhoneNumberScreenEvent.OnGetConfirmationCodeClicked)
    }

    @Test
    fun nameAndEmailReachThePersonalData() {
        val name = vm(UserFullNameScreenViewModel::class.java, "userName" to "Анна", "userSurname" to "Иванова")
        // Side effects are recorded before init and the save event, so UserNameChanged cannot be
        // emitted before anything listens for it.
        val named = name.container.sideEffectFlow.record()
        name.init(false)
        // The first name is sent with spaces around it, and the personal data screen later shows
        // it as "Мария", so the spaces are dropped on the way.
        name.onEvent(UserFullNameScreenEvent.OnSaveUserClicked(" Мария ", "Петрова", ""))
        awaitMain("name saved") { UserFullNameScreenSideEffect.UserNameChanged in named }

        val email = vm(EmailScreenViewModel::class.java).apply { init("resident@example.org", false) }
        email.onEvent(EmailScreenEvent.OnSaveEmailClicked("new@example.org"))
        awaitMain("e-mail sent") { email.state.requestSuccessDialogState is DialogState.Visible }

        val data = vm(PersonalDataScreenViewModel::class.java).apply { init() }
        // After the e-mail change, the personal data shows a not-confirmed warning, while the
        // e-mail field still holds the old address, as asserted below.
        awaitMain("personal data") { data.state.notConfirmedEmailMessageState is WarningMessageState.Visible }
        val shown = data.state.buttonsFragmentState as PersonalDataButtonsFragmentState.Loaded
        assertEquals(listOf("Мария", "Петрова", "resident@example.org"), listOf(shown.firstName, shown.lastName, shown.email))
    }

    @Test
    fun blankNameAndSamePhoneAreRefusedBeforeAnyCall() {
        val name = vm(UserFullNameScreenViewModel::class.java)
        // A surname of a single space sets lastNameError but not nameError, and the save button
        // goes back to Loaded.
        name.onEvent(UserFullNameScreenEvent.OnSaveUserClicked("Мария", " ", ""))
        awaitMain("validation") { name.state.lastNameError && name.state.saveButtonState is ButtonState.Loaded }
        assertEquals(false, name.state.nameError)

        // Typing the saved phone itself requests a code for the same number, which the screen
        // refuses with the phone_exist text.
        val phone = phoneScreen(OLD_PHONE)
        awaitMain("phone error") { phone.state.errorText.isNotEmpty() }
        assertEquals(App.context.getString(R.string.phone_exist), phone.state.errorText)
        assertEquals(listOf("Анна", "79990001122"), listOf(user.firstName, user.phone))
        // The stub's outbox is empty: neither refusal led to a code being sent.
        assertTrue(stub.outbox.isEmpty())
    }

    @Test
    fun newPhoneIsConfirmedFromThePersonalDataScreenAfterAWrongCode() = mainActivity { main ->
        main.openProfile(user.firstName)
        main.tap(main.getString(R.string.profile_personal_data))
        main.tap("Мобильный телефон") // the phone's row
        main.see(main.getString(R.string.edit_phone_tip_sms))
        main.await("the phone screen in front") { main.navController.currentDestination?.route == PhoneNumberScreen.ROUTE }
        // drop(1) removes NEW_PHONE's leading plus before it is typed over the formatted old
        // number.
        main.type("+7 999 000-11-22", NEW_PHONE.drop(1)) // the saved phone, shown formatted
        main.tap(main.getString(R.string.save))
        main.await("the code screen") { main.navController.currentDestination?.route == ConfirmCodeForUpdatePhone.ROUTE }
        // lastCode returns the code the stub sent to the new number, or null if none went out,
        // which fails the test here.
        val code = stub.lastCode(NEW_PHONE)!!

        // Each digit of the right code is changed, 0 into 1 and every other digit into 0, so the
        // typed code differs at every position.
        main.typeCode(code.map { if (it == '0') '1' else '0' }.joinToString(""))
        main.see("Неверный код")
        // the caption under the cells (the dialog says it too) in the alert colour, not white on the white screen
        assertEquals(Color(main.getColor(R.color.basic_on_bg_alert)), nodes(main.window.decorView).single { "Неверный код" in it.texts() }.textColor())
        // The wrong code leaves the stored phone unchanged.
        assertEquals("79990001122", user.phone)
        main.tap(main.getString(R.string.ok))
        // The right code is sent straight to the confirm view model as an event, not typed into
        // the cells.
        main.screenModel(ConfirmCodeForUpdatePhoneViewModel::class.java).onEvent(ConfirmCodeForUpdatePhoneScreenEvent.OnCheckConfirmCode(code))
        main.await("back at the personal data") { main.navController.currentDestination?.route == PersonalData.ROUTE }
        main.see("+7 999 000-33-44") // shown formatted
        assertEquals("79990003344", user.phone)
    }

    @Test
    fun nameWithoutAMiddleNameHeadsTheProfileAsTwoWords() {
        // The middle name is cleared before the activity starts, so the profile header shows only
        // the first name and the surname.
        user.middleName = null
        mainActivity { main ->
            main.openProfile(user.firstName)
            main.see("Анна Иванова")
        }
    }

    private companion object {
        /**
         * OLD_PHONE is the user's stored phone, 79990001122, with a plus in front.
         */
        const val OLD_PHONE = "+79990001122"
        const val NEW_PHONE = "+79990003344"
    }
}
