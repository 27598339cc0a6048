/*
 * Renders the profile header as a full-width column with 8 dp gaps, holding a photo, a centred
 * full name and a registration-date caption. Every input is nullable and gets a default before
 * use, so the header still draws when profile data is missing.
 */
package ru.velrefen.modern.ui.screens.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.icons.UserPhoto
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.VelrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
fun UserInfoFragment(
    userFirstName: String?,
    userLastName: String?,
    userMiddleName: String?,
    isVerified: Boolean?,
    registrationDate: String?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A missing name becomes a single space and a missing flag becomes false, so UserPhoto
        // always receives non-null values.
        UserPhoto(userFirstName = userFirstName ?: " ", userLastName = userLastName ?: " " , isVerified = isVerified ?: false)
        // Parts join in first, middle, last order, although the parameters arrive as first, last,
        // middle. Null and blank parts are dropped, so ("Иван", null, "Петров") gives "Иван
        // Петров" with no double space.
        Text(
            text = listOfNotNull(userFirstName, userMiddleName, userLastName).filter { it.isNotBlank() }.joinToString(" "),
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            style = VelrefenTypography.h2
        )
        // The raw date passes through initDates and then getClientDate. A null result is formatted
        // into the resource as an empty string.
        Text(
            text = stringResource(R.string.profile_registration_date,
                DatesHelper.getClientDate(DatesHelper.initDates(registrationDate)) ?: ""),
            modifier = Modifier
                .fillMaxWidth(),
            color = ColorPalette.basicOnBgSecondary,
            textAlign = TextAlign.Center,
            style = VelrefenTypography.caption
        )
    }
}


@Preview
@Composable
private fun UserInfoFragmentPreview() {
    VelrefenTheme {
        // The arguments are positional (first, last, middle), so the name shows as "Иван Сергеевич
        // Петров".
        UserInfoFragment("Иван", "Петров", "Сергеевич", true, "26.02.2024")
    }
}
