/*
 * Starts the app from its launcher intent under Robolectric and follows it for at most four
 * screens, printing each screen's visible texts and any dialog's texts and saving PNG pictures.
 * settle runs the main looper paced by real time until a screen or dialog appears; show and
 * picture print and save, and texts collects strings from shown TextViews. A privacy sheet on top
 * is answered by the configured tap. The walk stops when nothing component-based has been started,
 * when a start goes to the system, or when the next screen throws while opening.
 */
package com.wl.oneodio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.testing.AppHost
import com.wl.earbuds_one.ui.dialog.ProtocolBottomDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.ShadowEarbudsDevice
import java.io.File
import java.time.Duration

/**
 * The start command (README): the app started from its launcher on the host stand-ins, printing
 * each screen it reaches with its visible texts (and a PNG under target/start). Run by name only
 * (-Dtest=StartApp); flags: -Dearbuds=none|saved|connected (saved: in the app's list and bonded;
 * connected: also connected to the phone), -Dagreed=true (consent stored by an earlier start),
 * -Dsheet=agree|reject (the answer given on the privacy sheet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val host = AppHost()

    @Test
    fun start() {
        // Any value other than none creates one earbuds, and only "connected" also connects it to
        // the phone.
        val earbuds = System.getProperty("earbuds", "none")
        if (earbuds != "none") host.earbuds(connectedToPhone = earbuds == "connected")
        if (System.getProperty("agreed") == "true") host.agree()
        // The launcher intent names the entry activity; its class is loaded by name so the start
        // follows the manifest.
        val launch = host.app.packageManager.getLaunchIntentForPackage(host.app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var screen = host.launch(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        for (step in 1..4) {
            settle(screen)
            show(step, screen)
            // Only a dialog that is still showing counts; a dismissed latest dialog is ignored.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            if (dialog != null) {
                println("  dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
                picture(dialog.window!!.decorView, "$step-${screen.javaClass.simpleName}-dialog")
            }
            if (dialog is ProtocolBottomDialog) {
                // Any value of the sheet property other than reject means the agree button is
                // tapped.
                val answer = if (System.getProperty("sheet") == "reject") R.id.btn_reject else R.id.btn_agree
                println("  taps: " + dialog.requireViewById<TextView>(answer).text)
                dialog.requireViewById<View>(answer).performClick()
                // The tap may start a screen or close this one, so the looper is run again before
                // the started queue is read.
                settle(screen)
            }
            // Peeks without removing, so host.next can still take the same intent.
            val next = shadowOf(screen).peekNextStartedActivity()
            if (next?.component == null) {
                // An intent with no component is an implicit request to the system; with no intent
                // at all, the screen has either finished or stayed where it is.
                println(next?.let { "asks the system: ${it.action}" }
                    ?: if (screen.isFinishing) "${screen.javaClass.simpleName} closed" else "stays on ${screen.javaClass.simpleName}")
                return
            }
            screen = try {
                host.next(screen)
            } catch (e: Exception) {
                // The message names the deepest cause in the exception chain, followed through
                // cause until it ends.
                println("${next.component!!.shortClassName} failed to open: ${generateSequence<Throwable>(e) { it.cause }.last()}")
                return
            }
        }
    }

    /** Runs the main looper with its clock following real time until the screen moves on or 3 s pass. */
    private fun settle(screen: Activity) {
        // Looper time is advanced by the real time that has passed since the last round, so timers
        // in the app fire at their real pace, up to 3000 ms in all.
        val start = System.currentTimeMillis()
        var last = start
        while (System.currentTimeMillis() - start < 3000) {
            Thread.sleep(10)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            // Stops early once a start is queued or a dialog is showing, so the next step sees it
            // at once.
            if (shadowOf(screen).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true) break
        }
    }

    private fun show(step: Int, screen: Activity) {
        println("screen $step: ${screen.javaClass.simpleName}")
        println("  texts: " + texts(screen.window.decorView).joinToString(" | "))
        picture(screen.window.decorView, "$step-${screen.javaClass.simpleName}")
    }

    private fun picture(root: View, name: String) {
        val png = File("target/start/$name.png")
        runCatching {
            // A view that was never laid out has zero width or height, and createBitmap throws;
            // runCatching turns that into a "no picture" line.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.parentFile!!.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onSuccess { println("  picture: ${png.path}") }.onFailure { println("  (no picture: $it)") }
    }

    /**
     * Walks the tree depth-first; hidden subtrees are skipped, blank texts are dropped, and only
     * TextViews and ViewGroups contribute.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
