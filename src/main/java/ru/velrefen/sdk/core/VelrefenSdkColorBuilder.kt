/*
 * Collects the colors of a VelrefenColors palette through chained setters and hands them over in
 * one build() call. Each color field starts with a default. Each setter replaces exactly one field
 * with a Color made from a packed ARGB Long and returns the same builder. build() reads all fields
 * at that moment and passes them in a fixed order to the VelrefenColors constructor. Setters may
 * be called in any order and any number of times: the last value set for a field wins, and fields
 * never set keep their defaults. The builder holds mutable state, so one instance shared between
 * callers carries every change any of them makes.
 */
package ru.velrefen.sdk.core

import androidx.compose.ui.graphics.Color

/**
 * All fields are private and can only be reached through the setters and build(), so a caller
 * cannot read a value back once it is set. The only output is the VelrefenColors that build()
 * returns, and the builder stays usable and unchanged after build().
 */
class VelrefenSdkColorBuilder{
    /**
     * Color.White is opaque white, the default for many fields here. Any field still at this
     * default when build() runs comes out white.
     */
    private var accentDisabled = Color.White
    /**
     * 0xFF088365 is read as 0xAARRGGBB, and the top byte 0xFF is alpha, so this color is fully
     * opaque. The same value also seeds basicBgAccent, basicOnBgLink, buttonPrimaryBgActive,
     * buttonTertiaryOnBgActive, buttonSecondaryOnBgActive and navigationOnBgPressed. These are
     * still separate fields: setAccentMain changes only this one, and a caller who wants all of
     * them to follow must call each of their setters.
     */
    private var accentMain = Color(0xFF088365)
    private var accentMainButton = Color.White
    private var accentMainHeader = Color.White
    private var accentMainNavigation = Color.White
    private var accentPressed = Color.White
    /**
     * The top byte 0x26 is the alpha, so this is a translucent black rather than an opaque one.
     * 0x26 out of 0xFF is 38 of 255, about 15 percent coverage.
     */
    private var accentSwitcherDisabled = Color(0x26000000)
    private var background = Color(0xFFB4B3B3)
    private var basicBgAccent = Color(0xFF088365)
    private var basicBgColorSubstrate = Color(0xFFDEFBF4)
    private var basicBgDisabled = Color.White
    private var basicBgForeground = Color.White
    private var basicBgPrimary = Color(0xFFF0F1F3)
    /**
     * Same value as shadingOverlay at the end of the list: alpha byte 0x99, 153 of 255, about 60
     * percent black. The two are still independent fields with their own setters, so changing one
     * leaves the other at this default.
     */
    private var basicBgSubstrate = Color(0x99000000)
    private var basicOnBgAlert = Color(0xFFDB5335)
    private var basicOnBgInput = Color.White
    private var basicOnBgLargeIcons = Color(0xFFD1D1D1)
    private var basicOnBgLink = Color(0xFF088365)
    private var basicOnBgOnAlert = Color.White
    private var basicOnBgPrimary = Color(0xFF0D0D0D)
    private var basicOnBgOnAccent = Color.White
    private var basicOnBgSecondary = Color(0xFF797979)
    private var basicOnBgStroke = Color(0xFFD9D9D9)
    private var buttonPrimaryBgActive = Color(0xFF088365)
    private var buttonPrimaryOnBgActive = Color.White
    private var buttonPrimaryBgDisabled = Color.White
    private var buttonTertiaryOnBgActive = Color(0xFF088365)
    private var buttonTertiaryOnBgDisabled = Color(0xFFC8C8C8)
    private var buttonSecondaryBorderActive = Color.White
    private var buttonSecondaryBorderDisabled = Color.White
    private var buttonSecondaryOnBgActive = Color(0xFF088365)
    private var chatInputBgPrimary = Color(0xFFFFFFFF)
    private var chatInputBgSecondary = Color(0xFFF4F4F4)
    /**
     * Own and others' messages each use a pair: a BgPrimary background and an OnBgPrimary content
     * color. Each half is set on its own, so changing only a background keeps the paired content
     * color at its default 0xFF0D0D0D on top of it.
     */
    private var chatMineBgPrimary = Color(0xFFB6FFBD)
    private var chatMineOnBgPrimary = Color(0xFF0D0D0D)
    private var chatOthersBgPrimary = Color(0xFFFFFFFF)
    private var chatOthersOnBgPrimary = Color(0xFF0D0D0D)
    private var chipsActive = Color.White
    private var chipsElementPressed = Color(0xFF06755A)
    private var chipsUnactive = Color(0xFFFFFFFF)
    private var headerBgAndroid = Color.White
    private var headerBgPrimary = Color.White
    private var headerOnBgActive = Color(0xFF0D0D0D)
    private var navigationBgPrimary = Color(0xFFFFFFFF)
    private var navigationOnBgActive = Color(0xFF666666)
    private var navigationOnBgPressed = Color(0xFF088365)
    private var onBkgLink = Color.White
    /**
     * Alpha byte 0x4D, 77 of 255, about 30 percent black, so whatever lies beneath still shows
     * through.
     */
    private var shadowDividerHorizontal = Color(0x4D000000)
    private var statusPrimaryAlert = Color(0xFFF05C68)
    private var statusPrimaryNew = Color(0xFF6083DB)
    private var statusPrimaryProcessing = Color(0xFFD66BD8)
    private var statusPrimarySuccess = Color(0xFF3FB98D)
    private var statusTintAlert = Color(0xFFFFDAD3)
    private var statusTintHold = Color(0xFFF5F5F5)
    private var statusTintNew = Color(0xFFE7ECFA)
    /**
     * Last field, and also the last argument build() passes. A new field needs a setter and an
     * entry in build() at the position its constructor parameter has.
     */
    private var shadingOverlay = Color(0x99000000)

