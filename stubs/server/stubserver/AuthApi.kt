// Part of the backend stand-in: the router (instances, addresses, version check), sign-in (password, SMS/call codes,
// second factors, password reset), registration steps and the JWT/legacy tokens that later calls must carry.
package stubserver

import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs

/** A token the backend issued: kind is access, refresh, legacy, login (first factor passed), reset or tmp (registration). */
class Session(
    val kind: String, val userId: Long?, val phone: String? = null, val expires: Long = Long.MAX_VALUE,
    var confirmed: Boolean = false, var stage: String? = null, var esiaId: String? = null,
)

/** The state portal's people (the stand-in's portal page signs in the first), by portal id. */
val PORTAL_PEOPLE = mapOf("portal-person-1" to mapOf("lastName" to "Соколова", "firstName" to "Анна", "middleName" to "Игоревна",
    "phone" to "79165550147", "email" to "", "birthDate" to "1990-04-12"))

/** A code sent by SMS, call or e-mail, waiting to be typed in. */
class SentCode(val code: String, val sentAt: Long)

private const val RESEND_SECONDS = 60
private const val MAX_FAILED_LOGINS = 5

fun BackendStub.userById(id: Long?): User = state.users.firstOrNull { it.id == id } ?: throw Fail(401, "401", "Пользователь не найден")
fun BackendStub.userByPhone(phone: String?): User? = digits(phone).takeIf { it.isNotEmpty() }?.let { p -> state.users.firstOrNull { digits(it.phone) == p } }
fun BackendStub.userByEmail(email: String?): User? = email?.takeIf { it.isNotBlank() }?.let { e -> state.users.firstOrNull { it.email.equals(e, true) } }

fun BackendStub.session(token: String?, vararg kinds: String): Session? {
    val s = sessions[token?.removePrefix("Bearer ")?.trim() ?: return null] ?: return null
    return s.takeIf { it.kind in kinds && it.expires > System.currentTimeMillis() }
}

/** The signed-in user: a valid access JWT in Authorization or a legacy token in X-Auth-Tenant-Token. */
fun Call.user(): User {
    val s = stub.session(header("Authorization"), "access") ?: stub.session(header("X-Auth-Tenant-Token"), "legacy")
        ?: throw Fail(401, "401", "Войдите снова")
    return stub.userById(s.userId)
}

/** The registration (tmp) session of this call, from X-Authorization. */
fun Call.tmp(): Session = stub.session(header("X-Authorization"), "tmp") ?: throw Fail(401, "401", "Сначала подтвердите телефон")

private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

/** Issues a JWT signed with the instance's jwtSecret (HS256) and remembers its session. */
fun BackendStub.jwt(kind: String, userId: Long?, ttlSeconds: Long, phone: String? = null): String {
    val now = System.currentTimeMillis() / 1000
    val payload = gson.toJson(mapOf("sub" to userId?.toString(), "typ" to kind, "iat" to now, "exp" to now + ttlSeconds, "jti" to state.id()))
    val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(payload.toByteArray())
    val secret = (state.config.authSettings["jwtSecret"] as? String ?: "stand-in").toByteArray()
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
    val token = unsigned + "." + b64(mac.doFinal(unsigned.toByteArray()))
    sessions[token] = Session(kind, userId, phone, (now + ttlSeconds) * 1000)
    return token
}

fun BackendStub.jwtPair(user: User): Map<String, String> = mapOf(
    "accessToken" to jwt("access", user.id, state.config.accessTtlMin * 60L),
    "refreshToken" to jwt("refresh", user.id, state.config.refreshTtlDays * 86_400L),
)

fun BackendStub.legacyToken(user: User): String =
    java.util.UUID.randomUUID().toString().also { sessions[it] = Session("legacy", user.id, user.phone) }

private fun BackendStub.loginResponse(user: User, result: String = "SUCCESS"): Map<String, Any?> =
    if (result == "SUCCESS") mapOf("result" to result, "factors" to user.factors.filter { it.confirmed }.map { it.factor }, "jwtToken" to jwtPair(user), "legacyToken" to legacyToken(user))
    else mapOf("result" to result, "factors" to user.factors.filter { it.confirmed }.map { it.factor },
        "jwtToken" to mapOf("accessToken" to jwt("login", user.id, 15 * 60L)), "legacyToken" to "")

