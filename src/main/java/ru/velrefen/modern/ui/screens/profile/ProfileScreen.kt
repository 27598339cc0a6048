/*
 * Renders the profile screen from a ProfileScreenState and sends every user action back as a
 * ProfileScreenEvent through the single onEvent callback, keeping no state of its own.
 * ProfileScreen wraps the content in ScaffoldBase with a back-arrow top bar and error dialog, then
 * shows either a skeleton list or the real list depending on userState.isLoading. ProfileFragment
 * spreads the user fields across LazyColumn rows built by the numbered Closure functions, two of
 * which appear only for certain auth modes or when BuildConfigHelper.isMoe() is true. Dialogs are
 * composed after the scaffold no matter which list is showing.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.profile.components.UserInfoFragment
import ru.velrefen.modern.ui.screens.profile.dialogs.ProfileScreenDialogs
import ru.velrefen.modern.ui.theme.VelrefenTheme

private const val SPACE_BETWEEN_BUTTONS = 12

@Composable
fun ProfileScreen(
    state: ProfileScreenState,
    onEvent: (ProfileScreenEvent) -> Unit
) {
    // The back click and the error-dialog dismissal only emit events, so the dialog stays visible
    // until the caller supplies a state without it.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.profile),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(ProfileScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = {
            onEvent(ProfileScreenEvent.OnHideErrorDialog)
        }
    ) {
        // While loading, none of the real rows are composed, so no closure receives the
        // still-empty user fields.
        if (state.userState.isLoading) {
            ProfileScreenLoading()
        } else {
            // esiaId and configurationItemList may be null and are passed on unchanged for the
            // rows that use them to handle.
            ProfileFragment(
                firstName = state.userState.firstName,
                lastName = state.userState.lastName,
                middleName = state.userState.middleName,
                isVerified = state.userState.isVerified,
                createdDate = state.userState.createdDate,
                phoneNumber = state.userState.phoneNumber,
                mainEmail = state.userState.mainEmail,
                esiaId = state.userState.esiaId,
                notViewedDocumentCount = state.userState.notViewedDocumentCount,
                cachedConfigurationItems = state.configurationItemList,
                baseConfigurationItemId = state.baseConfigurationItemId,
                authMode = state.authMode,
                onEvent = onEvent
            )
        }
    }

    // Composed outside the scaffold content on every recomposition, so dialogs can open over the
    // skeleton as well as the loaded list.
    ProfileScreenDialogs(
        state = state,
        onEvent = onEvent
    )
}

@Composable
private fun ProfileFragment(
    firstName: String,
    lastName: String,
    middleName: String,
    isVerified: Boolean,
    createdDate: String,
    phoneNumber: String,
    mainEmail: String,
    esiaId: String?,
    notViewedDocumentCount: Long,
    cachedConfigurationItems: ConfigurationItemsList?,
    baseConfigurationItemId: String,
    authMode: AuthMode,
    onEvent: (ProfileScreenEvent) -> Unit,
) {
    // spacedBy adds 16dp between every pair of rows, on top of any spacing a row draws itself.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            top = 24.dp,
            bottom = 48.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            item {
                UserInfoFragment(
                    userFirstName = firstName,
                    userLastName = lastName,
                    userMiddleName = middleName,
                    isVerified = isVerified,
                    registrationDate = createdDate
                )
                // This spacer sits inside the first item, so the gap below the user info is 24 +
                // 16 = 40dp, while the other rows are 16dp apart.
                Spacer(modifier = Modifier.height(24.dp))
            }

            item {
                // Each Closure call is built from its arguments and then invoked with this, the
                // LazyItemScope of the enclosing item.
                ProfileScreenProfileFragmentClosure1x2(
                    onEvent = onEvent,
                    firstName = firstName,
                    lastName = lastName,
                    middleName = middleName,
                    phoneNumber = phoneNumber,
                    mainEmail = mainEmail
                )(this)
            }

            item {
                ProfileScreenProfileFragmentClosure1x3(
                    cachedConfigurationItems = cachedConfigurationItems,
                    baseConfigurationItemId = baseConfigurationItemId,
                    onEvent = onEvent
                )(this)
            }

            item {
                ProfileScreenProfileFragmentClosure1x4(
                    notViewedDocumentCount = notViewedDocumentCount,
                    onEvent = onEvent
                )(this)
            }

            item {
                ProfileScreenProfileFragmentClosure1x5(onEvent = onEvent)(this)
            }

            if (authMode != AuthMode.LEGACY && authMode != AuthMode.NEW_WITHOUT_SECOND_FACTOR_AUTH) {
                // Added only when authMode is neither LEGACY nor NEW_WITHOUT_SECOND_FACTOR_AUTH;
                // for example, LEGACY yields a list without this row.
                item {
                    ProfileScreenProfileFragmentClosure1x6(onEvent = onEvent)(this)
                }
            }

            if (BuildConfigHelper.isMoe()) {
                // Present only when BuildConfigHelper.isMoe() returns true. The check runs each
                // time the list content is built.
                item {
                    ProfileScreenProfileFragmentClosure1x7(esiaId = esiaId, onEvent = onEvent)(this)
                }
            }

            item {
                ProfileScreenProfileFragmentClosure1x8(onEvent = onEvent)(this)
            }

            item {
                ProfileScreenProfileFragmentClosure1x9(onEvent = onEvent)(this)
            }
        }
    )
}

@Composable
private fun ProfileScreenLoading() {
    // Skeleton made of one user-info placeholder plus six button placeholders, matching the six
    // rows after the user info that are always shown, so the layout keeps a similar height when
    // loading ends.
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentPadding = PaddingValues(
            top = 24.dp,
            bottom = 48.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = { item { with(ProfileScreenUserInfoLoading) { Content() } }; items(6) { with(ProfileScreenButtonLoadingItem) { Content() } } }
    )
}

//Preview
@Composable
private fun ProfileScreenLoadingPreview() {
    // Wrapped in the app theme so the preview renders the skeleton the way the screen does inside
    // the app.
    VelrefenTheme {
        ProfileScreenLoading()
    }
}
