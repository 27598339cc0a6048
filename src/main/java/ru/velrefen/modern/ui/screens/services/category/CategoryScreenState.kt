/*
 * Holds the category screen's UI state: whether the description is expanded, the fragment state
 * and the error dialog state, which default to collapsed, loading and hidden.
 */
package ru.velrefen.modern.ui.screens.services.category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.services.category.category_fragment.CategoryFragmentState

/**
 * Parcelize generates the Parcelable code, so every field added here must itself be parcelable.
 */
@Parcelize
data class CategoryScreenState(
    val isDescriptionExpanded: Boolean = false,
    val categoryFragmentState: CategoryFragmentState = CategoryFragmentState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
