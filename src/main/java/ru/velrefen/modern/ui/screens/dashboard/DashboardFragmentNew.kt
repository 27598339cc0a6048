/*
 * Hosts the dashboard screen. It inflates fragment_dashboard, finds a Compose view and a sliding
 * panel in it, starts the panel hidden and closes the keyboard on every panel state change. It
 * then renders the dashboard navigation host inside the app theme. The host's first route comes
 * from an optional string extra on the main activity's intent and falls back to the Dashboard
 * route.
 */
package ru.velrefen.modern.ui.screens.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.rememberNavController
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.widgets.ActiveSlidingUpPanel
import ru.velrefen.helpers.InputsHelper
import ru.velrefen.modern.ui.navigation.Dashboard
import ru.velrefen.modern.ui.navigation.dashboard.NavHostDashboard
import ru.velrefen.modern.ui.theme.VelrefenTheme

@AndroidEntryPoint
class DashboardFragmentNew : Hilt_DashboardFragmentNew() {
    private var dashboardComposeView: ComposeView? = null
    private var slidingLayout: ActiveSlidingUpPanel? = null

    override fun getLayoutId(): Int = R.layout.fragment_dashboard

    override fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
        dashboardComposeView = view?.findViewById(R.id.dashboard_compose_view)
        slidingLayout = view?.findViewById(R.id.dashboard_sliding_layout)

        slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        // Any change of panel state hides the soft keyboard of the hosting activity.
        slidingLayout?.setChangeStateListener { InputsHelper.hideKeyboard(requireActivity()) }

        dashboardComposeView?.setContent {
            // The extra is read again on each run of this content and not remembered, so once
            // onOpen removes it, later reads give null and the Dashboard route is used.
            val startDestination = getMainActivity()?.intent?.getStringExtra(DASHBOARD_FRAGMENT_NEW_START_DESTINATION)
            VelrefenTheme {
                // If the sliding panel was not found in the layout, the theme content returns
                // early and no navigation host is drawn.
                NavHostDashboard(
                    navController = rememberNavController(),
                    parentActivity = requireActivity(),
                    slidingLayout = slidingLayout ?: return@VelrefenTheme,
                    startDestination = if (startDestination == null) Dashboard.route else startDestination,
                    // The start destination is consumed once, so it is dropped from the intent after opening
                    onOpen = { getMainActivity()?.intent?.removeExtra(DASHBOARD_FRAGMENT_NEW_START_DESTINATION) }
                )
            }
        }
    }

    override fun clearStackBeforeOpen(): Boolean = true

    companion object {
        /**
         * Key of the intent extra that names the first dashboard route; its value must match a
         * route the navigation host knows.
         */
        const val DASHBOARD_FRAGMENT_NEW_START_DESTINATION = "DashboardFragmentNewStartDestination"
    }
}
