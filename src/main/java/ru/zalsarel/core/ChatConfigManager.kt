/*
 * Holds the chat library's configuration in one process-wide singleton: role, application id, base
 * URL, token provider, contact id, request header values and a palette of Compose colors.
 * ChatConfigBuilder keeps no state of its own, and each of its setters writes straight into the
 * singleton, so a change is visible everywhere at once. The role and applicationId getters throw
 * until they are set, and apiMethodsChat throws until build() has created the API service. Each
 * read of apiMethodsChat asks the token provider for the current token and rebuilds the service
 * through RetrofitManager when that token differs from the one it was built with. Network values
 * should therefore be set before build(), because later changes reach the service only on the next
 * rebuild, whether from build() or from a token change.
 */
package ru.zalsarel.core

import androidx.compose.ui.graphics.Color
import ru.zalsarel.domain.models.Role
import ru.zalsarel.network.ApiMethodsChat
import ru.zalsarel.network.retrofit.RetrofitManager

/**
 * Being an object, there is one instance per process, and every screen and network call reads the
 * same fields, so one configuration serves all chats at a time.
 */
object ChatConfigManager {

    /**
     * Used only as a prefix in the IllegalStateException messages below, so configuration errors
     * can be found by this text in a crash log.
     */
    private const val TAG_CHAT_LIBRARY_CONFIG = "CHAT_LIBRARY_CONFIG"

    /**
     * Has no default; stays null until setRole is called.
     */
    private var _role: Role? = null
    /**
     * Returns a non-null Role or throws IllegalStateException, so callers never handle null but
     * will crash if they read it before setRole has run.
     */
    val role: Role
        get() = _role ?: throw IllegalStateException(
            "$TAG_CHAT_LIBRARY_CONFIG: Role shouldn't be null!. Please set the role parameter using appropriate ${ChatConfigBuilder::class.java.name} class method."
        )

    private var _applicationId: String = ""
    val applicationId: String
        get() {
            // An empty string counts as unset, so setApplicationId("") leaves this getter throwing
            // just as if it had never been called.
            if (_applicationId.isEmpty()) {
                throw IllegalStateException(
                    "$TAG_CHAT_LIBRARY_CONFIG: Role shouldn't be empty!. Please set the applicationId parameter using appropriate ${ChatConfigBuilder::class.java.name} class method."
                )
            } else {
                return _applicationId
            }
        }

    /**
     * Empty until setBaseUrl runs; rebuildApiService passes it to RetrofitManager as is, without
     * any check of its own.
     */
    var baseUrl: String = ""
        private set

    /**
     * When null, the token used for the API service is "", both in build() and in the comparison
     * inside apiMethodsChat.
     */
    var tokenProvider: IChatTokenProvider? = null
        private set

    /**
     * Nullable by design, since setContactId accepts null, so a later call can clear a contact id
     * set before.
     */
    var contactId: Long? = null
        private set

