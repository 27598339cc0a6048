// Part of the backend stand-in: meters of the user's addresses — list by type, details with the reading window of the
// current period, reading history, taking readings (checks of the window, of each tariff against the last reading
// and of too big a consumption), adding and renaming a meter.
package stubserver

import java.time.LocalDate

private val TYPE_NAMES = mapOf("ColdWater" to "COLD", "HotWater" to "HOT", "Electricity" to "ELECTRICITY", "Heat" to "HEAT", "Gas" to "GAS")
private const val TOO_BIG_FACTOR = 5.0

private fun today() = LocalDate.now()
fun inWindow(i: Item, d: LocalDate = today()) =
    if (i.meterFrom <= i.meterTo) d.dayOfMonth in i.meterFrom..i.meterTo else d.dayOfMonth >= i.meterFrom || d.dayOfMonth <= i.meterTo

fun sentThisPeriod(m: Meter) = m.values.any { it.year == today().year && it.month == today().monthValue }

/** A meter waits for a reading: the window is open and nothing was sent for this period. */
fun BackendStub.meterDue(m: Meter) = !m.isSystem && !sentThisPeriod(m) && state.items.firstOrNull { it.id == m.itemId }?.let { inWindow(it) } == true

private fun BackendStub.valueJson(m: Meter, v: MeterValue): Map<String, Any?> {
    val prev = m.values.filter { it.receivedDate < v.receivedDate }.maxByOrNull { it.receivedDate }
    fun tariff(now: Double?, before: Double?) = now?.let {
        val use = before?.let { b -> Math.round((it - b) * 1000) / 1000.0 }
        mapOf("value" to it, "displayValue" to it.toString(), "consumptionValue" to use?.toString(), "displayConsumptionValue" to use?.toString(),
            "minValue" to (before ?: 0.0).toString())
    }
    val sender = state.users.firstOrNull { it.id == v.userId }
    return mapOf("id" to v.id.toString(), "total" to tariff(v.t1 + (v.t2 ?: 0.0) + (v.t3 ?: 0.0), prev?.let { it.t1 + (it.t2 ?: 0.0) + (it.t3 ?: 0.0) }),
        "tariff1" to tariff(v.t1, prev?.t1), "tariff2" to tariff(v.t2, prev?.t2), "tariff3" to tariff(v.t3, prev?.t3),
        "sender" to sender?.let { mapOf("userId" to it.id, "firstName" to it.firstName, "lastName" to it.lastName, "middleName" to it.middleName, "isTenant" to true) },
        "isAverageValue" to v.average, "receivedDate" to v.receivedDate, "status" to v.status, "settlementPeriod" to mapOf("year" to v.year, "month" to v.month))
}

fun BackendStub.meterJson(m: Meter, u: User?): Map<String, Any?> {
    val item = state.items.first { it.id == m.itemId }
    return mapOf("id" to m.id, "name" to (m.changedName ?: m.name), "changedName" to m.changedName, "type" to m.type, "number" to m.number,
        "configurationItemId" to m.itemId, "capacity" to m.capacity, "unit" to m.unit, "isAttorney" to true, "tariffCount" to m.tariffCount,
        "isSystem" to m.isSystem, "lastValue" to m.values.maxByOrNull { it.receivedDate }?.let { valueJson(m, it) }, "configurationItem" to itemJson(item, u))
}

private fun BackendStub.meterInfo(m: Meter, u: User): Map<String, Any?> {
    val item = state.items.first { it.id == m.itemId }
    val open = inWindow(item)
    val sent = sentThisPeriod(m)
    val verification = state.services.firstOrNull { it.systemName == "METER_VERIFICATION" }
    return mapOf("meter" to meterJson(m, u),
        "valueSendInfo" to mapOf("meterIndicationDate" to mapOf("meterTypeName" to (TYPE_NAMES[m.type] ?: "COLD"), "from" to item.meterFrom, "to" to item.meterTo),
            "isAbleToSendMeterValues" to (open && !m.isSystem), "willBeCountForPeriod" to mapOf("year" to today().year, "month" to today().monthValue),
            "isValueSentForCurrentPeriod" to sent, "isInAllowedPeriod" to open, "isAutomaticModeOnly" to m.isSystem,
            "notes" to if (open) emptyList() else listOf(mapOf("type" to "INFO", "message" to "Показания принимаются с ${item.meterFrom} по ${item.meterTo} число"))),
        "ticketToAttorneyInfo" to verification?.let { s ->
            mapOf("serviceId" to s.id, "status" to if (state.requests.any { it.serviceId == s.id && it.itemId == m.itemId && !isCompleted(it) }) "ALREADY_CREATED" else "CAN_BE_CREATED")
        })
}

