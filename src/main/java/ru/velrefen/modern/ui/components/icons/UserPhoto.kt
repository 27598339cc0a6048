/*
 * Draws a 72 dp round avatar that shows the user's initials, with an optional verified badge in
 * the top-right corner. An outer box fixes the size and stacks its children in order: first a
 * filled circle holding the two uppercase initials, then, only when verified, a full-size overlay
 * that pins a 20 dp icon to its top end. Colors come from the SDK's shared palette.
 */
package ru.velrefen.modern.ui.components.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
@Preview
private fun UserPhotoPreview() {
    VelrefenTheme {
        UserPhoto(
            userFirstName = "Test",
            userLastName = "Testava",
            isVerified = true
        )
    }
}

/**
 * Both names must be non-empty, because first() throws NoSuchElementException on an empty string.
 */
@Composable
fun UserPhoto(userFirstName: String, userLastName: String, isVerified: Boolean) {
    Box(
        modifier = Modifier
            .size(72.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(VelrefenSdkConfigManager.ColorPalette.basicBgAccent),
            contentAlignment = Alignment.Center
        ) {
            // Takes the first character of each name and uppercases it, so "Test" and "Testava"
            // give "TT".
            Text(
                text = "${userFirstName.first().uppercase()}${userLastName.first()
                    .uppercase()}",
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent,
                lineHeight = 34.sp,
                fontWeight = FontWeight.W600,
                style = velrefenTypography.h1
            )
        }
        if (isVerified) {
            // Declared after the circle, so it draws on top of it. It fills the whole 72 dp
            // square, so TopEnd places the badge at the square's top-right corner.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopEnd
            ) {
                val size = 20.dp
                Image(
                    painter = painterResource(id = R.drawable.ic_apply),
                    contentDescription = "is_verified",
                    modifier = Modifier.size(size)
                )
            }
        }
    }
}
