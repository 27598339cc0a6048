package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.velrefen.R

/**
 * Full-width button whose enabled state follows isActive. When it is disabled, taps never reach
 * onClick.
 */
@Composable
fun ButtonFindOutMore(
    isActive: Boolean,
    onClick: () -> Unit
) {
    Button(
        modifier = Modifier.fillMaxWidth(),
        enabled = isActive,
        onClick = onClick,
        content = findOutMoreContent
    )
}

/**
 * Row content shared by every instance: the label comes first and the arrow icon follows it in the
 * button's row.
 */
private val findOutMoreContent: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.find_out_more))
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_go),
        contentDescription = "find_out_button"
    )
}

private val findOutMorePreview: @Composable () -> Unit = {
    ButtonFindOutMore(
        isActive = true,
        onClick = {}
    )
}
