/*
 * Renders the property screen with three copies of one test item and an add-property button in its
 * loaded state.
 */
package ru.velrefen.modern.ui.screens.profile.property

import androidx.compose.runtime.Composable
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.profile.property.components.PropertyListFragmentState
import ru.velrefen.utils.tests.testConfigurationItem

@Composable
fun PropertyScreenPreview() {
    val propertyItems = listOf(
        testConfigurationItem,
        testConfigurationItem,
        testConfigurationItem,
    )

    val fragmentState = PropertyListFragmentState.Loaded(propertyItems)
    val buttonState = ButtonState.Loaded(
        text = UiText.StringResource(R.string.profile_add_property)
    )

    // onEvent is an empty lambda, so clicks, back presses and dialog dismissals in this preview
    // have no effect.
    PropertyScreen(
        state = PropertyScreenState(
            propertyListFragmentState = fragmentState,
            buttonState = buttonState,
        ),
        onEvent = {}
    )
}
