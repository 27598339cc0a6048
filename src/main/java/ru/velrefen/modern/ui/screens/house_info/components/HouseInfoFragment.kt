/*
 * Renders the house information screen body in Jetpack Compose, switching between a filled layout
 * and a placeholder skeleton according to HouseInfoFragmentState. HouseInfoFragment is the public
 * entry point. For Loaded it unpacks the state's fields into HouseInfoFragmentLoaded, which builds
 * a LazyColumn of image, name and description, contact cells, an optional expandable
 * additional-info card and an optional horizontal strip of documents. The only local UI state is
 * the expanded flag inside AdditionalHouseInfo, which animates a height cap between the two
 * private height constants. Document taps go up as HouseInfoScreenEvent.OnDocumentClick through
 * the onEvent callback, which is passed down unchanged from the entry point.
 */
package ru.velrefen.modern.ui.screens.house_info.components

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.models_old.Document
import ru.velrefen.modern.ui.components.cards.DocumentsCard
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.labels.HouseInfoTextCell
import ru.velrefen.modern.ui.components.labels.HouseInfoTextCellLoading
import ru.velrefen.modern.ui.components.labels.LabelName
import ru.velrefen.modern.ui.components.labels.TextRow
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenEvent
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Semantics test tags for the contact cells; each is set only when its cell is actually shown, so
 * a test can check that a cell is absent for a blank value.
 */
const val HOUSE_INFO_PHONE_TEXT_CELL_TAG = "house_info_phone_text_cell_tag"
const val HOUSE_INFO_EMAIL_TEXT_CELL_TAG = "house_info_email_text_cell_tag"
const val HOUSE_INFO_WEBSITE_TEXT_CELL_TAG = "house_info_website_text_cell_tag"

/**
 * Tags for the rows inside the additional-info card, applied through Modifier.semantics on each
 * TextRow.
 */
const val ADDITIONAL_HOUSE_INFO_TAG = "additional_house_info_tag"
const val ADDITIONAL_HOUSE_INFO_FLOOR_TAG = "additional_house_info_floor_tag"
const val ADDITIONAL_HOUSE_INFO_ENTRANCE_TAG = "additional_house_info_entrance_tag"
const val ADDITIONAL_HOUSE_INFO_COMMON_SPACE_TAG = "additional_house_info_common_space_tag"
const val ADDITIONAL_HOUSE_INFO_LIVING_SPACE_TAG = "additional_house_info_living_space_tag"
const val ADDITIONAL_HOUSE_INFO_CONSTRUCTION_DATE_TAG =
    "additional_house_info_construction_date_tag"
const val ADDITIONAL_HOUSE_INFO_CADASTRAL_NUMBER_TAG =
    "additional_house_info_cadastral_number_tag"

/**
 * Tag for the expand/collapse icon, which exists only when
 * AdditionalHouseInfoFragmentData.isChevronShown is true.
 */
const val ADDITIONAL_HOUSE_INFO_CHEVRON_TAG = "additional_house_info_chevron_tag"

/**
 * Heights in dp for the animated maximum height of the additional-info rows; the card animates
 * between 96 and 344.
 */
private const val COLLAPSED_ADDITIONAL_HOUSE_INFO_HEIGHT = 96
private const val EXPANDED_ADDITIONAL_HOUSE_INFO_HEIGHT = 344

/**
 * Chooses the layout by state type: Loaded renders the full content, Loading renders the skeleton,
 * and any other state renders nothing at all.
 */
@Composable
fun HouseInfoFragment(
    state: HouseInfoFragmentState,
    onEvent: (HouseInfoScreenEvent) -> Unit,
) {
    when (state) {
        is HouseInfoFragmentState.Loaded -> with(state) {
            HouseInfoFragmentLoaded(
                imageUrl = imageUrl,
                name = name,
                description = description,
                phoneNumber = phoneNumber,
                email = email,
                website = website,
                data = additionalHouseInfoFragmentData,
                documentsList = documentsList,
                onEvent = onEvent,
            )
        }
        is HouseInfoFragmentState.Loading -> HouseInfoFragmentLoading()
        else -> {}
    }
}

