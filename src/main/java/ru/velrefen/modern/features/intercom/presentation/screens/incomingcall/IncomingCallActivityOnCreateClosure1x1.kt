/*
 * Builds the incoming call screen inside a composition that provides the activity's video session
 * manager factory. It reads call parameters from the launching intent, gets the screen's view
 * model through Hilt and collects its state. A nullable video session manager is held in
 * remembered state, shared by the side-effect handler and the disposal handler. The screen is
 * drawn from that state and the current manager, and its events go back to the view model.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.communication.video.LocalVideoSessionManagerFactory
import ru.velrefen.modern.features.intercom.domain.getProviderByName

/**
 * Implements the composable function type, so an instance can be passed wherever a composable
 * content lambda with no arguments is expected.
 */
internal class IncomingCallActivityOnCreateClosure1x1(
    private val activity: IncomingCallActivity,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The factory is provided first so that LocalVideoSessionManagerFactory.current further
        // down resolves to the activity's instance.
        CompositionLocalProvider(
            LocalVideoSessionManagerFactory provides activity.videoSessionManagerFactory,
        ) {
            // Call parameters come from the intent extras of the activity.
            val sipUsername = activity.intent.getStringExtra("sipLogin")
            val sipPassword = activity.intent.getStringExtra("sipPassword")
            val sipServer = activity.intent.getStringExtra("sipServer")
            val entityId = activity.intent.getStringExtra("entityId")
            val intercomName = activity.intent.getStringExtra("intercomName")
            val providerKey = activity.intent.getStringExtra("provider")
            // A missing provider extra becomes an empty string, so the lookup never receives null.
            val providerType = getProviderByName(providerKey.orEmpty())
            val configurationItemId = activity.intent.getStringExtra("configurationItemId")
            val rubetekSipIdentifier = activity.intent.getStringExtra("rubetekSipIdentifier")
            val rubetekCallSessionId = activity.intent.getStringExtra("rubetekCallSessionId")

            val viewModel: IncomingCallScreenViewModel = hiltViewModel()
            val state by viewModel.collectAsState()
            val videoSessionManagerFactory = LocalVideoSessionManagerFactory.current
            // Starts as null, so the screen gets no manager until a handler assigns one. The
            // holder is remembered, so it survives recomposition.
            val videoSessionManagerState = remember { mutableStateOf<VideoSessionManager?>(null) }

            // The SIP credentials, provider type, manager holder and factory are captured here for
            // use when side effects arrive.
            viewModel.collectSideEffect(
                sideEffect = IncomingCallActivityOnCreateClosure1x1x1x1(
                    activity,
                    sipUsername,
                    sipPassword,
                    sipServer,
                    providerType,
                    rubetekSipIdentifier,
                    videoSessionManagerState,
                    videoSessionManagerFactory,
                ),
            )

            // The key is constant, so this runs once on entering composition and is not restarted
            // on recomposition.
            LaunchedEffect(
                true,
                IncomingCallActivityOnCreateClosure1x1x1x2(
                    viewModel,
                    configurationItemId,
                    entityId,
                    intercomName,
                    rubetekCallSessionId,
                ),
            )

            // The Unit key means this effect is set up once, and remember keeps the same handler
            // instance across recompositions.
            DisposableEffect(
                Unit,
                remember { IncomingCallActivityOnCreateClosure1x1x1x3x1(videoSessionManagerState) },
            )

            // Reading the holder's value here means assigning a manager later recomposes the
            // screen with it.
            IncomingCallScreen(
                state = state,
                manager = videoSessionManagerState.value,
                onEvent = IncomingCallActivityOnCreateClosure1x1x1x4(viewModel),
            )
        }
    }
}
