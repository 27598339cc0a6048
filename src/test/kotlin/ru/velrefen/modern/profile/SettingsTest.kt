/*
 * Checks the app-settings and notification-settings view models against the backend stub. The
 * language test changes the locale and waits for the recreate-activity side effect. It then builds
 * a second settings view model to show that the value comes back from the backend, not from the
 * first instance. The restore test passes a saved state under the key "state" to mimic process
 * death. The sign-out test empties the stub's sessions so that every call fails.
 */
package ru.velrefen.modern.profile

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.R
import ru.velrefen.awaitMain
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenState
import ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenViewModel
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState
import ru.velrefen.modern.ui.screens.profile.settings.components.LanguageSelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState
import ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsViewModel
import ru.velrefen.record

/** App settings (language kept by the backend) and the e-mail notification switches. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : SignedIn() {
    @Test
    fun languageAndMailingSwitchesAreSaved() {
        // init(false) starts the screen as a new one rather than a restored one.
        val settings = vm(AppSettingsScreenViewModel::class.java).apply { init(false) }
        // Recording starts before the language event, so the RecreateActivity effect it triggers
        // is captured.
        val effects = settings.container.sideEffectFlow.record()
        awaitMain("settings") { settings.state.appSettingsButtonsState is AppSettingsButtonState.Loaded }
        settings.onEvent(AppSettingsScreenEvent.OnSetCurrentLanguage("en"))
        awaitMain("language") { AppSettingsScreenSideEffect.RecreateActivity in effects }
        assertEquals("en", user.locale)
        // the settings opened again show the language kept
        val again = vm(AppSettingsScreenViewModel::class.java).apply { init(false) }
        awaitMain("reopened") { again.state.appSettingsButtonsState is AppSettingsButtonState.Loaded }
        // Loaded holds the language as a string resource id, so "en" is compared through
        // R.string.locales_languages_en.
        assertEquals(R.string.locales_languages_en, (again.state.appSettingsButtonsState as AppSettingsButtonState.Loaded).languageType)

        val mailing = vm(NotificationsSettingsViewModel::class.java)
        // The toggles below fix the order of Success's flags: the first is request-status mail and
        // the second is advertising. After adverts are turned off the state is (true, false);
        // after requests it is (false, false).
        awaitMain("mailing") { mailing.state.notificationsState == NotificationsScreenState.Success(true, true) }
        mailing.onEvent(NotificationsSettingsScreenEvent.ToggleAdvertisingMailing(false))
        // Once advertising is turned off, the backend keeps that consent as the string
        // "CANCEL_ACCEPT".
        awaitMain("adverts off") { user.advertisingMailing == "CANCEL_ACCEPT" && mailing.state.notificationsState == NotificationsScreenState.Success(true, false) }
        mailing.onEvent(NotificationsSettingsScreenEvent.ToggleRequestStatusMailing(false))
        awaitMain("requests off") { !user.needSendEmail && mailing.state.notificationsState == NotificationsScreenState.Success(false, false) }
    }

    @Test
    fun restoredSettingsStillOfferTheLanguages() {
        val first = vm(AppSettingsScreenViewModel::class.java).apply { init(false) }
        awaitMain("settings") { first.state.appSettingsButtonsState is AppSettingsButtonState.Loaded }
        // after process death the screen comes back with the saved state, which flags itself restored
        val saved: AppSettingsScreenState = first.state
        val language = (saved.appSettingsButtonsState as AppSettingsButtonState.Loaded).languageType!!
        // The saved state goes in as the view model's "state" argument, and its isRestored flag
        // chooses how init starts.
        val restored = vm(AppSettingsScreenViewModel::class.java, "state" to saved).apply { init(saved.isRestored) }
        awaitMain("the language selector with the current language") {
            // The event is sent again on every poll, so the check repeats until the selector is
            // Visible with the saved language.
            restored.onEvent(AppSettingsScreenEvent.OnShowLanguageSelector)
            (restored.state.languageSelectorState as? LanguageSelectorState.Visible)?.currentLanguage == language
        }
    }

    @Test
    fun signedOutSettingsShowTheError() {
        stub.sessions.clear() // the backend refuses every token the app holds (access, refresh, legacy)
        val mailing = vm(NotificationsSettingsViewModel::class.java)
        awaitMain("error") { mailing.state.errorDialogState is ErrorDialogState.Visible }
        // With every token refused, the mailing state never leaves Loading; only the error dialog
        // changes.
        assertEquals(NotificationsScreenState.Loading, mailing.state.notificationsState)
    }
}
