// Stand-in for the Linphone SIP SDK (org.linphone:linphone-sdk-android, not served by the registry): only the
// members this app calls, with no SIP, network or audio. A started Core registers every account that asks for it
// (Progress, then Ok); an invited call is answered at once (Connected, StreamsRunning); terminate ends it (End,
// Released). As in the SDK, listeners hear of each change from iterate(), which the app calls on its main thread.
// SipServer plays the SIP server: it rings a registered account (IncomingReceived) when an intercom calls it.
package org.linphone.core

import android.content.Context

enum class TransportType { Udp, Tcp, Tls, Dtls }

enum class RegistrationState { None, Progress, Ok, Cleared, Failed, Refreshing }

enum class MediaEncryption { None, SRTP, ZRTP, DTLS }

class Address internal constructor(val asStringUriOnly: String) {
    private var transportType = TransportType.Udp

    fun getTransport(): TransportType = transportType

    fun setTransport(transportType: TransportType) {
        this.transportType = transportType
    }
}

class AuthInfo internal constructor(val username: String?, val password: String?, val domain: String?)

class AccountParams internal constructor() {
    var identityAddress: Address? = null
    var serverAddress: Address? = null
    var transport: TransportType = TransportType.Udp
    var isRegisterEnabled: Boolean = false
    var isOutboundProxyEnabled: Boolean = false
}

class Account internal constructor(val params: AccountParams) {
    var state: RegistrationState = RegistrationState.None
        internal set
}

class CallParams internal constructor() {
    var mediaEncryption: MediaEncryption = MediaEncryption.None
}

class PayloadType internal constructor(val mimeType: String) {
    var isEnabled: Boolean = false
        private set

    fun enable(enabled: Boolean): Int {
        isEnabled = enabled
        return 0
    }
}

class AudioDevice internal constructor(val type: Type) {
    enum class Type { Unknown, Microphone, Earpiece, Speaker, Bluetooth, Headset }
}

class NatPolicy internal constructor() {
    var stunServer: String? = null
}

class Call internal constructor(private val core: Core, val remoteAddress: Address) {
    enum class State { Idle, IncomingReceived, OutgoingInit, OutgoingProgress, Connected, StreamsRunning, Error, End, Released }

    var state: State = State.Idle
        private set

    internal fun moveTo(newState: State) {
        state = newState
        core.post { it.onCallStateChanged(core, this, newState, newState.name) }
    }

    fun accept(): Int {
        if (state != State.IncomingReceived) return -1
        moveTo(State.Connected)
        moveTo(State.StreamsRunning)
        return 0
    }

    fun terminate(): Int {
        if (state == State.End || state == State.Released) return -1
        moveTo(State.End)
        moveTo(State.Released)
        core.callEnded(this)
        return 0
    }
}

open class CoreListenerStub {
    open fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState?, message: String) {}

    open fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {}

    open fun onAudioDeviceChanged(core: Core, audioDevice: AudioDevice) {}

    open fun onAudioDevicesListUpdated(core: Core) {}
}

class Core internal constructor() {
    private val listeners = mutableListOf<CoreListenerStub>()
    private val events = ArrayDeque<(CoreListenerStub) -> Unit>()
    private val accounts = mutableListOf<Account>()
    private val authInfos = mutableListOf<AuthInfo>()
    private var started = false

    var defaultAccount: Account? = null
    var currentCall: Call? = null
        private set
    var isEchoCancellationEnabled: Boolean = false
    var isEchoLimiterEnabled: Boolean = false
    var isAutomaticHttpProxyDetectionEnabled: Boolean = false
    var isMicEnabled: Boolean = true
    val natPolicy: NatPolicy? = NatPolicy()
    val audioPayloadTypes: Array<PayloadType> = arrayOf(PayloadType("opus"), PayloadType("PCMU"), PayloadType("PCMA"))
    /**
     * Always the same earpiece and speaker, with the earpiece as the output; the SDK lists the
     * audio devices the phone actually has.
     */
    val audioDevices: Array<AudioDevice> = arrayOf(AudioDevice(AudioDevice.Type.Earpiece), AudioDevice(AudioDevice.Type.Speaker))
    var outputAudioDevice: AudioDevice? = audioDevices.first()

