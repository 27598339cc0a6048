/*
 * Server reply holding a transaction id and a form URL.
 */
package ru.velrefen.domain.models

import com.google.gson.annotations.SerializedName

data class ResponseRbs (
    @SerializedName("transactionId") val transactionId:String,
    @SerializedName("formUrl") val formUrl:String
)
