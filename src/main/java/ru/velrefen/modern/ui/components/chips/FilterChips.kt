/*
 * Draws a horizontal row of filter chips chosen by a FilterChipsState. A loaded state gives one
 * tappable chip per ChipState, a loading state gives placeholder chips, and a gone state draws
 * nothing. Tapping a chip first passes its index to the caller, then asks scrollToPosition to
 * bring that chip into view. The highlight is never tracked here: it comes from each ChipState's
 * isFocused, so the caller must update the list for the highlight to move.
 */
package ru.velrefen.modern.ui.components.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.utils.scrollToPosition

@Composable
fun FilterChips(
    modifier: Modifier = Modifier,
    state: FilterChipsState,
    onChipClick: (position: Int) -> Unit,
) {

    // The when covers the three states. Gone emits no layout at all, so the modifier goes unused.
    when (state) {
        is FilterChipsState.Loaded -> {
            // chipsList.value is read during composition, so if it is Compose state, a new list
            // recomposes the row.
            FilterChipsLoaded(
                modifier = modifier,
                chipNamesList = state.chipsList.value,
                onChipClick = onChipClick,
            )
        }
        is FilterChipsState.Loading -> {
            FilterChipsLoading(modifier = modifier)
        }
        is FilterChipsState.Gone -> {}
    }
}

@Composable
fun FilterChipsLoaded(
    modifier: Modifier = Modifier,
    chipNamesList: List<ChipState>,
    onChipClick: (position: Int) -> Unit,
) {

    // Remembering the scope and the list state keeps them across recompositions. The scope lives
    // as long as this composable stays in composition.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each entry becomes its own item, and its index is the position used both for the
        // callback and for scrolling. For example, tapping the third chip passes 2.
        chipNamesList.forEachIndexed { position, value ->

            item {
                // A null text shows an empty label. Otherwise the text is resolved with the
                // current Context.
                ChipBase(
                    text = value.text?.asString(LocalContext.current) ?: "",
                    isSelected = value.isFocused,
                    badgeCount = value.badgeCount,
                    onClick = {

                        onChipClick.invoke(position)
                        coroutineScope.scrollToPosition(listState, position)
                    },
                )
            }
        }
    }
}

/**
 * Padding is applied through the modifier, not through contentPadding as in the loaded row, and
 * the row fills the width.
 */
@Composable
fun FilterChipsLoading(
    modifier: Modifier = Modifier,
) {

    LazyRow(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // Three shimmering placeholder chips stand in for the unknown count while loading; they
        // take no taps.
        repeat(3) {
            item {
                ChipLoading()
            }
        }
    }
}

@Preview
@Composable
private fun FilterChipsLoadedPreview() {
    VelrefenTheme {

        // The preview holds its state in remember so it persists across recompositions. Its empty
        // callback means the focused chip stays on the first entry.
        val state by remember {
            mutableStateOf(
                FilterChipsState.Loaded(
                    mutableStateOf(
                        listOf(
                            ChipState(
                                text = UiText.DynamicString("Все"),
                                isFocused = true
                            ),
                            ChipState(
                                text = UiText.DynamicString("Коммунальные платежи"),
                                isFocused = false
                            ),
                            ChipState(
                                text = UiText.DynamicString("Вода"),
                                isFocused = false
                            ),
                            ChipState(
                                text = UiText.DynamicString("Электричество"),
                                    isFocused = false
                            ),
                            ChipState(
                                text = UiText.DynamicString("Газ"),
                                isFocused = false
                            ),
                            ChipState(
                                text = UiText.DynamicString("Отопление"),
                                isFocused = false
                            ),
                            ChipState(
                                text = UiText.DynamicString("Водоотведение"),
                                isFocused = false
                            )
                        )
                    )
                )
            )
        }

        // The preview goes through FilterChips, so it also exercises the Loaded branch of the
        // dispatch.
        FilterChips(
            modifier = Modifier,
            state = state,
            onChipClick = { position -> }
        )
    }
}

@Preview
@Composable
private fun FilterChipsLoadingPreview() {
    VelrefenTheme {

        // Loading is passed as an object with no list, so only the three placeholders appear.
        FilterChips(
            modifier = Modifier,
            state = FilterChipsState.Loading,
            onChipClick = { position -> }
        )
    }
}
