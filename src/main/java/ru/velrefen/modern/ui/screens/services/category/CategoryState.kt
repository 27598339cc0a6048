/*
 * Holds the category screen's state: whether the description is expanded, plus the nested fragment
 * state. It is Parcelable, so it can be written to and restored from a Parcel.
 */
package ru.velrefen.modern.ui.screens.services.category

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.modern.ui.screens.services.category.category_fragment.CategoryFragmentState

data class CategoryState(
    val isDescriptionExpanded: Boolean = false,
    val categoryFragmentState: CategoryFragmentState = CategoryFragmentState.Loading
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! throws if the nested
     * state comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readParcelable(CategoryState::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0, which the constructor decodes with != 0.
        parcel.writeInt(if (isDescriptionExpanded) 1 else 0)
        parcel.writeParcelable(categoryFragmentState, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryState> {
            override fun createFromParcel(parcel: Parcel): CategoryState {
                return CategoryState(parcel)
            }

            override fun newArray(size: Int): Array<CategoryState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
