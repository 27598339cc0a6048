/*
 * Shows a photo from a Uri, cropped to the size the caller gives through the modifier, with a
 * delete icon laid over its top end corner. Taps on that icon reach the caller's onDeleteClick.
 */
package ru.velrefen.modern.ui.components.cards.images

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.velrefenShapes

/**
 * An attached photo cropped to the given size, with a delete cross in its top end corner.
 */
@Composable
fun ImagePhoto(
    modifier: Modifier = Modifier,
    uri: Uri?,
    onDeleteClick: () -> Unit = ImagePhotoImagePhotoClosure,
) {
    // The clip is applied to the Box, so both the image and the icon are cut to the small shape's
    // rounded corners.
    Box(modifier = modifier.clip(velrefenShapes.small)) {
        // Crop scales the image to cover the whole box and trims what overflows, so the photo
        // never letterboxes.
        AsyncImage(
            model = uri,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        // An Unspecified tint keeps the drawable's own colours. Because clickable comes after
        // padding(8.dp), only the icon reacts to taps and the 8 dp margin around it does not. The
        // click listener is the one that ImagePhotoImagePhotoClosure2x1x1x1 returns for
        // onDeleteClick.
        Icon(
            painter = painterResource(id = R.drawable.ic_rebranding_delete_cross),
            contentDescription = "delete_photo",
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .clickable(onClick = ImagePhotoImagePhotoClosure2x1x1x1(onDeleteClick))
        )
    }
}
