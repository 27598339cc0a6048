/*
 * Renders one entry of a form whose fields arrive as data: DynamicField picks a composable from
 * the type string and passes the caller's callbacks down unchanged. Each variant splits name at
 * its first comma into a title and a hint or label, and draws the shared header with an optional
 * red required marker. Edits are reported through onValueChange(id, text, date): text, number,
 * select-list and checkbox fields send a string and a null date, while date, time and datetime
 * fields send a null string and a Date. File fields never call onValueChange and report only add
 * and delete requests by id. Every field except the select list shows the value it is given, so
 * the caller must feed reported changes back in for the screen to update.
 */
package ru.velrefen.modern.ui.components.dynamic_fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import java.util.Calendar
import java.util.Date
import ru.velrefen.core.domain.common.AttachedFileType
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.cards.DocumentsCard
import ru.velrefen.modern.ui.components.cards.images.ImagePhoto
import ru.velrefen.modern.ui.components.datefields.DateSelector
import ru.velrefen.modern.ui.components.datefields.DateTimeSelector
import ru.velrefen.modern.ui.components.datefields.OnDateSelectListener
import ru.velrefen.modern.ui.components.datefields.OnDateTimeSelectListener
import ru.velrefen.modern.ui.components.datefields.OnTimeSelectListener
import ru.velrefen.modern.ui.components.datefields.TimeSelector
import ru.velrefen.modern.ui.components.fragments.FilesButton
import ru.velrefen.modern.ui.components.textfields.CheckboxTextField
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.components.textfields.RadioButtonTextField
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Entry point for one field: the type string picks the variant, and a type matching no branch
 * renders nothing. A null value becomes "" for the text-like and date-like fields, but "false" for
 * CHECKBOX, so a checkbox with no value starts unchecked. SELECT_LIST ignores value and isError,
 * and FILE gets only the attached files and the two file callbacks.
 */
@Composable
fun DynamicField(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    id: Long,
    type: String,
    name: String,
    value: String?,
    attachedImageFile: AttachedFile?,
    attachedOtherFile: AttachedFile?,
    variants: List<String>?,
    isError: Boolean,
    isRequired: Boolean,
    onValueChange: (id: Long, value: String?, dateValue: Date?) -> Unit,
    onAddDocumentClick: (fieldItemId: Long) -> Unit,
    onDeleteClick: (fieldItemId: Long) -> Unit
) {
    when (type) {
        "NUMBER" -> {
            DynamicFieldNumber(
                modifier = modifier,
                id = id,
                name = name,
                value = value ?: "",
                isError = isError,
                onValueChange = onValueChange,
                isRequired = isRequired
            )
        }

        "TEXT" -> {
            DynamicFieldText(
                modifier = modifier,
                id = id,
                name = name,
                value = value ?: "",
                isError = isError,
                onValueChange = onValueChange,
                isRequired = isRequired
            )
        }

        "DATE" -> {
            DynamicFieldDate(
                modifier = modifier,
                activity = activity,
                id = id,
                name = name,
                value = value ?: "",
                isError = isError,
                onValueChange = onValueChange,
                isRequired = isRequired
            )
        }

        "TIME" -> {
            DynamicFieldTime(
                modifier = modifier,
                activity = activity,
                id = id,
                name = name,
                value = value ?: "",
                isError = isError,
                onValueChange = onValueChange,
                isRequired = isRequired
            )
        }

        "DATETIME" -> {
            DynamicFieldDateTime(
                modifier = modifier,
                activity = activity,
                id = id,
                name = name,
                value = value ?: "",
                isError = isError,
                onValueChange = onValueChange,
                isRequired = isRequired
            )
        }

        "SELECT_LIST" -> {
            DynamicFieldSelectList(
                modifier = modifier,
                id = id,
                variants = variants,
                name = name,
                onValueChange = onValueChange,
                isRequired = isRequired
            )
        }

        "CHECKBOX" -> {
            DynamicFieldCheckBox(
                modifier = modifier,
                id = id,
                value = value ?: "false",
                name = name,
                isError = isError,
                isRequired = isRequired,
                onValueChange = onValueChange
            )
        }

        "FILE" -> {
            DynamicFieldFile(
                modifier = modifier,
                id = id,
                attachedImageFile = attachedImageFile,
                attachedOtherFile = attachedOtherFile,
                name = name,
                isRequired = isRequired,
                onAddDocumentClick = onAddDocumentClick,
                onDeleteClick = onDeleteClick
            )
        }
    }
}

