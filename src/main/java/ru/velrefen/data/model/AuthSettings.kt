/*
 * Holds an app's authentication and registration settings and carries them between Android
 * components as a Parcel. These settings cover links, contact data, ESIA gateway values, token
 * lifetimes, login mode and feature flags. writeToParcel lays the fields out in constructor order,
 * and Creator.createFromParcel reads them back in exactly that order. The two methods share
 * nothing but this layout, so any field that is added, removed or reordered must be changed in
 * both at once. Nullable values get a 0/1 presence marker before their value, while non-null flags
 * and the list are written directly.
 */
package ru.velrefen.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.data.model.registration.ContactType
import ru.velrefen.data.model.registration.EventsTypeRoutes
import ru.velrefen.domain.models_old.ConfigurationItem

/**
 * url is the only var, so it can be reassigned after construction. The two non-null Booleans and
 * eventsTypeRoutes have no default and must always be supplied.
 */
data class AuthSettings(
    var url: String? = null,
    val defaultConfigurationItem: ConfigurationItem? = null,
    val accountSystemEnable: Boolean? = null,
    val isClientRegistrationEnable: Boolean? = null,
    val isRegistrationRestrictedByAddresses: Boolean,
    val isDefaultAddressRegistrationEnable: Boolean? = null,
    val isRequestFlatNumberEnable: Boolean,
    val noticeMessage: String? = null,
    @SerializedName("contactType") val contactType: ContactType? = null,
    val contactValue: String? = null,
    // Ссылки
    val termsOfUseUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val processingOfPersonalDataUrl: String? = null,
    // Госюслуги
    val clientId: String? = null,
    val esiaGatewayUrl: String? = null,
    val esiaRedirectUrl: String? = null,
    val isLsDefineApiUri: Boolean? = null,
    val eventsTypeRoutes: List<EventsTypeRoutes>,
    val jwtSecret: String? = null,
    val accessTokenTtlInMin: Int? = null,
    val refreshTokenTtlInDays: Int? = null,
    val loginInProgressTokenTtlInMin: Int? = null,
    val authMode: AuthMode? = null,
    // Авторизация по эл. почте
    val clientLoginByEmailAllowed: Boolean? = null,
    val clientPasswordResetCheckLsRequired: Boolean? = null,
    // Управление возможностью входа по отпечатку
    val isFingerprintEnabled: Boolean? = null
) : Parcelable {
    /**
     * Returns no special content flags, so no CONTENTS_FILE_DESCRIPTOR bit is reported for this
     * object.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence marker is needed here because writeString records null itself and readString
        // returns it as null.
        dest.writeString(url)

        // Writes the marker and then the item's own fields; the reader calls
        // ConfigurationItem.CREATOR only when it reads the marker 1.
        if (defaultConfigurationItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultConfigurationItem.writeToParcel(dest, flags)
        }

        // A nullable Boolean takes up to two ints: true is written as 1,1, false as 1,0, and null
        // as a single 0, which the reader checks before reading a second int.
        if (accountSystemEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (accountSystemEnable) 1 else 0)
        }

        if (isClientRegistrationEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isClientRegistrationEnable) 1 else 0)
        }

        // A non-null flag is one int with no marker, so the reader must take exactly one int here.
        dest.writeInt(if (isRegistrationRestrictedByAddresses) 1 else 0)

        if (isDefaultAddressRegistrationEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefaultAddressRegistrationEnable) 1 else 0)
        }

        dest.writeInt(if (isRequestFlatNumberEnable) 1 else 0)
        dest.writeString(noticeMessage)

        // The enum is stored by its name; ContactType.valueOf on the reading side throws
        // IllegalArgumentException if that name is not a constant of the enum.
        if (contactType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(contactType.name)
        }
        // These strings, like url, rely on writeString's own null handling and carry no marker.
        dest.writeString(contactValue)
        dest.writeString(termsOfUseUrl)
        dest.writeString(privacyPolicyUrl)
        dest.writeString(processingOfPersonalDataUrl)
        dest.writeString(clientId)
        dest.writeString(esiaGatewayUrl)
        dest.writeString(esiaRedirectUrl)

        if (isLsDefineApiUri == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLsDefineApiUri) 1 else 0)
        }

        // The count comes first and then each item's fields, so the reader knows how many items to
        // read; an empty list writes only the 0.
        val eventsTypeRoutesN = eventsTypeRoutes
        dest.writeInt(eventsTypeRoutesN.size)
        for (listItem in eventsTypeRoutesN) {
            listItem.writeToParcel(dest, flags)
        }
        dest.writeString(jwtSecret)
        // An Int TTL of 15 is written as 1,15 and null as 0; a real 0 becomes 1,0, so it stays
        // distinct from null.
        if (accessTokenTtlInMin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accessTokenTtlInMin)
        }
        if (refreshTokenTtlInDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refreshTokenTtlInDays)
        }
        if (loginInProgressTokenTtlInMin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(loginInProgressTokenTtlInMin)
        }
        // authMode is stored by name like contactType and read back with AuthMode.valueOf.
        if (authMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(authMode.name)
        }
        if (clientLoginByEmailAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (clientLoginByEmailAllowed) 1 else 0)
        }
        if (clientPasswordResetCheckLsRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (clientPasswordResetCheckLsRequired) 1 else 0)
        }
        // This is the last field written, so it must also be the last one read in
        // createFromParcel.
        if (isFingerprintEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFingerprintEnabled) 1 else 0)
        }
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel; reading one int too many or too
     * few shifts every later field onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<AuthSettings> {
        override fun createFromParcel(source: Parcel): AuthSettings {
            // Kotlin evaluates named arguments in the order they appear at the call site, so the
            // order of the arguments here sets the read sequence, not the parameter order.
            return AuthSettings(
                url = source.readString(), // url: java.lang.String?
                defaultConfigurationItem = if (source.readInt() == 0) null else {
                    // The presence marker has already been consumed by the readInt in the
                    // condition, so the nested item starts at the next position.
                    ConfigurationItem.CREATOR.createFromParcel(source)
                }, // defaultConfigurationItem: ru.velrefen.domain.models_old.ConfigurationItem?
                accountSystemEnable = if (source.readInt() == 0) null else source.readInt() != 0, // accountSystemEnable: kotlin.Boolean?
                isClientRegistrationEnable = if (source.readInt() == 0) null else {
                    // Any nonzero second int becomes true, matching the 1 written for true.
                    source.readInt() != 0
                }, // isClientRegistrationEnable: kotlin.Boolean?
                isRegistrationRestrictedByAddresses = source.readInt() != 0, // isRegistrationRestrictedByAddresses: kotlin.Boolean
                isDefaultAddressRegistrationEnable = if (source.readInt() == 0) null else {
                    // The order is marker then value, mirroring the write of
                    // isDefaultAddressRegistrationEnable.
                    source.readInt() != 0
                }, // isDefaultAddressRegistrationEnable: kotlin.Boolean?
                isRequestFlatNumberEnable = source.readInt() != 0, // isRequestFlatNumberEnable: kotlin.Boolean
                noticeMessage = source.readString(), // noticeMessage: java.lang.String?
                contactType = if (source.readInt() == 0) null else ContactType.valueOf(source.readString()!!),
                contactValue = source.readString(),
                termsOfUseUrl = source.readString(),
                privacyPolicyUrl = source.readString(),
                processingOfPersonalDataUrl = source.readString(),
                clientId = source.readString(),
                esiaGatewayUrl = source.readString(),
                esiaRedirectUrl = source.readString(),
                isLsDefineApiUri = if (source.readInt() == 0) null else source.readInt() != 0,
                eventsTypeRoutes = source.readInt().let { size ->
                    ArrayList<EventsTypeRoutes>(size).apply {
                        // The loop runs size times over a list preallocated to that capacity; a
                        // size of 0 yields an empty list without touching the source further.
                        for (i in 0 until size) {
                            // Each item consumes its own fields through EventsTypeRoutes.CREATOR,
                            // in the same order the items were written.
                            add(EventsTypeRoutes.CREATOR.createFromParcel(source))
                        }
                    }
                }, // eventsTypeRoutes: java.util.List<ru.velrefen.data.model.registration.EventsTypeRoutes>
                jwtSecret = source.readString(),
                accessTokenTtlInMin = if (source.readInt() == 0) null else source.readInt(),
                refreshTokenTtlInDays = if (source.readInt() == 0) null else source.readInt(),
                loginInProgressTokenTtlInMin = if (source.readInt() == 0) null else source.readInt(),
                authMode = if (source.readInt() == 0) null else AuthMode.valueOf(source.readString()!!),
                clientLoginByEmailAllowed = if (source.readInt() == 0) null else source.readInt() != 0,
                clientPasswordResetCheckLsRequired = if (source.readInt() == 0) null else source.readInt() != 0,
                isFingerprintEnabled = if (source.readInt() == 0) null else source.readInt() != 0,
            )
        }

        /**
         * Supplies a typed array of nulls for the framework to fill when AuthSettings values are
         * unparceled as an array.
         */
        override fun newArray(size: Int): Array<AuthSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSettings> = Creator()
    }
}
