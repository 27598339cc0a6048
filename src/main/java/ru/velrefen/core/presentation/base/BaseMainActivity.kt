/*
 * Shared startup for the app's main activity. onCreate draws content edge to edge behind
 * transparent system bars, locks the screen to portrait, sets dark status-bar icons, asks for call
 * and notification permissions, and creates three high-importance notification channels. Each
 * channel helper looks up its id first, so calling onCreate again creates nothing new. Subclasses
 * can react when the incoming-call channel cannot be created by overriding
 * onCreateIncomingCallNotificationChannelFailed.
 */
package ru.velrefen.core.presentation.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import ru.velrefen.R
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.utils.PermissionsChecker

import timber.log.Timber

/**
 * Open so that screens can extend it. A subclass that overrides onCreate must call super, or none
 * of the setup below runs.
 */
open class BaseMainActivity : AppCompatActivity() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light style with transparent colors gives dark bar icons and no scrim, so layouts
        // must handle system-bar insets themselves.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        setPortraitOrientation()
        initStatusBarColor()
        checkAndRequestCallPermissions()
        checkPermissionAndCreateIncomingCallNotificationChannel()
        createOngoingCallNotificationChannel(this)
        createDownloadChannel(this)
    }

    private fun setPortraitOrientation() {
        try {
            // On failure the exception is only logged, so activity creation goes on with the
            // default orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
            Timber.tag(MainActivity.TAG).e(e)
        }
    }

    private fun initStatusBarColor() {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // From API 35 the window status bar colour has no effect under enforced edge-to-edge, so
        // only the icon appearance is set there. Older versions clear the translucent flag and
        // draw the bar background so that the colour resource is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            windowInsetsController.isAppearanceLightStatusBars = true
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.header_bkg_android_status_bar)
            windowInsetsController.isAppearanceLightStatusBars = true
        }
    }

    /**
     * Registered as a property initializer, so it is in place before the activity is started, as
     * registerForActivityResult requires. The callback ignores the result code and checks canWrite
     * again.
     */
    val writeSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Settings.System.canWrite(this)) {
            createIncomingCallNotificationChannel(this)
        }
    }

    /**
     * Any exception from channel creation goes to the overridable hook instead of crashing
     * onCreate.
     */
    private fun checkPermissionAndCreateIncomingCallNotificationChannel() {
        try {
            createIncomingCallNotificationChannel(this)
        } catch (e: Exception) {
            onCreateIncomingCallNotificationChannelFailed()
        }
    }

    /**
     * The list grows with the API level. Below 33 only the four base permissions are asked for.
     * API 33 adds POST_NOTIFICATIONS. From 34 the two foreground-service permissions are added
     * too, so a device on API 34 gets seven in one request.
     */
    private fun checkAndRequestCallPermissions() {
        val requiredPermissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.MODIFY_PHONE_STATE,
            Manifest.permission.MANAGE_OWN_CALLS
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            checkPermissions(requiredPermissions)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                checkPermissionsWithAdditional(
                    requiredPermissions,
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                )
            } else {
                checkPermissionsWithAdditional(requiredPermissions, arrayOf(
                    Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.FOREGROUND_SERVICE_PHONE_CALL,
                ))
            }
        }
    }

    private fun checkPermissions(permissions: Array<String>) {
        if (PermissionsChecker(this).permissionsDenied(permissions)) {
            // 1200 is the request code that onRequestPermissionsResult will receive.
            ActivityCompat.requestPermissions(this, permissions, 1200)
        }
    }

    private  fun checkPermissionsWithAdditional(requiredPermissions: Array<String>, additionalPermissions: Array<String>) {
        val permissionsChecker = PermissionsChecker(this)

        // If either group reports a denial, both groups are requested together. The system prompts
        // only for the permissions that are not already granted.
        if (permissionsChecker.permissionsDenied(requiredPermissions) || permissionsChecker.permissionsDenied(additionalPermissions)) {
            val allPermissions = arrayListOf<String>().apply {
                addAll(requiredPermissions)
                addAll(additionalPermissions)
            }
            ActivityCompat.requestPermissions(this, allPermissions.toTypedArray(), 1200)
        }
    }

    /**
     * The sound and vibration are fixed when the channel is created, so the lookup by id keeps
     * repeat calls from building a second one.
     */
    private fun createIncomingCallNotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // A null manager makes this condition true, but the safe call below then creates nothing.
        if (notificationManager?.getNotificationChannel("782364") == null) {
            // When no default ringtone is set this can be null, and the channel is then created
            // without a sound.
            val ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()

            val channel = NotificationChannel(
                "782364",
                "Incoming calls",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setSound(ringtoneUri, audioAttributes)
            channel.enableVibration(true)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Same lookup-then-create pattern, using the default sound for high importance.
     */
    private fun createOngoingCallNotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        if (notificationManager?.getNotificationChannel("109456") == null) {
            val channel = NotificationChannel(
                "109456",
                "Ongoing calls",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Same lookup-then-create pattern, for downloads.
     */
    private fun createDownloadChannel(context: Context) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        if (notificationManager?.getNotificationChannel("110222") == null) {
            val channel = NotificationChannel(
                "110222",
                "Downloads channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Empty by default, so subclasses that need no handling can leave it alone.
     */
    open fun onCreateIncomingCallNotificationChannelFailed() {}
}