private fun Call.meter(u: User): Meter {
    val m = stub.state.meters.firstOrNull { it.id == id("meterId") } ?: notFound("Счётчик не найден")
    stub.ownItem(u, m.itemId)
    return m
}

fun BackendStub.metersApi() {
    on("GET api/api/clients/meters/for-item/{itemId}") {
        val u = user()
        val item = stub.ownItem(u, id("itemId"))
        val types = qs("meterTypes")
        state.meters.filter { it.itemId == item.id && (types.isEmpty() || it.type in types) }.map { stub.meterInfo(it, u) }
    }
    on("GET api/api/clients/meters/{meterId}") { val u = user(); stub.meterInfo(meter(u), u) }
    on("GET api/api/clients/meters/{meterId}/values") {
        val m = meter(user())
        page(m.values.sortedByDescending { it.receivedDate }.map { stub.valueJson(m, it) })
    }
    on("POST api/api/clients/meters/{meterId}/values") {
        val u = user()
        val m = meter(u)
        val item = state.items.first { it.id == m.itemId }
        if (m.isSystem) bad("Счётчик передаёт показания сам")
        if (!inWindow(item)) bad("Показания принимаются с ${item.meterFrom} по ${item.meterTo} число")
        val last = m.values.filter { !(it.year == today().year && it.month == today().monthValue) }.maxByOrNull { it.receivedDate }
        val errors = mutableListOf<Map<String, Any>>()
        val values = (1..m.tariffCount).map { n ->
            val v = json.str("value$n")?.replace(',', '.')?.toDoubleOrNull()
            val before = listOf(last?.t1, last?.t2, last?.t3)[n - 1]
            when {
                v == null -> errors += mapOf("name" to "tariff$n", "errors" to listOf("Введите показания"))
                before != null && v < before -> errors += mapOf("name" to "tariff$n", "errors" to listOf("Меньше прошлого показания $before"))
            }
            v to before
        }
        if (errors.isNotEmpty()) throw Fail(400, "ME101", "Проверьте показания", fields = errors)
        if (q("withOptionalCheck") != "false") {
            val usual = m.values.sortedByDescending { it.receivedDate }.zipWithNext { a, b -> a.t1 - b.t1 }.average().takeIf { !it.isNaN() && it > 0 } ?: 50.0
            if (values.any { (v, before) -> before != null && v!! - before > usual * TOO_BIG_FACTOR }) throw Fail(400, "ME100", "Расход намного больше обычного")
        }
        m.values.removeAll { it.year == today().year && it.month == today().monthValue }
        m.values += MeterValue(state.id(), values[0].first!!, values.getOrNull(1)?.first, values.getOrNull(2)?.first, iso(), u.id, today().year, today().monthValue)
        Unit
    }
    fun Call.saveMeter(u: User, m: Meter): Map<String, Any?> {
        json.str("name")?.trim()?.takeIf { it.isNotEmpty() }?.let { if (it != m.name) m.changedName = it }
        json.str("number")?.trim()?.takeIf { it.isNotEmpty() }?.let { m.number = it }
        return stub.meterJson(m, u)
    }
    on("POST api/api/v2/client/meters/{meterId}/update") { val u = user(); saveMeter(u, meter(u)) }
    on("POST api/api/v2/client/meters") {
        val u = user()
        val item = stub.ownItem(u, json.num("configurationItemId")?.toLong())
        val type = json.str("type")?.takeIf { it in TYPE_NAMES } ?: bad("Неизвестный тип счётчика")
        val m = Meter(state.id(), item.id, json.str("name") ?: type, null, type, json.str("number") ?: bad("Введите номер счётчика"),
            json.str("capacity") ?: "99999.999", json.str("unit") ?: "METERS", json.num("tariffCount")?.toInt()?.coerceIn(1, 3) ?: 1)
        state.meters += m
        stub.meterJson(m, u)
    }
}