    /**
     * Color(Long) reads the low 32 bits as 0xAARRGGBB, so the alpha must be given explicitly.
     * 0xFF088365 gives an opaque color, while 0x088365 has alpha 0 and sets a fully transparent
     * one. The same rule holds for every setter below. None of them validates or clamps its
     * argument, and each returns the builder itself so calls can be chained.
     */
    fun setAccentDisabled(accentDisabled: Long): VelrefenSdkColorBuilder {
        this.accentDisabled = Color(accentDisabled)
        return this
    }

    /**
     * A second call overwrites the first, and nothing records that an earlier value was set. This
     * also leaves every field that shares the 0xFF088365 default unchanged.
     */
    fun setAccentMain(accentMain: Long): VelrefenSdkColorBuilder {
        this.accentMain = Color(accentMain)
        return this
    }

    fun setAccentMainButton(accentMainButton: Long): VelrefenSdkColorBuilder {
        this.accentMainButton = Color(accentMainButton)
        return this
    }

    fun setAccentMainHeader(accentMainHeader: Long): VelrefenSdkColorBuilder {
        this.accentMainHeader = Color(accentMainHeader)
        return this
    }

    fun setAccentMainNavigation(accentMainNavigation: Long): VelrefenSdkColorBuilder {
        this.accentMainNavigation = Color(accentMainNavigation)
        return this
    }

    fun setAccentPressed(accentPressed: Long): VelrefenSdkColorBuilder {
        this.accentPressed = Color(accentPressed)
        return this
    }

    /**
     * A small alpha byte, like the default's 0x26, keeps the color see-through. An alpha of 0xFF
     * turns it into a solid color.
     */
    fun setAccentSwitcherDisabled(accentSwitcherDisabled: Long): VelrefenSdkColorBuilder {
        this.accentSwitcherDisabled = Color(accentSwitcherDisabled)
        return this
    }

    fun setBackground(background: Long): VelrefenSdkColorBuilder {
        this.background = Color(background)
        return this
    }

    fun setBasicBgAccent(basicBgAccent: Long): VelrefenSdkColorBuilder {
        this.basicBgAccent = Color(basicBgAccent)
        return this
    }

    fun setBasicBgColorSubstrate(basicBgColorSubstrate: Long): VelrefenSdkColorBuilder {
        this.basicBgColorSubstrate = Color(basicBgColorSubstrate)
        return this
    }

    fun setBasicBgDisabled(basicBgDisabled: Long): VelrefenSdkColorBuilder {
        this.basicBgDisabled = Color(basicBgDisabled)
        return this
    }

