/*
 * Shows a placeholder for when there are no services: a cart image above a bold, centered message,
 * both taken from app resources.
 */
package ru.velrefen.modern.ui.screens.services.components.services_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

/**
 * Takes no parameters, so what it shows can change only through the drawable, the string resource
 * or the theme typography.
 */
@Composable
fun EmptyServicesList() {
    // fillMaxSize with centered arrangement and alignment places the image and text group in the
    // middle of whatever space the caller gives, both vertically and horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drawn at a fixed 104 by 104 dp; with 18 dp above and 26 dp below, the image takes 148 dp
        // of height before the text.
        Image(
            painter = painterResource(id = R.drawable.ic_cart),
            contentDescription = "cart",
            modifier = Modifier
                .padding(top = 18.dp, bottom = 26.dp)
                .width(104.dp)
                .height(104.dp)
        )
        // The explicit W700 weight takes precedence over any weight set in velrefenTypography.h2.
        Text(
            text = stringResource(id = R.string.no_services_message),
            modifier = Modifier.padding(bottom = 16.dp),
            style = velrefenTypography.h2,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W700
        )
    }
}

@Composable
private fun EmptyServicesListPreview() {
    // Renders under VelrefenTheme, as the app screens would.
    VelrefenTheme {
        // Called with no arguments, so the preview shows the same content every caller gets.
        EmptyServicesList()
    }
}
