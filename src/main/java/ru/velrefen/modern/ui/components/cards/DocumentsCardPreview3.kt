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
fun DocumentsCardPreview3() {
    Column(modifier = Modifier.fillMaxWidth()) {

        DocumentsCard(
            title = "SOME_VERY_VERY_LONG_TEXT.PDF",
            date = "24.02.2022",
            imageUrl = "https://i.pinimg.com/736x/67/1e/ed/671eed4677c19a85fdf3b16e46e2145b.jpg",
            showTovarishiNagoyaNotice = false,
            isLoading = false,
            onDocumentsCardAction = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Differs from the first card only by an empty imageUrl and the notice turned on.
        DocumentsCard(
            title = "SOME_VERY_VERY_LONG_TEXT.PDF",
            date = "24.02.2022",
            imageUrl = "",
            showTovarishiNagoyaNotice = true,
            isLoading = false,
            onDocumentsCardAction = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        // showTovarishiNagoyaNotice is omitted here, so this card and the next use its default
        // value.
        DocumentsCard(
            title = "DOC.PDF",
            date = "24.02.2022",
            imageUrl = "",
            isLoading = true,
            onDocumentsCardAction = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Differs from the previous card only by title; both are in the loading state.
        DocumentsCard(
            title = "DOC1.PDF",
            date = "24.02.2022",
            imageUrl = "",
            isLoading = true,
            onDocumentsCardAction = {}
        )
    }
}
