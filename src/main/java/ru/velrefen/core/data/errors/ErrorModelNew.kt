package ru.velrefen.core.data.errors

import com.google.gson.annotations.SerializedName
import ru.velrefen._legacy.data.FieldsModel

/**
 * Данные хранят описание причины ошибки
 *
 * @param traceId - отладочная информация
 * @param errorCode - код ошибки
 * @param title - заголовок ошибки
 * @param errorMessage - сообщение об ошибке
 * @param techMessage - техническая информация
 * @param fields - информация о полях
 * @param data - дополнительные данные
 */
data class ErrorModelNew(
    val traceId: String? = null,
    val errorCode: String? = null,
    val title: String? = null,
    @SerializedName("message")
    val errorMessage: String? = null,
    val techMessage: String? = null,
    val fields: List<FieldsModel>? = null,
    val data: Any? = null,
) : Throwable() {

    /**
     * Leaves errorCode and traceId null; only title and message are set.
     */
    constructor(title: String, message: String) : this(errorMessage = message, title = title)

    /**
     * The title is an empty string rather than null, so getErrorTitle would still treat it as
     * blank.
     */
    constructor(message: String) : this(title = "", errorMessage = message)

}
