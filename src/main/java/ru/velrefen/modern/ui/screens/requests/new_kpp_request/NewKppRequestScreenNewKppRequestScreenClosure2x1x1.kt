/*
 * Callback that, when invoked, sends a back press through the activity's dispatcher, so registered
 * back handlers can respond.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request

import androidx.fragment.app.FragmentActivity

internal class NewKppRequestScreenNewKppRequestScreenClosure2x1x1(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
