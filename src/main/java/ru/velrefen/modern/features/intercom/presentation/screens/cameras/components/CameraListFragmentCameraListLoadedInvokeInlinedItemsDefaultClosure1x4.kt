/*
 * Adapts an item content-type function to take an index, reading the item from items at that
 * position.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

class CameraListFragmentCameraListLoadedInvokeInlinedItemsDefaultClosure1x4(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
