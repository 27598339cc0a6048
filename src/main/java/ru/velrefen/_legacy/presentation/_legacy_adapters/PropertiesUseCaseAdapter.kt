/*
 * Runs four configuration use cases off the main thread and hands each result to caller-supplied
 * callbacks on the main dispatcher. Every request launches a fresh coroutine on Dispatchers.IO,
 * invokes the injected use case, and branches on whether the ResponseResult is Success or Error.
 * It then switches to Dispatchers.Main before calling back. The private methods take Kotlin
 * function types, while the public ForJava methods accept java.util.function.Consumer pairs, wrap
 * them in closure objects and delegate. No state is shared between calls, so requests may be
 * issued and may complete in any order.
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
import ru.velrefen.domain.models_old.CompanyPaymentInfo
import ru.velrefen.domain.models_old.FileParams
import ru.velrefen.domain.models_old.LegalName
import ru.velrefen.domain.models_old.Properties
import ru.velrefen.domain.usecase.configuration.GetCompanyPaymentInfoUseCase
import ru.velrefen.domain.usecase.configuration.GetFileParamsUseCase
import ru.velrefen.domain.usecase.configuration.GetLegalNameUseCase
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase

/**
 * Injected with one use case per configuration value; each use case is used by exactly one private
 * method.
 */
class PropertiesUseCaseAdapter @Inject constructor(
    private val getPropertiesUseCase: GetPropertiesUseCase,
    private val getLegalNameUseCase: GetLegalNameUseCase,
    private val getFileParamsUseCase: GetFileParamsUseCase,
    private val getCompanyPaymentInfoUseCase: GetCompanyPaymentInfoUseCase
) {
    private fun getProperties(onSuccess: (Properties) -> Unit, onError: (ErrorModelNew) -> Unit) {
        // A new scope is built per call and not stored, so the method returns at once and the
        // caller holds no handle to cancel the work. An exception thrown by the use case ends this
        // coroutine instead of reaching onError.
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = getPropertiesUseCase()) {
                is ResponseResult.Success<Properties> -> {
                    // The block run on the main dispatcher is a closure object built from the
                    // result and both callbacks.
                    withContext(
                        Dispatchers.Main,
                        PropertiesUseCaseAdapterGetPropertiesClosure1x1(result, onError, onSuccess)
                    )
                }

                is ResponseResult.Error -> {
                    // Only one branch runs per call, so at most one of the two callbacks is
                    // reached for each request.
                    withContext(
                        Dispatchers.Main,
                        PropertiesUseCaseAdapterGetPropertiesClosure1x2(onError, result)
                    )
                }
            }
        }
    }

    private fun getLegalName(onSuccess: (LegalName?) -> Unit, onError: (ErrorModelNew) -> Unit) {
        // Follows the same IO-then-Main pattern as getProperties; only the use case and the
        // closure objects differ.
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = getLegalNameUseCase()) {
                is ResponseResult.Success<LegalName> -> {
                    withContext(
                        Dispatchers.Main,
                        PropertiesUseCaseAdapterGetLegalNameClosure1x1(onSuccess, result)
                    )
                }

                is ResponseResult.Error -> {
                    withContext(
                        Dispatchers.Main,
                        PropertiesUseCaseAdapterGetLegalNameClosure1x2(onError, result)
                    )
                }
            }
        }
    }

    private fun getFileParams(onSuccess: (FileParams?) -> Unit, onError: (ErrorModelNew) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = getFileParamsUseCase()) {
                is ResponseResult.Success<FileParams> -> {
                    withContext(
                        Dispatchers.Main,
                        PropertiesUseCaseAdapterGetFileParamsClosure1x1(onSuccess, result)
                    )
                }

                is ResponseResult.Error -> {
                    withContext(
                        Dispatchers.Main,
                        PropertiesUseCaseAdapterGetFileParamsClosure1x2(onError, result)
                    )
                }
            }
        }
    }

    private fun getCompanyPaymentInfo(
        onSuccess: (CompanyPaymentInfo?) -> Unit,
        onError: (ErrorModelNew) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = getCompanyPaymentInfoUseCase()) {
                is ResponseResult.Success<CompanyPaymentInfo> -> {
                    // Whatever result.data holds, including null, is passed on unchanged, since
                    // the callback accepts CompanyPaymentInfo?.
                    withContext(Dispatchers.Main) { onSuccess(result.data) }
                }

                is ResponseResult.Error -> {
                    // The ErrorModelNew from the Error result is handed over as is, with no
                    // mapping.
                    withContext(Dispatchers.Main) { onError(result.error) }
                }
            }
        }
    }

    /**
     * Java-facing entry point. Each Consumer is wrapped in a closure object that serves as the
     * matching Kotlin callback. The call returns before either consumer runs, and at most one of
     * them runs per call.
     */
    fun getCompanyPaymentInfoForJava(
        onSuccess: Consumer<CompanyPaymentInfo?>,
        onError: Consumer<ErrorModelNew>
    ) {
        return getCompanyPaymentInfo(
            PropertiesUseCaseAdapterGetCompanyPaymentInfoForJavaClosure(onSuccess),
            PropertiesUseCaseAdapterGetCompanyPaymentInfoForJavaClosure2(onError)
        )
    }

    /**
     * Same wrapping as getCompanyPaymentInfoForJava, delegating to getLegalName.
     */
    fun getLegalNameForJava(onSuccess: Consumer<LegalName?>, onError: Consumer<ErrorModelNew>) {
        return getLegalName(
            PropertiesUseCaseAdapterGetLegalNameForJavaClosure(onSuccess),
            PropertiesUseCaseAdapterGetLegalNameForJavaClosure2(onError)
        )
    }

    /**
     * Unlike the other entry points, the success Consumer takes a non-nullable Properties.
     */
    fun getPropertiesForJava(onSuccess: Consumer<Properties>, onError: Consumer<ErrorModelNew>) {
        return getProperties(
            PropertiesUseCaseAdapterGetPropertiesForJavaClosure(onSuccess),
            PropertiesUseCaseAdapterGetPropertiesForJavaClosure2(onError)
        )
    }

    /**
     * Same wrapping, delegating to getFileParams; the success value may be null.
     */
    fun getFileParamsForJava(onSuccess: Consumer<FileParams?>, onError: Consumer<ErrorModelNew>) {
        return getFileParams(
            PropertiesUseCaseAdapterGetFileParamsForJavaClosure(onSuccess),
            PropertiesUseCaseAdapterGetFileParamsForJavaClosure2(onError)
        )
    }
}
