/*
 * Holds the state of an address entry form. The chosen city and street feed mediators that enable
 * the street and address inputs, and each validation failure is posted to its own error flag.
 * Results from an address chooser arrive through setCityAddressChooserData, which fills either the
 * city or the street. checkAddress validates locally, copies the fields into registrationData, and
 * then asks the login model to check the address. A match sends the registration data to the next
 * screen, no match raises the connection request flag, an error shows a message, and every
 * callback clears the loading flag.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import android.content.Intent

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.CheckAddressData

@HiltViewModel
class AddressEnterViewModel @Inject constructor(
    loginModel: LoginModelOperations,
) : BaseViewModel(loginModel) {

    // Address chooser results
    val selectedCity = MutableLiveData<String>()
    val selectedStreet = MutableLiveData<String>()

    // Layout data
    val isStreetEnabled = MediatorLiveData<Boolean>()
    val isAddressEnabled = MediatorLiveData<Boolean>()
    val cityError = MutableLiveData<Boolean>()
    val streetError = MutableLiveData<Boolean>()
    val houseError = MutableLiveData<Boolean>()
    val apartmentEmpty = MutableLiveData<Boolean>()

    /**
     * One-shot event carrying registrationData, after the configuration item from a successful
     * remote check has been stored in it.
     */
    val showNextScreen = SingleLiveEvent<RegistrationData>()
    /**
     * True when the remote check found no matching item, false after a match. On success it is
     * posted before the next-screen event.
     */
    val showRequestConnection = MutableLiveData<Boolean>()
    val setEmail = MutableLiveData<String>()

    init {
        // The street input is enabled only while the city holds a non-blank name. An empty or
        // whitespace-only city disables it.
        isStreetEnabled.addSource(selectedCity) {
            if (it.isNotBlank()) {
                isStreetEnabled.postValue(true)
            } else {
                isStreetEnabled.postValue(false)
            }
        }
        // The house and apartment inputs follow the street the same way: enabled only for a
        // non-blank street name.
        isAddressEnabled.addSource(selectedStreet) {
            if (it.isNotBlank()) {
                isAddressEnabled.postValue(true)
            } else {
                isAddressEnabled.postValue(false)
            }
        }
    }

    /**
     * With a null intent, both isCity and localityName are null. The city branch then runs and
     * clears the city and the street to empty strings.
     */
    fun setCityAddressChooserData(intent: Intent?) {
        val isCity = intent?.getBooleanExtra(
            "is_city_locality_type",
            true
        )
        val localityName = intent?.getStringExtra(
            "locality_name"
        )
        // Both null and true count as a city. Only an explicit false sends the name to the street.
        if (isCity != false) {
            selectedCity.postValue(localityName ?: "")
            cityError.postValue(false)
            // Choosing a new city clears the street, which in turn disables the address inputs
            // through the mediator.
            selectedStreet.postValue("")
        } else {
            streetError.postValue(false)
            selectedStreet.postValue(localityName ?: "")
        }
    }

    /**
     * Receives the address fields only from a submission that passed validation. It is also the
     * object sent with showNextScreen.
     */
    val registrationData = RegistrationData()

    /**
     * @param city - населенный пункт
     * @param street - улица
     * @param house - дом
     * @param apartment - квартира
     */
    fun checkAddress(
        city: String?,
        street: String?,
        house: String?,
        housing: String?,
        apartment: String?,
        isApartmentEmpty: Boolean = false,
    ) {

        // Invalid input stops here with no remote call. registrationData stays unchanged, and only
        // the error flags are posted.
        val isAddressCorrect = getAddressValidationResult(city, street, house, apartment, isApartmentEmpty)
        if (isAddressCorrect) {
            registrationData.city = city
            registrationData.street = street
            registrationData.house = house
            registrationData.housing = housing
            registrationData.flatNumber = apartment
            // Validation rejects a null or blank city, street or house, so these assertions hold.
            checkAddress(CheckAddressData(city!!, street!!, house!!, housing, apartment))
        }

    }

    /**
     * All four checks run even after one fails, so every faulty field is flagged in one pass. For
     * example, a blank city and a blank house post both cityError and houseError as true and
     * return false.
     */
    private fun getAddressValidationResult(
        city: String?, street: String?, house: String?, apartment: String?, isApartmentEmpty: Boolean
    ): Boolean {
        var isAddressCorrect = true
        // A null, empty or whitespace city, street or house sets the error.
        if (city.isNullOrBlank()) {
            cityError.postValue(true)
            isAddressCorrect = false
        }
        if (street.isNullOrBlank()) {
            streetError.postValue(true)
            isAddressCorrect = false
        }
        if (house.isNullOrBlank()) {
            houseError.postValue(true)
            isAddressCorrect = false
        }
        // A null apartment passes. A blank one fails unless isApartmentEmpty is true: for example,
        // apartment "  " with isApartmentEmpty false posts apartmentEmpty as true.
        if (apartment?.isBlank() == true && !isApartmentEmpty) {
            apartmentEmpty.postValue(true)
            isAddressCorrect = false
        }
        return isAddressCorrect
    }

    /**
     * Stores the matched configuration item into registrationData before firing the next-screen
     * event, so that screen receives it. Each of the three outcomes clears the loading flag.
     */
    private fun checkAddress(checkAddressData: CheckAddressData) {
        isLoading(true)
        loginModel.checkAddress(
            checkAddressData,
            checkAddressListener = { data ->
                registrationData.configurationItem = data
                showRequestConnection.postValue(false)
                showNextScreen.postValue(registrationData)
                isLoading(false)
            },
            itemNotFoundListener = {
                showRequestConnection.postValue(true)
                isLoading(false)
            },
            onErrorListener = { emn ->
                showIconMessage(emn!!)
                isLoading(false)
            },
        )
    }

}
