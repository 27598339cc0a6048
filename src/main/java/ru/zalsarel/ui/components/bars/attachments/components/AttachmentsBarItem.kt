/*
 * Renders one tile of an attachments bar: a fixed-size box with a preview card and a round delete
 * button layered on its top-end corner. The preview card asks FilesHelper whether the attachment
 * is an image. If it is, the card loads the uri asynchronously with Coil; if not, it shows an
 * extension label. The image's size modifier is kept in remembered state and passed to the success
 * and error closures. Deletion is only reported through the caller's callback, and the item keeps
 * no list state of its own.
 */
package ru.zalsarel.ui.components.bars.attachments.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager.Colors
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.ATTACHED_FILE_IMAGE_HEIGHT
import ru.zalsarel.ui.theme.ATTACHED_FILE_IMAGE_WIDTH
import ru.zalsarel.ui.theme.ATTACHMENTS_BAR_ITEM_HEIGHT
import ru.zalsarel.ui.theme.ATTACHMENTS_BAR_ITEM_WIDTH
import ru.zalsarel.ui.theme.BaseShapes
import ru.zalsarel.ui.theme.ZalsaRelTheme
import ru.zalsarel.ui.theme.velrefenTypography
import ru.zalsarel.utils.FilesHelper
import ru.zalsarel.utils.getExtension

@Composable
public fun AttachmentsBarItem(attachment: AttachedFile, onDeleteClick: () -> Unit) {
  // Both inner boxes fill the outer box and overlap. The later one draws on top, so the delete
  // icon sits over the card's top-end corner rather than beside it.
  Box(modifier = Modifier.size(ATTACHMENTS_BAR_ITEM_WIDTH.dp, ATTACHMENTS_BAR_ITEM_HEIGHT.dp), contentAlignment = Alignment.Center) {
    Box(
      modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
      Image(file = attachment)
    }

    Box(
      modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd
    ) {
      DeleteIcon(onDeleteClick = onDeleteClick)
    }
  }
}

@Composable
private fun Image(file: AttachedFile) {
  val context = LocalContext.current
  // Starts as a 24 dp square. It is held in remembered state so it survives recomposition and can
  // be handed to the onSuccess and onError closures below.
  val imageModifier = remember { mutableStateOf(Modifier.size(24.dp)) }
  // This is evaluated on every recomposition, and it picks both the card colour and which branch
  // renders.
  val needDisplayImage = FilesHelper.checkAttachedFileIsImage(context, file)

  Card(modifier = Modifier.size(ATTACHED_FILE_IMAGE_WIDTH.dp, ATTACHED_FILE_IMAGE_HEIGHT.dp),
    shape = BaseShapes.allCornersRoundedShape,
    colors = CardDefaults.cardColors(if (needDisplayImage) Colors.basicBgAccent else Colors.chatOthersOnBgPrimary),
    elevation = CardDefaults.elevatedCardElevation(0.dp),
    border = BorderStroke(1.dp, Colors.basicOnBgStroke)
  ) {
    if (!needDisplayImage) {
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(Colors.basicBgForeground), contentAlignment = Alignment.Center
      ) {
        // A null uri or an unreadable extension leaves this null, and the label then falls back to
        // "DOC". For example, an extension "pdf" becomes ".PDF".
        val extension = file.uri?.getExtension(context)?.uppercase()
        val label = if (extension.isNullOrEmpty()) "DOC" else ".$extension"
        // Labels longer than five characters shrink to 10 sp. ".DOCX" has exactly five characters
        // and keeps 12 sp, while a six-character label drops to 10 sp.
        BaseText(
          text = label,
          modifier = Modifier.padding(2.dp),
          color = Colors.basicOnBgPrimary,
          textAlignment = TextAlign.Center,
          maxLines = 1,
          style = velrefenTypography.bodyMedium.copy(
            fontSize = if (label.length > 5) 10.sp else 12.sp
          )
        )
      }
    } else {
      // The placeholder and the error share one drawable, so a failed load looks the same as one
      // still in progress. The closures are wrapped in remember, so the same instances are reused
      // across recompositions.
      AsyncImage(
        // String models are passed as is, anything else is wrapped into an ImageRequest
        model = (file.uri ?: "").let { data ->
          if (data is String) data else ImageRequest.Builder(LocalContext.current).data(data).build()
        },
        contentDescription = "Chat bubble image",
        modifier = imageModifier.value,
        placeholder = painterResource(R.drawable.ic_default_service),
        error = painterResource(R.drawable.ic_default_service),
        onSuccess = remember { AttachmentsBarItemImageClosure1x2x1(imageModifier) },
        onError = remember { AttachmentsBarItemImageClosure1x3x1(imageModifier) },
        contentScale = ContentScale.Crop
      )
    }
  }
}

@Composable
private fun DeleteIcon(onDeleteClick: () -> Unit) {
  // The 24 dp slot centres a 20 dp circle, leaving 2 dp on each side. Clipping before background
  // and clickable makes both the fill and the touch ripple circular.
  Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
    Box(
      modifier = Modifier
        .size(20.dp)
        .clip(shape = CircleShape)
        .background(Colors.basicBgSubstrate)
        .clickable { onDeleteClick() }, contentAlignment = Alignment.Center
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_cancel_photo_doc),
        contentDescription = "Delete icon",
        modifier = Modifier.size(10.dp),
        tint = Color.White
      )
    }
  }
}

@Preview
@Composable
private fun AttachedDocumentImagePreview() {
  // With a null uri no extension can be read, so if this file is not treated as an image its label
  // falls back to "DOC".
  ZalsaRelTheme {
    AttachmentsBarItem(
      attachment = AttachedFile(name = "pdf", uri = null), onDeleteClick = {}
    )
  }
}

@Preview
@Composable
private fun AttachedImageImagePreview() {
  // Only the name differs from the other preview, and the uri is again null. Whether this shows
  // the image branch depends on FilesHelper.
  ZalsaRelTheme {
    AttachmentsBarItem(
      attachment = AttachedFile(name = "image/*", uri = null), onDeleteClick = {}
    )
  }
}
