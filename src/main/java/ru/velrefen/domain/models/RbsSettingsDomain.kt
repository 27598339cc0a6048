/*
 * Holds payment settings with a whole-number sum and converts them into both request types.
 */
package ru.velrefen.domain.models

data class RbsSettingsDomain (
    val id: Long?,
    val sum:Long,
    val version:String,
    val email: String? = "",
    val type:TypePayment
)  {
    fun toData(): RbsSettingsData {
        // Divides the sum by 100 as a Float, so 12345 becomes 123.45, and turns a null email into
        // an empty string.
        return RbsSettingsData(id, sum/100F, email ?: "", version)
    }

    fun toCommonData(): RbsCommonSettingsData {
        // Passes null for platform explicitly, so the "Android" default does not apply.
        return RbsCommonSettingsData(sum/100F, null, email ?: "", version)
    }
}
