package ru.velrefen.modern.ui.screens.meters.list

import java.util.concurrent.atomic.AtomicReference

internal class MeterListScreenViewModelObserveSearchStringClosure1x1(
    private val initialLoading: AtomicReference<Boolean?>,
    private val viewModel: MeterListScreenViewModel
) : suspend (String) -> Unit {

    override suspend fun invoke(s: String) {
        // The first emitted value is the initial one and does not trigger filtering.
        if (initialLoading.get() != true) {
            viewModel.filterMetersBySearchString(s)
        }
        initialLoading.set(false)
    }
}
