/*
 * Wraps the shared search bar for the meters list, keeping its text in caller-owned MutableState.
 * It also supplies a 48 dp rounded card as a loading placeholder.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.bars.SearchBar
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.theme.velrefenShapes

@Composable
fun MeterListSearchBar(
    modifier: Modifier = Modifier,
    searchStringState: MutableState<String>,
    onChangeSearchString: (String) -> Unit,
) {
    // Each edit first writes the new text into the state, so the field shows it on recomposition,
    // then passes the same text to the callback.
    SearchBar(
        modifier = modifier,
        searchString = searchStringState.value,
        hintText = R.string.search_meters,
        onValueChange = {
            searchStringState.value = it
            onChangeSearchString(it)
        },
        onSearchReset = {

        }
    )
}

@Composable
fun LoadingSearchBar() {
    // The 16 dp horizontal padding matches the header placeholder.
    CardLoading(
        modifier = Modifier
            .height(48.dp)
            .padding(horizontal = 16.dp),
        shape = velrefenShapes.large
    )
}
