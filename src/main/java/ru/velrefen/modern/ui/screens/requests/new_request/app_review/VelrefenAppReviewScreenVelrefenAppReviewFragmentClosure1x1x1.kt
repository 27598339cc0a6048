/*
 * Draws one lazy-list item for writing review text: a bold title in the primary on-background
 * color, then a text field at least 128 dp tall. The field shows the message passed in. Every edit
 * goes out unchanged through onTextChange. Nothing is kept here, so the field shows new text only
 * when the caller builds this item again with an updated message.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Элемент списка с полем ввода отзыва.
 */
internal class VelrefenAppReviewScreenVelrefenAppReviewFragmentClosure1x1x1(
    private val message: String,
    private val onTextChange: (String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The title takes body1 and overrides only its color and weight (W700), while the field
        // below draws in the secondary on-background color.
        Text(
            text = stringResource(id = R.string.in_app_review_feedback_title),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W700,
            style = velrefenTypography.body1,
        )
        // heightIn comes before padding, so the 128 dp minimum includes the 8 dp top padding,
        // leaving at least 120 dp inside. The text style copies only size, weight and style from
        // body1, so other body1 settings such as line height are not carried over. The indicator
        // and container colors are all transparent.
        CustomTextField(
            modifier = Modifier
                .heightIn(min = 128.dp)
                .padding(top = 8.dp),
            value = message,
            textStyle = TextStyle(
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                fontSize = velrefenTypography.body1.fontSize,
                fontWeight = velrefenTypography.body1.fontWeight,
                fontStyle = velrefenTypography.body1.fontStyle,
                textAlign = TextAlign.Left,
            ),
            placeholder = stringResource(id = R.string.request_comment),
            colors = VelrefenM3Colors.textFieldColors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                containerColor = Color.Transparent,
            ),
            shape = velrefenShapes.medium,
            onValueChange = { newValue -> onTextChange(newValue) },
        )
    }
}
