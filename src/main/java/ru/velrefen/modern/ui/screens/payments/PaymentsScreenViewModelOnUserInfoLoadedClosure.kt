/*
 * Stores whether the loaded user is verified in the screen state. A missing user info or user
 * counts as not verified.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.user.UserInfo

internal class PaymentsScreenViewModelOnUserInfoLoadedClosure(
    private val userInfo: UserInfo?
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // Example: a null userInfo, or a user whose isVerified is null, gives false. Only an
            // explicit true gives true.
            val isUserVerified = userInfo?.user?.isVerified ?: false
            state.copy(isUserVerified = isUserVerified)
        }
    }
}
