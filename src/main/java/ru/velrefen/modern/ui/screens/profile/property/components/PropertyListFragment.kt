/*
 * Renders a user's property list from a PropertyListFragmentState. The Loaded state feeds a padded
 * lazy list in which each ConfigurationItem becomes a card showing its address and an own-or-rent
 * caption. The Loading state shows placeholder cards, while Error and Empty draw nothing. The
 * address text starts from the item's location and is rewritten by StringsHelper according to
 * BuildConfigHelper checks.
 */
package ru.velrefen.modern.ui.screens.profile.property.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun PropertyListFragment(
    modifier: Modifier = Modifier,
    state: PropertyListFragmentState,
) {
    // The when covers every state branch, and only Loaded forwards the caller's modifier.
    when (state) {
        is PropertyListFragmentState.Error -> {}
        is PropertyListFragmentState.Loading -> {
            PropertyListLoading()
        }
        is PropertyListFragmentState.Empty -> {}
        is PropertyListFragmentState.Loaded -> {
            PropertyListLoaded(
                modifier = modifier,
                items = state.items,
            )
        }
    }
}

@Composable
private fun PropertyListLoaded(
    modifier: Modifier = Modifier,
    items: List<ConfigurationItem>,
) {
    // The horizontal padding is added to the caller's modifier, so it sits inside any size or
    // padding the caller already set.
    LazyColumn(
        modifier = modifier.padding(horizontal = 16.dp),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The items extension takes each ConfigurationItem in list order; an empty list renders an
        // empty column with only the 24dp content padding.
        items(items) { item ->
            PropertyItem(
                item = item,
            )
        }
    }
}

@Composable
internal fun PropertyListLoading(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Three fixed 76dp placeholders stand in for the cards, whatever the real number of items
        // turns out to be.
        repeat(3) {
            CardLoading(Modifier.height(76.dp).fillMaxWidth())
        }
    }
}

@Composable
internal fun PropertyItem(item: ConfigurationItem) {
    BaseCard(
        modifier = Modifier.fillMaxWidth(),
        shape = velrefenShapes.medium
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    bottom = 8.dp
                )
        ) {
            BaseText(
                text = getAddressFormattedByFlavour(item),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                fontWeight = FontWeight.W500,
                style = velrefenTypography.button
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The caption depends only on isOwner, so every item that is not owned is labelled as
            // rented.
            BaseText(
                text = if (item.isOwner) stringResource(R.string.user_item_own)
                else stringResource(R.string.user_item_rent),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                style = velrefenTypography.caption
            )
        }
    }
}

@Composable
private fun getAddressFormattedByFlavour(item: ConfigurationItem): String {
    // A null address or a null location gives an empty string, which the flavour helpers below
    // still receive.
    var addressFormatted = item.address?.location ?: ""
    // The three checks are independent and run in this order, so if more than one is true, each
    // helper rewrites the previous helper's output; if none is true, the raw location is returned.
    if (BuildConfigHelper.isLas()) {
        addressFormatted = StringsHelper.getLasAddress(addressFormatted)
    }
    if (BuildConfigHelper.isMeta()) {
        addressFormatted = StringsHelper.getMetaAddress(addressFormatted)
    }
    if (BuildConfigHelper.isSajva()) {
        addressFormatted = StringsHelper.getSajvaAddress(addressFormatted)
    }
    return addressFormatted
}

/**
 * The preview shows only the loading placeholders inside the theme, on a white background.
 */
@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
private fun PropertyListLoadingPreview() {
    VelrefenTheme {
        PropertyListLoading()
    }
}
