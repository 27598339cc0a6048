/*
 * Suspend block that passes the identifiers fixed at construction to the view model's init. It
 * ignores the coroutine scope it is given, so every run repeats the same init call with the same
 * values.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import kotlinx.coroutines.CoroutineScope

/**
 * Runs once: hands the push extras to the view model.
 */
internal class IncomingCallActivityOnCreateClosure1x1x1x2(
    private val viewModel: IncomingCallScreenViewModel,
    private val configurationItemId: String?,
    private val entityId: String?,
    private val intercomName: String?,
    private val rubetekCallSessionId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.init(configurationItemId, entityId, intercomName, rubetekCallSessionId)
    }
}
