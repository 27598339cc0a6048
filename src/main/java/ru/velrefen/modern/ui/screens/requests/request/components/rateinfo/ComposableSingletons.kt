/*
 * Supplies a ready-made composable lambda that draws RateInfoFragment with fixed sample data: a
 * visible, clickable state with a rating of 3, a filled comment and the set_review text. Both
 * click handlers do nothing.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.rateinfo

import androidx.compose.runtime.Composable
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText

object ComposableSingletons {
    /**
     * The lambda is internal, so only code in the same module can render this sample.
     */
    object RateInfoFragmentKt {
        /**
         * Sample content showing a filled-in rating.
         */
        internal val lambda: @Composable () -> Unit = {
            RateInfoFragment(
                state = RateInfoFragmentState(
                    isVisible = true,
                    isClickable = true,
                    rateValue = 3,
                    rateComment = "Отличный сервис, все понравилось",
                    text = UiText.StringResource(R.string.set_review)
                ),
                onRateClick = {},
                onEditClick = {}
            )
        }

    }

}
