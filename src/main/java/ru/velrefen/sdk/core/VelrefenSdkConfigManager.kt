/*
 * Holds process-wide SDK settings in a singleton and builds a Compose color palette from the host
 * app's color resources. A Builder writes each setting straight into the singleton's private
 * fields. Its build() then reflects over the host package's R.color class, resolves every color
 * through the stored context, and copies named entries into the ColorPalette companion, filling
 * gaps with built-in fallbacks. The context and package name must be set before build().
 * applicationContext and applicationId throw IllegalStateException until they are set, and
 * ColorPalette stays global mutable state that callers read after build().
 */
package ru.velrefen.sdk.core

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

object VelrefenSdkConfigManager {

    /**
     * Prefix put in front of every exception message and printed error, so output can be traced
     * back to this object.
     */
    private const val VELREFEN_SDK_CONFIG_MANAGER = "VELREFEN_SDK_CONFIG_MANAGER"

    /**
     * Stays null until setApplicationContext is called; the applicationContext getter turns a
     * missing value into an exception instead of returning null.
     */
    private var appContext: Context? = null
    /**
     * An empty string stands for "not set": the applicationId getter checks appId and initColors
     * checks packageName for emptiness, so setting "" is the same as never setting it.
     */
    private var appId = ""
    private var packageName = ""
    private var baseUrl = ""
    /**
     * These private fields are written only by the Builder setters below; the object exposes no
     * getter for them.
     */
    private var authToken = ""

    private var userAgent = ""
    private var appVersion = ""
    private var currentLocale = ""
    private var currentLanguage = ""
    private var currency = ""
    /**
     * Cache of every resolved color, keyed by the resource field name, for example "accent_main".
     * It is never cleared, so a later build() overwrites matching names but keeps entries from
     * earlier builds.
     */
    private val colors = mutableMapOf<String, Color>()

    /**
     * Throws rather than returning null, so code that uses the SDK before setApplicationContext
     * gets a message naming the Builder class.
     */
    val applicationContext: Context
        get() = appContext
            ?: throw IllegalStateException("$VELREFEN_SDK_CONFIG_MANAGER: Application context must not be null!. Please set the applicationContext parameter using appropriate ${Builder::class.java.name} class method.")

    /**
     * ifEmpty runs its lambda only for "", so any non-empty id is returned unchanged and an unset
     * id throws.
     */
    val applicationId: String get() = appId.ifEmpty { throw IllegalStateException("$VELREFEN_SDK_CONFIG_MANAGER: ApplicationId must not be empty!. Please set the applicationId parameter using appropriate ${Builder::class.java.name} class method.") }

