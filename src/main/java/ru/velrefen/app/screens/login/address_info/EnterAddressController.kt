/*
 * Runs the address step of registration, keeping one shared RegistrationData that every setter
 * writes into and that is passed on to the next screens. Each field change recomputes whether the
 * Next button is enabled. When a view attaches it is filled from the stored data, and if no city
 * is set yet a city lookup runs to choose a default. City and street suggestions come from the two
 * use cases on main-thread coroutines and reach the view only if it is still attached. Next checks
 * the flat number, then register asks loginModel to check the address and routes to one of three
 * outcomes.
 */
package ru.velrefen.app.screens.login.address_info

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.CheckOwnerData
import ru.velrefen.domain.models_old.City
import ru.velrefen.domain.usecase.adressautocomplete.GetCitiesUseCase
import ru.velrefen.domain.usecase.adressautocomplete.GetStreetsUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper

class EnterAddressController<V : EnterAddressViewOperations>(
    private val registrationData: RegistrationData,
    loginModel: LoginModelOperations,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getStreetsUseCase: GetStreetsUseCase,
) : BaseController<V>(loginModel), EnterAddressControllerOperations<V> {

    /**
     * Because of Dispatchers.Main, each coroutine launched here resumes on the main thread after
     * the use-case call, so the view can be touched directly with the results.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onTakeView(view: V, fromSaveInstanceState: Boolean) {
        super.onTakeView(view, fromSaveInstanceState)
        // The view is filled first and the button state refreshed after, so restored values and
        // the Next button agree.
        this.view?.showData(registrationData)
        updateForm()
        // The default-city lookup runs only while no city is stored, so a city already chosen is
        // kept when the view attaches again.
        if (TextUtils.isEmpty(registrationData.city)) {
            coroutineScope.launch {
                getCitiesUseCase("").let { result ->
                    when (result) {
                        is ResponseResult.Success -> {
                            val cities = result.data
                            val defaultCityName = App.context.getString(R.string.default_city)
                            var defaultCity: City? = null
                            // First city whose name contains the default city name but not the "г. " prefix
                            for (city in cities) {
                                if (!TextUtils.isEmpty(city?.name) && city != null) {
                                    if (city.name?.contains(defaultCityName) == true && !city.name.contains("г. ")) {
                                        defaultCity = city
                                        break
                                    }
                                }
                            }
                            // If no name matches, the first city in the list is used instead; an
                            // empty list leaves defaultCity null.
                            if ((defaultCity == null) && !cities.isEmpty()) {
                                defaultCity = cities[0]
                            }
                            defaultCity?.let {
                                if (isViewAttached) {
                                }
                            }
                        }
                        is ResponseResult.Error -> {
                        }
                    }
                }
            }
        }
        AnalyticsHelper.sendEvent("Регистрация", "registration: Открыт экран регистрации")
    }

    override fun setCity(city: String?) {
        // Each setter writes one field and then calls updateForm, so the Next button always
        // reflects the latest input.
        registrationData.city = city
        updateForm()
    }

    override fun setStreet(street: String?) {
        registrationData.street = street
        updateForm()
    }

    override fun setHouse(house: String?) {
        registrationData.house = house
        updateForm()
    }

    override fun setBuilding(building: String?) {
        // The building value is stored in the housing field.
        registrationData.housing = building
        updateForm()
    }

    override fun setFlat(flat: String?) {
        // The flat value is stored in number, which nextClicked checks.
        registrationData.number = flat
        updateForm()
    }

    override fun autoCompleteStreets(prefix: String?) {
        coroutineScope.launch {
            // The city is read when the coroutine runs, so streets are requested for whatever city
            // is set then; a null city or prefix is passed as an empty string.
            val cityName = registrationData.city
            getStreetsUseCase(cityName.orEmpty(), prefix.orEmpty()).let { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        // The view may detach while the request is suspended; results are then
                        // dropped.
                        if (isViewAttached) {
                            val streets = result.data
                            view?.showAutoCompletedStreets(streets)
                        }
                    }
                    is ResponseResult.Error -> {
                    }
                }
            }
        }
    }

    override fun autoCompleteCities(prefix: String?) {
        coroutineScope.launch {
            getCitiesUseCase(prefix.orEmpty()).let { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        if (isViewAttached) {
                            val cities = result.data
                            view?.showAutoCompletedCities(cities)
                        }
                    }
                    is ResponseResult.Error -> {
                    }
                }
            }
        }
    }

    override fun nextClicked() {
        // The isEmpty check runs first, so !! and [0] are reached only for a non-empty value: "12"
        // goes on to register, while " 12" or null shows the warning.
        if (!TextUtils.isEmpty(registrationData.number) && registrationData.number!!.toCharArray()[0] != ' ') {
            register()
        } else {
            showNoFlatWarning()
        }
    }

    override fun register() {
        view?.showLoadingDialog()
        // All three callbacks hide the loading dialog shown above, but only while the view is
        // attached. The first stores the returned configurationItem before opening tenant
        // registration, the second opens the add-address screen, and the third shows the error
        // message.
        loginModel.checkAddress(
            CheckOwnerData(registrationData),
            { configurationItem ->
                registrationData.configurationItem = configurationItem
                if (isViewAttached) {
                    view?.hideLoadingDialog()
                    view?.showTenantRegistrationScreen(registrationData)
                }
            },
            {
                if (isViewAttached) {
                    view?.hideLoadingDialog()
                    view?.showAddAddressScreen(registrationData)
                }
            },
            { error ->
                if (isViewAttached) {
                    view?.hideLoadingDialog()
                    view?.showMessage(error.errorMessage)
                }
            }
        )
    }

    private fun updateForm() {
        // Next is enabled exactly when isAddressValid returns true; with no view attached nothing
        // happens.
        view?.setNextButtonEnabled(registrationData.isAddressValid())
    }

    private fun showNoFlatWarning() {
        if (isViewAttached) {
            view?.showNoFlatWarning()
        }
    }
}
