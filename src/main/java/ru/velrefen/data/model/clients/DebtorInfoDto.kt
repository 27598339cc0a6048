/*
 * Carries a debtor flag, an overall service debt and a list of debts per account.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName

data class DebtorInfoDto(
    @SerializedName("serviceOverallDebt") val serviceOverallDebt: Double?,
    @SerializedName("isDebtor") val isDebtor: Boolean?,
    @SerializedName("personalAccountDebts") val personalAccountDebts: List<AccountDebtDto>?
)
