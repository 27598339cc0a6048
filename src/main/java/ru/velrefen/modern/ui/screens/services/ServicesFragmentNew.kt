/*
 * Hosts the services screens in a Compose view inside a view-binding layout, and picks the screen
 * the navigation host starts on from extras on the host activity's intent. getLayoutView inflates
 * the binding. onCreateViewCustom then sets Compose content that reads those extras, removes most
 * of them from the intent and hands them to NavHost. The binding is kept between these calls and
 * cleared in onDestroy. The start screen comes from the first branch that matches: root, then
 * category, then whether a Service was passed and what kind it is.
 */
package ru.velrefen.modern.ui.screens.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.databinding.FragmentServicesNewBinding
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.ui.navigation.Category
import ru.velrefen.modern.ui.navigation.NewKppCreateRequest
import ru.velrefen.modern.ui.navigation.NewRequest
import ru.velrefen.modern.ui.navigation.ServiceInfo
import ru.velrefen.modern.ui.navigation.services.NavHost
import ru.velrefen.modern.ui.theme.VelrefenTheme

@AndroidEntryPoint
class ServicesFragmentNew : Hilt_ServicesFragmentNew() {
    override val viewModel: ServicesViewModel by viewModels()
    /**
     * Set by getLayoutView and cleared in onDestroy; it is null outside that window.
     */
    private var _binding: FragmentServicesNewBinding? = null
    /**
     * Throws if read before getLayoutView or after onDestroy, so getLayoutView must run before
     * onCreateViewCustom touches composeView.
     */
    private val binding get() = _binding!!