    /**
     * Called only from build(). It fails fast when no package name is set, because the R class
     * name below is built from it.
     */
    private fun initColors() {
        if (packageName.isEmpty()) {
            throw IllegalStateException("$VELREFEN_SDK_CONFIG_MANAGER: Package name must not be empty!. Please set the packageName parameter using appropriate ${Builder::class.java.name} class method.")
        }
        // Collect every color resource of the host app by reflecting over its R.color class
        val colorClass = Class.forName("$packageName.R\$color")
        // The generated class holds one static int field per color resource; the order does not
        // matter because results go into a map by name.
        val fields = colorClass.declaredFields
        for (field in fields) {
            // A try for each field keeps one bad field from stopping the rest. If appContext is
            // null, the !! below throws inside this try for every field, so the map gains nothing
            // and every palette entry falls back. Class.forName above sits outside any try, so a
            // package without an R$color class makes build() throw ClassNotFoundException.
            try {
                val colorName = field.name
                // The field is static, so the receiver is null; the int read here is the resource
                // id, not the color value.
                val colorInt = field.getInt(null)
                // getColor resolves the id through the context into a packed ARGB int, and
                // Color(Int) reads that int as alpha, red, green and blue channels.
                val color = ContextCompat.getColor(appContext!!, colorInt)
                colors[colorName] = Color(color)
            } catch (e: Exception) {
                // The error is printed to standard output and the field is skipped; nothing is
                // rethrown to the caller of build().
                println("$VELREFEN_SDK_CONFIG_MANAGER: $e")
            }
        }
        // Every palette entry assigned from here on is overwritten on each build(). A missing
        // resource gets the fallback after ?:, not the initial value declared in ColorPalette. For
        // example, accentMain falls back to 0xFF088365 if "accent_main" is
        // absent. accentSwitcherDisabled, statusTintProcessing, background and
        // shadowDividerHorizontal are never assigned here, so they keep their declared values.
        ColorPalette.accentMain = colors["accent_main"] ?: Color(0xFF088365)
        // Each lookup is an exact key match on the resource name, so a resource spelled
        // differently leaves the entry at its fallback.
        ColorPalette.accentMainButton = colors["accent_main_button"] ?: Color.White
        ColorPalette.accentMainHeader = colors["accent_main_header"] ?: Color.White
        ColorPalette.accentMainNavigation = colors["accent_main_navigation"] ?: Color.White
        ColorPalette.basicBgAccent = colors["basic_bg_accent"] ?: Color(0xFF088365)
        ColorPalette.basicBgColorSubstrate = colors["basic_bg_color_substrate"] ?: Color(0xFFDEFBF4)
        ColorPalette.basicBgPrimary = colors["basic_bg_primary"] ?: Color(0xFFF0F1F3)
        ColorPalette.basicBgForeground = colors["basic_bg_foreground"] ?: Color.White
        ColorPalette.basicOnBgOnAlert = colors["basic_on_bg_on_alert"] ?: Color.White
        ColorPalette.basicOnBgOnAccent = colors["basic_on_bg_on_accent"] ?: Color.White
        // The value is ARGB with alpha 0x99, which is 153 of 255, so this is black at about 60%
        // opacity.
        ColorPalette.basicBgSubstrate = colors["basic_bg_substrate"] ?: Color(0x99000000)
        ColorPalette.basicOnBgAlert = colors["basic_on_bg_alert"] ?: Color(0xFFDB5335)
        ColorPalette.basicOnBgLink = colors["basic_on_bg_link"] ?: Color(0xFF088365)
        ColorPalette.basicBgEmphasis = colors["basic_bg_emphasis"] ?: Color.White
        ColorPalette.basicOnBgLargeIcons = colors["basic_on_bg_large_icons"] ?: Color(0xFFD1D1D1)
        ColorPalette.basicBgDisabled = colors["basic_bg_disabled"] ?: Color(0xFFDEFBF4)
        ColorPalette.basicOnBgDisabled = colors["basic_on_bg_disabled"] ?: Color.White
        ColorPalette.accentDisabled = colors["accent_disabled"] ?: Color.White
        ColorPalette.accentPressed = colors["accent_pressed"] ?: Color.White
        ColorPalette.buttonPrimaryBgActive = colors["button_primary_bg_active"] ?: Color(0xFF088365)
        ColorPalette.buttonPrimaryBgPressed = colors["button_primary_bg_pressed"] ?: Color(0xFFE2E2E2)
        ColorPalette.buttonPrimaryBgDisabled = colors["button_primary_bg_disabled"] ?: Color(0xFFC8C8C8)
        ColorPalette.buttonPrimaryOnBgActive = colors["button_primary_on_bg_active"] ?: Color.White
        ColorPalette.buttonTertiaryOnBgActive = colors["button_tertiary_on_bg_active"] ?: Color(0xFF088365)
        ColorPalette.buttonTertiaryOnBgDisabled = colors["button_tertiary_on_bg_disabled"] ?: Color(0xFFC8C8C8)
        // Declared and fallback values can differ: basicOnBgInput starts as white in ColorPalette
        // but becomes 0xFF088365 after build() if "basic_on_bg_input" is absent.
        ColorPalette.basicOnBgInput = colors["basic_on_bg_input"] ?: Color(0xFF088365)
        ColorPalette.basicOnBgPrimary = colors["basic_on_bg_primary"] ?: Color(0xFF0D0D0D)
        ColorPalette.buttonSecondaryOnBgActive = colors["button_secondary_on_bg_active"] ?: Color(0xFF088365)
        ColorPalette.buttonSecondaryOnBgDisabled = colors["button_secondary_on_bg_disabled"] ?: Color(0xFFC8C8C8)
        ColorPalette.buttonSecondaryBorderActive = colors["button_secondary_border_active"] ?: Color(0xFF088365)
        ColorPalette.buttonSecondaryBorderDisabled = colors["button_secondary_border_disabled"] ?: Color(0xFFC8C8C8)
        ColorPalette.statusPrimarySuccess = colors["status_primary_success"] ?: Color(0xFF3FB98D)
        ColorPalette.statusPrimaryProcessing = colors["status_primary_processing"] ?: Color(0xFFF68B4E)
        ColorPalette.statusPrimaryAlert = colors["status_primary_alert"] ?: Color(0xFFF05C68)
        ColorPalette.statusPrimaryHold = colors["status_primary_hold"] ?: Color(0xFFADADAD)
        ColorPalette.statusPrimaryNew = colors["status_primary_new"] ?: Color(0xFF6083DB)
        ColorPalette.basicOnBgStroke = colors["basic_on_bg_stroke"] ?: Color(0xFFD9D9D9)
        ColorPalette.basicOnBgSecondary = colors["basic_on_bg_secondary"] ?: Color(0xFF797979)
        // Same effect here: statusPrimaryCloseSuccess is declared 0xFF088365, but without
        // "status_primary_close_success" build() sets it to 0xFF3FB98D, the same as
        // statusPrimarySuccess.
        ColorPalette.statusPrimaryCloseSuccess = colors["status_primary_close_success"] ?: Color(0xFF3FB98D)
        ColorPalette.chatMineOnBgPrimary = colors["chat_mine_on_bg_primary"] ?: Color(0xFF0D0D0D)
        ColorPalette.chatMineBgPrimary = colors["chat_mine_bg_primary"] ?: Color(0xFFB6FFBD)
        ColorPalette.chatOthersBgPrimary = colors["chat_others_bg_primary"] ?: Color.White
        ColorPalette.chatOthersOnBgPrimary = colors["chat_others_on_bg_primary"] ?: Color(0xFF0D0D0D)
        ColorPalette.chatInputBgPrimary = colors["chat_input_bg_primary"] ?: Color.White
        ColorPalette.chatInputBgSecondary = colors["chat_input_bg_secondary"] ?: Color.White
        ColorPalette.statusTintSuccess = colors["status_tint_success"] ?: Color(0xFFE3F6F0)
        ColorPalette.statusTintAlert = colors["status_tint_alert"] ?: Color(0xFFFFDAD3)
        // statusTintHold is declared 0xFFE7ECFA, but its fallback is 0xFFF5F5F5, so the value seen
        // before build() differs from the one seen after it.
        ColorPalette.statusTintHold = colors["status_tint_hold"] ?: Color(0xFFF5F5F5)
        ColorPalette.statusTintNew = colors["status_tint_new"] ?: Color(0xFFE7ECFA)
        ColorPalette.meterHeating = colors["meter_heating"] ?: Color(0xFFE36C46)
        ColorPalette.meterHot = colors["meter_hot"] ?: Color(0xFFEC4C69)
        ColorPalette.meterElectricity = colors["meter_electricity"] ?: Color(0xFFEDAD0A)
        ColorPalette.meterGas = colors["meter_gas"] ?: Color(0xFF7277EB)
        ColorPalette.headerBgPrimary = colors["header_bg_primary"] ?: Color.White
        ColorPalette.headerBgAndroid = colors["header_bg_android"] ?: Color.White
        ColorPalette.headerOnBgActive = colors["header_on_bg_active"] ?: Color(0xFF0D0D0D)
        ColorPalette.chipsActive = colors["chips_active"] ?: Color.White
        ColorPalette.chipsUnactive = colors["chips_unactive"] ?: Color.White
        ColorPalette.chipsElementActive = colors["chips_element_active"] ?: Color(0xFF088365)
        ColorPalette.chipsElementPressed = colors["chips_element_pressed"] ?: Color(0xFF06755A)
        ColorPalette.onBkgLink = colors["on_bkg_link"] ?: Color.White
        ColorPalette.navigationOnBgActive = colors["navigation_on_bg_active"] ?: Color(0xFF666666)
        ColorPalette.navigationOnBgPressed = colors["navigation_on_bg_pressed"] ?: Color(0xFF088365)
        ColorPalette.shadingOverlay = colors["shading_overlay"] ?: Color(0x99000000)
        // Each assignment reads only the map, so the order of these lines does not affect the
        // result.
        ColorPalette.navigationBgPrimary = colors["navigation_bg_primary"] ?: Color.White
    }

