/*
 * Drives a two-mode search: with no city it looks up cities, and once a city is given it looks up
 * streets in that city. init picks the mode and runs an immediate empty-query search. Later typed
 * queries go through getLocality, which debounces them with a main-looper Handler that runs only
 * the last query of a burst. The handler then launches a use-case call in viewModelScope, posts
 * non-empty results to citiesList or addressesList, and sends errors to showResponseError.
 * selectedCity is the shared state that chooses the mode and supplies the city for street
 * searches.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.City
import ru.velrefen.domain.models_old.Street
import ru.velrefen.domain.usecase.adressautocomplete.GetCitiesUseCase
import ru.velrefen.domain.usecase.adressautocomplete.GetStreetsUseCase

@HiltViewModel
class CityAddressChooserViewModel @Inject constructor(
    private val getStreetsUseCase: GetStreetsUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {
    val citiesList = MutableLiveData<List<City>>()
    val addressesList = MutableLiveData<List<Street>>()
    /**
     * Set only by init; null or blank means city mode, and both getLocality and the handler read
     * it on every query.
     */
    private var selectedCity: String? = null
    val isCityChooser = MutableLiveData<Boolean>()

    fun init(city: String?) {
        // Posts true when city is null or blank, so init(null) or init("  ") shows the city
        // chooser.
        isCityChooser.postValue(city.isNullOrBlank())
        selectedCity = city
        if (!city.isNullOrBlank()) {
            getAddressesByQuery("", city)
        } else getCitiesByQuery("")
    }

    // Runs the delayed search queued by getCities/getStreets; msg.obj holds the query text
    private val queryHandler: Handler =
        Handler(
            Looper.getMainLooper()
        ) { message ->
            if (message.what == QUERY_STREET_MSG) getAddressesByQuery(message.obj as String, selectedCity.orEmpty())
            else if (message.what == QUERY_CITY_MSG) getCitiesByQuery(message.obj as String)
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            false
        }

    /**
     * Mode is re-checked on each call, so init must run first for street search to be chosen.
     */
    fun getLocality(query: String) {
        if (selectedCity.isNullOrBlank()) {
            getCities(query)
        } else {
            getStreets(query)
        }
    }


    private fun getCities(query: String) {
        // Dropping the pending message before queueing a new one forms the debounce: typing "Mo",
        // "Mos", "Mosc" less than 800 ms apart runs only "Mosc".
        queryHandler.removeMessages(QUERY_CITY_MSG)
        val message = Message()
        message.obj = query
        message.what = QUERY_CITY_MSG
        queryHandler.sendMessageDelayed(message, SEARCH_DELAY_MILLIS)
    }

    private fun getStreets(query: String) {
        queryHandler.removeMessages(QUERY_STREET_MSG)
        val message = Message()
        message.obj = query
        message.what = QUERY_STREET_MSG
        queryHandler.sendMessageDelayed(message, SEARCH_DELAY_MILLIS)
    }

    private fun getCitiesByQuery(query: String) =
        viewModelScope.launch {
            when (val result = getCitiesUseCase.invoke(query)) {
                is ResponseResult.Success -> {
                    val citiesList = result.data
                    // An empty result is not posted, so the list from the previous query stays on
                    // screen.
                    if (citiesList.isNotEmpty())
                        this@CityAddressChooserViewModel.citiesList.postValue(citiesList)
                }
                is ResponseResult.Error -> {
                    showResponseError(result.error)
                }
            }
        }

    private fun getAddressesByQuery(query: String, city: String) =
        viewModelScope.launch {
            when (val result = getStreetsUseCase.invoke(city, query)) {
                is ResponseResult.Success -> {
                    val addressesList = result.data
                    if (addressesList.isNotEmpty())
                        this@CityAddressChooserViewModel.addressesList.postValue(addressesList)
                }
                is ResponseResult.Error -> {
                    showResponseError(result.error)
                }
            }
        }

    companion object {
        private const val SEARCH_DELAY_MILLIS = 800L
        private const val QUERY_STREET_MSG = 4884
        private const val QUERY_CITY_MSG = 4885
    }
}
