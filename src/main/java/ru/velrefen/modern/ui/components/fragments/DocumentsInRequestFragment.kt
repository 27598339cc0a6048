/*
 * Renders the documents section of a request form: a header with an add button, two caption hints
 * and, when files are attached, a horizontally scrolling row of them. The caller owns the list and
 * the enabled flag. This code only reports add taps and delete requests by Uri through the
 * callbacks, so the shown list changes only when the caller recomposes with a new one.
 */
package ru.velrefen.modern.ui.components.fragments

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.domain.common.AttachedFileType
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * maxFilesCount is used only as the format argument of the first hint, so the default 5 is
 * rendered into that string. The list size is not compared against it here.
 */
@Composable
fun DocumentsInRequestFragment(
    documentsList: List<AttachedFile>,
    isEnabled: Boolean,
    onAddClick: () -> Unit,
    onDeleteClick: (Uri) -> Unit,
    maxFilesCount: Int = 5
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The header is always built with the DOCUMENT type, so it shows the documents title.
            // isEnabled only decides whether the add tap works and which tint the icon gets.
            FilesButton(AttachedFileType.DOCUMENT, isEnabled, { onAddClick() })
            BaseText(
                stringResource(R.string.request_photo_hint_0, maxFilesCount),
                style = velrefenTypography.caption
            )
            BaseText(
                stringResource(R.string.request_documents_hint_0),
                style = velrefenTypography.caption
            )
        }
        // With no documents the row is left out entirely, so no extra 8 dp gap follows the hints.
        if (documentsList.isNotEmpty()) {
            DocumentsRow(documentsList, onDeleteClick)
        }
    }
}

/**
 * Puts the title text and a 48 dp add target at opposite ends of a full-width row.
 */
@Composable
fun FilesButton(
    attachedFileType: AttachedFileType,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = when (attachedFileType) {
                AttachedFileType.FILE -> stringResource(R.string.request_file)
                AttachedFileType.PHOTO -> stringResource(R.string.request_photo)
                AttachedFileType.DOCUMENT -> stringResource(R.string.request_documents)
            },
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W600,
            style = velrefenTypography.h2,
        )
        // When disabled, no clickable is attached at all, so taps are ignored and only the
        // disabled tint signals the state.
        val clickableModifier = if (enabled) {
            Modifier.clickable { onClick.invoke() }
        } else {
            Modifier
        }
        // The size is applied after the clickable modifier, so the whole 48 dp square, not just
        // the icon, receives taps.
        Box(
            modifier = clickableModifier
                .size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_rebranding_add_btn),
                contentDescription = "add_document_button",
                tint = if (enabled) {
                    VelrefenSdkConfigManager.ColorPalette.basicBgAccent
                } else {
                    VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgDisabled
                }
            )
        }
    }
}

@Composable
private fun DocumentsRow(
    documentsList: List<AttachedFile>,
    onDeleteClick: (Uri) -> Unit = {},
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    )
    {
        // Creates one item per attached file, indexed from 0 to size minus 1. Each index is passed
        // with the list and the delete callback to
        // DocumentsInRequestFragmentDocumentsRowInvokeInlinedItemsDefaultClosure2x4.
        items(documentsList.size) {
            DocumentsInRequestFragmentDocumentsRowInvokeInlinedItemsDefaultClosure2x4(documentsList, onDeleteClick)(this, it)
        }
    }
}

@Preview
@Composable
private fun DocumentDocumentsPreview() {
    VelrefenTheme {
        // Two files with empty Uris make the row appear in the preview, and true shows the enabled
        // add icon.
        DocumentsInRequestFragment(
            listOf(
                AttachedFile(Uri.EMPTY),
                AttachedFile(Uri.EMPTY)
            ),
            true,
            {},
            {},
        )
    }
}
