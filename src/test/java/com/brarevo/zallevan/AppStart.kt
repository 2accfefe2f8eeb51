package com.brarevo.zallevan

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.brarevo.zallevan.location.LocationHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.LoginRoutes
import standin.MediaStoreProvider
import standin.StandInServer
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The README's start command: runs the app from the manifest's launcher activity (or -Dopen's activity) on a
 * phone-sized screen and does the steps given in -Dtaps (comma separated) as a user would, a second or so
 * apart: a visible text (or description) taps it, `@id_name#N` taps the N-th visible view of that
 * id (of a list or grid: its N-th item), `hint-or-text=value` types into that field (`@sms`: the
 * code the login server sent), `back`, `wait N` (seconds), and `allow`/`deny` answer a permission
 * request. -Dplace=lat,lng,name1;name2 is the device's position and the places Geocoder knows
 * there. The media store is a stand-in over the saved pictures. After each step the screen goes to
 * target/screens/stepN.png and its visible texts are printed. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {

    /** An activity, the one that was on top when it was started, and its request. */
    private class Started(val activity: Activity, val parent: Activity?, val request: Intent, val forResult: Boolean) {
        var answered = false
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<Started>()
    /** The top activity that is still open. */
    private val current: Activity? get() = started.lastOrNull { !it.activity.isFinishing }?.activity
    /** A permission request waiting for allow or deny: who asked, and the request. */
    private var asking: Pair<Activity, Intent>? = null
    private var toasts = 0

    @Test
    fun start() {
        println("stand-in server at ${StandInServer.start()}")
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // the device is online: Robolectric's network lacks the internet capability the app checks
        app.getSystemService(ConnectivityManager::class.java).let { net ->
            shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        }
        System.getProperty("place")?.takeIf { it.isNotBlank() }?.let(::place)
        // -Dopen starts that activity as a calling app would, with the source it reads; else the launcher
        val opened = System.getProperty("open")?.takeIf { it.isNotBlank() }?.let { Intent().setClassName(app, it).putExtra("source", "start") }
        open(opened ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, false)
        settle(1)
        show(0)
        val steps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            println("step ${i + 1}: $step")
            val wait = Regex("wait\\s*(\\d+)").matchEntire(step)?.groupValues?.get(1)?.toInt()
            when {
                wait != null -> {}
                step == "back" -> dialogs().firstOrNull()?.onBackPressed() ?: current!!.onBackPressed()
                step == "allow" || step == "deny" -> answer(step == "allow")
                '=' in step -> type(step.substringBefore('='), step.substringAfter('='))
                step.startsWith("@") -> tapId(step.drop(1).substringBefore('#'), step.substringAfter('#', "0").toInt())
                else -> if (!tapLink(step)) tap(byText(step) ?: error("no visible text \"$step\""))
            }
            settle(wait ?: 1)
            show(i + 1)
        }
        settle(2) // the app posts its events a second after they happen
        println("== the stand-in server received:")
        StandInServer.received.forEach { println("  ${it.method} ${it.path}?${it.query} ${it.body}") }
    }

    /** The device stands at lat,lng; Geocoder names the given places there. */
    private fun place(input: String) {
        val (lat, lng, names) = input.split(',', limit = 3).let { Triple(it[0].toDouble(), it[1].toDouble(), it.getOrElse(2) { "" }) }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        val places = names.split(';').filter { it.isNotBlank() }.map { name ->
            Address(Locale.CHINA).apply { setAddressLine(0, name); featureName = name; latitude = lat; longitude = lng }
        }
        LocationHelper.newGeocoder = { Geocoder(it).also { geocoder -> shadowOf(geocoder).setFromLocation(places) } }
    }

    private fun open(intent: Intent, parent: Activity?, forResult: Boolean) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        started += Started(Robolectric.buildActivity(type, intent).setup().get(), parent, intent, forResult)
    }

    /** Lets [seconds] pass on the clock while the app's background work comes back, following what it starts. */
    private fun settle(seconds: Int) = repeat(seconds * 60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        follow()
        Thread.sleep(25)
    }

    /** Starts the activities the app asked for and hands finished ones' results back, as the system does. */
    private fun follow() {
        val forResult = current?.let { top -> generateSequence { shadowOf(top).nextStartedActivityForResult }.toList() }.orEmpty()
            .filter { it.requestCode >= 0 }.map { it.intent }
        // the latest comes first: start them in their order, the last one ends on top
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().forEach { next ->
            when {
                next.component != null -> open(next, current, forResult.any { it === next })
                next.action == REQUEST_PERMISSIONS -> {
                    asking = current!! to next
                    println("  asks for ${next.getStringArrayExtra(NAMES)?.joinToString()}: answer allow or deny")
                }
                else -> println("  not started (not a screen of this app): ${next.action} ${next.data ?: ""}")
            }
        }
        started.asReversed().filter { it.activity.isFinishing && !it.answered }.forEach {
            it.answered = true
            if (it.forResult) shadowOf(it.parent!!).receiveResult(it.request, shadowOf(it.activity).resultCode, shadowOf(it.activity).resultIntent)
        }
    }

    /** Answers the open permission request; the app gets the answer in onRequestPermissionsResult. */
    private fun answer(allow: Boolean) {
        val (asker, request) = asking ?: error("no permission request is open")
        asking = null
        val names = request.getStringArrayExtra(NAMES).orEmpty()
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(NAMES, names).putExtra(RESULTS, results))
    }

    private fun type(field: String, value: String) {
        val input = shown().filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == field || it.text.toString() == field }
            ?: error("no visible field \"$field\"")
        input.requestFocus()
        input.setText(if (value == "@sms") LoginRoutes.lastSmsCode ?: error("no SMS code was sent") else value)
    }

    /** In the topmost window that shows the text: a view that takes taps first. */
    private fun byText(text: String): View? = windows().firstNotNullOfOrNull { window ->
        visible(window).filter { label(it) == text }.let { views -> views.firstOrNull { it.isClickable || it.parent is AdapterView<*> } ?: views.firstOrNull() }
    }

    /** Taps a link inside a visible text (a clickable span over exactly these words), if there is one. */
    private fun tapLink(text: String): Boolean {
        for (view in shown().filterIsInstance<TextView>()) {
            val spanned = view.text as? Spanned ?: continue
            spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
                .firstOrNull { spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) == text }
                ?.let { it.onClick(view); return true }
        }
        return false
    }

    private fun tapId(name: String, index: Int) {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val views = shown().filter { it.id == id && id != 0 }
        val list = views.singleOrNull() as? AdapterView<*>
        if (list != null) list.performItemClick(list.getChildAt(index - list.firstVisiblePosition), index, list.getItemIdAtPosition(index))
        else tap(views.getOrNull(index) ?: error("no visible view @$name#$index"))
    }

    /** A list's or grid's item is tapped through its list, a plain text through the row that takes taps, as a touch would. */
    private fun tap(view: View) {
        val list = view.parent as? AdapterView<*>
        if (list != null) list.performItemClick(view, list.getPositionForView(view), 0)
        else (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    }

    private fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The open dialogs of the top activity, topmost first. */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === current }.reversed()

    /** The windows, topmost first. */
    private fun windows(): List<View> = dialogs().map { it.window!!.decorView } + listOfNotNull(current?.window?.decorView)

    /** The visible views, the topmost window's first. */
    private fun shown(): List<View> = windows().flatMap { visible(it) }

    private fun visible(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visible(group.getChildAt(it)) } }).orEmpty()

    /** A view's text (a field's hint while empty), else its description. */
    private fun label(view: View): String =
        ((view as? TextView)?.run { text.ifEmpty { hint } } ?: view.contentDescription)?.toString().orEmpty()

    private fun show(step: Int) {
        val root = (current ?: return println("== step $step: the app has no screen open")).window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        windows().filter { it !== root }.reversed().forEach { dialog ->
            // a dialog window is not laid out here: measure it to the screen, dim and centre it
            val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST) }
            dialog.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), spec(root.height))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/step$step.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== step $step: ${current!!.javaClass.simpleName} -> $file")
        if (ShadowToast.shownToastCount() > toasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        shown().filter { label(it).isNotBlank() }.forEach { println("  ${label(it)}") }
    }

    private companion object {
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
