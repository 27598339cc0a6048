/*
 * Draws the personal-data row of a lazy profile list as a full-width button with a 16 dp
 * horizontal inset, a localized title and an icon. Clicking it runs a PersonalDataClickAction,
 * which hands the user's name, phone and email to onEvent.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreen

internal class ProfileScreenProfileFragmentClosure1x2(
    private val onEvent: (ProfileScreenEvent) -> Unit,
    private val firstName: String?,
    private val lastName: String?,
    private val middleName: String?,
    private val phoneNumber: String?,
    private val mainEmail: String?
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        ButtonProfileScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.profile_personal_data),
            painter = {
                Image(painter = painterResource(id = R.drawable.personaldataicon_scaled_2x), contentDescription = null)
            },
            onClick = remember(onEvent, firstName, lastName, middleName, phoneNumber, mainEmail) {
                // remember is keyed on every captured value, so the action is rebuilt only when
                // one of them changes; for example, if phoneNumber goes from null to a number, a
                // new action carries that number, while unchanged data keeps the same instance
                // across recompositions.
                PersonalDataClickAction(onEvent, firstName, lastName, middleName, phoneNumber, mainEmail)
            }
        )
    }
}
