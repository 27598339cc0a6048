/*
 * Maps each meter to its id through a single shared function object.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import ru.velrefen.domain.model.meters.Meter

internal object MeterChangeNameScreenContentClosure1x1 : ((Meter) -> Any?) {
    override fun invoke(p1: Meter) = p1.id
}
