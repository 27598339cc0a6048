package ru.zalsarel.domain.models.errors

import com.google.gson.annotations.SerializedName

/** Формат ошибки из API */
data class ErrorModel(
    val traceId: String? = null,
    val errorCode: String? = null,
    val title: String? = null,
    val message: String? = null,
    val techMessage: String? = null,
    val fields: List<FieldsModel>? = null,
    val data: Any? = null,
    @SerializedName("code")
    val responseCode: Int? = null
)
