/*
 * Shows a modal chooser over a dimmed full-screen backdrop when its state is visible, and nothing
 * when it is gone. The public entry resolves the title, falling back to a string resource when the
 * state has none. It then passes everything to a private layout: a fixed-width card holding the
 * title, an optional scrolling list of item buttons and a cancel button. Item clicks report the
 * item id through one callback and cancel reports through another, so hiding the dialog is left to
 * whoever owns the state.
 */
package ru.velrefen.modern.ui.components.dialogs.button_list_dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonTertiary
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Card width in dp, stored as a plain number and converted with .dp where it is used.
 */
private const val DIALOG_WIDTH = 280

@Composable
fun ButtonListDialog(
    state: ButtonListDialogState,
    onItemClicked: (itemId: Int) -> Unit,
    onCancelClick: () -> Unit
) {
    // The Gone branch emits no composables, so the backdrop and card disappear entirely rather
    // than just becoming invisible.
    when (state) {
        is ButtonListDialogState.Gone -> {}
        is ButtonListDialogState.Visible -> {
            // A null title falls back to the default resource string, which is resolved during
            // composition and so follows the current locale.
            ButtonListDialogVisible(
                title = state.title ?: stringResource(R.string.button_list_default_dialog_title),
                buttonsList = state.buttonsList,
                onItemClicked = onItemClicked,
                onCancelClick = onCancelClick
            )
        }
    }
}

@Composable
private fun ButtonListDialogVisible(
    title: String,
    buttonsList: List<ButtonListDialogItem>?,
    onItemClicked: (itemId: Int) -> Unit,
    onCancelClick: () -> Unit
) {
    // Fills the whole screen with the shading colour and centres the card, so the backdrop covers
    // everything behind the dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(VelrefenSdkConfigManager.ColorPalette.shadingOverlay),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier.width(DIALOG_WIDTH.dp),
            shape = velrefenShapes.large,
            colors = CardDefaults.cardColors(
                containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground
            ),
        ) {
            // The 20dp spacing goes between the title, the list and the cancel row; with a null
            // list there are only two children and so one gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Padding is set on start, top and end only, because the column's spacing already
                // supplies the gap below the title.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    text = title,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    style = velrefenTypography.h3.copy(
                        fontWeight = FontWeight.W500
                    )
                )
                // A null list skips the LazyColumn completely, while an empty list still composes
                // it with no rows.
                buttonsList?.let {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // The closure is built from the items and the click callback, and its
                        // result is applied to this LazyColumn's scope to add the rows.
                        ButtonListDialogButtonListDialogVisibleClosure1x1x1x1x1(it, onItemClicked)(this)
                    }
                }
                // BottomEnd pins the cancel button to the trailing edge of a full-width row.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The medium button height and 8dp horizontal padding set the cancel button's
                    // size, and its click goes straight to onCancelClick.
                    ButtonTertiary(
                        modifier = Modifier
                            .height(ButtonHeight.MEDIUM)
                            .padding(horizontal = 8.dp),
                        text = stringResource(R.string.ssl_dialog_cancel),
                        onClick = onCancelClick
                    )
                }
            }
        }
    }
}

/**
 * Design-time rendering of the visible state inside the app theme.
 */
@Preview(name = "Button List dialog")
@Composable
private fun ButtonListDialogPreview() {
    VelrefenTheme {
        // A sample state with a title and two items, enough to show the spacing between list
        // buttons.
        val state = ButtonListDialogState.Visible(
            title = "Выберите файл",
            buttonsList = listOf(
                ButtonListDialogItem(
                    id = 0,
                    title = "example.xlsx"
                ),
                ButtonListDialogItem(
                    id = 0,
                    title = "example1.xlsx"
                )
            ),
        )
        // No-op callbacks, because the preview only renders the layout and never reacts to clicks.
        ButtonListDialog(
            state = state,
            onItemClicked = {},
            onCancelClick = {}
        )
    }
}
