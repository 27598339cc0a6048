/*
 * Holds the state for a screen that renames the meters of one configuration item. init may set the
 * item and then loads the configuration list. When the list arrives, the given item, or else the
 * first listed one, is published, and its meters are fetched into meterList and posted.
 * changeMeterName copies a new name onto the matching listed meters and saves the whole list to
 * shared preferences.
 */
package ru.velrefen.app.screens.meters.changename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.data.models.CounterModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.meters.Meter
import ru.velrefen.domain.models.meters.MeterInfo

@HiltViewModel
class MeterChangeNameViewModel @Inject constructor(loginModel: LoginModelOperations) :
    BaseViewModel(loginModel) {

    /**
     * Set by init, by the first loaded item, or by updateSelectedConfigurationItem; reading it
     * before any of these has run throws, and that includes getCurrentConfigurationItem.
     */
    private lateinit var currentConfigurationItem: ConfigurationItem
    private val configurationItemList = ArrayList<ConfigurationItem>()
    val showConfigurationItemList = SingleLiveEvent<List<ConfigurationItem>>()
    private val _showMeterList = MutableLiveData<List<Meter>>()
    val showMeterHistory: LiveData<List<Meter>> = _showMeterList
    private val _showCurrentConfigurationItem = MutableLiveData<ConfigurationItem>()
    val showCurrentConfigurationItem: LiveData<ConfigurationItem> = _showCurrentConfigurationItem
    /**
     * The same list object is posted on every load, so observers hold this instance, which
     * onMetersLoaded later clears and refills.
     */
    private val meterList = ArrayList<Meter>()

    fun init(configurationItem: ConfigurationItem?) {
        // A null argument leaves the choice to the first item of the loaded list.
        if (configurationItem != null) {
            currentConfigurationItem = configurationItem
        }

        loadConfigurationItemList()
    }

    private fun loadConfigurationItemList() {
        isLoading(true)

        CounterModel().getConfigurationItemList({ configurationItems ->
            configurationItemList.clear()
            configurationItemList.addAll(configurationItems.items)

            // If no item was chosen and the list is empty, the property stays unset when it is
            // read just below.
            if (!::currentConfigurationItem.isInitialized && configurationItemList.isNotEmpty()) {
                currentConfigurationItem = configurationItemList[0]
            }

            _showCurrentConfigurationItem.postValue(currentConfigurationItem)

            // Meters are requested only once an item is known, because loadMeters reads
            // currentConfigurationItem.id.
            loadMeters()

            // The loading flag is cleared as soon as the meter request is sent, not when the
            // meters arrive.
            isLoading(false)
        }, { emn ->
            handleError(emn!!)
        })
    }

    /**
     * Both callers pass no types, so the empty default list is always sent.
     */
    private fun loadMeters(meterType: List<String> = arrayListOf()) {
        CounterModel().getMeters(currentConfigurationItem.id,
            meterType,
            { meters -> onMetersLoaded(meters.filterNotNull()) },
            { emn -> handleError(emn!!) })
    }

    /**
     * Null entries were removed earlier; only each entry's meter is kept, in the order it was
     * received.
     */
    private fun onMetersLoaded(meters: List<MeterInfo>) {
        meterList.clear()
        for (item in meters) {
            meterList.add(item.meter)
        }
        _showMeterList.postValue(meterList)
    }

    fun updateSelectedConfigurationItem(configurationItem: ConfigurationItem) {
        currentConfigurationItem = configurationItem
        _showCurrentConfigurationItem.postValue(configurationItem)
        loadMeters()
    }

    /**
     * A meter with a null changedName changes nothing. Otherwise every listed meter with the same
     * id takes the name, and the full list, edited rows and unedited rows alike, is saved under
     * one preferences key.
     */
    fun changeMeterName(meter: Meter) {
        if (meter.changedName != null) {
            for (listedMeter: Meter in meterList) {
                if (listedMeter.id == meter.id)
                    listedMeter.changedName = meter.changedName
            }
            SharedPreferencesHelper.setList("meterListWithNewName", meterList)
        }
    }

    /**
     * Posts the list from the last successful load, which is empty until the first load succeeds.
     */
    fun showConfigurationItemList() {
        showConfigurationItemList.postValue(configurationItemList)
    }

    fun getCurrentConfigurationItem(): ConfigurationItem {
        return currentConfigurationItem
    }
}