    fun setBasicBgForeground(basicBgForeground: Long): VelrefenSdkColorBuilder {
        this.basicBgForeground = Color(basicBgForeground)
        return this
    }

    fun setBasicBgPrimary(basicBgPrimary: Long): VelrefenSdkColorBuilder {
        this.basicBgPrimary = Color(basicBgPrimary)
        return this
    }

    /**
     * Setting an opaque value here, for example 0xFF000000, removes the translucency the 0x99
     * default gives. shadingOverlay keeps its own value.
     */
    fun setBasicBgSubstrate(basicBgSubstrate: Long): VelrefenSdkColorBuilder {
        this.basicBgSubstrate = Color(basicBgSubstrate)
        return this
    }

    fun setBasicOnBgAlert(basicOnBgAlert: Long): VelrefenSdkColorBuilder {
        this.basicOnBgAlert = Color(basicOnBgAlert)
        return this
    }

    fun setBasicOnBgInput(basicOnBgInput: Long): VelrefenSdkColorBuilder {
        this.basicOnBgInput = Color(basicOnBgInput)
        return this
    }

    fun setBasicOnBgLargeIcons(basicOnBgLargeIcons: Long): VelrefenSdkColorBuilder {
        this.basicOnBgLargeIcons = Color(basicOnBgLargeIcons)
        return this
    }

    fun setBasicOnBgLink(basicOnBgLink: Long): VelrefenSdkColorBuilder {
        this.basicOnBgLink = Color(basicOnBgLink)
        return this
    }

    fun setBasicOnBgOnAlert(basicOnBgOnAlert: Long): VelrefenSdkColorBuilder {
        this.basicOnBgOnAlert = Color(basicOnBgOnAlert)
        return this
    }

    fun setBasicOnBgPrimary(basicOnBgPrimary: Long): VelrefenSdkColorBuilder {
        this.basicOnBgPrimary = Color(basicOnBgPrimary)
        return this
    }

    fun setBasicOnBgOnAccent(basicOnBgOnAccent: Long): VelrefenSdkColorBuilder {
        this.basicOnBgOnAccent = Color(basicOnBgOnAccent)
        return this
    }

    fun setBasicOnBgSecondary(basicOnBgSecondary: Long): VelrefenSdkColorBuilder {
        this.basicOnBgSecondary = Color(basicOnBgSecondary)
        return this
    }

    fun setBasicOnBgStroke(basicOnBgStroke: Long): VelrefenSdkColorBuilder {
        this.basicOnBgStroke = Color(basicOnBgStroke)
        return this
    }

    /**
     * This button color and accentMain, basicBgAccent and the other 0xFF088365 defaults do not
     * track each other. After setButtonPrimaryBgActive(0xFF112233) only this field holds the new
     * color.
     */
    fun setButtonPrimaryBgActive(buttonPrimaryBgActive: Long): VelrefenSdkColorBuilder {
        this.buttonPrimaryBgActive = Color(buttonPrimaryBgActive)
        return this
    }

    fun setButtonPrimaryOnBgActive(buttonPrimaryOnBgActive: Long): VelrefenSdkColorBuilder {
        this.buttonPrimaryOnBgActive = Color(buttonPrimaryOnBgActive)
        return this
    }

    fun setButtonPrimaryBgDisabled(buttonPrimaryBgDisabled: Long): VelrefenSdkColorBuilder {
        this.buttonPrimaryBgDisabled = Color(buttonPrimaryBgDisabled)
        return this
    }

    fun setButtonTertiaryOnBgActive(buttonTertiaryOnBgActive: Long): VelrefenSdkColorBuilder {
        this.buttonTertiaryOnBgActive = Color(buttonTertiaryOnBgActive)
        return this
    }

    fun setButtonTertiaryOnBgDisabled(buttonTertiaryOnBgDisabled: Long): VelrefenSdkColorBuilder {
        this.buttonTertiaryOnBgDisabled = Color(buttonTertiaryOnBgDisabled)
        return this
    }

    fun setButtonSecondaryBorderActive(buttonSecondaryBorderActive: Long): VelrefenSdkColorBuilder {
        this.buttonSecondaryBorderActive = Color(buttonSecondaryBorderActive)
        return this
    }

