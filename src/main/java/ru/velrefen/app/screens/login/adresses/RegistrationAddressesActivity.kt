/*
 * Lists addresses open for registration, loaded page by page from the login model. onCreate
 * attaches the adapter and requests page 0. Each page's callback moves to the UI thread, appends
 * the items to the shared addresses list, redraws the list and asks for the next page while
 * hasMore is true. A tap puts the chosen item into the incoming RegistrationData, or a new one,
 * and opens EnterFlatActivity with it. open is the entry point that packs the auth settings and
 * registration data into the intent.
 */
package ru.velrefen.app.screens.login.adresses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens.login.flat.EnterFlatActivity
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityRegistrationAddressesBinding
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager

/**
 * Registration restricted by addresses: lists the addresses open for registration; the chosen one
 * goes into the registration data and the flat number is asked next.
 */
@AndroidEntryPoint
class RegistrationAddressesActivity : Hilt_RegistrationAddressesActivity() {

    /**
     * Filled by the base class's inject before this class's onCreate code uses it.
     */
    @Inject
    lateinit var loginModel: LoginModelOperations
    @Inject
    lateinit var configManager: ConfigurationManager

    private lateinit var binding: ActivityRegistrationAddressesBinding
    /**
     * Grows with every loaded page and nothing here clears it; the adapter reads positions and the
     * count straight from it.
     */
    private val addresses = ArrayList<ConfigurationItem>()

    override fun getLayoutView(): View {
        // binding is set only here, and onCreate reads binding.list, so this must have run by then
        // or the lateinit read throws.
        binding = ActivityRegistrationAddressesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.registration))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = AddressAdapter()
        // Page numbering starts at 0 and each success callback asks for page + 1.
        loadAddresses(0)
    }

    // Pages are requested one after another while the server reports more.
    private fun loadAddresses(page: Int) {
        // Shown for each page; the success and error callbacks each hide it on the UI thread.
        showLoadingDialog()
        loginModel.getRegistrationAddresses(
            configManager.applicationSettings.routerSettings.apiKey,
            App.routerContext,
            page,
            PAGE_SIZE,
            object : LoginModelOperations.OnRegistrationAddressesListener {
                override fun onRegistrationItemsLoaded(items: List<ConfigurationItem>?, hasMore: Boolean) {
                    // UI work and the list append are posted to the main thread, so addresses is
                    // only touched there.
                    runOnUiThread {
                        hideLoadingDialog()
                        // A null page adds nothing, but the list is still redrawn and paging still
                        // follows hasMore.
                        items?.let { addresses.addAll(it) }
                        binding.list.adapter?.notifyDataSetChanged()
                        // Example: with PAGE_SIZE 50 and 120 addresses, pages 0 and 1 report
                        // hasMore and page 2 does not, so three requests run and the list ends
                        // with 120 items.
                        if (hasMore) loadAddresses(page + 1)
                    }
                }
            },
            { error -> runOnUiThread { hideLoadingDialog(); showIconMessage(error?.title, error?.errorMessage, 1201) } }
        )
    }

    private fun onAddressClicked(item: ConfigurationItem) {
        // Falls back to a new RegistrationData when the intent carries none, so a tap still leads
        // on to the flat step.
        val registrationData = intent.getParcelableExtra<RegistrationData>(EXTRA_REGISTRATION_DATA) ?: RegistrationData()
        registrationData.configurationItem = item
        EnterFlatActivity.open(this, registrationData)
    }

    override fun showBackButton() = true

    private inner class AddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The label uses the address location when both address and location are present and
            // otherwise nameForClient; the cast holds because simple_list_item_1's root view is a
            // TextView.
            val item = addresses[position]
            (holder.itemView as TextView).text = item.address?.location ?: item.nameForClient
            // Rebound on every bind so a recycled row opens the item it currently shows.
            holder.itemView.setOnClickListener { onAddressClicked(item) }
        }

        override fun getItemCount() = addresses.size
    }

    companion object {
        private const val EXTRA_REGISTRATION_DATA = "RegistrationAddressesActivity.EXTRA_REGISTRATION_DATA"
        private const val EXTRA_AUTH_SETTINGS = "RegistrationAddressesActivity.EXTRA_AUTH_SETTINGS"
        /**
         * The number of addresses asked for in each page request.
         */
        private const val PAGE_SIZE = 50

        @JvmStatic
        fun open(context: Context, authSettings: AuthSettings, registrationData: RegistrationData) {
            val intent = Intent(context, RegistrationAddressesActivity::class.java)
            intent.putExtra(EXTRA_AUTH_SETTINGS, authSettings)
            intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData)
            context.startActivity(intent)
        }
    }
}
