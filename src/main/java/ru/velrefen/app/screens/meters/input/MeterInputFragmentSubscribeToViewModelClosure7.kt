/*
 * A bound reference to MeterInputFragment.showNewValueTooBig; invoke casts the stored receiver to
 * the fragment and forwards the String argument unchanged.
 */
package ru.velrefen.app.screens.meters.input

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MeterInputFragmentSubscribeToViewModelClosure7(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, MeterInputFragment::class.java, "showNewValueTooBig",
        "showNewValueTooBig(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    override fun invoke(p1: String): Any? = (this.receiver as MeterInputFragment).showNewValueTooBig(p1)
}
