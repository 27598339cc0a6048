/*
 * Holds the app's palette as mutable Compose Color properties on a companion object, each starting
 * from a hard-coded value. initColors reflects over the generated R.color class and resolves each
 * field through ContextCompat.getColor against App.context. It stores the results in colors under
 * the resource name, then copies chosen entries into the properties. Callers read the properties
 * directly, so they see the declared defaults until initColors has run and the resolved or
 * fallback colors afterwards.
 */
package ru.velrefen.modern.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import ru.velrefen.App

class ColorVelrefen {

    companion object {
        /**
         * Maps a resource name to its resolved color and is filled by initColors. Entries are only
         * added or overwritten, so a repeated call replaces values under the same keys and never
         * clears the others.
         */
        val colors = mutableMapOf<String, Color>()

        /**
         * Must run once App.context is usable, since every lookup resolves against it. For each
         * assigned property, a missing key replaces the declared default with the value after ?:,
         * which for most names is Color.White. For example, without a basic_bg_accent resource,
         * BasicBgAccent changes from its declared value to white.
         */
        fun initColors() {
            // This lookup is outside the try, so a missing class throws ClassNotFoundException out
            // of initColors before any property changes.
            val colorClass = Class.forName("ru.velrefen.R\$color")
            val colorFields = colorClass.declaredFields

            // Resolve every color resource declared in R.color, keyed by its resource name
            for (field in colorFields) {
                try {
                    val colorName = field.name
                    // Passing null reads a static field. A field that is not an int, or an id that
                    // getColor cannot resolve, throws and is skipped by the catch, so that name
                    // gets no entry in the map.
                    val colorId = field.getInt(null)
                    val colorValue =
                        ContextCompat.getColor(App.context, colorId)
                    // getColor returns a packed ARGB Int, which the Color(Int) constructor wraps
                    // without changing the channels.
                    colors[colorName] = Color(colorValue)
                } catch (e: Exception) {
                }
            }

            AccentDisabled = colors["accent_disabled"] ?: Color.White;
            AccentMain = colors["accent_main"] ?: Color.White;
            AccentMainButton = colors["accent_main_button"] ?: Color.White;
            AccentMainHeader = colors["accent_main_header"] ?: Color.White;
            AccentMainNavigation = colors["accent_main_navigation"] ?: Color.White;
            AccentPressed = colors["accent_pressed"] ?: Color.White;
            BasicBgAccent = colors["basic_bg_accent"] ?: Color.White;
            BasicBgDisabled = colors["basic_bg_disabled"] ?: Color.White;
            BasicBgForeground = colors["basic_bg_foreground"] ?: Color.White;
            BasicBgPrimary = colors["basic_bg_primary"] ?: Color.White;
            BasicOnBgAlert = colors["basic_on_bg_alert"] ?: Color.White;
            BasicOnBgDisabled = colors["basic_on_bg_disabled"] ?: Color.White;
            // This fallback repeats the declared default instead of white, so the value is
            // unchanged when the resource is absent. The large-icon, link and HeaderOnBgActive
            // colors and StatusPrimaryNew, StatusTintHold and StatusTintNew do the same.
            BasicOnBgInput = colors["basic_on_bg_input"] ?: Color(0xFF088365);
            BasicOnBgLargeIcons = colors["basic_on_bg_large_icons"] ?: Color(0xFFD1D1D1);
            BasicOnBgLink = colors["basic_on_bg_link"] ?: Color(0xFF088365);
            BasicOnBgOnAlert = colors["basic_on_bg_on_alert"] ?: Color.White;
            BasicOnBgPrimary = colors["basic_on_bg_primary"] ?: Color.White;
            BasicBgColorSubstrate = colors["basic_bg_color_substrate"] ?: Color.White;
            BasicBgSubstrate = colors["basic_bg_substrate"] ?: Color.White;
            BasicOnBgOnAccent = colors["basic_on_bg_on_accent"] ?: Color.White;
            BasicOnBgSecondary = colors["basic_on_bg_secondary"] ?: Color.White;
            BasicOnBgStroke = colors["basic_on_bg_stroke"] ?: Color.White;
            ButtonPrimaryBgActive =
                colors["button_primary_bg_active"] ?: Color.White;
            ButtonPrimaryBgPressed =
                colors["button_primary_bg_pressed"] ?: Color.White;
            ButtonPrimaryOnBgActive =
                colors["button_primary_on_bg_active"] ?: Color.White;
            ButtonPrimaryBgDisabled =
                colors["button_primary_bg_disabled"] ?: Color.White;
            ButtonTertiaryOnBgActive =
                colors["button_tertiary_on_bg_active"] ?: Color.White;
            ButtonTertiaryOnBgDisabled =
                colors["button_tertiary_on_bg_disabled"] ?: Color.White;
            ButtonSecondaryOnBgActive =
                colors["button_secondary_on_bg_active"] ?: Color.White;
            ButtonSecondaryBorderActive =
                colors["button_secondary_border_active"] ?: Color.White;
            ButtonSecondaryBorderDisabled =
                colors["button_secondary_border_disabled"] ?: Color.White;
            ChatInputBgPrimary = colors["chat_input_bg_primary"] ?: Color.White;
            ChatInputBgSecondary =
                colors["chat_input_bg_secondary"] ?: Color.White;
            ChatMineBgPrimary = colors["chat_mine_bg_primary"] ?: Color.White;
            ChatMineOnBgPrimary =
                colors["chat_mine_on_bg_primary"] ?: Color.White;
            ChatOthersBgPrimary =
                colors["chat_others_bg_primary"] ?: Color.White;
            ChatOthersOnBgPrimary =
                colors["chat_others_on_bg_primary"] ?: Color.White;

            ChipsActive = colors["chips_active"] ?: Color.White;
            ChipsElementPressed =
                colors["chips_element_pressed"] ?: Color.White;
            ChipsUnactive = colors["chips_unactive"] ?: Color.White;

            HeaderBgAndroid = colors["header_bg_android"] ?: Color.White;
            HeaderBgPrimary = colors["header_bg_primary"] ?: Color.White;
            HeaderOnBgActive = colors["header_on_bg_active"] ?: Color(0xFF0D0D0D);

            OnBkgLink = colors["on_bkg_link"] ?: Color.White;

            ShadingOverlay =
                colors["shading_overlay"] ?: Color.White;

            StatusPrimaryAlert = colors["status_primary_alert"] ?: Color.White;
            StatusPrimaryNew = colors["status_primary_new"] ?: Color(0xFF6083DB);
            StatusPrimaryProcessing =
                colors["status_primary_processing"] ?: Color.White;
            StatusPrimarySuccess =
                colors["status_primary_success"] ?: Color.White;

            StatusTintAlert = colors["status_tint_alert"] ?: Color.White;
            StatusTintHold = colors["status_tint_hold"] ?: Color(0xFFF5F5F5);
            StatusTintNew = colors["status_tint_new"] ?: Color(0xFFE7ECFA);

            NavigationBgPrimary = colors["navigation_bg_primary"] ?: Color.White;
            NavigationOnBgActive = colors["navigation_on_bg_active"] ?: Color.White;
            NavigationOnBgPressed = colors["navigation_on_bg_pressed"] ?: Color.White;
        }


        /**
         * These are the declared defaults that callers read before initColors runs. Afterwards,
         * each property assigned there holds either the resource color or its fallback.
         */
        var AccentDisabled = Color.White
        var AccentMain = Color.White
        var AccentMainButton = Color.White
        var AccentMainHeader = Color.White
        var AccentMainNavigation = Color.White
        var AccentPressed = Color.White
        /**
         * initColors never assigns this property, nor Background, ShadowDividerHorizontal or
         * StatusPrimaryHold. These four keep their literal values whatever R.color contains.
         */
        var AccentSwitcherDisabled = Color(0x26000000)
        var Background = Color(0xFFB4B3B3)
        var BasicBgAccent = Color(0xFF088365)
        var BasicBgColorSubstrate = Color(0xFFDEFBF4)
        var BasicBgDisabled = Color(0xFFDEFBF4)
        var BasicBgForeground = Color.White
        var BasicBgPrimary = Color(0xFFF0F1F3)
        var BasicBgSubstrate = Color.White
        var BasicOnBgAlert = Color(0xFFDB5335)
        var BasicOnBgDisabled = Color.White
        var BasicOnBgInput = Color(0xFF088365)
        var BasicOnBgLargeIcons = Color(0xFFD1D1D1)
        var BasicOnBgLink = Color(0xFF088365)
        var BasicOnBgOnAccent = Color.White
        var BasicOnBgOnAlert = Color(0xFFDB5335)
        var BasicOnBgPrimary = Color(0xFF0D0D0D)
        var BasicOnBgSecondary = Color(0xFF797979)
        var BasicOnBgStroke = Color(0xFFD9D9D9)
        var ButtonPrimaryBgActive = Color(0xFF088365)
        var ButtonPrimaryBgDisabled = Color.White
        var ButtonPrimaryBgPressed = Color(0xFF088365)
        var ButtonPrimaryOnBgActive = Color.White
        var ButtonSecondaryBorderActive = Color.White
        var ButtonSecondaryBorderDisabled = Color.White
        var ButtonSecondaryOnBgActive = Color(0xFF088365)
        var ButtonTertiaryOnBgActive = Color(0xFF088365)
        var ButtonTertiaryOnBgDisabled = Color.White
        var ChatInputBgPrimary = Color.White
        var ChatInputBgSecondary = Color.White
        var ChatMineBgPrimary = Color.White
        var ChatMineOnBgPrimary = Color.White
        var ChatOthersBgPrimary = Color.White
        var ChatOthersOnBgPrimary = Color.White
        var ChipsActive = Color.White
        var ChipsElementPressed = Color(0xFF06755A)
        var ChipsUnactive = Color(0xFFFFFFFF)
        var HeaderBgAndroid = Color.White
        var HeaderBgPrimary = Color.White
        var HeaderOnBgActive = Color(0xFF0D0D0D)
        var NavigationBgPrimary = Color(0xFFFFFFFF)
        var NavigationOnBgActive = Color(0xFF666666)
        var NavigationOnBgPressed = Color(0xFF088365)
        var OnBkgLink = Color.White
        /**
         * The 0x99 alpha gives a black at about 60 percent opacity. After initColors it becomes
         * the resource color, or opaque white if shading_overlay is absent.
         */
        var ShadingOverlay = Color(0x99000000)
        var ShadowDividerHorizontal = Color(0xFF000000)
        var StatusPrimaryAlert = Color(0xFFF05C68)
        var StatusPrimaryNew = Color(0xFF6083DB)
        var StatusPrimaryProcessing = Color(0xFFD66BD8)
        var StatusPrimarySuccess = Color(0xFF3FB98D)
        var StatusPrimaryHold = Color(0xFFADADAD)
        var StatusTintAlert = Color(0xFFFFDAD3)
        var StatusTintHold = Color(0xFFF5F5F5)
        var StatusTintNew = Color(0xFFE7ECFA)

    }
}
