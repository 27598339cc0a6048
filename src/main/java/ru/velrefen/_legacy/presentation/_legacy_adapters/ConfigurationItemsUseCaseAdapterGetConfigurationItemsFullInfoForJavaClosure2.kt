package ru.velrefen._legacy.presentation._legacy_adapters

import java.util.function.Consumer
import ru.velrefen.core.data.errors.ErrorModelNew

// Wraps the Java onError consumer so it can be passed to the Kotlin API
internal class ConfigurationItemsUseCaseAdapterGetConfigurationItemsFullInfoForJavaClosure2(
    private val onError: Consumer<ErrorModelNew>,
) : (ErrorModelNew) -> Unit {

    /**
     * Every error is forwarded unchanged and synchronously to the Java consumer; this class adds
     * no filtering or thread switching.
     */
    override fun invoke(it: ErrorModelNew) {
        onError.accept(it)
    }
}