/** Sends a fresh 4-digit code to a phone or an e-mail unless one went out less than a minute ago; answers the seconds to wait. */
fun BackendStub.sendCode(to: String, route: String = "sms"): Int {
    val key = digits(to).ifEmpty { to }
    val now = System.currentTimeMillis()
    codes[key]?.let { val wait = RESEND_SECONDS - ((now - it.sentAt) / 1000).toInt(); if (wait > 0) return -wait }
    val code = (1000 + java.security.SecureRandom().nextInt(9000)).toString()
    codes[key] = SentCode(code, now)
    send("to $key: ${if (route == "flashCall") "call from +7999000$code, code" else "your code"} $code")
    return RESEND_SECONDS
}

fun BackendStub.checkCode(to: String?, code: String?): Boolean {
    val key = digits(to).ifEmpty { to.orEmpty() }
    val ok = code != null && codes[key]?.code == code
    if (ok) codes.remove(key)
    return ok
}

/** RFC 6238 time-based code (30 s, 6 digits, SHA-1) of a base32 secret, at a step offset. */
fun totp(secret: String, offset: Int = 0): String {
    val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    var bits = 0; var value = 0
    val key = java.io.ByteArrayOutputStream()
    for (c in secret.uppercase().filter { it in alphabet }) {
        value = (value shl 5) or alphabet.indexOf(c); bits += 5
        if (bits >= 8) { key.write(value ushr (bits - 8) and 0xff); bits -= 8 }
    }
    val step = System.currentTimeMillis() / 30_000 + offset
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
    val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
    val o = h[h.size - 1].toInt() and 0xf
    val n = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
    return (n % 1_000_000).toString().padStart(6, '0')
}

/** Checks a second-factor code: the code sent to the phone or e-mail, or the TOTP of the user's secret. */
private fun BackendStub.checkFactorCode(user: User, factor: String?, code: String?): Boolean = when (factor) {
    "TOTP" -> user.totpSecret != null && (-1..1).any { totp(user.totpSecret!!, it) == code }
    "EMAIL" -> checkCode(user.email, code)
    else -> checkCode(user.phone, code)
}

private fun BackendStub.sendFactorCode(user: User, factor: String?): Map<String, Any?> {
    val to = if (factor == "EMAIL") user.email ?: bad("Почта не указана") else user.phone
    val wait = sendCode(to)
    return mapOf("status" to if (wait > 0) "CODE_SENT" else "WAIT_BEFORE_NEXT_CODE", "secondsToNextCode" to abs(wait), "destination" to to)
}

private fun Call.factorOf(): String = json.str("factor", "type", "authType", "factorType") ?: bad("Не указан способ входа")

/** The first string value of a one-field request (the app's ResetPasswordRequest/EmailRequest/PasswordRequest shapes). */
fun JsonObject.anyStr(): String? = entrySet().firstNotNullOfOrNull { (_, v) -> v.takeIf { it.isJsonPrimitive }?.asString }
fun JsonObject.anyBool(): Boolean = anyStr()?.toBooleanStrictOrNull() ?: false

private fun BackendStub.instance(): Map<String, Any?> = mapOf("name" to state.config.instanceName, "url" to url)

private fun BackendStub.passwordLogin(c: Call): User {
    val user = userByPhone(c.json.str("phone", "login")) ?: userByEmail(c.json.str("email", "login"))
        ?: throw Fail(400, "TRC114", "Неверный логин или пароль")
    val now = System.currentTimeMillis()
    if (user.lockedUntil > now) throw Fail(400, "TRC112", "Слишком много попыток", mapOf("seconds" to ((user.lockedUntil - now) / 1000).toInt() + 1))
    if (user.password == null || user.password != c.json.str("password")) {
        if (++user.failedLogins >= MAX_FAILED_LOGINS) { user.lockedUntil = now + 60_000; user.failedLogins = 0 }
        throw Fail(400, "TRC114", "Неверный логин или пароль")
    }
    user.failedLogins = 0
    return user
}

