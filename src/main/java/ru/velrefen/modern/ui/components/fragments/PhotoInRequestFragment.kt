/*
 * Draws the photo section of a request form: a header row with an add button, two caption hints,
 * and a horizontally scrolling row of attached images. PhotoInRequestFragment passes isEnabled and
 * onAddClick down to PhotoButton, and imageList and onDeleteClick down to PhotoRow. Adding and
 * deleting are left to the caller, which must supply a new imageList for the row to change. No
 * state is held here.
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * maxFilesCount is used only as the format argument of the first hint, so with the default of 5
 * the hint string receives 5. isEnabled reaches only the add button, while PhotoRow always gets
 * onDeleteClick.
 */
@Composable
fun PhotoInRequestFragment(
    imageList: List<AttachedFile>,
    isEnabled: Boolean = true,
    onAddClick: () -> Unit,
    onDeleteClick: (uri: Uri) -> Unit,
    maxFilesCount: Int = 5,
) {
    // The outer column spaces the hint block and the photo row 8 dp apart, while the inner column
    // keeps the header and the two hints 4 dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Заголовок "Фото" с кнопкой "Добавить"
            PhotoButton(enabled = isEnabled, onClick = onAddClick)
            // Подсказки
            BaseText(
                text = stringResource(R.string.request_photo_hint_0, maxFilesCount),
                style = velrefenTypography.caption,
            )
            BaseText(
                text = stringResource(R.string.request_photo_hint_1),
                style = velrefenTypography.caption,
            )
        }
            // Ряд с фотографиями
            PhotoRow(imageList, onDeleteClick)
    }
}

@Composable
private fun PhotoButton(
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.request_photo),
            style = velrefenTypography.h2,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W600,
        )

        Box(
            modifier = (if (enabled) Modifier.clickable { onClick() } else Modifier)
                .size(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_rebranding_add_btn),
                contentDescription = "add_photo_button",
                tint = if (enabled) VelrefenSdkConfigManager.ColorPalette.basicBgAccent else VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgDisabled
                )
        }
    }
}

@Composable
fun PhotoRow(
    imageList: List<AttachedFile>,
    onDeleteClick: (uri: Uri) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // items receives only a count, so each entry is identified by its index, and an empty list
        // leaves the row with no items.
        items(imageList.size) {
            // The helper is built with the whole list and the delete callback, then called with
            // the item scope and the current index.
            PhotoInRequestFragmentPhotoRowInvokeInlinedItemsDefaultClosure1x4(imageList, onDeleteClick)(this, it)
        }
    }
}

@Composable
@PreviewLightDark
private fun PhotosFragmentPreview() {
    VelrefenTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Both preview calls pass an empty list, so each shows the header and hints above an
            // empty photo row.
            PhotoInRequestFragment(
                imageList = listOf(),
                onAddClick = {},
                onDeleteClick = {}
            )
            PhotoInRequestFragment(
                imageList =
                    listOf(
                        // Можно добавить фейковые фотографии
                    ),
                onAddClick = {},
                onDeleteClick = {}
            )
        }
    }
}
