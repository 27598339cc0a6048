/*
 * Renders a remote image inside a flat Material3 card whose size, corner shape and inner image
 * size all depend on an ImageCardType. ImageCard paints the card background, then either loads the
 * image with Coil's AsyncImage, or, when isOriginalSize is set, hands off to
 * ImageCardWithSizeCheck. ImageCardWithSizeCheck decodes at the source's own size through its own
 * ImageLoader and switches among a loading card, a fallback icon and the loaded drawable. Each
 * path keeps its own remembered ImageCardState, and setImageSizeByState turns that state into the
 * inner image's size. setCardSize and getCardShape are shared by the real card and
 * ImageCardLoading, so both take the same bounds.
 */
package ru.velrefen.modern.ui.components.cards.images

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import ru.velrefen.R
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.ADVERTISING_CLIENT_BANNER_HEIGHT
import ru.velrefen.modern.ui.components.ADVERTISING_CLIENT_BANNER_MANY_WIDTH
import ru.velrefen.modern.ui.components.ADVERTISING_IMAGE_CARD_HEIGHT
import ru.velrefen.modern.ui.components.CAMERA_PREVIEW_CARD_HEIGHT
import ru.velrefen.modern.ui.components.CARD_ICON_ROOT_CATEGORY_SIZE
import ru.velrefen.modern.ui.components.CARD_IMAGE_DOCUMENTS_HEIGHT
import ru.velrefen.modern.ui.components.CARD_IMAGE_DOCUMENTS_WIDTH
import ru.velrefen.modern.ui.components.CARD_IMAGE_ROOT_CATEGORY_SIZE
import ru.velrefen.modern.ui.components.CARD_IMAGE_SERVICE_MAX_HEIGHT
import ru.velrefen.modern.ui.components.CARD_SMALL_SIZE
import ru.velrefen.modern.ui.components.COMMENT_ATTACHMENT_SIZE
import ru.velrefen.modern.ui.components.INTERCOM_PREVIEW_CARD_HEIGHT
import ru.velrefen.modern.ui.components.SERVICE_CARD_BIG_IMAGE_HEIGHT
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * type drives card size, card shape and placeholder size, while isOriginalSize picks which of the
 * two loading paths runs.
 */
@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    type: ImageCardType,
    contentScale: ContentScale = ContentScale.Crop,
    backgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
    isOriginalSize: Boolean = false,
) {
    // Starts as LOADING and is read by setImageSizeByState during composition, so the AsyncImage
    // modifier follows any change to it. The isOriginalSize path keeps its own separate state
    // instead of this one.
    val imageState = remember { mutableStateOf(ImageCardState.LOADING) }

    // These are the same helpers ImageCardLoading uses, so a card still loading and a loaded card
    // occupy identical bounds.
    val imageModifier = setCardSize(modifier, type)
    val imageShape = getCardShape(type)

    Card(
        modifier = imageModifier,
        shape = imageShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
    ) {
        // Orion builds use the accent background everywhere except root service icons
        val backgroundCardColor = if (type == ImageCardType.ROOT_SERVICE_CARD_ICON) {
            backgroundColor
        } else if (BuildConfigHelper.isOrion()) {
            // The default backgroundColor is already basicBgAccent, so this branch differs from
            // the else only when a caller passes another color.
            VelrefenSdkConfigManager.ColorPalette.basicBgAccent
        } else {
            backgroundColor
        }

        // The Box fills the card and centers its content. A 64 dp placeholder therefore sits in
        // the middle of, for example, a full-width 195 dp SERVICE_CARD_BIG_ICON card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundCardColor),
            contentAlignment = Alignment.Center
        ) {
            if (isOriginalSize) {
                ImageCardWithSizeCheck(
                    modifier = Modifier,
                    imageUrl = imageUrl,
                    contentScale = contentScale,
                    placeholderRes = R.drawable.ic_default_service,
                    imageCardType = type
                )
            } else {
                // Example: SERVICE_CARD_SMALL_IMAGE yields a 64 dp image while LOADING or ERROR,
                // and fillMaxSize once the state is SUCCESS.
                val imageType = setImageSizeByState(Modifier, imageState.value, type)
                val context = LocalContext.current
                // The SVG decoder is attached to this request only, so SVG URLs decode on this
                // path. The request is rebuilt on every recomposition.
                val coilImageLoaderConfig = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build()
                // Placeholder and error use one drawable, and setImageSizeByState sizes LOADING
                // and ERROR alike, so a failed load looks the same as one in progress.
                val loadingDrawable = painterResource(R.drawable.ic_default_service)
                val errorDrawable = painterResource(R.drawable.ic_default_service)

                // Remembered without keys, so each callback object is created once for this
                // composition slot and holds this card's imageState.
                val onLoading = remember { ImageCardImageCardClosure1x1x1x1(imageState) }
                val onSuccess = remember { ImageCardImageCardClosure1x1x2x1(imageState) }
                val onError = remember { ImageCardImageCardClosure1x1x3x1(imageState) }

                // imageType is recomputed from imageState.value on each recomposition, so the same
                // AsyncImage moves from placeholder size to its success size without being
                // recreated.
                AsyncImage(
                    model = coilImageLoaderConfig,
                    contentDescription = CARD_IMAGE_TAG,
                    modifier = imageType,
                    placeholder = loadingDrawable,
                    error = errorDrawable,
                    onLoading = onLoading,
                    onSuccess = onSuccess,
                    onError = onError,
                    contentScale = contentScale
                )
            }
        }
    }
}

