/*
 * Turns QR scan screen events into Orbit side effects for the UI and keeps the error dialog state.
 * onEvent routes each event; starting a scan logs an analytics event and then asks the UI to
 * launch the scanner. The scanner's ActivityResult comes back as OnQrCodeScanFinished, and its raw
 * value is posted as a navigation effect. Manual entry posts the same effect with null. Only
 * errorDialogState is changed here.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class QrScanScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<QrScanScreenEvent>(),
    ContainerHost<QrScanScreenState, QrScanScreenSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit save and restore the screen state through the handle.
     */
    override val container: Container<QrScanScreenState, QrScanScreenSideEffect> = container(
        initialState = QrScanScreenState(),
        savedStateHandle = savedStateHandle
    )

    override fun onEvent(event: QrScanScreenEvent) {
        when (event) {
            is QrScanScreenEvent.OnScanQrCodeButtonClick -> startQrCodeScanProcess()
            is QrScanScreenEvent.OnQrCodeScanFinished -> sendResult(event.result)
            is QrScanScreenEvent.OnBackPressed -> onBackPressed()
            is QrScanScreenEvent.OnEnterManuallyButtonClick -> sendResult(null)
            is QrScanScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    private fun onBackPressed() = intent {
        postSideEffect(QrScanScreenSideEffect.BackPressed)
    }

    private fun sendResult(result: ActivityResult?) {
        // The raw QR value is read from the scanner result before posting the navigation effect
        val qrCodeRawValue = result?.data?.getStringExtra("qr_code_raw_value")
        // qrCodeRawValue is null when the result, its intent or the extra is missing, so a scan
        // that returns no data navigates just like manual entry.
        intent {
            postSideEffect(QrScanScreenSideEffect.NavigateToQrScanPaymentScreen(qrCodeRawValue))
        }
    }

    private fun startQrCodeScanProcess() {
        // The analytics event is tracked synchronously, before the scan side effect is queued.
        AnalyticsHelper.trackEvent(AppEvent.PaymentsScanQR())
        intent {
            postSideEffect(QrScanScreenSideEffect.StartQrCodeScanProcess)
        }
    }

    /**
     * A null errorModel still makes the dialog visible, with a null title and message.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) = intent {
        reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }

    override fun hideErrorDialog() = intent {
        reduce {
            state.copy(errorDialogState = ErrorDialogState.Gone)
        }
    }
}
