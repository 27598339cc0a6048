/*
 * Suspend block, run with a CoroutineScope, that hands the error carried by a failed
 * ResponseResult to an error callback.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import kotlinx.coroutines.CoroutineScope

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models_old.Properties

internal class PropertiesUseCaseAdapterGetPropertiesClosure1x2(
    private val onError: (ErrorModelNew) -> Unit,
    private val result: ResponseResult<Properties>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless result is ResponseResult.Error, so create this
        // block only for an error result.
        onError.invoke(
            (result as ResponseResult.Error).error
        )
    }
}
