/*
 * An Orbit intent step that rebuilds the dashboard's user section from what the view model has
 * cached and sets which configuration item id to show. The reducer reads cachedUserInfo and
 * cachedConfigurationItem when it runs, so they must be filled before this step for real values to
 * appear.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

internal class DashboardViewModelLoadConfigurationItemClosure3(
    private val model: DashboardViewModel
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce {
            // The document count is read from cachedUserInfo itself, not from user, so it is kept
            // even when user is null. showConfigurationItemId becomes null when no configuration
            // item is cached.
            val user = model.cachedUserInfo?.user
            // With no cached user every text field becomes empty, isVerified false and the
            // document count 0; isLoading is always reset to false here.
            state.copy(
                userState = UserState(
                    isLoading = false,
                    firstName = user?.firstName.orEmpty(),
                    lastName = user?.lastName.orEmpty(),
                    middleName = user?.middleName.orEmpty(),
                    isVerified = user?.isVerified ?: false,
                    createdDate = user?.createdDate.orEmpty(),
                    esiaId = user?.esiaId.orEmpty(),
                    phoneNumber = user?.mainPhone.orEmpty(),
                    mainEmail = user?.mainEmail.orEmpty(),
                    notViewedDocumentCount = model.cachedUserInfo?.notViewedDocumentCount?.toLong() ?: 0L
                ),
                showConfigurationItemId = model.cachedConfigurationItem?.id
            )
        }
    }
}
