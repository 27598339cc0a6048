package ru.zalsarel.ui.components.buttons

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Light and dark previews of a component.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DefaultPreviews
