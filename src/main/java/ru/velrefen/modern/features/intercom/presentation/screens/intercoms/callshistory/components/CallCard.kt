/*
 * Renders one calls-history entry as a card: a 96 by 54 dp preview image, then three text lines
 * for the call status, the call result and the date. Each enum is mapped to a string resource by a
 * when expression. Because that when is used as a value, it must cover every constant, so adding a
 * constant to CallStatus or CallResultStatus stops compilation here until the constant gets a
 * string. The preview string goes to ImageCard as an image URL. The date is shown exactly as
 * passed, with no formatting here.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.domain.model.CallResultStatus
import ru.velrefen.modern.features.intercom.domain.model.CallStatus
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * One call of the history: the camera snapshot, whether it was answered, what came of it and when.
 */
@Composable
fun CallCard(
    callStatus: CallStatus,
    callResultStatus: CallResultStatus,
    date: String,
    preview: String,
) {
    BaseCard(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 96 by 54 dp keeps a 16:9 ratio, since 96 / 16 × 9 = 54.
            ImageCard(
                modifier = Modifier.size(96.dp, 54.dp),
                imageUrl = preview,
                type = ImageCardType.INTERCOM_PREVIEW_IMAGE
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The status line uses body1 in the default colour; the two lines below use
                // caption in the secondary colour, which marks the status as the main line.
                BaseText(
                    text = stringResource(
                        when (callStatus) {
                            CallStatus.ANSWERED -> R.string.smart_house_call_status_answered
                            CallStatus.MISSED -> R.string.smart_house_call_status_missed
                        }
                    ),
                    style = velrefenTypography.body1
                )
                BaseText(
                    text = stringResource(
                        when (callResultStatus) {
                            CallResultStatus.ENDED_WITHOUT_OPENING -> R.string.smart_house_call_result_ended_without_opening
                            CallResultStatus.DECLINED -> R.string.smart_house_call_result_declined
                            CallResultStatus.DOOR_OPENING -> R.string.smart_house_call_result_door_opening
                            // The MISSED result reuses the call-status "missed" string, so a
                            // missed call shows the same word on both lines.
                            CallResultStatus.MISSED -> R.string.smart_house_call_status_missed
                        }
                    ),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.caption
                )
                // The date string is shown verbatim; the caller does any formatting.
                BaseText(
                    text = date,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.caption
                )
            }
        }
    }
}
