/*
 * Runs a SIP intercom client as an Android foreground service built on a Linphone Core. The core
 * is created in onCreate, but the account, the listener and the iterate loop only start after a
 * LOGIN intent. Until then, the other actions work on a core with no account. Each start command
 * is an Intent whose action picks one step: call, answer, hang up, mute or route audio, each
 * acting on the core's current call. The listener passes registration states to the injected
 * repository and reacts to a call connecting or ending by swapping notifications, routing audio
 * and broadcasting the end.
 */
package ru.velrefen.modern.features.intercom.communication.sip

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.linphone.core.Account
import org.linphone.core.AudioDevice
import org.linphone.core.AuthInfo
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.MediaEncryption
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.domain.repository.RegistrationStateRepository

import timber.log.Timber

@AndroidEntryPoint
class LinphoneService : Hilt_LinphoneService() {
    /**
     * Created in onCreate and set to null in onDestroy; every method reaches it through a
     * null-safe call, so actions that arrive after destroy do nothing.
     */
    private var mCore: Core? = null
    /**
     * Drives the core's iterate loop on the main thread; onDestroy clears every callback on it,
     * and that is what stops the loop.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var registrationStateRepository: RegistrationStateRepository

    /**
     * Attached to the core only in initCore, so none of these callbacks fire before a LOGIN
     * action.
     */
    private val coreListener: CoreListenerStub = object : CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState?,
            message: String
        ) {
            Timber.tag("SIP").d("State: $state. Message: $message")
            // The state can be null here and is passed on to the repository unchanged.
            registrationStateRepository.updateRegistrationState(state)
        }

        override fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {
            when (state) {
                Call.State.IncomingReceived -> Timber.tag("SIP").d("IncomingReceived")
                Call.State.Connected -> {
                    Timber.tag("SIP").d("Connected")
                    // Once the call connects, the foreground notification switches to the
                    // in-progress text and audio is routed to the speaker.
                    val notification = showNotification(R.string.smart_house_notification_incoming_call_processing)
                    startForeground(NOTIFICATION_ID.toInt(), notification)
                    switchAudioOutput(true)
                }
                Call.State.End -> {
                    Timber.tag("SIP").d("End")
                    // stopForeground(true) removes the foreground notification. The finished
                    // notice is then posted under id 12345, apart from 109456, so it stays visible
                    // after the service leaves the foreground.
                    stopForeground(true)
                    val notification = showNotification(R.string.smart_house_notification_incoming_call_finished)
                    with(getSystemService(NOTIFICATION_SERVICE) as NotificationManager) {
                        notify(12345, notification)
                    }

                    // Отправляем broadcast о завершении звонка
                    val broadcastIntent = Intent(INTENT_ACTION_CALL_ENDED)
                    // Sent through the application context, so any receiver registered for
                    // INTENT_ACTION_CALL_ENDED learns that the call ended.
                    App.context.sendBroadcast(broadcastIntent)
                }
                Call.State.Released -> Timber.tag("SIP").d("Released")
                else -> Timber.tag("SIP").d("Other call state: ${state?.name}")
            }
        }

        override fun onAudioDeviceChanged(core: Core, audioDevice: AudioDevice) {}

        override fun onAudioDevicesListUpdated(core: Core) {}
    }

    override fun onCreate() {
        super.onCreate()
        // Turns on Linphone logcat output and debug mode on the shared factory before the core is
        // made; the core is created with null config paths.
        mCore = Factory.instance().apply {
            enableLogcatLogs(true)
            setDebugMode(true, "LinphoneLog")
        }.createCore(null, null, App.context)
    }

    override fun onDestroy() {
        // Removes the pending iterate runnable so the loop no longer runs once the core is stopped
        // and released below.
        mHandler.removeCallbacksAndMessages(null)
        mCore?.stop()
        mCore?.removeListener(coreListener)
        mCore = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val action = intent?.action
        // A service started with startForegroundService must call startForeground promptly, so
        // this runs for every action. That includes a null intent from a START_STICKY restart,
        // where no branch below matches.
        startForeground(
            NOTIFICATION_ID.toInt(),
            showNotification(R.string.smart_house_notification_incoming_call_started)
        )
        when (action) {
            CALL -> {
                makeCall(intent)
            }
            ANSWER -> {
                answer()
            }
            HANG_UP -> {
                hangUp()
            }
            MIC_OFF -> {
                toggleMicrophone(false)
            }
            MIC_ON -> {
                toggleMicrophone(true)
            }
            SPEAKER_OFF -> {
                switchAudioOutput(false)
            }
            SPEAKER_ON -> {
                switchAudioOutput(true)
            }
            LOGIN -> {
                startForeground(
                    NOTIFICATION_ID.toInt(),
                    showNotification(R.string.smart_house_notification_incoming_call_started)
                )
                // The LOGIN branch is the only path that builds an account and starts the core.
                login(intent)
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // intent is null, so only the notification is shown.
        return START_STICKY
    }

    private fun login(intent: Intent?) {
        // Missing extras become empty strings, so an account is still built from whatever values
        // are present.
        val sipDataLogin = intent?.getStringExtra("sipLogin").orEmpty()
        val sipDataPassword = intent?.getStringExtra("sipPassword").orEmpty()
        val sipDataServer = intent?.getStringExtra("sipServer").orEmpty()
        val transportType = TransportType.Udp
        // The realm is the server without its port: "host:5060" gives "host", and a value with no
        // colon is kept whole. It is passed as the auth domain, while realm stays null.
        val sipDataRealm = sipDataServer.substringBefore(":")
        val authInfo =
            Factory.instance().createAuthInfo(
                /* username= */ sipDataLogin,
                /* userid= */ null,
                /* password= */ sipDataPassword,
                /* ha1= */ null,
                /* realm= */ null,
                /* domain= */ sipDataRealm,
                /* algorithm= */ null
            )
        initCore(sipDataLogin, sipDataServer, transportType, authInfo)
    }

    /**
     * Registers one account and starts the core; does nothing if the core is null.
     */
    private fun initCore(
        sipDataLogin: String,
        sipDataServer: String,
        transportType: TransportType,
        authInfo: AuthInfo
    ) {
        mCore?.let { core ->
            val accountParams = core.createAccountParams().apply {
                // For login "100" and server "host:5060", the identity is sip:100@host:5060 and
                // the server address is sip:host:5060.
                identityAddress = Factory.instance().createAddress("sip:$sipDataLogin@$sipDataServer")
                serverAddress = Factory.instance().createAddress("sip:$sipDataServer")
                transport = transportType
                isRegisterEnabled = true
                isOutboundProxyEnabled = true
            }
            val account = core.createAccount(accountParams)
            core.addAccount(account)
            core.defaultAccount = account
            core.addAuthInfo(authInfo)

            // Echo, NAT and codec settings are applied before start, so they are in place when
            // registration begins.
            cleanSound()
            addNatPolicy()
            addG711audioCodecs()

            core.addListener(coreListener)
            core.start()
            // Периодически вызываем iterate() на главном потоке
            mHandler.post(object : Runnable {
                override fun run() {
                    // Linphone handles network events and fires callbacks only inside iterate.
                    // This runnable therefore reposts itself every 30 ms, about 33 times a second,
                    // until onDestroy clears mHandler.
                    core.iterate()
                    mHandler.postDelayed(this, 30)
                }
            })
        }
    }

    private fun cleanSound() {
        mCore?.isEchoCancellationEnabled = true
        mCore?.isEchoLimiterEnabled = true
    }

    private fun addNatPolicy() {
        mCore?.apply {
            isAutomaticHttpProxyDetectionEnabled = true
            // natPolicy may be null, in which case no STUN server is set.
            natPolicy?.stunServer = "stun.l.google.com:19302"
        }
    }

    private fun addG711audioCodecs() {
        // Only PCMU and PCMA are switched on; other payload types keep whatever state the core
        // gave them.
        mCore?.audioPayloadTypes?.forEach { payloadType ->
            if (payloadType.mimeType == "PCMU" || payloadType.mimeType == "PCMA") {
                payloadType.enable(true)
                Timber.tag("SIP").d("Enabled codec: ${payloadType.mimeType}")
            }
        }
    }

    private fun answer() {
        Timber.tag("SIP").d("Call accepted by user.")
        mCore?.let {
            // Accepts whatever call is current; with no call, this only logs.
            it.currentCall?.accept()
            Timber.tag("SIP").d("Current output device: ${it.outputAudioDevice?.type}")
        }
    }

    private fun makeCall(intent: Intent?) {
        // The extra holds a SIP address string; without it, the method stops before touching the
        // core.
        val conferenceId = intent?.getStringExtra(EXTRA_SIP_IDENTIFIER)
        if (conferenceId == null) {
            Timber.tag("SIP").e("Conference ID is null")
            return
        }

        mCore?.run {
            // If address creation throws, the return exits makeCall entirely, not just this block.
            val remoteAddress = try {
                Factory.instance()
                    .createAddress(conferenceId)
                    ?.apply {
                        setTransport(TransportType.Udp)
                    }
            } catch (e: Exception) {
                Timber.tag("SIP").e(e, "Failed to create address for $conferenceId")
                return
            }

            // Media encryption is off for this call. If the params can't be created, the fallback
            // branch only logs.
            createCallParams(null)?.apply {
                mediaEncryption = MediaEncryption.None
            }?.let { callChannel ->
                remoteAddress?.let { inviteAddressWithParams(it, callChannel) }
                Timber.tag("SIP").d("Calling conference $conferenceId")
            } ?: run {
                Timber.tag("SIP").e("Failed to start call to $conferenceId")
            }

            mCore?.let {
                // Also accepts the current call and logs the output device, the same way answer
                // does.
                it.currentCall?.accept()
                Timber.tag("SIP").d("Current output device: ${it.outputAudioDevice?.type}")
            }
        } ?: Timber.tag("SIP").e("Core is null")
    }

    private fun switchAudioOutput(useSpeaker: Boolean) {
        mCore?.let { core ->
            val am = App.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Puts the system audio into communication mode and sets speakerphone, then picks the
            // matching Linphone output device, so the system and the core agree on the route.
            am.mode = AudioManager.MODE_IN_COMMUNICATION
            am.isSpeakerphoneOn = useSpeaker

            val devices = core.audioDevices
            Timber.tag("SIP").d("Available audio devices: ${devices.map { it.type }}")

            // Выбираем Speaker или Earpiece в зависимости от режима
            val targetType = if (useSpeaker) AudioDevice.Type.Speaker else AudioDevice.Type.Earpiece

            // If the list has no device of the target type, the output device stays as it was and
            // only an error is logged.
            devices.find { it.type == targetType }?.let {
                core.outputAudioDevice = it
                Timber.tag("SIP").d("Output device switched to: ${core.outputAudioDevice?.type}")
            } ?: run {
                Timber.tag("SIP").e("Target audio device not available!")
            }

            Timber.tag("SIP").d("Speakerphone is ${am.isSpeakerphoneOn}")
        }
    }

    private fun toggleMicrophone(enable: Boolean) {
        mCore?.let {
            // The flag is set on the core rather than on one call, so it also holds for later
            // calls.
            it.isMicEnabled = enable
            Timber.tag("SIP").d("Microphone ${if (enable) "enabled" else "muted"}")
        }
    }

    private fun hangUp() {
        // Marks registration as Cleared in the repository right away, without waiting for a
        // callback from the core.
        registrationStateRepository.updateRegistrationState(RegistrationState.Cleared)
        Timber.tag("SIP").d("Call finished by user.")
        startForeground(
            NOTIFICATION_ID.toInt(),
            showNotification(R.string.smart_house_notification_incoming_call_hang_up)
        )
        mCore?.currentCall?.terminate()
        // stopSelf runs one second after terminate is requested, through a separate Handler, so
        // onDestroy clearing mHandler does not cancel it.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed({
            stopSelf()
        }, 1000)
    }

    private fun showNotification(stringRes: Int): Notification {
        // NOTIFICATION_ID serves as the channel id string, while its integer form 109456 is used
        // as the foreground notification id.
        return NotificationCompat.Builder(this, NOTIFICATION_ID)
            .setContentTitle(App.context.getString(R.string.smart_house_notification_incoming_call_title))
            .setContentText(App.context.getString(stringRes))
            .setSmallIcon(R.drawable.ic_call)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * Kept as a string so it can serve both as the channel id and, through toInt, as the
         * notification id.
         */
        private const val NOTIFICATION_ID = "109456"
        const val CALL = "LinphoneService.CALL"
        const val ANSWER = "LinphoneService.ANSWER"
        const val HANG_UP = "LinphoneService.HANG_UP"
        const val MIC_OFF = "LinphoneService.MIC_OFF"
        const val MIC_ON = "LinphoneService.MIC_ON"
        const val SPEAKER_OFF = "LinphoneService.SPEAKER_OFF"
        const val SPEAKER_ON = "LinphoneService.SPEAKER_ON"
        const val LOGIN = "LinphoneService.LOGIN"
        const val EXTRA_SIP_IDENTIFIER = "EXTRA_SIP_IDENTIFIER"
        const val INTENT_ACTION_CALL_ENDED = "ru.velrefen.ACTION_CALL_ENDED"
    }
}
