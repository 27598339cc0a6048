/*
 * Holds one shared composable lambda that shows MoeInfoDialog in its Visible state with a fixed
 * title and message and a click handler that does nothing.
 */
package ru.velrefen.modern.ui.components.moe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.velrefen.core.domain.common.UiText

@Suppress("ObjectPropertyName", "ObjectPropertyNaming", "PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$MoeInfoDialogKt` {
    /**
     * Created once when the object is initialized, so every caller reuses this instance;
     * composableLambdaInstance gets a fixed key and tracked set to false, and the cast to a plain
     * composable type is what the suppressed UNCHECKED_CAST covers.
     */
    val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1071586200,
        false
    ) @Composable {
        MoeInfoDialog(
            state = MoeInfoDialogState.Visible(
                title = UiText.DynamicString("\u041e\u0448\u0438\u0431\u043a\u0430"),
                message = UiText.DynamicString(
                    "\u041f\u043b\u0430\u0442\u0435\u0436 \u043d\u0435 \u0431\u044b\u043b \u043f\u0440\u043e\u0432\u0435\u0434\u0435\u043d"
                )
            ),
            onClick = {}
        )
    } as @Composable () -> Unit
}
