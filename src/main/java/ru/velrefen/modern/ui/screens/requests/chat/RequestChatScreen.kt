/*
 * Renders the request chat screen as a scaffold with a top bar holding a back icon, wrapping the
 * shared ChatScreen content. The back click and every ChatScreen event go to the one onEvent
 * callback.
 */
package ru.velrefen.modern.ui.screens.requests.chat

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.zalsarel.ui.screens.chat.ChatScreen
import ru.zalsarel.ui.screens.chat.ChatScreenEvent
import ru.zalsarel.ui.screens.chat.ChatScreenState

/**
 * A null pageTitle gives an empty bar title. The error dialog is fixed to Gone, so this scaffold
 * never shows one.
 */
@Composable
fun RequestChatScreen(
    activity: Activity? = null,
    state: ChatScreenState,
    onEvent: (ChatScreenEvent) -> Unit
) = ScaffoldBase(
    topBar = {
        AppTopBar(
            type = AppTopBarType.REGULAR_BAR,
            title = state.pageTitle?.asString(LocalContext.current).orEmpty(),
            navigationIcon = R.drawable.ic_back,
            onNavigationClick = { onEvent(ChatScreenEvent.OnBackPressed) }
        )
    },
    errorDialogState = ErrorDialogState.Gone,
    onHideErrorDialog = {}
) {
    ChatScreen(
        activity = activity,
        state = state,
        onEvent = onEvent
    )
}
