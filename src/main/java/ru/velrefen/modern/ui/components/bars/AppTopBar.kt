/*
 * Draws the app's top bar in one of several forms, chosen by an AppTopBarState and an
 * AppTopBarType, and hands the caller's texts, icons, colors and click handlers to the private bar
 * for that type. Each bar builds the same frame: a Surface or Column holding a full-width Row that
 * is padded 12dp horizontally, with its height read from AppTopBarHeights for the type, and
 * optionally a 1.5dp divider below. Icons go through IconBox, which treats a drawable id of 0 as
 * "no icon" but still keeps a 24dp slot so the layout does not shift. Several bars keep a
 * remembered Boolean that switches the start icon off after a click, and that state lives only as
 * long as the bar stays in composition. Unless the caller passes colors, they come from
 * VelrefenSdkConfigManager.ColorPalette.
 */
package ru.velrefen.modern.ui.components.bars

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import de.charlex.compose.toAnnotatedString
import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.VelrefenInfiniteProgressIndicator
import ru.velrefen.modern.ui.components.spinners.SpinnerAddress
import ru.velrefen.modern.ui.components.spinners.SpinnerAddressLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * The values of APP_TOP_BAR_CURRENT_ADDRESS_TAG, APP_TOP_BAR_MAIN_TAG and
 * APP_TOP_BAR_TRAILING_ICON_TAG are repeated as string literals below: the address caption's test
 * tag, the main row's test tag and the main trailing icon's content description. If a value
 * changes here, those literals must change with it for tests to keep finding the nodes.
 */
const val APP_TOP_BAR_REGULAR_TAG = "regular_tag"
const val APP_TOP_BAR_CURRENT_ADDRESS_TAG = "current_address_tag"
const val APP_TOP_BAR_ABOUT_HOME_TAG = "current_about_home_tag"
const val APP_TOP_BAR_MAIN_TAG = "app_top_bar_main"
const val APP_TOP_BAR_TRAILING_ICON_TAG = "app_top_bar_trailing_icon"

/*
 * The earlier version named title, navigationIcon and onNavigationClick otherwise, and passed them
 * on under those names:
    pageTitle:              String = "",
    onStartIconClick:       (() -> Unit)? = null,
                        pageTitle = pageTitle,
                        onStartIconClick = onStartIconClick,
 */
