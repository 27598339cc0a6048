/*
 * Keeps one stored composable lambda that shows ReviewFragment with a fixed RateInfoFragmentState
 * (rate 3 plus a preset comment) and no-op rate and text callbacks, as sample content.
 */
package ru.velrefen.modern.ui.screens.requests.request.components

import androidx.compose.runtime.Composable

import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragmentState

/**
 * Being an object property, the lambda is built once, and every caller shares that same instance.
 */
internal object ComposableSingletons {
    //sample
    internal val `lambda-1`: @Composable () -> Unit = {
        ReviewFragment(
            state = RateInfoFragmentState(
                rateValue = 3,
                rateComment = "\u041e\u0442\u043b\u0438\u0447\u043d\u044b\u0439 \u0441\u0435\u0440\u0432\u0438\u0441, \u0432\u0441\u0435 \u043f\u043e\u043d\u0440\u0430\u0432\u0438\u043b\u043e\u0441\u044c",
            ),
            onRateClick = {},
            onTextChanged = {},
        )
    }
}
