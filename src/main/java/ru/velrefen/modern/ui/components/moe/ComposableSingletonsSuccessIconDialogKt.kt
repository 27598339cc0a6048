/*
 * Holds two shared composable lambdas, one nested in the other: lambda_1 draws SuccessIconDialog,
 * and lambda_2 wraps it as the content of ScaffoldBase, with the error dialog state Gone and an
 * empty hide handler.
 */
package ru.velrefen.modern.ui.components.moe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@Suppress("ObjectPropertyName", "ObjectPropertyNaming", "PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$SuccessIconDialogKt` {
    val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1629075387,
        false
    ) @Composable {
        SuccessIconDialog()
    } as @Composable () -> Unit
    val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        -1005258607,
        false
    ) @Composable {
        // lambda_1 is read only when this body runs during composition, after object
        // initialization has already set both properties.
        ScaffoldBase(
            errorDialogState = ErrorDialogState.Gone,
            onHideErrorDialog = {},
            content = lambda_1
        )
    } as @Composable () -> Unit
}
