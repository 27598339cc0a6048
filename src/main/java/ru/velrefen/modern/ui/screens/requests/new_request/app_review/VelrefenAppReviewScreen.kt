/*
 * Feedback form. The message text is held locally in messageState, while the photos, button state
 * and both dialogs come from VelrefenAppReviewState. The screen builds its callbacks, hands them
 * to VelrefenAppReviewFragment, and forwards every user action as a VelrefenAppReviewScreenEvent.
 * VelrefenAppReviewFragment lays out the list and owns the gallery picker. One send handler serves
 * both the bottom bar button and the form.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog

/**
 * App feedback: a text and up to five photos, sent with one button; a dialog confirms the sending.
 */
@Composable
fun VelrefenAppReviewScreen(
    state: VelrefenAppReviewState,
    onEvent: (VelrefenAppReviewScreenEvent) -> Unit,
) {
    // Created once per composition by remember, so the typed message stays out of
    // VelrefenAppReviewState. Its value feeds the form, and the text-change callback is built from
    // it.
    val messageState = remember { VelrefenAppReviewScreenVelrefenAppReviewScreenMessageClosure2() }
    // Built from both onEvent and messageState, and shared by the bottom bar and the form, so both
    // send paths behave the same.
    val onSendClick = VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x4x1(onEvent, messageState)
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.in_app_review_feedback),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = VelrefenAppReviewScreenVelrefenAppReviewScreenClosure1x1x1(onEvent),
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(VelrefenAppReviewScreenEvent.OnHideErrorDialog) },
        bottomBar = {
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                state = state.sendReviewButtonState,
                onClick = onSendClick,
            )
        },
    ) {
        // Arguments go by position: message, photos, button state, text change, add photo, remove
        // photo, then send.
        VelrefenAppReviewFragment(
            messageState.value,
            state.photoList,
            state.sendReviewButtonState,
            VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x1x1(messageState),
            VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x2x1(onEvent),
            VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x3x1(onEvent),
            onSendClick,
        )
    }
    // Yes, No and dismiss all send OnHideSuccessDialog, so every way out of the dialog just closes
    // it. Whether the dialog shows is decided by successDialogState.
    YesNoDialog(
        state = state.successDialogState,
        onYesClick = { onEvent(VelrefenAppReviewScreenEvent.OnHideSuccessDialog) },
        onNoClick = { onEvent(VelrefenAppReviewScreenEvent.OnHideSuccessDialog) },
        onDismiss = { onEvent(VelrefenAppReviewScreenEvent.OnHideSuccessDialog) },
    )
}

/**
 * The feedback form: a title with the text field, then the photos with an add button.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VelrefenAppReviewFragment(
    message: String,
    photoList: List<AttachedFile>,
    buttonState: ButtonState,
    onTextChange: (String) -> Unit,
    onAddPhoto: (Uri) -> Unit,
    onRemovePhotoClick: (Uri) -> Unit,
    onSendClick: () -> Unit,
) {
    // GetContent returns null when the user cancels, so only a picked uri reaches onAddPhoto.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(onAddPhoto)
    }
    val textItem = VelrefenAppReviewScreenVelrefenAppReviewFragmentClosure1x1x1(message, onTextChange)
    // Receives the launcher so the photo item can open the gallery.
    val photosItem = VelrefenAppReviewScreenVelrefenAppReviewFragmentClosure1x1x2(photoList, onRemovePhotoClick, photoPicker)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The first item's content takes nothing from this call's parameters.
        item(content = ComposableSingletonsVelrefenAppReviewScreenKt.lambda1)
        // Each remaining item invokes its prepared content with the item scope.
        item { textItem(this) }
        item { photosItem(this) }
    }
}
