/*
 * Shared composables for generic screen states: a full-size, centered progress spinner for
 * loading, and an error dialog that fills in a missing title or text before showing YesNoDialog
 * with an OK label.
 */
package ru.velrefen.modern.ui.screens.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog

@Composable
fun IsLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun ErrorMessageDialog(
    title: String? = null,
    msg: String? = "",
    onDismiss: () -> Unit
) {
    val finalTitle = when {
        // Null, empty and whitespace-only titles all fall back to the resource title.
        title.isNullOrBlank() -> stringResource(R.string.new_version_default_title_4_0_0)
        else -> title
    }
    // A null message becomes an empty body rather than failing.
    val finalMsg = msg ?: ""
    // Pressing OK and dismissing both call the same callback.
    YesNoDialog(
        title = finalTitle,
        text = finalMsg,
        yesButtonText = stringResource(R.string.ok),
        onYesClick = onDismiss,
        onDismiss = onDismiss
    )
}
