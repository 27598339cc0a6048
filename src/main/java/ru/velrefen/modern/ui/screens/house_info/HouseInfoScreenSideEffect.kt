/*
 * One-off actions for the host: go back, or open a PDF viewer with a document URL and name.
 */
package ru.velrefen.modern.ui.screens.house_info

sealed interface HouseInfoScreenSideEffect {

    data object BackPressed : HouseInfoScreenSideEffect

    class OpenPdfViewerScreenSideEffect(
        val documentUrl: String,
        val documentName: String
    ) : HouseInfoScreenSideEffect

}
