/*
 * Shows a fully expanded Material 3 bottom sheet of quick services and provides the service tile
 * and header row that such sheets use. ServicesModalBottomSheet reads only state.isShown and
 * state.fastServices, and passes the services with the three callbacks to Content, which stacks
 * three fixed items in one LazyColumn. Swipe or scrim dismissal only calls onDismiss. The sheet
 * leaves composition only when the caller supplies a state whose isShown is false.
 * ServicesModalBottomSheetCard picks an image or an icon and at most one price line from its plain
 * parameters.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.cards.servescards.SERVES_CARD_HEIGHT
import ru.velrefen.modern.ui.components.cards.servescards.ServesCategoryNameTexts
import ru.velrefen.modern.ui.components.cards.servescards.ServesPriceText
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet.components.ServiceModalBottomSheetItem
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesModalBottomSheet(
    modifier: Modifier = Modifier,
    state: ServicesModalBottomSheetState,
    onServiceClick: (ServiceModalBottomSheetItem) -> Unit,
    onToAllServicesClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The state is created before the isShown check, so the same remembered instance is kept
    // across hide and show cycles. skipPartiallyExpanded = true means the sheet never rests half
    // open and goes straight to full expansion.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // When isShown turns false, ModalBottomSheet leaves composition at once. Because this
    // composable never changes the state, a dismiss that the caller ignores leaves the sheet open.
    if (state.isShown) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground
        ) {
            Content(
                services = state.fastServices,
                onServiceClick = onServiceClick,
                onToAllServicesClick = onToAllServicesClick,
                onDismiss = onDismiss
            )
            // The spacer sits inside the sheet below the list, giving the last item 32dp of room
            // above the bottom edge.
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Content is separated from the sheet so it can be composed without a ModalBottomSheet, as
 * ContentPreviewBody does.
 */
@Composable
private fun Content(
    services: List<ServiceModalBottomSheetItem>,
    onServiceClick: (ServiceModalBottomSheetItem) -> Unit,
    onToAllServicesClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The header, list and button are three lazy slots in a fixed order. The whole services list
    // is one slot, so it is composed as a unit rather than lazily per service. An empty list still
    // leaves the header and button in place.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        item {
            ServicesHeaderItem(onDismiss = onDismiss)
        }
        item {
            ServicesListItem(
                services = services,
                onServiceClick = onServiceClick
            )
        }
        item {
            ServicesAllButtonItem(onToAllServicesClick = onToAllServicesClick)
        }
    }
}

/**
 * The card takes plain values rather than a service item, so callers decide which URLs and prices
 * apply. An empty fileUrl means there is no uploaded image.
 */
@Composable
internal fun ServicesModalBottomSheetCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    iconUrl: String,
    fileUrl: String,
    servesNameText: String,
    servesCategoryText: String,
    servicePrice: Double,
    minPriceInCategory: Double,
    iconBackgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent
) {
    // The interaction source is remembered so one instance survives recomposition. With indication
    // = null, a tap gives no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    BaseCard(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        shape = velrefenShapes.medium,
        border = BorderStroke(
            width = 1.dp,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // An uploaded image takes precedence over the plain icon
            ImageCard(
                imageUrl = if (fileUrl.isNotEmpty()) fileUrl else iconUrl,
                type = if (fileUrl.isEmpty()) ImageCardType.SERVICE_CARD_SMALL_ICON
                else ImageCardType.SERVICE_CARD_SMALL_IMAGE,
                backgroundColor = iconBackgroundColor,
            )
            // The fixed SERVES_CARD_HEIGHT box, together with SpaceBetween in the column, keeps
            // the name texts at the top and pushes any price line to the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SERVES_CARD_HEIGHT),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    ServesCategoryNameTexts(
                        modifier = Modifier.fillMaxWidth(),
                        servesNameText = servesNameText,
                        servesCategoryText = servesCategoryText,
                        imageCardType = ImageCardType.SERVICE_CARD_SMALL_IMAGE
                    )
                    // The first positive price wins. For example, servicePrice 250.0 shows that
                    // price, and servicePrice 0.0 with minPriceInCategory 120.0 shows the minimum
                    // price label built from 120.0. When both are zero or negative, no price line
                    // is drawn.
                    when {
                        servicePrice > 0 -> {
                            ServesPriceText(
                                priceText = StringsHelper.getFormattedPrice(
                                    servicePrice,
                                    "0.##",
                                    true
                                )
                            )
                        }

                        // The minimum price is formatted first and then inserted as the argument
                        // of the service_min_price_label string resource.
                        minPriceInCategory > 0 -> {
                            ServesPriceText(
                                priceText = stringResource(
                                    id = R.string.service_min_price_label,
                                    StringsHelper.getFormattedPrice(
                                        minPriceInCategory,
                                        "0.##",
                                        true
                                    )
                                )
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * The title sits at the start and the close button at the end, centred vertically. The modifier is
 * applied to the row before fillMaxWidth.
 */
@Composable
fun ModalBottomSheetHeader(
    modifier: Modifier = Modifier,
    text: String,
    onDismiss: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BaseText(
            text = text,
            style = velrefenTypography.h2
        )
        // The 24dp size matches the button to the close icon. A tap calls onDismiss directly.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.size(24.dp)
        ) {
            DismissIcon()
        }
    }
}

@Composable
private fun ContentPreview() {
    // VelrefenTheme is needed so velrefenTypography, velrefenShapes and the theme-driven colours
    // resolve when Content is rendered alone.
    VelrefenTheme { ContentPreviewBody() }
}

@Composable
private fun ContentPreviewBody() {
    // The empty list and no-op callbacks show the header and button layout with no service rows.
    Content(services = emptyList(), onServiceClick = {}, onToAllServicesClick = {}, onDismiss = {})
}

@Composable
private fun DismissIcon() {
    // With contentDescription set to null, the icon carries no accessibility label of its own.
    Icon(painter = painterResource(R.drawable.ic_close_new), contentDescription = null)
}
