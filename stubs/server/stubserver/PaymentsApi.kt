// Part of the backend stand-in: invoices (bills), payments and their history, receipts and turnover statements,
// charge details, tariffs, commission, autopayment, receipts by mail, and the payment pages (Paymo widget, RBS and
// Sber forms). A payment page answers unpaid until a test's own call (setPaid/setOrderPaid) pays the order; paying
// settles the bills and account balances, writes the payment history and moves the turnover.
package stubserver

import java.time.LocalDate

fun BackendStub.billJson(b: Bill): Map<String, Any?> {
    val t = state.requests.firstOrNull { it.id == b.ticketId }
    val services = b.serviceIds.mapNotNull { id -> state.services.firstOrNull { it.id == id } }
    return mapOf(
        "id" to b.id, "sum" to b.sum, "creationDate" to b.creationDate, "status" to b.status, "billNumber" to b.billNumber,
        "itemLocation" to state.items.firstOrNull { it.id == b.itemId }?.address?.location, "billServices" to services.map { serviceJson(it, null, false) },
        "paymentTicketBasis" to t?.let { mapOf("id" to it.id, "subject" to it.subject, "state" to it.state, "ctime" to it.ctime, "ciId" to it.itemId) },
        "paymentServiceBasis" to services.firstOrNull()?.let { serviceJson(it, null, false) },
        "bonusBeforePayInfo" to mapOf("available" to false, "url" to ""), "paymentSystem" to b.paymentSystem,
        "client" to mapOf("contact" to mapOf("basicConfigurationItem" to mapOf("id" to b.itemId))),
    )
}

private fun autoPayId(i: Item, type: String) = i.accountId * 10 + if (type == "REPAIR") 2 else 1
private fun Item.autoPay(type: String) = if (type == "REPAIR") autoPayRepair else autoPayUtilities

fun BackendStub.autoPayJson(i: Item, type: String): Map<String, Any?> {
    val a = i.autoPay(type)
    return mapOf("id" to autoPayId(i, type), "nextPayDate" to a.nextPayDate, "serviceType" to type, "status" to a.status, "email" to a.email)
}

/** The hash by which the app asks for a receipt's file (api/images/receipts/{fileHash}). */
private fun Receipt.fileHash() = "%040x".format(java.math.BigInteger(1, java.security.MessageDigest.getInstance("SHA-1").digest("receipt-$id".toByteArray())))

/** A status filter: PAYMENT_EXIST (the "paid" filter of the services tab) takes the bills that have a payment. */
private fun Bill.hasStatus(statuses: List<String>) = statuses.isEmpty() || status in statuses || "PAYMENT_EXIST" in statuses && paidDate != null

private fun Call.byAccount(u: User, id: Long): Item = stub.itemsOf(u).firstOrNull { it.accountId == id || it.id == id } ?: notFound("Лицевой счёт $id не найден")
private fun Call.bill(u: User, id: Long): Bill = stub.state.bills.firstOrNull { it.id == id && it.userId == u.id } ?: notFound("Счёт $id не найден")
private fun Call.unpaidBill(u: User, id: Long): Bill = bill(u, id).also { if (it.status != "PAYMENT_WAITING") bad("Счёт ${it.billNumber} не ожидает оплаты") }

/** The insurance in a payment: the address [own]'s own (if any), and the insurance terminal's sums for each address ticked for one. */
private fun Call.insurance(own: Long?): Double {
    val t = stub.state.config.terminals.firstOrNull { it["kind"] == "insurance" }.orEmpty()
    fun each(key: String, sum: String) = json.arr(key).size * ((t[sum] as? Number)?.toDouble() ?: 0.0)
    return (stub.state.items.firstOrNull { it.id == own }?.paymentInsurance?.replace(',', '.')?.toDoubleOrNull() ?: 0.0) +
        each("configurationItemsIdWithLifeInsurance", "lifeInsurance") + each("configurationItemsIdWithHouseInsurance", "houseInsurance")
}

/** Starts a payment: the order and the URL of its page on this server. */
fun BackendStub.newOrder(o: Order): String {
    if (o.sum <= 0.0) bad("Нет суммы к оплате")
    state.orders += o
    return url + "pay/${o.id}"
}

