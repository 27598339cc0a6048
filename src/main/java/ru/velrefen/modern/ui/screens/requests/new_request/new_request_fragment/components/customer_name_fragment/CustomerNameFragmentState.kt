/*
 * Three parcelable states drive CustomerNameFragment: loading, loaded with an optional user, and
 * error. Parcelize lets the current state be saved and restored through a Bundle.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_name_fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.data.model.User

sealed class CustomerNameFragmentState : Parcelable {

    @Parcelize
    object Loading : CustomerNameFragmentState()

    @Parcelize
    data class Loaded(val user: User? = null) : CustomerNameFragmentState()

    @Parcelize
    object Error : CustomerNameFragmentState()
}