    internal fun post(event: (CoreListenerStub) -> Unit) {
        synchronized(events) { events.addLast(event) }
    }

    internal fun callEnded(call: Call) {
        if (currentCall == call) currentCall = null
    }

    fun addListener(listener: CoreListenerStub) {
        listeners.add(listener)
    }

    fun removeListener(listener: CoreListenerStub) {
        listeners.remove(listener)
    }

    fun createAccountParams(): AccountParams = AccountParams()

    fun createAccount(params: AccountParams): Account = Account(params)

    fun addAccount(account: Account): Int {
        accounts.add(account)
        if (started) register(account)
        return 0
    }

    fun addAuthInfo(info: AuthInfo) {
        authInfos.add(info)
    }

    fun start(): Int {
        started = true
        accounts.forEach { register(it) }
        return 0
    }

    private fun register(account: Account) {
        if (!account.params.isRegisterEnabled) return
        account.params.identityAddress?.let { SipServer.accounts[it.asStringUriOnly] = this }
        listOf(RegistrationState.Progress, RegistrationState.Ok).forEach { state ->
            account.state = state
            post { it.onAccountRegistrationStateChanged(this, account, state, state.name) }
        }
    }

    internal fun receive(from: Address): Call = Call(this, from).also {
        currentCall = it
        it.moveTo(Call.State.IncomingReceived)
    }

    fun stop() {
        SipServer.accounts.values.removeAll { it == this }
        currentCall?.terminate()
        accounts.filter { it.state == RegistrationState.Ok }.forEach { account ->
            account.state = RegistrationState.Cleared
            post { it.onAccountRegistrationStateChanged(this, account, RegistrationState.Cleared, "") }
        }
        iterate()
        started = false
    }

    fun iterate() {
        while (true) {
            val event = synchronized(events) { events.removeFirstOrNull() } ?: return
            listeners.toList().forEach(event)
        }
    }

    fun createCallParams(call: Call?): CallParams? = CallParams()

    fun inviteAddressWithParams(address: Address, params: CallParams): Call? {
        if (!started) return null
        val call = Call(this, address)
        currentCall = call
        call.moveTo(Call.State.OutgoingInit)
        call.moveTo(Call.State.OutgoingProgress)
        call.moveTo(Call.State.Connected)
        call.moveTo(Call.State.StreamsRunning)
        return call
    }
}

/** The SIP server's side: the cores whose accounts registered, by identity (sip:login@server). */
object SipServer {
    internal val accounts = mutableMapOf<String, Core>()

    /** An INVITE from [from] to the account registered as [to]: the call rings there; null if no account is registered. */
    fun invite(from: String, to: String): Call? = accounts[to]?.receive(Address(from))
}

class Factory private constructor() {
    /**
     * Does nothing here; in the SDK it switches logging to Logcat on or off.
     */
    fun enableLogcatLogs(enabled: Boolean) = Unit

    /**
     * Does nothing here; in the SDK it turns debug logging on under the given tag.
     */
    fun setDebugMode(enabled: Boolean, tag: String) = Unit

    /**
     * Ignores both config paths and the context and returns a bare Core; the SDK builds the core
     * from these config files.
     */
    fun createCore(configPath: String?, factoryConfigPath: String?, context: Context): Core = Core()

    fun createAddress(address: String): Address? = if (address.isBlank()) null else Address(address)

    /**
     * Keeps only the username, password and domain and drops userid, ha1, realm and algorithm,
     * which the SDK's AuthInfo holds.
     */
    fun createAuthInfo(
        username: String?, userid: String?, password: String?, ha1: String?, realm: String?, domain: String?,
        algorithm: String?
    ): AuthInfo = AuthInfo(username, password, domain)

    companion object {
        private val instance = Factory()

        @JvmStatic
        fun instance(): Factory = instance
    }
}
