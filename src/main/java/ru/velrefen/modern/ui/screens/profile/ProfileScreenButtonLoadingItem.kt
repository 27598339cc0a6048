/*
 * Object holding one composable, Content, declared on LazyItemScope so it can be called only
 * inside a lazy list item; it draws one loading button and a 12 dp spacer, emitted without a
 * wrapping layout.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreenLoading

internal object ProfileScreenButtonLoadingItem {
    @Composable
    fun LazyItemScope.Content() {
        // The 12 dp gap belongs to this item, so it follows every placeholder button, including
        // the last.
        ButtonProfileScreenLoading()
        Spacer(modifier = Modifier.height(12.dp))
    }
}
