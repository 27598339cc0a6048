/*
 * Renders a vertical form of dynamic fields, one DynamicField per list entry, and forwards edits
 * and image-attach requests to the caller through callbacks keyed by field id. The caller owns all
 * state: this composable only reads the list and the error flag, so changes appear after the
 * caller supplies an updated list.
 */
package ru.velrefen.modern.ui.screens.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import java.util.Date

import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.dynamic_fields.DynamicField

/**
 * Each entry must have non-null dynamicField.id, dynamicField.type and name, or the !! assertions
 * throw during composition; an empty list yields an empty column.
 */
@Composable
fun DynamicFieldsFragment(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    isError: Boolean = false,
    dynamicFieldsList: List<ObjectDynamicField>,
    onValueChange: (
        dynamicFieldId: Long?,
        newValue: String?,
        newDate: Date?,
    ) -> Unit,
    onAddImageClick: (dynamicFieldId: Long?) -> Unit,
) {
    // Fields fill the width with 16dp gaps between them.
    Column(
        modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The photo URI is wrapped in AttachedFile; if the photo or its URI is null, null is
        // passed instead.
        dynamicFieldsList.forEach { objectDynamicField ->
            DynamicField(
                activity = activity,
                id = objectDynamicField.dynamicField.id!!,
                type = objectDynamicField.dynamicField.type!!,
                name = objectDynamicField.name!!,
                value = objectDynamicField.value,
                attachedImageFile = objectDynamicField.attachedPhotoFile?.uri?.let { AttachedFile(it) },
                attachedOtherFile = null,
                variants = objectDynamicField.dynamicField.values,
                // Only invalid fields are highlighted when the form is in error state
                isError = isError && !objectDynamicField.isFieldValid,
                isRequired = objectDynamicField.isRequired,
                onValueChange = onValueChange,
                onAddDocumentClick = onAddImageClick,
                onDeleteClick = {}
            )
        }
    }
}
