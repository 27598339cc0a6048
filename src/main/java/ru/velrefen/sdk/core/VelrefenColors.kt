/*
 * Collects a fixed set of Compose colors into one read-only holder. Each colour has its own
 * property, grouped by name prefix: accent, background, basic, button, chat, chips, header,
 * navigation, shadow, status and shading overlay. Code that draws the UI reads a colour by its
 * property name rather than using a raw Color value.
 */
package ru.velrefen.sdk.core

import androidx.compose.ui.graphics.Color

/**
 * Every colour is a required constructor parameter with no default, so each instance must supply
 * all of them. This is a plain class, not a data class, so it has no copy() method and two
 * instances are equal only if they are the same object.
 */
class VelrefenColors(
    val accentDisabled: Color,
    val accentMain: Color,
    val accentMainButton: Color,
    val accentMainHeader: Color,
    val accentMainNavigation: Color,
    val accentPressed: Color,
    val accentSwitcherDisabled: Color,

    val background: Color,

    val basicBgAccent: Color,
    val basicBgColorSubstrate: Color,
    val basicBgDisabled: Color,
    val basicBgForeground: Color,
    val basicBgPrimary: Color,
    val basicBgSubstrate: Color,
    val basicOnBgAlert: Color,
    val basicOnBgInput: Color,
    val basicOnBgLargeIcons: Color,
    val basicOnBgLink: Color,
    val basicOnBgOnAlert: Color,
    val basicOnBgPrimary: Color,
    val basicOnBgOnAccent: Color,
    val basicOnBgSecondary: Color,
    val basicOnBgStroke: Color,

    val buttonPrimaryBgActive: Color,
    val buttonPrimaryOnBgActive: Color,
    val buttonPrimaryBgDisabled: Color,

    val buttonTertiaryOnBgActive: Color,
    val buttonTertiaryOnBgDisabled: Color,

    val buttonSecondaryBorderActive: Color,
    val buttonSecondaryBorderDisabled: Color,
    val buttonSecondaryOnBgActive: Color,

    val chatInputBgPrimary: Color,
    val chatInputBgSecondary: Color,
    val chatMineBgPrimary: Color,
    val chatMineOnBgPrimary: Color,
    val chatOthersBgPrimary: Color,
    val chatOthersOnBgPrimary: Color,

    val chipsActive: Color,
    val chipsElementPressed: Color,
    val chipsUnactive: Color,

    val headerBgAndroid: Color,
    val headerBgPrimary: Color,
    val headerOnBgActive: Color,

    val navigationBgPrimary: Color,
    val navigationOnBgActive: Color,
    val navigationOnBgPressed: Color,

    val onBkgLink: Color,

    val shadowDividerHorizontal: Color,

    val statusPrimaryAlert: Color,
    val statusPrimaryNew: Color,
    val statusPrimaryProcessing: Color,
    val statusPrimarySuccess: Color,
    val statusTintAlert: Color,
    val statusTintHold: Color,
    val statusTintNew: Color,

    val shadingOverlay: Color,

    )
