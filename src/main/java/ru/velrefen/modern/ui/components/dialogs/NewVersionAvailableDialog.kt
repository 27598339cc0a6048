/*
 * Shows a YesNoDialog that announces a required new version. Its update button opens the given
 * store link with an ACTION_VIEW intent, started from the passed activity.
 */
package ru.velrefen.modern.ui.components.dialogs

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import ru.velrefen.R

@Composable
public fun NewVersionAvailableDialog(activity: FragmentActivity, linkToStore: String = "") {
  // The intent is built on every recomposition, whether or not a link was supplied.
  val urlToStore = Intent(Intent.ACTION_VIEW, Uri.parse(linkToStore))
  // NEW_TASK lets the app that handles the link open in its own task.
  urlToStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  // No noButtonText or onNoClick is passed, so YesNoDialog's defaults apply to the second button.
  YesNoDialog(title =
      stringResource(id = R.string.new_version_default_title_4_0_0),
      text =
      stringResource(id = R.string.new_version_required_text),
      yesButtonText = stringResource(id =
      R.string.button_update),
      onYesClick = {
        if (linkToStore.isNotEmpty()) {
          // Runs only for a non-empty link, so with the default argument the update button does
          // nothing.
          activity.startActivity(urlToStore)
        }
      })
}
