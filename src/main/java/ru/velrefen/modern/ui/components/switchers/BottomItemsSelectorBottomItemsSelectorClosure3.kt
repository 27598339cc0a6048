/*
 * Function object that maps an Int to itself, with no other effect.
 */
package ru.velrefen.modern.ui.components.switchers

import kotlin.jvm.internal.Lambda

internal object BottomItemsSelectorBottomItemsSelectorClosure3 : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(p1: Int): Int = p1
}
