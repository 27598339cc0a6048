/*
 * Drives the profile screen by loading properties, user info and then configuration items, and
 * publishing them through an Orbit MVI state container backed by the saved state handle. Results
 * arrive in the success callbacks of the injected operation objects and are first kept in private
 * fields. Only the configuration-items callback copies the cached user info and items into
 * ProfileState. Dialog toggles, profile deletion, logout and ESIA binding each post an Orbit
 * intent, and binding or unbinding re-runs the user info read. Every error callback here goes to
 * the base class's handleError.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.PropertiesModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.ConfigurationItemsList
import ru.velrefen.domain.models.Properties
import ru.velrefen.domain.models.user.UserInfo
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

/**
 * Passes the login operations to BaseViewModel and acts as the ContainerHost, so every intent and
 * reduce below runs against this class's container.
 */
class ProfileViewModel @Inject constructor(
    private val userModel: UserModelOperations,
    private val propertiesModel: PropertiesModelOperations,
    private val configurationItemInfoModel: ConfigurationItemInfoModelOperations,
    loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(loginModel), ContainerHost<ProfileState, ProfileSideEffect> {

    /**
     * Starts from a default ProfileState, and the saved state handle lets the Orbit container keep
     * its state there.
     */
    override val container: Container<ProfileState, ProfileSideEffect> =
        container(ProfileState(), savedStateHandle)

    /**
     * Holds the latest user info until configuration items load, because state receives it only in
     * that later reduce.
     */
    private var cachedUserInfo: UserInfo? = null
    private var properties: Properties? = null
    private var cachedConfigurationItems: ConfigurationItemsList? = null

    // public

    fun init() {
        loadProperties()
        readUserInfo()
    }

    private fun loadProperties() {
        propertiesModel.getProperties(
            onSuccess = { properties ->
                this.properties = properties!!
            },
            onError = { emn ->
                handleError(emn)
            }
        )
    }

    private fun readUserInfo() {
        // This intent is posted before the user info request is issued.
        intent(transformer = ProfileViewModelReadUserInfoClosure())
        // On success the info is only cached, and the screen gets it once getConfigurationItems
        // succeeds, so if that load fails, userState never receives the new data from this path.
        userModel.getUserInfo(
            onSuccess = { userInfo ->
                setNewUserInfo(userInfo)
                getConfigurationItems()
            }, onError = { emn ->
                intent(transformer = ProfileViewModelReadUserInfoClosure3x1())
                handleError(emn!!)
            }
        )
    }

    private fun setNewUserInfo(userInfo: UserInfo) {
        cachedUserInfo = userInfo
    }

    private fun getConfigurationItems() {
        // The lambda parameter shadows the field, which is why the assignment needs this.
        configurationItemInfoModel.loadConfigurationItemsList(
            onSuccess = { cachedConfigurationItems ->
                this.cachedConfigurationItems = cachedConfigurationItems

                // fall back to the first configuration item, if any, when no base item is stored
                val baseConfigurationItemId = LocalRepository.getInstance().userBaseConfigurationItemId
                    ?: cachedConfigurationItems.configurationItems.firstOrNull()?.id?.toString()
                intent {
                    // Example: with no stored base id and items with ids 5 and 7, the base id
                    // becomes "5"; with no stored id and an empty list, the current
                    // state.baseConfigurationItemId is kept.
                    reduce {
                        // userState becomes Success with whatever cachedUserInfo holds when this
                        // reduce runs.
                        state.copy(
                            configurationItems = this@ProfileViewModel.cachedConfigurationItems,
                            baseConfigurationItemId = baseConfigurationItemId ?: state.baseConfigurationItemId,
                            userState = UserState.Success(data = cachedUserInfo)
                        )
                    }
                }
            },
            onError = { emn ->
                handleError(emn)
            }
        )
    }

    fun onDeleteProfile() {
        intent(transformer = ProfileViewModelOnDeleteProfileClosure())
    }

    fun hideDeleteProfileDialog() {
        intent(transformer = ProfileViewModelHideDeleteProfileDialogClosure())
    }

    fun hideDeletedProfileDialog() {
        intent(transformer = ProfileViewModelHideDeletedProfileDialogClosure())
    }

    fun deleteProfile() {
        intent {
            // Loading is set before the request starts, and the success path only shows the
            // deleted dialog, so userState stays Loading in this code.
            reduce { state.copy(userState = UserState.Loading) }
        }
        userModel.deleteProfile(
            onSuccess = {
                intent {
                    reduce {
                        state.copy(isDeletedProfileDialogVisible = true)
                    }
                }
            },
            onError = { emn ->
                handleError(emn)
            }
        )
    }

    fun showUnbindEsiaDialog() {
        intent(transformer = ProfileViewModelShowUnbindEsiaDialogClosure())
    }

    fun hideUnbindEsiaDialog() {
        intent(transformer = ProfileViewModelHideUnbindEsiaDialogClosure())
    }

    override fun logout(onSuccessListener: () -> Unit) {
        // The intent is posted before the base logout runs, and the listener is passed on
        // unchanged.
        intent(transformer = ProfileViewModelLogoutClosure())
        super.logout(onSuccessListener)
    }

    fun openEsiaLogin() {
        intent(transformer = ProfileViewModelOpenEsiaLoginClosure())
    }

    fun bindEsia(
        code: String,
        redirectUrl: String
    ) {
        // On success it re-reads user info, which in turn reloads configuration items and
        // refreshes the state.
        userModel.bindEsia(
            code = code,
            redirectUrl = redirectUrl,
            onSuccess = {
                readUserInfo()
            },
            onError = { emn ->
                handleError(emn!!)
            }
        )
    }

    fun unbindEsia() {
        intent(transformer = ProfileViewModelUnbindEsiaClosure())
        // On success, user info is reloaded first, and then the intent that hides the unbind
        // dialog is posted.
        userModel.unbindEsia(
            onSuccess = {
                readUserInfo()
                hideUnbindEsiaDialog()
            },
            onError = { emn ->
                handleError(emn!!)
            }
        )
    }
}
