package ru.velrefen.modern.ui.components.loading.loadingforeground

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Describes the available states of the app's foreground loading progress bar:
//   - is it visible or not;
@Parcelize
sealed class LoadingForegroundState : Parcelable {

    // Make the progress bar invisible;
    @Parcelize
    object Gone : LoadingForegroundState()

    // Make the progress bar visible;
    @Parcelize
    object Visible : LoadingForegroundState()
}
