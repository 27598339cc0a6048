package ru.zalsarel.domain.models.errors

import ru.zalsarel.utils.UiText

/** Формат ошибки для UI */
data class ErrorModelUi(
    val traceId: String? = null,
    val errorCode: String? = null,
    val responseCode: Int? = null,
    val title: UiText? = null,
    val message: UiText? = null,
    val techMessage: UiText? = null,
    val fields: List<FieldsModel>? = null,
    val data: Any? = null
)
