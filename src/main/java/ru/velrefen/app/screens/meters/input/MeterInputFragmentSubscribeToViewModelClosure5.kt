/*
 * A bound reference to MeterInputFragment.updateLastValue; invoke passes the MeterNewValue to the
 * receiver after casting it, so the receiver must be a MeterInputFragment.
 */
package ru.velrefen.app.screens.meters.input

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.velrefen.domain.models.meters.MeterNewValue

internal class MeterInputFragmentSubscribeToViewModelClosure5(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, MeterInputFragment::class.java, "updateLastValue",
        "updateLastValue(Lru/velrefen/domain/models/meters/MeterNewValue;)V", 0), Function1<MeterNewValue, Any?> {
    override fun invoke(p1: MeterNewValue): Any? = (this.receiver as MeterInputFragment).updateLastValue(p1)
}
