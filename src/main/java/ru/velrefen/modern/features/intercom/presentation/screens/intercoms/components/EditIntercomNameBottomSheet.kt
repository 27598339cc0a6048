/*
 * Shows a modal bottom sheet for renaming an intercom while the given state is Visible, and
 * renders nothing for any other state. The sheet keeps a local copy of the name, seeded from the
 * state. It passes that copy to a fragment holding a title and a text field, and enables Save only
 * while the copy is not blank. Each button starts hiding the sheet and calls the caller's callback
 * right away, while a swipe or an outside tap goes straight to the cancel callback. The sheet
 * leaves composition only when the caller's state stops being Visible.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Height in dp of the box that wraps both buttons; it is converted with .dp where it is used.
 */
private const val BUTTONS_ROW_HEIGHT = 48

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditIntercomNameBottomSheet(
    state: EditIntercomNameBottomSheetState,
    onSaveClicked: (intercomId: Int, name: String) -> Unit,
    onCancelClicked: () -> Unit,
) {
    // Created before the when, so one remembered sheet state survives recompositions. ButtonsRow
    // receives it so that it can hide the sheet.
    val sheetState = rememberModalBottomSheetState()

    when (state) {
        is EditIntercomNameBottomSheetState.Visible -> {
            ModalBottomSheet(
                onDismissRequest = onCancelClicked,
                sheetState = sheetState,
                containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // remember has no key, so the copy is seeded from state.name only when this
                    // Column first enters composition. A later Visible state with a different name
                    // at the same position keeps the text already edited.
                    var name by remember { mutableStateOf(state.name) }

                    IntercomNameFragment(name = name, onNameChange = { newName -> name = newName })

                    // A whitespace-only name such as "  " disables Save. The name is passed on
                    // untrimmed.
                    val isSaveButtonEnabled = name.isNotBlank()

                    // Save reports state.intercomIndex as the intercomId argument, together with
                    // the current edited name.
                    ButtonsRow(
                        isSaveButtonEnabled = isSaveButtonEnabled,
                        sheetState = sheetState,
                        onCancelClicked = onCancelClicked,
                        onSaveClicked = {
                            onSaveClicked(state.intercomIndex, name)
                        },
                    )
                }

                // Placed after the Column inside the sheet content, so it leaves 80 dp of empty
                // space below the buttons.
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
        else -> {}
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ButtonsRow(
    isSaveButtonEnabled: Boolean,
    sheetState: SheetState,
    onCancelClicked: () -> Unit,
    onSaveClicked: () -> Unit,
) {
    // The scope is tied to this composable, so a running hide() animation is cancelled if the row
    // leaves composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(BUTTONS_ROW_HEIGHT.dp),
        contentAlignment = Alignment.Center
    ) {
        // Both buttons take weight 1f and split equally the width left after the 16 dp spacer. In
        // each onClick the callback runs at once, without waiting for hide() to finish.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel Button
            ButtonSecondary(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.cancel),
                onClick = {
                    scope.launch { sheetState.hide() }
                    onCancelClicked()
                },
                buttonHeight = ButtonHeight.SMALL
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Save Button
            ButtonPrimary(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.save),
                onClick = {
                    scope.launch { sheetState.hide() }
                    onSaveClicked()
                },
                enabled = isSaveButtonEnabled,
                buttonHeight = ButtonHeight.SMALL
            )
        }
    }
}

@Composable
private fun IntercomNameFragment(name: String, onNameChange: (String) -> Unit) {
    // The 16 dp top padding separates the title from the sheet's drag area, and spacedBy puts 8 dp
    // between the title and the field.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        BaseText(
            text = stringResource(id = R.string.smart_house_edit_intercom_title),
            style = velrefenTypography.h2
        )

        // The field holds no state of its own: it shows name and forwards each edit to
        // onNameChange. The text changes only when the parent updates name.
        LabelTextField(
            label = stringResource(id = R.string.smart_house_edit_intercom_label),
            value = name,
            onValueChange = onNameChange
        )
    }
}

/**
 * The preview renders only an empty theme wrapper and shows no sheet content.
 */
@Preview
@Composable
private fun EditAddressBottomSheetPreview() {
    VelrefenTheme {}
}
