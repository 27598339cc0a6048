/*
 * Lets the user pick a city or an address from a searchable list and returns the choice to the
 * caller. onCreate passes the caller's selected city, read from the launching intent, to the view
 * model. Each change to the search text asks the view model for matching localities. Its city and
 * address LiveData both refill one shared adapter. Tapping an item puts the chooser mode and the
 * chosen name into a result intent and finishes the activity.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import ru.velrefen.R
import ru.velrefen.databinding.ActivityCityAddressChooserBinding

@AndroidEntryPoint
class CityAddressChooserActivity :
    Hilt_CityAddressChooserActivity() {

    companion object {
        const val SELECTED_CITY = "selected_city"

        const val IS_CITY_LOCALITY_TYPE = "is_city_locality_type"
        const val LOCALITY_NAME = "locality_name"

        @JvmStatic
        fun getIntent(context: Context, selectedCity: String?): Intent {
            return Intent(context, CityAddressChooserActivity::class.java).apply {
                putExtra(SELECTED_CITY, selectedCity)
            }
        }
    }

    override val viewModel: CityAddressChooserViewModel by viewModels()

    private lateinit var binding: ActivityCityAddressChooserBinding

    private lateinit var localityAdapter: LocalitySelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModelData()
    }

    override fun setContentView() {
        binding = ActivityCityAddressChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.searchView.run {
            // While the search field is expanded, the back button and title are hidden; the close
            // listener shows them again.
            setOnSearchClickListener {
                binding.btnBack.isVisible = false
                binding.toolbarTitle.isVisible = false
            }
            setOnCloseListener {
                binding.btnBack.isVisible = true
                binding.toolbarTitle.isVisible = true
                // Returning false leaves SearchView's own close handling in place, so it still
                // clears and collapses the field.
                false
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit is reported as handled and does nothing more, because the lookup already
                // runs on every text change.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // This also runs for an empty string, for example after the text is cleared.
                    viewModel.getLocality(newText)
                    return true
                }
            })
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        initLocalityList()
    }

    override fun subscribeToViewModel() {
        viewModel.isCityChooser.observe(this) { isCityChooser ->
            binding.toolbarTitle.text = if (isCityChooser) {
                getString(R.string.select_city)
            } else {
                getString(R.string.select_address)
            }
        }

        // The city list and the address list both replace the whole adapter contents, so whichever
        // emits last is what is shown.
        viewModel.citiesList.observe(this) { dataList ->
            val namesList = dataList.map { it.name }
            localityAdapter.setItems(namesList)
            localityAdapter.notifyDataSetChanged()
        }

        viewModel.addressesList.observe(this) { dataList ->
            val namesList = dataList.map { it.name }
            localityAdapter.setItems(namesList)
            localityAdapter.notifyDataSetChanged()
        }
    }

    private fun initLocalityList() {
        binding.cityAddressList.layoutManager = LinearLayoutManager(this)
        // Defaults to city selection until the chooser mode is known
        val fieldTypes = if (viewModel.isCityChooser.value != false) {
            LocalitySelectAdapter.FieldTypes.CITY
        } else {
            LocalitySelectAdapter.FieldTypes.ADDRESS
        }

        localityAdapter = LocalitySelectAdapter(
            layoutInflater,
            fieldTypes,
            object : LocalitySelectorViewHolder.OnLocalityClickedListener {
                override fun onLocalityClicked(selectedLocality: String) {
                    setResult(selectedLocality)
                }
            }
        )

        binding.cityAddressList.adapter = localityAdapter
    }

    private fun setViewModelData() {
        val selectedCity = intent.getStringExtra(SELECTED_CITY)
        viewModel.init(selectedCity)
    }

    private fun setResult(selectedLocality: String) {
        val intent = Intent().apply {
            // The nullable Boolean is cast so the Serializable overload of putExtra is used; a
            // null mode is stored as null.
            putExtra(IS_CITY_LOCALITY_TYPE, viewModel.isCityChooser.value as Serializable?)
            putExtra(LOCALITY_NAME, selectedLocality)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
