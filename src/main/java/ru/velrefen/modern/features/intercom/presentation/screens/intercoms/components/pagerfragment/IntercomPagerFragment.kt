/*
 * Shows the user's intercoms in a horizontal pager. It falls back to a loading placeholder while
 * loading, or to a centred hint when the list is empty. The loaded pager runs a LaunchedEffect
 * that collects a snapshotFlow over pagerState and passes each value, together with the card list
 * and onEvent, to a collector object. Only the card whose page equals currentPage receives the
 * session manager; every other card gets null. Each card's callbacks are small objects that
 * capture the page index and, for some of them, the card list.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.PagerIndicator
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCard
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState
import ru.velrefen.modern.ui.components.placeholders.LoadingStatePlaceholder
import ru.velrefen.modern.ui.components.textfields.BaseText

/**
 * Pager of the user's intercoms; the selected page is reported to the view model, which starts
 * that intercom's video session.
 */
@Composable
fun IntercomPagerFragment(
    modifier: Modifier = Modifier,
    state: IntercomPagerFragmentState,
    videoSettingsState: VideoSettingsState,
    sessionManager: VideoSessionManager?,
    onEvent: (IntercomsScreenEvent) -> Unit
) {
    // Loading is checked first, so a list that is empty while loading still shows the placeholder
    // rather than the empty hint.
    when {
        state.isLoading -> LoadingStatePlaceholder(modifier)
        state.intercomCardStates.isEmpty() -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            BaseText(stringResource(R.string.smart_house_intercom_empty_screen_hint))
        }
        else -> IntercomPagerFragmentLoaded(modifier, state.intercomCardStates, videoSettingsState, sessionManager, onEvent)
    }
}

@Composable
private fun IntercomPagerFragmentLoaded(
    modifier: Modifier,
    cardsList: List<IntercomCardState>,
    videoSettingsState: VideoSettingsState,
    sessionManager: VideoSessionManager?,
    onEvent: (IntercomsScreenEvent) -> Unit
) {
    // The page count is a lambda over cardsList.size, so the pager picks up a list of a new length
    // on recomposition.
    val pagerState = rememberPagerState(pageCount = { cardsList.size })
    // Each settled page selects its intercom, the first one included.
    LaunchedEffect(pagerState, cardsList) {
        // Because the effect is keyed on cardsList, a new list instance restarts collection, and
        // snapshotFlow then emits its current value again straight away.
        snapshotFlow(IntercomPagerFragmentIntercomPagerFragmentLoadedClosure1x1(pagerState))
            .collect(IntercomPagerFragmentIntercomPagerFragmentLoadedClosure1x2(cardsList, onEvent))
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Horizontal content padding of 16 dp lets neighbouring pages show at the edges, with 8 dp
        // between pages. The rename and reconnect callbacks are rebuilt on every composition with
        // the current list. The history and door callbacks are remembered per page, and the three
        // video callbacks are remembered once, keeping the onEvent from their first composition.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp
        ) { page ->
            IntercomCard(
                state = cardsList[page],
                videoSettingsState = videoSettingsState,
                sessionManager = if (page == pagerState.currentPage) sessionManager else null,
                onEditNameClick = IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x1(onEvent, page, cardsList),
                onCallsHistoryClick = remember(page) { IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x2x1(onEvent, page) },
                onOpenDoorClick = remember(page) { IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x3x1(onEvent, page) },
                onReconnectClick = IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x4(cardsList, page, onEvent),
                onRotateVideoClicked = remember { IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x5x1(onEvent) },
                onZoomVideoClicked = remember { IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x6x1(onEvent) },
                onToggleAudioClicked = remember { IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x7x1(onEvent) },
            )
        }
        // With a single intercom there is nothing to page through, so no indicator is drawn.
        if (cardsList.size > 1) PagerIndicator(currentPage = pagerState.currentPage, pageCount = cardsList.size)
    }
}