private fun BackendStub.orderId() = "ord-${state.id()}"

/** Pays an order: bills become PAID, item balances go down by what was paid less its insurance, history and turnover record it. */
fun BackendStub.setOrderPaid(orderId: String) = synchronized(this) {
    val o = state.orders.first { it.id == orderId }
    if (o.status == "PAID") return@synchronized
    o.status = "PAID"
    var left = o.sum - o.insurance
    o.billIds.forEach { id -> state.bills.firstOrNull { it.id == id }?.let { b -> b.status = "PAID"; b.paidDate = iso(); left -= b.sum } }
    val items = o.itemIds.mapNotNull { id -> state.items.firstOrNull { it.id == id } }
    val kinds = if (o.serviceType == "TOTAL") listOf("UTILITIES", "REPAIR") else listOf(if (o.serviceType == "REPAIR") "REPAIR" else "UTILITIES")
    items.forEachIndexed { n, i ->
        kinds.forEachIndexed { k, kind ->
            val debt = -(if (kind == "REPAIR") i.repairsBalance else i.utilitiesBalance)
            val last = n == items.lastIndex && k == kinds.lastIndex
            val pay = (if (last) left else minOf(left, debt.coerceAtLeast(0.0))).coerceAtLeast(0.0)
            if (pay <= 0.0) return@forEachIndexed
            left -= pay
            if (kind == "REPAIR") i.repairsBalance += pay else i.utilitiesBalance += pay
            state.payments += Payment(state.id(), i.id, iso(), kind, pay, if (last) o.insurance else 0.0, "SUCCESS", o.id)
            val now = LocalDate.now()
            val turnover = state.turnovers.firstOrNull { it.itemId == i.id && it.debtType == kind && it.year == now.year && it.month == now.monthValue }
                ?: Turnover(state.id(), i.id, now.year, now.monthValue, kind, balanceStart = debt).also { state.turnovers += it }
            turnover.paidAmount += pay
        }
    }
    send("to ${o.email ?: state.users.firstOrNull { it.id == o.userId }?.email}: payment ${o.id} of ${o.sum} received, receipt ${url}pay/${o.id}/receipt.pdf")
}

/** Pays an invoice: the open order that holds it, or a direct payment of it alone. */
fun BackendStub.setPaid(invoiceId: Long) = synchronized(this) {
    val b = state.bills.first { it.id == invoiceId }
    val order = state.orders.lastOrNull { invoiceId in it.billIds && it.status != "PAID" }
        ?: Order(orderId(), b.userId, b.sum, listOf(b.id)).also { state.orders += it }
    setOrderPaid(order.id)
}

