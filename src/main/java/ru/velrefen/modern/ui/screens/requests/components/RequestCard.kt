/*
 * Renders one entry of the requests list as a clickable card. Taps on the card, the receipt icon
 * and the chat icon reach the caller as RequestsScreenEvent values through the single onEvent
 * callback. RequestCard holds RequestInfoFragment, which places the service name beside
 * ButtonsRow, then the request number and CreationDateAndStatus; below that the card may add a
 * revision button. No state is kept here: every flag and string arrives as a parameter, and
 * requestId is passed down so each event names its request. RequestCardLoading draws an empty
 * placeholder card, and the previews cover the revision-button rule.
 */
package ru.velrefen.modern.ui.screens.requests.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.screens.requests.RequestsScreenEvent
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * Width in dp given to the service name Text, which always takes exactly this width and cuts
 * longer names to one ellipsized line.
 */
private const val MAX_SERVICE_NAME_WIDTH = 221

/**
 * Only status, not statusString, decides the revision button, and the comparison ignores case. For
 * example, status "solved" uppercases to "SOLVED" and shows the button unless isKppRequest is
 * true. statusString is display text only.
 */
@Composable
fun RequestCard(
    modifier: Modifier = Modifier,
    isCompletedRequest: Boolean,
    requestId: Long,
    serviceName: String,
    requestNumber: String,
    creationDate: String,
    status: String,
    statusColor: Color,
    statusString: String,
    hasUnpaidReceipt: Boolean,
    hasNewMessages: Boolean,
    isKppRequest: Boolean,
    onEvent: (RequestsScreenEvent) -> Unit,
) {
    // clip comes before clickable so the press ripple stays inside the medium card shape. A tap
    // anywhere outside the inner icon buttons sends OnRequestClicked with both the id and the
    // completed flag.
    BaseCard(modifier = modifier
        .fillMaxWidth()
        .clip(velrefenShapes.medium)
        .clickable(onClick = {
            onEvent(
                RequestsScreenEvent.OnRequestClicked(
                    requestId = requestId,
                    isCompletedRequest = isCompletedRequest
                )
            )
        })
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // onEvent is passed through unchanged, so the icons inside the fragment report to the
            // same receiver as the card itself.
            RequestInfoFragment(
                modifier = Modifier.fillMaxWidth(),
                serviceName = serviceName,
                requestId = requestId,
                requestNumber = requestNumber,
                hasUnpaidReceipt = hasUnpaidReceipt,
                hasNewMessages = hasNewMessages,
                creationDate = creationDate,
                statusString = statusString,
                statusColor = statusColor,
                onEvent = onEvent
            )
            // Closed or solved non-KPP requests can be sent back for revision
            if (!isKppRequest && (status.uppercase() == "CLOSED" || status.uppercase() == "SOLVED"))
                // With no braces, the if guards only this button. Any status other than CLOSED or
                // SOLVED, or any KPP request, leaves the card with just the info block.
                ButtonSecondary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.send_back_for_revision),
                    buttonHeight = ButtonHeight.SMALL,
                    onClick = remember(onEvent, requestId) {
                        // remember keyed on onEvent and requestId keeps one handler object across
                        // recompositions and builds a new one only when either key changes.
                        RequestCardRequestCardClosure2x1x1x1(onEvent, requestId)
                    }
                )
        }
    }
}

/**
 * Stacks a 4dp-spaced block (name row and request number) above the date/status row, with 8dp
 * between the two parts.
 */
@Composable
private fun RequestInfoFragment(
    modifier: Modifier = Modifier,
    serviceName: String,
    requestId: Long,
    requestNumber: String,
    hasUnpaidReceipt: Boolean,
    hasNewMessages: Boolean,
    creationDate: String,
    statusString: String,
    statusColor: Color,
    onEvent: (RequestsScreenEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween puts the fixed-width name at the start and ButtonsRow at the far end.
            // How many icons ButtonsRow shows depends on hasUnpaidReceipt.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.width(MAX_SERVICE_NAME_WIDTH.dp),
                    text = serviceName,
                    style = velrefenTypography.body1.copy(
                        fontWeight = FontWeight.W500,
                    ),
                    color = ColorPalette.basicOnBgPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Each icon in this row has its own clickable, so a tap on an icon fires only that
                // icon's event and not OnRequestClicked.
                ButtonsRow(
                    requestId = requestId,
                    hasUnpaidReceipt = hasUnpaidReceipt,
                    hasNewMessages = hasNewMessages,
                    onEvent = onEvent
                )
            }
            Text(
                text = requestNumber,
                style = velrefenTypography.body1,
                color = ColorPalette.basicOnBgPrimary
            )
        }
        CreationDateAndStatus(
            creationDate = creationDate,
            status = statusString,
            statusColor = statusColor
        )
    }
}

