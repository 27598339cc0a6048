/*
 * Renders the consent sentence on the pay screen, in which the main offer and the house and life
 * insurance offers appear as link-coloured spans that can be tapped. PaymentOfferText uses its
 * state to choose between rendering nothing, a two-line loading placeholder or the loaded text.
 * PaymentOfferTextLoaded then picks one of the private builders, based on which URLs are
 * non-empty, which sums exist and whether insurance offers are shown. Each builder marks its link
 * spans with an OFFER, HOUSE or LIFE annotation holding the URL. Taps reach the caller only as
 * PayScreenEvent.OnPaymentOfferClick through onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenEvent
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Entry point for the offer block, driven entirely by PaymentOfferState; it reports taps only by
 * wrapping the tapped URL in a PayScreenEvent.
 */
@Composable
fun PaymentOfferText(state: PaymentOfferState, onEvent: (PayScreenEvent) -> Unit) {
    // isGone is checked before isLoading, so a gone state hides the block even while it is still
    // loading.
    if (state.isGone) return

    if (state.isLoading) {
        PaymentOfferTextLoading()
        return
    }

    // Keyed on onEvent, so the same lambda instance is passed down across recompositions until a
    // different onEvent arrives.
    val onUrlClick = remember(onEvent) {
        { url: String ->
            onEvent(PayScreenEvent.OnPaymentOfferClick(url))
        }
    }

    PaymentOfferTextLoaded(
        mainOfferUrl = state.offerUrl,
        hasHouseSum = state.hasHouseSum,
        hasLifeSum = state.hasLifeSum,
        houseInsuranceOfferUrl = state.houseInsuranceOfferUrl,
        lifeInsuranceOfferUrl = state.lifeInsuranceOfferUrl,
        onUrlClick = onUrlClick,
        isInsuranceOffersShown = state.isInsuranceOffersShown
    )
}

@Composable
fun PaymentOfferTextLoading() {
    // Placeholder sized from the caption typography, so it roughly matches the height of the
    // loaded caption text it stands in for.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(velrefenTypography.caption.letterSpacing.value.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each line's height and the gap between lines take the raw number of the caption's
        // lineHeight and letterSpacing and use it as dp; for example, a lineHeight of 16.sp gives
        // 16.dp placeholder lines.
        repeat(2) {
            TextLineLoading(
                modifier = Modifier.fillMaxWidth(),
                height = velrefenTypography.caption.lineHeight.value.dp
            )
        }
    }
}

/**
 * Builds the sentence from the offer inputs and renders it as one centred caption Text, passing
 * the string, the latest layout and onUrlClick to the tap handler.
 */
