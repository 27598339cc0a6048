package ru.velrefen.modern.ui.components.bars

import androidx.compose.runtime.Composable
import ru.velrefen.modern.ui.theme.VelrefenTheme

// Preview composables that render the top bar variants inside the app theme.
@Composable
private fun AppTopBarMainPreview() {
    // Empty lambdas keep the preview inert, since no callback has anything to act on here.
    VelrefenTheme {
        AppTopBar(
            variant = AppTopBarVariant.Main(
                onOpenAbout = {},
                onSessionExpired = {},
                onAddRealty = {},
            ),
        )
    }
}

@Composable
private fun AppTopBarAboutHomePreview() {
    VelrefenTheme {
        // The initials are passed separately rather than taken from the name, so a change to the
        // name must be matched by a change to the initials.
        AppTopBar(
            variant = AppTopBarVariant.AboutHome(
                accountName = "Мария Смирнова",
                accountInitials = "МС",
                onLogout = {},
                onLoggedOut = {},
            ),
        )
    }
}

@Composable
private fun AppTopBarMainLoadingPreview() {
    VelrefenTheme {
        AppTopBar(variant = AppTopBarVariant.MainLoading())
    }
}

@Composable
private fun AppTopBarLoadingPreview() {
    VelrefenTheme {
        // This preview uses the default showBackArrow, so it differs from the next one only in
        // that flag.
        AppTopBar(variant = AppTopBarVariant.Loading(title = "Данные собственности"))
    }
}

@Composable
private fun AppTopBarLoadingWithBackArrowPreview() {
    VelrefenTheme {
        AppTopBar(
            variant = AppTopBarVariant.Loading(
                title = "Данные собственности",
                showBackArrow = true,
            ),
        )
    }
}
