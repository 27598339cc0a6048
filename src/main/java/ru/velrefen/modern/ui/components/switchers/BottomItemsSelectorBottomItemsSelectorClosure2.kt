/*
 * Identity function object that returns the Int it receives unchanged.
 */
package ru.velrefen.modern.ui.components.switchers

import kotlin.jvm.internal.Lambda

internal object BottomItemsSelectorBottomItemsSelectorClosure2 : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(p1: Int): Int = p1
}
