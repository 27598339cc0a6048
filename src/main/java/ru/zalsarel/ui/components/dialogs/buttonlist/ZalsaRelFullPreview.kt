package ru.zalsarel.ui.components.dialogs.buttonlist

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview on a whole phone screen, for dialogs drawn over the screen.
 */
@Preview(showSystemUi = true, showBackground = true)
annotation class ZalsaRelFullPreview
