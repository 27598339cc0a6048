/*
 * A second shared no-argument lambda whose invoke returns immediately with Unit.
 */
package ru.velrefen.modern.ui.components.buttons

import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal object ComposableSingletonsButtonPrimaryKtClosure2x1x2 : Lambda<Unit>(0), () -> Unit {
  override fun invoke(): Unit {
  }
}
