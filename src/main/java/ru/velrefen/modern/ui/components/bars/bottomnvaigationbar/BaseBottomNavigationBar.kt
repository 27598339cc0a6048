/*
 * Draws a 56 dp bottom bar with one equal-width, clickable icon-and-label cell per item and
 * colours the selected cell differently. Selection is a remembered index that starts at 0, changes
 * on taps, and on each composition is replaced by the index of the item whose route matches the
 * NavController's current destination. A tap sets the index first and then passes the item to
 * onItemClick; the bar itself never calls the controller to navigate.
 */
package ru.velrefen.modern.ui.components.bars.bottomnvaigationbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import ru.velrefen.modern.ui.components.badges.BottomBarBadge
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun BaseBottomNavigationBar(
    modifier: Modifier = Modifier,
    items: List<BottomNavigationItem>,
    controller: NavController?,
    onItemClick: (BottomNavigationItem) -> Unit
) {
    // Null when no controller is given; otherwise a State that recomposes the bar whenever the top
    // back stack entry changes.
    val currentRoute = controller?.currentBackStackEntryAsState()

    // Survives recomposition, so a tapped cell stays highlighted while no item matches the current
    // route.
    var selectedItem by remember {
        mutableIntStateOf(0)
    }

    // Keep the selection in sync with the current navigation destination
    val activeItem = items.firstOrNull { it.route == currentRoute?.value?.destination?.route }
    // Runs only on a match: routes [home, cart, profile] with destination "cart" give index 1,
    // while an unmatched or missing route leaves the previous index in place.
    activeItem?.let { selectedItem = items.indexOf(it) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(4.dp),
                clip = false,
                spotColor = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal
            )
            .background(VelrefenSdkConfigManager.ColorPalette.navigationBgPrimary),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEachIndexed { index, item ->
            val selected = index == selectedItem
            // weight(1f) splits the row width evenly among all items. A click marks the cell
            // selected before onItemClick runs, so the highlight moves even before any route
            // change arrives.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clipToBounds()
                    .clickable(onClick = {
                        selectedItem = index
                        onItemClick(item)
                    }),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Badges appear only for a positive count; zero or a negative count falls through
                // to the plain icon.
                if (item.badgeCount > 0) {
                    BadgedBox(
                        badge = {
                            BottomBarBadge(
                                count = item.badgeCount
                            )
                        }
                    ) {
                        // Selected cells use the pressed colour and others the active colour; the
                        // label below makes the same choice.
                        Icon(
                            modifier = Modifier.size(26.dp),
                            painter = painterResource(item.icon),
                            contentDescription = item.name,
                            tint = if (selected) VelrefenSdkConfigManager.ColorPalette.navigationOnBgPressed else VelrefenSdkConfigManager.ColorPalette.navigationOnBgActive
                        )
                    }
                } else {
                    Icon(
                        modifier = Modifier.size(26.dp),
                        painter = painterResource(item.icon),
                        contentDescription = item.name,
                        tint = if (selected) VelrefenSdkConfigManager.ColorPalette.navigationOnBgPressed else VelrefenSdkConfigManager.ColorPalette.navigationOnBgActive
                    )
                }
                // The item name serves as both the visible label and the icon's content
                // description.
                BaseText(
                    text = item.name,
                    color = if (selected) VelrefenSdkConfigManager.ColorPalette.navigationOnBgPressed else VelrefenSdkConfigManager.ColorPalette.navigationOnBgActive,
                    style = velrefenTypography.caption,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