/**
 * Renders from imageState: an empty loading card, then either the placeholder resource or the
 * loaded drawable. The modifier parameter reaches only the placeholder and loaded images, not the
 * loading card.
 */
@Composable
fun ImageCardWithSizeCheck(
    modifier: Modifier,
    imageUrl: String?,
    contentScale: ContentScale,
    placeholderRes: Int,
    imageCardType: ImageCardType,
) {
    val context = LocalContext.current
    val imageState = remember { mutableStateOf(ImageCardState.LOADING) }
    // Holds the decoded drawable. The SUCCESS branch draws only when it is non-null, so SUCCESS
    // with a null drawable renders nothing.
    val drawable = remember { mutableStateOf<Drawable?>(null) }
    // Animated images: ImageDecoder on API 28+, GifDecoder below
    val imageLoader = remember {
        // Remembered with no key, so one loader serves every URL this composable receives.
        ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }

    // Keyed on imageUrl, so a new URL restarts the effect and resets the state to LOADING. A null
    // or blank URL goes straight to ERROR without any request.
    LaunchedEffect(imageUrl) {
        if (!imageUrl.isNullOrBlank()) {
            imageState.value = ImageCardState.LOADING

            // allowHardware(false) asks for software bitmaps, which unlike hardware bitmaps can be
            // drawn on a software canvas. Size.ORIGINAL decodes at the source's own dimensions
            // instead of scaling to the view.
            val imageRequest = ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .size(Size.ORIGINAL)
                .target(
                    ImageCardImageCardWithSizeCheckInvokeSuspendInlinedTargetDefaultClosure1x1(
                        imageState,
                        drawable,
                        imageState
                    )
                )
                .build()

            // enqueue returns at once, and the result arrives through the target rather than
            // through this coroutine.
            imageLoader.enqueue(imageRequest)
        } else {
            imageState.value = ImageCardState.ERROR
        }
    }

    when (imageState.value) {
        ImageCardState.LOADING -> {
            // Only the type is passed, so the loading card takes the full card size from
            // setCardSize.
            ImageCardLoading(imageCardType = imageCardType)
        }

        ImageCardState.ERROR -> {
            // The placeholder is sized as for LOADING; for example, COMMENT_ATTACHMENT gets
            // COMMENT_ATTACHMENT_SIZE and most other types get 64 dp.
            val imageType = setImageSizeByState(modifier, imageState.value, imageCardType)
            Image(
                painter = painterResource(placeholderRes),
                contentDescription = "Fallback image",
                modifier = imageType,
                contentScale = contentScale
            )
        }

        ImageCardState.SUCCESS -> {
            drawable.value?.let { loadedDrawable ->
                Image(
                    painter = rememberDrawablePainter(loadedDrawable),
                    contentDescription = "Card Image",
                    modifier = modifier.fillMaxSize(),
                    contentScale = contentScale
                )
            }
        }
    }
}

/**
 * Draws an empty, flat card with the size and shape the given type would have, holding that space
 * in the layout while the image loads.
 */
@Composable
fun ImageCardLoading(
    modifier: Modifier = Modifier,
    imageCardType: ImageCardType,
) {
    Card(
        modifier = setCardSize(modifier, imageCardType),
        shape = getCardShape(imageCardType),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
    ) {
    }
}

