/*
 * Packs a nullable toggle value and the view model into a suspend function that Orbit's simple
 * syntax can run, so that a mailing toggle becomes a state reduction.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NotificationsSettingsViewModelToggleRequestStatusMailingClosure2x1(
    private val newRequestStatusMailing: Boolean?,
    private val viewModel: NotificationsSettingsViewModel
) : suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {

    /**
     * Returns whatever reduce returns; the new state itself is computed by the Closure2x1x1
     * instance built from both stored values.
     */
    override suspend operator fun invoke(syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) =
        syntax.reduce(NotificationsSettingsViewModelToggleRequestStatusMailingClosure2x1x1(newRequestStatusMailing, viewModel))
}
