/*
 * Pairs an account number with its debt amount for Gson parsing.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName

data class AccountDebtDto(
    @SerializedName("number") val number: String?,
    @SerializedName("debt") val debt: Double?,
)