// Picks the bar to draw from the state and the bar type.
@Composable
fun AppTopBar(
    // If state is GONE, nothing is drawn. Otherwise all state-related params should be passed
    state:                  AppTopBarState = AppTopBarState.LOADED,

    // Appearance
    backgroundColor:        Color = VelrefenSdkConfigManager.ColorPalette.headerBgAndroid,
    shadowDividerColor:     Color = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal,

    // Top Bar: Texts, Pictures & Colors
    title:                  String = "",
    pageTitleColor:         Color = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,

    // Top Bar
    elevation:              Dp = 10.dp,
    isDividerShown:         Boolean = true,
    userName:               String = "",
    type:                   AppTopBarType,

    // Address Bar: Texts, Pictures & Colors
    currentAddressName:     String? = null,

    // Top Bar: Pictures & Colors
    @DrawableRes navigationIcon: Int = 0,
    @DrawableRes trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    isClickable:            Boolean = true,

    // Listeners
    onTextClick:            () -> Unit = {},
    onNavigationClick:      (() -> Unit)? = null,
    onTrailingIconClick:    (() -> Unit)? = null
) {
    // GONE emits nothing, so the bar takes no space. LOADING draws a placeholder that ignores
    // title, userName and the trailing icon. LOADED picks one bar per type, and only the arguments
    // that bar needs are forwarded.
    when (state) {
        AppTopBarState.GONE -> {}
        AppTopBarState.LOADING -> {
            when (type) {
                AppTopBarType.MAIN_BAR -> {
                    // The main loading bar takes no arguments, so the caller's colors and handlers
                    // have no effect on it.
                    AppTopBarMainLoading()
                }

                else -> {
                    // isDividerShown is not forwarded, so the loading bar keeps its default of
                    // true and always shows the divider and the 8dp shadow.
                    AppTopBarLoading(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        type = type,
                        startIconDrawable = navigationIcon,
                        onStartIconClick = onNavigationClick,
                    )
                }
            }
        }
        AppTopBarState.LOADED -> {
            when (type) {
                AppTopBarType.MAIN_BAR -> {
                    // Null handlers are replaced with empty lambdas, so AppTopBarMain always gets
                    // non-null callbacks. title, the colors other than backgroundColor, elevation
                    // and isDividerShown are not passed to it.
                    AppTopBarMain(
                        userName = userName,
                        trailingIconDrawable = trailingIconDrawable,
                        appTopBarType = type,
                        onNavBarClick = onNavigationClick ?: {},
                        onTrailingIconClick = onTrailingIconClick ?: {},
                        backgroundColor = backgroundColor,
                    )
                }

                AppTopBarType.REGULAR_BAR -> {
                    // Only this branch and the transparent and news branches pass title through.
                    // The address and about-home bars show currentAddressName instead.
                    AppTopBarRegular(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        pageTitle = title,
                        pageTitleColor = pageTitleColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        type = type,
                        startIconDrawable = navigationIcon,
                        trailingIconDrawable = trailingIconDrawable,
                        trailingIconColor = trailingIconColor,
                        onStartIconClick = onNavigationClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                AppTopBarType.TRANSPARENT_REGULAR_BAR -> {
                    AppTopBarTransparentRegular(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        pageTitle = title,
                        pageTitleColor = pageTitleColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        type = type,
                        startIconDrawable = navigationIcon,
                        trailingIconDrawable = trailingIconDrawable,
                        trailingIconColor = trailingIconColor,
                        onStartIconClick = onNavigationClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                AppTopBarType.ADDRESS_BAR -> {
                    // A null currentAddressName becomes an empty string, and onTextClick becomes
                    // the spinner's click handler.
                    AppTopBarAddress(
                        backgroundColor = backgroundColor,
                        currentAddressName =  currentAddressName ?: "",
                        type = type,
                        startIconDrawable = navigationIcon,
                        trailingIconDrawable = trailingIconDrawable,
                        trailingIconColor = trailingIconColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        onSpinnerClick = onTextClick,
                        onStartIconClick = onNavigationClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                AppTopBarType.ABOUT_HOME_BAR -> {
                    // isClickable is forwarded only here. It decides whether the address block
                    // reacts to taps and whether the arrow icon is drawn.
                    AppTopBarAboutHome(
                        backgroundColor = backgroundColor,
                        pageTitleColor = pageTitleColor,
                        type = type,
                        currentAddressName = currentAddressName ?: "",
                        startIconDrawable = navigationIcon,
                        trailingIconDrawable = trailingIconDrawable,
                        trailingIconColor = trailingIconColor,
                        elevation = elevation,
                        isClickable = isClickable,
                        onSpinnerClick = onTextClick,
                        onStartIconClick = onNavigationClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                AppTopBarType.NEWS_BAR -> {
                    // trailingIconColor is not forwarded. The news bar tints both icons with
                    // pageTitleColor.
                    AppTopBarNews(
                        backgroundColor = backgroundColor,
                        shadowDividerColor = shadowDividerColor,
                        pageTitle = title,
                        pageTitleColor = pageTitleColor,
                        elevation = elevation,
                        isDividerShown = isDividerShown,
                        type = type,
                        startIconDrawable = navigationIcon,
                        trailingIconDrawable = trailingIconDrawable,
                        onStartIconClick = onNavigationClick,
                        onTrailingIconClick = onTrailingIconClick
                    )
                }

                else -> {
                    // Used for every type that has no branch of its own, PROMINENT_BAR among them.
                    // The title defaults to empty and both drawables to 0, so the result is a
                    // background row with two empty 24dp slots and the divider; no icon is drawn,
                    // so nothing can be clicked.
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

/** Основной ряд хедера: навигационный блок и опциональная иконка-кнопка справа (без ripple) */
@Composable
private fun AppTopBarMain(
    userName: String, trailingIconDrawable: Int, appTopBarType: AppTopBarType, onNavBarClick: () -> Unit,
    onTrailingIconClick: () -> Unit,
    backgroundColor: Color
) {
    // tonalElevation is fixed at 10dp here, so AppTopBar's elevation argument does not reach the
    // main bar.
    Surface(tonalElevation = 10.dp, shadowElevation = 8.dp) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The test tag literal equals APP_TOP_BAR_MAIN_TAG. The background is set on the Row
            // only, so the Surface behind the divider keeps its own color.
            Row(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .height(AppTopBarHeights(appTopBarType).appTopBarHeight)
                    .padding(horizontal = 12.dp)
                    .testTag("app_top_bar_main"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // NavBar receives the user name, the profile drawable and the navigation handler.
                // With SpaceBetween it sits at the start and the trailing box at the end; when the
                // trailing box is missing, NavBar is the only child and stays at the start.
                NavBar(userName, R.drawable.ic_nav_bar_profile, onNavBarClick)
                // Unlike IconBox, a 0 drawable here removes the trailing slot completely instead
                // of leaving an empty square.
                if (trailingIconDrawable != 0) {
                    // The 48dp box is the tap target around a smaller icon. indication = null
                    // turns off the ripple. Because the interaction source is remembered inside
                    // the if, it is created only while the icon is shown.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onTrailingIconClick() }
                            ), contentAlignment = Alignment.Center
                    ) {
                        // The content description literal is the same string as
                        // APP_TOP_BAR_TRAILING_ICON_TAG, so tests can find this icon by that
                        // description.
                        Icon(
                            painter = painterResource(trailingIconDrawable), contentDescription = "app_top_bar_trailing_icon", tint = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive
                        )
                    }
                }
            }
            // The main bar always draws this divider in the palette color, whatever AppTopBar
            // received as shadowDividerColor or isDividerShown.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(), thickness = 1.5.dp, color = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal
            )
        }
    }
}

// Top bar with the house info title and the current address; when clickable,
// the address block shows an arrow and opens the address spinner.
@Composable
private fun AppTopBarAboutHome(
    backgroundColor: Color,
    pageTitleColor: Color,
    type: AppTopBarType,
    currentAddressName: String,
    startIconDrawable: Int = 0,
    trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    elevation: Dp,
    isClickable: Boolean,
    onSpinnerClick: () -> Unit,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null,
) {
    // Tonal elevation follows the elevation argument. The shadow is fixed at 8dp because this bar
    // receives no divider flag.
    Surface(
        tonalElevation = elevation,
        shadowElevation = 8.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .background(color = backgroundColor)
                    .fillMaxWidth()
                    .height(AppTopBarHeights(type).appTopBarHeight)
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ABOUT_HOME_BAR is not among the types IconBox centers, so both side icons are
                // drawn at the bottom center of their 24dp slot.
                IconBox(type = type, iconDrawable = startIconDrawable, onClick = onStartIconClick)
                // Title, address and arrow form one tap target. With isClickable false the click
                // is disabled, but the Button role and the "spinnerText" description are still
                // set.
                Row(
                    modifier = Modifier
                        .clickable(enabled = isClickable) {
                            onSpinnerClick()
                        }
                        .semantics {
                            role = Role.Button
                            contentDescription = "spinnerText"
                        },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The title always comes from the nav_bar_house_info string resource.
                        // AppTopBar's title argument does not reach this bar.
                        BaseText(
                            text = stringResource(R.string.nav_bar_house_info),
                            color = pageTitleColor,
                            style = velrefenTypography.h3,
                        )
                        // The test tag literal equals APP_TOP_BAR_CURRENT_ADDRESS_TAG. An empty
                        // address, which is what a null from AppTopBar becomes, still produces the
                        // node, just with no text.
                        BaseText(
                            modifier = Modifier.testTag("current_address_tag"),
                            text = currentAddressName,
                            color = ColorPalette.basicOnBgSecondary,
                            style = velrefenTypography.caption.copy(fontWeight = FontWeight.W500),
                        )
                    }
                    // The arrow shows only when the block can be tapped. It uses trailingIconColor
                    // if one is set and otherwise the palette's headerOnBgActive.
                    if(isClickable) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_bottom),
                            contentDescription = "arrowBottom",
                            tint = trailingIconColor ?: ColorPalette.headerOnBgActive
                        )
                    }
                }
                IconBox(type = type, iconDrawable = trailingIconDrawable, onClick = onTrailingIconClick)
            }
            // This bar always draws its divider, because it takes no isDividerShown argument.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.5.dp,
                color = ColorPalette.shadowDividerHorizontal
            )
        }
    }
}

/**
 * Placeholder for MAIN_BAR while loading: a progress indicator in a row of the main bar's height,
 * plus an empty trailing slot. All its colors are fixed from the palette.
 */
@Composable
fun AppTopBarMainLoading() {
    Surface(
        tonalElevation = 10.dp,
        shadowElevation = 8.dp
    ) {
        Row(
            modifier = Modifier
                .background(
                    color = ColorPalette.headerBgAndroid
                )
                .fillMaxWidth()
                .height(AppTopBarHeights(AppTopBarType.MAIN_BAR).appTopBarHeight)
                .padding(
                    horizontal = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both spacers have weight 1 with fill = false, so each may take at most an equal
            // share of the free width and never more than it needs.
            Spacer(modifier = Modifier.weight(1F, fill = false))
            VelrefenInfiniteProgressIndicator(size = 36.dp)
            Spacer(modifier = Modifier.weight(1F, fill = false))
            // Drawable 0 and a null handler give an empty, non-clickable 24dp box in the trailing
            // position. The tint and the isEnabled = false have no visible effect because no icon
            // is drawn.
            IconBox(
                isEnabled = false,
                iconDrawable = 0,
                tint = ColorPalette.headerOnBgActive,
                type = AppTopBarType.MAIN_BAR,
                onClick = null
            )
        }
    }
}

/**
 * Regular bar: a start icon, a centered title of up to two lines, and a trailing icon. The start
 * icon turns itself off after its first tap.
 */
@Composable
private fun AppTopBarRegular(
    backgroundColor: Color,
    shadowDividerColor: Color,
    pageTitle: String? = "",
    pageTitleColor: Color,
    elevation: Dp,
    isDividerShown: Boolean,
    type: AppTopBarType,
    startIconDrawable: Int = 0,
    trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    // Starts as true and is set to false by the first tap on the start icon. Nothing sets it back,
    // so it becomes true again only when this bar leaves composition and is composed anew.
    var isIconEnabled by remember { mutableStateOf(true) }

    // Hiding the divider also removes the 8dp shadow, so the bar sits flat against the content.
    Surface(
        tonalElevation = elevation,
        shadowElevation = if (isDividerShown) 8.dp else 0.dp,
        modifier = Modifier.semantics(mergeDescendants = false) {
            contentDescription = "AppTopBarRegularSemantics"
        }
    ) {
        Column {
            Row(
                modifier = Modifier
                    .background(
                        color = backgroundColor
                    )
                    .fillMaxWidth()
                    .height(AppTopBarHeights(type).appTopBarHeight)
                    .padding(
                        horizontal = 12.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disables the start icon once it has been clicked
                val onPageBackIconClick: () -> Unit = remember(onStartIconClick) {
                    {
                        // The flag is cleared before the handler runs. When onStartIconClick is
                        // null, a tap only disables the icon. Because the lambda is keyed on
                        // onStartIconClick, a new handler gets a new lambda, but the flag is not
                        // reset.
                        isIconEnabled = false
                        onStartIconClick?.invoke()
                    }
                }
                // onClick here is never null, so the start icon is clickable whenever a drawable
                // is set, even if AppTopBar got no navigation handler.
                IconBox(
                    isEnabled = isIconEnabled,
                    iconDrawable = startIconDrawable,
                    tint = pageTitleColor,
                    type = type,
                    onClick = onPageBackIconClick
                )
                // weight(1f) gives the title all the width the two icon slots leave. Long titles
                // wrap to a second line and are then cut off with an ellipsis.
                Text(
                    text = pageTitle ?: "",
                    color = pageTitleColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = velrefenTypography.h3,
                    modifier = Modifier
                        .padding(
                            start = 12.dp,
                            end = 12.dp
                        )
                        .weight(1f)
                )
                // A null trailingIconColor falls back to the title color, so both icons match the
                // title by default.
                IconBox(
                    iconDrawable = trailingIconDrawable,
                    tint = trailingIconColor ?: pageTitleColor,
                    type = type,
                    onClick = onTrailingIconClick
                )
            }
            // A false isDividerShown removes the divider, which matches the zero shadow set on the
            // Surface above.
            BottomHorizontalDivider(isDividerShown, shadowDividerColor)
        }
    }
}

/**
 * Address bar: the start icon, the address spinner and the trailing icon in one row. Unlike the
 * regular bar, the start icon does not switch itself off when a handler is given.
 */
@Composable
private fun AppTopBarAddress(
    backgroundColor: Color,
    currentAddressName: String,
    type: AppTopBarType,
    startIconDrawable: Int = 0,
    trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    elevation: Dp,
    isDividerShown : Boolean,
    onSpinnerClick: () -> Unit,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    // Используем AppTopBarHeights для получения высоты
    val height = AppTopBarHeights(type).appTopBarHeight
    // Read and written only by the start icon's click. It is toggled only when no onStartIconClick
    // is given.
    val isEnabled = remember { mutableStateOf(true) }

    // The background color is set on both the Surface and the Row, so the area under the divider
    // matches the row.
    Surface(
        color = backgroundColor,
        tonalElevation = elevation,
        shadowElevation = if (isDividerShown) 8.dp else 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .height(height)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Левая кнопка
                IconBox(
                    isEnabled = isEnabled.value,
                    iconDrawable = startIconDrawable,
                    type = type,
                    onClick = {
                        // Если onStartIconClick не задан, выполняем локальное переключение
                        if (onStartIconClick != null) {
                            // With a handler, each tap calls it and isEnabled stays true, so the
                            // icon can be tapped again and again.
                            onStartIconClick()
                        } else {
                            // Without a handler, the first tap turns isEnabled from true to false.
                            // IconBox then disables the clickable, so a second tap cannot toggle
                            // it back.
                            isEnabled.value = !isEnabled.value
                        }
                    }
                )
                // SpinnerAddress receives the address text and the handler that AppTopBar passes
                // in as onTextClick.
                SpinnerAddress(
                    currentAddressName = currentAddressName,
                    onClick = onSpinnerClick
                )

                // Правая кнопка
                IconBox(
                    iconDrawable = trailingIconDrawable,
                    tint = trailingIconColor ?: VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
                    type = type,
                    onClick = onTrailingIconClick
                )
            }
            // Разделитель, если включен
            if (isDividerShown) {
                // The divider color here comes from the palette, not from a shadowDividerColor
                // argument, because this bar takes none.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.5.dp,
                    color = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal
                )
            }
        }

    }
}

/**
 * Loading placeholder for every type except MAIN_BAR. It is public with default colors, so it can
 * also be used outside AppTopBar.
 */
@Composable
fun AppTopBarLoading(
    backgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.headerBgAndroid,
    shadowDividerColor: Color = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal,
    type: AppTopBarType,
    isDividerShown: Boolean = true,
    @DrawableRes startIconDrawable: Int = 0,
    onStartIconClick: (() -> Unit)? = null,
) {
    // This value is used as the shadow elevation only; no tonal elevation is set.
    val elevation = if (isDividerShown) 8.dp else 0.dp
    // Works like the regular bar's flag: the first tap turns it off for as long as this bar stays
    // in composition.
    var startIconEnabled by remember { mutableStateOf(true) }
    Surface(
        shadowElevation = elevation
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .background(color = backgroundColor)
                    .fillMaxWidth()
                    .height(AppTopBarHeights(type).appTopBarHeight)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no start drawable, the slot is left out instead of kept empty, so
                // SpinnerAddressLoading is the only child in the row.
                if (startIconDrawable != 0) {
                    IconBox(
                        isEnabled = startIconEnabled,
                        iconDrawable = startIconDrawable,
                        type = type,
                        onClick = {
                            startIconEnabled = false
                            onStartIconClick?.invoke()
                        }
                    )
                }
                SpinnerAddressLoading()
            }
            BottomHorizontalDivider(isDividerShown, shadowDividerColor)
        }
    }

}

