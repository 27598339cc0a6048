/*
 * Decides, for a chosen meter, whether to open the input screen or to show an info dialog instead.
 * The dialog branch builds the title and message as string resources and writes them into state
 * through a new intent on the view model. The navigation branch posts a side effect through the
 * syntax it was given.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.moe.MoeInfoDialogState
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState

internal class MeterListScreenViewModelNavigateToMeterInputScreenClosure(
    private val meterInfoState: MeterInfoState,
    private val monthFormattedFullName: String,
    private val viewModel: MeterListScreenViewModel,
) : suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // Outside the submission period on MOE builds an info dialog is shown instead of the input screen
        if (!meterInfoState.isInAllowedPeriod && BuildConfigHelper.isMoe()) {
            val title = UiText.StringResource(R.string.counter_screen_title_status_finished)
            // A null period bound is shown as "_" so the resource still gets three arguments; for
            // example, a missing end date gives the arguments (from, "_", month name).
            val message = UiText.StringResource(
                id = R.string.counter_screen_status_finished,
                args = listOf(
                    meterInfoState.meterIndicationDateFrom ?: "_",
                    meterInfoState.meterIndicationDateTo ?: "_",
                    monthFormattedFullName
                )
            )
            // The reduce runs inside a separate intent started on the view model rather than on
            // the given syntax, so the dialog state is written by that new intent.
            viewModel.intent {
                reduce {
                    state.copy(
                        moeInfoDialogState = MoeInfoDialogState.Visible(
                            title = title,
                            message = message
                        )
                    )
                }
            }
        } else {
            // Either the period is allowed or the build is not MOE, so the meterId is handed to
            // the screen as a navigation effect.
            syntax.postSideEffect(
                MeterListScreenSideEffect.OpenMeterInputScreen(
                    meterId = meterInfoState.meterId
                )
            )
        }
    }
}
