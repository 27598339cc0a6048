/*
 * Adapts an item key function to take an index, looking the item up in items.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

class CameraListFragmentCameraListLoadedInvokeInlinedItemsDefaultClosure1x2(
    private val key: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
