/*
 * Turns tariff and charge data into flat, ordered lists of adapter items for display, mixing
 * header, service, detail and calculation rows in one List<Any>. makeTariffsLists emits one
 * header, then one service row per tariff, with a price-per-unit text built by makeDetail.
 * makeDetailsList emits a period header, then, for each charge detail, the rows from addDetail
 * followed by one CalculateTariffService from addCalculateTariff. A consumer reading the list
 * therefore sees each service's rows just before its calculation item. All labels and the currency
 * text come from string resources of the passed Context.
 */
package ru.velrefen.helpers

import android.content.Context
import kotlin.jvm.JvmStatic
import ru.velrefen.R
import ru.velrefen.domain.models.ChargeDetail
import ru.velrefen.domain.models.DetailPayment
import ru.velrefen.domain.models.Tariff
import ru.velrefen.domain.models.adapter_items.CalculateTariffService
import ru.velrefen.domain.models.adapter_items.DetailsServiceInfo
import ru.velrefen.domain.models.adapter_items.HeadDataInfo
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo

object TariffsHelper {
    @JvmStatic
    fun makeTariffsLists(context: Context, tariffs: List<Tariff>): List<Any> {
        val tariffList = mutableListOf<Any>()
        val header = context.getString(R.string.formulas_of_tariffs)
        tariffList.add(HeadDataInfo(header))
        tariffs.forEach { tariff: Tariff ->
            val nameService = tariff.name ?: ""
            val detail = makeDetail(tariff, context)
            tariffList.add(HeadServiceInfo(
                false, nameService, detail, tariff.hasDescription ?: false, tariff.id
            ))
        }
        return tariffList
    }

    private fun makeDetail(tariff: Tariff, context: Context): String {
        // Unit text is built only when the tariff has a non-empty unit, as the rub resource, a
        // slash and the unit.
        val unit = if (tariff.unit.isNullOrEmpty()) "" else context.getString(R.string.rub) + '/' + tariff.unit
        var price = ""
        val amount = tariff.amount
        if (amount != null) {
            val doubleValue = amount.toDouble()
            // The price is shown only alongside a unit. With no unit both parts stay empty and the
            // result is a single space. Example: an amount converting to 12.5 with unit "m3" gives
            // "12.5 " followed by the rub text and "/m3".
            if (unit.isNotEmpty()) {
                price = doubleValue.toString()
            }
        }
        return "$price $unit"
    }

    @JvmStatic
    fun makeDetailsList(
        context: Context,
        dataDetailsPaymentList: MutableList<Any>,
        detailPayment: DetailPayment
    ): List<Any> {
        val detailsList = mutableListOf<Any>()
        // Double quotes are removed from dtPeriod before it is passed to
        // DatesHelper.getDateDetail.
        val dtPeriod = detailPayment.dtPeriod.replace("\"", "")
        val period = DatesHelper.getDateDetail(dtPeriod)
        val titlePeriod = "${context.getString(R.string.payment_for_date)} $period"
        detailsList.add(HeadDataInfo(titlePeriod))
        detailPayment.chargeDetails.forEach { detail: ChargeDetail ->
            detailsList.addAll(addDetail(detail, context))
            detailsList.add(addCalculateTariff(detail))
        }
        // The built rows are also appended to the caller's dataDetailsPaymentList, so that list is
        // changed as a side effect as well as returned, and calling twice appends the rows twice.
        dataDetailsPaymentList.addAll(detailsList)
        return detailsList
    }

