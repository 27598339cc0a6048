/*
 * Renders the second-factor settings screen in Compose from a state object and reports user
 * actions upward only through the onEvent callback. The main composable branches on the screen's
 * load state: loading and error both show a shimmer placeholder, and success shows an info banner
 * plus three LoginMethodCard entries for email, TOTP and phone. The confirmed flags from the
 * success state decide each card's status text, which action links it offers, and whether enabling
 * or switching off is allowed. Dialogs for removing or editing a factor appear only when nullable
 * fields on the state are set, while the success dialog is always composed with its own state
 * object.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.shimmerEffect
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.cards.InfoMessage
import ru.velrefen.modern.ui.components.cards.WarningMessage
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Stateless with respect to data: every value comes from state, and every user action becomes a
 * SecondFactorAuthSettingsScreenEvent passed to onEvent. The top bar title depends on
 * BuildConfigHelper.isMoe(), and ScaffoldBase receives the error dialog state together with a hide
 * callback.
 */
@Composable
fun SecondFactorAuthSettingsScreen(
    state: SecondFactorAuthSettingsState,
    onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit
) {

    // Starts as true, but these three flags are read only inside the Success branch, right after
    // they are overwritten there, so the initial values never reach a card.
    var isPhoneConfirmed by remember { mutableStateOf(true) }
    var isEmailConfirmed by remember { mutableStateOf(true) }
    var isOtpConfirmed by remember { mutableStateOf(true) }


    ScaffoldBase(
        topBar = {
            AppTopBar(
                type = AppTopBarType.REGULAR_BAR,
                title = if (BuildConfigHelper.isMoe()) stringResource(R.string.second_factors_profile_menu_label) else stringResource(
                    R.string.login_methods_menu_label
                ),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure1x1x1(onEvent)
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(SecondFactorAuthSettingsScreenEvent.OnHideErrorDialog) },
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .verticalScroll(
                        rememberScrollState()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The state is nullable, which is why the when needs an explicit null branch next
                // to the three SecondFactorAuthScreenState cases.
                when (state.secondFactorAuthState) {
                    is SecondFactorAuthScreenState.Loading -> {
                        SecondFactorAuthSettingsScreenLoading()
                    }

                    is SecondFactorAuthScreenState.Error -> {
                        // Error shows the same shimmer placeholder as Loading, so no factor cards
                        // appear until a Success state arrives.
                        SecondFactorAuthSettingsScreenLoading()
                    }

                    is SecondFactorAuthScreenState.Success -> {

                        // The explicit casts read the three confirmed flags from the Success
                        // instance and copy them into the remembered variables on every
                        // composition of this branch.
                        isPhoneConfirmed = (state.secondFactorAuthState as SecondFactorAuthScreenState.Success).phoneConfirmed
                        isEmailConfirmed = (state.secondFactorAuthState as SecondFactorAuthScreenState.Success).emailConfirmed
                        isOtpConfirmed = (state.secondFactorAuthState as SecondFactorAuthScreenState.Success).otpConfirmed

                        // The banner is shown on every Success composition, whatever the confirmed
                        // flags are.
                        InfoMessage(
                            modifier = Modifier.padding(top = 16.dp),
                            text = stringResource(R.string.second_factor_added_label)
                        )

                        // When a second factor is required, switching off is blocked while exactly one factor is confirmed
                        val isDisablingAvailable = LocalSettingsHelper.authMode != AuthMode.NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED ||
                                (!isPhoneConfirmed || isEmailConfirmed || isOtpConfirmed) &&
                                (isPhoneConfirmed || !isEmailConfirmed || isOtpConfirmed) &&
                                (isPhoneConfirmed || isEmailConfirmed || !isOtpConfirmed)

                        // All three cards share isDisablingAvailable. Worked example: with a
                        // required second factor, if only phone is confirmed, the clause
                        // (isPhoneConfirmed || !isEmailConfirmed || isOtpConfirmed) becomes false,
                        // so no card offers switch-off. With phone and OTP both confirmed, every
                        // clause is true. Email enabling here needs email to be unconfirmed, and
                        // outside isMoe builds it also needs phone to be unconfirmed. Only this
                        // card passes notConfirmedEmailMessageState.
                        LoginMethodCard(
                            onEvent = onEvent,
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth(),
                            factor = SecondFactorAuthType.EMAIL,
                            title = stringResource(R.string.auth_by_email),
                            annotation = stringResource(R.string.auth_by_email_annotation),
                            editButtonText = stringResource(R.string.auth_by_email_edit),
                            enabled = isEmailConfirmed,
                            iconResId = R.drawable.ic_email_2fa_profile,
                            notConfirmedEmailMessageState = state.notConfirmedEmailMessageState,
                            enablingAvailable = (BuildConfigHelper.isMoe() || !isPhoneConfirmed) && !isEmailConfirmed,
                            onEnableClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x1x1x1(onEvent),
                            disablingAvailable = isDisablingAvailable
                        )
                        // TOTP passes an empty editButtonText, so it never shows an edit link. It
                        // omits enablingAvailable, so the default true lets Enable fire whenever
                        // OTP is unconfirmed.
                        LoginMethodCard(
                            onEvent = onEvent,
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            factor = SecondFactorAuthType.TOTP,
                            title = stringResource(R.string.auth_by_otp),
                            annotation = stringResource(R.string.auth_by_otp_annotation),
                            editButtonText = "",
                            enabled = isOtpConfirmed,
                            iconResId = R.drawable.ic_qr_2fa_profile,
                            onEnableClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x1x2x1(onEvent),
                            disablingAvailable = isDisablingAvailable
                        )
                        // Phone enabling mirrors email: outside isMoe builds, a confirmed email
                        // makes Enable inert on this card. This last card carries the bottom
                        // padding of the list.
                        LoginMethodCard(
                            onEvent = onEvent,
                            modifier = Modifier
                                .padding(
                                    top = 10.dp,
                                    bottom = 12.dp
                                )
                                .fillMaxWidth(),
                            factor = SecondFactorAuthType.PHONE,
                            title = stringResource(R.string.auth_by_phone),
                            annotation = stringResource(R.string.auth_by_phone_annotation),
                            editButtonText = stringResource(R.string.auth_by_phone_edit),
                            enabled = isPhoneConfirmed,
                            iconResId = R.drawable.ic_phone_2fa_profile,
                            enablingAvailable = (BuildConfigHelper.isMoe() || !isEmailConfirmed) && !isPhoneConfirmed,
                            onEnableClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x1x3x1(onEvent),
                            disablingAvailable = isDisablingAvailable
                        )
                    }

                    // A null state draws nothing in the column, but the dialogs below are still
                    // evaluated.
                    null -> {}
                }
            }
            if (state.showDeleteFactorDialog != null) {
                // Shown whenever showDeleteFactorDialog holds a factor, even before a Success
                // state. The yes button is labelled cancel and the no button is labelled continue,
                // and only the no callback also receives state.
                YesNoDialog(
                    title = stringResource(R.string.profile_are_you_sure),
                    text = when (state.showDeleteFactorDialog) {
                        // The else branch covers TOTP and any other factor value, so those show
                        // the OTP removal warning.
                        SecondFactorAuthType.PHONE -> stringResource(R.string.remove_phone_factor_warning)
                        SecondFactorAuthType.EMAIL -> stringResource(R.string.remove_email_factor_warning)
                        else -> stringResource(R.string.remove_otp_factor_warning)
                    },
                    yesButtonText = stringResource(R.string.cancel),
                    noButtonText = stringResource(R.string.button_continue),
                    onYesClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x2x1(onEvent),
                    onNoClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x3x1(onEvent, state)
                )
            }
            if (state.showEditPersonalDataWarning != null && state.secondFactorAuthState is SecondFactorAuthScreenState.Success) {
                // Requires both a factor in showEditPersonalDataWarning and a Success state. The
                // buttons keep the same cancel and continue layout as the delete dialog. For any
                // factor other than phone or email, the else branch gives empty body text.
                YesNoDialog(
                    title = stringResource(R.string.new_version_default_title_4_0_0),
                    text = when (state.showEditPersonalDataWarning) {
                        SecondFactorAuthType.PHONE -> stringResource(R.string.changing_phone_factor_warning)
                        SecondFactorAuthType.EMAIL -> stringResource(R.string.changing_email_factor_warning)
                        else -> ""
                    },
                    yesButtonText = stringResource(R.string.cancel),
                    noButtonText = stringResource(R.string.button_continue),
                    onYesClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x4x1(onEvent),
                    onNoClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x5x1(onEvent, state)
                )
            }
            YesNoDialog(
                state = state.successDialogState,
                onNoClick = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x6x1(onEvent),
                onDismiss = SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x6x1(onEvent)
            )
        }
    )
}


