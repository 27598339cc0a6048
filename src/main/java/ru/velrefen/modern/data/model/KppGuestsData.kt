/*
 * Holds one checkpoint guest entry, either a car or a person, and converts between it and the
 * Transport and Visitor models. The secondary constructors fill it from one of those sources, and
 * the convert methods map it back, turning null strings into empty ones.
 */
package ru.velrefen.modern.data.model

data class KppGuestsData(
    var type: Type? = null,
    var name: String? = "",
    var email: String? = "",
    var car: CarData? = null,
    var pass: PassData? = null
) {

    /**
     * Inverts isInternational into regularNumber, so an international plate gives regularNumber
     * false.
     */
    constructor(transport: Transport) : this() {
        type = Type.CAR
        name = transport.driverName
        email = transport.email
        car = CarData(
            id = transport.id,
            number = transport.number,
            regularNumber = !transport.isInternational,
            blocked = transport.isInBlackList,
            model = transport.firm,
            color = transport.color
        )
    }

    constructor(visitor: Visitor) : this() {
        type = Type.HUMAN
        name = visitor.name
        email = visitor.email
        // pass takes the visitor's pass, so the visitor's document number is kept.
        pass = visitor.pass
        pass?.let {
            it.documentNumber = visitor.pass?.documentNumber
        }
    }

    /**
     * If car is null, the returned Transport keeps all its defaults, even when email, name or pass
     * are set here.
     */
    fun convertToTransport(): Transport {
        val transport = Transport()
        car?.let {
            // Copies id only when present; otherwise Transport keeps its own default id.
            it.id?.let { id ->
                transport.id = id
            }
            transport.number = it.number ?: ""
            transport.color = it.color  ?: ""
            transport.firm = it.model  ?: ""
            transport.isInBlackList = it.blocked  ?: false
            transport.isInternational = !it.regularNumber
            transport.email = email ?: ""
            transport.driverName = name ?: ""
            transport.pass = pass
        }
        return transport
    }

    fun convertToVisitor(): Visitor {
        val visitor = Visitor()
        visitor.email = email ?: ""
        visitor.name = name ?: ""
        visitor.pass = pass
        return visitor
    }

    enum class Type {
        HUMAN,
        CAR
    }
}
