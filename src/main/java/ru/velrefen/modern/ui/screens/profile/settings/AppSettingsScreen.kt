/*
 * Renders the app settings screen from an AppSettingsScreenState and reports each user action back
 * as an AppSettingsScreenEvent through onEvent, keeping no state of its own. AppSettingsScreen
 * picks between a skeleton placeholder and a list of four setting rows, then checks three separate
 * Gone/Visible states to show bottom-sheet selectors for locale, language and currency. A pick
 * that equals the value already held in LocalSettingsHelper is dropped before any event is sent.
 * The same error dialog state is passed both to the scaffold and to a separate ErrorDialog at the
 * end.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetResourceSelector
import ru.velrefen.modern.ui.components.buttons.ButtonImageText
import ru.velrefen.modern.ui.components.buttons.ButtonImageTextLoading
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialog
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState
import ru.velrefen.modern.ui.screens.profile.settings.components.CurrencySelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.LanguageSelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.LocaleSelectorState
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun AppSettingsScreen(
    state: AppSettingsScreenState,
    onEvent: (AppSettingsScreenEvent) -> Unit,
) {
    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = stringResource(R.string.app_settings),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(AppSettingsScreenEvent.OnBackPressed) },
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(AppSettingsScreenEvent.OnHideErrorDialog) },
    ) {
        // Error renders the same skeleton rows as Loading, so the list itself never shows a
        // distinct failure layout.
        when (val button = state.appSettingsButtonsState) {
            AppSettingsButtonState.Loading,
            AppSettingsButtonState.Error -> {
                AppSettingsLoading()
            }
            is AppSettingsButtonState.Loaded -> {
                AppSettingsLoaded(
                    localeStringId = button.localeType,
                    languageStringId = button.languageType,
                    currencyCode = button.currencyType.orEmpty(),
                    onLocaleClick = { onEvent(AppSettingsScreenEvent.OnShowLocaleSelector) },
                    onLanguageClick = { onEvent(AppSettingsScreenEvent.OnShowLanguageSelector) },
                    onCurrencyClick = { onEvent(AppSettingsScreenEvent.OnShowCurrencySelector) },
                    onNotificationsClick = { onEvent(AppSettingsScreenEvent.OnNotificationsClick) },
                )
            }
        }
    }

    // The three selector blocks are evaluated one after another with no link between them, so if
    // several states are Visible at once, several sheets are emitted in the same composition.
    when (val stateSelector = state.localSelectorState) {
        LocaleSelectorState.Gone -> Unit
        is LocaleSelectorState.Visible -> {
            BottomSheetResourceSelector(
                title = stringResource(R.string.settings_country),
                items = stateSelector.localesMap,
                currentItemResId = stateSelector.currentLocaleName ?: R.string.locales_type_en,
                onItemSelect = { locale ->
                    if (locale != LocalSettingsHelper.currentLocale)
                        onEvent(AppSettingsScreenEvent.OnSetCurrentLocale(locale))
                },
                onClose = { onEvent(AppSettingsScreenEvent.OnHideLocaleSelector) },
            )
        }
    }

    when (val stateSelector = state.languageSelectorState) {
        LanguageSelectorState.Gone -> Unit
        is LanguageSelectorState.Visible -> {
            BottomSheetResourceSelector(
                title = stringResource(R.string.settings_language),
                items = stateSelector.languagesMap,
                currentItemResId = stateSelector.currentLanguage ?: R.string.locales_languages_en,
                onItemSelect = { language ->
                    if (language != LocalSettingsHelper.currentLanguage)
                        onEvent(AppSettingsScreenEvent.OnSetCurrentLanguage(language))
                },
                onClose = { onEvent(AppSettingsScreenEvent.OnHideLanguageSelector) },
            )
        }
    }

    when (val stateSelector = state.currencySelectorState) {
        CurrencySelectorState.Gone -> Unit
        is CurrencySelectorState.Visible -> {
            BottomSheetResourceSelector(
                title = stringResource(R.string.settings_currency),
                items = stateSelector.currenciesMap,
                currentItemResId = stateSelector.currenciesMap[stateSelector.currentCurrency ?: "USD"]
                    ?: return,
                onItemSelect = { currency ->
                    if (LocalSettingsHelper.currencyCode != currency)
                        onEvent(AppSettingsScreenEvent.OnSetCurrencyCode(currency))
                },
                onClose = { onEvent(AppSettingsScreenEvent.OnHideCurrencySelector) },
            )
        }
    }

    ErrorDialog(
        state = state.errorDialogState,
        onMessageClick = { onEvent(AppSettingsScreenEvent.OnHideErrorDialog) },
    )
}

/**
 * Shows four tappable rows, each forwarding its click to the matching callback. Locale and
 * language arrive as string resource ids and are resolved here, with a null id shown as empty
 * text. Currency is shown as the raw code, and the notifications row has no value text.
 */
@Composable
private fun AppSettingsLoaded(
    localeStringId: Int?,
    languageStringId: Int?,
    currencyCode: String,
    onLocaleClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onCurrencyClick: () -> Unit,
    onNotificationsClick: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentPadding = PaddingValues(top = 24.dp, bottom = 48.dp),
    ) {
        item {
            ButtonImageText(
                title = stringResource(R.string.settings_country),
                value = localeStringId?.let { stringResource(it) }.orEmpty(),
                onClick = onLocaleClick,
            )
        }
        item {
            ButtonImageText(
                title = stringResource(R.string.settings_language),
                value = languageStringId?.let { stringResource(it) }.orEmpty(),
                onClick = onLanguageClick,
            )
        }
        item {
            ButtonImageText(
                title = stringResource(R.string.settings_currency),
                value = currencyCode,
                onClick = onCurrencyClick,
            )
        }
        item {
            ButtonImageText(
                title = stringResource(R.string.settings_notifications),
                onClick = onNotificationsClick,
            )
        }
    }
}

/**
 * Shows the skeleton used while settings load: a 16dp spacer and three 56dp placeholder rows.
 * Because spacedBy(16dp) also puts a gap after the spacer, the first placeholder starts 32dp below
 * the top (16 spacer plus 16 spacing), and each later row is 16dp below the one before it.
 */
@Composable
internal fun AppSettingsLoading() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            Spacer(modifier = Modifier.height(16.dp))
            repeat(3) {
                ButtonImageTextLoading(
                    modifier = Modifier.height(56.dp)
                )
            }
        }
    )
}

/**
 * Preview of the loading skeleton only, wrapped in VelrefenTheme so the placeholders use the app's
 * theme.
 */
@Preview
@Composable
private fun AppSettingsLoadingPreview() {
    VelrefenTheme {
        AppSettingsLoading()
    }
}