    /**
     * Every field lives in a companion object and is mutable, so the palette is global, and it is
     * read directly as Colors.name rather than through an instance. The values are ARGB longs,
     * alpha in the top byte, so 0x26000000 is black with alpha 0x26. The defaults here match the
     * defaults of setColors one for one.
     */
    class Colors {
        companion object {
            var accentDisabled: Color = Color(0xFFFFFFFF)
            var accentMain: Color = Color(0xFFFFFFFF)
            var accentMainButton: Color = Color(0xFFFFFFFF)
            var accentMainHeader: Color = Color(0xFFFFFFFF)
            var accentMainNavigation: Color = Color(0xFFFFFFFF)
            var accentPressed: Color = Color(0xFFFFFFFF)
            var accentSwitcherDisabled: Color = Color(0x26000000)
            var background: Color = Color(0xFFB4B3B3)
            var basicBgAccent: Color = Color(0xFF088365)
            var basicBgColorSubstrate: Color = Color(0xFFDEFBF4)
            var basicBgDisabled: Color = Color(0xFFFFFFFF)
            var basicBgForeground: Color = Color(0xFFFFFFFF)
            var basicBgPrimary: Color = Color(0xFFF0F1F3)
            var basicBgSubstrate: Color = Color(0x99000000)
            var basicOnBgAlert: Color = Color(0xFFDB5335)
            var basicOnBgInput: Color = Color(0xFFFFFFFF)
            var basicOnBgLargeIcons: Color = Color(0xFFD1D1D1)
            var basicOnBgLink: Color = Color(0xFF088365)
            var basicOnBgOnAlert: Color = Color(0xFFFFFFFF)
            var basicOnBgPrimary: Color = Color(0xFF0D0D0D)
            var basicOnBgOnAccent: Color = Color(0xFFFFFFFF)
            var basicOnBgSecondary: Color = Color(0xFF797979)
            var basicOnBgStroke: Color = Color(0xFFD9D9D9)
            var buttonPrimaryBgActive: Color = Color(0xFF088365)
            var buttonPrimaryOnBgActive: Color = Color(0xFFFFFFFF)
            var buttonPrimaryBgDisabled: Color = Color(0xFFFFFFFF)
            var buttonTertiaryOnBgActive: Color = Color(0xFF088365)
            var buttonTertiaryOnBgDisabled: Color = Color(0xFFC8C8C8)
            var buttonSecondaryBorderActive: Color = Color(0xFFFFFFFF)
            var buttonSecondaryBorderDisabled: Color = Color(0xFFFFFFFF)
            var buttonSecondaryOnBgActive: Color = Color(0xFF088365)
            var chatInputBgPrimary: Color = Color(0xFFFFFFFF)
            var chatInputBgSecondary: Color = Color(0xFFF4F4F4)
            var chatMineBgPrimary: Color = Color(0xFFB6FFBD)
            var chatMineOnBgPrimary: Color = Color(0xFFFFFFFF)
            var chatOthersBgPrimary: Color = Color(0xFFFFFFFF)
            var chatOthersOnBgPrimary: Color = Color(0xFF000000)
            var chipsActive: Color = Color(0xFFFFFFFF)
            var chipsElementPressed: Color = Color(0xFF06755A)
            var chipsUnactive: Color = Color(0xFFFFFFFF)
            var headerBgAndroid: Color = Color(0xFFFFFFFF)
            var headerOnBgActive: Color = Color(0xFF0D0D0D)
            var navigationBgPrimary: Color = Color(0xFFFFFFFF)
            var navigationOnBgActive: Color = Color(0xFF666666)
            var navigationOnBgPressed: Color = Color(0xFF088365)
            var onBkgLink: Color = Color(0xFFFFFFFF)
            var shadowDividerHorizontal: Color = Color(0x4D000000)
            var statusPrimaryAlert: Color = Color(0xFFF05C68)
            var statusPrimaryNew: Color = Color(0xFF6083DB)
            var statusPrimaryProcessing: Color = Color(0xFFD66BD8)
            var statusPrimarySuccess: Color = Color(0xFF3FB98D)
            var statusTintAlert: Color = Color(0xFFFFDAD3)
            var statusTintNew: Color = Color(0xFFE7ECFA)
            var shadingOverlay: Color = Color(0x99000000)
            /**
             * Unlike the fields above, this list is a val and setColors does not touch it, so the
             * five shimmer stops stay fixed whatever palette the host sets.
             */
            val colorVelrefenShimmer =
                listOf(
                    Color(color = 0xFFD5D7DD),
                    Color(color = 0xFFD5D7DD),
                    Color(color = 0xFFDCDEE2),
                    Color(color = 0xFFE8E8EA),
                    Color(color = 0xFFF5F5F5)
                )
        }
    }

    /**
     * These five header values have no public getter; their only reader is rebuildApiService,
     * which passes them to RetrofitManager.
     */
    private var userAgent: String = ""

    private var appVersion: String = ""

    private var currentLocale: String = ""

    private var currentLanguage: String = ""

    private var currency: String = ""