/** The account number of a request: its usual keys, or any value that is a known account number. */
fun BackendStub.accountIn(body: JsonObject): String? = body.str("accountNumber", "account", "number", "ls", "personalAccount")
    ?: body.entrySet().firstNotNullOfOrNull { (_, v) -> v.takeIf { it.isJsonPrimitive }?.asString?.takeIf { n -> state.items.any { it.accountNumber == n } } }

/** Finds an account by number for registration checks, with the app's error codes. */
private fun BackendStub.itemByAccount(number: String?): Item {
    if (number.isNullOrBlank()) throw Fail(400, "TRC475", "Введите номер лицевого счёта")
    return state.items.firstOrNull { it.accountNumber == number.trim() } ?: throw Fail(400, "TRC484", "Лицевой счёт не найден")
}

private fun aisAccount(i: Item) = mapOf(
    "accountNumber" to i.accountNumber, "accountSystemId" to i.accountSystemId, "fullAddress" to i.address.location,
    "city" to i.address.city, "street" to i.address.street, "house" to i.address.house, "room" to i.address.number,
)

/** Sum check of a receipt: the sum (kopeks when asKopeks) must equal the account's utilities debt. */
private fun sumMatches(i: Item, sum: Double?, asKopeks: Boolean) =
    sum != null && abs(abs(if (asKopeks) sum / 100 else sum) - abs(i.utilitiesBalance)) < 0.01

private fun BackendStub.newUser(phone: String, body: JsonObject): User {
    val user = User(
        id = state.id(), contactId = state.id(), phone = digits(phone), email = body.str("email"), password = body.str("password"),
        firstName = body.str("firstName"), lastName = body.str("lastName"), middleName = body.str("middleName"),
        dateOfBirth = body.str("dateOfBirth"), esiaId = body.str("esiaId"), needSendEmail = body.bool("notifyViaEmail") ?: false,
        advertisingMailing = if (body.bool("advertisingMailing") == true) "ACCEPT" else "NOT_ACCEPT", createdDate = iso(),
    )
    val item = body.obj("configurationItem")?.num("id")?.let { id -> state.items.firstOrNull { it.id == id.toLong() } }
        ?: body.obj("account")?.str("accountNumber")?.let { n -> state.items.firstOrNull { it.accountNumber == n } }
    item?.let { user.itemIds += it.id; user.baseItemId = it.id; user.verified = body.obj("account") != null }
    state.users += user
    return user
}

