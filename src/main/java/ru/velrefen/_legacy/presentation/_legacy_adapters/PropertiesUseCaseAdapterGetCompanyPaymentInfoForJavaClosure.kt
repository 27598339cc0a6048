/*
 * Lets a java.util.function.Consumer of a nullable CompanyPaymentInfo be used as a Kotlin function
 * value.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import java.util.function.Consumer

import ru.velrefen.domain.models_old.CompanyPaymentInfo

internal class PropertiesUseCaseAdapterGetCompanyPaymentInfoForJavaClosure(
    private val onSuccess: Consumer<CompanyPaymentInfo?>
) : (CompanyPaymentInfo?) -> Unit {

    override fun invoke(info: CompanyPaymentInfo?) {
        // Null is forwarded as is, so the consumer receives null instead of being skipped.
        onSuccess.accept(info)
    }
}