    /**
     * Null until build() first calls rebuildApiService; apiMethodsChat uses that null to tell
     * "never built" from "built".
     */
    private var _apiMethodsChat: ApiMethodsChat? = null
    /**
     * Token the current service was built with. Comparing against it lets apiMethodsChat skip a
     * rebuild when the token has not changed.
     */
    private var builtAuthToken: String? = null

    /**
     * Throws until build() has run at least once, because build() first assigns _apiMethodsChat.
     * After that, the service is recreated whenever the provider returns a different token.
     */
    val apiMethodsChat: ApiMethodsChat
        get() {
            // Skipping the token check before the first build() makes the getter throw below
            // instead of quietly building a service from values that may not be set yet.
            if (_apiMethodsChat != null) {
                // The provider is asked on every read, so a token change takes effect on the next
                // access. For example, built with "A", a provider now returning "B" causes one
                // rebuild with "B", and the next read sees "B" equal to builtAuthToken and
                // rebuilds nothing.
                val token = tokenProvider?.getLegacyAuthToken() ?: ""
                if (token != builtAuthToken) rebuildApiService(token)
            }
            return _apiMethodsChat ?: throw IllegalStateException(
                "$TAG_CHAT_LIBRARY_CONFIG: ApiMethodsChat shouldn't be null!. Please set the apiMethodsChat parameter using appropriate ${ChatConfigBuilder::class.java.name} class method."
            )
        }

    /**
     * Records the token and replaces the service together, using whatever baseUrl and header
     * values are stored at that moment. So a rebuild caused by a token change also picks up any
     * setter calls made after build().
     */
    private fun rebuildApiService(authToken: String) {
        builtAuthToken = authToken
        _apiMethodsChat = RetrofitManager.getAPIService(
            baseUrl = baseUrl,
            authToken = authToken,
            userAgent = userAgent,
            appVersion = appVersion,
            currentLocale = currentLocale,
            currentLanguage = currentLanguage,
            currency = currency,
        )
    }

    /**
     * Each setter assigns the singleton at once and returns this for chaining. Separate builder
     * instances therefore write to the same target, and the last call wins.
     */
    class ChatConfigBuilder {

        fun setRole(role: Role): ChatConfigBuilder {
            _role = role
            return this
        }

        /**
         * An empty value is stored but still treated as unset by the applicationId getter.
         */
        fun setApplicationId(applicationId: String): ChatConfigBuilder {
            _applicationId = applicationId
            return this
        }

        fun setBaseUrl(baseUrl: String): ChatConfigBuilder {
            ChatConfigManager.baseUrl = baseUrl
            return this
        }

        /**
         * Only the provider is stored here; its token is first read when build() runs.
         */
        fun setTokenProvider(tokenProvider: IChatTokenProvider): ChatConfigBuilder {
            ChatConfigManager.tokenProvider = tokenProvider
            return this
        }

        /**
         * Passing null is allowed and clears any contact id set earlier.
         */
        fun setContactId(contactId: Long?): ChatConfigBuilder {
            ChatConfigManager.contactId = contactId
            return this
        }

        /**
         * Like the other header setters below, this takes effect on the API service only at the
         * next rebuild.
         */
        fun setUserAgent(userAgent: String): ChatConfigBuilder {
            ChatConfigManager.userAgent = userAgent
            return this
        }

        fun setAppVersion(appVersion: String): ChatConfigBuilder {
            ChatConfigManager.appVersion = appVersion
            return this
        }

        fun setCurrentLocale(currentLocale: String): ChatConfigBuilder {
            ChatConfigManager.currentLocale = currentLocale
            return this
        }

        fun setCurrentLanguage(currentLanguage: String): ChatConfigBuilder {
            ChatConfigManager.currentLanguage = currentLanguage
            return this
        }

        fun setCurrency(currency: String): ChatConfigBuilder {
            ChatConfigManager.currency = currency
            return this
        }