fun BackendStub.authApi() {
    // ---- router ----
    on("GET instances") { listOf(stub.instance()) }
    on("GET instances/by-brand") { stub.instance() }
    on("GET instances/settings-by-name") { stub.abs(state.config.authSettings + ("url" to stub.url)) }
    on("GET api/properties/auth") { stub.abs(state.config.authSettings + ("url" to stub.url)) }
    on("GET instances/mobile-app") {
        val v = header("App-Version") ?: "0"
        fun parts(s: String) = s.split('.', '-').mapNotNull { it.toIntOrNull() }
        val older = parts(v).zip(parts(state.config.minVersion)).firstOrNull { it.first != it.second }?.let { it.first < it.second } ?: false
        mapOf("minVersion" to state.config.minVersion, "availableVersion" to state.config.availableVersion,
            "linkToStore" to stub.abs(state.config.linkToStore), "updateRequired" to older)
    }
    on("GET phones/instance") { stub.userByPhone(q("phone")) ?: throw Fail(404, "TRC434", "Номер телефона не найден"); listOf(stub.instance()) }
    on("GET addresses/instance") {
        state.items.firstOrNull { it.address.city == q("city") && it.address.street == q("street") && it.address.house == q("number") }
            ?: throw Fail(404, "404", "Адрес не обслуживается"); stub.instance()
    }
    on("GET addresses/cities") { (state.config.cities + state.items.map { it.address.city }).distinct().filter { it.contains(q("query").orEmpty(), true) } }
    on("GET addresses/streets") { state.items.filter { it.address.city == q("city") }.map { it.address.street }.distinct().filter { it.contains(q("query").orEmpty(), true) } }
    on("GET v2/addresses") {
        val query = q("query").orEmpty()
        val found = state.items.filter { it.address.location.contains(query, true) }.take(qi("size", 10))
        mapOf("suggestions" to found.map { i ->
            mapOf("value" to i.address.shortLocation, "registered" to true, "url" to stub.url,
                "data" to mapOf("id" to i.address.id, "city" to i.address.city, "street" to i.address.street, "house" to i.address.house,
                    "housing" to i.address.housing, "number" to i.address.number, "location" to i.address.location))
        })
    }
    on("GET instances/registration-items") { page(state.items.map { stub.itemJson(it, null) }) }
    on("GET instances/paymo") { mapOf("widgetInstanceUrl" to stub.url + "pay/widget") }

    // ---- tokens ----
    on("GET api/api/clients/auth/tokens/from-legacy") {
        val s = stub.session(header("X-Auth-Tenant-Token"), "legacy") ?: throw Fail(401, "401", "Войдите снова")
        stub.jwtPair(stub.userById(s.userId))
    }
    on("POST api/clients/auth/tokens/access-token") {
        val s = stub.session(header("Authorization"), "refresh") ?: throw Fail(401, "401", "Сессия истекла, войдите снова")
        mapOf("accessToken" to stub.jwt("access", s.userId, state.config.accessTtlMin * 60L), "refreshToken" to header("Authorization")!!.removePrefix("Bearer ").trim())
    }
    on("POST api/clients/auth/tokens/refresh-token") {
        val token = header("Authorization")?.removePrefix("Bearer ")?.trim()
        val s = stub.session(token, "refresh") ?: throw Fail(401, "401", "Сессия истекла, войдите снова")
        stub.sessions.remove(token)
        stub.jwtPair(stub.userById(s.userId))
    }

    // ---- password sign-in and second factors ----
    on("POST api/tenants-registration/v2/login") { mapOf("token" to stub.legacyToken(stub.passwordLogin(this))) }
    on("POST api/clients/auth/login/first-factor") {
        val user = stub.passwordLogin(this)
        val mode = state.config.authSettings["authMode"]
        when {
            mode == "NEW_WITHOUT_SECOND_FACTOR_AUTH" -> stub.loginResponse(user)
            user.factors.any { it.confirmed } -> stub.loginResponse(user, "SECOND_FACTOR_AUTH_REQUIRED")
            mode == "NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED" -> stub.loginResponse(user, "SECOND_FACTOR_AUTH_SETUP_REQUIRED")
            else -> stub.loginResponse(user)
        }
    }
    fun Call.loginUser() = stub.userById((stub.session(header("Authorization"), "login", "access") ?: throw Fail(401, "401", "Войдите снова")).userId)
    fun Call.bind(user: User): Map<String, Any?> {
        val factor = factorOf()
        user.factors.removeAll { it.factor == factor && !it.confirmed }
        if (user.factors.any { it.factor == factor }) bad("Способ входа уже подключён")
        user.factors += Factor(factor, false)
        if (factor == "TOTP") user.totpSecret = (1..16).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[java.security.SecureRandom().nextInt(32)] }.joinToString("")
        return mapOf("factor" to factor, "confirmed" to false, "totpSecretKey" to if (factor == "TOTP") user.totpSecret else null)
    }
    fun Call.confirm(user: User): User {
        val factor = factorOf()
        val f = user.factors.firstOrNull { it.factor == factor } ?: bad("Способ входа не подключён")
        if (!stub.checkFactorCode(user, factor, json.str("code"))) bad("Неверный код")
        f.confirmed = true
        return user
    }
    on("POST api/clients/auth/login/second-factor") {
        val user = loginUser()
        val factor = factorOf()
        if (user.factors.none { it.factor == factor && it.confirmed } || !stub.checkFactorCode(user, factor, json.str("code"))) bad("Неверный код")
        stub.loginResponse(user)
    }
    on("POST api/clients/auth/factors") { bind(loginUser()) }
    on("POST api/api/clients/auth/factors") { bind(user()) }
    on("PUT api/clients/auth/factors") { stub.loginResponse(confirm(loginUser())) }
    on("PUT api/api/clients/auth/factors") { confirm(user()); Unit }
    on("GET api/api/clients/auth/factors") { user().factors.map { mapOf("factor" to it.factor, "confirmed" to it.confirmed) } }
    on("DELETE api/api/clients/auth/factors") {
        val user = user()
        if (!user.factors.removeAll { it.factor == factorOf() }) notFound("Способ входа не найден")
        user.factors.map { mapOf("factor" to it.factor, "confirmed" to it.confirmed) }
    }
    on("POST api/clients/auth/factors/code") { stub.sendFactorCode(loginUser(), factorOf()) }
    on("POST api/api/clients/auth/factors/code") { stub.sendFactorCode(user(), factorOf()) }

    // ---- password reset ----
    on("POST api/clients/auth/password-reset/code") {
        val login = json.anyStr()
        val user = stub.userByPhone(login) ?: stub.userByEmail(login) ?: throw Fail(404, "TRC434", "Пользователь не найден")
        val byEmail = stub.userByPhone(login) == null
        val wait = stub.sendCode(if (byEmail) user.email!! else user.phone)
        val token = stub.jwt("reset", user.id, 15 * 60L).also { stub.sessions[it]!!.stage = "CODE" }
        mapOf("type" to if (byEmail) "Email" else "Phone", "token" to mapOf("accessToken" to token),
            "status" to if (wait > 0) "CODE_SENT" else "WAIT_BEFORE_NEXT_CODE", "routeToNextCode" to listOf("sms"), "secondsToNextCode" to abs(wait))
    }
    fun Call.reset(stage: String): Pair<User, Session> {
        val s = stub.session(header("Authorization"), "reset")?.takeIf { it.stage == stage } ?: throw Fail(401, "401", "Начните восстановление пароля заново")
        return stub.userById(s.userId) to s
    }
    on("POST api/clients/auth/password-reset/check") {
        val (user, s) = reset("CODE")
        if (!stub.checkCode(user.phone, json.anyStr()) && !stub.checkCode(user.email, json.anyStr())) bad("Неверный код")
        s.stage = if (state.config.authSettings["isClientPasswordResetCheckLsRequired"] == true) "LS" else "READY"
        mapOf("jwtToken" to mapOf("accessToken" to header("Authorization")!!.removePrefix("Bearer ").trim()),
            "result" to if (s.stage == "LS") "LS_SUM_CHECK_REQUIRED" else "READY_TO_RESET")
    }
    on("POST api/clients/auth/password-reset/ls") {
        val (user, s) = reset("LS")
        val item = stub.itemByAccount(stub.accountIn(json))
        if (item.id !in user.itemIds) throw Fail(400, "TRC486", "Лицевой счёт не принадлежит вам")
        json.num("sum", "utilitiesBalance", "balance")?.let { if (!sumMatches(item, it, true) && !sumMatches(item, it, false)) bad("Неверная сумма", "TRC498") }
        s.stage = "READY"
        mapOf("jwtToken" to mapOf("accessToken" to header("Authorization")!!.removePrefix("Bearer ").trim()), "result" to "READY_TO_RESET")
    }
    on("POST api/clients/auth/password-reset") {
        val (user, _) = reset("READY")
        user.password = json.anyStr()?.takeIf { it.length >= 6 } ?: bad("Слишком короткий пароль")
        stub.sessions.remove(header("Authorization")!!.removePrefix("Bearer ").trim()); Unit
    }
    on("POST api/tenants-registration/v2/password/set") {
        val user = runCatching { user() }.getOrNull() ?: stub.userByPhone(tmp().phone) ?: notFound("Пользователь не найден")
        user.password = json.anyStr()?.takeIf { it.length >= 6 } ?: bad("Слишком короткий пароль"); Unit
    }

    // ---- registration ----
    on("GET api/tenants-registration/v2/tenant/status") {
        val user = q("phone")?.let { stub.userByPhone(it) ?: throw Fail(404, "TRC434", "Номер телефона не найден") }
            ?: stub.userByEmail(q("email")) ?: throw Fail(404, "TRC428", "Почта не найдена")
        val token = if (user.reregistrationRequired) stub.jwt("tmp", user.id, 3600, user.phone).also { stub.sessions[it]!!.confirmed = true } else null
        mapOf("activated" to (user.password != null), "reregistrationRequired" to user.reregistrationRequired, "token" to token)
    }
    on("POST api/tenants-registration/v2/code/send") {
        val phone = digits(json.str("phone")).ifEmpty { bad("Введите номер телефона") }
        val route = json.str("route") ?: "sms"
        val wait = stub.sendCode(phone, route)
        val event = json.obj("eventType")?.str("eventType") ?: json.str("eventType")
        val token = stub.jwt("tmp", stub.userByPhone(phone)?.id, 3600, phone).also { stub.sessions[it]!!.stage = event }
        mapOf("token" to token, "status" to if (wait > 0) "CODE_SENT" else "WAIT_BEFORE_NEXT_CODE", "secondsToNextCode" to abs(wait),
            "routeToNextCode" to listOf("sms", "flashCall"))
    }
    on("POST api/tenants-registration/v2/code/check") {
        val s = tmp()
        if (!stub.checkCode(s.phone, json.str("code"))) bad("Неверный код", "UNKNOWN")
        s.confirmed = true
        mapOf("token" to header("X-Authorization"))
    }
    on("POST api/tenants-registration/code") {
        val phone = json.str("phone") ?: bad("Введите номер телефона")
        stub.sendCode(phone, json.str("route") ?: "sms"); Unit
    }
    on("POST api/tenants-registration/login") {
        val phone = json.str("phone")
        if (!stub.checkCode(phone, json.str("code"))) throw Fail(401, "401", "Неверный код")
        val user = stub.userByPhone(phone) ?: stub.newUser(phone!!, json)
        json.obj("verificationForm")?.let { v -> stub.verify(user, v) }
        stub.legacyToken(user)
    }
    on("POST api/tenants-registration/v2/account/check") {
        val item = stub.itemByAccount(stub.accountIn(json))
        val sum = json.num("sum", "utilitiesBalance", "balance") ?: throw Fail(400, "TRC493", "Введите сумму")
        mapOf("account" to aisAccount(item), "isSumCorrect" to sumMatches(item, sum, true), "isVerified" to sumMatches(item, sum, true),
            "sum" to sum.toLong(), "date" to (json.str("date") ?: day()))
    }
    on("POST api/tenants-registration/find-account") { mapOf("accounts" to listOf(aisAccount(stub.itemByAccount(stub.accountIn(json))))) }
    on("POST api/tenants-registration/check-account-sum") {
        val item = stub.itemByAccount(stub.accountIn(json))
        mapOf("isSumCorrect" to sumMatches(item, json.num("utilitiesBalance") ?: throw Fail(400, "TRC493", "Введите сумму"), true))
    }
    fun Call.addressItem(a: JsonObject): Map<String, Any?> = state.items.firstOrNull {
        it.address.city.equals(a.str("city"), true) && it.address.street.equals(a.str("street"), true) && it.address.house.equals(a.str("house"), true) &&
            (a.str("number").isNullOrBlank() || it.address.number == a.str("number"))
    }?.let { stub.itemJson(it, null) } ?: notFound("Адрес не найден")
    on("POST api/tenants-registration/v2/address/check") { addressItem(json) }
    on("POST api/tenants-registration/check") { addressItem(json.obj("address") ?: json) }
    on("POST api/tenants-registration/v2/full/register") {
        val s = tmp()
        val phone = s.phone?.takeIf { s.confirmed } ?: throw Fail(401, "401", "Сначала подтвердите телефон")
        if (stub.userByPhone(phone) != null) throw Fail(400, "TRC137", "Этот номер уже зарегистрирован")
        if (stub.userByEmail(json.str("email")) != null) throw Fail(400, "TRC137", "Эта почта уже используется другим пользователем")
        mapOf("token" to stub.legacyToken(stub.newUser(phone, json).apply { s.esiaId?.let { esiaId = it } }))
    }
    on("POST api/tenants-registration/register") { // the older sign-in registers first, then confirms the phone by the code
        val phone = json.str("phone") ?: bad("Введите номер телефона")
        stub.profile(stub.userByPhone(phone) ?: stub.newUser(phone, json))
    }
    on("POST api/tenants-registration/v2/short/email") {
        val s = tmp()
        val email = json.anyStr() ?: bad("Введите адрес почты")
        if (stub.userByEmail(email)?.let { it.id != s.userId } == true) throw Fail(400, "TRC137", "Эта почта уже используется другим пользователем")
        stub.userById(s.userId).email = email
        mapOf("token" to header("X-Authorization"))
    }
    on("POST api/tenants-registration/v2/short/password") {
        val user = stub.userById(tmp().userId)
        user.password = json.anyStr()?.takeIf { it.length >= 6 } ?: bad("Слишком короткий пароль")
        user.reregistrationRequired = false
        mapOf("token" to stub.legacyToken(user))
    }
    on("POST api/tenants-registration/v2/registration-request") { state.connectionRequests += stub.gson.fromJson(json, Map::class.java); Unit }
    on("POST api/tenants-registration/send_external_system_registration_email") { state.connectionRequests += stub.gson.fromJson(json, Map::class.java); Unit }
    on("POST api/api/tenants/import/configuration-item") {
        val user = user()
        val item = stub.itemByAccount(stub.accountIn(json))
        json.num("sum", "utilitiesBalance", "balance")?.let { if (!sumMatches(item, it, true)) throw Fail(400, "TRC498", "Сумма не совпадает с суммой в квитанции") }
        if (item.id in user.itemIds) bad("Этот лицевой счёт уже добавлен")
        user.itemIds += item.id; Unit
    }
    on("POST api/api/client/information/auto-verification") { stub.verify(user(), json); Unit }
    on("GET pages/esia") {
        // The state portal's sign-in page (the seed's esiaGatewayUrl): its one stand-in person signs in at once and the
        // portal sends the browser back to the app's redirect_uri with a code, the person's portal id (read below).
        okhttp3.mockwebserver.MockResponse().setResponseCode(302).setHeader("Location", (q("redirect_uri") ?: bad("Не указан адрес возврата")) + "?code=portal-person-1")
    }
    on("POST api/v2/esia/auth") {
        // The state portal is a vendor service: its code stands for the person's portal id.
        val esiaId = json.str("code") ?: bad("Не указан код")
        val user = state.users.firstOrNull { it.esiaId == esiaId }
        if (user != null) mapOf("status" to "TENANT_LOGGED_IN", "token" to stub.legacyToken(user), "esiaData" to null)
        else {
            // A new person: the portal's data, and a registration session with the portal's (confirmed) phone, which
            // full/register takes and links to the portal id.
            val person = PORTAL_PEOPLE[esiaId] ?: bad("Неверный код портала")
            mapOf("status" to "TENANT_NOT_FOUND", "esiaData" to person + ("esiaId" to esiaId),
                "token" to stub.jwt("tmp", null, 3600, person["phone"]).also { stub.sessions[it]!!.apply { confirmed = true; this.esiaId = esiaId } })
        }
    }
    on("POST api/api/clients/logout/{deviceAddress}") {
        val user = user()
        user.devices.remove(v("deviceAddress"))
        stub.sessions.entries.removeAll { it.value.userId == user.id }; Unit
    }
}

/** Sum verification of the user's account (auto-verification, login with a receipt). */
fun BackendStub.verify(user: User, v: JsonObject) {
    val item = state.items.firstOrNull { it.accountNumber == v.str("accountNumber") } ?: throw Fail(400, "TRC484", "Лицевой счёт не найден")
    if (!sumMatches(item, v.num("utilitiesBalance"), true)) throw Fail(400, "TRC498", "Сумма не совпадает с суммой в квитанции")
    if (item.id !in user.itemIds) user.itemIds += item.id
    user.verified = true
}