@Composable
internal fun PaymentOfferTextLoaded(
    mainOfferUrl: String,
    hasHouseSum: Boolean,
    hasLifeSum: Boolean,
    houseInsuranceOfferUrl: String,
    lifeInsuranceOfferUrl: String,
    onUrlClick: (String) -> Unit,
    isInsuranceOffersShown: Boolean
) {

    // A house link counts only when its URL is non-empty and hasHouseSum is true, and the same
    // holds for life with hasLifeSum. The eight branches cover every combination of main URL
    // present or absent and usable house or life links, and isInsuranceOffersShown = false drops
    // both insurance links. For example, all URLs present with hasLifeSum = false takes the
    // main-and-house branch.
    val paymentOfferString = when {
        mainOfferUrl.isNotEmpty() && houseInsuranceOfferUrl.isNotEmpty() && hasHouseSum
                && lifeInsuranceOfferUrl.isNotEmpty() && hasLifeSum && isInsuranceOffersShown -> {
            getAllOffers(
                mainOfferUrl,
                houseInsuranceOfferUrl,
                lifeInsuranceOfferUrl
            )
        }

        // Main offer plus house only: life is unusable because its URL is empty or there is no
        // life sum.
        mainOfferUrl.isNotEmpty() && houseInsuranceOfferUrl.isNotEmpty() && hasHouseSum
                && (lifeInsuranceOfferUrl.isEmpty() || !hasLifeSum) && isInsuranceOffersShown -> {
            getMainAndHouseOffer(mainOfferUrl, houseInsuranceOfferUrl)
        }

        // Main offer plus life only, the mirror of the previous branch.
        mainOfferUrl.isNotEmpty() && (houseInsuranceOfferUrl.isEmpty() || !hasHouseSum)
                && lifeInsuranceOfferUrl.isNotEmpty() && hasLifeSum && isInsuranceOffersShown -> {
            getMainAndLifeOffer(mainOfferUrl, lifeInsuranceOfferUrl)
        }

        // Main offer alone, either because insurance offers are hidden or because neither
        // insurance link is usable. For example, all URLs present with both sums false ends up
        // here.
        mainOfferUrl.isNotEmpty() && (!isInsuranceOffersShown || ((houseInsuranceOfferUrl.isEmpty() || !hasHouseSum)
                && (lifeInsuranceOfferUrl.isEmpty() || !hasLifeSum))) -> {
            getMainOffer(mainOfferUrl)
        }

        // No main offer, but both insurance links are usable and shown.
        mainOfferUrl.isEmpty() && houseInsuranceOfferUrl.isNotEmpty() && hasHouseSum
                && lifeInsuranceOfferUrl.isNotEmpty() && hasLifeSum && isInsuranceOffersShown -> {
            getHouseAndLifeOffers(houseInsuranceOfferUrl, lifeInsuranceOfferUrl)
        }

        mainOfferUrl.isEmpty() && houseInsuranceOfferUrl.isNotEmpty() && hasHouseSum
                && (lifeInsuranceOfferUrl.isEmpty() || !hasLifeSum)
                && isInsuranceOffersShown -> {
            getHouseOffer(houseInsuranceOfferUrl)
        }

        // The last non-empty case. Anything left over, meaning no main URL and no usable or shown
        // insurance link, falls to the empty string below.
        mainOfferUrl.isEmpty() && (houseInsuranceOfferUrl.isEmpty() || !hasHouseSum)
                && lifeInsuranceOfferUrl.isNotEmpty() && hasLifeSum && isInsuranceOffersShown -> {
            getLifeOffer(lifeInsuranceOfferUrl)
        }

        else -> AnnotatedString("")
    }

    // Holds null until the Text's first layout pass and is then replaced on every relayout. It is
    // remembered without keys, so it survives recompositions.
    val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }

    // An empty result from the else branch renders nothing, so no gesture detector is installed
    // either.
    if (paymentOfferString.isNotEmpty()) {
        // pointerInput is keyed on the built string, so the tap detector restarts with the new
        // string whenever the sentence changes.
        Text(
            text = paymentOfferString,
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(paymentOfferString) {
                    // Taps are resolved against the last text layout to find the tapped link
                    detectTapGestures(onTap = PaymentOfferPaymentOfferTextLoadedClosure1x1x1(
                        layoutResult,
                        paymentOfferString,
                        onUrlClick
                    ))
                },
            style = velrefenTypography.caption.copy(
                textAlign = TextAlign.Center
            ),
            onTextLayout = { textLayoutResult ->
                layoutResult.value = textLayoutResult
            },
        )
    }
}

/**
 * Stacks the loading placeholder above the fully loaded all-offers sentence, so both states can be
 * compared at the same width.
 */
@Preview
@Composable
private fun AllLinksAndSumExist() {
    VelrefenTheme {
        Column {
            PaymentOfferText(
                state = PaymentOfferState(
                    isLoading = true,
                    isInsuranceOffersShown = true,
                    offerUrl = "https://offer.example",
                    hasHouseSum = true,
                    hasLifeSum = true,
                    houseInsuranceOfferUrl = "https://offer.example",
                    lifeInsuranceOfferUrl = "https://offer.example",
                ),
                onEvent = {}
            )
            PaymentOfferText(
                state = PaymentOfferState(
                    isLoading = false,
                    isInsuranceOffersShown = true,
                    offerUrl = "https://offer.example",
                    hasHouseSum = true,
                    hasLifeSum = true,
                    houseInsuranceOfferUrl = "https://offer.example",
                    lifeInsuranceOfferUrl = "https://offer.example",
                ),
                onEvent = {}
            )
        }
    }
}

/**
 * hasLifeSum = false makes the life link unusable despite its URL, so only the main and house
 * links appear.
 */
@Preview
@Composable
private fun AllLinksExistNoLifeSum() {
    VelrefenTheme {
        PaymentOfferText(
            state = PaymentOfferState(
                isLoading = false,
                isInsuranceOffersShown = true,
                offerUrl = "https://offer.example",
                hasHouseSum = true,
                hasLifeSum = false,
                houseInsuranceOfferUrl = "https://offer.example",
                lifeInsuranceOfferUrl = "https://offer.example",
            ),
            onEvent = {}
        )
    }
}

/**
 * The mirror case: hasHouseSum = false leaves the main and life links.
 */
@Preview
@Composable
private fun AllLinksExistNoHouseSum() {
    VelrefenTheme {
        PaymentOfferText(
            state = PaymentOfferState(
                isLoading = false,
                isInsuranceOffersShown = true,
                offerUrl = "https://offer.example",
                hasHouseSum = false,
                hasLifeSum = true,
                houseInsuranceOfferUrl = "https://offer.example",
                lifeInsuranceOfferUrl = "https://offer.example",
            ),
            onEvent = {}
        )
    }
}