/**
 * The when has no else, so every ImageCardType needs a branch here, and a new type fails to
 * compile until one is added.
 */
private fun setCardSize(
    modifier: Modifier,
    imageCardType: ImageCardType
) = when (imageCardType) {
    ImageCardType.SERVICE_CARD_SMALL_IMAGE -> modifier.size(CARD_SMALL_SIZE.dp)
    ImageCardType.SERVICE_CARD_SMALL_ICON -> modifier.size(CARD_SMALL_SIZE.dp)
    // BIG_CARD and NEWS_CARD share a fixed 86 dp square.
    ImageCardType.BIG_CARD -> modifier.size(86.dp)
    ImageCardType.SERVICE_CARD_BIG_ICON -> modifier
        .fillMaxWidth()
        .height(195.dp)

    ImageCardType.SERVICE_CARD_BIG_IMAGE -> modifier
        .fillMaxWidth()
        .height(SERVICE_CARD_BIG_IMAGE_HEIGHT.dp)

    // Only the height is capped here; width and actual height come from the parent and the
    // content.
    ImageCardType.SERVICE_CATEGORY_CARD -> modifier.sizeIn(maxHeight = CARD_IMAGE_SERVICE_MAX_HEIGHT.dp)
    ImageCardType.NEWS_CARD -> modifier.size(86.dp)
    ImageCardType.NEWS_DETAILS_CARD -> modifier
        .fillMaxWidth()
        .height(195.dp)

    // Clips to a circle and paints chipsElementPressed under the card, which also gets CircleShape
    // from getCardShape.
    ImageCardType.ROOT_SERVICE_CARD_ICON -> modifier
        .size(CARD_IMAGE_ROOT_CATEGORY_SIZE.dp)
        .clip(androidx.compose.foundation.shape.CircleShape)
        .background(VelrefenSdkConfigManager.ColorPalette.chipsElementPressed)
        .clipToBounds()

    ImageCardType.FULL_SCREEN_IMAGE -> modifier.fillMaxSize()
    ImageCardType.DOCUMENTS_CARD -> modifier.size(CARD_IMAGE_DOCUMENTS_WIDTH.dp, CARD_IMAGE_DOCUMENTS_HEIGHT.dp)
    ImageCardType.CAMERA_PREVIEW_IMAGE -> modifier
        .height(CAMERA_PREVIEW_CARD_HEIGHT.dp)
        .fillMaxWidth()
    ImageCardType.INTERCOM_PREVIEW_IMAGE -> modifier
        .height(INTERCOM_PREVIEW_CARD_HEIGHT.dp)
        .fillMaxWidth()
    ImageCardType.COMMENT_ATTACHMENT -> modifier
        .fillMaxWidth()
        .height(COMMENT_ATTACHMENT_SIZE.dp)

    ImageCardType.ADVERTISING_IMAGE_CARD -> modifier
        .height(ADVERTISING_IMAGE_CARD_HEIGHT.dp)
        .fillMaxWidth()

    ImageCardType.ADVERTISING_CLIENT_BANNER_SINGLE -> modifier
        .height(ADVERTISING_CLIENT_BANNER_HEIGHT.dp)
        .fillMaxWidth()

    ImageCardType.ADVERTISING_CLIENT_BANNER_PAIR -> modifier
        .height(ADVERTISING_CLIENT_BANNER_HEIGHT.dp)
        .fillMaxWidth()

    ImageCardType.ADVERTISING_CLIENT_BANNER_MANY -> modifier
        .size(ADVERTISING_CLIENT_BANNER_MANY_WIDTH.dp, ADVERTISING_CLIENT_BANNER_HEIGHT.dp)

    ImageCardType.DASHBOARD_NEWS_CARD -> modifier.size(212.dp, 140.dp)
}

/**
 * LOADING and ERROR share one size table and SUCCESS uses another. Types not listed fall back to
 * 64 dp and fillMaxSize respectively.
 */
