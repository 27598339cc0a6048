/*
 * Runs the profile screen. Screen events arrive through onEvent and go to handlers that mostly
 * post Orbit intents, whose transformer objects update ProfileScreenState or emit side effects.
 * Network work (user info, configuration items, ESIA bind and unbind, profile deletion) runs in
 * viewModelScope through use cases that return ResponseResult, and every Error result goes to
 * showErrorDialog. Loading is a chain: readUserInfo caches the user in cachedUserInfo, then
 * getConfigurationItems caches the list and picks a base item id before posting it. Call init to
 * start the load; onBindEsiaClicked reads cachedUserInfo, so it only reflects the server after a
 * successful load.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.domain.usecase.user.BindEsiaUseCase
import ru.velrefen.domain.usecase.user.DeleteProfileUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.domain.usecase.user.UnbindEsiaUseCase

@HiltViewModel
class ProfileScreenViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
    private val bindEsiaUseCase: BindEsiaUseCase,
    private val unbindEsiaUseCase: UnbindEsiaUseCase,
    private val deleteProfileUseCase: DeleteProfileUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<ProfileScreenEvent>(), ContainerHost<ProfileScreenState, ProfileScreenSideEffect> {

    /**
     * Orbit keeps the state in savedStateHandle, so a recreated screen can start from the saved
     * state instead of the default ProfileScreenState().
     */
    override val container: Container<ProfileScreenState, ProfileScreenSideEffect> =
        container(
            initialState = ProfileScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Stays null until readUserInfo succeeds. onBindEsiaClicked treats null as "not bound".
     */
    internal var cachedUserInfo: UserInfo? = null
    /**
     * Set only when the configuration request succeeds, and may then hold a null body.
     */
    internal var cachedConfigurationItems: ConfigurationItemsList? = null

    /**
     * Each call launches a fresh load, so calling it twice sends the requests twice.
     */
    fun init() {
        viewModelScope.launch {
            readUserInfo()
        }
    }

    /**
     * Maps every screen event to one handler. OnShowDeleteProfileDialog is the only case that
     * reduces state inline instead of using a transformer.
     */
    override fun onEvent(event: ProfileScreenEvent) {
        when (event) {
            is ProfileScreenEvent.OnBackPressed -> onBackPressed()
            is ProfileScreenEvent.OnPropertyClicked -> onPropertyClicked(event.cachedConfigurationItems)
            is ProfileScreenEvent.OnSettingsClicked -> onSettingsClicked()
            is ProfileScreenEvent.OnDocumentsClicked -> onDocumentsClicked()
            is ProfileScreenEvent.OnPersonalDataClicked -> onPersonalDataClicked(
                firstName = event.firstName,
                lastName = event.lastName,
                middleName = event.middleName,
                phoneNumber = event.phoneNumber,
                mainEmail = event.mainEmail
            )
            is ProfileScreenEvent.OnBindEsiaClicked -> onBindEsiaClicked()
            is ProfileScreenEvent.OnUnbindEsiaClicked -> unbindEsia()
            is ProfileScreenEvent.OnBindEsia -> bindEsia(
                code = event.code,
                redirectedUrl = event.redirectUrl
            )

            is ProfileScreenEvent.OnHideUnbindEsiaDialogClicked -> hideUnbindEsiaDialog()
            is ProfileScreenEvent.OnLogoutClicked -> logout()
            is ProfileScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is ProfileScreenEvent.OnDeleteProfileClicked -> onDeleteProfile()
            is ProfileScreenEvent.OnHideDeletedProfileDialog -> hideDeletedProfileDialog()
            is ProfileScreenEvent.OnShowDeleteProfileDialog -> intent { reduce { state.copy(showDeleteProfileDialog = true) } }
            is ProfileScreenEvent.OnHideDeleteProfileDialog -> hideDeleteProfileDialog()
            is ProfileScreenEvent.OnSecondFactorAuthSettingsClicked -> onSecondFactorAuthSettingsClicked()
        }
    }

    private fun onSecondFactorAuthSettingsClicked() {
        intent(transformer = ProfileScreenViewModelOnSecondFactorAuthSettingsClickedClosure())
    }

    private fun onSettingsClicked() {
        intent(transformer = ProfileScreenViewModelOnSettingsClickedClosure())
    }

    /**
     * Uses the list carried by the event, not the cachedConfigurationItems field.
     */
    private fun onPropertyClicked(
        cachedConfigurationItems: ConfigurationItemsList
    ) {
        intent(transformer = ProfileScreenViewModelOnPropertyClickedClosure(cachedConfigurationItems))
    }

    private fun onPersonalDataClicked(
        firstName: String?,
        lastName: String?,
        middleName: String?,
        phoneNumber: String?,
        mainEmail: String?
    ) {
        // orEmpty turns each null name, phone or email into "", so the transformer always receives
        // non-null strings.
        intent(
            transformer = ProfileScreenViewModelOnPersonalDataClickedClosure(
                firstName.orEmpty(),
                lastName.orEmpty(),
                middleName.orEmpty(),
                phoneNumber.orEmpty(),
                mainEmail.orEmpty()
            )
        )
    }

    private fun onDocumentsClicked() {
        intent(transformer = ProfileScreenViewModelOnDocumentsClickedClosure())
    }

    private fun onBackPressed() {
        intent(transformer = ProfileScreenViewModelOnBackPressedClosure())
    }

    /**
     * Posts its first transformer before the request, then suspends on the use case. On success it
     * caches the user and awaits the configuration fetch. On error it shows the dialog and skips
     * the configuration fetch. Callers resume only after all of this has finished.
     */
    private suspend fun readUserInfo() {
        intent(transformer = ProfileScreenViewModelReadUserInfoClosure2())
        when (val result = getUserInfoUseCase.invoke()) {
            is ResponseResult.Success -> {
                setNewUserInfo(result.data)
                getConfigurationItems()
            }

            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
        }
    }

    private fun setNewUserInfo(userInfo: UserInfo) {
        cachedUserInfo = userInfo
    }

    /**
     * A Success result with null data still counts as success. It caches null and yields an empty
     * item list.
     */
    private suspend fun getConfigurationItems() {
        val result = getConfigurationItemsUseCase.invoke()
        if (result is ResponseResult.Success) {
            val configurationItems = result.data?.configurationItems.orEmpty()
            cachedConfigurationItems = result.data
            // Without a stored base item the first configuration item is used
            val baseConfigurationItemId = LocalSettingsHelper.userBaseConfigurationItemId
                ?: configurationItems.firstOrNull()?.id
            // Passes the current user (null if none is cached) and the view model itself to the
            // transformer along with the chosen id.
            intent(
                transformer = ProfileScreenViewModelGetConfigurationItemsClosure2(
                    cachedUserInfo?.user,
                    this,
                    baseConfigurationItemId
                )
            )
            // Stops here so the error branch below is not checked after a success.
            return
        }
        if (result is ResponseResult.Error) {
            showErrorDialog(result.error)
        }
    }

    private fun hideDeleteProfileDialog() {
        intent(transformer = ProfileScreenViewModelHideDeleteProfileDialogClosure())
    }

    private fun hideDeletedProfileDialog() {
        intent(transformer = ProfileScreenViewModelHideDeletedProfileDialogClosure())
    }

    /**
     * Posts a transformer before the request and a second one only on success. A failed delete
     * shows the error dialog instead.
     */
    private fun onDeleteProfile() {
        intent(transformer = ProfileScreenViewModelOnDeleteProfileClosure())
        viewModelScope.launch {
            when (val result = deleteProfileUseCase.invoke()) {
                is ResponseResult.Success -> {
                    intent(transformer = ProfileScreenViewModelOnDeleteProfileClosure2x1())
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    private fun showUnbindEsiaDialog() {
        intent(transformer = ProfileScreenViewModelShowUnbindEsiaDialogClosure())
    }

    private fun hideUnbindEsiaDialog() {
        intent(transformer = ProfileScreenViewModelHideUnbindEsiaDialogClosure())
    }

    /**
     * Public, so it can be called outside onEvent. After posting its transformer it broadcasts
     * UserLogout through the app-wide GlobalEventProvider.
     */
    fun logout() {
        intent(transformer = ProfileScreenViewModelLogoutClosure())
        GlobalEventProvider.sendEvent(GlobalEvent.UserLogout)
    }

    private fun onBindEsiaClicked() {
        // A non-null esiaId counts as bound. Missing user info counts as unbound, so a click
        // before loading finishes opens the login flow.
        val isAlreadyBinded: Boolean = cachedUserInfo?.user?.esiaId != null
        if (isAlreadyBinded) showUnbindEsiaDialog() else openEsiaLogin()
    }

    private fun openEsiaLogin() {
        intent(transformer = ProfileScreenViewModelOpenEsiaLoginClosure())
    }

    /**
     * On success, user info and configuration are reloaded so the cached esiaId reflects the new
     * binding. Nothing posts state before the request.
     */
    private fun bindEsia(code: String, redirectedUrl: String) {
        viewModelScope.launch {
            when (val result = bindEsiaUseCase.invoke(code, redirectedUrl)) {
                is ResponseResult.Success -> {
                    readUserInfo()
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * The transformer is posted before the request. On success the user info is reloaded first and
     * the dialog is hidden only afterwards. On error the unbind dialog is left open beneath the
     * error dialog.
     */
    private fun unbindEsia() {
        intent(transformer = ProfileScreenViewModelUnbindEsiaClosure())
        viewModelScope.launch {
            when (val result = unbindEsiaUseCase.invoke()) {
                is ResponseResult.Success -> {
                    readUserInfo()
                    hideUnbindEsiaDialog()
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Overrides the base view model hook so any error, including one from the use cases above, is
     * shown through this screen's state.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = ProfileScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = ProfileScreenViewModelHideErrorDialogClosure())
    }

}
