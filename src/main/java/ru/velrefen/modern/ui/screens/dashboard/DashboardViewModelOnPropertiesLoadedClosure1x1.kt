/*
 * Reducer that sets the dashboard's house-info icon from a visibility flag captured at
 * construction. It copies the current state and changes only houseInfoIconDrawable.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R

internal class DashboardViewModelOnPropertiesLoadedClosure1x1(
    private val isHouseInfoIconVisible: Boolean
) : (SimpleContext<DashboardState>) -> DashboardState {
    /**
     * A true flag stores R.drawable.ic_menu_house_info, a false flag stores 0 instead of a
     * resource id, and all other fields keep their current values.
     */
    override fun invoke(simpleContext: SimpleContext<DashboardState>): DashboardState =
        simpleContext.state.copy(
            houseInfoIconDrawable = if (isHouseInfoIconVisible)
                R.drawable.ic_menu_house_info
            else
                0
        )
}