/**
 * With an empty offerUrl and both insurance links usable, the house-and-life sentence is chosen,
 * with no main-offer link.
 */
@Preview
@Composable
private fun OfferUrlIsNotExistAllSumExist() {
    VelrefenTheme {
        PaymentOfferText(
            state = PaymentOfferState(
                isLoading = false,
                isInsuranceOffersShown = true,
                offerUrl = "",
                hasHouseSum = true,
                hasLifeSum = true,
                houseInsuranceOfferUrl = "https://offer.example",
                lifeInsuranceOfferUrl = "https://offer.example",
            ),
            onEvent = {}
        )
    }
}

/**
 * An empty house URL with sums present selects the main-and-life sentence.
 */
@Preview
@Composable
private fun HouseUrlIsNotExistAllSumExist() {
    VelrefenTheme {
        PaymentOfferText(
            state = PaymentOfferState(
                isLoading = false,
                isInsuranceOffersShown = true,
                offerUrl = "https://offer.example",
                hasHouseSum = true,
                hasLifeSum = true,
                houseInsuranceOfferUrl = "",
                lifeInsuranceOfferUrl = "https://offer.example",
            ),
            onEvent = {}
        )
    }
}

/**
 * An empty life URL with sums present selects the main-and-house sentence.
 */
@Preview
@Composable
private fun LifeUrlIsNotExistAllSumExist() {
    VelrefenTheme {
        PaymentOfferText(
            state = PaymentOfferState(
                isLoading = false,
                isInsuranceOffersShown = true,
                offerUrl = "https://offer.example",
                hasHouseSum = true,
                hasLifeSum = true,
                houseInsuranceOfferUrl = "https://offer.example",
                lifeInsuranceOfferUrl = "",
            ),
            onEvent = {}
        )
    }
}

/**
 * Both insurance URLs are empty, so only the main-offer sentence remains.
 */
@Preview
@Composable
private fun LifeAndHouseUrlIsNotExistAllSumExist() {
    VelrefenTheme {
        PaymentOfferText(
            state = PaymentOfferState(
                isLoading = false,
                isInsuranceOffersShown = true,
                offerUrl = "https://offer.example",
                hasHouseSum = true,
                hasLifeSum = true,
                houseInsuranceOfferUrl = "",
                lifeInsuranceOfferUrl = "",
            ),
            onEvent = {}
        )
    }
}

/**
 * Every URL is present but neither sum exists, so both insurance links are dropped and the
 * main-offer sentence is shown.
 */
@Preview
@Composable
private fun AllUrlsExistNoAnySum() {
    VelrefenTheme {
        PaymentOfferText(
            state = PaymentOfferState(
                isLoading = false,
                isInsuranceOffersShown = true,
                offerUrl = "https://offer.example",
                hasHouseSum = false,
                hasLifeSum = false,
                houseInsuranceOfferUrl = "https://offer.example",
                lifeInsuranceOfferUrl = "https://offer.example",
            ),
            onEvent = {}
        )
    }
}

/**
 * No URL at all hits the else branch, so this preview renders nothing.
 */
@Preview
@Composable
private fun NoAnyUrlsAllSumExist() {
    VelrefenTheme {
        PaymentOfferText(
            state = PaymentOfferState(
                isLoading = false,
                isInsuranceOffersShown = true,
                offerUrl = "",
                hasHouseSum = true,
                hasLifeSum = true,
                houseInsuranceOfferUrl = "",
                lifeInsuranceOfferUrl = "",
            ),
            onEvent = {}
        )
    }
}

/**
 * Main-only sentence. Unlike the insurance variants, it ends with a full stop instead of a
 * trailing services phrase.
 */
@Composable
private fun getMainOffer(mainOfferUrl: String) = buildAnnotatedString {
    append(stringResource(R.string.i_agree_with_first_part_text))
    append(" ")
    // The annotation opened here covers everything appended until the matching pop(), so the pop
    // right after the styled text keeps the link span limited to the linked words.
    pushStringAnnotation("OFFER", mainOfferUrl)
    withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
        append(stringResource(id = R.string.i_agree_with_second_part))
    }
    pop()
    append(".")
}

/**
 * Main offer followed by a single house link. It ends with the _one form of the relevant-services
 * string, which every builder with exactly one insurance link uses.
 */
