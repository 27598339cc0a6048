/*
 * A bound reference to MeterInputFragment.setEnabledEndButton, whose JVM signature (Z)V means one
 * boolean in and no value out; invoke forwards the flag to the receiver.
 */
package ru.velrefen.app.screens.meters.input

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MeterInputFragmentSubscribeToViewModelClosure(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, MeterInputFragment::class.java, "setEnabledEndButton",
        "setEnabledEndButton(Z)V", 0), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean): Any? =
        (this.receiver as MeterInputFragment).setEnabledEndButton(p1)
}
