/*
 * Describes a guest as either a person (HUMAN) with a pass or a car (CAR) with car data, and it
 * can be passed between Android components as a Parcelable. The secondary constructors build it
 * from a Transport or a Visitor. writeToParcel writes each nullable field after an int flag of 0
 * or 1, and CREATOR reads the same sequence back in the same order.
 */
package ru.velrefen.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class KppGuestsData(
    var type: Type? = null,
    var name: String? = "",
    var email: String? = "",
    var car: CarData? = null,
    var pass: PassData? = null,
) : Parcelable {

    enum class Type { HUMAN, CAR }

    /**
     * Builds a CAR entry. regularNumber is the inverse of isInternational, blocked comes from
     * isInBlackList, and pass stays null.
     */
    constructor(transport: Transport)
            : this(type = Type.CAR,
        name = transport.driverName,
        email = transport.email,
        car = CarData(
        id = transport.id,
        number = transport.number,
        regularNumber = !transport.isInternational,
        blocked = transport.isInBlackList,
        model = transport.firm,
        color = transport.color
        ))

    /**
     * Builds a HUMAN entry, so car stays null.
     */
    constructor(visitor: Visitor)
            : this(type = Type.HUMAN,
        name = visitor.name,
        email = visitor.email
    ) {
        // pass takes the visitor's pass, so the visitor's document number is kept.
        pass = visitor.pass
        pass?.documentNumber = visitor.pass?.documentNumber
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The type is stored by its enum name, and the reader passes that name to
            // Type.valueOf, which throws IllegalArgumentException if no constant has that name.
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type?.name)
            }
            writeString(name)
            writeString(email)
            // The car's fields are written inline, so the reader must use CarData.CREATOR and not
            // readParcelable.
            if (car == null) {
                writeInt(0)
            } else {
                writeInt(1)
                car?.writeToParcel(this, flags)
            }
            // The pass is read back through parcelableCreator, which looks up the CREATOR that
            // PassData provides.
            if (pass == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pass?.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KppGuestsData> = object : Parcelable.Creator<KppGuestsData> {
            // name and email are read with readString, so they can come back as null even though
            // their defaults are empty strings.
            override fun createFromParcel(source: Parcel): KppGuestsData =
                KppGuestsData(if (source.readInt() != 0) Type.valueOf(source.readString()!!) else null,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) CarData.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) parcelableCreator<PassData>().createFromParcel(source) else null
                )

            override fun newArray(size: Int): Array<KppGuestsData?> = arrayOfNulls(size)
        }
    }
}