@Composable
private fun getMainAndHouseOffer(mainOfferUrl: String, houseInsuranceOfferUrl: String) =
    buildAnnotatedString {
        append(stringResource(R.string.i_agree_with_first_part_text))
        append(" ")
        pushStringAnnotation("OFFER", mainOfferUrl)
        withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
            append(stringResource(id = R.string.i_agree_with_second_part))
        }
        pop()
        append(", ")
        append(stringResource(id = R.string.insurance_also))
        append(" ")
        pushStringAnnotation("HOUSE", houseInsuranceOfferUrl)
        withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
            append(stringResource(id = R.string.insurance_house_offer))
        }
        pop()
        append(", ")
        append(stringResource(id = R.string.insurance_relevant_services_one))
    }

/**
 * Same layout as the main-and-house builder, but with the LIFE tag, the life URL and the life
 * offer wording.
 */
@Composable
private fun getMainAndLifeOffer(mainOfferUrl: String, lifeInsuranceOfferUrl: String) =
    buildAnnotatedString {
        append(stringResource(R.string.i_agree_with_first_part_text))
        append(" ")
        pushStringAnnotation("OFFER", mainOfferUrl)
        withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
            append(stringResource(id = R.string.i_agree_with_second_part))
        }
        pop()
        append(", ")
        append(stringResource(id = R.string.insurance_also))
        append(" ")
        pushStringAnnotation("LIFE", lifeInsuranceOfferUrl)
        withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
            append(stringResource(id = R.string.insurance_life_offer))
        }
        pop()
        append(", ")
        append(stringResource(id = R.string.insurance_relevant_services_one))
    }

/**
 * No main-offer link, so the agreement prefix leads directly into the house link.
 */
@Composable
private fun getHouseOffer(houseInsuranceOfferUrl: String) = buildAnnotatedString {
    append(stringResource(R.string.i_agree_with_first_part_text))
    append(" ")
    pushStringAnnotation("HOUSE", houseInsuranceOfferUrl)
    withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
        append(stringResource(id = R.string.insurance_house_offer))
    }
    pop()
    append(", ")
    append(stringResource(id = R.string.insurance_relevant_services_one))
}

/**
 * Life counterpart of the house-only builder: the LIFE tag around the life offer text, then the
 * singular services ending.
 */
@Composable
private fun getLifeOffer(lifeInsuranceOfferUrl: String) = buildAnnotatedString {
    append(stringResource(R.string.i_agree_with_first_part_text))
    append(" ")
    pushStringAnnotation("LIFE", lifeInsuranceOfferUrl)
    withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
        append(stringResource(id = R.string.insurance_life_offer))
    }
    pop()
    append(", ")
    append(stringResource(id = R.string.insurance_relevant_services_one))
}

/**
 * Two insurance links joined by a comma and the "and" string. It ends with the plural
 * relevant-services string, used whenever both insurance links are present.
 */
@Composable
private fun getHouseAndLifeOffers(
    houseInsuranceOfferUrl: String,
    lifeInsuranceOfferUrl: String
) = buildAnnotatedString {
    append(stringResource(R.string.i_agree_with_first_part_text))
    append(" ")
    pushStringAnnotation("HOUSE", houseInsuranceOfferUrl)
    withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
        append(stringResource(id = R.string.insurance_house_offer))
    }
    pop()
    append(", ")
    append(stringResource(id = R.string.and))
    append(" ")
    pushStringAnnotation("LIFE", lifeInsuranceOfferUrl)
    withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
        append(stringResource(id = R.string.insurance_life_offer))
    }
    pop()
    append(", ")
    append(stringResource(id = R.string.insurance_relevant_services))
}

/**
 * Longest sentence, with three separately annotated links in the order main offer, house and life.
 */
@Composable
private fun getAllOffers(
    mainOfferUrl: String,
    houseInsuranceOfferUrl: String,
    lifeInsuranceOfferUrl: String
) = buildAnnotatedString {
    append(stringResource(R.string.i_agree_with_first_part_text))
    append(" ")
    pushStringAnnotation("OFFER", mainOfferUrl)
    withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
        append(stringResource(id = R.string.i_agree_with_second_part))
    }
    pop()
    append(", ")
    append(stringResource(id = R.string.insurance_also))
    append(" ")
    pushStringAnnotation("HOUSE", houseInsuranceOfferUrl)
    withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
        append(stringResource(id = R.string.insurance_house_offer))
    }
    pop()
    // Here the "and" string sits between plain spaces with no comma before it, unlike the
    // house-and-life builder, which puts ", " before it.
    append(" ${stringResource(id = R.string.and)} ")
    pushStringAnnotation("LIFE", lifeInsuranceOfferUrl)
    withStyle(SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)) {
        append(stringResource(id = R.string.insurance_life_offer))
    }
    pop()
    append(", ")
    append(stringResource(id = R.string.insurance_relevant_services))
}
