/*
 * Models the customer address section as a parcelable sealed class with three states: loading,
 * loaded with addresses and an optional chosen one, or hidden.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.domain.models_old.AddressForService

sealed class CustomerAddressFragmentState : Parcelable {
    /**
     * Only addresses has a default (null); selectedAddress must always be passed, though it may be
     * null.
     */
    @Parcelize
    data class Loaded(val addresses: List<AddressForService>? = null, val selectedAddress: AddressForService?) :
        CustomerAddressFragmentState()

    @Parcelize
    object Loading : CustomerAddressFragmentState()

    @Parcelize
    object Gone : CustomerAddressFragmentState()

}
