/*
 * Orbit intent body that copies the view model's cached configuration items, the base item id and
 * the given user's details into the profile state in a single reduce, also setting the user
 * loading flag to false.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.data.model.User
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

internal class ProfileScreenViewModelGetConfigurationItemsClosure2(
    private val user: User?,
    private val model: ProfileScreenViewModel,
    private val baseConfigurationItemId: Long?
) : suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.reduce {
            // Null user fields fall back to empty text or false, except esiaId, which stays null;
            // a null base id becomes the text "null" through toString, and the unread document
            // count comes from cachedUserInfo rather than from user, defaulting to 0.
            state.copy(
                configurationItemList = model.cachedConfigurationItems,
                baseConfigurationItemId = baseConfigurationItemId.toString(),
                userState = UserState(
                    isLoading = false,
                    firstName = user?.firstName ?: "",
                    lastName = user?.lastName ?: "",
                    middleName = user?.middleName ?: "",
                    isVerified = user?.isVerified ?: false,
                    createdDate = user?.createdDate ?: "",
                    esiaId = user?.esiaId,
                    phoneNumber = user?.mainPhone ?: "",
                    mainEmail = user?.mainEmail ?: "",
                    notViewedDocumentCount = model.cachedUserInfo?.notViewedDocumentCount?.toLong() ?: 0L
                )
            )
        }
    }
}
