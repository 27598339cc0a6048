/*
 * Reads the launch extras from the intent and uses them to choose the start destination of a
 * Compose navigation graph. That graph is hosted in a ComposeView inside a view-binding layout.
 * The binding is created in setContentView, read in initView and dropped in onDestroy, so initView
 * depends on setContentView having run first. The activity also acts as the request-success dialog
 * listener and hands the stored request id to MainActivity.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import android.os.Build
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.requests.new_request.RequestSuccessDialog
import ru.velrefen.databinding.ActivityServiceInfoNewBinding
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.ui.navigation.Category
import ru.velrefen.modern.ui.navigation.NewKppCreateRequest
import ru.velrefen.modern.ui.navigation.NewRequest
import ru.velrefen.modern.ui.navigation.ServiceInfo
import ru.velrefen.modern.ui.navigation.services.NavHost
import ru.velrefen.modern.ui.theme.VelrefenTheme

@AndroidEntryPoint
class ServiceInfoActivityNew : Hilt_ServiceInfoActivityNew(),
    RequestSuccessDialog.SuccessDialogShowRequestListener {

    /**
     * Nullable backing field for the layout binding; it is null before setContentView and after
     * onDestroy.
     */
    private var _binding: ActivityServiceInfoNewBinding? = null
    /**
     * Non-null view of the binding; reading it while the field is null throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Obtained lazily through viewModels(), so it is scoped to this activity and is kept across
     * configuration changes.
     */
    override val viewModel: ServiceInfoViewModel by viewModels()

    companion object {
        const val EXTRA_ADDRESS = "ServiceInfoActivity.EXTRA_ADDRESS"
        const val EXTRA_SERVICE = "ServiceInfoActivity.SERVICE"
        const val EXTRA_NEED_CREATE_NEW_REQUEST =
            "ServiceInfoActivity.NEED_CREATE_NEW_REQUEST"
    }

    override fun setContentView() {
        _binding = ActivityServiceInfoNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun subscribeToViewModel() {

    }

    override fun initView() {
        // Both ids default to -1 when the extra is absent and are passed to NavHost only in the
        // category branch.
        val focusedServiceId = intent.getLongExtra("MainActivity.EXTRA_FOCUSED_SERVICE_ID", -1)
        val addressIdNew = intent.getLongExtra("MainActivity.EXTRA_FOCUSED_ADDRESS_ID", -1)

        val serviceCategoryId = intent.getLongExtra("serviceId", -1)
        // The system service name is used only when no category id was supplied. For example,
        // serviceId 5 gives null even if a name extra is present, while a missing id (-1) reads
        // the name.
        val systemServiceName = if (serviceCategoryId < 0) {
            intent.getStringExtra("systemServiceName")
        } else {
            null
        }
        val source = intent.getStringExtra("source")
        // On API 33 and above the typed getParcelableExtra is used. Older versions use the
        // deprecated untyped call with a safe cast, so a value of another type becomes null
        // instead of throwing.
        val cachedConfigurationItem: ConfigurationItem? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "cachedConfigurationItem",
                    ConfigurationItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("cachedConfigurationItem") as? ConfigurationItem
            }

        // Same version split as above; a missing or mismatched service yields null, which selects
        // the service == null branch below.
        val service: Service? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(EXTRA_SERVICE, Service::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_SERVICE) as? Service
            }
        val needCreateNewRequest = intent.getBooleanExtra(
            EXTRA_NEED_CREATE_NEW_REQUEST, false
        )
        val needOpenCategory =
            intent.getBooleanExtra(
                "ServicesFragment.EXTRA_NEED_OPEN_CATEGORY",
                false
            )
        binding.composeView.setContent {
            VelrefenTheme() {
                // rememberNavController returns the same controller across recompositions of this
                // content.
                val navController = rememberNavController()
                // Branch order matters: the category flag overrides everything else. With no
                // service, the create flag picks NewRequest over ServiceInfo. A Kpp service goes
                // to NewKppCreateRequest. Otherwise an important description shows ServiceInfo
                // first and anything else opens NewRequest; for example, isKpp false with an
                // important description gives ServiceInfo.
                if (needOpenCategory) {
                    NavHost(
                        activity = this,
                        navController = navController,
                        startDestination = Category,
                        focusedServiceId = focusedServiceId,
                        addressIdWithFocusedService = addressIdNew,
                        serviceId = serviceCategoryId,
                        cachedConfigurationItem = cachedConfigurationItem,
                    )
                } else if (service == null) {
                    if (needCreateNewRequest) {
                        // This NewRequest entry passes the system service name but no serviceId,
                        // so NavHost uses its own default for that argument.
                        NavHost(
                            activity = this,
                            navController = navController,
                            startDestination = NewRequest,
                            systemServiceName = systemServiceName,
                            cachedConfigurationItem = cachedConfigurationItem,
                        )
                    } else {
                        NavHost(
                            activity = this,
                            navController = navController,
                            startDestination = ServiceInfo,
                            serviceId = serviceCategoryId,
                            systemServiceName = systemServiceName,
                            source = source,
                            cachedConfigurationItem = cachedConfigurationItem
                        )
                    }
                } else if (service.isKpp) {
                    NavHost(
                        activity = this,
                        navController = navController,
                        startDestination = NewKppCreateRequest,
                        serviceId = serviceCategoryId,
                        systemServiceName = systemServiceName,
                        source = source,
                        cachedConfigurationItem = cachedConfigurationItem
                    )
                } else if (service.hasImportantDescription()) {
                    NavHost(
                        activity = this,
                        navController = navController,
                        startDestination = ServiceInfo,
                        serviceId = serviceCategoryId,
                        systemServiceName = systemServiceName,
                        source = source,
                        cachedConfigurationItem = cachedConfigurationItem
                    )
                } else {
                    // Unlike the NewRequest branch above, this one passes serviceId and omits
                    // systemServiceName and source.
                    NavHost(
                        activity = this,
                        navController = navController,
                        startDestination = NewRequest,
                        serviceId = serviceCategoryId,
                        cachedConfigurationItem = cachedConfigurationItem,
                    )
                }
            }
        }
    }

    override fun onSuccessDialogShowRequestClicked() {
        // The request id comes from this activity's own intent and is -1 when that extra is
        // missing.
        startActivity(
            MainActivity.getRequestOpenIntent(
                intent.getLongExtra(
                    "requestId",
                    -1
                ), this
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the destroyed view hierarchy is not retained; any later
        // binding access throws.
        _binding = null
    }
}
