/*
 * Runs two configuration-item use cases off the calling thread and hands their results to Java
 * callers through Consumer callbacks. Each Java-facing method wraps its Consumers in Kotlin
 * lambdas and passes them to a private method. That method launches a coroutine on Dispatchers.IO,
 * awaits the use case and branches on the ResponseResult.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import java.util.function.Consumer

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.models_old.ConfigurationItems
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase

class ConfigurationItemsUseCaseAdapter @Inject constructor(
    private val useCase : GetConfigurationItemsUseCase,
    private val getConfigurationItemsFullInfoUseCase: GetConfigurationItemsFullInfoUseCase
) {
    /**
     * Returns at once; exactly one of the two consumers is called later, on Dispatchers.Main.
     */
    fun getConfigurationItemsForJava(
        onSuccess: Consumer<ConfigurationItemsList?>,
        onError: Consumer<ErrorModelNew>
    ) {
        getConfigurationItems(onSuccess = {
            onSuccess.accept(it)
        }, onError = {
            onError.accept(it)
        })
    }

    fun getConfigurationItemsFullInfoForJava(
        onSuccess: Consumer<ConfigurationItems?>,
        onError: Consumer<ErrorModelNew>
    ) {
        getConfigurationItemsFullInfo(onSuccess = {
            onSuccess.accept(it)
        }, onError = ConfigurationItemsUseCaseAdapterGetConfigurationItemsFullInfoForJavaClosure2(onError))
    }

    private fun getConfigurationItems(
        onSuccess: (data: ConfigurationItemsList?) -> Unit,
        onError: (errorModel: ErrorModelNew) -> Unit
    ) {
        // A new scope is built for every call and is not stored, so the method returns before the
        // use case finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val result = useCase.invoke()
            when (result) {
                is ResponseResult.Success -> withContext(Dispatchers.Main) {
                    // The payload is nullable and is passed on unchecked, so a successful result
                    // can still deliver null.
                    onSuccess(result.data)
                }
                is ResponseResult.Error -> withContext(Dispatchers.Main) {
                    onError(result.error)
                }
            }
        }
    }

    private fun getConfigurationItemsFullInfo(
        onSuccess: (data: ConfigurationItems?) -> Unit,
        onError: (errorModel: ErrorModelNew) -> Unit
    ) {
        // Same flow as getConfigurationItems, but it calls the full-info use case and yields
        // ConfigurationItems.
        CoroutineScope(Dispatchers.IO).launch {
            val result = getConfigurationItemsFullInfoUseCase.invoke()
            when (result) {
                is ResponseResult.Success -> withContext(Dispatchers.Main) {
                    onSuccess(result.data)
                }
                is ResponseResult.Error -> withContext(Dispatchers.Main) {
                    onError(result.error)
                }
            }
        }
    }
}
