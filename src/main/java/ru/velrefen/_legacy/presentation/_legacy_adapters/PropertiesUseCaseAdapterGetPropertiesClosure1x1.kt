/*
 * Suspend block that takes a successful ResponseResult and sends its data to one of two callbacks,
 * depending on whether the data is present.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import kotlinx.coroutines.CoroutineScope

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models_old.Properties

internal class PropertiesUseCaseAdapterGetPropertiesClosure1x1(
    private val result: ResponseResult<Properties>,
    private val onError: (ErrorModelNew) -> Unit,
    private val onSuccess: (Properties) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast throws ClassCastException for any result that is not ResponseResult.Success, and
     * non-null data goes to onSuccess.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (result as ResponseResult.Success).data?.let { it ->
            onSuccess.invoke(it)
        } ?: run {
            // Null data becomes a new error with a fixed message, so onSuccess never receives
            // null.
            onError.invoke(
                ErrorModelNew("Properties is empty")
            )
        }
    }
}
