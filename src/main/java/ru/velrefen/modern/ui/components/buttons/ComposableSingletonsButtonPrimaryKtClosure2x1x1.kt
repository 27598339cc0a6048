/*
 * A shared no-argument lambda that does nothing when invoked; the single instance is reused.
 */
package ru.velrefen.modern.ui.components.buttons

import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal object ComposableSingletonsButtonPrimaryKtClosure2x1x1 : Lambda<Unit>(0), () -> Unit {
  override fun invoke(): Unit {
  }
}
