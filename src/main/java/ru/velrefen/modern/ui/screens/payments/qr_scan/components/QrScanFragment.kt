/*
 * Builds the QR payment screen in Compose in two forms: a resting layout with an illustration,
 * hint texts and action buttons, and a scanning layout that shows a live back-camera preview once
 * camera permission is granted. Every button reports through the onEvent callback as a
 * QrScanScreenEvent, so navigation and scanning logic stay with the caller. On the scanning path,
 * ScanningFragment gets the camera provider future and the permission, then hands them to
 * QrCodeScanFragment, which binds a CameraX preview inside QrCodeFrame. ImageFragment supplies the
 * illustration and hint block shared by the resting layouts.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.components

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.buttons.ButtonTertiary
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenEvent
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.R

/**
 * Two spacers of equal weight 1 split the leftover height evenly above and below the image block.
 * This centres it vertically, while the button column sits at the bottom at its natural height.
 */
@Composable
fun QrScanFragment(
    state: QrScanFragmentState,
    onEvent: (QrScanScreenEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.weight(1F))

        ImageFragment(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp))

        Spacer(modifier = Modifier.weight(1F))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // remember(onEvent) keeps the same click lambda across recompositions while onEvent is
            // unchanged, so the button is not handed a new onClick each time. Passing a different
            // onEvent creates a new lambda that calls it.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                state = ButtonState.Loaded(UiText.StringResource(R.string.qr_button)),
                onClick = remember(onEvent) { { onEvent(QrScanScreenEvent.OnScanQrCodeButtonClick) } }
            )

            ButtonTertiary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.qr_hand_input),
                onClick = remember(onEvent) { { onEvent(QrScanScreenEvent.OnEnterManuallyButtonClick) } }
            )
        }

    }

}

/**
 * The permission flag starts from the current grant status, so an already granted camera shows the
 * preview on the first frame. After that, only the launcher result changes the flag. remember
 * without keys creates the provider future once for as long as this composable stays in
 * composition.
 */
@Composable
private fun ScanningFragment(onEvent: (QrScanScreenEvent) -> Unit, padding: PaddingValues) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val future = remember { ProcessCameraProvider.getInstance(context) }
    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { granted ->
            hasCameraPermission = granted
        }
    // The constant key runs this effect once when the composable enters composition, not on
    // recompositions. The request is made whatever the initial flag is, and its result overwrites
    // the flag, so a denial hides a preview that was showing.
    LaunchedEffect(key1 = true) {
        launcher.launch(Manifest.permission.CAMERA)
    }

    // With no permission, nothing is drawn here, not even the manual-input button.
    if (hasCameraPermission) {

        QrCodeScanFragment(
            future = future,
            owner = owner,
            onEvent = onEvent,
            padding = padding
        )
    }
}

/**
 * The caller's padding is applied before fillMaxSize, so the column fills the space left inside
 * those insets. Apart from that, the layout and events match QrScanFragment.
 */
@Composable
private fun StandByFragment(
    onEvent: (QrScanScreenEvent) -> Unit,
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.weight(1F))

        ImageFragment(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp))

        Spacer(modifier = Modifier.weight(1F))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                state = ButtonState.Loaded(UiText.StringResource(R.string.qr_button)),
                onClick = remember(onEvent) { { onEvent(QrScanScreenEvent.OnScanQrCodeButtonClick) } }
            )

            ButtonTertiary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.qr_hand_input),
                onClick = remember(onEvent) { { onEvent(QrScanScreenEvent.OnEnterManuallyButtonClick) } }
            )
        }

    }

}

/**
 * The owner controls the camera binding: CameraX starts and stops the preview as that lifecycle
 * moves between started and stopped.
 */
@Composable
private fun QrCodeScanFragment(
    future: ListenableFuture<ProcessCameraProvider>,
    owner: LifecycleOwner,
    onEvent: (QrScanScreenEvent) -> Unit,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.weight(1F))

        QrCodeFrame {
            // The factory runs only when the view is first created. future.get() waits for the
            // provider if it is not ready yet. There is no update block, so a later change of
            // owner or future does not rebind the camera.
            AndroidView(
                factory = { viewContext ->
                    // Binds the camera preview to the lifecycle owner
                    val previewView = PreviewView(viewContext)
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(previewView.surfaceProvider)
                    val cameraProvider = future.get()
                    cameraProvider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
                    previewView
                }
            )
        }

        Spacer(modifier = Modifier.weight(1F))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ButtonTertiary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.qr_hand_input),
                onClick = remember(onEvent) { { onEvent(QrScanScreenEvent.OnEnterManuallyButtonClick) } }
            )
            // The 8dp gap keeps the manual-input button clear of the bottom edge. This column has
            // no padding of its own.
            Spacer(modifier = Modifier.height(8.dp))
        }

    }

}

/**
 * The box spans the full width and takes the height of its content, aligned top-start. The
 * preview's height therefore comes from the AndroidView itself.
 */
@Composable
internal fun QrCodeFrame(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * The caller's modifier comes first and fillMaxWidth after it. Padding passed in by the caller
 * therefore shrinks the area the content is centred in.
 */
@Composable
private fun ImageFragment(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_qr_scan_screen),
            contentDescription = "ic_qr_scan_screen",
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.qr_button_hint),
            textAlign = TextAlign.Center,
            style = velrefenTypography.h2,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The secondary colour comes from the SDK's colour palette rather than the theme, while
        // both texts take their style from velrefenTypography.
        Text(
            text = stringResource(id = R.string.qr_button_hint2),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            textAlign = TextAlign.Center,
            style = velrefenTypography.body1,
        )
    }
}
