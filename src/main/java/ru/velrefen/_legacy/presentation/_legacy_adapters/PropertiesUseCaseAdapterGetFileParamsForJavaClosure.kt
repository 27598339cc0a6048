/*
 * Lets a java.util.function.Consumer of nullable FileParams be used as a Kotlin function value.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import java.util.function.Consumer

import ru.velrefen.domain.models_old.FileParams

internal class PropertiesUseCaseAdapterGetFileParamsForJavaClosure(
    private val onSuccess: Consumer<FileParams?>
) : (FileParams?) -> Unit {

    override fun invoke(params: FileParams?) {
        // Null params are forwarded to the consumer, not dropped.
        onSuccess.accept(params)
    }
}
