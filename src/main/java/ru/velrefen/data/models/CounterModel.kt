/*
 * Implements the counter operations as asynchronous network requests. Each method gets the API
 * service from RetrofitManager, enqueues one call and attaches an anonymous RetrofitCallbackNew:
 * its onSuccess feeds the operation's own listener and its onError forwards the ErrorModelNew to
 * the shared OnErrorListener. The class keeps no state, so the calls run independently and in any
 * order. Only getMeters touches local storage, laying names saved through SharedPreferencesHelper
 * over the loaded meters. Where a request starts with ?.enqueue, a null call from the API service
 * means nothing is sent and neither listener ever fires.
 */
package ru.velrefen.data.models

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import ru.velrefen.app.retrofit.RetrofitCallbackNew
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.CounterModelOperations
import ru.velrefen.domain.models.EditCounterData
import ru.velrefen.domain.models.NewCounterData
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.domain.models.meters.ConfigurationItemList
import ru.velrefen.domain.models.meters.Meter
import ru.velrefen.domain.models.meters.MeterInfo
import ru.velrefen.domain.models.meters.MeterNewValue
import ru.velrefen.domain.models.meters.MeterValue

class CounterModel : CounterModelOperations {

    /**
     * Bridges the interface's nullable restriction flag to storeMeterValuesNonNull. The !! throws
     * a NullPointerException when checkValuesRestrictions is null, so that case fails in the
     * caller before any request is queued.
     */
    override fun storeMeterValues(
        meterId: Long?,
        value: MeterNewValue,
        checkValuesRestrictions: Boolean?,
        listener: CounterModelOperations.SetCounterDataListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        storeMeterValuesNonNull(meterId, value, checkValuesRestrictions!!, listener, onErrorListener)
    }

    override fun getMeters(
        itemId: Long,
        meterTypes: List<String>,
        metersListener: CounterModelOperations.MetersListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Requests the meter infos for one item, filtered by the given meter type strings, and
        // adds locally saved names to the result before the listener sees it.
        RetrofitManager.getAPIService().getMeters(itemId, meterTypes)?.enqueue(object :
            RetrofitCallbackNew<List<MeterInfo>>() {
            override fun onSuccess(
                call: Call<List<MeterInfo>>?,
                response: Response<List<MeterInfo>>?
            ) {
                // Locally saved meters carry the changedName values to copy over. If either these
                // or the loaded list is null, the merge is skipped and the list is passed on as it
                // came.
                val meters = SharedPreferencesHelper.getMeterNewNameList()
                // filterNotNull drops null entries, but the result is itself null whenever the
                // response or its body is null.
                val metersLoaded = response?.body()?.filterNotNull()

                if (meters != null && metersLoaded != null) {
                    // A nested scan matches by meter id and checks every saved entry for each
                    // loaded meter, so if several saved entries share an id, the last one's name
                    // wins. Example: loaded meter id 5 with saved entries id 5 named A, then id 5
                    // named B, ends up named B. The loaded objects are changed in place.
                    for (meterInfo in metersLoaded) {
                        for (meter in meters) {
                            if (meterInfo.meter.id == meter.id) {
                                meterInfo.meter.changedName = meter.changedName
                            }
                        }
                    }
                }

                // Called after the merge, and also when the list is null.
                metersListener.onMetersLoaded(metersLoaded)
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

    override fun getConfigurationItemList(
        listener: CounterModelOperations.ConfigurationItemListListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        RetrofitManager.getAPIService().getConfigurationItemList()?.enqueue(object :
            RetrofitCallbackNew<ConfigurationItemList>() {
            override fun onSuccess(
                call: Call<ConfigurationItemList>?,
                response: Response<ConfigurationItemList>?
            ) {
                // The body is passed as is and may be null.
                listener.onListLoaded(response?.body())
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

    override fun getCounterValues(
        counterId: Long,
        page: Int,
        size: Int,
        counterDataListener: CounterModelOperations.CounterDataListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        RetrofitManager.getAPIService()
            .getMeterValueList(counterId, page, size)
            ?.enqueue(object : RetrofitCallbackNew<PageInfo<MeterValue>>() {
                override fun onSuccess(
                    call: Call<PageInfo<MeterValue>>?,
                    response: Response<PageInfo<MeterValue>>?
                ) {
                    // The second argument is true only when the body exists and its isHasMore is
                    // true. A null response or body gives onDataLoaded(null, false).
                    counterDataListener.onDataLoaded(
                        response?.body(),
                        response?.body()?.isHasMore == true
                    )
                }

                override fun onError(responseError: ErrorModelNew?) {
                    onErrorListener.onError(responseError)
                }

            })
    }

    override fun createCounter(
        data: NewCounterData,
        createCounterListener: CounterModelOperations.CreateCounterListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // The listener receives the Meter returned by the server, or null when the body is
        // missing.
        RetrofitManager.getAPIService().createNewCounter(data)?.enqueue(object :
            RetrofitCallbackNew<Meter>() {
            override fun onSuccess(call: Call<Meter>?, response: Response<Meter>?) {
                createCounterListener.onCounterCreated(response?.body())
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }

        })
    }

    override fun editCounter(
        id: Long,
        data: EditCounterData,
        updateCounterListener: CounterModelOperations.UpdateCounterListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        RetrofitManager.getAPIService().editCounter(id, data)?.enqueue(object :
            RetrofitCallbackNew<Meter>() {
            override fun onSuccess(call: Call<Meter>?, response: Response<Meter>?) {
                updateCounterListener.onCounterUpdated(response?.body())
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }

        })
    }

    /**
     * This overload is chosen when the payload is a NewCounterData rather than an EditCounterData.
     * Unlike the other overload, it calls enqueue directly on the returned call, without the
     * null-safe operator.
     */
    override fun editCounter(
        id: Long,
        data: NewCounterData,
        updateCounterListener: CounterModelOperations.UpdateCounterListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        RetrofitManager.getAPIService().editCounter(id, data).enqueue(object : RetrofitCallbackNew<Meter>(){
            override fun onSuccess(call: Call<Meter>?, response: Response<Meter>?) {
                updateCounterListener.onCounterUpdated(response?.body())
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }

        })
    }

    override fun deleteCounter(
        id: Long,
        deleteCounterListener: CounterModelOperations.DeleteCounterListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Success carries no data: the ResponseBody is ignored and the listener is only notified.
        RetrofitManager.getAPIService().deleteCounter(id).enqueue(object :
            RetrofitCallbackNew<ResponseBody>() {
            override fun onSuccess(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                deleteCounterListener.onCounterDeleted()
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }

        })
    }

    /**
     * Sends the new value for meterId together with the restriction flag; meterId may be null and
     * is passed through unchanged. On success the response body is ignored and the listener only
     * gets onSetData.
     */
    fun storeMeterValuesNonNull(
        meterId: Long?,
        newValue: MeterNewValue,
        checkValuesRestrictions: Boolean,
        setCounterDataListener: CounterModelOperations.SetCounterDataListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        RetrofitManager.getAPIService()
            .sendMeterValues(meterId, checkValuesRestrictions, newValue)?.enqueue(object :
            RetrofitCallbackNew<ResponseBody>() {
            override fun onSuccess(
                call: Call<ResponseBody>?,
                response: Response<ResponseBody>?
            ) {
                setCounterDataListener.onSetData()
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }

        })
    }
}
