/*
 * Draws a tappable header row made of an avatar, the user's name and an arrow icon, with one click
 * handler covering the whole row. The row gets its avatar from the overload that takes an `Int?`.
 * A given drawable is drawn at 32dp as it is. A null value instead shows a placeholder inside a
 * circle tinted with the config's accent background. A second overload loads an avatar from a URL
 * through Glide. A preview renders the bar in the app theme.
 */
package ru.velrefen.modern.ui.components.bars

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Avatar size in dp, used by both `UserImage` overloads and the Glide container.
 */
private const val USER_IMAGE_SIZE = 32

@Composable
fun NavBar(
    userName: String,
    iconDrawable: Int?,
    onClick: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition. Together with `indication
    // = null` it means a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The clickable modifier sits on the whole row, so tapping the avatar, the name or the arrow
    // all call `onClick`.
    Row(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An `Int?` argument selects the drawable overload, not the URL one.
        UserImage(iconDrawable)
        Spacer(modifier = Modifier.width(8.dp))
        // The name is capped at 200dp and one line, so a long name ends in an ellipsis and the
        // arrow keeps its place.
        BaseText(
            text = userName,
            modifier = Modifier.widthIn(max = 200.dp),
            color = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = velrefenTypography.body1
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The arrow uses the same config color as the name.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "arrow_go",
            tint = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive
        )
    }
}

// Loads the avatar from a URL; the fallback drawable is shown while loading, on error and for a null model.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun UserImage(avatarUrl: String, fallback: Int) {
    // With an empty URL the image is fitted and kept at 22dp, centered inside the 32dp circle so
    // the fallback icon shows inset. Otherwise it fills the circle, stretched to its bounds, and
    // the Box clips it round.
    val scaleType = if (avatarUrl.isEmpty()) ContentScale.Fit else ContentScale.FillBounds
    val imageModifier = if (avatarUrl.isEmpty()) Modifier.size(22.dp) else Modifier.fillMaxSize()
    Box(
        modifier = Modifier
            .size(USER_IMAGE_SIZE.dp)
            .clip(CircleShape)
            .background(VelrefenSdkConfigManager.ColorPalette.basicBgAccent),
        contentAlignment = Alignment.Center
    ) {
        GlideImage(
            model = avatarUrl,
            contentDescription = "servesImage",
            modifier = imageModifier,
            contentScale = scaleType,
            requestBuilderTransform = { builder: RequestBuilder<Drawable> ->
                builder.placeholder(fallback).error(fallback).fallback(fallback)
            }
        )
    }
}

@Composable
private fun UserImage(iconRes: Int?) {
    // A supplied resource gets no clip or background, so any round shape must come from the
    // artwork itself.
    if (iconRes != null) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "nav_bar_image",
            modifier = Modifier.size(USER_IMAGE_SIZE.dp)
        )
    } else {
        // A null icon shows the person placeholder at its intrinsic size, centered in the
        // accent-colored circle.
        Box(
            modifier = Modifier
                .size(USER_IMAGE_SIZE.dp)
                .clip(CircleShape)
                .background(VelrefenSdkConfigManager.ColorPalette.basicBgAccent),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_person_placeholder),
                contentDescription = "nav_bar_image"
            )
        }
    }
}

/**
 * Passing `null` as the icon makes the preview show the placeholder branch.
 */
@Preview(showBackground = true)
@Composable
private fun NavBarPreview() {
    VelrefenTheme {
        NavBar("Пользователь", null) { }
    }
}
