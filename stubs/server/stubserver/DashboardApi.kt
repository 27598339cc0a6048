// Part of the backend stand-in: what the dashboard and the bottom bar show — the debts summary of the user's
// accounts, debt and bill counters, request badges, client and action banners, payment terminals.
package stubserver

/** One debt entry (AccountPaymentStatusDto) over some items: kind is UTILITIES, REPAIR or TOTAL. */
private fun BackendStub.debtEntry(u: User, items: List<Item>, kind: String, type: String): Map<String, Any?> {
    val sum = items.sumOf { i ->
        -(if (kind == "REPAIR") i.repairsBalance else if (kind == "UTILITIES") i.utilitiesBalance else i.utilitiesBalance + i.repairsBalance)
    }.coerceAtLeast(0.0)
    return mapOf("status" to if (sum > 0.005) "DEBT" else "PAID", "sum" to Math.round(sum * 100) / 100.0, "items" to items.map { itemJson(it, u) },
        "terminal" to terminal(if (kind == "REPAIR") "repair" else "utilities"),
        "paymoInfo" to terminal(if (kind == "REPAIR") "repair" else "utilities"), "insuranceTerminal" to terminal("insurance"),
        "type" to type, "isDebtor" to (sum > 0.005))
}

/** A payment terminal, with both its wire names and the app's ClientTerminal names (commission in 1/10000). */
fun BackendStub.terminal(kind: String): Any? = state.config.terminals.firstOrNull { it["kind"] == kind }?.let {
    abs(it - "kind" + mapOf("commission" to it["paymoCommissionPercentage"], "minCommissionEdge" to it["paymoMinCommissionInKopeks"]))
}

/** The debts list of the dashboard and the payments home: single or bulk entries per kind, and a total when both kinds owe. */
fun BackendStub.debts(u: User): List<Map<String, Any?>> {
    val all = itemsOf(u)
    val utilities = all.filter { it.utilitiesBalance < -0.005 }
    val repair = all.filter { it.repairsBalance < -0.005 }
    val list = mutableListOf<Map<String, Any?>>()
    if (utilities.isNotEmpty()) list += debtEntry(u, utilities, "UTILITIES", if (utilities.size == 1) "SINGLE_UTILITY" else "MASSIVE_UTILITIES")
    if (repair.isNotEmpty()) list += debtEntry(u, repair, "REPAIR", if (repair.size == 1) "SINGLE_REPAIR" else "MASSIVE_REPAIRS")
    if (utilities.isNotEmpty() && repair.isNotEmpty() || list.isEmpty()) list += debtEntry(u, (utilities + repair).distinct().ifEmpty { all }, "TOTAL", "MASSIVE_TOTAL")
    return list
}

/** SummaryAccountsStatus: total, utilities and repair over all the user's items. */
fun BackendStub.summary(u: User): Map<String, Any?> {
    val all = itemsOf(u)
    return mapOf("total" to debtEntry(u, all, "TOTAL", "MASSIVE_TOTAL"), "utilities" to debtEntry(u, all, "UTILITIES", "MASSIVE_UTILITIES"),
        "repair" to debtEntry(u, all, "REPAIR", "MASSIVE_REPAIRS"))
}

fun BackendStub.dashboardApi() {
    on("GET api/private/lk/personal-accounts/summary") { stub.debts(user()) }
    on("GET api/api/clients/debts") {
        val u = user()
        val items = stub.itemsOf(u)
        fun bills(i: Item?) = state.bills.count { it.userId == u.id && it.status == "PAYMENT_WAITING" && (i == null || it.itemId == i.id) }.toLong()
        fun meters(i: Item?) = state.meters.count { m -> (i?.let { m.itemId == it.id } ?: items.any { m.itemId == it.id }) && stub.meterDue(m) }.toLong()
        mapOf("metersCount" to meters(null), "utilitiesBillsCount" to items.count { it.utilitiesBalance < -0.005 }.toLong(),
            "serviceBillsCount" to bills(null), "repairBillsCount" to items.count { it.repairsBalance < -0.005 }.toLong(),
            "configurationItemsDebtCountersDto" to items.map { i ->
                mapOf("configurationItemId" to i.id, "metersCount" to meters(i).toString(), "utilitiesBillsCount" to (if (i.utilitiesBalance < -0.005) 1L else 0L),
                    "serviceBillsCount" to bills(i), "repairBillsCount" to (if (i.repairsBalance < -0.005) 1L else 0L))
            })
    }
    on("GET api/api/client/information/notifies/count") { stub.badges(user()) }
    on("POST api/api/client/information/notifies/reset") {
        val u = user()
        val t = state.requests.firstOrNull { it.id == q("ticket_id")?.toLongOrNull() && it.userId == u.id } ?: notFound("Заявка не найдена")
        t.notifications.remove(q("notify_type"))
        stub.badges(u)
    }

    // ---- banners ----
    on("GET api/private/lk/banners") {
        val u = user()
        val section = q("section") ?: "MAIN"
        state.banners.filter { b -> section in b.sections && (b.trigger == "PERMANENT" || "${u.id}:$section" !in b.shownTo) }.map { b ->
            mapOf("id" to b.id, "type" to b.type, "title" to b.title, "description" to b.description, "buttonText" to b.buttonText,
                "redirectUrl" to stub.abs(b.redirectUrl), "imageUrl" to stub.abs(b.imageUrl), "sections" to b.sections, "trigger" to b.trigger,
                "closeIconShowDelay" to b.closeIconShowDelay, "erid" to "stand-in-${b.id}", "advertiser" to state.config.legalName)
        }
    }
    on("PUT api/private/lk/banners/{bannerId}") {
        val u = user()
        val b = state.banners.firstOrNull { it.id == id("bannerId") } ?: notFound("Баннер не найден")
        b.shownTo += "${u.id}:${q("section") ?: "MAIN"}"; Unit
    }
    on("GET api/api/action-banners") { user(); state.actionBanners }

    // ---- payment terminals ----
    on("GET api/private/lk/terminals/base") { user(); stub.terminal("utilities") }
    on("GET api/private/lk/terminals/insurance") { user(); stub.terminal("insurance") }
    on("GET api/api/clients/payments_terminal/free") { user(); stub.terminal("free") }
    on("GET api/api/clients/payments_terminal_for_item/{configurationItemId}/utilities") { stub.ownItem(user(), id("configurationItemId")); stub.terminal("utilities") }
    on("GET api/api/clients/payments_terminal_for_item/{configurationItemId}/repair") { stub.ownItem(user(), id("configurationItemId")); stub.terminal("repair") }
    on("GET api/api/configurations/paymo_keys") { stub.ownItem(user(), q("itemId")?.toLongOrNull()); stub.terminal("utilities") }
    on("GET api/api/configurations/paymo_keys_repair") { stub.ownItem(user(), q("itemId")?.toLongOrNull()); stub.terminal("repair") }
}

/** Request badges: how many actual and how many completed requests of the user carry a notification. */
fun BackendStub.badges(u: User): List<Map<String, Any>> {
    val mine = state.requests.filter { it.userId == u.id && it.notifications.isNotEmpty() }
    return listOf(false, true).map { solved -> mapOf("solved" to solved, "count" to mine.count { isCompleted(it) == solved }) }
}

fun isCompleted(t: Ticket) = t.state == "SOLVED" || t.state == "CLOSED"
