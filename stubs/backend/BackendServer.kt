// Stand-in for the app's server, which can't be had: a small in-memory HTTP server (JDK
// com.sun.net.httpserver) that serves every endpoint of fenrinor.glow.data.api.ApiService and does
// the real work: accounts with a password check, sign-in and sign-up, re-join of a withdrawn
// account, signed access tokens and their refresh, referral codes, password-reset mails, nation
// codes, app info with a store version and new-notification counts. Runs and tests start it on a
// free localhost port and point the app at it with the system property glow.baseUrl.
// The app compares some answer fields with empty strings (signUpYn, useYn, a sign-up refusal's
// error code); the stand-in answers in that form: "" for a registered member, a usable referral
// code and a taken email, "N" or a named code otherwise.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class BackendServer {
    data class Account(
        val idx: Int,
        val provider: String,
        val email: String,
        var password: String,
        val name: String = "",
        val nickname: String = "",
        val communityCode: String = "kr",
        val nationCode: String = "",
        var languageCode: String = "en",
        val referralCode: String = "GLOW$idx",
        var fcmToken: String = "",
        var withdrawn: Boolean = false,
    )

    private val gson = Gson()
    private val secret = SecretKeySpec("glow-backend-secret".toByteArray(), "HmacSHA256")
    /**
     * Binds to the loopback address with port 0, so the system picks a free port when the server
     * is created; baseUrl reads that port back, and only this machine can connect.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * Accounts exist only in memory, in this list, so each new server starts with none until
     * register or sign-up adds one; an account's idx is the list size plus one when it is added.
     */
    val accounts = mutableListOf<Account>()
    val resetMails = mutableListOf<String>()
    val nationCodes = listOf(
        Triple("Korea, Republic of", "KR", "KOR"), Triple("China", "CN", "CHN"), Triple("Japan", "JP", "JPN"),
        Triple("Viet Nam", "VN", "VNM"), Triple("United States of America", "US", "USA"),
    )
    /** The version in the store, which the server also requires of the apps it serves. */
    var storeVersion = "1.0.0"
    var newNotifications = mutableMapOf<Int, Int>()

    /** The headers of the last API request, for checks of what the app sends. */
    var lastHeaders: Map<String, String> = emptyMap()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /**
     * Any exception thrown by handle becomes a 500 reply whose error is SERVER_ERROR and whose
     * message is the exception's text; a POST body that is not a JSON object is one such case.
     */
    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, error(exchange, 500, "SERVER_ERROR", e.toString()))
            }
        }
    }

    init {
        // The home web page, at the app's web URL (glow.webUrl, by default web/ beside the API): a
        // plain page whose script talks to the app through its bridge, ReactNativeWebView.
        server.createContext("/web/") { exchange ->
            val bytes = HOME_PAGE.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    fun register(provider: String, email: String, password: String = "", name: String = "", nickname: String = "") =
        Account(accounts.size + 1, provider, email, password, name, nickname).also { accounts += it }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        lastHeaders = exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() }
        // A request that lacks Os-Type Android or any HEADERS entry gets 400 BAD_HEADER before
        // routing; lastHeaders is recorded first, so a test can still see what was sent.
        if (exchange.requestHeaders.getFirst("Os-Type") != "Android" ||
            HEADERS.any { exchange.requestHeaders.getFirst(it) == null }
        ) {
            return reply(exchange, 400, error(exchange, 400, "BAD_HEADER", "missing app headers"))
        }
        val body = if (exchange.requestMethod == "POST") {
            JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        } else {
            JsonObject()
        }
        fun field(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
        when {
            path == "/api/v1/app-info/android" -> reply(exchange, 200, obj(
                "idx" to 1, "version" to storeVersion, "minVersion" to storeVersion,
                "iosVersion" to storeVersion, "iosMinVersion" to storeVersion, "delYn" to "N", "string" to "",
            ))
            path == "/api/v1/common/nation-codes" -> reply(exchange, 200, JsonArray().apply {
                nationCodes.forEachIndexed { i, (name, alpha2, alpha3) ->
                    add(obj("idx" to i + 1, "name" to name, "alpha2" to alpha2, "alpha3" to alpha3,
                        "region" to "", "subRegion" to "", "delYn" to "N"))
                }
            })
            path.startsWith("/api/v1/members/referral-codes/") -> {
                val code = path.substringAfterLast('/')
                val used = accounts.any { it.referralCode == code && !it.withdrawn }
                reply(exchange, 200, obj("useYn" to if (used) "" else "N"))
            }
            path == "/api/v1/my/notifications/new" -> {
                val account = accountOf(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: "")
                    ?: return reply(exchange, 401, error(exchange, 401, "UNAUTHORIZED", "invalid access token"))
                val count = newNotifications[account.idx] ?: 0
                reply(exchange, 200, obj("newCnt" to count, "newNotiYn" to if (count > 0) "Y" else "N"))
            }
            path == "/api/v1/auth/check-sign-up" -> {
                val registered = find(field("provider"), field("email")) != null
                reply(exchange, 200, obj("signUpYn" to if (registered) "" else "N"))
            }
            path == "/api/v1/auth/sign-in" -> {
                val account = find(field("provider"), field("email"))
                    ?: return reply(exchange, 404, error(exchange, 404, "MEMBER_NOT_FOUND", "no such member"))
                when {
                    account.withdrawn -> reply(exchange, 200, result(2, ""))
                    account.provider == EMAIL && account.password != field("password") -> reply(exchange, 200, result(3, ""))
                    else -> {
                        account.fcmToken = field("fcmToken")
                        if (field("languageCode").isNotEmpty()) account.languageCode = field("languageCode")
                        reply(exchange, 200, result(1, tokenOf(account)))
                    }
                }
            }
            path == "/api/v1/auth/re-sign-up" -> {
                val account = find(field("provider"), field("email"))
                when {
                    account == null -> reply(exchange, 200, result(2, ""))
                    !account.withdrawn -> reply(exchange, 200, result(3, ""))
                    account.provider == EMAIL && account.password != field("password") ->
                        reply(exchange, 400, error(exchange, 400, "INVALID_PASSWORD", "wrong password"))
                    else -> {
                        account.withdrawn = false
                        account.fcmToken = field("fcmToken")
                        reply(exchange, 200, result(1, tokenOf(account)))
                    }
                }
            }
            path == "/api/v1/auth/refresh-token" -> {
                val claims = claimsOf(field("accessToken"))
                val account = claims?.let { c -> accounts.find { it.idx == c.get("idx").asInt } }
                when {
                    account == null -> reply(exchange, 200, result(3, ""))
                    account.withdrawn -> reply(exchange, 200, result(2, ""))
                    else -> {
                        account.fcmToken = field("fcmToken")
                        reply(exchange, 200, result(1, tokenOf(account)))
                    }
                }
            }
            path == "/api/v1/auth/sign-up" -> {
                val provider = field("provider")
                val email = field("email")
                val referral = field("referralCode")
                when {
                    email.isEmpty() || provider.isEmpty() ||
                        (provider == EMAIL && field("password").isEmpty()) ->
                        reply(exchange, 400, error(exchange, 400, "INVALID_PARAMETER", "missing sign-up fields"))
                    accounts.any { it.email == email } ->
                        reply(exchange, 409, error(exchange, 409, "", "the email is taken"))
                    referral.isNotEmpty() && accounts.none { it.referralCode == referral } ->
                        reply(exchange, 400, error(exchange, 400, "INVALID_REFERRAL_CODE", "no such referral code"))
                    else -> {
                        val account = Account(
                            accounts.size + 1, provider, email, field("password"), field("name"), field("nickname"),
                            field("communityCode").ifEmpty { "kr" }, field("nationCode"),
                            field("languageCode").ifEmpty { "en" }, fcmToken = field("fcmToken"),
                        )
                        accounts += account
                        reply(exchange, 200, result(1, tokenOf(account)))
                    }
                }
            }
            path == "/api/v1/auth/password-reset-mail" -> {
                val email = field("email")
                val known = accounts.any { it.provider == EMAIL && it.email == email && !it.withdrawn }
                if (!known) return reply(exchange, 404, error(exchange, 404, "MEMBER_NOT_FOUND", "no member with this email"))
                resetMails += email
                reply(exchange, 200, obj("successCnt" to 1, "errorCnt" to 0))
            }
            else -> reply(exchange, 404, error(exchange, 404, "NOT_FOUND", "no such endpoint"))
        }
    }

    private fun find(provider: String, email: String) = accounts.find { it.provider == provider && it.email == email }

    private fun result(type: Int, token: String) = obj("marketingPopYn" to "N", "resultType" to type, "accessToken" to token)

    private var issued = 0

    /** A signed token whose payload carries the member's claims and a serial token id. */
    fun tokenOf(account: Account): String {
        // Tokens are signed with HmacSHA256 under a key fixed in this class and expire 3600
        // seconds after issue; jti counts up per server instance, so two tokens issued back to
        // back for one account still differ.
        val header = encode("""{"alg":"HS256","typ":"JWT"}""")
        val payload = encode(gson.toJson(obj(
            "idx" to account.idx, "email" to account.email, "name" to account.name, "nick" to account.nickname,
            "pv" to account.provider, "cc" to account.communityCode, "lc" to account.languageCode,
            "exp" to Instant.now().epochSecond + 3600, "jti" to ++issued,
        )))
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The claims of a token with a valid signature that has not expired, else null. */
    fun claimsOf(token: String): JsonObject? {
        val parts = token.split(".")
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = JsonParser.parseString(Base64.getUrlDecoder().decode(parts[1]).decodeToString()).asJsonObject
        return claims.takeIf { it.get("exp").asLong > Instant.now().epochSecond }
    }

    private fun accountOf(token: String) =
        claimsOf(token)?.let { c -> accounts.find { it.idx == c.get("idx").asInt && !it.withdrawn } }

    private fun encode(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    private fun sign(text: String) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(text.toByteArray()))

    private fun obj(vararg pairs: Pair<String, Any>) = gson.toJsonTree(mapOf(*pairs)).asJsonObject

    private fun error(exchange: HttpExchange, status: Int, error: String, message: String) = obj(
        "error" to error, "message" to message, "path" to exchange.requestURI.path,
        "timestamp" to Instant.now().toString(), "status" to status, "errors" to emptyList<Any>(),
    )

    private fun reply(exchange: HttpExchange, status: Int, json: Any) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val EMAIL = "email"
        val HEADERS = listOf("Accept-Language", "Community-Code", "Nation-Code", "Language-Code")
        val HOME_PAGE = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><title>Glow</title></head>
            <body><p id="state">Glow</p>
            <script>
              function send(message) { window.ReactNativeWebView.postMessage(JSON.stringify(message)); }
              function show(text) { document.getElementById("state").textContent = text; }
              window.receiveTokenFromApp = function (token) { show(token ? "Signed in" : "Signed out"); };
              window.receiveAllMenuFromApp = function (index) { show("Tab " + index); };
              window.receiveImageFromApp = function (image) { show("Image of " + image.length + " characters"); };
              window.receiveCoordinateFromApp = function (at) { show("At " + at.lat + ", " + at.lng); };
              window.receiveBackFromApp = function () {
                if (history.length > 1) history.back(); else send({ type: "bridgeCloseApp" });
              };
              send({ type: "pageMount" });
            </script></body></html>
        """.trimIndent()
    }
}
