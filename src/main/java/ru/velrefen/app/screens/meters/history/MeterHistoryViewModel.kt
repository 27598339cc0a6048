/*
 * Loads a meter's reading history page by page and publishes it as a flat list in which a
 * YearSeparator marker comes before the readings of each year. State lives in meterHistoryList,
 * which collects the pages. init and refreshMeterHistory clear it before loading, while loadMore
 * keeps it, so the next page number follows from how many readings are already held. Each
 * successful response posts a copy of the list through showMeterHistory.
 */
package ru.velrefen.app.screens.meters.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.data.models.CounterModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.adapter_items.YearSeparator
import ru.velrefen.domain.models.meters.MeterInfo
import ru.velrefen.domain.models.meters.MeterUnit
import ru.velrefen.domain.models.meters.MeterValue
import ru.velrefen.helpers.DatesHelper

class MeterHistoryViewModel @Inject constructor(loginModel: LoginModelOperations) :
    BaseViewModel(loginModel) {

    private val _showMeterHistory = MutableLiveData<List<Any>>()
    val showMeterHistory: LiveData<List<Any>> get() = _showMeterHistory

    private var meterInfo: MeterInfo? = null
    /**
     * A set keeps a reading that is already present from being added again when pages overlap;
     * mutableSetOf keeps insertion order, which is the display order.
     */
    private val meterHistoryList = mutableSetOf<Any>()

    fun init(meterInfo: MeterInfo?) {
        this.meterInfo = meterInfo
        meterHistoryList.clear()
        loadMeterHistory()
    }

    private fun loadMeterHistory() {
        // The page index is the number of readings held divided by the page size of 36, so with 72
        // readings loaded the request asks for page 2; a missing meter id sends 0.
        val lastMonth = countMonth()
        CounterModel().getCounterValues(meterInfo?.meter?.id ?: 0L,
            (lastMonth / 36), 36, { meterValueList, next ->
                addYearToMeterHistory(ArrayList(meterValueList.results.filterNotNull()))
                _showMeterHistory.postValue(meterHistoryList.toList())
            }, {
                handleError(it!!)
            })
    }

    private fun addYearToMeterHistory(list: List<MeterValue>) {
        if (list.isNotEmpty()) {
            // The first reading's year is added first, so readings from 2023, 2023 and 2022 give
            // separator 2023, two readings, separator 2022, then the last reading.
            var currentYear = DatesHelper.getFormattedYear(list[0].receivedDateObject)
            meterHistoryList.add(YearSeparator(currentYear))
            list.forEach { meterValue ->
                val year = DatesHelper.getFormattedYear(meterValue.receivedDateObject)
                if (!currentYear.equals(year, true)) {
                    if (!existYearSeparator(YearSeparator(year))) {
                        meterHistoryList.add(YearSeparator(year))
                    }
                    currentYear = year
                }
                if (!meterHistoryList.contains(meterValue)) {
                    meterHistoryList.add(meterValue)
                }
            }
        }
    }

    /**
     * Only readings are counted, so separators do not shift the page offset.
     */
    private fun countMonth(): Int =
        meterHistoryList.filterIsInstance<MeterValue>().count()

    private fun existYearSeparator(yearSeparator: YearSeparator): Boolean {
        for (item in meterHistoryList) {
            if (item is YearSeparator && item == yearSeparator) {
                return true
            }
        }
        return false
    }

    fun refreshMeterHistory() {
        meterHistoryList.clear()
        loadMeterHistory()
    }

    fun loadMore() {
        loadMeterHistory()
    }

    fun getMeterUnit(): MeterUnit? = meterInfo?.meter?.meterUnit
}
