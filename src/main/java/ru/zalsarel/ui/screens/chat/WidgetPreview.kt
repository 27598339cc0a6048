package ru.zalsarel.ui.screens.chat

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a whole chat widget on a phone-sized background.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
annotation class WidgetPreview
