/*
 * Makes sample house data and a fully loaded house-info screen state for previews and tests.
 * houseInfo(number) combines additionalHouseInfo() with the shared constants below.
 * houseInfoPreviewState then turns that model into display strings. It pairs the strings with an
 * address state taken from configurationItemsList and with hidden address-selector and error
 * dialogs.
 */
package ru.velrefen.utils.tests.testDataGenerators

import ru.velrefen.data.model.AdditionalHouseInfo
import ru.velrefen.data.model.HouseInfo
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenState
import ru.velrefen.modern.ui.screens.house_info.components.AdditionalHouseInfoFragmentData
import ru.velrefen.modern.ui.screens.house_info.components.HouseInfoFragmentState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState
import ru.velrefen.utils.tests.configurationItemsList

fun additionalHouseInfo() = AdditionalHouseInfo(
    livingSpace = 150.0,
    commonSpace = 15.0,
    flatsCount = 20,
    floorsCount = 12,
    elevatorsCount = 2,
    entrancesCount = 1,
    garbageChutesCount = 3,
    cadastralNumber = "1234567890",
    ownersId = "11:2345:678:90",
    permissionCommissionDate = "01.01.2021",
    organizationCommissionDate = "01.02.2022"
)

/**
 * Only houseName changes with number (3 gives "House 3"); the other texts come from the constants
 * below, and managers and cities are always empty lists.
 */
fun houseInfo(number: Int) = HouseInfo(
    houseName = "House $number",
    description = HOUSE_INFO_TEST_DATA_DESCRIPTION,
    phone = HOUSE_INFO_TEST_DATA_PHONE,
    website = HOUSE_INFO_TEST_DATA_WEBSITE,
    email = HOUSE_INFO_TEST_DATA_EMAIL,
    additionalHouseInfo = additionalHouseInfo(),
    houseManagers = emptyList(),
    cities = emptyList()
)

/**
 * These are public constants, so tests can check the displayed house fields against the same
 * values that houseInfo() sets.
 */
const val HOUSE_INFO_TEST_DATA_DESCRIPTION = "Test description"
const val HOUSE_INFO_TEST_DATA_PHONE = "+71234567890"
const val HOUSE_INFO_TEST_DATA_WEBSITE = "https://company.example"
const val HOUSE_INFO_TEST_DATA_EMAIL = "test@email.com"

/**
 * configurationItemsList must not be empty, because its first element becomes the selected
 * address. Nullable texts fall back to empty strings through orEmpty. The additional-info values
 * go through toString after a safe call, so livingSpace 150.0 shows as "150.0", and a null value
 * would show as the text "null". The city is always blank, and the additional-info block starts
 * expanded.
 */
fun houseInfoPreviewState(): HouseInfoScreenState =
    houseInfo(1).let { houseInfo ->
        HouseInfoScreenState(
            addressState = AddressState.Loaded(
                selectedAddress = configurationItemsList[0],
                addressList = configurationItemsList
            ),
            houseInfoFragmentState = HouseInfoFragmentState.Loaded(
                city = "",
                houseName = houseInfo.houseName.orEmpty(),
                description = houseInfo.description.orEmpty(),
                phone = houseInfo.phone.orEmpty(),
                email = houseInfo.email.orEmpty(),
                website = houseInfo.website.orEmpty(),
                additionalHouseInfoFragmentData = AdditionalHouseInfoFragmentData(
                    livingSpace = houseInfo.additionalHouseInfo?.livingSpace.toString(),
                    flatsCount = houseInfo.additionalHouseInfo?.flatsCount.toString(),
                    commonSpace = houseInfo.additionalHouseInfo?.commonSpace.toString(),
                    entrancesCount = houseInfo.additionalHouseInfo?.entrancesCount.toString(),
                    cadastralNumber = houseInfo.additionalHouseInfo?.cadastralNumber.toString(),
                    commissioningDate = houseInfo.additionalHouseInfo?.dateOfConstruction.toString(),
                    isExpanded = true
                ),
                houseManagers = listOf()
            ),
            addressSelectorState = AddressSelectorState.Gone,
            errorDialogState = ErrorDialogState.Gone
        )
    }
