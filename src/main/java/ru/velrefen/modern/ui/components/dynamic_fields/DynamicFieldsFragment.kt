/*
 * Lays out a vertical column of form fields, one DynamicField per ObjectDynamicField. The three
 * callbacks pass through unchanged, so the caller holds and updates all field values.
 */
package ru.velrefen.modern.ui.components.dynamic_fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import java.util.Date
import ru.velrefen.domain.models_old.ObjectDynamicField

/**
 * Every entry needs non-null dynamicField.id, dynamicField.type and name. The !! assertions throw
 * a NullPointerException otherwise.
 */
@Composable
fun DynamicFieldsFragment(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    isError: Boolean = false,
    dynamicFieldsList: List<ObjectDynamicField>,
    onValueChange: (id: Long?, text: String?, date: Date?) -> Unit,
    onAddDocumentClick: (id: Long) -> Unit,
    onDeleteClick: (id: Long) -> Unit,
) {
    // The column spans the full width with 16 dp between fields. An empty list gives an empty
    // column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A field shows an error only when isError is true and that field is invalid. For example,
        // isError true with isFieldValid false marks the field, while isError false marks none.
        dynamicFieldsList.forEach { dynamicField ->
            DynamicField(
                id = dynamicField.dynamicField.id!!,
                type = dynamicField.dynamicField.type!!,
                name = dynamicField.name!!,
                value = dynamicField.value,
                attachedImageFile = dynamicField.attachedPhotoFile,
                attachedOtherFile = dynamicField.attachedOtherFile,
                variants = dynamicField.dynamicField.values,
                isError = isError && !dynamicField.isFieldValid,
                isRequired = dynamicField.isRequired,
                activity = activity,
                onValueChange = onValueChange,
                onAddDocumentClick = onAddDocumentClick,
                onDeleteClick = onDeleteClick
            )
        }
    }
}
