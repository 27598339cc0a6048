package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Opened-door icon followed by a small gap, placed in a button row.
 */
@Suppress("ObjectPropertyName")
internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_smart_house_door_opened),
        contentDescription = "Door opened icon",
    )
    Spacer(modifier = Modifier.width(4.dp))
}

/**
 * Progress indicator placed in a button row.
 */
@Suppress("ObjectPropertyName")
internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = VelrefenSdkConfigManager.ColorPalette.statusPrimaryHold,
    )
}

/**
 * Door button in the closed state with a no-op click handler.
 */
@Suppress("ObjectPropertyName")
internal val `lambda-3`: @Composable () -> Unit = {
    DoorButton(
        state = DoorButtonState.Closed,
        onClick = {

        }
    )
}

/**
 * Door button in the opened state with a no-op click handler.
 */
@Suppress("ObjectPropertyName")
internal val `lambda-4`: @Composable () -> Unit = {
    DoorButton(
        state = DoorButtonState.Opened,
        onClick = {

        }
    )
}

/**
 * Door button in the opening state with a no-op click handler.
 */
@Suppress("ObjectPropertyName")
internal val `lambda-5`: @Composable () -> Unit = {
    DoorButton(
        state = DoorButtonState.Opening,
        onClick = {

        }
    )
}
