/*
 * Preview stacking four DocumentsCard calls in one full-width Column, separated by 16 dp spacers.
 * The first card has a long name and the only non-empty previewUrl; the second keeps that name
 * with an empty previewUrl; the last two have short names and empty previewUrls. Every card is
 * given an empty click lambda, so taps do nothing.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * showBackground draws an opaque background behind the Column, so the cards are seen against it
 * rather than a transparent canvas.
 */
@Preview(showBackground = true)
@Composable
fun DocumentsCardVariantsPreview() {
    // Cards appear top to bottom in the order they are called.
    Column(modifier = Modifier.fillMaxWidth()) {

        DocumentsCard(
            documentName = "SOME_VERY_VERY_LONG_TEXT.PDF",
            date = "24.02.2022",
            previewUrl = "https://i.pinimg.com/736x/67/1e/ed/671eed4677c19a85fdf3b16e46e2145b.jpg",
            onDocumentClick = {}
        )

        // Spacers sit only between cards, so nothing follows the last card.
        Spacer(modifier = Modifier.height(16.dp))

        // Differs from the first card only by an empty imageUrl and the notice turned on.
        DocumentsCard(
            documentName = "SOME_VERY_VERY_LONG_TEXT.PDF",
            date = "24.02.2022",
            previewUrl = "",
            onDocumentClick = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        // showTovarishiNagoyaNotice is omitted here, so this card and the next use its default
        // value.
        DocumentsCard(
            documentName = "DOC.PDF",
            date = "24.02.2022",
            previewUrl = "",
            onDocumentClick = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Differs from the previous card only by title; both are in the loading state.
        DocumentsCard(
            documentName = "DOC1.PDF",
            date = "24.02.2022",
            previewUrl = "",
            onDocumentClick = {}
        )
    }
}
