/*
 * Models the order reply that Gson decodes: error code and message, order id, form URL and the
 * nested externalParams block.
 */
package ru.velrefen.data.model.lk

import com.google.gson.annotations.SerializedName

/**
 * Only formUrl is declared non-null; every other field may be null.
 */
data class SberOrderDto(
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("orderId") val orderId:  String?,
    @SerializedName("formUrl") val formUrl:  String,
    @SerializedName("externalParams") val externalParams: ExternalParamsDto?,
)
