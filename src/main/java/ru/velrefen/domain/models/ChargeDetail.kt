/*
 * Parcelable charge line whose JSON keys, such as nm_service and sm_total, Gson maps to readable
 * property names. Every amount, volume and tariff is kept as a nullable string rather than a
 * number. Only nameService is non-null, and it defaults to an empty string.
 */
package ru.velrefen.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeDetail(
    @SerializedName("nm_service")
    val nameService: String = "",
    @SerializedName("nm_measure_unit")
    val nameMeasureUnit: String? = null,
    @SerializedName("vl_charged_volume")
    val vlChargedVolume: String? = null,
    @SerializedName("vl_tariff")
    val vlTariff: String? = null,
    @SerializedName("sm_charged")
    val smCharged: String? = null,
    @SerializedName("sm_benefits")
    val smBenefits: String? = null,
    @SerializedName("sm_total")
    val smTotal: String? = null,
    @SerializedName("sm_recalculations")
    val smRecalculations: String? = null,
    @SerializedName("sm_start")
    val smStart: String? = null,
    @SerializedName("sm_payed")
    val smPayed: String? = null,
    @SerializedName("sm_penalty")
    val smPenalty: String? = null
) : Parcelable
