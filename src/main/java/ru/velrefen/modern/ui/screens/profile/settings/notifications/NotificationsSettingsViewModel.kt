/*
 * Drives the notifications settings screen by loading the user's email mailing choices, sending
 * switch requests for the advertising and request-status mailings, and handling dialogs and back
 * navigation through an Orbit container. UI events arrive in onEvent, which routes each to a
 * private handler. Most handlers only post a transformer intent, while the initial load and the
 * two toggles also call a use case on viewModelScope. The two cached fields are written only after
 * a successful response, right after the matching intent is posted.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.user.AdvertisingMailing
import ru.velrefen.domain.usecase.configuration.SwitchClientNeedAdvertsEmailUseCase
import ru.velrefen.domain.usecase.configuration.SwitchClientNeedRequestsEmailUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

@HiltViewModel
class NotificationsSettingsViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val switchClientNeedAdvertsEmailUseCase: SwitchClientNeedAdvertsEmailUseCase,
    private val switchClientNeedRequestsEmailUseCase: SwitchClientNeedRequestsEmailUseCase,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<NotificationsSettingsScreenEvent>(),
    ContainerHost<NotificationsSettingsState, NotificationsSettingsSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore a saved state in place of
     * NotificationsSettingsState() when the screen is recreated.
     */
    override val container: Container<NotificationsSettingsState, NotificationsSettingsSideEffect> =
        container<NotificationsSettingsState, NotificationsSettingsSideEffect>(
            initialState = NotificationsSettingsState(),
            savedStateHandle = savedStateHandle
        )

    // Last mailing values confirmed by the server
    internal var cachedAdvertisingMailing: Boolean = false
    /**
     * Both caches start at false and stay plain Booleans, because every nullable source is mapped
     * to false before it is stored.
     */
    internal var cachedRequestStatusMailing: Boolean = false

    /**
     * Loading is requested first. The user info fetch then runs in its own coroutine on
     * viewModelScope, so it is cancelled together with the ViewModel.
     */
    init {
        intent {
            reduce { state.copy(notificationsState = NotificationsScreenState.Loading) }
        }
        viewModelScope.launch {
            initialLoading()
        }
    }

    override fun onEvent(event: NotificationsSettingsScreenEvent) {
        when (event) {
            is NotificationsSettingsScreenEvent.BackPressed -> backPressed()
            is NotificationsSettingsScreenEvent.ShowGoToNotificationSettingsDialog -> showGoToNotificationSettingsDialog()
            is NotificationsSettingsScreenEvent.HideGoToNotificationSettingsDialog -> hideGoToNotificationSettingsDialog()
            is NotificationsSettingsScreenEvent.OpenNotificationSettings -> openNotificationSettings()
            is NotificationsSettingsScreenEvent.UpdateNotificationSettings -> updateNotificationSettingsStatus()
            is NotificationsSettingsScreenEvent.ToggleAdvertisingMailing -> {
                toggleAdvertisingMailing(event.isAdvertisingMailing)
            }

            is NotificationsSettingsScreenEvent.ToggleRequestStatusMailing -> {
                toggleRequestStatusMailing(event.isRequestStatusMailing)
            }

            is NotificationsSettingsScreenEvent.HideErrorDialog -> {
                hideErrorDialog()
            }
        }
    }

    private suspend fun initialLoading() {
        val result = getUserInfoUseCase.invoke()
        // Only Success and Error are handled. For any other ResponseResult nothing further is done
        // and the caches keep their values.
        if (result is ResponseResult.Success) {
            val userInfo = result.data
            intent(transformer = NotificationsSettingsViewModelInitialLoadingClosure2(userInfo))

            cachedRequestStatusMailing = userInfo.user?.needSendEmail ?: false
            // Only ACCEPT counts as subscribed, so a missing user or any other AdvertisingMailing
            // value gives false.
            cachedAdvertisingMailing =
                userInfo.user?.advertisingMailing == AdvertisingMailing.ACCEPT
        } else if (result is ResponseResult.Error) {
            showErrorDialog(result.error)
        }
    }

    private fun toggleAdvertisingMailing(newAdvertisingMailing: Boolean?) {
        // One transformer is posted before the network call. The one posted after success is given
        // this ViewModel and the requested value, and it runs before the cache below is updated.
        intent(transformer = NotificationsSettingsViewModelToggleAdvertisingMailingClosure())
        viewModelScope.launch {
            val result = switchClientNeedAdvertsEmailUseCase.invoke(newAdvertisingMailing)
            if (result is ResponseResult.Success) {
                intent(
                    transformer = NotificationsSettingsViewModelToggleAdvertisingMailingClosure2x1(
                        this@NotificationsSettingsViewModel,
                        newAdvertisingMailing
                    )
                )
                // A null request is cached as false. On Error the cache keeps its old value and
                // only the error dialog is shown.
                cachedAdvertisingMailing = newAdvertisingMailing ?: false
            } else if (result is ResponseResult.Error) {
                showErrorDialog(result.error)
            }
        }
    }

    private fun toggleRequestStatusMailing(newRequestStatusMailing: Boolean?) {
        // Follows the same order as the advertising toggle, but uses the request-status use case
        // and cache, and its follow-up transformer takes the value before the ViewModel.
        intent(transformer = NotificationsSettingsViewModelToggleRequestStatusMailingClosure())
        viewModelScope.launch {
            val result = switchClientNeedRequestsEmailUseCase.invoke(newRequestStatusMailing)
            if (result is ResponseResult.Success) {
                intent(
                    transformer = NotificationsSettingsViewModelToggleRequestStatusMailingClosure2x1(
                        newRequestStatusMailing,
                        this@NotificationsSettingsViewModel
                    )
                )
                cachedRequestStatusMailing = newRequestStatusMailing ?: false
            } else if (result is ResponseResult.Error) {
                showErrorDialog(result.error)
            }
        }
    }

    /**
     * This overrides the base class hook so errors from the load and both toggles all reach this
     * screen's container. errorModel may be null.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = NotificationsSettingsViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = NotificationsSettingsViewModelHideErrorDialogClosure())
    }

    private fun openNotificationSettings() {
        intent(transformer = NotificationsSettingsViewModelOpenNotificationSettingsClosure())
    }

    private fun updateNotificationSettingsStatus() {
        intent {
            // Unlike the other handlers, this one builds its reducer inside an intent block and
            // passes it the ViewModel, instead of handing a transformer to intent.
            reduce(NotificationsSettingsViewModelUpdateNotificationSettingsStatusClosure1x1(this@NotificationsSettingsViewModel))
        }
    }

    private fun showGoToNotificationSettingsDialog() {
        intent(transformer = NotificationsSettingsViewModelShowGoToNotificationSettingsDialogClosure())
    }

    private fun hideGoToNotificationSettingsDialog() {
        intent(transformer = NotificationsSettingsViewModelHideGoToNotificationSettingsDialogClosure())
    }

    private fun backPressed() {
        intent(transformer = NotificationsSettingsViewModelBackPressedClosure())
    }
}