/**
 * Public so other screens can reuse the date-left, status-right line. The status text takes its
 * colour from the caller, while the date uses the secondary palette colour.
 */
@Composable
fun CreationDateAndStatus(
    creationDate: String,
    status: String,
    statusColor: Color
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The localized prefix and the date are joined with one space. An empty creationDate still
        // leaves the prefix and the trailing space.
        Text(
            text = stringResource(id = R.string.from) + " " + creationDate,
            style = velrefenTypography.body2,
            color = ColorPalette.basicOnBgSecondary
        )
        Text(
            text = status,
            style = velrefenTypography.body2,
            color = statusColor
        )
    }
}

/**
 * Lays out icons 16dp apart. The receipt icon appears only when hasUnpaidReceipt is true, and the
 * chat icon always appears.
 */
@Composable
private fun ButtonsRow(
    requestId: Long,
    hasUnpaidReceipt: Boolean,
    hasNewMessages: Boolean,
    onEvent: (RequestsScreenEvent) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Inside this branch the receipt badge is drawn unconditionally, so an unpaid receipt
        // always shows both the card icon and its alert badge.
        if (hasUnpaidReceipt) {
            // The order clip, clickable, then padding gives a circular ripple over the full 32dp
            // target. The 4dp padding then leaves a 24dp content area (32 − 2×4) for the icons.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable {
                        onEvent(
                            RequestsScreenEvent.OnRequestReceiptsClicked(
                                requestId = requestId
                            )
                        )
                    }
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_credit_card),
                    contentDescription = "ic_credit_card",
                    tint = ColorPalette.basicBgAccent
                )
                // This 24dp Box fills that content area, and TopEnd pins the badge to its
                // top-right corner so it overlaps the icon drawn before it.
                Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.TopEnd) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bage),
                        contentDescription = "receipt_badge",
                        tint = ColorPalette.basicOnBgAlert
                    )
                }
            }
        }
        // Same structure as the receipt button, but it sends OnRequestChatClicked and is always
        // present.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable {
                    onEvent(RequestsScreenEvent.OnRequestChatClicked(requestId = requestId))
                }
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chat_bubble),
                contentDescription = "ic_chat",
                tint = ColorPalette.basicBgAccent
            )
            // The badge appears only when hasNewMessages is true. The chat icon itself stays
            // clickable either way.
            if (hasNewMessages) {
                Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.TopEnd) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bage),
                        contentDescription = "new_message_badge",
                        tint = ColorPalette.basicOnBgAlert
                    )
                }
            }
        }
    }
}

/**
 * Placeholder with no content, so its height comes only from the modifier the caller passes in. It
 * has flat elevation and the foreground background colour.
 */
@Composable
fun RequestCardLoading(modifier: Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = ColorPalette.basicBgForeground,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        content = {}
    )
}

@Preview
@Composable
private fun RequestCardLoadingPreview() {
    RequestCardLoading(modifier = Modifier)
}

/**
 * The status SOLVED on a non-KPP request makes this preview show the revision button, the receipt
 * badge and the new-message badge together.
 */
@Preview
@Composable
private fun RequestCardDonePreview() {
    RequestCard(
        isCompletedRequest = false,
        requestId = 1,
        serviceName = "Уборка",
        requestNumber = "№ 123456789",
        creationDate = "12.12.2021",
        status = "SOLVED",
        statusColor = ColorPalette.statusPrimaryNew,
        statusString = "Решена",
        hasUnpaidReceipt = true,
        hasNewMessages = true,
        isKppRequest = false,
        onEvent = RequestCardRequestCardDonePreviewClosure
    )
}

/**
 * isKppRequest is true here, so the CLOSED status does not produce the revision button. This
 * preview shows the card without it.
 */
@Preview
@Composable
private fun KppRequestCardDonePreview() {
    RequestCard(
        isCompletedRequest = false,
        requestId = 1,
        serviceName = "Пропуск (КПП)",
        requestNumber = "№ 123456789",
        creationDate = "12.12.2021",
        status = "CLOSED",
        statusColor = ColorPalette.statusPrimaryNew,
        statusString = "Закрыта",
        hasUnpaidReceipt = true,
        hasNewMessages = true,
        isKppRequest = true,
        onEvent = RequestCardKppRequestCardDonePreviewClosure
    )
}
