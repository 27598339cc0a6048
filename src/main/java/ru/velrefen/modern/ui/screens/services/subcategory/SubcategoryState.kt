/*
 * Parcelable sealed state of a subcategory list: loading, error, or loaded with services, where a
 * Loaded created without arguments holds an empty list.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.domain.models_old.Service

@Parcelize
sealed class SubcategoryState : Parcelable {

    object Loading : SubcategoryState()

    data class Loaded(
        val subcategoryList: List<Service> = emptyList()
    ) : SubcategoryState()

    object Error : SubcategoryState()

}
