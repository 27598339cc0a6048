/*
 * Producer that always returns the fragment it was constructed with.
 */
package ru.velrefen.app.screens.meters.list

import androidx.fragment.app.Fragment

class MeterListFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
