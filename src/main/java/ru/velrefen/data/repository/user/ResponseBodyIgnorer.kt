package ru.velrefen.data.repository.user

import okhttp3.ResponseBody

/** Маппер, который просто игнорирует тело ответа обновления имени. */
internal object ResponseBodyIgnorer : (ResponseBody) -> Unit {
    /**
     * The body is dropped, so callers only learn whether the call succeeded.
     */
    override fun invoke(it: ResponseBody) {}
}
