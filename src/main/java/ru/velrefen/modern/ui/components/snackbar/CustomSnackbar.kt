/*
 * Renders each message posted to a caller-owned SnackbarHostState inside a host padded 16dp on
 * every side, and picks each snackbar's shape from its message length.
 */
package ru.velrefen.modern.ui.components.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CustomSnackbar(snackbarHostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) { snackbarData: SnackbarData ->
        val oneLine = snackbarData.visuals.message.length < 41
        // Messages of at most 40 characters count as one line and get a fully rounded pill, while
        // a 41-character message already gets the theme's medium shape.
        val shape = if (oneLine) CircleShape else MaterialTheme.shapes.medium
        Snackbar(
            snackbarData = snackbarData,
            shape = shape
        )
    }
}