    fun setButtonSecondaryBorderDisabled(buttonSecondaryBorderDisabled: Long): VelrefenSdkColorBuilder {
        this.buttonSecondaryBorderDisabled = Color(buttonSecondaryBorderDisabled)
        return this
    }

    fun setButtonSecondaryOnBgActive(buttonSecondaryOnBgActive: Long): VelrefenSdkColorBuilder {
        this.buttonSecondaryOnBgActive = Color(buttonSecondaryOnBgActive)
        return this
    }

    /**
     * The input background has two independent slots, primary and secondary, and both default to
     * opaque light colors. Setting one does not touch the other.
     */
    fun setChatInputBgPrimary(chatInputBgPrimary: Long): VelrefenSdkColorBuilder {
        this.chatInputBgPrimary = Color(chatInputBgPrimary)
        return this
    }

    fun setChatInputBgSecondary(chatInputBgSecondary: Long): VelrefenSdkColorBuilder {
        this.chatInputBgSecondary = Color(chatInputBgSecondary)
        return this
    }

    fun setChatMineBgPrimary(chatMineBgPrimary: Long): VelrefenSdkColorBuilder {
        this.chatMineBgPrimary = Color(chatMineBgPrimary)
        return this
    }

    /**
     * Pairs with setChatMineBgPrimary. Setting only one of the two keeps the other at its default,
     * which may no longer contrast with the new value.
     */
    fun setChatMineOnBgPrimary(chatMineOnBgPrimary: Long): VelrefenSdkColorBuilder {
        this.chatMineOnBgPrimary = Color(chatMineOnBgPrimary)
        return this
    }

    fun setChatOthersBgPrimary(chatOthersBgPrimary: Long): VelrefenSdkColorBuilder {
        this.chatOthersBgPrimary = Color(chatOthersBgPrimary)
        return this
    }

    fun setChatOthersOnBgPrimary(chatOthersOnBgPrimary: Long): VelrefenSdkColorBuilder {
        this.chatOthersOnBgPrimary = Color(chatOthersOnBgPrimary)
        return this
    }

    fun setChipsActive(chipsActive: Long): VelrefenSdkColorBuilder {
        this.chipsActive = Color(chipsActive)
        return this
    }

    fun setChipsElementPressed(chipsElementPressed: Long): VelrefenSdkColorBuilder {
        this.chipsElementPressed = Color(chipsElementPressed)
        return this
    }

    fun setChipsUnactive(chipsUnactive: Long): VelrefenSdkColorBuilder {
        this.chipsUnactive = Color(chipsUnactive)
        return this
    }

    /**
     * headerBgAndroid and headerBgPrimary are separate fields with the same white default. A
     * caller changing the header background decides per field which one to set.
     */
    fun setHeaderBgAndroid(headerBgAndroid: Long): VelrefenSdkColorBuilder {
        this.headerBgAndroid = Color(headerBgAndroid)
        return this
    }

    fun setHeaderBgPrimary(headerBgPrimary: Long): VelrefenSdkColorBuilder {
        this.headerBgPrimary = Color(headerBgPrimary)
        return this
    }

    fun setHeaderOnBgActive(headerOnBgActive: Long): VelrefenSdkColorBuilder {
        this.headerOnBgActive = Color(headerOnBgActive)
        return this
    }

    fun setNavigationBgPrimary(navigationBgPrimary: Long): VelrefenSdkColorBuilder {
        this.navigationBgPrimary = Color(navigationBgPrimary)
        return this
    }

    fun setNavigationOnBgActive(navigationOnBgActive: Long): VelrefenSdkColorBuilder {
        this.navigationOnBgActive = Color(navigationOnBgActive)
        return this
    }

    fun setNavigationOnBgPressed(navigationOnBgPressed: Long): VelrefenSdkColorBuilder {
        this.navigationOnBgPressed = Color(navigationOnBgPressed)
        return this
    }

    /**
     * onBkgLink and basicOnBgLink are different fields with different defaults, white and
     * 0xFF088365. Each setter changes only its own field.
     */
    fun setOnBkgLink(onBkgLink: Long): VelrefenSdkColorBuilder {
        this.onBkgLink = Color(onBkgLink)
        return this
    }

