/*
 * Renders one lazy-list item showing a request's number, creation date and status by passing four
 * values fixed at construction to NumDateStatusFragment.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Fields never change per instance, so a new status or color needs a new instance.
 */
internal class RevisionFragmentRevisionFragmentLoadedClosure1x1(
    private val requestNumber: String,
    private val createdDate: String,
    private val status: String,
    private val statusColor: Color,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        NumDateStatusFragment(
            requestNumber = requestNumber,
            createdDate = createdDate,
            status = status,
            statusColor = statusColor
        )
    }
}
