// Stand-in for the app's backend server (the InfoWearApi endpoints), which can't be had here: a
// small local HTTP server on the JDK's HttpServer. It reads the app's encrypted request envelope,
// stores what is uploaded (and the watch faces collected) per user in memory, answers the queries from what it stored, and takes
// catalogue data (products, firmware, languages, app version...) from catalogue.json beside it,
// watch-face packages from dials/ beside it, and the weather service's city search from the catalogue.
// Sign-in (register, codes, login, single sign-on, logout, delete) is a plain stand-in: any name
// and password sign in, each login name keeps one numeric user id (the catalogue's "accounts" exist from the start).
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zaldevel.agmnexus.utils.CryptoUtils
import java.io.File
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BackendServer private constructor(private val server: HttpServer) {
    private val gson = Gson()
    private val catalogue: JsonObject = File(CATALOGUE).takeIf { it.exists() }
        ?.let { JsonParser.parseString(it.readText()).asJsonObject } ?: JsonObject()
    private val users = LinkedHashMap<String, String>()          // login name -> user id
    private val registered = HashMap<String, String>()           // user id -> day of registration
    private val userInfo = HashMap<String, JsonObject>()         // user id -> saved user info
    private val tables = HashMap<String, MutableList<JsonObject>>() // "table/userId" -> rows

    /** The fields of the last request to each path, for the tests to read what the app sent. */
    val received = HashMap<String, JsonObject>()

    init {
        // Accounts made before the run (the catalogue's "accounts": login name -> day of registration).
        catalogue.getAsJsonObject("accounts")?.entrySet()?.forEach { (name, day) -> registered[userId(name)] = day.asString }
    }

    /** The numeric user id that a login name keeps, made the first time the name is seen. */
    private fun userId(name: String) = users.getOrPut(name) { (10000 + users.size + 1).toString() }

    /** Set to make every answer a server error (HTTP 500), as a failing server gives. */
    @Volatile
    var failing = false

    val port: Int get() = server.address.port

    /** Held while the server runs: test runs in other checkouts on this machine wait for the port. */
    private var portLock: java.nio.channels.FileLock? = null

    fun stop() {
        server.stop(0)
        portLock?.channel()?.close()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (failing) return reply(exchange, 500, "server error")
        // Watch-face packages, as downloaded from the dial info's file url.
        if (path.startsWith("dials/")) return File(CATALOGUE).resolveSibling(path).let { file ->
            val bytes = if (file.isFile) file.readBytes() else ByteArray(0)
            exchange.sendResponseHeaders(if (file.isFile) 200 else 404, if (file.isFile) bytes.size.toLong() else -1)
            exchange.responseBody.use { it.write(bytes) }
        }
        // The weather service's city search by name: a plain JSON list of the catalogue's cities.
        if (path == "direct") {
            val q = exchange.requestURI.query.split('&').map { it.split('=', limit = 2) }.firstOrNull { it[0] == "q" }?.getOrNull(1) ?: ""
            val cities = catalogue.getAsJsonArray("direct")?.filter { it.asJsonObject.str("name")!!.startsWith(q, ignoreCase = true) }
            return reply(exchange, 200, gson.toJson(cities ?: emptyList<JsonElement>()))
        }
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val param = if (type.startsWith("multipart/")) form(raw, type.substringAfter("boundary=")) else try {
            val data = JsonParser.parseString(raw).asJsonObject.get("data").asString
            JsonParser.parseString(CryptoUtils.decrypt(data, REQUEST_KEY)).asJsonObject
        } catch (e: Exception) {
            JsonObject()
        }
        val (code, data) = synchronized(this) { received[path] = param; answer(path, param) }
        val envelope = JsonObject().apply {
            addProperty("result", if (code == "0000") "success" else "fail")
            addProperty("msg", if (code == "0000") "success" else "no data")
            addProperty("code", code)
            addProperty("codeMsg", code)
            add("data", data)
        }
        // The tracking server (app/… and dev/… batches) answers plain JSON; the app server wraps it.
        if (path.startsWith("app/") || path.startsWith("dev/")) return reply(exchange, 200, envelope.toString())
        val body = JsonObject().apply { addProperty("result", CryptoUtils.encrypt(envelope.toString(), RESPONSE_KEY)) }
        reply(exchange, 200, body.toString())
    }

    private fun reply(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(path: String, p: JsonObject): Pair<String, JsonElement> {
        catalogue.get(path)?.let { entry ->
            val e = entry.asJsonObject
            return (e.get("code")?.asString ?: "0000") to (e.get("data") ?: JsonNull.INSTANCE)
        }
        val uid = p.str("userId") ?: p.str("dataSources") ?: p.str("dataSourcesString") ?: ""
        val parts = path.split('/')
        val action = parts.last()
        val table = parts.dropLast(1).joinToString("/")
        return when {
            path == "ffit/user/register" || path == "ffit/user/login" || path == "ffit/thirdParty/ssoLogin" -> {
                val name = p.str("loginName") ?: p.str("id") ?: p.str("userName") ?: "user"
                val id = userId(name)
                ok(JsonObject().apply {
                    addProperty("userId", id); addProperty("loginName", name)
                    addProperty("token", "token-$id"); addProperty("loginTime", System.currentTimeMillis() / 1000)
                    addProperty("registerTime", registered.getOrPut(id) { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()) })
                })
            }
            path == "ffit/user/queryByLoginName" -> {
                val name = p.str("loginName") ?: ""
                // "0003": the name is registered (the reset-password screen then sends a code).
                if (users.containsKey(name)) "0003" to JsonObject().apply { addProperty("loginName", name); addProperty("userId", users[name]) }
                else "0012" to JsonNull.INSTANCE
            }
            path == "ffit/userInfo/save" || path == "ffit/calibration/save" -> {
                userInfo.getOrPut(uid) { JsonObject() }.let { saved ->
                    p.entrySet().forEach { if (it.value.isJsonObject) it.value.asJsonObject.entrySet().forEach { e -> saved.add(e.key, e.value) } else saved.add(it.key, it.value) }
                }
                ok(JsonNull.INSTANCE)
            }
            path == "ffit/userInfo/getUserInfo" || path == "ffit/calibration/queryByUserID" -> {
                val info = userInfo[uid]?.deepCopy() ?: JsonObject()
                info.addProperty("userId", uid)
                info.addProperty("loginName", users.entries.firstOrNull { it.value == uid }?.key ?: "")
                ok(info)
            }
            action == "bulk" -> {
                val rows = p.getAsJsonArray("dataList") ?: JsonArray()
                rows.forEach { store(table, it.asJsonObject) }
                ok(JsonNull.INSTANCE)
            }
            action == "getDataByDay" || action == "info" && table == "infowear/ecg" -> {
                val row = rows(table, uid).lastOrNull { day(it) == p.str("date") || p.has("id") && it.str("id") == p.str("id") }
                if (row == null) "0012" to JsonNull.INSTANCE
                else ok(withAliases(table, row).also { if (table == "infowear/dailyExercise") withDayBefore(uid, p.str("date"), it) })
            }
            action == "getListByDay" -> rows(table, uid).filter { day(it) == p.str("date") }.let { listAnswer(table, it, if (table.endsWith("Measure")) byDay(table, it) else it) }
            action == "getLatelyData" -> {
                val row = rows(table, uid).maxByOrNull { day(it) ?: "" }
                if (row == null) "0012" to JsonNull.INSTANCE else ok(withAliases(table, row))
            }
            action == "getListByDateRange" -> {
                val start = p.str("startDate") ?: ""
                val end = p.str("endDate") ?: "9999"
                rows(table, uid).filter { (day(it) ?: "") in start..end }.let { listAnswer(table, if (table.endsWith("Measure")) byDay(table, it) else it) }
            }
            path == "infowear/exercise/list" -> {
                val list = rows(table, uid).filter { day(it) == p.str("date") }.sortedByDescending { it.str("sportTime")?.toLongOrNull() ?: 0 }
                ok(JsonObject().apply { add("list", gson.toJsonTree(list)) })
            }
            path == "infowear/exercise/info" ->
                rows(table, uid).firstOrNull { it.str("sportId") == p.str("sportId") }?.let { ok(it) } ?: ("0012" to JsonNull.INSTANCE)
            path == "infowear/exercise/listDays" ->
                ok(JsonObject().apply { add("list", gson.toJsonTree(rows(table, uid).mapNotNull { day(it) }.distinct().sorted())) })
            path == "infowear/exercise/delRecord" -> {
                rows(table, uid).removeIf { it.str("sportId") == p.str("sportId") }
                ok(JsonNull.INSTANCE)
            }
            path == "infowear/device/bind" || path == "infowear/device/unBind" -> {
                val list = tables.getOrPut("infowear/device/$uid") { ArrayList() }
                list.removeIf { it.str("deviceMac") == (p.str("mac") ?: p.str("deviceMac")) }
                if (path.endsWith("/bind")) list.add(JsonObject().apply {
                    addProperty("deviceMac", p.str("mac") ?: p.str("deviceMac"))
                    addProperty("deviceName", p.str("name") ?: p.str("deviceName"))
                    addProperty("deviceVersion", p.str("firmwareVersion") ?: p.str("deviceVersion"))
                    addProperty("deviceType", p.str("deviceNumber") ?: p.str("deviceType"))
                    addProperty("deviceStatus", "1")
                })
                ok(JsonNull.INSTANCE)
            }
            path == "ffit/dial/info" -> catalogue.getAsJsonObject("ffit/dial/moreDialPageByProductList").getAsJsonObject("data")
                .getAsJsonArray("list").map { it.asJsonObject }.firstOrNull { it.str("dialId") == p.str("dialId") }
                ?.let { ok(it.deepCopy().apply { addProperty("dialFileUrl", "http://127.0.0.1:$port/dials/${it.str("dialCode")}.zip") }) }
                ?: ("0012" to JsonNull.INSTANCE)
            path == "infowear/dialCollect/save" || path == "infowear/dialCollect/unFavorite" -> {
                val list = rows("infowear/dialCollect", uid)
                list.removeIf { it.str("dialId") == p.str("dialId") }
                if (path.endsWith("/save")) catalogue.getAsJsonObject("ffit/dial/moreDialPageByProductList").getAsJsonObject("data")
                    .getAsJsonArray("list").map { it.asJsonObject }.firstOrNull { it.str("dialId") == p.str("dialId") }?.let { list.add(it.deepCopy()) }
                ok(JsonNull.INSTANCE)
            }
            path == "infowear/dialCollect/list" -> ok(JsonObject().apply { add("collectList", gson.toJsonTree(rows("infowear/dialCollect", uid))) })
            path == "infowear/device/bindList" -> ok(JsonObject().apply { add("dataList", gson.toJsonTree(rows("infowear/device", uid))) })
            path == "infowear/dailyExercise/medalInfo" -> {
                val days = rows("infowear/dailyExercise", uid)
                val goal = userInfo[uid] ?: JsonObject()
                fun reached(field: String, goalField: String, scale: Double) = days.count { day ->
                    val target = goal.str(goalField)?.toDoubleOrNull() ?: return@count false
                    (day.str(field)?.toDoubleOrNull() ?: 0.0) >= target * scale
                }
                ok(JsonObject().apply {
                    addProperty("totalTimes", days.size)
                    addProperty("stepTimes", reached("totalSteps", "sportTarget", 1.0))
                    addProperty("distanceTimes", reached("totalDistance", "distanceTarget", 1000.0))
                    addProperty("calorieTimes", reached("totalCalorie", "consumeTarget", 1.0))
                    addProperty("totalStep", (days.sumOf { it.str("totalDistance")?.toDoubleOrNull() ?: 0.0 } / 1000).toInt())
                })
            }
            path == "infowear/feedBack/save" || path == "infowear/feedBackMsg/save" -> {
                val list = rows("infowear/feedBack", uid)
                val id = p.str("feedbackId") ?: (list.size + 1).toString()
                list.removeIf { it.str("feedbackId") == id }
                list.add(JsonObject().apply {
                    addProperty("feedbackId", id); addProperty("questionType", p.str("questionType"))
                    addProperty("contentDescription", p.str("context")); addProperty("imgCount", p.str("imgFiles.count") ?: "0")
                    addProperty("timeOfFailure", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(Date()))
                    addProperty("processingStatus", "1"); addProperty("dataStatus", "1")
                })
                ok(JsonObject().apply { addProperty("feedbackId", id) })
            }
            // The keep-alive guide's pictures for one phone type and one setting (sent as "language").
            path == "ffit/appKeepAlive/imageList" -> ok(JsonObject().apply {
                add("dataList", gson.toJsonTree(catalogue.getAsJsonArray("keepAliveImages").map { it.asJsonObject }
                    .filter { it.str("phoneType") == p.str("phoneType") && it.str("module") == p.str("language") }))
            })
            path == "infowear/feedBackMsg/replyList" -> {
                val list = rows("infowear/feedBack", uid).asReversed()
                ok(JsonObject().apply { add("list", gson.toJsonTree(list)); addProperty("total", list.size.toString()) })
            }
            else -> ok(JsonNull.INSTANCE)
        }
    }

    /** The text fields of a multipart form, and how many files came under each file field. */
    private fun form(raw: String, boundary: String): JsonObject {
        val out = JsonObject()
        raw.split("--$boundary").forEach { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            if (head.contains("filename=")) {
                out.addProperty("$name.count", ((out.get("$name.count")?.asInt) ?: 0) + 1)
            } else {
                out.addProperty(name, part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
            }
        }
        return out
    }

    private fun ok(data: JsonElement) = "0000" to data

    private fun listAnswer(table: String, rows: List<JsonObject>, summary: List<JsonObject> = rows): Pair<String, JsonElement> =
        ok(JsonObject().apply {
            add("dataList", gson.toJsonTree(rows.map { withAliases(table, it) }))
            // The range's own maximum, minimum and average of the rows' (positive) max*, min* and avg* values.
            summary.flatMap { it.keySet() }.filter { it.take(3) in setOf("max", "min", "avg") }.toSet().forEach { name ->
                val values = summary.mapNotNull { it.str(name)?.toDoubleOrNull() }.filter { it > 0 }
                if (values.isNotEmpty()) addProperty(name, Math.round(when (name.take(3)) { "max" -> values.max(); "min" -> values.min(); else -> values.average() }).toString())
            }
        })

    /** Single measurements as one row a day: its date and the day's highest, lowest and average value (maxBloodOxygen... after the table's name). */
    private fun byDay(table: String, rows: List<JsonObject>): List<JsonObject> {
        val kind = table.substringAfter('/').removeSuffix("Measure").replaceFirstChar { it.uppercase() }
        return rows.groupBy { day(it) }.map { (date, same) ->
            val values = same.mapNotNull { withAliases(table, it).str("measureData")?.toDoubleOrNull() }
            JsonObject().apply {
                addProperty("date", date)
                if (values.isNotEmpty()) listOf("max" to values.max(), "min" to values.min(), "avg" to values.average())
                    .forEach { (name, value) -> addProperty(name + kind, Math.round(value).toString()) }
            }
        }
    }

    private fun rows(table: String, uid: String) = tables.getOrPut("$table/$uid") { ArrayList() }

    /** Stores a row, replacing the one of the same user, day and measurement or workout time. */
    private fun store(table: String, row: JsonObject) {
        val list = rows(table, row.str("userId") ?: row.str("dataSources") ?: "")
        if (table == "infowear/exercise" && row.str("sportId").isNullOrEmpty()) row.addProperty("sportId", "${row.str("sportTime")}-${list.size + 1}")
        val key = { r: JsonObject -> listOf(day(r), r.str("measureTimestamp"), r.str("sportTime"), r.str("sleepType"), r.str("startSleepTimestamp")) }
        list.removeIf { key(it) == key(row) }
        // A list the app sends as JSON text (ring sleep's distributionList...) is kept as a list; a night's stages
        // stay text (the app reads them so) and are its sectionList as a list too.
        row.entrySet().filter { it.key.endsWith("List") && it.value.isJsonPrimitive && it.value.asString.startsWith("[") }.toList()
            .forEach { row.add(if (it.key == "sleepDistributionDataList") "sectionList" else it.key, JsonParser.parseString(it.value.asString)) }
        list.add(row)
    }

    /** A day's totals answer also says that the day holds data and gives the day before's totals. */
    private fun withDayBefore(uid: String, date: String?, answer: JsonObject) {
        answer.addProperty("todayData", "1")
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val before = date?.let { format.format(Date(format.parse(it)!!.time - 86_400_000L)) }
        val row = rows("infowear/dailyExercise", uid).lastOrNull { day(it) == before }
        listOf("yesterdayStep" to "totalSteps", "yesterdayDistance" to "totalDistance", "yesterdayCalorie" to "totalCalorie")
            .forEach { (name, field) -> answer.addProperty(name, row?.str(field) ?: "0") }
    }

    /** The day of a row: its date, or the day of its measurement time. */
    private fun day(row: JsonObject): String? {
        row.str("date")?.takeIf { it.length >= 10 }?.let { return it.substring(0, 10) }
        val time = (row.str("measureTimestamp") ?: row.str("healthMeasuringTime"))?.toLongOrNull() ?: return null
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(if (time < 10_000_000_000L) time * 1000 else time))
    }

    /** The stored row with the names the answers of its table use beside its own. */
    private fun withAliases(table: String, row: JsonObject): JsonObject {
        val out = row.deepCopy()
        ALIASES.forEach { (answerName, rowName) -> row.get(rowName)?.let { if (!out.has(answerName)) out.add(answerName, it) } }
        return out
    }

    companion object {
        const val REQUEST_KEY = "AES_KEY_16_CHARS"
        const val RESPONSE_KEY = "YOUR_16_CHAR_KEY"
        const val CATALOGUE = "stubs/host/backend/catalogue.json"
        private val ALIASES = listOf(
            "stepData" to "stepsData", "totalStep" to "totalSteps", "stepFrequency" to "stepsFrequency",
            "step" to "totalSteps", "distance" to "totalDistance", "calorie" to "totalCalorie",
            "heartRateFrequency" to "continuousHeartRateFrequency", "pressureFrequency" to "continuousPressureFrequency",
            "measureTime" to "measureTimestamp", "measureData" to "singleHeartRateData", "measureData" to "singleBloodOxygenData", "measureData" to "singlePressureData",
            "lastPressure" to "avgPressure", "lastHeartRate" to "avgHeartRate", "lastBloodOxygen" to "avgBloodOxygen",
        )

        /** Starts the server on the given port of this machine (0: any free port). */
        fun start(port: Int): BackendServer {
            val lock = java.io.RandomAccessFile(File(System.getProperty("java.io.tmpdir"), "backend-$port.lock"), "rw").channel.lock()
            // Another run's server may still hold the port a moment after it let the lock go.
            val http = (1..50).firstNotNullOfOrNull { attempt ->
                try {
                    HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
                } catch (e: java.net.BindException) {
                    if (attempt == 50) lock.channel().close().also { throw e }
                    Thread.sleep(200)
                    null
                }
            }!!
            val backend = BackendServer(http).also { it.portLock = lock }
            http.createContext("/") { backend.handle(it) }
            http.start()
            return backend
        }

        private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.let {
            if (it.isJsonPrimitive) it.asString else it.toString()
        }
    }
}