    /**
     * Builds the rows for one charge: a service header carrying the total, then one detail row per
     * non-null amount in a fixed order (start, charged, tariff, volume, benefits, penalty,
     * recalculations, paid), then a closing total row.
     */
    private fun addDetail(detail: ChargeDetail, context: Context): List<Any> {
        val detailsList = mutableListOf<Any>()
        val smTotal = detail.smTotal
        // Example: smTotal "150.20" gives "150.20, " plus the rub text. A null total leaves both
        // the header and the closing total row with an empty string.
        val detailPayTotal = if (smTotal == null) "" else smTotal + ", " + context.getString(R.string.rub)
        detailsList.add(HeadServiceInfo(
            false, detail.nameService, detailPayTotal, true, 0L
        ))
        detail.smStart?.run detail@{
            val title = context.getString(R.string.sm_start)
            val summary = "$this ${context.getString(R.string.rub)}"
            detailsList.add(DetailsServiceInfo(detail.nameService, false, title, summary))
        }
        detail.smCharged?.run detail@{
            val title = context.getString(R.string.for_period)
            val summary = "$this ${context.getString(R.string.rub)}"
            detailsList.add(DetailsServiceInfo(detail.nameService, false, title, summary))
        }
        val nameMeasureUnit = detail.nameMeasureUnit
        // Tariff and volume rows need the measure unit for their suffix, so both are skipped when
        // it is null, even if their values are present.
        if (nameMeasureUnit != null) {
            detail.vlTariff?.run detail@{
                val string = context.getString(R.string.rub)
                val unit = "$string / $nameMeasureUnit"
                val title = context.getString(R.string.tariff)
                val summary = "$this $unit"
                detailsList.add(DetailsServiceInfo(detail.nameService, false, title, summary))
            }
            detail.vlChargedVolume?.run detail@{
                val title = context.getString(R.string.volume)
                val summary = "$this $nameMeasureUnit"
                detailsList.add(DetailsServiceInfo(detail.nameService, false, title, summary))
            }
        }
        detail.smBenefits?.run detail@{
            val title = context.getString(R.string.benefits)
            val summary = "$this ${context.getString(R.string.rub)}"
            detailsList.add(DetailsServiceInfo(detail.nameService, false, title, summary))
        }
        detail.smPenalty?.run detail@{
            val title = context.getString(R.string.sm_penalty)
            val summary = "$this ${context.getString(R.string.rub)}"
            detailsList.add(DetailsServiceInfo(detail.nameService, false, title, summary))
        }
        detail.smRecalculations?.run detail@{
            val title = context.getString(R.string.sm_recalculations)
            val summary = "$this ${context.getString(R.string.rub)}"
            detailsList.add(DetailsServiceInfo(detail.nameService, false, title, summary))
        }
        detail.smPayed?.run detail@{
            val title = context.getString(R.string.sm_payed)
            val summary = "$this ${context.getString(R.string.rub)}"
            detailsList.add(DetailsServiceInfo(detail.nameService, false, title, summary))
        }
        // Итого к оплате по услуге
        detailsList.add(
                DetailsServiceInfo(
                        detail.nameService,
                        false,
                        context.getString(R.string.details_total_payment),
                        detailPayTotal
                )
        )
        return detailsList
    }

    private fun addCalculateTariff(detail: ChargeDetail): CalculateTariffService {
        // Every field defaults to "0.00" when null, and an exact "0" is rewritten to "0.00". Other
        // zero forms such as "0.0" pass through unchanged.
        var nChargedVolume = "0.00"
        detail.vlChargedVolume?.let {
            nChargedVolume = if (it == "0") "0.00" else it
        }
        var nTariffValue = "0.00"
        detail.vlTariff?.let {
            nTariffValue = if (it == "0") "0.00" else it
        }
        // The tariff cost and the charged-by-period value are both taken from smCharged.
        var nTariffCost = "0.00"
        detail.smCharged?.let {
            nTariffCost = if (it == "0") "0.00" else it
        }
        var nSmChargedByPeriod = "0.00"
        detail.smCharged?.let {
            nSmChargedByPeriod = if (it == "0") "0.00" else it
        }
        var nSmStart = "0.00"
        detail.smStart?.let {
            nSmStart = if (it == "0") "0.00" else it
        }
        var nSmPenalty = "0.00"
        detail.smPenalty?.let {
            nSmPenalty = if (it == "0") "0.00" else it
        }
        var nSmRecalculations = "0.00"
        detail.smRecalculations?.let {
            nSmRecalculations = if (it == "0") "0.00" else it
        }
        var nSmBenefits = "0.00"
        detail.smBenefits?.let {
            nSmBenefits = if (it == "0") "0.00" else it
        }
        var nSmPayed = "0.00"
        detail.smPayed?.let {
            nSmPayed = if (it == "0") "0.00" else it
        }
        var nSmTotal = "0.00"
        // Same rule as the fields above, written differently: only a total other than "0" replaces
        // the default.
        detail.smTotal?.let {
            if (it != "0") nSmTotal = it
        }
        return CalculateTariffService(
            detail.nameService,
            false,
            nChargedVolume,
            nTariffValue,
            nTariffCost,
            nSmChargedByPeriod,
            nSmStart,
            nSmPenalty,
            nSmRecalculations,
            nSmBenefits,
            nSmPayed,
            nSmTotal
        )
    }
}