        /**
         * One call assigns all fifty-four palette fields, so any color not passed goes back to its
         * default. A second call with only accentMain therefore resets every color set by the
         * first call, except accentMain.
         */
        fun setColors(
            accentDisabled: Color = Color(0xFFFFFFFF),
            accentMain: Color = Color(0xFFFFFFFF),
            accentMainButton: Color = Color(0xFFFFFFFF),
            accentMainHeader: Color = Color(0xFFFFFFFF),
            accentMainNavigation: Color = Color(0xFFFFFFFF),
            accentPressed: Color = Color(0xFFFFFFFF),
            accentSwitcherDisabled: Color = Color(0x26000000),
            background: Color = Color(0xFFB4B3B3),
            basicBgAccent: Color = Color(0xFF088365),
            basicBgColorSubstrate: Color = Color(0xFFDEFBF4),
            basicBgDisabled: Color = Color(0xFFFFFFFF),
            basicBgForeground: Color = Color(0xFFFFFFFF),
            basicBgPrimary: Color = Color(0xFFF0F1F3),
            basicBgSubstrate: Color = Color(0x99000000),
            basicOnBgAlert: Color = Color(0xFFDB5335),
            basicOnBgInput: Color = Color(0xFFFFFFFF),
            basicOnBgLargeIcons: Color = Color(0xFFD1D1D1),
            basicOnBgLink: Color = Color(0xFF088365),
            basicOnBgOnAlert: Color = Color(0xFFFFFFFF),
            basicOnBgPrimary: Color = Color(0xFF0D0D0D),
            basicOnBgOnAccent: Color = Color(0xFFFFFFFF),
            basicOnBgSecondary: Color = Color(0xFF797979),
            basicOnBgStroke: Color = Color(0xFFD9D9D9),
            buttonPrimaryBgActive: Color = Color(0xFF088365),
            buttonPrimaryOnBgActive: Color = Color(0xFFFFFFFF),
            buttonPrimaryBgDisabled: Color = Color(0xFFFFFFFF),
            buttonTertiaryOnBgActive: Color = Color(0xFF088365),
            buttonTertiaryOnBgDisabled: Color = Color(0xFFC8C8C8),
            buttonSecondaryBorderActive: Color = Color(0xFFFFFFFF),
            buttonSecondaryBorderDisabled: Color = Color(0xFFFFFFFF),
            buttonSecondaryOnBgActive: Color = Color(0xFF088365),
            chatInputBgPrimary: Color = Color(0xFFFFFFFF),
            chatInputBgSecondary: Color = Color(0xFFF4F4F4),
            chatMineBgPrimary: Color = Color(0xFFB6FFBD),
            chatMineOnBgPrimary: Color = Color(0xFFFFFFFF),
            chatOthersBgPrimary: Color = Color(0xFFFFFFFF),
            chatOthersOnBgPrimary: Color = Color(0xFF000000),
            chipsActive: Color = Color(0xFFFFFFFF),
            chipsElementPressed: Color = Color(0xFF06755A),
            chipsUnactive: Color = Color(0xFFFFFFFF),
            headerBgAndroid: Color = Color(0xFFFFFFFF),
            headerOnBgActive: Color = Color(0xFF0D0D0D),
            navigationBgPrimary: Color = Color(0xFFFFFFFF),
            navigationOnBgActive: Color = Color(0xFF666666),
            navigationOnBgPressed: Color = Color(0xFF088365),
            onBkgLink: Color = Color(0xFFFFFFFF),
            shadowDividerHorizontal: Color = Color(0x4D000000),
            statusPrimaryAlert: Color = Color(0xFFF05C68),
            statusPrimaryNew: Color = Color(0xFF6083DB),
            statusPrimaryProcessing: Color = Color(0xFFD66BD8),
            statusPrimarySuccess: Color = Color(0xFF3FB98D),
            statusTintAlert: Color = Color(0xFFFFDAD3),
            statusTintNew: Color = Color(0xFFE7ECFA),
            shadingOverlay: Color = Color(0x99000000),
        ): ChatConfigBuilder {

            Colors.accentDisabled =  accentDisabled
            Colors.accentMain =  accentMain
            Colors.accentMainButton =  accentMainButton
            Colors.accentMainHeader =  accentMainHeader
            Colors.accentMainNavigation =  accentMainNavigation
            Colors.accentPressed =  accentPressed
            Colors.accentSwitcherDisabled =  accentSwitcherDisabled
            Colors.background =  background
            Colors.basicBgAccent =  basicBgAccent
            Colors.basicBgColorSubstrate =  basicBgColorSubstrate
            Colors.basicBgDisabled =  basicBgDisabled
            Colors.basicBgForeground =  basicBgForeground
            Colors.basicBgPrimary =  basicBgPrimary
            Colors.basicBgSubstrate =  basicBgSubstrate
            Colors.basicOnBgAlert =  basicOnBgAlert
            Colors.basicOnBgInput =  basicOnBgInput
            Colors.basicOnBgLargeIcons =  basicOnBgLargeIcons
            Colors.basicOnBgLink =  basicOnBgLink
            Colors.basicOnBgOnAlert =  basicOnBgOnAlert
            Colors.basicOnBgPrimary =  basicOnBgPrimary
            Colors.basicOnBgOnAccent =  basicOnBgOnAccent
            Colors.basicOnBgSecondary =  basicOnBgSecondary
            Colors.basicOnBgStroke =  basicOnBgStroke
            Colors.buttonPrimaryBgActive =  buttonPrimaryBgActive
            Colors.buttonPrimaryOnBgActive =  buttonPrimaryOnBgActive
            Colors.buttonPrimaryBgDisabled =  buttonPrimaryBgDisabled
            Colors.buttonTertiaryOnBgActive =  buttonTertiaryOnBgActive
            Colors.buttonTertiaryOnBgDisabled =  buttonTertiaryOnBgDisabled
            Colors.buttonSecondaryBorderActive =  buttonSecondaryBorderActive
            Colors.buttonSecondaryBorderDisabled =  buttonSecondaryBorderDisabled
            Colors.buttonSecondaryOnBgActive =  buttonSecondaryOnBgActive
            Colors.chatInputBgPrimary =  chatInputBgPrimary
            Colors.chatInputBgSecondary =  chatInputBgSecondary
            Colors.chatMineBgPrimary =  chatMineBgPrimary
            Colors.chatMineOnBgPrimary =  chatMineOnBgPrimary
            Colors.chatOthersBgPrimary =  chatOthersBgPrimary
            Colors.chatOthersOnBgPrimary =  chatOthersOnBgPrimary
            Colors.chipsActive =  chipsActive
            Colors.chipsElementPressed =  chipsElementPressed
            Colors.chipsUnactive =  chipsUnactive
            Colors.headerBgAndroid =  headerBgAndroid
            Colors.headerOnBgActive =  headerOnBgActive
            Colors.navigationBgPrimary =  navigationBgPrimary
            Colors.navigationOnBgActive =  navigationOnBgActive
            Colors.navigationOnBgPressed =  navigationOnBgPressed
            Colors.onBkgLink =  onBkgLink
            Colors.shadowDividerHorizontal =  shadowDividerHorizontal
            Colors.statusPrimaryAlert =  statusPrimaryAlert
            Colors.statusPrimaryNew =  statusPrimaryNew
            Colors.statusPrimaryProcessing =  statusPrimaryProcessing
            Colors.statusPrimarySuccess =  statusPrimarySuccess
            Colors.statusTintAlert =  statusTintAlert
            Colors.statusTintNew =  statusTintNew
            Colors.shadingOverlay =  shadingOverlay

            return this
        }

        fun build(): ChatConfigManager {

            // The API service is created from the values present when build() runs, and recreated
            // on access when the provider's token changes. Setters called after build() change the
            // stored fields but not this service, so build() must be called again for them to take
            // effect.
            rebuildApiService(tokenProvider?.getLegacyAuthToken() ?: "")

            // Returns the singleton itself rather than a new object, so the result and
            // ChatConfigManager are the same instance with the same state.
            return ChatConfigManager
        }
    }

}
