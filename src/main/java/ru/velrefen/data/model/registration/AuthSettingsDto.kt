/*
 * Holds the authentication and registration settings, all nullable, that Gson fills from JSON and
 * that Android can pass between components as a Parcelable. writeToParcel writes every field in
 * declaration order, and the Parcel constructor reads them back in that same order. CREATOR hands
 * the framework that constructor. Non-string fields that may be null are written as a presence
 * flag (0 or 1), followed by the value only when the flag is 1. Strings rely on writeString, which
 * records null by itself. Reads and writes must match field for field, or every later value is
 * read from the wrong offset.
 */
package ru.velrefen.data.model.registration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.velrefen.domain.models_old.ConfigurationItem

/**
 * Every property is nullable, so a key missing from the JSON becomes null instead of failing. The
 * last eight have null defaults, so callers may leave them out when constructing.
 */
data class AuthSettingsDto(
    val url: String?,
    val defaultConfigurationItem: ConfigurationItem?,
    val accountSystemEnable: Boolean?,
    val isClientRegistrationEnable: Boolean?,
    val isRegistrationRestrictedByAddresses: Boolean?,
    val isDefaultAddressRegistrationEnable: Boolean?,
    val isRequestFlatNumberEnable: Boolean?,
    val noticeMessage: String?,
    @SerializedName("contactType")
    val contactType: ContactType?,
    val contactValue: String?,
    val termsOfUseUrl: String?,
    val privacyPolicyUrl: String?,
    val processingOfPersonalDataUrl: String?,
    val clientId: String?,
    val esiaGatewayUrl: String?,
    val esiaRedirectUrl: String?,
    val isLsDefineApiUri: Boolean?,
    val eventsTypeRoutes: List<EventsTypeRoutes>?,
    val jwtSecret: String? = null,
    val accessTokenTtlInMin: Int? = null,
    val refreshTokenTtlInDays: Int? = null,
    val loginInProgressTokenTtlInMin: Int? = null,
    val authMode: AuthMode? = null,
    val clientLoginByEmailAllowed: Boolean? = null,
    val isClientPasswordResetCheckLsRequired: Boolean? = null,
    val isFingerprintEnabled: Boolean? = null
) : Parcelable {
    /**
     * Reads follow writeToParcel exactly; adding, removing or reordering a field means changing
     * both places, otherwise later fields are taken from misaligned bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 means null. Otherwise ConfigurationItem reads its own fields from the
            // current parcel position, so it consumes exactly what its writeToParcel produced.
            if (it == 0) null else ConfigurationItem.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // A nullable Boolean takes one or two ints: null writes just 0, true writes 1 then 1,
            // and false writes 1 then 0. Reading the flag first tells whether a second int
            // follows.
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readInt().let {
            // The enum comes back by its name, so valueOf throws IllegalArgumentException if the
            // written name is not a ContactType constant.
            if (it == 0) null else ContactType.valueOf(parcel.readString()!!)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            // The layout is flag, element count, then each element. A count of 0 gives an empty
            // list, which stays distinct from a null list (flag 0).
            if (it == 0) null else ArrayList<EventsTypeRoutes>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(EventsTypeRoutes.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            // The separate flag keeps a stored 0 as 0 rather than null; for example, an
            // accessTokenTtlInMin of 15 is written as 1, 15 and read back as 15.
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else AuthMode.valueOf(parcel.readString()!!)
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        }
    )

    /**
     * Each write here pairs with one read in the Parcel constructor, in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        defaultConfigurationItem.let { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        accountSystemEnable.let { en ->
            if (en == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (en) 1 else 0)
            }
        }
        isClientRegistrationEnable.let { en ->
            if (en == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (en) 1 else 0)
            }
        }
        isRegistrationRestrictedByAddresses.let { en ->
            if (en == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (en) 1 else 0)
            }
        }
        isDefaultAddressRegistrationEnable.let { en ->
            if (en == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (en) 1 else 0)
            }
        }
        isRequestFlatNumberEnable.let { en ->
            if (en == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (en) 1 else 0)
            }
        }
        parcel.writeString(noticeMessage)
        contactType.let { ct ->
            if (ct == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The name is written rather than the ordinal, so reordering ContactType constants
                // does not change what is read back, but renaming them does.
                parcel.writeString(ct.name)
            }
        }
        parcel.writeString(contactValue)
        parcel.writeString(termsOfUseUrl)
        parcel.writeString(privacyPolicyUrl)
        parcel.writeString(processingOfPersonalDataUrl)
        parcel.writeString(clientId)
        parcel.writeString(esiaGatewayUrl)
        parcel.writeString(esiaRedirectUrl)
        isLsDefineApiUri.let { isLs ->
            if (isLs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isLs) 1 else 0)
            }
        }
        eventsTypeRoutes.let { routes ->
            if (routes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the elements so the reader knows how many EventsTypeRoutes
                // to create before the next field starts.
                parcel.writeInt(routes.size)
                routes.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        // writeString encodes null on its own, so string fields need no presence flag.
        parcel.writeString(jwtSecret)
        accessTokenTtlInMin.let { value ->
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
        refreshTokenTtlInDays.let { value ->
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
        loginInProgressTokenTtlInMin.let { value ->
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
        authMode.let { value ->
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(value.name)
            }
        }
        clientLoginByEmailAllowed.let { value ->
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            }
        }
        isClientPasswordResetCheckLsRequired.let { value ->
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            }
        }
        isFingerprintEnabled.let { value ->
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            }
        }
    }

    /**
     * Returns 0 because none of the fields carries special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator under the name CREATOR to rebuild instances, which
     * is why the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<AuthSettingsDto> {
        override fun createFromParcel(parcel: Parcel): AuthSettingsDto {
            return AuthSettingsDto(parcel)
        }

        /**
         * Gives the framework an array of the requested size filled with nulls, which it populates
         * when unparcelling arrays.
         */
        override fun newArray(size: Int): Array<AuthSettingsDto?> {
            return arrayOfNulls(size)
        }
    }
}