/**
 * Every value is nullable, and each section decides on its own whether to show. Blank texts hide
 * their widgets, a null data hides the additional-info item, and a null or empty documentsList
 * hides the documents item.
 */
@Composable
private fun HouseInfoFragmentLoaded(
    imageUrl: String?,
    name: String?,
    description: String?,
    phoneNumber: String?,
    email: String?,
    website: String?,
    data: AdditionalHouseInfoFragmentData?,
    documentsList: List<Document>?,
    onEvent: (HouseInfoScreenEvent) -> Unit,
) {
    // Padding is applied per section rather than to the LazyColumn, so the image and the documents
    // row can still span the full width.
    val horizontalPadding = 16.dp
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Image, header and contacts share one lazy item, so they are composed and scrolled
        // together as a single block.
        item {
            Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                HouseInfoImage(imageUrl = imageUrl)
                HeaderAndText(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    name = name,
                    description = description,
                )
                HouseInfo(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    phoneNumber = phoneNumber,
                    email = email,
                    website = website,
                )
            }
        }

        // No additional-info item is added for null data, so AdditionalHouseInfo can take a
        // non-null parameter.
        if (data != null) {
            item {
                AdditionalHouseInfo(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    data = data,
                )
            }
        }
        // isNullOrEmpty covers both null and an empty list; after this check documentsList is
        // smart-cast to a non-null List for the call below.
        if (!documentsList.isNullOrEmpty()) {
            item {
                HouseInfoDocumentsFragment(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    documents = documentsList,
                    onEvent = onEvent,
                )
            }
        }

        // With the 20 dp spacing before it, this 6 dp spacer leaves 26 dp between the last content
        // item and the end of the list.
        item {
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/**
 * Shows the house image through the shared ImageCard using the SERVICE_CATEGORY_CARD style; the
 * nullable url is passed on unchanged.
 */
@Composable
private fun HouseInfoImage(
    imageUrl: String?,
) {
    ImageCard(
        imageUrl = imageUrl,
        type = ImageCardType.SERVICE_CATEGORY_CARD,
    )
}

/**
 * The incoming modifier (the horizontal padding) is applied to each child rather than to the
 * Column, so every line of text gets the padding.
 */
@Composable
private fun HeaderAndText(
    modifier: Modifier = Modifier,
    name: String? = null,
    description: String? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isNullOrBlank also drops whitespace-only names, so "  " shows no label.
        if (!name.isNullOrBlank()) {
            LabelName(
                text = name,
                modifier = modifier.fillMaxWidth(),
            )
        }

        // The description is shown only when it is non-blank, in the primary text colour taken
        // from the SDK colour palette.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                modifier = modifier,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = velrefenTypography.body1,
            )
        }
    }
}

/**
 * Shows up to three labelled contact cells spaced 20 dp apart. Each cell receives the padding
 * modifier with its own test tag added on top of it.
 */
@Composable
private fun HouseInfo(
    modifier: Modifier = Modifier,
    phoneNumber: String? = null,
    email: String? = null,
    website: String? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or blank phone hides the cell entirely, so with only an email there is exactly
        // one cell, tagged with HOUSE_INFO_EMAIL_TEXT_CELL_TAG.
        if (!phoneNumber.isNullOrBlank()) {
            HouseInfoTextCell(
                label = stringResource(R.string.house_info_screen_phone_title),
                text = phoneNumber,
                modifier = modifier.semantics { testTag = HOUSE_INFO_PHONE_TEXT_CELL_TAG },
            )
        }
        if (!email.isNullOrBlank()) {
            HouseInfoTextCell(
                label = stringResource(R.string.house_info_screen_email_title),
                text = email,
                modifier = modifier.semantics { testTag = HOUSE_INFO_EMAIL_TEXT_CELL_TAG },
            )
        }
        if (!website.isNullOrBlank()) {
            HouseInfoTextCell(
                label = stringResource(R.string.house_info_screen_website_title),
                text = website,
                modifier = modifier.semantics { testTag = HOUSE_INFO_WEBSITE_TEXT_CELL_TAG },
            )
        }
    }
}

/**
 * Shows a titled card with six fixed rows whose visible height is capped by an animated value.
 * Tapping the chevron toggles the cap between the collapsed and expanded constants.
 */
