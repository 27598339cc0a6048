/*
 * Holds one composable lambda that shows YesNoDialog with the profile-deletion confirmation texts
 * and yes/no strings.
 */
package ru.velrefen.modern.ui.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.velrefen.R

internal object ComposableSingletonsYesNoDialogKt {
  /**
   * Both click handlers are empty, so neither button runs any action from this lambda.
   */
  val `lambda-1`: @Composable () -> Unit = {
        YesNoDialog(title = stringResource(R.string.profile_are_you_sure),
            text = stringResource(R.string.profile_delete_profile_not_look_status),
            yesButtonText = stringResource(R.string.yes),
            noButtonText = stringResource(R.string.no),
            onYesClick = {},
            onNoClick = {})
      }
}
