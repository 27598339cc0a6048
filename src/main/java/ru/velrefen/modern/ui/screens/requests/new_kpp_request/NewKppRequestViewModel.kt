/*
 * Backs a screen for creating a new request, using an Orbit MVI container whose state is kept in
 * the SavedStateHandle. init stores the configuration item, then starts fetching the user and the
 * service. Their callbacks post intents that reduce the state, for example setting the service
 * name and clearing isLoading. The screen clears the error and success dialog flags through
 * separate calls.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.PropertiesModelOperations
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.data.model.User

class NewKppRequestViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val propertiesModel: PropertiesModelOperations,
    private val serviceModel: ServiceModelOperations,
    private val requestModel: RequestModelOperations,
    private val userModel: UserModelOperations,
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel),
    ContainerHost<NewKppRequestState, NewKppRequestSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore the state after the process is recreated.
     */
    override val container: Container<NewKppRequestState, NewKppRequestSideEffect> =
        container(NewKppRequestState(), savedStateHandle)

    private var cachedConfigurationItem: ConfigurationItem? = null

    var user: User? = null
    private var serviceName: String = ""

    fun init(configurationItem: ConfigurationItem?, serviceId: Long) {
        // This must be assigned before loadService runs, because loadService reads it to get the
        // property id.
        cachedConfigurationItem = configurationItem
        loadUser()
        loadService(serviceId)
    }

    private fun loadUser() {
        // The user is fetched only while none is held, so repeated init calls reuse it, while the
        // service is reloaded on every call.
        if (user == null) {
            intent(transformer = NewKppRequestViewModelLoadUserClosure())
            userModel.getUserInfo(
                {
                    this@NewKppRequestViewModel.user = it.user
                    intent(transformer = NewKppRequestViewModelLoadUserClosure2x1(this@NewKppRequestViewModel))
                },
                ::handleError
            )
        }
    }

    private fun loadService(serviceId: Long) {
        intent { reduce { state.copy(isLoading = true) } }
        // Without a configuration item the service is never fetched, so isLoading is cleared here.
        val property = cachedConfigurationItem ?: run {
            intent { reduce { state.copy(isLoading = false) } }
            return
        }
        // The property id from the cached item and serviceId together select the service, and
        // failures go to handleError.
        serviceModel.getServices(
            property.id,
            serviceId,
            {
                intent {
                    // A service with a null name shows an empty string, and isLoading is cleared
                    // in the same reduce.
                    reduce { state.copy(showServiceName = it.name ?: "", isLoading = false) }
                }
            },
            { handleError(it!!) }
        )
    }

    fun hideErrorDialog() = intent { reduce { state.copy(isShowError = false) } }

    fun hideSuccessDialog() = intent { reduce { state.copy(isShowSuccessRequestDialog = false) } }

    private fun loadRequest() {

    }

    companion object {
        private const val MAX_VISITORS_COUNT = 10
        private const val MAX_TRANSPORTS_COUNT = 10
    }
}
