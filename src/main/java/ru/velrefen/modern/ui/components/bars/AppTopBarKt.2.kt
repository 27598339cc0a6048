package ru.velrefen.modern.ui.components.bars

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

// Picks the bar to draw from the state and the bar type.
@Composable
fun AppTopBar(
    // If state is GONE, nothing is drawn. Otherwise all state-related params should be passed
    state:                  AppTopBarState = AppTopBarState.LOADED,

    // Appearance
    backgroundColor:        Color = VelrefenSdkConfigManager.ColorPalette.headerBgAndroid,
    shadowDividerColor:     Color = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal,

    // Top Bar: Texts, Pictures & Colors
    pageTitle:              String = "",
    pageTitleColor:         Color = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,

    // Top Bar
    elevation:              Dp = 10.dp,
    isDividerShown:         Boolean = true,
    userName:               String = "",
    type:                   AppTopBarType,

    // Address Bar: Texts, Pictures & Colors
    currentAddressName:     String? = null,

    // Top Bar: Pictures & Colors
    @DrawableRes startIconDrawable: Int = 0,
    @DrawableRes trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    isClickable:            Boolean = true,

    // Listeners
    onTextClick:            () -> Unit = {},
    onStartIconClick:       (() -> Unit)? = null,
    onTrailingIconClick:    (() -> Unit)? = null
) {
    when (state) {
        // Draws nothing and ignores every other parameter.
        AppTopBarState.GONE -> {}
        AppTopBarState.LOADING -> {
            when (type) {
                AppTopBarType.MAIN_BAR -> {
                    // The main bar's loading state takes no arguments, so colors, icons and
                    // listeners given by the caller do not reach it.
                    AppTopBarMainLoading()
                }

                else -> {
                    // Every other type shares one loading bar. It gets only background, divider,
                    // type, start icon and start click, so the title and trailing icon are not
                    // passed while loading.
                    AppTopBarLoading(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        type = type,
                        startIconDrawable = startIconDrawable,
                        onStartIconClick = onStartIconClick,
                    )
                }
            }
        }
        AppTopBarState.LOADED -> {
            when (type) {
                AppTopBarType.MAIN_BAR -> {
                    // Only the main bar gets non-null listeners: a null listener becomes a no-op
                    // lambda. Title, start icon and trailing icon color are not passed here, so
                    // setting them has no effect on this bar.
                    AppTopBarMain(
                        userName = userName,
                        trailingIconDrawable = trailingIconDrawable,
                        type = type,
                        onStartIconClick = onStartIconClick ?: {},
                        onTrailingIconClick = onTrailingIconClick ?: {},
                        backgroundColor = backgroundColor,
                    )
                }

                // Listeners are passed on as they are, null included, unlike the main bar's.
                AppTopBarType.REGULAR_BAR -> {
                    AppTopBarRegular(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        pageTitle = pageTitle,
                        pageTitleColor = pageTitleColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        type = type,
                        startIconDrawable = startIconDrawable,
                        trailingIconDrawable = trailingIconDrawable,
                        trailingIconColor = trailingIconColor,
                        onStartIconClick = onStartIconClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                AppTopBarType.TRANSPARENT_REGULAR_BAR -> {
                    AppTopBarTransparentRegular(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        pageTitle = pageTitle,
                        pageTitleColor = pageTitleColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        type = type,
                        startIconDrawable = startIconDrawable,
                        trailingIconDrawable = trailingIconDrawable,
                        trailingIconColor = trailingIconColor,
                        onStartIconClick = onStartIconClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                AppTopBarType.ADDRESS_BAR -> {
                    // A null address is passed on as an empty string. Title and shadow divider
                    // color are not passed to this bar.
                    AppTopBarAddress(
                        backgroundColor = backgroundColor,
                        currentAddressName =  currentAddressName ?: "",
                        type = type,
                        startIconDrawable = startIconDrawable,
                        trailingIconDrawable = trailingIconDrawable,
                        trailingIconColor = trailingIconColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        onTextClick = onTextClick,
                        onStartIconClick = onStartIconClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                AppTopBarType.ABOUT_HOME_BAR -> {
                    // This is the only bar that receives isClickable. A null address is passed on
                    // as an empty string.
                    AppTopBarAboutHome(
                        backgroundColor = backgroundColor,
                        pageTitleColor = pageTitleColor,
                        type = type,
                        currentAddressName = currentAddressName ?: "",
                        startIconDrawable = startIconDrawable,
                        trailingIconDrawable = trailingIconDrawable,
                        trailingIconColor = trailingIconColor,
                        elevation = elevation,
                        isClickable = isClickable,
                        onTextClick = onTextClick,
                        onStartIconClick = onStartIconClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                AppTopBarType.NEWS_BAR -> {
                    // Trailing icon color is not passed here, unlike the regular bars.
                    AppTopBarNews(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        pageTitle = pageTitle,
                        pageTitleColor = pageTitleColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        type = type,
                        startIconDrawable = startIconDrawable,
                        trailingIconDrawable = trailingIconDrawable,
                        onStartIconClick = onStartIconClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                else -> {
                    // Any type not listed above lands here and gets only appearance values plus
                    // type. Title, icons and listeners are not passed, so they do not reach this
                    // bar.
                    AppTopBarRegular(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        pageTitleColor = pageTitleColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        type = type
                    )
                }
            }
        }
    }
}
