/*
 * Holds one charge line item: Gson fills it from snake_case JSON keys, keeping every value as a
 * nullable string, and Android passes it between components as a Parcelable. writeToParcel and the
 * CREATOR must move the fifteen fields in the same order, because the parcel holds only the values
 * and no keys.
 */
package ru.velrefen.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * any key missing from the JSON leaves its field null.
 */
data class ChargeDetailDTO(
    @SerializedName("nm_service")
    val nameService: String? = null,
    @SerializedName("nm_measure_unit")
    val nameMeasureUnit: String? = null,
    @SerializedName("nn_counter")
    val nnCounter: String? = null,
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
    @SerializedName("vl_counter")
    val vlCounter: String? = null,
    @SerializedName("nn_pu")
    val nnPu: String? = null,
    @SerializedName("sm_recalculations")
    val smRecalculations: String? = null,
    @SerializedName("sm_start")
    val smStart: String? = null,
    @SerializedName("sm_state_duty")
    val smStateDuty: String? = null,
    @SerializedName("sm_payed")
    val smPayed: String? = null,
    @SerializedName("sm_penalty")
    val smPenalty: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargeDetailDTO> {
            // Reads run in the exact order writeToParcel writes. A new field must go at the same
            // position in both places, or later values shift into the wrong properties.
            override fun createFromParcel(source: Parcel) = ChargeDetailDTO(
                nameService = source.readString(),
                nameMeasureUnit = source.readString(),
                nnCounter = source.readString(),
                vlChargedVolume = source.readString(),
                vlTariff = source.readString(),
                smCharged = source.readString(),
                smBenefits = source.readString(),
                smTotal = source.readString(),
                vlCounter = source.readString(),
                nnPu = source.readString(),
                smRecalculations = source.readString(),
                smStart = source.readString(),
                smStateDuty = source.readString(),
                smPayed = source.readString(),
                smPenalty = source.readString())

            // Gives the typed array that Parcel uses when unpacking arrays of this class.
            override fun newArray(size: Int) = arrayOfNulls<ChargeDetailDTO>(size)
        }
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * writeString accepts null and readString returns it again, so a field with no value stays
     * null after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(nameService)
        writeString(nameMeasureUnit)
        writeString(nnCounter)
        writeString(vlChargedVolume)
        writeString(vlTariff)
        writeString(smCharged)
        writeString(smBenefits)
        writeString(smTotal)
        writeString(vlCounter)
        writeString(nnPu)
        writeString(smRecalculations)
        writeString(smStart)
        writeString(smStateDuty)
        writeString(smPayed)
        writeString(smPenalty)
    }
}
