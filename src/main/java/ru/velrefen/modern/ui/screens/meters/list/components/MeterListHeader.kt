/*
 * Draws the header of the meters list and a placeholder row with the same layout. The header puts
 * the h1 counters title at the start and an edit button at the end. The placeholder sizes its two
 * bars from the h1 line height, so the row keeps roughly the same height when the real header
 * replaces it.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonTertiary
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.utils.toDp

/**
 * The row fills the width given by the caller's modifier and adds no padding of its own, unlike
 * the loading row, which adds 16 dp on each side.
 */
@Composable
fun MeterListHeader(
    modifier: Modifier = Modifier,
    onChangeNameButtonClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        BaseText(
            text = stringResource(id = R.string.counters_title),
            style = velrefenTypography.h1
        )
        // The edit button only forwards the click; what editing does is left to the caller.
        ButtonTertiary(text = stringResource(id = R.string.edit), onClick = {
            onChangeNameButtonClick()
        })
    }
}

@Composable
fun LoadingHeaderRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Two 150 dp bars, pushed to opposite ends by SpaceBetween, stand in for the title and the
        // button.
        TextLineLoading(
            modifier = Modifier
                .width(150.dp),
            height = velrefenTypography.h1.lineHeight.toDp(),
        )
        TextLineLoading(
            modifier = Modifier
                .width(150.dp),
            height = velrefenTypography.h1.lineHeight.toDp(),
        )
    }
}