    /**
     * The builder holds no state of its own. Each setter writes directly into the singleton and
     * returns the builder for chaining, so values take effect at once, even without build(), and
     * two builders share the same settings.
     */
    class Builder {
        fun setApplicationContext(applicationContext: Context) = apply { appContext = applicationContext }
        fun setApplicationId(applicationId: String) = apply { appId = applicationId }
        /**
         * The this@ label is needed because the parameter shadows the object's field of the same
         * name; an unlabeled assignment would target the parameter, which Kotlin rejects.
         */
        fun setPackageName(packageName: String) = apply { this@VelrefenSdkConfigManager.packageName = packageName }
        fun setBaseUrl(baseUrl: String) = apply { this@VelrefenSdkConfigManager.baseUrl = baseUrl }
        fun setAuthToken(authToken: String) = apply { this@VelrefenSdkConfigManager.authToken = authToken }
        fun setUserAgent(userAgent: String) = apply { this@VelrefenSdkConfigManager.userAgent = userAgent }
        fun setAppVersion(appVersion: String) = apply { this@VelrefenSdkConfigManager.appVersion = appVersion }
        fun setCurrentLocale(currentLocale: String) = apply { this@VelrefenSdkConfigManager.currentLocale = currentLocale }
        fun setCurrentLanguage(currentLanguage: String) = apply { this@VelrefenSdkConfigManager.currentLanguage = currentLanguage }
        fun setCurrency(currency: String) = apply { this@VelrefenSdkConfigManager.currency = currency }
        /**
         * Returns the singleton itself, not a new instance. Each call re-runs initColors, which
         * reads the resources again and overwrites the palette.
         */
        fun build(): VelrefenSdkConfigManager {
            initColors()
            return this@VelrefenSdkConfigManager
        }
    }

