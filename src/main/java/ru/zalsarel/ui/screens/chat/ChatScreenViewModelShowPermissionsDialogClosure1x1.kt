/*
 * Plain reducer passed to reduce by showPermissionsDialog. It makes the permission dialog visible
 * with the declined flag and the permissions list taken from the view model.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.zalsarel.ui.components.dialogs.permissions.PermissionDialogState

internal class ChatScreenViewModelShowPermissionsDialogClosure1x1(
    private val viewModel: ChatScreenViewModel,
    private val isPermanentlyDecline: Boolean
) : (SimpleContext<ChatScreenState>) -> ChatScreenState {

    override fun invoke(context: SimpleContext<ChatScreenState>): ChatScreenState = with(context) {
        state.copy(
            permissionDialogState = PermissionDialogState.Visible(
                isPermanentlyDecline = isPermanentlyDecline,
                permissionsArray = viewModel.permissionsList
            )
        )
    }
}