fun BackendStub.paymentsApi() {
    // ---- invoices ----
    on("GET api/api/billing") {
        val u = user()
        val statuses = qs("statuses")
        page(sorted(state.bills.filter { it.userId == u.id && it.hasStatus(statuses) }.map { stub.billJson(it) }, "creationDate,desc"))
    }
    on("GET api/api/billing/count") {
        val u = user()
        val statuses = qs("statuses")
        mapOf("count" to state.bills.count { it.userId == u.id && it.hasStatus(statuses) })
    }
    on("GET api/api/billing/{id}") { stub.billJson(bill(user(), id())) }
    on("GET api/api/billing/bills/{file}") { bill(user(), v("file").substringBefore('.').toLongOrNull() ?: notFound("Счёт не найден")); Raw(200, PDF, "application/pdf") }
    on("POST api/api/billing/{invoiceId}/state/ON_REJECTED_BY_CLIENT") {
        val b = bill(user(), id("invoiceId"))
        if (b.status != "PAYMENT_WAITING") bad("Отклонить можно только неоплаченный счёт")
        b.status = "REJECTED_BY_CLIENT"
        stub.billJson(b)
    }
    on("GET api/private/lk/payments/bills/split") {
        val u = user()
        val open = state.bills.filter { it.userId == u.id && it.status == "PAYMENT_WAITING" }
        mapOf("sum" to open.sumOf { it.sum }, "billsId" to open.map { it.id }, "terminal" to stub.terminal("free"))
    }

    // ---- history, receipts, statements, tariffs ----
    on("GET api/api/payments") {
        val u = user()
        val i = byAccount(u, q("personalAccountId")?.toLongOrNull() ?: bad("Не указан лицевой счёт"))
        val types = qs("serviceTypes")
        page(sorted(state.payments.filter { it.itemId == i.id && (types.isEmpty() || it.serviceType in types) }.map {
            mapOf("id" to it.id, "creationDate" to it.creationDate, "serviceType" to it.serviceType, "paymentSum" to it.paymentSum,
                "paymentInsurance" to it.paymentInsurance, "status" to it.status, "transactionalId" to it.transactionalId)
        }, "id,desc"))
    }
    on("GET api/api/personal_account/charge-details/{id}") {
        val i = byAccount(user(), id())
        val period = q("date")?.take(7) ?: bad("Не указана дата")
        val rows = state.charges.filter { it.itemId == i.id && it.period == period }
        fun m(x: Double) = "%.2f".format(java.util.Locale.US, x)
        mapOf("dt_period" to "$period-01", "chargeDetails" to rows.map { c ->
            mapOf("nm_service" to c.service, "nm_measure_unit" to c.unit, "vl_charged_volume" to c.volume.toString(), "vl_tariff" to m(c.tariff),
                "sm_charged" to m(c.volume * c.tariff), "sm_benefits" to "0.00", "sm_recalculations" to "0.00", "sm_total" to m(c.volume * c.tariff))
        })
    }
    fun Call.receipts(i: Item) = state.receipts.filter { r ->
        r.itemId == i.id && r.serviceType == (q("serviceType") ?: r.serviceType) && (q("year") == null || r.year.toString() == q("year")) &&
            (q("month") == null || r.month.toString() == q("month"))
    }.map { r ->
        mapOf("id" to r.id, "creationDate" to r.creationDate, "receiptDate" to "%04d-%02d-01".format(r.year, r.month), "receiptStatus" to r.status,
            "receiptFile" to mapOf("id" to r.id, "name" to "receipt-${r.year}-${r.month}.pdf", "fileHash" to r.fileHash(), "image" to false, "size" to PDF.size))
    }
    on("GET api/api/lk/personal-accounts/{personalAccountId}/receipts") {
        page(sorted(receipts(byAccount(user(), id("personalAccountId"))), "id,desc"))
    }
    on("GET files/receipts/{file}") { fileAnswer(v("file")) }
    on("GET api/images/receipts/{fileHash}") {
        val items = stub.itemsOf(user()).map { it.id }
        state.receipts.firstOrNull { it.fileHash() == v("fileHash") && it.itemId in items } ?: notFound("Квитанция не найдена")
        Raw(200, PDF, "application/pdf")
    }
    on("GET api/api/clients/personal-accounts/{personalAccountId}/turnover-statements") {
        val i = byAccount(user(), id("personalAccountId"))
        page(state.turnovers.filter { it.itemId == i.id && it.debtType == (q("debtType") ?: it.debtType) && (q("year") == null || it.year.toString() == q("year")) }
            .sortedWith(compareByDescending<Turnover> { it.year }.thenByDescending { it.month }).map {
                mapOf("id" to it.id, "year" to it.year, "month" to it.month, "debtType" to it.debtType, "balanceStart" to it.balanceStart,
                    "balanceEnd" to it.balanceEnd, "insurance" to it.insurance, "accrualsAmount" to it.accrualsAmount, "paidAmount" to it.paidAmount)
            })
    }
    fun tariffJson(t: Tariff) = mapOf("id" to t.id, "name" to t.name, "title" to t.name, "description" to t.description, "price" to t.price, "value" to t.price, "unit" to t.unit)
    on("GET api/api/tariffs") { user(); state.tariffs.map { tariffJson(it) } }
    on("GET api/api/tariffs/{id}") { user(); tariffJson(state.tariffs.firstOrNull { it.id == id() } ?: notFound("Тариф не найден")) }
    on("GET api/api/users/payment_statistics") {
        val u = user()
        mapOf("personalAccount" to stub.itemJson(stub.ownItem(u, q("itemId")?.toLongOrNull()), u)["personalAccount"])
    }
    on("GET api/api/clients/payments_terminal/{terminalId}/calculate-sum") {
        user()
        val t = state.config.terminals.firstOrNull { (it["id"] as? Number)?.toLong() == id("terminalId") } ?: notFound("Терминал не найден")
        val sum = q("sum")?.toDoubleOrNull() ?: bad("Не указана сумма")
        val percent = ((t["paymoCommissionPercentage"] as? Number)?.toDouble() ?: 0.0) / 100
        val min = ((t["paymoMinCommissionInKopeks"] as? Number)?.toDouble() ?: 0.0) / 100
        (Math.round(maxOf(sum * percent / 100, if (percent > 0) min else 0.0) * 100) / 100.0).toFloat()
    }

    // ---- autopayment and receipts by mail ----
    fun Call.autoPayTarget(u: User): Pair<Item, String> {
        val id = json.num("autoPaymentId")?.toLong() ?: bad("Не указан автоплатёж")
        return stub.itemsOf(u).flatMap { i -> listOf(i to "UTILITIES", i to "REPAIR") }.firstOrNull { (i, t) -> autoPayId(i, t) == id } ?: notFound("Автоплатёж не найден")
    }
    on("POST api/api/payment/auto/start") {
        val (i, type) = autoPayTarget(user())
        i.autoPay(type).apply { status = "WAITING_FOR_RECALCULATION"; email = json.str("email") ?: email; nextPayDate = day().substring(0, 8) + "25T00:00:00.000Z" }
        stub.autoPayJson(i, type)
    }
    on("POST api/api/payment/auto/stop") {
        val (i, type) = autoPayTarget(user())
        i.autoPay(type).apply { status = "OFF"; nextPayDate = null }
        stub.autoPayJson(i, type)
    }
    on("POST api/api/payment/auto/change-email") {
        val (i, type) = autoPayTarget(user())
        i.autoPay(type).email = json.str("email")?.takeIf { '@' in it } ?: bad("Введите адрес почты")
        stub.autoPayJson(i, type)
    }
    on("POST api/api/personal_account/{personalAccountId}/receipt/receive_by_mail") {
        val u = user()
        val i = byAccount(u, id("personalAccountId"))
        i.receiveReceiptByMail = json.bool("value") ?: false
        json.str("email")?.let { i.receiptsEmail = it }
        stub.itemJson(i, u)["personalAccount"]
    }
    on("POST api/api/personal_account/{id}/receipt/resend-email") {
        val i = byAccount(user(), id())
        val email = json.anyStr() ?: i.receiptsEmail ?: bad("Введите адрес почты")
        stub.send("to $email: receipts of account ${i.accountNumber}: " + state.receipts.filter { it.itemId == i.id }.joinToString { "${stub.url}files/receipts/${it.id}.pdf" }); Unit
    }

    // ---- payment pages ----
    fun Call.itemsFor(u: User, ids: List<Long>) = ids.ifEmpty { stub.itemsOf(u).map { it.id } }.onEach { stub.ownItem(u, it) }
    on("POST api/payment/payment_widget") {
        val u = runCatching { user() }.getOrNull()
        val sum = kotlin.math.abs(json.num("sum") ?: 0.0) / 100
        val type = json.str("paymentType") ?: "PERSONAL_ACCOUNT"
        fun ids(key: String) = json.arr(key).map { it.asLong }
        val order = when (type) {
            "OPEN_REQUISITES" -> Order(stub.orderId(), 0, sum, itemIds = listOfNotNull(state.items.firstOrNull { it.accountNumber == (json.str("ls") ?: json.str("PAY_ACCOUNT")) }?.id), email = json.str("email"))
            else -> {
                u ?: throw Fail(401, "401", "Войдите снова")
                val bills = (listOfNotNull(json.num("billId")?.toLong()) + ids("billsId")).onEach { unpaidBill(u, it) }
                val items = when {
                    type == "BILL" -> emptyList()
                    type == "PERSONAL_ACCOUNT" -> listOf(stub.ownItem(u, json.num("configurationItemId")?.toLong()).id)
                    else -> itemsFor(u, ids("configurationItemsId"))
                }
                val kind = when { type == "COMMON_REPAIRS" || json.str("serviceType") == "REPAIR" -> "REPAIR"; type == "COMMON_BY_ACCOUNTS" || type == "PAYMO_SPLIT" -> "TOTAL"; else -> "UTILITIES" }
                Order(stub.orderId(), u.id, sum, bills, items, kind, insurance(items.singleOrNull()?.takeIf { json.str("serviceType") == "UTILITIES_WITH_INSURANCE" }), "PAYMO", email = json.str("email"))
            }
        }
        val page = stub.newOrder(order)
        Raw("<html><head><meta http-equiv=\"refresh\" content=\"0;url=$page\"></head><body><a href=\"$page\">Pay ${order.sum}</a></body></html>", "text/html")
    }
    fun Call.rbs(kind: String, common: Boolean, insured: Boolean = false): Map<String, Any?> {
        val u = user()
        val sum = json.num("sumRublesDotKopeks") ?: bad("Не указана сумма")
        val items = if (common) stub.itemsOf(u).map { it.id } else listOf(stub.ownItem(u, json.num("configurationItemId")?.toLong()).id)
        val o = Order(stub.orderId(), u.id, sum, itemIds = items, serviceType = kind, system = "RBS", email = json.str("emailForReceipt"),
            insurance = insurance(items.singleOrNull()?.takeIf { insured }))
        return mapOf("transactionId" to o.id, "formUrl" to stub.newOrder(o))
    }
    on("POST api/api/clients/payments/utilities/rbs") { rbs("UTILITIES", false) }
    on("POST api/api/clients/payments/utilities-with-insurance/rbs") { rbs("UTILITIES", false, true) }
    on("POST api/api/clients/payments/repair/rbs") { rbs("REPAIR", false) }
    on("POST api/api/clients/payments/account-common/rbs") { rbs("TOTAL", true) }
    on("POST api/api/clients/payments/utilities-common/rbs") { rbs("UTILITIES", true) }
    on("POST api/api/clients/payments/repair-common/rbs") { rbs("REPAIR", true) }
    on("POST api/api/lk/payments/sber/pay") {
        val u = user()
        val bills = json.arr("billsId").map { it.asLong }.onEach { unpaidBill(u, it) }
        val items = json.arr("configurationItemsId").map { it.asLong }.onEach { stub.ownItem(u, it) }
        val sum = json.num("sum") ?: (bills.sumOf { id -> state.bills.first { it.id == id }.sum })
        val o = Order(stub.orderId(), u.id, sum, bills, items, "TOTAL", system = "SBER", email = json.str("email"))
        val page = stub.newOrder(o)
        stub.redirects[o.id] = json.str("redirectUrl")
        mapOf("orderId" to o.id, "formUrl" to page, "externalParams" to mapOf("sbolBankInvoiceId" to o.id, "qrcId" to o.id))
    }
    on("GET pay/widget") { Raw("<html><body>Payment widget: open a payment from the app</body></html>", "text/html") }
    on("GET pay/{orderId}") {
        val o = state.orders.firstOrNull { it.id == v("orderId") } ?: notFound("Заказ не найден")
        val done = stub.redirects[o.id] ?: (stub.url + "pay/${o.id}/payment-success")
        if (o.status == "PAID") Raw("<html><head><meta http-equiv=\"refresh\" content=\"0;url=$done\"></head><body>Paid</body></html>", "text/html")
        else Raw("<html><head><meta http-equiv=\"refresh\" content=\"5\"></head><body>Order ${o.id}: ${o.sum} RUB, unpaid</body></html>", "text/html")
    }
    on("GET pay/{orderId}/status") { val o = state.orders.firstOrNull { it.id == v("orderId") } ?: notFound("Заказ не найден"); mapOf("orderId" to o.id, "sum" to o.sum, "status" to o.status) }
    on("GET pay/{orderId}/payment-success") { Raw("<html><body>Payment success</body></html>", "text/html") }
    on("GET pay/{orderId}/receipt.pdf") { Raw(200, PDF, "application/pdf") }
}
