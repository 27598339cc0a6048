/*
 * Loads tariffs, a tariff's description and payment details through the callback-based Retrofit
 * API. Each method builds a Call, wraps its listeners in a RetrofitCallbackNew and enqueues it, so
 * results arrive after the method returns. Failures are forwarded unchanged to the error listener.
 * A successful response that is null or has a null body calls no listener at all. The description
 * request also edits the caller's list in place.
 */
package ru.velrefen.data.models

import retrofit2.Call
import retrofit2.Response
import ru.velrefen.app.retrofit.APIMethods
import ru.velrefen.app.retrofit.RetrofitCallbackNew
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.interactor.TariffModelOperations
import ru.velrefen.domain.models.DetailPayment
import ru.velrefen.domain.models.Tariff
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo
import ru.velrefen.domain.models.adapter_items.TariffDescription

class TariffsModel : TariffModelOperations {

    override fun loadTariffs(
        tariffsListener: TariffModelOperations.TariffsListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // A fresh API service is taken on every call. The class has no fields, so calls share no
        // state.
        val apiService: APIMethods = RetrofitManager.getAPIService()
        val body = apiService.getTariffs()

        val callback: RetrofitCallbackNew<List<Tariff>?> = object : RetrofitCallbackNew<List<Tariff>?>() {
            override fun onSuccess(call: Call<List<Tariff>?>?, response: Response<List<Tariff>?>?) {
                // A null response or body ends the callback without notifying either listener.
                if (response != null && response.body() != null) {
                    tariffsListener.onTariffsLoaded(response.body()!!)
                }
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        }
        // enqueue returns at once; onSuccess or onError fires later on Retrofit's callback path.
        body.enqueue(callback)
    }

    override fun loadTariffDescription(
        dataInfo: HeadServiceInfo?,
        items: MutableList<Any>,
        tariffsDescriptionListener: TariffModelOperations.TariffDescriptionListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        val apiService: APIMethods = RetrofitManager.getAPIService()
        // dataInfo must be non-null; a null value throws before any request is made.
        val body = apiService.getTariffDescription(dataInfo!!.idHead)

        val callback: RetrofitCallbackNew<Tariff?> = object : RetrofitCallbackNew<Tariff?>() {
            override fun onSuccess(call: Call<Tariff?>?, response: Response<Tariff?>?) {
                if (response != null) {
                    val response = response.body()
                    if (response != null) {
                        // A null description becomes an empty string, so a row is added whenever
                        // the body exists.
                        val tariffDescription = TariffDescription(if (response.description != null) response.description!! else "")
                        // Inserts the row directly after its header. For example, a header at
                        // index 2 puts the description at 3. If dataInfo is absent from items,
                        // indexOf gives -1 and the row lands at index 0.
                        items.add(items.indexOf(dataInfo) + 1, tariffDescription)
                        // The header is flagged expanded only after insertion. The same mutated
                        // list is then handed to the listener.
                        dataInfo.isExpanded = true
                        tariffsDescriptionListener.onTariffDescriptionLoaded(items)
                    }
                }
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        }
        body.enqueue(callback)
    }

    override fun loadDetailsPayment(
        number: Long,
        date: String,
        dataDetailsPaymentList: List<Any>,
        detailsPaymentListener: TariffModelOperations.DetailsPaymentListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        val apiService: APIMethods = RetrofitManager.getAPIService()
        // The request uses the date parameter. dataDetailsPaymentList
        // is unused.
        val body: Call<DetailPayment?> = apiService.getDetailPayment(number, date)
        val callback: RetrofitCallbackNew<DetailPayment?> = object : RetrofitCallbackNew<DetailPayment?>() {
            override fun onSuccess(call: Call<DetailPayment?>?, response: Response<DetailPayment?>?) {
                if (response != null) {
                    // A null body is skipped without reporting any error.
                    response.body()?.let { detailsPaymentListener.onDetailsPaymentLoaded(it) }
                }
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        }
        body.enqueue(callback)
    }
}
