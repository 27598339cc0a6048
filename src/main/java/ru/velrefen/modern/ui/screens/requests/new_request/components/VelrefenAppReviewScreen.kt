/*
 * Builds a feedback screen where the user types a review, attaches or removes images, and sends
 * the review through the view model. The screen composable reads view-model state through Orbit
 * and keeps the message text in its own saveable state. It passes both down to a stateless content
 * composable, which reports text edits, picked image Uris and removals back through callbacks.
 * Picks and removals go to the view model. The message reaches the view model only when the send
 * button is tapped, and the state's send-button value decides how that floating button is drawn.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import org.orbitmvi.orbit.compose.collectAsState
import ru.velrefen.R
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonBase
import ru.velrefen.modern.ui.components.buttons.ButtonBaseLoading
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonType
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Height in dp of the review text field, applied as 128.dp in the content list.
 */
private const val reviewHeight = 128

// Leaves room at the bottom of the list for the floating send button
internal val bottomSpacerHeight = ButtonHeight.LARGE + 36.dp

/**
 * Wires the view model to the content. The top bar's back icon calls onBackPressedListener, and
 * the floating button is centered at the bottom of the scaffold.
 */
@Composable
fun VelrefenAppReviewScreen(activity: FragmentActivity, viewModel: VelrefenAppReviewViewModel, onBackPressedListener: () -> Unit) {
    // collectAsState returns a State, so reading value here makes the screen recompose whenever
    // the view model emits a new state.
    val state = viewModel.collectAsState().value

    // The message lives only in this composable, and rememberSaveable keeps it across
    // configuration changes. The view model sees it only as an argument to sendReview.
    var message by rememberSaveable { mutableStateOf("") }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(),
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.in_app_review_feedback),
                navigationIcon = R.drawable.ic_back,
                type = AppTopBarType.REGULAR_BAR,
                onNavigationClick = onBackPressedListener,
            )
        },
        floatingActionButton = {
            when (state.sendReviewButtonState) {
                // Because message is a delegated state variable, the click lambda reads its value
                // at tap time, not at the moment the button was composed.
                ButtonState.Loaded -> ButtonBase(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    text = stringResource(id = R.string.send_service),
                    buttonHeight = ButtonHeight.LARGE,
                    buttonType = ButtonType.PRIMARY,
                    onClick = {
                        viewModel.sendReview(activity, message)
                    },
                )

                // While sending, a loading button of the same width and padding replaces the send
                // button and takes no clicks.
                ButtonState.Loading -> {
                    ButtonBaseLoading(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        buttonHeight = ButtonHeight.LARGE,
                    )
                }

                // Gone draws the same loading button as Loading, and any other state shows no
                // floating button.
                ButtonState.Gone -> {
                    ButtonBaseLoading(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        buttonHeight = ButtonHeight.LARGE,
                    )
                }

                else -> {}
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The scaffold's paddingValues are not applied here. The list reserves its own top
                // and bottom space instead.
                VelrefenAppReviewFragment(
                    message = message,
                    photoList = state.photoList,
                    onTextChange = { message = it },
                    onAddPhotoClick = { viewModel.addPhoto(it) },
                    onRemovePhotoClick = { viewModel.removePhoto(it) }
                )
            }
        },
    )
}

@Composable
internal fun VelrefenAppReviewFragment(
    message: String,
    photoList: List<AttachedFile>,
    onTextChange: (String) -> Unit,
    onAddPhotoClick: (Uri) -> Unit,
    onRemovePhotoClick: (Uri) -> Unit,
) {
    // GetContent opens the system content picker. Its callback gets null when the user cancels, so
    // only a real Uri reaches onAddPhotoClick.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            onAddPhotoClick(uri)
        }
    }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // These five 16 dp spacers add up to an 80 dp gap above the text field.
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item {
            OutlinedTextField(
                value = message,
                onValueChange = onTextChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(reviewHeight.dp),
            )
        }
        // This spacer puts 16 dp between the text field and the photo controls.
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Each attached file gets only a close icon, which removes it by its Uri. The
                // images themselves are not drawn, so an empty list leaves just the add button.
                photoList.forEach { photo ->
                    IconButton(onClick = { onRemovePhotoClick(photo.uri) }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
                IconButton(onClick = { photoPicker.launch("image/*") }) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        }
        // This spacer equals a LARGE button's height plus 36 dp, so the last items can scroll
        // clear of the floating button.
        item { Spacer(modifier = Modifier.height(bottomSpacerHeight)) }
    }
}

/**
 * Previews the content with an empty message and no photos, which shows the spacers, the text
 * field and only the add button.
 */
@Preview
@Composable
private fun VelrefenAppReviewFragmentPreview() {
    VelrefenTheme {
        VelrefenAppReviewFragment(
            message = "",
            photoList = emptyList(),
            onTextChange = { },
            onAddPhotoClick = { },
            onRemovePhotoClick = { }
        )
    }
}
