/*
 * Adapts a Consumer of ErrorModelNew into a Kotlin function value of type (ErrorModelNew) -> Unit.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import java.util.function.Consumer

import ru.velrefen.core.data.errors.ErrorModelNew

internal class PropertiesUseCaseAdapterGetPropertiesForJavaClosure2(
    private val onError: Consumer<ErrorModelNew>
) : (ErrorModelNew) -> Unit {

    override fun invoke(it: ErrorModelNew) {
        // Passes the same error reference along unchanged.
        onError.accept(it)
    }
}
