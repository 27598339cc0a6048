/*
 * Preview of StatusCard with StatusCardType.SUCCESS and the longest text among the StatusCard
 * previews, at full width.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun StatusCardLongTextPreview() {
    // The two literals joined with + form one string; only its length sets it apart from the
    // SUCCESS preview's short text.
    StatusCard(
        modifier = Modifier.fillMaxWidth(),
        text = "Описание бизнес-процесса — это пошаговое описание действий работников при выполнении той или иной операции," +
                " включая ответственность, порядок принятия решений, порядок взаимодействия с другими сотрудниками",
        type = StatusCardType.SUCCESS
    )
}
