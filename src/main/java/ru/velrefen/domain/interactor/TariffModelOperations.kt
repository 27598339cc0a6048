/*
 * Declares callback-based loaders for tariffs, a tariff description and payment details, each
 * ending in its own listener or the shared MVC error listener. Unlike the login operations, every
 * listener parameter here is non-null; only dataInfo may be null.
 */
package ru.velrefen.domain.interactor

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.DetailPayment
import ru.velrefen.domain.models.Tariff
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo

interface TariffModelOperations : MVC.ModelOperations {

    interface TariffsListener {
        fun onTariffsLoaded(tariffs: List<Tariff>)
    }

    interface DetailsPaymentListener {
        fun onDetailsPaymentLoaded(detailPayment: DetailPayment)
    }

    interface TariffDescriptionListener {
        fun onTariffDescriptionLoaded(tariffList: List<Any>)
    }

    fun loadTariffs(tariffsListener: TariffsListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener)

    /**
     * items is a MutableList<Any>, so by type an implementation may alter the caller's list, and
     * the description arrives as List<Any>, so receivers must check each element's type.
     */
    fun loadTariffDescription(dataInfo: HeadServiceInfo?,
                              items: MutableList<Any>,
                              tariffsDescriptionListener: TariffDescriptionListener,
                              onErrorListener: MVC.ModelOperationsNew.OnErrorListener)

    fun loadDetailsPayment(number: Long, date: String,
                           dataDetailsPaymentList: List<Any>,
                           detailsPaymentListener: DetailsPaymentListener,
                           onErrorListener: MVC.ModelOperationsNew.OnErrorListener)
}