@Composable
private fun AdditionalHouseInfo(
    modifier: Modifier = Modifier,
    data: AdditionalHouseInfoFragmentData,
) {
    // The flag is held with remember, so it lasts only while this lazy item stays in composition,
    // and it starts out collapsed.
    var isExpanded by remember { mutableStateOf(false) }

    // updateTransition tracks isExpanded as its target state. Changing the flag starts a new
    // animation from the current height rather than jumping.
    val transition = updateTransition(isExpanded, label = "is_expanded")
    // Maps the target state to a dp height over a 300 ms tween. For example, expanding animates
    // the cap from 96 dp to 344 dp, and collapsing runs the reverse.
    val houseInfoHeight by transition.animateDp(
        transitionSpec = {
            tween(
                durationMillis = 300,
            )
        },
        label = "is_expanded",
    ) { isExpanded ->
        if (isExpanded) {
            EXPANDED_ADDITIONAL_HOUSE_INFO_HEIGHT.dp
        } else {
            COLLAPSED_ADDITIONAL_HOUSE_INFO_HEIGHT.dp
        }
    }

    // The arrow points up while expanded, showing that a tap will collapse, and down while
    // collapsed.
    val icon = if (isExpanded) {
        R.drawable.ic_arrow_top
    } else {
        R.drawable.ic_arrow_bottom
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.house_info_screen_additional_title),
            modifier = modifier,
            style = velrefenTypography.body1.copy(
                fontWeight = FontWeight.W600,
            ),
        )
        // The padded modifier insets the card from the screen edges. Elevation 0 keeps it flat, so
        // it is set apart only by its shape and colour.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = velrefenShapes.medium,
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // heightIn sets only a maximum: rows shorter than the cap take their natural
                // height, while taller content is limited to the current animated value (96 dp
                // when collapsed).
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = houseInfoHeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TextRow(
                        name = stringResource(R.string.house_info_screen_entrances_title),
                        value = data.entrancesCount,
                        modifier = Modifier.semantics { testTag = ADDITIONAL_HOUSE_INFO_ENTRANCE_TAG },
                    )
                    // The ADDITIONAL_HOUSE_INFO_FLOOR_TAG test tag is tied to this row.
                    TextRow(
                        name = stringResource(R.string.house_info_screen_floors_title),
                        value = data.floorsCount,
                        modifier = Modifier.semantics { testTag = ADDITIONAL_HOUSE_INFO_FLOOR_TAG },
                    )
                    TextRow(
                        name = stringResource(R.string.house_info_screen_common_space_title),
                        value = data.commonSpace,
                        modifier = Modifier.semantics { testTag = ADDITIONAL_HOUSE_INFO_COMMON_SPACE_TAG },
                    )
                    TextRow(
                        name = stringResource(R.string.house_info_screen_living_space_title),
                        value = data.livingSpace,
                        modifier = Modifier.semantics { testTag = ADDITIONAL_HOUSE_INFO_LIVING_SPACE_TAG },
                    )
                    TextRow(
                        name = stringResource(
                            id = R.string.house_info_screen_constructing_date_title,
                        ),
                        value = data.dateOfConstruction,
                        modifier = Modifier.semantics { testTag = ADDITIONAL_HOUSE_INFO_CONSTRUCTION_DATE_TAG },
                    )
                    TextRow(
                        name = stringResource(id = R.string.house_info_screen_number_title),
                        value = data.cadastralNumber,
                        modifier = Modifier.semantics { testTag = ADDITIONAL_HOUSE_INFO_CADASTRAL_NUMBER_TAG },
                    )
                }

                // Without the chevron the flag can never change, so the rows stay under the
                // collapsed 96 dp cap.
                if (data.isChevronShown) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "expander_icon",
                        modifier = Modifier
                            .height(48.dp)
                            .clickable {
                                // Toggles the remembered flag; the recomposition this triggers
                                // swaps the icon and retargets the height transition.
                                isExpanded = isExpanded.not()
                            }
                            .semantics { testTag = ADDITIONAL_HOUSE_INFO_CHEVRON_TAG },
                    )
                }
            }
        }
    }
}

/**
 * Shows a bold section title above a horizontally scrolling row of document cards.
 */