/**
 * Placeholder with three shimmering blocks of 80, 160 and 160 dp. Its top paddings roughly match
 * the spacing of the banner and cards in the Success layout. The clip comes before shimmerEffect,
 * so the shimmer is drawn inside the 8 dp rounded corners.
 */
@Composable
private fun SecondFactorAuthSettingsScreenLoading() {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(80.dp)
            .shimmerEffect()
    )
    Box(
        modifier = Modifier
            .padding(top = 22.dp)
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(160.dp)
            .shimmerEffect()
    )
    Box(
        modifier = Modifier
            .padding(top = 22.dp)
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(160.dp)
            .shimmerEffect()
    )
}


/**
 * One factor card: a header row with icon, title and enabled or disabled status, then an
 * annotation, then action links chosen by enabled. Clicks are sent as closures built from onEvent
 * and factor, except Enable, which calls the caller-supplied onEnableClick.
 */
@Composable
private fun LoginMethodCard(
    onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit,
    factor: SecondFactorAuthType,
    modifier: Modifier = Modifier,
    title: String,
    annotation: String,
    editButtonText: String,
    enabled: Boolean,
    iconResId: Int,
    notConfirmedEmailMessageState: WarningMessageState? = null,
    enablingAvailable: Boolean = true,
    onEnableClick: () -> Unit,
    disablingAvailable: Boolean = true,
) {
    // Zero elevation and the palette foreground colour set the card apart only by colour and the
    // medium shape.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(

        ) {
            // There is no end padding on the row itself. The status text adds its own 10 dp at the
            // end instead.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 14.dp,
                        bottom = 4.dp
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically

            ) {
                Image(
                    painter = painterResource(iconResId),
                    modifier = Modifier
                        .padding(top = 2.dp),
                    contentDescription = "image",
                    contentScale = ContentScale.Crop
                )

                // The title takes 55% of the width left after the icon. The status text then takes
                // the remainder, so a long title wraps rather than pushing the status out.
                Text(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth(.55f),
                    text = title,
                    style = velrefenTypography.body1,
                )

                // maxLines = 1 and TextAlign.End keep the status on one right-aligned line. The
                // success colour is used when enabled and the hold colour otherwise.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 10.dp),
                    text = if (enabled) stringResource(R.string.auth_method_enabled) else stringResource(
                        R.string.auth_method_disabled
                    ),
                    color = if (enabled) VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess else VelrefenSdkConfigManager.ColorPalette.statusPrimaryHold,
                    fontWeight = FontWeight.W500,
                    style = velrefenTypography.button,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
            }
            // The 46 dp start inset lines the annotation and action links up roughly under the
            // title, past the icon and its 10 dp gap.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 46.dp,
                        end = 46.dp,
                        bottom = 16.dp
                    ),
                text = annotation,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                fontWeight = FontWeight.W400,
                style = velrefenTypography.body2,
            )

            // A confirmed factor can show an edit link and a switch-off link. An unconfirmed
            // factor always shows exactly one Enable link.
            if (enabled) {
                // isNotBlank hides the edit link for an empty or whitespace-only label, which is
                // how the TOTP card ends up without one.
                if (editButtonText.isNotBlank())
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 46.dp,
                                end = 46.dp,
                                top = 4.dp,
                                bottom = 24.dp
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = SecondFactorAuthSettingsScreenLoginMethodCardClosure1x1x3x1(onEvent, factor)
                            ),
                        text = editButtonText,
                        color = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive,
                        fontWeight = FontWeight.W500,
                        style = velrefenTypography.body2,
                    )

                // When disablingAvailable is false, the switch-off link is removed entirely rather
                // than shown in a disabled style.
                if (disablingAvailable)
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 46.dp,
                                end = 46.dp,
                                top = 2.dp,
                                bottom = 24.dp
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = SecondFactorAuthSettingsScreenLoginMethodCardClosure1x1x5x1(onEvent, factor)
                            ),
                        text = stringResource(R.string.button_switch_off),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
                        fontWeight = FontWeight.W500,
                        style = velrefenTypography.body2,
                    )

            } else {
                // Enable is always drawn and always clickable, but the click does nothing unless
                // enablingAvailable. The hold colour is the only visual sign that it is
                // unavailable. As with the other links, indication = null suppresses the press
                // ripple.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 46.dp,
                            end = 46.dp,
                            top = 4.dp,
                            bottom = 24.dp
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { if (enablingAvailable) onEnableClick() }
                        ),
                    text = stringResource(R.string.enable),
                    color = if (enablingAvailable) VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive else VelrefenSdkConfigManager.ColorPalette.statusPrimaryHold,
                    fontWeight = FontWeight.W500,
                    style = velrefenTypography.body2,
                )
            }

            // The is-check both limits the warning to the Visible case and smart-casts the value
            // for WarningMessage. It defaults to null, so cards that omit the argument never show
            // it.
            if (notConfirmedEmailMessageState is WarningMessageState.Visible) {
                WarningMessage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            end = 12.dp,
                            bottom = 12.dp
                        ),
                    warningMessageState = notConfirmedEmailMessageState,
                    onEvent = SecondFactorAuthSettingsScreenLoginMethodCardClosure1x1x8x1(onEvent)
                )
            }
        }
    }
}