@Composable
private fun DynamicFieldText(
    modifier: Modifier = Modifier,
    id: Long,
    name: String,
    value: String,
    isError: Boolean,
    isRequired: Boolean,
    onValueChange: (id: Long, value: String?, dateValue: Date?) -> Unit
) {
    // The field name holds the title and the placeholder, separated by a comma
    val title = name.substringBefore(',')
    // substringAfter returns the whole string when there is no comma, so a name without a comma
    // uses the same text as both title and placeholder. Only the first comma splits: "A,B,C" gives
    // title "A" and placeholder "B,C".
    val placeholder = name.substringAfter(',')

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DynamicFieldHeader(title, isRequired)
        // The field shows the caller's value, and each keystroke is sent as (id, newText, null).
        // The text only changes on screen once the caller passes the new value back.
        CustomTextField(
            modifier = modifier,
            value = value,
            onValueChange = { newValue ->
                onValueChange(id, newValue, null)
            },
            placeholder = placeholder,
            isError = isError,
            colors = VelrefenM3Colors.textFieldColors()
        )
    }
}

@Composable
private fun DynamicFieldDate(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    id: Long,
    name: String,
    value: String,
    isError: Boolean,
    isRequired: Boolean,
    onValueChange: (id: Long, value: String?, dateValue: Date?) -> Unit
) {
    // Same first-comma split as the text field, with the text after the comma shown as the
    // selector's placeholder.
    val title = name.substringBefore(',')
    val placeholder = name.substringAfter(',')
    // The stored value is converted by DatesHelper for display, and a null result shows as an
    // empty selector so the placeholder appears.
    val date = DatesHelper.convertToClientDate(value)
    val clientDate = DatesHelper.getClientDate(date) ?: ""

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DynamicFieldHeader(title, isRequired)
        DateSelector(
            activity = activity,
            dateText = clientDate,
            placeholderText = placeholder,
            onDateSetListener = object : OnDateSelectListener {
                // Builds the Date from the picked day plus the current hour and minute.
                // Calendar.set leaves seconds and milliseconds as they were, so those also come
                // from the moment of picking.
                override fun onDateSelect(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    val calendar = Calendar.getInstance()
                    // Calendar.set takes a zero-based month, and monthOfYear goes in unchanged.
                    calendar.set(
                        year,
                        monthOfYear,
                        dayOfMonth,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                    )
                    // Date fields report only a Date; the string argument is always null here.
                    onValueChange(id, null, calendar.time)
                }
            },
            isError = isError
        )
    }
}

@Composable
private fun DynamicFieldTime(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    id: Long,
    name: String,
    value: String,
    isError: Boolean,
    isRequired: Boolean,
    onValueChange: (id: Long, value: String?, dateValue: Date?) -> Unit
) {
    val title = name.substringBefore(',')
    val placeholder = name.substringAfter(',')
    // The stored value is formatted by DatesHelper as a time, and a null result leaves the
    // selector empty.
    val clientTime = DatesHelper.getClientTimeWithMinutes(value) ?: ""

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DynamicFieldHeader(title, isRequired)
        TimeSelector(
            activity = activity,
            timeText = clientTime,
            placeholderText = placeholder,
            onTimeSelectListener = object : OnTimeSelectListener {
                override fun onTimeSelect(hour: Int, minute: Int) {
                    val calendar = Calendar.getInstance()
                    // Only hour and minute carry the choice: the date part is fixed to year 1900,
                    // Calendar month index 1 (February), day 1. Seconds and milliseconds still
                    // come from the current time.
                    calendar.set(1900, 1, 1, hour, minute)
                    onValueChange(id, null, calendar.time)
                }
            },
            isError = isError
        )
    }
}

@Composable
private fun DynamicFieldDateTime(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    id: Long,
    name: String,
    value: String,
    isError: Boolean,
    isRequired: Boolean,
    onValueChange: (id: Long, value: String?, dateValue: Date?) -> Unit
) {
    val title = name.substringBefore(',')
    val placeholder = name.substringAfter(',')
    // A value that DatesHelper cannot format shows as an empty selector.
    val clientDateTime = DatesHelper.getClientDateTime(value) ?: ""

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DynamicFieldHeader(title, isRequired)
        DateTimeSelector(
            activity = activity,
            dateText = clientDateTime,
            placeholderText = placeholder,
            onDateTimeSetListener = object : OnDateTimeSelectListener {
                override fun onDateTimeSelect(
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int,
                    hours: Int,
                    minutes: Int
                ) {
                    val calendar = Calendar.getInstance()
                    // All five picked parts are set, and seconds and milliseconds stay those of
                    // the current time. The same zero-based Calendar month rule as in the date
                    // field applies.
                    calendar.set(year, monthOfYear, dayOfMonth, hours, minutes)
                    onValueChange(id, null, calendar.time)
                }
            },
            isError = isError
        )
    }
}