    /**
     * The colors live in the companion object, so they are read as ColorPalette.accentMain without
     * an instance and are shared by the whole process. They are plain vars, not Compose state, so
     * changing one does not by itself trigger recomposition.
     */
    class ColorPalette {
        companion object {

            /**
             * Initial value. It is replaced by build() with the resource "accent_main" or, if that
             * is missing, the same value.
             */
            var accentMain = Color(0xFF088365)
            var accentMainButton = Color.White
            var accentMainHeader = Color.White
            var accentMainNavigation = Color.White

            var basicBgAccent = Color(0xFF088365)
            var basicBgColorSubstrate = Color(0xFFDEFBF4)
            var basicBgPrimary = Color(0xFFF0F1F3)
            var basicBgForeground = Color.White
            /**
             * 0xFFFFFFFF is the same opaque white as Color.White; both spellings appear in this
             * palette.
             */
            var basicBgEmphasis = Color(0xFFFFFFFF)
            var basicBgSubstrate = Color(0x99000000)

            var basicOnBgOnAlert = Color(0xFFFFFFFF)
            var basicOnBgOnAccent = Color(0xFFFFFFFF)
            var basicOnBgSecondary = Color(0xFF797979)
            var basicOnBgLink = Color(0xFF088365)
            var basicOnBgInput = Color(0xFFFFFFFF)
            var basicOnBgLargeIcons = Color(0xFFD1D1D1)

            var basicOnBgAlert = Color(0xFFDB5335)
            var basicOnBgStroke = Color(0xFFD9D9D9)
            var basicOnBgDisabled = Color(0xFFFFFFFF)
            var basicOnBgPrimary = Color(0xFF0D0D0D)
            var basicBgDisabled = Color(0xFFDEFBF4)

            var buttonPrimaryBgActive = Color(0xFF088365)
            var buttonPrimaryBgPressed = Color(0xFFE2E2E2)
            var buttonPrimaryBgDisabled = Color(0xFFC8C8C8)
            var buttonPrimaryOnBgActive = Color(0xFFFFFFFF)

            var buttonTertiaryOnBgActive = Color(0xFF088365)
            var buttonTertiaryOnBgDisabled = Color(0xFFC8C8C8)

            var buttonSecondaryOnBgActive = Color(0xFF088365)
            var buttonSecondaryOnBgDisabled = Color(0xFFC8C8C8)
            var buttonSecondaryBorderActive = Color(0xFF088365)
            var buttonSecondaryBorderDisabled = Color(0xFFC8C8C8)

            /**
             * initColors never assigns this entry, so it keeps its declared value after build();
             * alpha 0x26 is 38 of 255, black at about 15% opacity.
             */
            var accentSwitcherDisabled = Color(0x26000000)
            var accentDisabled = Color(0xFFFFFFFF)
            var accentPressed = Color(0xFFFFFFFF)

            var statusPrimarySuccess = Color(0xFF3FB98D)
            var statusPrimaryProcessing = Color(0xFFF68B4E)
            var statusPrimaryAlert = Color(0xFFF05C68)
            var statusPrimaryHold = Color(0xFFADADAD)
            var statusPrimaryNew = Color(0xFF6083DB)
            var statusPrimaryCloseSuccess = Color(0xFF088365)

            var statusTintSuccess = Color(0xFFE3F6F0)
            var statusTintProcessing = Color(0xFFEEEEE4)
            var statusTintAlert = Color(0xFFFFDAD3)
            var statusTintHold = Color(0xFFE7ECFA)
            var statusTintNew = Color(0xFFE7ECFA)

            var meterHeating = Color(0xFFE36C46)
            var meterHot = Color(0xFFEC4C69)
            var meterElectricity = Color(0xFFEDAD0A)
            var meterGas = Color(0xFF7277EB)
            /**
             * Also never assigned by initColors, so a host resource cannot change it through
             * build().
             */
            var background = Color(0xFFB4B3B3)

            var headerBgPrimary = Color(0xFFFFFFFF)
            var headerBgAndroid = Color(0xFFFFFFFF)
            var headerOnBgActive = Color(0xFF0D0D0D)
            var chatInputBgPrimary = Color(0xFFFFFFFF)
            var chatInputBgSecondary = Color(0xFFFFFFFF)

            var chatMineBgPrimary = Color(0xFFB6FFBD)
            var chatMineOnBgPrimary = Color(0xFF0D0D0D)
            var chatOthersBgPrimary = Color(0xFFFFFFFF)
            var chatOthersOnBgPrimary = Color(0xFF0D0D0D)

            var chipsActive = Color(0xFFFFFFFF)
            var chipsUnactive = Color(0xFFFFFFFF)
            var chipsElementActive = Color(0xFF088365)
            var chipsElementPressed = Color(0xFF06755A)
            var onBkgLink = Color(0xFFFFFFFF)

            var navigationBgPrimary = Color(0xFFFFFFFF)
            var navigationOnBgActive = Color(0xFF666666)
            var navigationOnBgPressed = Color(0xFF088365)

            var shadingOverlay = Color(0x99000000)
            /**
             * Alpha 0x4d is 77 of 255, black at about 30% opacity; like background, build() leaves
             * it unchanged.
             */
            var shadowDividerHorizontal = Color(0x4d000000)
        }
    }
}