    /**
     * Inflates without attaching to container, because the caller gets the returned root and
     * attaches it.
     */
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentServicesNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateViewCustom(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View
    ) {
        // The extras are read inside setContent, so they are read when composition runs, not when
        // this method is called.
        binding.composeView.apply {
            setContent {
                VelrefenTheme {
                    val navController = rememberNavController()

                    // getLongExtra returns -1 when an id is absent, so -1 here means no focused
                    // address. The same holds for the two ids below.
                    val focusedAddressWithId =
                        mainActivity!!.intent.getLongExtra("MainActivity.EXTRA_FOCUSED_ADDRESS_ID", -1)
                    val focusedServiceId =
                        mainActivity!!.intent.getLongExtra("MainActivity.EXTRA_FOCUSED_SERVICE_ID", -1)
                    // A serviceId of -1 means no id was passed.
                    val serviceId = mainActivity!!.intent.getLongExtra("serviceId", -1)
                    // The system service name is used only when no id was given. For example, with
                    // serviceId 42 it is null even if the intent carries a name.
                    val systemServiceName = if (serviceId < 0) {
                        mainActivity!!.intent.getStringExtra("systemServiceName")
                    } else {
                        null
                    }
                    // Source stays null when absent and is passed through only to ServiceInfo and
                    // NewKppCreateRequest starts.
                    val source = mainActivity!!.intent.getStringExtra("source")
                    val cachedConfigurationItem = mainActivity!!.intent.getParcelableExtra(
                        "cachedConfigurationItem"
                    ) as ConfigurationItem?

                    val service = mainActivity!!.intent.getParcelableExtra("ServiceInfoActivity.SERVICE") as Service?
                    val needCreateNewRequest = mainActivity!!.intent.getBooleanExtra("ServiceInfoActivity.NEED_CREATE_NEW_REQUEST", false)
                    val needOpenedCategory = mainActivity!!.intent.getBooleanExtra(EXTRA_NEED_OPEN_CATEGORY, false)
                    // This defaults to true, so the root branch wins unless a caller explicitly
                    // puts false. An intent carrying only EXTRA_NEED_OPEN_CATEGORY = true still
                    // opens the root.
                    val needOpenedRoot = mainActivity!!.intent.getBooleanExtra(EXTRA_NEED_OPEN_ROOT, true)

                    // The extras are consumed once so that a later recomposition opens the default screen
                    mainActivity?.intent?.removeExtra("MainActivity.EXTRA_FOCUSED_SERVICE_ID")
                    mainActivity?.intent?.removeExtra("MainActivity.EXTRA_FOCUSED_ADDRESS_ID")
                    mainActivity?.intent?.removeExtra("systemServiceName")
                    mainActivity?.intent?.removeExtra("source")
                    mainActivity?.intent?.removeExtra("ServiceInfoActivity.SERVICE")
                    mainActivity?.intent?.removeExtra("ServiceInfoActivity.NEED_CREATE_NEW_REQUEST")
                    mainActivity?.intent?.removeExtra(EXTRA_NEED_OPEN_CATEGORY)
                    mainActivity?.intent?.removeExtra(EXTRA_NEED_OPEN_ROOT)
                    // The branches are tried in order, and the first true one fixes the start
                    // destination.
                    when {
                        needOpenedRoot -> {
                            NavHost(
                                requireActivity(),
                                navController = navController,
                                addressIdWithFocusedService = focusedAddressWithId,
                                focusedServiceId = focusedServiceId
                            )
                        }

                        // Opens Category with the service id and cached item, and takes no focused
                        // address.
                        needOpenedCategory -> {
                            NavHost(
                                requireActivity(),
                                navController = navController,
                                startDestination = Category,
                                focusedServiceId = focusedServiceId,
                                serviceId = serviceId,
                                cachedConfigurationItem = cachedConfigurationItem
                            )
                        }

                        // Without a Service object, the NEED_CREATE_NEW_REQUEST flag chooses
                        // between a blank new request and the info screen for serviceId or
                        // systemServiceName.
                        service == null -> {
                            if (needCreateNewRequest) {
                                // serviceId is not passed on this path, so the request screen
                                // starts from the cached configuration item alone.
                                NavHost(
                                    requireActivity(),
                                    navController = navController,
                                    startDestination = NewRequest,
                                    cachedConfigurationItem = cachedConfigurationItem
                                )
                            } else {
                                NavHost(
                                    requireActivity(),
                                    navController = navController,
                                    startDestination = ServiceInfo,
                                    serviceId = serviceId,
                                    systemServiceName = systemServiceName,
                                    source = source,
                                    cachedConfigurationItem = cachedConfigurationItem
                                )
                            }
                        }

                        // A Service flagged isKpp goes straight to its own request creation
                        // screen, ahead of the description check below.
                        service.isKpp -> {
                            NavHost(
                                requireActivity(),
                                navController = navController,
                                startDestination = NewKppCreateRequest,
                                serviceId = serviceId,
                                systemServiceName = systemServiceName,
                                source = source,
                                cachedConfigurationItem = cachedConfigurationItem,
                            )
                        }

                        else -> {
                            // A service with an important description is shown on the info screen
                            // first. Otherwise the user lands directly on a new request for
                            // serviceId.
                            if (service.hasImportantDescription()) {
                                NavHost(
                                    requireActivity(),
                                    navController = navController,
                                    startDestination = ServiceInfo,
                                    serviceId = serviceId,
                                    systemServiceName = systemServiceName,
                                    source = source,
                                    cachedConfigurationItem = cachedConfigurationItem,
                                )
                            } else {
                                NavHost(
                                    activity = requireActivity(),
                                    navController = navController,
                                    startDestination = NewRequest,
                                    serviceId = serviceId,
                                    cachedConfigurationItem = cachedConfigurationItem
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false, so opening this fragment does not ask the base class to clear the back stack
     * first.
     */
    override fun clearStackBeforeOpen(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding after super.onDestroy so the view tree is not held once the fragment
        // is destroyed. Any later read of binding throws.
        _binding = null
    }

    /**
     * These are the intent keys callers set to choose between the category and root start screens.
     */
    companion object {
        const val EXTRA_NEED_OPEN_CATEGORY = "ServicesFragment.EXTRA_NEED_OPEN_CATEGORY"
        const val EXTRA_NEED_OPEN_ROOT = "ServicesFragment.EXTRA_NEED_OPEN_ROOT"
    }
}