private fun setImageSizeByState(
    modifier: Modifier,
    imageState: ImageCardState,
    imageCardType: ImageCardType
) = when (imageState) {
    ImageCardState.LOADING, ImageCardState.ERROR -> when (imageCardType) {
        ImageCardType.SERVICE_CARD_SMALL_IMAGE -> modifier.size(64.dp)
        ImageCardType.SERVICE_CARD_SMALL_ICON -> modifier.size(64.dp)
        ImageCardType.ROOT_SERVICE_CARD_ICON -> modifier.size(CARD_ICON_ROOT_CATEGORY_SIZE.dp)
        ImageCardType.COMMENT_ATTACHMENT -> modifier.size(COMMENT_ATTACHMENT_SIZE.dp)
        else -> modifier.size(64.dp)
    }

    ImageCardState.SUCCESS -> when (imageCardType) {
        ImageCardType.SERVICE_CARD_SMALL_IMAGE -> modifier.fillMaxSize()
        // Icon types keep their placeholder size after success. SERVICE_CARD_BIG_ICON, for
        // example, shows a 64 dp icon centered in a full-width 195 dp card.
        ImageCardType.SERVICE_CARD_SMALL_ICON -> modifier.size(64.dp)
        ImageCardType.BIG_CARD -> modifier.fillMaxSize()
        ImageCardType.SERVICE_CARD_BIG_IMAGE -> modifier.fillMaxSize()
        ImageCardType.SERVICE_CARD_BIG_ICON -> modifier.size(64.dp)
        ImageCardType.NEWS_DETAILS_CARD -> modifier.fillMaxSize()
        ImageCardType.NEWS_CARD -> modifier.fillMaxSize()
        ImageCardType.ROOT_SERVICE_CARD_ICON -> modifier.size(CARD_ICON_ROOT_CATEGORY_SIZE.dp)
        else -> modifier.fillMaxSize()
    }
}

/**
 * The else gives square corners to the types not listed: SERVICE_CATEGORY_CARD, NEWS_DETAILS_CARD,
 * FULL_SCREEN_IMAGE, DOCUMENTS_CARD and DASHBOARD_NEWS_CARD.
 */
private fun getCardShape(imageCardType: ImageCardType): CornerBasedShape =
    when (imageCardType) {
        ImageCardType.SERVICE_CARD_SMALL_IMAGE -> velrefenShapes.small
        ImageCardType.SERVICE_CARD_SMALL_ICON -> velrefenShapes.small
        ImageCardType.ROOT_SERVICE_CARD_ICON -> CircleShape
        ImageCardType.COMMENT_ATTACHMENT -> velrefenShapes.small
        ImageCardType.BIG_CARD -> velrefenShapes.medium
        ImageCardType.NEWS_CARD -> velrefenShapes.medium
        ImageCardType.SERVICE_CARD_BIG_IMAGE -> velrefenShapes.medium
        ImageCardType.SERVICE_CARD_BIG_ICON -> velrefenShapes.medium
        ImageCardType.INTERCOM_PREVIEW_IMAGE -> velrefenShapes.medium
        ImageCardType.CAMERA_PREVIEW_IMAGE -> velrefenShapes.medium
        ImageCardType.ADVERTISING_IMAGE_CARD -> velrefenShapes.small
        ImageCardType.ADVERTISING_CLIENT_BANNER_SINGLE -> velrefenShapes.medium
        ImageCardType.ADVERTISING_CLIENT_BANNER_PAIR -> velrefenShapes.medium
        ImageCardType.ADVERTISING_CLIENT_BANNER_MANY -> velrefenShapes.medium
        else -> RoundedCornerShape(0.dp)
    }

const val COMPRESSION_RATIO = 20.0

/**
 * Evaluates to 31,457,280 in Int arithmetic, far below Int.MAX_VALUE, so the product does not
 * overflow.
 */
const val MAX_FILE_SIZE = 30 * 1024 * 1024

/**
 * Used as the AsyncImage contentDescription in ImageCard, so semantics lookups by this string find
 * that image.
 */
const val CARD_IMAGE_TAG = "card_image_tag"

@Preview(device = "id:pixel_4")
@Composable
private fun ImageCardPreview() {
    VelrefenTheme {
    }
}

@Preview(device = "id:pixel_4")
@Composable
private fun ImageCardNewsDetailsPreview() {
    VelrefenTheme {
    }
}

@Preview(device = "id:pixel_4")
@Composable
private fun SmallCardsLoadingPreview() {
    VelrefenTheme {
    }
}

@Preview(device = "id:pixel_4")
@Composable
private fun BigCardsLoadingPreview() {
    VelrefenTheme {
    }
}

@Preview(device = "id:pixel_4")
@Composable
private fun OthersCardsLoadingPreview() {
    VelrefenTheme {
    }
}
