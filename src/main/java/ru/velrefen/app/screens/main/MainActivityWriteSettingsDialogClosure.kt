/*
 * Confirms the dialog by hiding it, then opens the system screen where this app's package can be
 * allowed to modify system settings, using the activity's result launcher.
 */
package ru.velrefen.app.screens.main

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class MainActivityWriteSettingsDialogClosure(
    private val dialogState: MutableState<DialogState>,
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        dialogState.value = DialogState.Gone
        val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
        intent.setData(Uri.parse("package:${activity.getPackageName()}"))
        activity.writeSettingsLauncher.launch(intent)
    }
}
