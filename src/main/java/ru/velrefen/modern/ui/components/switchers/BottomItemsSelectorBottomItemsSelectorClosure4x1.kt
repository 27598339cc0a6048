/*
 * Shared no-argument callback that does nothing and just returns Unit.
 */
package ru.velrefen.modern.ui.components.switchers

import kotlin.jvm.internal.Lambda

internal object BottomItemsSelectorBottomItemsSelectorClosure4x1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
