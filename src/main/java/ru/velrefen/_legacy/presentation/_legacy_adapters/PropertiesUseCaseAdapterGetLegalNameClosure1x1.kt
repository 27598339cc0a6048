/*
 * Suspend block, run with a CoroutineScope, that hands the data of a successful ResponseResult to
 * a success callback.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import kotlinx.coroutines.CoroutineScope

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.LegalName

internal class PropertiesUseCaseAdapterGetLegalNameClosure1x1(
    private val onSuccess: (LegalName?) -> Unit,
    private val result: ResponseResult<LegalName>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException for any result that is not ResponseResult.Success,
        // and null data is passed on as is.
        onSuccess.invoke(
            (result as ResponseResult.Success).data
        )
    }
}