/**
 * Shared by the regular, loading, transparent and news bars. The main, about-home and address bars
 * draw their own divider in the palette color.
 */
@Composable
private fun BottomHorizontalDivider(
    isDividerShown: Boolean,
    shadowDividerColor: Color
) {
    // When the flag is false nothing is emitted, so the bar's height does not include the divider.
    if (isDividerShown) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = shadowDividerColor
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AppTopBarRegularPreview() {
    VelrefenTheme {
        AppTopBar(
            type = AppTopBarType.REGULAR_BAR,
            title = "REGULAR",
            navigationIcon = R.drawable.ic_back,
            onNavigationClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AddressTopBarPreview() {
    VelrefenTheme {
        // currentAddressName is given and onTextClick keeps its empty default, so tapping the
        // spinner does nothing.
        AppTopBar(
            type = AppTopBarType.ADDRESS_BAR,
            currentAddressName = "Тестовая ул, д 1, кв 1",
        )
    }
}

// Preview composables that render the top bar variants inside the app theme.
@Composable
private fun AppTopBarMainPreview() {
    VelrefenTheme {
        // No trailing drawable is passed, so the main bar shows only NavBar.
        AppTopBar(
            type = AppTopBarType.MAIN_BAR,
            userName = "Мария Смирнова",
            onNavigationClick = {},
            onTrailingIconClick = {},
        )
    }
}

@Composable
private fun AppTopBarAboutHomePreview() {
    VelrefenTheme {
        // The address text is passed, and isClickable keeps its default of true, so the arrow is
        // shown.
        AppTopBar(
            type = AppTopBarType.ABOUT_HOME_BAR,
            currentAddressName = "Мария Смирнова",
            onTextClick = {},
        )
    }
}

@Composable
private fun AppTopBarMainLoadingPreview() {
    VelrefenTheme {
        // Takes the branch that draws AppTopBarMainLoading.
        AppTopBar(state = AppTopBarState.LOADING, type = AppTopBarType.MAIN_BAR)
    }
}

@Composable
private fun AppTopBarLoadingPreview() {
    VelrefenTheme {
        // The loading branch does not pass the title, and navigationIcon is 0, so this shows only
        // the spinner placeholder.
        AppTopBar(state = AppTopBarState.LOADING, type = AppTopBarType.REGULAR_BAR, title = "Данные собственности")
    }
}

@Composable
private fun AppTopBarLoadingWithBackArrowPreview() {
    VelrefenTheme {
        // The back icon is drawn in the loading bar. With no onNavigationClick, a tap only
        // disables it.
        AppTopBar(
            state = AppTopBarState.LOADING,
            type = AppTopBarType.REGULAR_BAR,
            title = "Данные собственности",
            navigationIcon = R.drawable.ic_back,
        )
    }
}

/*
 * The earlier version's previews, written for the bar API it had (AppTopBarRegular with two action
 * icons, AppTopBarVariant), which this file no longer has:
        AppTopBarRegular(
            type = AppTopBarType.UserProperty,
            isDatePickerShown = true,
            startIconDrawable = R.drawable.ic_24_submenu_logo,
            onStartIconClick = {},
            actionIcon1Drawable = R.drawable.ic_24_bell,
            onActionIcon1Click = {},
            actionIcon2Drawable = R.drawable.ic_24_message,
            onActionIcon2Click = {},
        )
        AppTopBar(
            variant = AppTopBarVariant.Main(
                onOpenAbout = {},
                onSessionExpired = {},
                onAddRealty = {},
            ),
        )
        AppTopBar(
            variant = AppTopBarVariant.AboutHome(
                accountName = "Мария Смирнова",
                accountInitials = "МС",
                onLogout = {},
                onLoggedOut = {},
            ),
        )
        AppTopBar(variant = AppTopBarVariant.MainLoading())
        AppTopBar(variant = AppTopBarVariant.Loading(title = "Данные собственности"))
 */

// Transparent regular top bar: a title row with a start icon, a trailing icon and a bottom divider.
@Composable
private fun AppTopBarTransparentRegular(
    backgroundColor: Color,
    shadowDividerColor: Color,
    pageTitle: String? = "",
    pageTitleColor: Color,
    elevation: Dp,
    isDividerShown: Boolean,
    type: AppTopBarType,
    @DrawableRes startIconDrawable: Int = 0,
    @DrawableRes trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {

    // Plain mutable state rather than a delegated var. It is read through .value both when
    // composing and inside the click lambda.
    val startIconEnabled = remember { mutableStateOf(true) }

    // There is no Surface around this bar, so it has no tonal elevation and no shadow, and the
    // row's background is the only fill.
    Column {
        Row(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .height(AppTopBarHeights(type).appTopBarHeight)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The trailing lambda is IconBox's onClick, so the start icon is clickable whenever a
            // drawable is set.
            IconBox(
                isEnabled = startIconEnabled.value,
                iconDrawable = startIconDrawable,
                tint = pageTitleColor,
                type = type
            ) {
                // The start icon disables itself after the first click
                startIconEnabled.value = false
                // Like the regular bar, the disable runs first, and a null handler means the tap
                // only disables the icon.
                onStartIconClick?.invoke()
            }

            // Without weight the title is only as wide as its content, and SpaceBetween spreads
            // the free width evenly around it, between the two icon slots.
            Text(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                text = pageTitle ?: "",
                textAlign = TextAlign.Center,
                style = velrefenTypography.h3,
                color = pageTitleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // A null trailingIconColor falls back to the title color.
            IconBox(
                iconDrawable = trailingIconDrawable,
                tint = trailingIconColor ?: pageTitleColor,
                type = type,
                onClick = onTrailingIconClick
            )
        }
        // The divider follows isDividerShown, but with no Surface no shadow goes with it.
        BottomHorizontalDivider(isDividerShown, shadowDividerColor)
    }
}

// AppTopBarNews lays out the top bar with its start icon, title and trailing icon over a bottom
// divider. IconBox and BottomHorizontalDivider are declared elsewhere in this file:
// fun IconBox(modifier: Modifier?, isEnabled: Boolean, iconDrawable: Int, tint: Color, type: AppTopBarType, onClick: (() -> Unit)?)
// fun BottomHorizontalDivider(isDividerShown: Boolean, color: Color)

@Composable
private fun AppTopBarNews(
    backgroundColor: Color,
    shadowDividerColor: Color,
    pageTitle: String? = "",
    pageTitleColor: Color,
    elevation: Dp,
    isDividerShown: Boolean,
    type: AppTopBarType,
    startIconDrawable: Int = 0,
    trailingIconDrawable: Int = 0,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    // No shadowElevation is given, so the Surface uses its default. isTraversalGroup = false keeps
    // the bar's children in the screen's normal traversal order.
    Surface(
        tonalElevation = elevation,
        modifier = Modifier.semantics { isTraversalGroup = false },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .height(AppTopBarHeights(type).appTopBarHeight)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The news start icon does not disable itself. Each tap calls onStartIconClick
                // again.
                IconBox(
                    iconDrawable = startIconDrawable,
                    tint = pageTitleColor,
                    type = type,
                    onClick = onStartIconClick
                )

                // The title is parsed as HTML in compact mode, so tags are read as markup instead
                // of being shown as text. The resulting Spanned is turned into an AnnotatedString
                // for BaseText, and a null title becomes an empty string before parsing.
                BaseText(
                    text = HtmlCompat
                        .fromHtml((pageTitle ?: ""), HtmlCompat.FROM_HTML_MODE_COMPACT)
                        .toAnnotatedString(),
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp)
                        .weight(1f),
                    color = pageTitleColor,
                    style = velrefenTypography.h3,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                )

                // The trailing icon also uses pageTitleColor, because this bar has no
                // trailing-color argument.
                IconBox(
                    iconDrawable = trailingIconDrawable,
                    tint = pageTitleColor,
                    type = type,
                    onClick = onTrailingIconClick
                )
            }
            // The divider follows isDividerShown. It draws no shadow because the Surface has none.
            BottomHorizontalDivider(isDividerShown, shadowDividerColor)
        }

    }
}

// Draws an icon inside a fixed square and makes it clickable when a click handler is given.
@Composable
private fun IconBox(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    @DrawableRes iconDrawable: Int,
    tint: Color = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
    type: AppTopBarType,
    onClick: (() -> Unit)? = null
) {
    // Only a non-null handler makes the icon clickable. The clickable has no ripple, and isEnabled
    // switches it on and off without removing it.
    val clickableModifier =
        onClick?.let {
            // The interaction source is remembered only along the non-null path. If a caller
            // switches between null and a handler for the same slot, the remembered value appears
            // and disappears with it.
            val interactionSource = remember { MutableInteractionSource() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled,
                onClick = { it() }
            )
        } ?: Modifier

    // The icon's alignment in its 24dp box depends on the type. REGULAR_BAR, ADDRESS_BAR and
    // PROMINENT_BAR are centered; every other type, for example ABOUT_HOME_BAR or NEWS_BAR, is
    // placed at the bottom center.
    val alignment = when (type) {
        AppTopBarType.REGULAR_BAR -> Alignment.Center
        AppTopBarType.ADDRESS_BAR -> Alignment.Center
        AppTopBarType.PROMINENT_BAR -> Alignment.Center
        else -> Alignment.BottomCenter
    }

    // The slot is always 24dp square, even with no icon, so the side slots keep the title and
    // spinner in the same place. The caller's modifier is applied here and again to the Icon
    // below, though no call in this file passes one.
    Box(
        modifier = modifier.size(24.dp),
        contentAlignment = alignment
    ) {
        // A drawable id of 0 means "no icon". The box stays, but nothing is drawn and nothing is
        // clickable, because the clickable modifier is attached only to the Icon.
        if (iconDrawable != 0) {
            // Only the icon itself receives the clickable, not the 24dp box. Every icon drawn here
            // reports the content description "startIcon", whichever slot it fills.
            Icon(
                modifier = modifier.then(
                    other = clickableModifier
                ),
                painter = painterResource(iconDrawable),
                contentDescription = "startIcon",
                tint = tint
            )
        }
    }
}
