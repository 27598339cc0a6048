/*
 * Runs each side effect that the incoming-call view model emits, turning it into a LinphoneService
 * command or a change to the shared video session state. Init logs the SIP account in with the
 * credentials held here. InitIntercom swaps the video session for a new one from the factory.
 * Answer, SetSpeaker and SetMicrophone each send one service action, and HangUp sends HANG_UP and
 * then finishes the activity. Every service command goes through startService, which builds an
 * explicit LinphoneService intent carrying the action and any extras.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import android.content.Intent
import androidx.compose.runtime.MutableState
import ru.velrefen.modern.features.intercom.communication.sip.LinphoneService
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManagerFactory
import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider

/**
 * Carries out the view model's side effects: the SIP call through LinphoneService and the video
 * session through the factory.
 */
internal class IncomingCallActivityOnCreateClosure1x1x1x1(
    private val activity: IncomingCallActivity,
    private val sipUsername: String?,
    private val sipPassword: String?,
    private val sipServer: String?,
    private val providerType: IntercomProvider?,
    private val rubetekSipIdentifier: String?,
    private val videoSessionManagerState: MutableState<VideoSessionManager?>,
    private val videoSessionManagerFactory: VideoSessionManagerFactory,
) : suspend (IncomingCallScreenSideEffect) -> Unit {

    override suspend fun invoke(sideEffect: IncomingCallScreenSideEffect) {
        when (sideEffect) {
            is IncomingCallScreenSideEffect.Init -> startService(LinphoneService.LOGIN) {
                // Null credentials are still put, as null String extras.
                putExtra("sipLogin", sipUsername)
                putExtra("sipPassword", sipPassword)
                putExtra("sipServer", sipServer)
            }
            is IncomingCallScreenSideEffect.InitIntercom -> {
                // Disconnects the previous session before replacing it, so two sessions never stay
                // connected at once; on the first init the state is null and nothing is
                // disconnected.
                videoSessionManagerState.value?.disconnect()
                videoSessionManagerState.value = videoSessionManagerFactory.create(sideEffect.cameraViewParams)
            }
            // A Rubetek call is joined by calling its SIP conference; other providers ring the account.
            is IncomingCallScreenSideEffect.Answer ->
                if (providerType == IntercomProvider.RUBETEK && rubetekSipIdentifier != null) {
                    // Both conditions are needed: a RUBETEK call with a null identifier falls
                    // through to the plain ANSWER action.
                    startService(LinphoneService.CALL) { putExtra(LinphoneService.EXTRA_SIP_IDENTIFIER, rubetekSipIdentifier) }
                } else startService(LinphoneService.ANSWER) {}
            is IncomingCallScreenSideEffect.SetSpeaker ->
                startService(if (sideEffect.useSpeaker) LinphoneService.SPEAKER_ON else LinphoneService.SPEAKER_OFF) {}
            is IncomingCallScreenSideEffect.SetMicrophone ->
                startService(if (sideEffect.isEnabled) LinphoneService.MIC_ON else LinphoneService.MIC_OFF) {}
            is IncomingCallScreenSideEffect.HangUp -> {
                // The hang-up intent is sent before finish, while the activity can still start the
                // service; the video session is not touched here.
                startService(LinphoneService.HANG_UP) {}
                activity.finish()
            }
        }
    }

    private fun startService(action: String, extras: Intent.() -> Unit) {
        // The caller's block runs after the action is set, so it adds only extras; an empty block
        // sends the bare action.
        activity.startService(Intent(activity, LinphoneService::class.java).setAction(action).apply(extras))
    }
}
