/*
 * Lets a java.util.function.Consumer of non-null Properties be used as a Kotlin function value.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import java.util.function.Consumer

import ru.velrefen.domain.models_old.Properties

internal class PropertiesUseCaseAdapterGetPropertiesForJavaClosure(
    private val onSuccess: Consumer<Properties>
) : (Properties) -> Unit {

    override fun invoke(it: Properties) {
        // The argument type is non-null, so the consumer is never given null.
        onSuccess.accept(it)
    }
}
