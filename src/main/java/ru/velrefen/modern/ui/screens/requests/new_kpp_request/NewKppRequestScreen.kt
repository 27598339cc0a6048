/*
 * Renders the new KPP request screen: a Material scaffold with a top bar, over a padded content
 * area that shows a loading indicator while the view model's state reports loading. The screen
 * reads Orbit state from the view model and asks the view model to initialise with the
 * configuration item and service id. A private composable arranges request details, service
 * validity, visitors and transport in one scrolling column.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import kotlin.Unit
import org.orbitmvi.orbit.compose.collectAsState
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.data.model.Transport
import ru.velrefen.modern.data.model.User
import ru.velrefen.modern.data.model.Visitor
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.base.IsLoading
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.NewKppRequestInfo
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.NewKppRequestServiceInfo
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.NewKppRequestTransport
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.NewKppRequestVisitors
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_name_fragment.CustomerNameFragmentState
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun NewKppRequestScreen(
    activity: FragmentActivity,
    viewModel: NewKppRequestViewModel,
    configurationItem: ConfigurationItem?,
    serviceId: Long
) {
    // collectAsState subscribes to the Orbit container and .value reads the current snapshot, so
    // each new state recomposes the screen.
    val state = viewModel.collectAsState().value

    // Keyed on viewModel, so init runs on first composition and again only when a different view
    // model instance is passed. A new configurationItem or serviceId alone does not restart it.
    LaunchedEffect(viewModel) {
        viewModel.init(configurationItem, serviceId)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Remembered so the scaffold state survives recomposition instead of being recreated on
        // each state change.
        val scaffoldState = rememberScaffoldState()

        // The back-navigation handler is built from the activity, and the top bar uses the regular
        // style with a fixed string-resource title.
        Scaffold(modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                AppTopBar(
                    title = stringResource(id = R.string.demonstration1_title),
                    navigationIcon = R.drawable.ic_back,
                    trailingIconDrawable = R.drawable.ic_chat_bubble_outline_24px,
                    onNavigationClick = NewKppRequestScreenNewKppRequestScreenClosure2x1x1(activity),
                    type = AppTopBarType.REGULAR_BAR
                )
            },
            backgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
            content = { innerPadding ->
                Box(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 16.dp,
                            bottom = 52.dp
                        )
                        .fillMaxSize()
                        .background(VelrefenSdkConfigManager.ColorPalette.basicBgPrimary)
                ) {
                    // The indicator is drawn only while state.isLoading is true. Otherwise the
                    // padded box stays empty.
                    if (state.isLoading) {
                        IsLoading()
                    }
                }
            })
    }
}

/**
 * Takes display-ready strings and lists and passes them straight to the section components. It
 * does no formatting itself, so callers must supply already formatted dates and status.
 */
@Composable
private fun NewKppRequestFragment(
    requestNumber: String,
    requestDate: String,
    requestStatus: String,
    user: User,
    customerNameFragmentState: CustomerNameFragmentState,
    configurationItem: ConfigurationItem,
    serviceName: String,
    validityStart: String,
    validityFinish: String,
    visitorsList: List<Visitor>,
    transportList: List<Transport>,
    onCopyClick: () -> Unit
) {

    // The column fills the width and scrolls vertically with a remembered scroll state, so long
    // visitor or transport lists stay reachable.
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())) {

        // The copy action is forwarded to the info section, which owns the click.
        NewKppRequestInfo(
            requestNumber = requestNumber,
            requestDate = requestDate,
            requestStatus = requestStatus,
            onCopyClick = onCopyClick
        )
        Spacer(modifier = Modifier.height(24.dp))
        Spacer(modifier = Modifier.height(24.dp))
        NewKppRequestServiceInfo(
            serviceName = serviceName,
            validityStart = validityStart,
            validityFinish = validityFinish
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Visitors and transport each get their own section, separated by 24 dp gaps.
        NewKppRequestVisitors(
            visitorList = visitorsList
        )
        Spacer(modifier = Modifier.height(24.dp))
        NewKppRequestTransport(
            transportList = transportList
        )
    }
}
