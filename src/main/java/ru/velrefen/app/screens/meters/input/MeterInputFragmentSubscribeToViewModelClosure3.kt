/*
 * Same pattern for setPromptTariffTwo: invoke casts the stored receiver to MeterInputFragment and
 * hands it the PromptText, and a receiver of another type throws ClassCastException.
 */
package ru.velrefen.app.screens.meters.input

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.velrefen.domain.models.meters.PromptText

internal class MeterInputFragmentSubscribeToViewModelClosure3(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, MeterInputFragment::class.java, "setPromptTariffTwo",
        "setPromptTariffTwo(Lru/velrefen/domain/models/meters/PromptText;)V", 0), Function1<PromptText, Any?> {
    override fun invoke(p1: PromptText): Any? =
        (this.receiver as MeterInputFragment).setPromptTariffTwo(p1)
}
