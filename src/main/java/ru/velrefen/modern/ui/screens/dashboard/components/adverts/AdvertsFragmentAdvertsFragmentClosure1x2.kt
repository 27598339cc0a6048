package ru.velrefen.modern.ui.screens.dashboard.components.adverts

/**
 * Reports for each collected item count whether the advert list is empty.
 */
internal class AdvertsFragmentAdvertsFragmentClosure1x2(
    private val onEmptyAdvertList: (isEmpty: Boolean) -> Unit,
) : suspend (Int) -> Unit {
    /**
     * Called with each item count; zero reports the list as empty, so an unloaded list reads as
     * empty too.
     */
    override suspend operator fun invoke(itemCount: Int) {
        onEmptyAdvertList.invoke(itemCount == 0)
    }
}