@Composable
internal fun DynamicFieldSelectList(
    modifier: Modifier = Modifier,
    variants: List<String>?,
    id: Long,
    name: String,
    isRequired: Boolean,
    onValueChange: (id: Long, value: String?, dateValue: Date?) -> Unit
) {
    val title = name.substringBefore(',')
    // The selection lives in this composable, not in the caller, and starts at the first variant,
    // or "" when variants is null or empty. remember has no key, so the selection survives
    // recomposition even if the variants list changes. This starting choice is only shown; nothing
    // reports it until a click.
    var selectedItem by remember { mutableStateOf(variants?.firstOrNull() ?: "") }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DynamicFieldHeader(title, isRequired)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null list draws only the header. A variant counts as selected when its text equals
            // selectedItem, so duplicate texts would show as selected together.
            variants?.forEach { item ->
                RadioButtonTextField(
                    text = item,
                    isSelected = selectedItem == item,
                    onClick = {
                        selectedItem = it
                        onValueChange(id, it, null)
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun DynamicFieldSelectListPreview() {
    VelrefenTheme {
        // "Selection" has no comma, so it becomes the whole title.
        DynamicFieldSelectList(
            id = 0,
            variants = listOf("Check 1", "Check 2", "Check 3"),
            name = "Selection",
            isRequired = false,
            onValueChange = { _, _, _ -> }
        )
    }
}

@Composable
internal fun DynamicFieldNumber(
    modifier: Modifier = Modifier,
    id: Long,
    name: String,
    value: String,
    isError: Boolean,
    onValueChange: (id: Long, value: String?, dateValue: Date?) -> Unit,
    isRequired: Boolean
) {
    val title = name.substringBefore(',')
    val placeholder = name.substringAfter(',')
    var mValue by remember { mutableStateOf(value) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DynamicFieldHeader(title, isRequired)
        // The field displays the value parameter, so typed text appears only after the caller
        // returns it. Each change is sent as (id, newText, null).
        CustomTextField(
            modifier = modifier,
            value = value,
            onValueChange = { newValue: String ->
                mValue = newValue
                onValueChange(id, newValue, null)
            },
            placeholder = placeholder,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            isError = isError,
            colors = VelrefenM3Colors.textFieldColors()
        )
    }
}

@Preview
@Composable
private fun DynamicFieldNumberPreview() {
    VelrefenTheme {
        // The name splits into the title "Number " with its trailing space and the placeholder
        // "Type something".
        DynamicFieldNumber(
            id = 0,
            name = "Number ,Type something",
            value = "",
            isError = false,
            onValueChange = { _, _, _ -> },
            isRequired = false
        )
    }
}

@Composable
private fun DynamicFieldCheckBox(
    modifier: Modifier = Modifier,
    id: Long,
    value: String,
    name: String,
    isError: Boolean = false,
    isRequired: Boolean,
    onValueChange: (id: Long, value: String?, dateValue: Date?) -> Unit
) {
    val title = name.substringBefore(',')
    // The text after the first comma becomes the checkbox label; without a comma, the label
    // repeats the title.
    val label = name.substringAfter(',')
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DynamicFieldHeader(title, isRequired)
        CheckboxTextField(
            text = label,
            isSelected = value == "true",
            onCheckedChange = { isChecked ->
                onValueChange(id, if (isChecked) "true" else "false", null)
            },
            isError = isError
        )
    }
}

@Composable
private fun DynamicFieldFile(
    modifier: Modifier = Modifier,
    id: Long,
    attachedImageFile: AttachedFile?,
    attachedOtherFile: AttachedFile?,
    name: String,
    isRequired: Boolean,
    onAddDocumentClick: (fieldItemId: Long) -> Unit,
    onDeleteClick: (fieldItemId: Long) -> Unit = {}
) {
    val title = name.substringBefore(',')
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DynamicFieldHeader(title, isRequired)
        // What is shown depends on the caller's data: an image has priority over any other file,
        // then another file, and only when both are null does the add button appear. Adding or
        // deleting changes the view only once the caller passes new attached files.
        if (attachedImageFile != null) {
            // A set 156×123 dp thumbnail; delete reports this field's id, not a file id.
            ImagePhoto(
                modifier = Modifier.size(156.dp, 123.dp),
                uri = attachedImageFile.uri,
                onDeleteClick = { onDeleteClick(id) }
            )
        } else if (attachedOtherFile != null) {
            // Tapping the document does nothing; only its delete action reaches the caller, again
            // with the field id.
            DocumentsCard(
                documentName = attachedOtherFile.fileName,
                date = attachedOtherFile.date,
                isViewedByClient = true,
                onDocumentClick = {},
                onDeleteClick = { onDeleteClick(id) }
            )
        } else {
            // Requests a new attachment for this field by its id; the file type passed here is
            // always FILE.
            FilesButton(
                attachedFileType = AttachedFileType.FILE,
                onClick = { onAddDocumentClick(id) }
            )
        }
    }
}

@Composable
private fun DynamicFieldHeader(title: String, isRequired: Boolean) {
    // The title uses the SDK palette color, and required fields add " *" in red in the same text.
    // For example, ("Amount", true) shows "Amount *" with only the " *" in red.
    Text(
        text = buildAnnotatedString {
            append(title)
            if (isRequired) {
                withStyle(style = SpanStyle(Color.Red)) {
                    append(" *")
                }
            }
        },
        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        fontWeight = FontWeight.W600,
        style = velrefenTypography.body1
    )
}
