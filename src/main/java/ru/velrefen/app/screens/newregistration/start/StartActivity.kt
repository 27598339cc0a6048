/*
 * Startup screen that picks where the user goes next. In onCreate it sets transparent edge-to-edge
 * bars, builds the SDK config and applies the saved language. On each resume it hands any launch
 * extras to StartViewModel and then calls init. The activity observes the view model's LiveData,
 * and each navigation event opens the matching screen and finishes this one. The "powered" footer
 * text, logo and visibility depend on BuildConfigHelper flags.
 */
package ru.velrefen.app.screens.newregistration.start

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.net.toUri

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.dashboard.NewVersionAvailableDialog
import ru.velrefen.app.screens.login.login.LoginActivity
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.newregistration.onboarding.OnBoardingActivity
import ru.velrefen.app.screens.newregistration.phone.PhoneActivity
import ru.velrefen.app.screens.newregistration.pincode.inputpincode.InputPinCodeActivity
import ru.velrefen.app.screens.newregistration.reregistration.ReRegistrationActivity
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.utils.isCommonAuth
import ru.velrefen.utils.isMoeAuth

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {
    /**
     * Scoped to this activity by the viewModels delegate, so the same instance survives
     * configuration changes.
     */
    override val viewModel: StartViewModel by viewModels()

    override fun setContentView() {
        setContentView(R.layout.activity_start)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        // Rebuilt on every onCreate with a fixed application id and package name and the
        // application context, not this activity.
        VelrefenSdkConfigManager.Builder()
            .setApplicationContext(App.context)
            .setApplicationId("ru.velrefen")
            .setPackageName("ru.velrefen")
            .build()
        setCurrentLocales()
    }

    override fun initView() {
        // The footer is hidden only when both isDomestiq() and isMoe() are true; every other
        // combination asks for it to be shown.
        if (BuildConfigHelper.isDomestiq() && BuildConfigHelper.isMoe()) {
            initPoweredView(false)
        } else {
            initPoweredView(true)
        }
        // Nullable lookup: layouts without powered_layout simply get no click handler.
        findViewById<View?>(R.id.powered_layout)?.setOnClickListener{
            startActivity(
                Intent(
                Intent.ACTION_VIEW,
                "http://vendor-site.example".toUri()
            )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Extras are passed before init() so init can already see the notification payload, which
        // pin code and main screens later forward.
        if (intent.extras != null) {
            viewModel.setBundleFromNotification(intent.extras!!)
        }
        viewModel.init()
    }

    override fun subscribeToViewModel() {
        viewModel.apply {
            checkVersionResult.observe(this@StartActivity) {
                // The store link may be null when the result is null; it is passed on as is.
                NewVersionAvailableDialog.open(this@StartActivity, it?.linkToStore, 1221)
            }
            onPhoneActivity.observe(this@StartActivity) { onPhoneActivity() }
            navigateToPinCode.observe(this@StartActivity) { onInputPinCodeActivity() }
            navigateToInputPhone.observe(this@StartActivity) {
                // When neither isMoeAuth() nor isCommonAuth() holds, the user goes to the login
                // screen; otherwise to phone entry. errorFindUser below uses the same rule.
                if (!isMoeAuth() && !isCommonAuth()) {
                    onLoginScreen()
                } else {
                    onPhoneActivity()
                }
            }
            navigateToMainScreen.observe(this@StartActivity) { onMainActivity() }
            navigateToDemonstration.observe(this@StartActivity) { onOnBoardingScreen() }
            navigateToLoginActivity.observe(this@StartActivity) { onLoginScreen() }
            errorFindUser.observe(this@StartActivity) {
                if (!isMoeAuth() && !isCommonAuth()) {
                    onLoginScreen()
                } else {
                    onPhoneActivity()
                }
            }
            navigateToReregistration.observe(this@StartActivity) {
                // A null token is ignored and no navigation happens.
                it?.let { s -> onReRegistrationActivity(s) }
            }
        }
    }

    /**
     * Text and logo are set only when both views exist. Visibility is applied only when isMoe() is
     * false; otherwise the views keep their layout visibility.
     */
    private fun initPoweredView(visibility: Boolean) {
        val tv = findViewById<TextView>(R.id.text_powered)
        val iv = findViewById<ImageView>(R.id.image_powered)
        if (tv != null && iv != null) {
            if (BuildConfigHelper.isCityBusiness()) {
                tv.text = App.context.getString(R.string.powered_new)
            } else {
                tv.text = App.context.getString(R.string.powered)
            }
            iv.setImageResource(R.drawable.ic_velrefen_base_logo)
        }
        if (!BuildConfigHelper.isMoe()) {
            tv?.visibility = if (visibility) View.VISIBLE else View.GONE
            iv?.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    private fun onInputPinCodeActivity() {
        InputPinCodeActivity.open(this, viewModel.notificationBundle)
        // Each navigation helper finishes this activity, so Back does not return to the start
        // screen.
        finish()
    }

    private fun onOnBoardingScreen() {
        OnBoardingActivity.open(this)
        finish()
    }

    private fun onReRegistrationActivity(token: String) {
        ReRegistrationActivity.open(this, token)
        finish()
    }

    private fun onMainActivity() {
        MainActivity.openWithoutAnimation(this, viewModel.notificationBundle)
        finish()
    }

    private fun onLoginScreen() {
        LoginActivity.open(this, false)
        finish()
    }

    private fun onPhoneActivity() {
        PhoneActivity.open(this, false)
        finish()
    }

    private fun setCurrentLocales() {
        setLanguage(LocalSettingsHelper.currentLanguage)
    }

    /**
     * A null code leaves the current locale untouched.
     */
    private fun setLanguage(languageCode: String?) {
        if (languageCode != null) {
            // For example, "en" gives default locale en_US, while "ru" gives a locale with
            // language and country both "ru". The resource configuration itself gets the
            // language-only locale.
            val country = if (languageCode == "en") "US" else languageCode
            val locale = Locale(languageCode, country)
            val resources = baseContext.resources
            val config = resources?.configuration
            Locale.setDefault(locale)
            config?.setLocale(Locale(languageCode))
            // Updates the base context's resources in place, so strings loaded afterwards use the
            // chosen language.
            resources?.updateConfiguration(config, resources.displayMetrics)
        }
    }

    companion object {
        /**
         * NEW_TASK lets callers without an activity context start it, and CLEAR_TASK removes every
         * activity in the task so the start screen becomes its only one.
         */
        fun open(context: Context) {
            val intent = Intent(context, StartActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
