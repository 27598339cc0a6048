/*
 * Bundles a meter with its value-sending info and optional attorney-ticket info; only the ticket
 * info is declared nullable.
 */
package ru.velrefen.data.model.meters

import com.google.gson.annotations.SerializedName

data class MeterInfoDto(
    @SerializedName("meter") val meter: MeterDto,
    @SerializedName("valueSendInfo") val valueSendInfo: MeterSendInfoDto,
    @SerializedName("ticketToAttorneyInfo") val meterTicketToAttorneyInfoDto: MeterTicketToAttorneyInfoDto?
)
