/*
 * Holds one composable lambda that draws a full-width InfoMessage with a localized text. Its
 * LazyItemScope receiver means it can only be called from inside a lazy list item.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.velrefen.R
import ru.velrefen.modern.ui.components.cards.InfoMessage

object ComposableSingletons {
    /**
     * Groups the lambda under the new property screen; internal visibility keeps it within the
     * module.
     */
    object NewPropertyScreenKt {
        // Info card shown as the first item of the new property list
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            InfoMessage(
                modifier = Modifier.fillMaxWidth(),
                text =
                    stringResource(
                        R.string.profile_add_property_info_message,
                    ),
            )
        }
    }
}
