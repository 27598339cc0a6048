/*
 * A no-argument function that returns the Fragment captured at construction on every call, doing
 * no other work.
 */
package ru.velrefen.app.screens.meters.input

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MeterInputFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke() = thisViewModels
}
