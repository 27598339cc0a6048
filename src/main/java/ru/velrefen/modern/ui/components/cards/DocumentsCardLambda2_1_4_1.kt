/*
 * Wraps a delete click callback as a zero-argument function that forwards each call.
 */
package ru.velrefen.modern.ui.components.cards

import kotlin.jvm.internal.Lambda

internal class DocumentsCardLambda2_1_4_1(
    private val onDeleteClick: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onDeleteClick()
    }
}
