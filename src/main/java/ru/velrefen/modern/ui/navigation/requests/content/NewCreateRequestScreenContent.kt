/*
 * Hosts the new-request screen inside a navigation graph. It gets the view model, renders its
 * state through NewRequestScreen and sends user actions back through onEvent. Side effects from
 * the view model become navigation, picker, camera and permission actions, and the results of
 * those actions return as further events. A one-time effect reads the back-stack arguments and
 * passes them to the view model's init.
 */
package ru.velrefen.modern.ui.navigation.requests.content

import android.os.Build
import android.os.Parcelable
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
import ru.velrefen.core.presentation.rememberMediaPickerManager
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.TimeSlot
import ru.velrefen.modern.ui.navigation.NewCreateRequest
import ru.velrefen.modern.ui.navigation.defaultWithRemovePrevScreen
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.openPermissionActivity
import ru.velrefen.modern.ui.navigation.payments.navigateToPaymentsScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToVelrefenAppReview
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestScreen
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreen
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreenEvent.OnAddDocuments
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreenEvent.OnAddPhotos
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreenEvent.OnAskCameraPermissions
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreenEvent.OnHideButtonListDialog
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreenEvent.OnMediaPermissionsGranted
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.BackPressed
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.NavigateToAppReviewScreen
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.NavigateToPaymentsScreen
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.NavigateToRequestScreen
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.NewRequestCreated
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.OpenUrlSideEffect
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.ShowCamera
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.ShowDocumentPicker
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestSideEffect.ShowImagePicker
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestViewModel

@Composable
fun NewCreateRequestScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    activity: FragmentActivity,
    serviceIdRootArg: Long? = null
) {
    // Each composable gets its view model through hiltViewModel, and state is collected as Compose
    // state, so any change in state recomposes this function and NewRequestScreen.
    val viewModel = hiltViewModel<NewRequestViewModel>()
    val state by viewModel.collectAsState()
    val context = LocalContext.current

    val permissionsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The permissions activity reports success with result code 10
            if (it.resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                // Any other result code is ignored, so a refusal sends no event.
                viewModel.onEvent(OnMediaPermissionsGranted)
            }
        }

    // The number of free attachment slots is the maximum minus the photos and documents already
    // attached. For example, a maximum of 10 with 3 photos and 2 documents leaves 5. It is
    // recomputed on each recomposition, so the manager always gets the current value.
    val allowedAttachmentsCount =
        state.maxFilesCount - (state.photoList.size + state.documentsList.size)

    // Each callback turns a picker or camera result into a view model event. A single camera photo
    // is wrapped in a one-item list so it reuses OnAddPhotos, and onPickFinished hides the
    // button-list dialog.
    val mediaPickerManager = rememberMediaPickerManager(
        activity = activity,
        allowedAttachmentsCount = allowedAttachmentsCount,
        onAskCameraPermissions = { viewModel.onEvent(OnAskCameraPermissions(it)) },
        onPhotosPicked = { viewModel.onEvent(OnAddPhotos(it)) },
        onCameraPhotoTaken = { viewModel.onEvent(OnAddPhotos(listOf(it))) },
        onDocumentsPicked = { viewModel.onEvent(OnAddDocuments(it)) },
        onPickFinished = { viewModel.onEvent(OnHideButtonListDialog) }
    )

    // The handler calls the launcher and the picker manager, so both must exist before it runs.
    // Each branch handles one kind of side effect.
    viewModel.collectSideEffect {
        when (it) {
            is BackPressed -> navController.popBackStack()

            is ShowImagePicker -> {
                // The picker uses the count carried by the side effect, not the locally computed
                // allowedAttachmentsCount.
                mediaPickerManager.openImagePicker(it.allowedAttachmentsCount)
            }

            is ShowDocumentPicker -> {
                mediaPickerManager.openDocumentsPicker(it.allowedAttachmentsCount)
            }

            is ShowCamera -> {
                // The camera needs a Context, so the one from the current composition is passed.
                mediaPickerManager.openCamera(context)
            }

            is NewRequestSideEffect.OpenPermissionsActivity -> openPermissionActivity(
                activity = activity,
                permissions = it.permissions,
                textResourceId = it.textResourceId,
                permissionsLauncher = permissionsLauncher
            )

            is NavigateToRequestScreen -> {
                // Navigation options come from defaultWithRemovePrevScreen, which is built with
                // the same controller.
                navController.navigateToRequestScreen(
                    requestId = it.requestId,
                    navOptions = defaultWithRemovePrevScreen(navController)
                )
            }

            is OpenUrlSideEffect -> {
                navController.openUrl(it.link)
            }

            is NavigateToAppReviewScreen -> {
                navController.navigateToVelrefenAppReview(it.requestIdToNavigateAfterReview)
            }

            is NavigateToPaymentsScreen -> {
                navController.navigateToPaymentsScreen()
            }

            is NewRequestCreated -> {
                // The safe call skips the write when mainSavedStateHandle returns null.
                navController.mainSavedStateHandle()
                    ?.set("RequestsScreen_RefreshNeeded", true)
            }
        }
    }

    // Keyed on the view model, so init runs when the effect enters composition and again only if
    // the view model instance changes, not on every recomposition.
    LaunchedEffect(viewModel) {
        // Bundle.getLong returns 0 for a missing key. The serviceIdRootArg and -1 fallbacks
        // therefore apply only when there is no arguments bundle at all. A bundle without
        // serviceId yields 0.
        val serviceId = backStackEntry.arguments?.getLong("serviceId") ?: serviceIdRootArg ?: -1
        // The -1 passed to getInt covers a missing key, and the elvis -1 covers a missing bundle.
        val productCount = backStackEntry.arguments?.getInt(
            "serviceProductCount",
            -1
        ) ?: -1
        // Only the common-questions service gets a name: empty if the argument is missing. Every
        // other service gets null.
        val systemServiceName = if (serviceId == NewCreateRequest.COMMON_QUESTIONS_SERVICE_ID) {
            backStackEntry.arguments?.getString("systemServiceName") ?: ""
        } else {
            null
        }
        val source = backStackEntry.arguments?.getString("source") ?: ""
        // On API 33 and above the typed getParcelable is used. Older versions use the deprecated
        // untyped call with a safe cast, so an absent value or one of another type gives null.
        val slot = backStackEntry.arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("selectedDatesTimeSlot", DatesTimeSlot::class.java)
            } else {
                @Suppress("DEPRECATION") args.getParcelable<Parcelable>("selectedDatesTimeSlot") as? DatesTimeSlot
            }
        }
        val timeSlot = backStackEntry.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selectedTimeSlot", TimeSlot::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("selectedTimeSlot") as? TimeSlot
            }
        }
        // This is null only when the bundle is missing, because a missing key reads as 0.
        val configurationItemId =
            backStackEntry.arguments?.getLong("configurationItemId")
        viewModel.init(
            serviceId,
            productCount,
            systemServiceName,
            source,
            slot,
            timeSlot,
            configurationItemId
        )
    }

    // The screen receives the current state and sends every event straight to the view model.
    NewRequestScreen(
        activity = activity,
        state = state,
        onEvent = viewModel::onEvent
    )
}
