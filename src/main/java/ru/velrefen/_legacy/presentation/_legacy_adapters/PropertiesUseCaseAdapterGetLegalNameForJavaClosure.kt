/*
 * Lets a java.util.function.Consumer of a nullable LegalName be used as a Kotlin function value.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import java.util.function.Consumer

import ru.velrefen.domain.models_old.LegalName

internal class PropertiesUseCaseAdapterGetLegalNameForJavaClosure(
    private val onSuccess: Consumer<LegalName?>
) : (LegalName?) -> Unit {

    override fun invoke(name: LegalName?) {
        // Null names are forwarded to the consumer, not dropped.
        onSuccess.accept(name)
    }
}
