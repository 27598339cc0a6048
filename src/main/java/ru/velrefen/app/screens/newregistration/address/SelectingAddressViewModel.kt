/*
 * Loads the registration address list page by page into one growing list and publishes it. It also
 * tracks the address the user picked and, on continue, sends the filled registration data to the
 * next screen. A flat number is checked first when the settings require one. setRegistrationData
 * must be called before onContinue or onSkipStep, because it stores the auth settings and starts
 * the loading.
 */
package ru.velrefen.app.screens.newregistration.address

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager

@HiltViewModel
class SelectingAddressViewModel @Inject constructor(
    private val configManager: ConfigurationManager,
    loginModel: LoginModelOperations
) :
    BaseViewModel(loginModel) {

    val showAddressList = MutableLiveData<List<ConfigurationItem>>()
    val showFlatRequired = MutableLiveData<Boolean>()
    val showRegistrationScreen = SingleLiveEvent<RegistrationData>()

    private var registrationData = RegistrationData()
    private var authSettings: AuthSettings? = null
    private var selectedAddress: ConfigurationItem? = null

    private val addressList: MutableList<ConfigurationItem> = mutableListOf()
    private var pageAddressList = 0

    init {
        // The loading state stays on from construction until the first page succeeds or fails.
        isLoading(true)
    }

    /**
     * A null registrationData keeps the empty default instance. Each call starts loading again
     * from the current page.
     */
    fun setRegistrationData(registrationData: RegistrationData?, authSettings: AuthSettings) {
        if (registrationData != null) {
            this.registrationData = registrationData
        }
        this.authSettings = authSettings
        loadAddressList()
    }

    private fun loadAddressList() {
        loginModel.getRegistrationAddresses(
            configManager.applicationSettings.routerSettings.apiKey,
            App.routerContext,
            pageAddressList,
            999,
            { addresses, hasNextPage ->
                if (addresses != null) {
                    // Null entries are dropped, and each page is appended, so the posted list
                    // holds every page loaded so far.
                    addressList.addAll(addresses.filterNotNull())
                }
                showAddressList.postValue(addressList)
                // Only the first non-empty page sets the default selection. A selection made later
                // by selectAddress is never overwritten here.
                if (selectedAddress == null && addresses != null && addresses.isNotEmpty()) {
                    selectedAddress = addressList[0]
                }
                // Keep requesting pages while the server reports more
                if (hasNextPage) {
                    pageAddressList++
                    loadAddressList()
                }
                // This runs after each page, so loading turns off even while the next page is
                // still being requested.
                isLoading(false)
            },
            { responseError ->
                showResponseError(responseError)
                isLoading(false)
            })
    }

    fun selectAddress(configurationItem: ConfigurationItem) {
        this.selectedAddress = configurationItem
    }

    fun onContinue(flat: String?) {
        // Both fields are written before validation, so they are kept even when the flat check
        // fails.
        registrationData.configurationItem = selectedAddress
        registrationData.flatNumber = flat
        authSettings?.let {
            if (it.isRequestFlatNumberEnable && flat.isNullOrBlank()) {
                showFlatRequired.postValue(true)
                return
            }
        }
        showRegistrationScreen.postValue(registrationData)
    }

    fun onSkipStep(flat: String?) {
        // Replaces any user selection with the default item from the auth settings.
        selectedAddress = authSettings!!.defaultConfigurationItem
        onContinue(flat)
    }
}
