/*
 * One meter reading mapped by Gson: a total and up to three tariff readings as MeterTariffDto, the
 * sender, receipt data and a PeriodDto settlement period. The status and settlementPeriod fields
 * are mutable, and every field is nullable.
 */
package ru.velrefen.data.model.meters

import com.google.gson.annotations.SerializedName

data class MeterValueDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("total")
    val total: MeterTariffDto?,
    @SerializedName("tariff1")
    val tariff1: MeterTariffDto?,
    @SerializedName("tariff2")
    val tariff2: MeterTariffDto?,
    @SerializedName("tariff3")
    val tariff3: MeterTariffDto?,
    @SerializedName("sender")
    val sender: SenderDto?,
    @SerializedName("isAverageValue")
    val isAverageValue: Boolean?,
    @SerializedName("receivedDate")
    val receivedDate: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("settlementPeriod")
    var settlementPeriod: PeriodDto?,
)
