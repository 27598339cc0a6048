/*
 * Shows the large order-service button of the request screen according to a ButtonState: it is
 * hidden, a loading placeholder or a full-width primary button that calls onClick.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonBase
import ru.velrefen.modern.ui.components.buttons.ButtonBaseLoading
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonType
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

@Composable
fun RequestButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit
) {
    // Gone and any state not matched here draw nothing, so the button takes no space. Loading gets
    // the caller's modifier unchanged, while Loaded adds fillMaxWidth.
    when (state) {
        ButtonState.Gone -> {}
        ButtonState.Loading -> {
            ButtonBaseLoading(
                modifier = modifier,
                buttonHeight = ButtonHeight.LARGE
            )
        }

        // Only this branch is clickable, so onClick cannot fire while loading or hidden.
        ButtonState.Loaded -> {
            ButtonBase(
                modifier = modifier.fillMaxWidth(),
                text = stringResource(id = R.string.order_service),
                buttonHeight = ButtonHeight.LARGE,
                buttonType = ButtonType.PRIMARY,
                onClick = onClick
            )
        }

        else -> {}
    }
}