@Composable
private fun HouseInfoDocumentsFragment(
    modifier: Modifier = Modifier,
    documents: List<Document>,
    onEvent: (HouseInfoScreenEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.house_info_screen_documents_title),
            modifier = modifier.fillMaxWidth(),
            style = velrefenTypography.body1.copy(
                fontWeight = FontWeight.W600,
            ),
        )

        // The row has no outer padding, so cards scroll edge to edge. Instead contentPadding gives
        // a 16 dp inset at both ends, and cards are spaced 16 dp apart.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(documents) { document ->
                DocumentItem(
                    document = document,
                    onEvent = onEvent,
                )
            }
        }
    }
}

/**
 * Three placeholder cells stand in for the up to three contact cells of the loaded layout, each
 * one taking the padding modifier.
 */
@Composable
private fun HouseInfoLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(3) {
            HouseInfoTextCellLoading(modifier = modifier)
        }
    }
}

/**
 * The skeleton layout: a header placeholder, contact placeholders and one additional-info
 * placeholder, using the same 16 dp padding, 20 dp spacing and trailing 6 dp spacer as the loaded
 * list.
 */
@Composable
internal fun HouseInfoFragmentLoading() {
    val horizontalPadding = 16.dp
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                HeaderAndTextLoading(modifier = Modifier.padding(horizontal = horizontalPadding))
                HouseInfoLoading(modifier = Modifier.padding(horizontal = horizontalPadding))
            }
        }

        item {
            AdditionalHouseInfoLoading(modifier = Modifier.padding(horizontal = horizontalPadding))
        }

        item {
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/**
 * The placeholder has a fixed total height of 96 dp, the same as the collapsed height cap of the
 * real card.
 */
@Composable
private fun AdditionalHouseInfoLoading(modifier: Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The number in the body1 line height (in sp) is reused as dp; for example, a line height
        // of 20 sp gives a 20 dp tall bar.
        TextLineLoading(
            modifier = modifier,
            height = velrefenTypography.body1.lineHeight.value.dp,
        )
        CardLoading(
            modifier = modifier.fillMaxWidth(),
            shape = velrefenShapes.medium,
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
        )
    }
}

/**
 * The placeholder for the name and description: a title-height bar above a 200 dp block.
 */
@Composable
private fun HeaderAndTextLoading(modifier: Modifier) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar height takes the number in the h2 line height, the same sp-to-dp reuse as in the
        // additional-info placeholder.
        TextLineLoading(
            modifier = modifier.fillMaxWidth(),
            height = velrefenTypography.h2.lineHeight.value.dp,
        )
        CardLoading(
            modifier = modifier
                .fillMaxWidth()
                .height(200.dp),
            shape = velrefenShapes.medium,
        )
    }
}

/**
 * Each preview is wrapped in VelrefenTheme, so velrefenTypography, velrefenShapes and the palette
 * colours resolve in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun HouseInfoFragmentPreview() {
    VelrefenTheme {
        ComposableSingletonsHouseInfoFragmentKt.lambda_4()
    }
}

@Preview(showBackground = true)
@Composable
private fun HouseInfoFragmentPreviewOnlyEmailExists() {
    VelrefenTheme {
        ComposableSingletonsHouseInfoFragmentKt.lambda_6()
    }
}

@Preview(showBackground = true)
@Composable
private fun HouseInfoFragmentLoadingPreview() {
    VelrefenTheme {
        ComposableSingletonsHouseInfoFragmentKt.lambda_7()
    }
}

/**
 * Maps one Document onto a DocumentsCard. Null name, preview url and url become empty strings, and
 * no date is ever passed.
 */
@Composable
private fun DocumentItem(
    document: Document,
    onEvent: (HouseInfoScreenEvent) -> Unit,
) {
    // The click handler reads the document at tap time and sends its url and name, each with null
    // turned into an empty string, as OnDocumentClick to the screen.
    DocumentsCard(
        documentName = document.name.orEmpty(),
        date = null,
        previewUrl = document.previewUrl.orEmpty(),
        isViewedByClient = document.isViewedByClient,
        onDocumentClick = { onEvent(HouseInfoScreenEvent.OnDocumentClick(document.url.orEmpty(), document.name.orEmpty())) },
    )
}
