package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

// Default content type of a grid item: none.
object CameraListFragmentCameraListLoadedInvokeInlinedItemsDefaultClosure1x1 : (Any) -> Nothing? {
    /**
     * Null puts every item under one shared content type.
     */
    override fun invoke(item: Any): Nothing? = null
}
