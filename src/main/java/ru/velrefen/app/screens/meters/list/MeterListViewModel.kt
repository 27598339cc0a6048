/*
 * Runs the meter list screen: it loads the user, then the addresses (configuration items), then
 * the meters of the chosen address, and posts each result to LiveData or one-shot events for the
 * view. loadUserInfo starts the chain: user info is fetched, then the configuration item list. A
 * default item is picked, a pending push id overrides it, and the selected item and meter types
 * are posted. Meters are fetched only through updateSelectedConfigurationItem,
 * selectedNewMeterType or refreshMeterList. The lists are shared state that the network callbacks
 * clear and refill.
 */
package ru.velrefen.app.screens.meters.list

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen.app.retrofit.RetrofitCacheManager
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.models.CounterModel
import ru.velrefen.domain.interactor.CounterModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.MessageWithTitle
import ru.velrefen.domain.models.meters.MeterInfo
import ru.velrefen.domain.models.meters.MeterTypeListItem
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * userModel supplies the user info, and loginModel is only handed to BaseViewModel.
 */
class MeterListViewModel @Inject constructor(
        private val userModel: UserModelOperations,
        loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {

    // Item id received from a push notification; -1 when none is pending
    private var configurationItemIdFromPush: Long = -1
    /**
     * Holds the latest loaded items. It is refilled on every load, and the current selection
     * persists across reloads.
     */
    private val configurationItemList: ArrayList<ConfigurationItem> = ArrayList()
    private var selectedConfigurationItem: ConfigurationItem? = null
    /**
     * Holds all meters of the selected item with no type filter, and is used only to compute the
     * per-type waiting counts.
     */
    private val meterAllList: ArrayList<MeterInfo> = ArrayList()
    /**
     * Holds the meters of the current type filter, and is the list posted to showMeterList.
     */
    private val meterCurrentList: ArrayList<MeterInfo> = ArrayList()
    private val meterTypeList: ArrayList<MeterTypeListItem> = ArrayList()
    private var currentMeterType: MeterTypeListItem? = null

    val userVerified = SingleLiveEvent<Boolean>()
    val showConfigurationItemList = SingleLiveEvent<List<ConfigurationItem>>()
    val onHistoryScreen = SingleLiveEvent<MeterInfo>()
    val onEnterNewValueScreen = SingleLiveEvent<MeterInfo>()
    val onEditMeterNameScreen = SingleLiveEvent<ConfigurationItem>()
    val showIconMessageWithTitle = SingleLiveEvent<MessageWithTitle>()

    private val _emptyAllMeterList = MutableLiveData<Boolean>()
    val emptyAllMeterList: LiveData<Boolean> = _emptyAllMeterList

    private val _showSelectedConfigurationItem = MutableLiveData<ConfigurationItem?>()
    val showSelectedConfigurationItem: LiveData<ConfigurationItem?> = _showSelectedConfigurationItem

    private val _showMeterList = MutableLiveData<List<MeterInfo>>()
    val showMeterList: LiveData<List<MeterInfo>> = _showMeterList

    private val _initMeterTypeList = MutableLiveData<List<MeterTypeListItem>>()
    val initMeterTypeList: LiveData<List<MeterTypeListItem>> = _initMeterTypeList

    private val _showCountExpectNewValue = MutableLiveData<List<MeterTypeListItem>>()
    val showCountExpectNewValue: LiveData<List<MeterTypeListItem>> = _showCountExpectNewValue

    private val _isFlashlightOn = MutableLiveData<Boolean>(false)
    val isFlashlightOn: LiveData<Boolean>
        get() = _isFlashlightOn


    /**
     * Built directly and lazily on first use, not injected like userModel.
     */
    private val metersModel: CounterModelOperations by lazy { CounterModel() }
    private val resources: Resources by lazy {
        VelrefenSdkConfigManager.applicationContext.resources
    }
    private val emptyConfigurationItemList: SingleLiveEvent<Boolean> = SingleLiveEvent()

    init {
        // Runs before any call, so currentMeterType is the first type from the start and later !!
        // reads on it hold.
        createMeterTypeList()
    }

    fun init(id: Long) {
        // An id of 0 is ignored, and the field keeps -1, meaning no push selection.
        if (id != 0L) {
            configurationItemIdFromPush = id
        }
    }

    private fun createMeterTypeList() {
        meterTypeList.clear()
        meterTypeList.addAll(MeterTypeListItem.getMeterTypeList())
        currentMeterType = meterTypeList[0]
    }

    fun loadUserInfo() {
        RetrofitCacheManager.clearCache()

        // A verified user goes on to the item list. An unverified user only gets false posted and
        // the chain stops. On error, the item list is still loaded after the error is shown with
        // dismissError = false.
        userModel.getUserInfo(
            { userInfo ->
                val user = userInfo?.user
                if (user?.isVerified == true) {
                    userVerified.postValue(user.isVerified)
                    loadConfigurationItemList()
                } else userVerified.postValue(user?.isVerified ?: false)
            },
            { e ->
                handleError(e!!, dismissError = false)
                loadConfigurationItemList()
            }
        )
    }

    private fun loadConfigurationItemList() {
        isLoading(true)
        metersModel.getConfigurationItemList(
            { list ->
                configurationItemList.clear()
                configurationItemList.addAll(list.items)

                // A default is chosen only when nothing is selected yet. The stored base id wins
                // over the first item. If that id matches no item, the selection stays null and
                // showAddress posts nothing.
                if (selectedConfigurationItem == null && configurationItemList.isNotEmpty()) {
                    val baseConfigurationItemId = LocalRepository.getInstance().userBaseConfigurationItemId?.toLong()
                    selectedConfigurationItem = if (baseConfigurationItemId != null) {
                        list.items.find { item ->
                            item.id == baseConfigurationItemId
                        }
                    } else configurationItemList[0]

                }

                onAddressesLoaded(configurationItemList)

                isLoading(false)
            },
            { e -> handleError(e!!) }
                               )
    }

    private fun onAddressesLoaded(configurationItemList: List<ConfigurationItem>) {
        // For an empty list, only the private empty flag is posted. No address or type list
        // reaches the view.
        if (configurationItemList.isEmpty()) {
            emptyConfigurationItemList.postValue(true)
        } else {
            initSelectedAddressFromPush()
            showAddress()
            initMeterTypeList()
        }
    }

    private fun initSelectedAddressFromPush() {
        // Applies the push id once and then resets it to -1, so later reloads keep the user's
        // choice. For example, init(42) followed by a list holding id 42 selects that item.
        configurationItemList.forEach { item ->
            if (configurationItemIdFromPush >= 0 && item.id == configurationItemIdFromPush) {
                selectedConfigurationItem = item
                configurationItemIdFromPush = -1
            }
        }
    }

    private fun showAddress() {
        selectedConfigurationItem?.let {
            _showSelectedConfigurationItem.postValue(it)
        }
    }

    private fun initMeterTypeList() {
        _initMeterTypeList.postValue(meterTypeList)
    }

    private fun loadMeters(meterType: List<String?> = ArrayList()) {
        metersModel.getMeters(
            selectedConfigurationItem?.id ?: 0,
            meterType,
            { meterInfo ->
                onMetersLoaded(meterInfo.filterNotNull())
                isLoading(false)
            },
            { e -> handleError(e!!) }
                             )
    }

    private fun onMetersLoaded(meterInfo: List<MeterInfo>) {
        meterCurrentList.clear()
        meterCurrentList.addAll(meterInfo)
        // The same ArrayList instance is posted each time, so the next load clears and refills the
        // list that observers already hold.
        _showMeterList.postValue(meterCurrentList)
    }

    private fun initCountExpectNewValue() {
        // For each type except id 0, counts meters whose type key equals that type's first entry,
        // that can send values, and that have not sent for this period. For example, with three
        // meters of that type where one is blocked and one already sent, the count is 1.
        meterTypeList.forEach { type ->
            if (type.id != 0) {
                type.countExpectNewValue = meterAllList.count { meter ->
                    (meter.meter.meterType.key == type.types[0] && meter.valueSendInfo.isAbleToSendMeterValues == true && meter.valueSendInfo.isValueSentForCurrentPeriod != true)
                }
            }
        }
        // Counts are written into the shared items in place, and the same list is posted again.
        _showCountExpectNewValue.postValue(meterTypeList)
    }

    fun getSelectedConfigurationItem(): ConfigurationItem? = selectedConfigurationItem

    fun showConfigurationItemList() {
        showConfigurationItemList.postValue(configurationItemList)
    }

    fun updateSelectedConfigurationItem(configurationItem: ConfigurationItem) {
        selectedConfigurationItem = configurationItem
        _showSelectedConfigurationItem.postValue(configurationItem)
        loadMeterAllList()
    }


    /**
     * Loads meters for every type to compute the counts, then reloads with the current type
     * filter. An empty result posts true and ends loading without clearing meterAllList. An error
     * skips the counts but still refreshes the list.
     */
    private fun loadMeterAllList() {
        isLoading(true)
        metersModel.getMeters(
            selectedConfigurationItem?.id ?: 0,
            ArrayList(),
            { meterInfo ->
                if (meterInfo.isNullOrEmpty()) {
                    _emptyAllMeterList.postValue(true)
                    isLoading(false)
                } else {
                    _emptyAllMeterList.postValue(false)
                    meterAllList.clear()
                    meterAllList.addAll(meterInfo.filterNotNull())
                    // Resets every count first, because the type with id 0 is never recomputed and
                    // would otherwise keep an old value.
                    meterTypeList.forEach { type ->
                        type.countExpectNewValue = 0
                    }
                    initCountExpectNewValue()
                    refreshMeterList()
                }
            },
            {
                refreshMeterList()
            }
                          )
    }

    fun selectedNewMeterType(meterType: MeterTypeListItem) {
        currentMeterType = meterType
        refreshMeterList()
    }

    fun refreshMeterList() {
        if (currentMeterType != null)
            loadMeters(meterType = currentMeterType!!.types)
        else
            loadMeters()
    }

    fun onHistoryScreen(meter: MeterInfo) {
        // Mutates the passed meter so the history screen receives the current item with it.
        meter.meter.configurationItem = selectedConfigurationItem
        onHistoryScreen.postValue(meter)
    }

    fun onEnterNewValueScreen(context: Context, meter: MeterInfo) {
        // Value entry is allowed inside the allowed period, or always when the isMoe flag is off.
        // Otherwise a dialog shows the period bounds and the next month derived from the
        // indication end date.
        if (meter.valueSendInfo.isInAllowedPeriod || !LocalRepository.getInstance().isMoe) {
            onEnterNewValueScreen.postValue(meter)
        } else {
            val title: String = resources.getString(R.string.counter_screen_title_status_finished)
            val nextMonth: String = DatesHelper.getFormattedFullNextMonth(context, meter.valueSendInfo.meterIndicationDate?.toDate)
            val message: String = resources.getString(
                R.string.counter_screen_status_finished,
                meter.valueSendInfo.meterIndicationDate?.from,
                meter.valueSendInfo.meterIndicationDate?.to,
                nextMonth
                                                     )
            showIconMessageWithTitle.postValue(MessageWithTitle(title, message))
        }
    }

    fun onEditMeterName() {
        selectedConfigurationItem?.let {
            onEditMeterNameScreen.postValue(it)
        }
    }

    /**
     * With no argument, it reads the current type, which init has already set.
     */
    fun getCountExpectationNewValue(meterType: MeterTypeListItem? = null): Int {
        return if (meterType != null) {
            meterType.countExpectNewValue
        } else
            currentMeterType!!.countExpectNewValue
    }

    fun onButtonFlashlightClick() {
        // Posts the negation of the current value, which starts as false, so taps alternate
        // between on and off.
        _isFlashlightOn.postValue(_isFlashlightOn.value?.not() ?: false)
    }


}
