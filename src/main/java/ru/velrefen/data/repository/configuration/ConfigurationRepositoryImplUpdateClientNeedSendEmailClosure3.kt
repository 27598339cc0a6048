/*
 * Returns Unit for any response body and reads none of its contents.
 */
package ru.velrefen.data.repository.configuration

import okhttp3.ResponseBody

internal object ConfigurationRepositoryImplUpdateClientNeedSendEmailClosure3 : (ResponseBody) -> Unit {
    override fun invoke(it: ResponseBody) {}
}
