package ru.velrefen.modern.ui.screens.requests.revision.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent

// List item with the button that sends the revision.
internal fun RevisionFragmentLoadedSendButton(
    onEvent: (RevisionScreenEvent) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    val state = ButtonState.Loaded(
        text = UiText.StringResource(R.string.send)
    )
    val onClick = remember(onEvent) { RevisionFragmentLoadedSendClick(onEvent) }
    ButtonPrimary(modifier = modifier, state = state, onClick = onClick)
}
