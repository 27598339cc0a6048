/*
 * Wraps a PagerState in an Int-returning lambda that reads currentPage again on every call, not
 * once at construction.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import androidx.compose.foundation.pager.PagerState

// Supplies the pager's current page.
internal class IntercomPagerFragmentIntercomPagerFragmentLoadedClosure1x1(
    private val pagerState: PagerState
) : (() -> Int) {

    override fun invoke(): Int = pagerState.currentPage

}
