/*
 * Hosts the profile screen: it renders ProfileScreen from the profile view model's state, starts
 * that model once, and turns each of its side effects into a navigation call or an activity
 * launch. Binding to the portal goes out and back through the activity launcher: a side effect
 * starts EsiaLoginActivity with the portal URLs from PhoneViewModel. When that activity returns a
 * non-empty code and redirect URL, they are passed back to the model as an OnBindEsia event. The
 * launcher lives in a top-level variable that each composition of this function overwrites.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.app.screens.esialogin.EsiaLoginActivity
import ru.velrefen.app.screens.newregistration.phone.PhoneViewModel
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.modern.ui.navigation.profile.navigateToDocuments
import ru.velrefen.modern.ui.navigation.profile.navigateToPersonalData
import ru.velrefen.modern.ui.navigation.profile.navigateToProperty
import ru.velrefen.modern.ui.navigation.profile.navigateToSecondFactorAuthSettings
import ru.velrefen.modern.ui.navigation.profile.navigateToSettings
import ru.velrefen.modern.ui.screens.profile.ProfileScreen
import ru.velrefen.modern.ui.screens.profile.ProfileScreenEvent
import ru.velrefen.modern.ui.screens.profile.ProfileScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.ProfileScreenViewModel

/**
 * Holds the launcher used for the portal sign-in activity. It stays null until
 * ProfileScreenContent composes, and the safe call on launch makes the sign-in side effect do
 * nothing while it is null.
 */
var esiaLoginActivityLauncher: ActivityResultLauncher<Intent>? = null

@Composable
internal fun ProfileScreenContent(
    activity: FragmentActivity?,
    navController: NavHostController,
) {
    val model = hiltViewModel<ProfileScreenViewModel>()
    val state = model.collectAsState()
    // The portal's URLs, built from the instance's auth settings as the sign-in screen builds them.
    val esia = hiltViewModel<PhoneViewModel>()

    // Keyed on the model instance, so init runs once per view model and not on every
    // recomposition.
    LaunchedEffect(key1 = model) {
        model.init()
    }

    model.collectSideEffect { effect ->
        when (effect) {
            is ProfileScreenSideEffect.OpenStartActivityScreenSideEffect -> {
                val intent = Intent(activity, StartActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the current task's activities, so
                // StartActivity becomes the root and Back cannot return to the profile.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                activity?.startActivity(intent)
            }

            is ProfileScreenSideEffect.OpenEsiaLoginScreenSideEffect -> {
                val intent = Intent(activity, EsiaLoginActivity::class.java)
                intent.putExtra("ESIA_URL", esia.esiaUrl).putExtra("REDIRECT_URL", esia.esiaRedirectUrl)
                // The result of this launch arrives in the callback registered below, not here.
                esiaLoginActivityLauncher?.launch(intent)
            }

            is ProfileScreenSideEffect.BackPressed -> navController.popBackStack()

            is ProfileScreenSideEffect.NavigateToPersonalData -> navController.navigateToPersonalData(
                effect.firstName,
                effect.lastName,
                effect.middleName,
                effect.phoneNumber,
                effect.mainEmail
            )

            is ProfileScreenSideEffect.NavigateToProperty -> navController.navigateToProperty(
                effect.configurationItems
            )

            is ProfileScreenSideEffect.NavigateToDocuments -> navController.navigateToDocuments()

            is ProfileScreenSideEffect.NavigateToSettings -> navController.navigateToSettings()

            is ProfileScreenSideEffect.NavigateToSecondFactorAuthSettings -> navController.navigateToSecondFactorAuthSettings()
        }
    }

    // The launcher is remembered across recompositions, and this assignment stores it in the
    // shared variable the side effect handler reads.
    esiaLoginActivityLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val code = result.data?.getStringExtra("CODE")
        // The activity's REDIRECT_URL result extra is passed on as the redirect URL of the bind
        // event.
        val token = result.data?.getStringExtra("REDIRECT_URL")
        // A result with no data, such as a cancelled sign-in, leaves both values null. The
        // callback then returns without an event, and an empty string is dropped the same way.
        if (code.isNullOrEmpty() || token.isNullOrEmpty()) return@rememberLauncherForActivityResult
        model.onEvent(ProfileScreenEvent.OnBindEsia(code = code, redirectUrl = token))
    }

    // Reading state.value here makes ProfileScreen recompose on each new state, and its events go
    // straight to the model.
    ProfileScreen(state = state.value, onEvent = model::onEvent)
}
