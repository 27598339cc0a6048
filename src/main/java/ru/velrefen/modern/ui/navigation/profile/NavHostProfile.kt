/*
 * Registers the profile section's destinations on a navigation graph: each composable call binds
 * one route constant to the screen composable drawn while that route is the current destination.
 * The extension is meant to be called inside a NavHost builder, and the NavHost, not the order of
 * these calls, chooses the start destination. Every screen gets the same NavHostController, so
 * moving between them goes through that one controller. Four screens also receive the
 * FragmentActivity, and five receive their own NavBackStackEntry.
 */
package ru.velrefen.modern.ui.navigation.profile

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.velrefen.modern.ui.navigation.ConfirmCodeForUpdatePhone
import ru.velrefen.modern.ui.navigation.ConfirmPhoneSecondFactor
import ru.velrefen.modern.ui.navigation.ConfirmSecondFactor
import ru.velrefen.modern.ui.navigation.Documents
import ru.velrefen.modern.ui.navigation.EmailScreen
import ru.velrefen.modern.ui.navigation.EnableTotpFactor
import ru.velrefen.modern.ui.navigation.NewPropertyScreen
import ru.velrefen.modern.ui.navigation.NotificationsSettings
import ru.velrefen.modern.ui.navigation.PersonalData
import ru.velrefen.modern.ui.navigation.PhoneNumberScreen
import ru.velrefen.modern.ui.navigation.Profile
import ru.velrefen.modern.ui.navigation.Property
import ru.velrefen.modern.ui.navigation.SecondFactorAuthSettings
import ru.velrefen.modern.ui.navigation.Settings
import ru.velrefen.modern.ui.navigation.UserFullNameScreen
import ru.velrefen.modern.ui.navigation.dashboard.content.ConfirmCodeForUpdatePhoneScreenContent
import ru.velrefen.modern.ui.navigation.dashboard.content.ConfirmPhoneSecondFactorScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.AppSettingsScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.ConfirmSecondFactorScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.DocumentsScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.EmailScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.EnableTotpFactorScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.NewPropertyScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.NotificationsSettingsScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.PersonalDataScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.PhoneNumberScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.ProfileScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.PropertyScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.SecondFactorAuthSettingsScreenContent
import ru.velrefen.modern.ui.navigation.profile.content.UserFullNameScreenContent

/**
 * Both parameters are captured by every destination lambda below, so all screens share the same
 * activity and controller instances.
 */
fun NavGraphBuilder.navHostProfile(
    activity: FragmentActivity,
    navController: NavHostController
) {
    // Profile is one of the four destinations given the activity, alongside Settings,
    // ConfirmSecondFactor and EnableTotpFactor; the rest get only the controller.
    composable(route = Profile.ROUTE) {
        ProfileScreenContent(
            activity = activity,
            navController = navController
        )
    }
    // Destinations that ignore the lambda's back stack entry take nothing from this visit of the
    // route itself, only the shared controller.
    composable(route = PersonalData.ROUTE) {
        PersonalDataScreenContent(navController = navController)
    }
    composable(route = Property.ROUTE) {
        PropertyScreenContent(navController = navController)
    }
    composable(route = NewPropertyScreen.ROUTE) {
        NewPropertyScreenContent(navController = navController)
    }
    composable(route = Documents.ROUTE) {
        DocumentsScreenContent(navController = navController)
    }
    // Parameters are passed by name, so the order here differing from ProfileScreenContent's call
    // has no effect.
    composable(route = Settings.ROUTE) {
        AppSettingsScreenContent(
            navController = navController,
            activity = activity
        )
    }
    composable(route = NotificationsSettings.ROUTE) {
        NotificationsSettingsScreenContent(navController = navController)
    }
    composable(route = SecondFactorAuthSettings.ROUTE) {
        SecondFactorAuthSettingsScreenContent(navController = navController)
    }
    // The entry handed over belongs to this destination, so the screen can work with this visit's
    // own arguments or saved state rather than whichever entry is current.
    composable(route = ConfirmSecondFactor.ROUTE) { backStackEntry ->
        ConfirmSecondFactorScreenContent(
            backStackEntry = backStackEntry,
            navController = navController,
            activity = activity
        )
    }
    // This screen comes from the dashboard content package rather than profile.content, and it
    // gets neither an activity nor a back stack entry.
    composable(route = ConfirmPhoneSecondFactor.ROUTE) {
        ConfirmPhoneSecondFactorScreenContent(navController = navController)
    }
    // Like ConfirmSecondFactor, this screen needs all three values: controller, activity and its
    // own back stack entry.
    composable(route = EnableTotpFactor.ROUTE) { backStackEntry ->
        EnableTotpFactorScreenContent(
            navController = navController,
            activity = activity,
            backStackEntry = backStackEntry
        )
    }
    composable(route = UserFullNameScreen.ROUTE) {
        UserFullNameScreenContent(navController = navController)
    }
    // The email and phone number screens take their entry but no activity.
    composable(route = EmailScreen.ROUTE) { backStackEntry ->
        EmailScreenContent(
            backStackEntry = backStackEntry,
            navController = navController
        )
    }
    composable(route = PhoneNumberScreen.ROUTE) { backStackEntry ->
        PhoneNumberScreenContent(
            navController = navController,
            backStackEntry = backStackEntry
        )
    }
    // Reused from the dashboard content package like ConfirmPhoneSecondFactor, but unlike that
    // screen it also receives its back stack entry.
    composable(route = ConfirmCodeForUpdatePhone.ROUTE) { backStackEntry ->
        ConfirmCodeForUpdatePhoneScreenContent(
            navController = navController,
            backStackEntry = backStackEntry
        )
    }
}
