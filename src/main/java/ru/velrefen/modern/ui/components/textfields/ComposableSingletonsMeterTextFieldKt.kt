/*
 * Holds four composable lambdas, each built by composableLambdaInstance from its own closure
 * object with a fixed integer key and tracking set to false. Since they live in an object, all
 * four are created together on first access and the same instances are returned on every later
 * read. The private fields own the instances and the internal hyphenated getters only return them,
 * so callers cannot replace them.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$MeterTextFieldKt` {
    /**
     * The cast exposes the instance in the (Composer, Int) shape that composable callers invoke,
     * and each of the four keys is distinct.
     */
    private val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -24393018,
        false,
        ComposableSingletonsMeterTextFieldKtClosure,
    ) as Function2<Composer, Int, Unit>

    private val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1138232264,
        false,
        ComposableSingletonsMeterTextFieldKtClosure2,
    ) as Function2<Composer, Int, Unit>

    private val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1513496392,
        false,
        ComposableSingletonsMeterTextFieldKtClosure3,
    ) as Function2<Composer, Int, Unit>

    private val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1603092318,
        false,
        ComposableSingletonsMeterTextFieldKtClosure4,
    ) as Function2<Composer, Int, Unit>

    internal val `lambda-1`: Function2<Composer, Int, Unit>
        get(): Function2<Composer, Int, Unit> = lambda1

    internal val `lambda-2`: Function2<Composer, Int, Unit>
        get(): Function2<Composer, Int, Unit> = lambda2

    internal val `lambda-3`: Function2<Composer, Int, Unit>
        get(): Function2<Composer, Int, Unit> = lambda3

    internal val `lambda-4`: Function2<Composer, Int, Unit>
        get(): Function2<Composer, Int, Unit> = lambda4
}
