/*
 * Collects app-wide events and routes each one either to the activity or to its view model. Logout
 * events go to the activity's logout handling, exceptions show a toast, and badge, banner and
 * navigation-bundle events are forwarded to the view model. Event types not matched here are
 * ignored. The collect call suspends the caller for as long as the flow keeps emitting, and the
 * scope argument is not used.
 */
package ru.velrefen.app.screens.main

import kotlinx.coroutines.CoroutineScope
import ru.velrefen.App
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider

internal class MainActivityObserveGlobalEventsClosure1x1(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalEventProvider.globalEvents.collect { value ->
            when {
                value is GlobalEvent.UserLogout -> {
                    activity.handleLogout()
                }

                value is GlobalEvent.JwtRefreshTokenExpired -> {
                    // For an expired refresh token, the stored auth token is overwritten before
                    // logout handling runs, while a plain UserLogout leaves the token untouched.
                    LocalSettingsHelper.authToken = ""
                    activity.handleLogout()
                }

                value is GlobalEvent.GlobalException -> {
                    // The exception message is nullable and is passed to the toast helper as is.
                    App.showToast(value.e.message)
                }

                value is GlobalEvent.ClearNavigationBundle -> {
                    activity.viewModel.updateNavigationBundle(null)
                }

                value is GlobalEvent.RefreshBadges -> {
                    activity.viewModel.refreshBadges()
                }

                value is GlobalEvent.CheckAdvertBanner -> {
                    activity.viewModel.checkAdvertBannerToShow(value.bannerSection)
                }

                value is GlobalEvent.ShowAdvertBanner -> {
                    activity.viewModel.showAdvertBanner(value.clientBanner)
                }

                else -> {}
            }
        }
    }
}
