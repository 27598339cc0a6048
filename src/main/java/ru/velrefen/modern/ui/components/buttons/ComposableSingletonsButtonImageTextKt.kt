/*
 * Holds six shared composable lambdas whose bodies are empty, so invoking any of them with a
 * Composer and an Int renders nothing. Each instance is created once, when the object is first
 * accessed, and is then reused, so every caller receives the same reference instead of a new
 * allocation.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object ComposableSingletonsButtonImageTextKt {
  /**
   * Passing false to composableLambdaInstance leaves the lambda untracked; the cast only narrows
   * the returned instance to Function2 for callers.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(458431432, false) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-231402027, false) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1240876566, false) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> =
    composableLambdaInstance(235977023, false) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1624995279, false) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-1451338733, false) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
}
