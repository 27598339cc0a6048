/*
 * Turns an already filtered meter list into the screen's new state inside an Orbit reduce. The
 * page becomes Loaded with that list, and the nothing-found placeholder flag is recomputed from
 * the search string, the list and the view model's cached meter list.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState

internal class MeterListScreenViewModelFilterMetersBySearchStringClosure(
    private val filteredList: List<MeterInfoState>,
    private val searchString: String,
    private val model: MeterListScreenViewModel
) : suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        syntax.reduce {
            // Example: searching "abc" with an empty filteredList and two cached meters sets the
            // flag true, while an empty search string keeps it false.
            val state = state
                .copy(
                    pageState = MeterListScreenPageState.Loaded(filteredList),
                    // Only a non-empty search over a non-empty cache can yield "nothing found"
                    isNeedShowNothingFoundPlaceholder = searchString.isNotEmpty()
                            && filteredList.isEmpty()
                            && model.cachedMeterList.isNotEmpty()
                )

            state
        }
    }
}
