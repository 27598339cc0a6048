/*
 * Connects the request revision screen to its view model and to Android services. The composable
 * reads the request id from the navigation arguments, collects the view model's state and renders
 * RevisionScreen with the view model's event handler. Side effects from the view model become
 * navigation, media pickers, a permissions activity launched for a result, or a date picker
 * dialog. Results from these come back to the view model as RevisionScreenEvent values.
 */
package ru.velrefen.modern.ui.navigation.requests.content

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.app.screens.permissions.PermissionsActivity
import ru.velrefen.app.screens.requests.new_request.DatePickerDialogHelper
import ru.velrefen.core.presentation.rememberMediaPickerManager
import ru.velrefen.modern.ui.navigation.openPermissionActivity
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestsScreen
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreen
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenSideEffect
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenViewModel

@Composable
fun RequestRevisionScreenContent(
    activity: FragmentActivity,
    backStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    // The value -1 is used only when the entry has no arguments at all; a Bundle that lacks the
    // key returns 0 from getLong.
    val requestId = backStackEntry.arguments?.getLong("requestId") ?: -1L
    val viewModel = hiltViewModel<RevisionScreenViewModel>()
    val state by viewModel.collectAsState()
    val context = LocalContext.current
    // Free attachment slots, recomputed from state on each recomposition: with a maximum of 10, 3
    // photos and 2 documents this gives 5.
    val allowedAttachmentsCount = state.maxFilesCount - (state.photoList.size + state.documentsList.size)
    // The launcher must be registered during composition, before the permissions side effect
    // passes it on. Any result code other than the granted one is ignored, so a denial sends no
    // event.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            // The permissions screen reports success with result code 10
            if (it.resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                viewModel.onEvent(RevisionScreenEvent.OnMediaPermissionsGranted)
            }
        }
    )
    // Each picker result is forwarded to the view model as an event; a single camera photo is
    // wrapped in a one-element list so it reuses the same add-photos event as the gallery.
    val mediaPickerManager = rememberMediaPickerManager(
        activity = activity,
        allowedAttachmentsCount = allowedAttachmentsCount,
        onAskCameraPermissions = { showRationale ->
            viewModel.onEvent(RevisionScreenEvent.OnAskCameraPermissions(showRationale))
        },
        onPhotosPicked = { images ->
            viewModel.onEvent(RevisionScreenEvent.OnAddPhotos(images))
        },
        onCameraPhotoTaken = { image ->
            viewModel.onEvent(RevisionScreenEvent.OnAddPhotos(listOf(image)))
        },
        onDocumentsPicked = { documents ->
            viewModel.onEvent(RevisionScreenEvent.OnAddDocuments(documents))
        },
        onPickFinished = {
            viewModel.onEvent(RevisionScreenEvent.OnHideButtonListDialog)
        }
    )
    viewModel.collectSideEffect {
        when (it) {
            is RevisionScreenSideEffect.BackPressed -> navController.popBackStack()
            is RevisionScreenSideEffect.OpenActualRequests -> navController.navigateToRequestsScreen()

            is RevisionScreenSideEffect.ShowImagePicker -> {
                // The limit comes from the side effect rather than the locally computed count, so
                // the view model decides how many files may be picked.
                mediaPickerManager.openImagePicker(
                    allowedAttachmentsCount = it.allowedAttachmentsCount
                )
            }

            is RevisionScreenSideEffect.ShowCamera -> {
                mediaPickerManager.openCamera(
                    context = context
                )
            }

            is RevisionScreenSideEffect.ShowDocumentPicker -> {
                mediaPickerManager.openDocumentsPicker(
                    allowedAttachmentsCount = it.allowedAttachmentsCount
                )
            }

            is RevisionScreenSideEffect.OpenPermissionsActivity -> {
                openPermissionActivity(
                    activity = activity,
                    permissions = it.permissions,
                    textResourceId = it.textResourceId,
                    permissionsLauncher = launcher
                )
            }

            is RevisionScreenSideEffect.OpenDatePicker -> {
                // The chosen year, month and day are passed to the view model exactly as the
                // listener delivers them.
                DatePickerDialogHelper.showDatePicker(
                    activity = activity,
                    timeSlots = it.timeSlots,
                    onDateSetListener = { _, year, month, day ->
                        viewModel.onEvent(RevisionScreenEvent.OnDateSelected(year, month, day))
                    }
                )
            }
        }
    }
    // Keyed on the view model instance, so init runs once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.init(requestId)
    }
    RevisionScreen(
        state = state,
        onEvent = viewModel::onEvent
    )
}