    fun setShadowDividerHorizontal(shadowDividerHorizontal: Long): VelrefenSdkColorBuilder {
        this.shadowDividerHorizontal = Color(shadowDividerHorizontal)
        return this
    }

    /**
     * Status colors come as a Primary group and a Tint group, each field set on its own. Passing
     * the same Long to two setters gives two equal Color values in separate slots.
     */
    fun setStatusPrimaryAlert(statusPrimaryAlert: Long): VelrefenSdkColorBuilder {
        this.statusPrimaryAlert = Color(statusPrimaryAlert)
        return this
    }

    fun setStatusPrimaryNew(statusPrimaryNew: Long): VelrefenSdkColorBuilder {
        this.statusPrimaryNew = Color(statusPrimaryNew)
        return this
    }

    fun setStatusPrimaryProcessing(statusPrimaryProcessing: Long): VelrefenSdkColorBuilder {
        this.statusPrimaryProcessing = Color(statusPrimaryProcessing)
        return this
    }

    fun setStatusPrimarySuccess(statusPrimarySuccess: Long): VelrefenSdkColorBuilder {
        this.statusPrimarySuccess = Color(statusPrimarySuccess)
        return this
    }

    fun setStatusTintAlert(statusTintAlert: Long): VelrefenSdkColorBuilder {
        this.statusTintAlert = Color(statusTintAlert)
        return this
    }

    fun setStatusTintHold(statusTintHold: Long): VelrefenSdkColorBuilder {
        this.statusTintHold = Color(statusTintHold)
        return this
    }

    fun setStatusTintNew(statusTintNew: Long): VelrefenSdkColorBuilder {
        this.statusTintNew = Color(statusTintNew)
        return this
    }

    /**
     * Like every setter, this only stores the value. Nothing reaches VelrefenColors until build()
     * is called, and a build() made earlier keeps the colors it had.
     */
    fun setShadingOverlay(shadingOverlay: Long): VelrefenSdkColorBuilder {
        this.shadingOverlay = Color(shadingOverlay)
        return this
    }

    /**
     * Reads the current values at call time. Calling build() again after more setters returns a
     * VelrefenColors with the newer values, and values set before are kept.
     */
    fun build(): VelrefenColors {
        // Arguments are positional, so this list must match the order of the VelrefenColors
        // constructor parameters exactly. Every entry is a Color, so swapping two names still
        // compiles and silently puts one color in the other's slot.
        return VelrefenColors(
            accentDisabled,
            accentMain,
            accentMainButton,
            accentMainHeader,
            accentMainNavigation,
            accentPressed,
            accentSwitcherDisabled,
            background,
            basicBgAccent,
            basicBgColorSubstrate,
            basicBgDisabled,
            basicBgForeground,
            basicBgPrimary,
            basicBgSubstrate,
            basicOnBgAlert,
            basicOnBgInput,
            basicOnBgLargeIcons,
            basicOnBgLink,
            basicOnBgOnAlert,
            basicOnBgPrimary,
            basicOnBgOnAccent,
            basicOnBgSecondary,
            basicOnBgStroke,
            buttonPrimaryBgActive,
            buttonPrimaryOnBgActive,
            buttonPrimaryBgDisabled,
            buttonTertiaryOnBgActive,
            buttonTertiaryOnBgDisabled,
            buttonSecondaryBorderActive,
            buttonSecondaryBorderDisabled,
            buttonSecondaryOnBgActive,
            chatInputBgPrimary,
            chatInputBgSecondary,
            chatMineBgPrimary,
            chatMineOnBgPrimary,
            chatOthersBgPrimary,
            chatOthersOnBgPrimary,
            chipsActive,
            chipsElementPressed,
            chipsUnactive,
            headerBgAndroid,
            headerBgPrimary,
            headerOnBgActive,
            navigationBgPrimary,
            navigationOnBgActive,
            navigationOnBgPressed,
            onBkgLink,
            shadowDividerHorizontal,
            statusPrimaryAlert,
            statusPrimaryNew,
            statusPrimaryProcessing,
            statusPrimarySuccess,
            statusTintAlert,
            statusTintHold,
            statusTintNew,
            shadingOverlay
        )
    }
}
