/*
 * Tests LoginModel's router lookup, two-factor sign-in and token refresh over the real Retrofit
 * stack, built from RetrofitModule and ConfigurationManagerModule, against a BackendStub whose URL
 * serves as the router endpoint. Each test first runs signIn, which does the instance lookup and
 * then login2FaFirst. It may then call factors, which needs the access token, and afterwards
 * checks what LocalSettingsHelper stored. Callbacks set local variables that awaitMain polls on
 * the main looper. The shared error field, set by onError, also ends each wait, so a failure never
 * hangs a test.
 */
package ru.velrefen._legacy.data.models

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.awaitMain
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.data.network.retrofit.RetrofitManager
import ru.velrefen.core.data.network.retrofit.TokenAuthenticator
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.data.model.registration.AuthenticationStep
import ru.velrefen.di.ConfigurationManagerModule
import ru.velrefen.di.RetrofitModule
import ru.velrefen.domain.models_old.request.TenantLoginData
import ru.velrefen.domain.models_old.response.LoginResponse
import ru.velrefen.domain.models_old.response.SecondFactorAuthResponse
import ru.velrefen.domain.usecase.toggles.GetTogglesUseCase
import ru.velrefen.helpers.JwtHelper
import stubserver.BackendStub

/**
 * Sign-in and token refresh through LoginModel on the app's Retrofit stack (the di modules' objects) against the
 * backend stand-in, which the router setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The stub starts on any free port, unlike backendStub(), because routerEndpoint is pointed at
     * its URL in init.
     */
    private val stub = BackendStub().start()
    private val retrofit = RetrofitModule()
    private val config = ConfigurationManagerModule()
    /**
     * The router, regular and no-auth clients share one logging interceptor; only the regular
     * client is built with a TokenAuthenticator.
     */
    private val manager = retrofit.provideHttpLoggingInterceptor().let {
        RetrofitManager(retrofit.provideRouterOkHttp(it), retrofit.provideRegularOkHttp(it, TokenAuthenticator()),
            retrofit.provideNoAuthOkHttp(it), retrofit.provideGson())
    }
    /**
     * Holds the last failure from any call. It stays null until a call fails, and factors resets
     * it before each call.
     */
    private var error: ErrorModelNew? = null
    private val onError = MVC.ModelOperationsNew.OnErrorListener { error = it }

    init {
        // Clearing comes before the router endpoint is set, so no endpoint or token from an
        // earlier test carries over.
        LocalSettingsHelper.clear()
        manager.routerEndpoint = stub.url
    }

    @After
    fun stop() = stub.shutdown()

    /** A LoginModel as an injection makes it (the binding is unscoped: each screen gets its own). */
    private fun loginModel(): LoginModel {
        // Each get builds a new settings manager and use case, just as unscoped bindings do.
        val settings = Provider { config.provideAppSettingsManager() }
        val settingsUseCase = Provider {
            config.provideRegistrationSettingsUseCase(config.provideRegistrationSettingsRepository(
                retrofit.provideRouterApi(manager), retrofit.provideApiMethods(manager), settings.get()), settings.get())
        }
        return LoginModel(retrofit.provideRouterApi(manager), config.provideConfigurationManager(settingsUseCase, settings),
            GetTogglesUseCase(config.provideTogglesRepository(retrofit.provideApiMethods(manager))), manager)
    }

    /** The router gives the resident's instance (the endpoint setting takes it), then the sign-in screen's model logs in. */
    private fun signIn(password: String): LoginResponse? {
        var found = false
        // A new LoginModel for each step, as each screen gets its own; the instance found here is
        // stored in the endpoint setting, and the login below uses it.
        loginModel().getInstancesByPhone(PHONE, object : LoginModelOperations.InstancesByPhoneListener {
            override fun onInstanceReceived() { found = true }
        }, onError)
        // The wait ends on either the instance callback or an error; if the lookup fails, found
        // stays false and the login still runs.
        awaitMain("instance") { found || error != null }
        var response: LoginResponse? = null
        // The phone is sent without a plus, and no second factor is passed for this first step.
        loginModel().login2FaFirst(TenantLoginData(PHONE, null, password, null), object : LoginModelOperations.Login2FaSuccessListener {
            override fun onLogin2Fa(loginResponse: LoginResponse?) { response = loginResponse }
        }, onError)
        // The wait ends on a response or on an error; a refused password leaves the response null
        // with error set, and callers check both.
        awaitMain("sign-in") { response != null || error != null }
        return response
    }

    /** A call that needs the access token: the resident's second factors. */
    private fun factors(): List<SecondFactorAuthResponse>? {
        // Cleared so that an error left by sign-in or an earlier factors call does not end this
        // wait at once.
        error = null
        var result: List<SecondFactorAuthResponse>? = null
        loginModel().getSecondFactorAuths(object : LoginModelOperations.GetSecondFactorsListener {
            override fun onGetSecondFactors(factors: List<SecondFactorAuthResponse>?) { result = factors }
        }, onError)
        awaitMain("factors") { result != null || error != null }
        return result
    }

    @Test
    fun rightPasswordStoresTheTokensThatLaterCallsCarry() {
        // The !! makes the test fail at once if this sign-in is refused.
        val response = signIn("Secret123")!!
        assertEquals(stub.url, LocalSettingsHelper.endpoint)
        assertEquals(AuthenticationStep.SUCCESS, response.result)
        assertEquals(response.jwtToken.accessToken, LocalSettingsHelper.accessToken)
        assertEquals(response.jwtToken.refreshToken, LocalSettingsHelper.refreshToken)
        assertTrue(LocalSettingsHelper.isRegistered)
        assertEquals(PHONE, LocalSettingsHelper.userPhone)
        // An empty list, rather than null, shows the backend accepted the stored access token.
        assertEquals(emptyList<SecondFactorAuthResponse>(), factors())
    }

    @Test
    fun wrongPasswordGetsTheBackendErrorAndStoresNoToken() {
        // This password differs from the accepted one only in its last character.
        assertNull(signIn("Secret124"))
        assertEquals("TRC114", error!!.errorCode)
        assertEquals("Неверный логин или пароль", error!!.errorMessage)
        // Only the presence of a trace id is checked, never its value.
        assertTrue(error!!.traceId!!.isNotEmpty())
        assertNull(LocalSettingsHelper.accessToken)
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        signIn("Secret123")!!
        // JwtHelper is given the manager's JWT API before the stub starts rejecting tokens.
        JwtHelper.init(manager.getJwtAPIMethods())
        val expired = LocalSettingsHelper.accessToken
        // From here on the stub rejects the current access tokens, so the next call has to go
        // through the refresh.
        stub.expireAccessTokens()
        assertEquals(emptyList<SecondFactorAuthResponse>(), factors())
        // The stored access token has changed, so the refreshed pair was saved.
        assertNotEquals(expired, LocalSettingsHelper.accessToken)

        // a refresh token that the backend refuses: the call ends with its 401
        LocalSettingsHelper.refreshToken = "refused"
        // The tokens are expired again so that the refused refresh token is actually used.
        stub.expireAccessTokens()
        assertNull(factors())
        // The HTTP status arrives as the error code string.
        assertEquals("401", error!!.errorCode)
    }

    @Test
    fun thirdRefusedRefreshEndsTheSession() {
        signIn("Secret123")!!
        JwtHelper.init(manager.getJwtAPIMethods())
        val events = CopyOnWriteArrayList<GlobalEvent>()
        // An Unconfined collector runs on the emitting thread, so events are recorded without any
        // dispatcher having to run.
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { GlobalEventProvider.globalEvents.collect { events += it } }
        LocalSettingsHelper.refreshToken = "refused"
        stub.expireAccessTokens()
        // Every call tries a refresh with the refused token and ends in an error; the
        // session-ending event is awaited only after all four calls.
        repeat(4) { assertNull(factors()) }
        awaitMain("the session's end") { GlobalEvent.JwtRefreshTokenExpired in events }
        // Cancelled so the collector does not keep listening into later tests.
        collector.cancel()
    }

    private companion object {
        /**
         * The seeded resident's phone without the plus; it is sent this way and is also what
         * userPhone must equal afterwards.
         */
        const val PHONE = "79990001122"
    }
}
