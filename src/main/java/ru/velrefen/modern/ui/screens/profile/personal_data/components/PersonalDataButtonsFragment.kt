/*
 * Renders a profile's personal-data section as three tappable rows (full name, mobile phone,
 * email) or as three loading placeholders. PersonalDataButtonsFragment picks the variant from the
 * state. For a loaded state it turns nullable fields into display strings and wraps each caller
 * callback in a no-argument lambda, then hands these to PersonalDataButtonsFragmentLoaded. Loading
 * and Error both go to PersonalDataButtonsFragmentLoading, and the two previews feed the public
 * entry point a Loading state and a filled Loaded state.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreen
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreenLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Callers get the raw name parts, phone and email back on click, with any null replaced by an
 * empty string, rather than the joined display text.
 */
@Composable
fun PersonalDataButtonsFragment(
    state: PersonalDataButtonsFragmentState,
    onUserFullNameClick: (firstName: String, lastName: String, middleName: String) -> Unit,
    onPhoneNumberClick: (phoneNumber: String) -> Unit,
    onEmailClick: (email: String) -> Unit,
) {
    when (state) {
        is PersonalDataButtonsFragmentState.Loaded -> {
            // Shows the last name before the first name, with the middle name left out, so the
            // preview's firstName "Test" and lastName "User" display as "User Test".
            val userFullName = state.lastName + " " + state.firstName
            // Missing phone or email shows as an empty row title instead of hiding the row.
            val phoneNumber = state.phoneNumber ?: ""
            val email = state.email ?: ""
            val isClickable = state.isClickable
            PersonalDataButtonsFragmentLoaded(
                userFullName,
                phoneNumber,
                email,
                isClickable,
                onUserFullNameClick = remember(onUserFullNameClick, state) {
                    {
                        // This cast holds because the lambda is only built inside the Loaded
                        // branch.
                        val state = state as PersonalDataButtonsFragmentState.Loaded
                        onUserFullNameClick(
                            state.firstName ?: "",
                            state.lastName ?: "",
                            state.middleName ?: ""
                        )
                    }
                },
                onPhoneNumberClick = remember(onPhoneNumberClick, state) {
                    {
                        val state = state as PersonalDataButtonsFragmentState.Loaded
                        onPhoneNumberClick(state.phoneNumber ?: "")
                    }
                },
                onEmailClick = remember(onEmailClick, state) {
                    {
                        val state = state as PersonalDataButtonsFragmentState.Loaded
                        onEmailClick(state.email ?: "")
                    }
                }
            )
        }

        // Error shows the same skeleton as Loading, so a failed load looks like one still in
        // progress.
        PersonalDataButtonsFragmentState.Loading,
        PersonalDataButtonsFragmentState.Error -> PersonalDataButtonsFragmentLoading()

        else -> {}
    }
}

@Composable
internal fun PersonalDataButtonsFragmentLoaded(
    userFullName: String,
    phoneNumber: String,
    email: String,
    isClickable: Boolean,
    onUserFullNameClick: () -> Unit,
    onPhoneNumberClick: () -> Unit,
    onEmailClick: () -> Unit,
) {
    // All three rows share one isClickable flag, so they are enabled or disabled together.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ButtonProfileScreen(
            title = userFullName,
            additionalText = "ФИО",
            isClickable = isClickable,
            onClick = onUserFullNameClick,
        )
        ButtonProfileScreen(
            title = phoneNumber,
            additionalText = "Мобильный телефон",
            isClickable = isClickable,
            onClick = onPhoneNumberClick,
        )
        ButtonProfileScreen(
            title = email,
            additionalText = "Email",
            isClickable = isClickable,
            onClick = onEmailClick,
        )
    }
}

@Composable
internal fun PersonalDataButtonsFragmentLoading() {
    // Unlike the loaded column, this one adds its own 16/24 dp padding and does not fill the
    // width.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Three placeholders stand in for the three loaded rows.
        repeat(3) {
            ButtonProfileScreenLoading()
        }
    }
}

@Preview
@Composable
private fun PersonalDataScreenLoadingPreview() {
    VelrefenTheme {
        PersonalDataButtonsFragment(
            state = PersonalDataButtonsFragmentState.Loading,
            onUserFullNameClick = { _, _, _ -> },
            onPhoneNumberClick = {},
            onEmailClick = {},
        )
    }
}

@Preview
@Composable
private fun PersonalDataScreenLoadedPreview() {
    VelrefenTheme {
        // Filled sample values exercise the loaded layout and the name ordering.
        PersonalDataButtonsFragment(
            state = PersonalDataButtonsFragmentState.Loaded(
                firstName = "Test",
                lastName = "User",
                middleName = "Sample",
                isClickable = true,
                phoneNumber = "+70000000000",
                email = "user@mail.example",
            ),
            onUserFullNameClick = { _, _, _ -> },
            onPhoneNumberClick = {},
            onEmailClick = {},
        )
    }
}
