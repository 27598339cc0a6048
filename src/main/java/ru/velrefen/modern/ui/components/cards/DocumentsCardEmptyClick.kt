/*
 * A singleton, so every use shares one instance; it extends Lambda with arity 0.
 */
package ru.velrefen.modern.ui.components.cards

import kotlin.jvm.internal.Lambda

/**
 * Callback with no arguments that does nothing when invoked.
 */
internal object DocumentsCardEmptyClick : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
