/*
 * Draws one call-screen control: a 64 dp circle filled with white at 20% alpha, a 32 dp white icon
 * centred in it, and the title underneath, 8 dp below. The icon and title come from the resources
 * attached to the button type, so the type alone decides the button's look. Because clip comes
 * before background and clickable, the fill and the press ripple are confined to the circle. Only
 * the circle reacts to taps; the title text below it does not.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.IncomingCallButtonType
import ru.velrefen.modern.ui.components.textfields.BaseText

@Composable
fun IncomingCallButton(type: IncomingCallButtonType, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.2f))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(32.dp),
                painter = painterResource(type.iconRes),
                contentDescription = null,
                tint = Color.White
            )
        }
        BaseText(stringResource(type.titleRes), color = Color.White, textAlign = TextAlign.Center)
    }
}
