package ru.velrefen.modern.ui.screens.services.category.category_fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the category screen.
object `ComposableSingletons$CategoryFragmentKt` {

    // Vertical gap item for the category list.
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Content for the Loading state, held in one shared field so every use passes the same lambda
     * instead of building a new one.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        CategoryFragmentLoading()
    }
}
