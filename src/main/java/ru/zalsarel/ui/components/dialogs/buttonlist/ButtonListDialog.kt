/*
 * Draws a list-of-buttons dialog in Compose from a ButtonListDialogState, with no state of its
 * own. The public ButtonListDialog draws nothing unless the state is Visible. It resolves the
 * title and passes the title, items and callbacks to a private composable. That composable dims
 * the whole screen behind a fixed-width card holding the title, an optional button list and a
 * cancel button. Hiding the dialog is left to the caller, who must change the state passed in.
 */
package ru.zalsarel.ui.components.dialogs.buttonlist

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.buttons.ButtonBase
import ru.zalsarel.ui.components.buttons.ButtonHeight
import ru.zalsarel.ui.components.buttons.ButtonState
import ru.zalsarel.ui.components.buttons.ButtonType
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.BaseShapes
import ru.zalsarel.ui.theme.ZalsaRelTheme
import ru.zalsarel.ui.theme.velrefenTypography

/**
 * Card width in dp, turned into a Dp value where the card is sized.
 */
private const val DIALOG_WIDTH = 280

@Composable
fun ButtonListDialog(
    state: ButtonListDialogState,
    onItemClicked: (position: Int) -> Unit,
    onCancelClick: () -> Unit
) {
    // Gone is handled first so nothing is composed for a hidden dialog.
    if (state is ButtonListDialogState.Gone) {
        return
    }

    // Any other non-Visible subtype also draws nothing, and this check smart-casts state to
    // Visible so title and buttonsList can be read below.
    if (state !is ButtonListDialogState.Visible) {
        return
    }

    // A null title falls back to the default string resource; otherwise asString resolves it with
    // the current context.
    val title: String = state.title
        ?.asString(LocalContext.current)
        ?: stringResource(R.string.button_list_default_dialog_title)

    ButtonListDialogVisible(
        title = title,
        buttonsList = state.buttonsList,
        onItemClicked = onItemClicked,
        onCancelClick = onCancelClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ButtonListDialogVisible(
    title: String,
    buttonsList: List<ButtonListDialogItem>?,
    onItemClicked: (position: Int) -> Unit,
    onCancelClick: () -> Unit
) {
    // The full-screen box both dims the content behind it and centres the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ChatConfigManager.Colors.shadingOverlay),
        contentAlignment = Alignment.Center,
    ) {
        Card(
            modifier = Modifier
                .width(DIALOG_WIDTH.dp),
            shape = BaseShapes.large,
            colors = CardDefaults.cardColors(
                containerColor = ChatConfigManager.Colors.basicBgForeground,
            )
        ) {
            // Title, list and cancel row are placed 20dp apart.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                BaseText(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            top = 24.dp,
                            end = 24.dp,
                        ),
                    color = ChatConfigManager.Colors.basicOnBgPrimary,
                    style = velrefenTypography.headlineSmall
                        .copy(fontWeight = FontWeight.W500),
                )
                // With a null buttonsList only the title and cancel button appear, while an empty
                // list still creates the LazyColumn.
                if (buttonsList != null) {
                    // Row content is built by
                    // ButtonListDialogButtonListDialogVisibleClosure1x1x1x1x1 from buttonsList and
                    // onItemClicked, with rows placed 24dp apart.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        content = ButtonListDialogButtonListDialogVisibleClosure1x1x1x1x1(buttonsList, onItemClicked)
                    )
                }
                // BottomEnd alignment pushes the cancel button to the trailing edge of the card.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    // onCancelClick is passed straight through, so pressing cancel only notifies
                    // the caller and does not hide the dialog.
                    ButtonBase(
                        modifier = Modifier
                            .height(ButtonHeight.MEDIUM)
                            .padding(horizontal = 8.dp),
                        state = ButtonState.Loaded(
                            text = stringResource(R.string.button_list_dialog_cancel),
                        ),
                        buttonType = ButtonType.TERTIARY,
                        onClick = onCancelClick,
                    )
                }
            }
        }
    }
}

@ZalsaRelFullPreview
@Composable
private fun ButtonListDialogPreview() {
    ZalsaRelTheme {
        // The preview shows the first sample state from the provider and uses empty callbacks.
        ButtonListDialog(
            state = ButtonListDialogStateProvider().values.first(),
            onCancelClick = { },
            onItemClicked = { }
        )
    }
}
