// Stand-in for the vendor's API server (the host behind ApiService): a JDK HttpServer on
// 127.0.0.1 serving the endpoints ApiService declares, with answers computed from the files and
// versions it is told to serve, plus the files themselves for download.
// Each API answer waits ANSWER_DELAY_MS, as a network round trip does: the screens observe an answer only after starting its call.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class ApiServer {

    class Served(val name: String, val version: String, val bytes: ByteArray) {
        val size get() = sizeText(bytes.size.toLong())
        val md5 get() = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
    }

    private var server: HttpServer? = null
    private var port = 0
    private val firmwares = HashMap<String?, Served>()
    private var app = Served("app-98.apk", "1.0.2", ByteArray(3000) { (it * 7).toByte() })
    private var appVersionCode = 98
    private val startImage = Served("start.png", "", pngImage(90, 160))

    val baseUrl get() = "http://127.0.0.1:$port/"

    /** Pause before each further 4 KB of a served file, as a slower link would take; 0 sends at once. */
    @Volatile
    var filePieceDelayMs = 0L

    init {
        serveFirmware("1.0.9", ByteArray(20000) { (it * 31 + it / 256).toByte() })
    }

    /** Serves [bytes] as firmware [version] for [productId], or for every product when null. */
    @Synchronized
    fun serveFirmware(version: String, bytes: ByteArray, productId: String? = null) {
        firmwares[productId] = Served("firmware-${productId ?: "any"}-$version.bin", version, bytes)
    }

    @Synchronized
    fun withdrawFirmware(productId: String?) {
        firmwares.remove(productId)
    }

    @Synchronized
    fun serveApp(versionCode: Int, versionName: String, bytes: ByteArray) {
        appVersionCode = versionCode
        app = Served("app-$versionCode.apk", versionName, bytes)
    }

    private fun firmwareFor(productId: String) = firmwares[productId] ?: firmwares[null]

    private fun fileUrl(served: Served) = baseUrl + "files/" + served.name

    /** Starts on a free port the first time, then on the same port after [stop]. */
    fun start(): ApiServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        port = s.address.port
        s.createContext("/") {
            if (!it.requestURI.path.startsWith("/files/")) Thread.sleep(ANSWER_DELAY_MS)
            handle(it)
        }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val query = query(ex.requestURI.rawQuery)
            when {
                path == "/app/startPage" -> ok(ex, mapOf("pageName" to "start", "pagePath" to fileUrl(startImage)))
                path == "/agree/content" -> protocol(ex, query["type"]?.toIntOrNull())
                path == "/iot/version" -> firmware(ex, query["productId"].orEmpty())
                path == "/app/version" -> ok(
                    ex, mapOf(
                        "appVersion" to app.version, "versionCode" to appVersionCode, "filePath" to fileUrl(app),
                        "fileSize" to app.size, "updateContent" to "Version ${app.version}"
                    )
                )
                path.startsWith("/files/") -> file(ex, path.removePrefix("/files/"))
                else -> send(ex, 404, "text/plain", "not found".toByteArray())
            }
        } finally {
            ex.close()
        }
    }

    private fun firmware(ex: HttpExchange, productId: String) {
        val fw = firmwareFor(productId) ?: return fail(ex, 404, "no firmware for $productId")
        ok(
            ex, mapOf(
                "iotVersion" to fw.version, "filePath" to fileUrl(fw), "fileSize" to fw.size, "fileMd5" to fw.md5,
                "releaseTime" to "2026-01-01", "updateContent" to "Firmware ${fw.version}"
            )
        )
    }

    private fun protocol(ex: HttpExchange, type: Int?) {
        val title = when (type) {
            1 -> "Privacy policy"
            2 -> "User agreement"
            null -> return fail(ex, 400, "type required")
            else -> "Product manual"
        }
        ok(ex, mapOf("type" to type, "title" to title, "content" to "<html><body><h1>$title</h1></body></html>"))
    }

    private fun file(ex: HttpExchange, name: String) {
        val served = (firmwares.values + app + startImage).firstOrNull { it.name == name }
            ?: return send(ex, 404, "text/plain", "not found".toByteArray())
        val type = if (name.endsWith(".png")) "image/png" else "application/octet-stream"
        send(ex, 200, type, served.bytes, filePieceDelayMs)
    }

    private fun ok(ex: HttpExchange, data: Any) = json(ex, mapOf("code" to 200, "msg" to "success", "data" to data))

    private fun fail(ex: HttpExchange, code: Int, msg: String) = json(ex, mapOf("code" to code, "msg" to msg))

    private fun json(ex: HttpExchange, body: Any) =
        send(ex, 200, "application/json; charset=utf-8", Gson().toJson(body).toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray, pieceDelayMs: Long = 0) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        if (pieceDelayMs <= 0) return ex.responseBody.write(body)
        for (from in body.indices step 4096) {
            if (from > 0) Thread.sleep(pieceDelayMs)
            ex.responseBody.write(body, from, minOf(4096, body.size - from))
            ex.responseBody.flush()
        }
    }

    private fun query(raw: String?) = raw.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    companion object {
        const val ANSWER_DELAY_MS = 100L

        fun sizeText(bytes: Long) =
            if (bytes < 1024 * 1024) String.format(Locale.US, "%.1fKB", bytes / 1024.0)
            else String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024.0))

        private fun pngImage(width: Int, height: Int): ByteArray {
            val pixels = ByteArrayOutputStream()
            for (y in 0 until height) {
                pixels.write(0)
                repeat(width) { pixels.write(byteArrayOf(0x20, (y * 255 / height).toByte(), 0x40)) }
            }
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, data: ByteArray) {
                val body = type.toByteArray() + data
                out.write(ByteBuffer.allocate(4).putInt(data.size).array())
                out.write(body)
                out.write(ByteBuffer.allocate(4).putInt(CRC32().apply { update(body) }.value.toInt()).array())
            }
            chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(byteArrayOf(8, 2, 0, 0, 0)).array())
            chunk("IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> pixels.writeTo(d) } }.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
    }
}
