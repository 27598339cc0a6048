/*
 * Composes the header item of a loaded request list. It passes the captured padding modifier,
 * request number, creation date, status text and status colour unchanged to NumDateStatusFragment,
 * so each value is fixed when the closure is built.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class RequestInfoFragmentRequestInfoFragmentLoadedClosure1x1(
    private val horizontalPadding: Modifier,
    private val requestNumber: String,
    private val createdDate: String,
    private val status: String,
    private val statusColor: Color,
): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        NumDateStatusFragment(
            modifier = horizontalPadding,
            requestNumber = requestNumber,
            createdDate = createdDate,
            status = status,
            statusColor = statusColor
        )
    }
}
