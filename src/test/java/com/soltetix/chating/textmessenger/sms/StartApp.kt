package com.soltetix.chating.textmessenger.sms

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.android.providers.telephony.TelephonyProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * The start command (`mvn -B test -Dtest=StartApp`): boots the app as Android would on a fresh
 * install with a few messages on the phone, follows the screens it opens by itself, prints each
 * with its visible texts and saves a screenshot of each under target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        Phone.install(context)
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var step = 1
        while (intent != null && step <= 5) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            Phone.settle()
            println("== ${screen.simpleName}: ${Phone.texts(activity.window.decorView).joinToString(" | ")}")
            Phone.screenshot(activity, File("target/screenshots/%02d-%s.png".format(step++, screen.simpleName)))
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}

/** The phone the app runs on in tests: the SMS provider with a few messages, and a network. */
object Phone {
    val messages = listOf("+15550001" to "See you at noon", "+15550002" to "Your code is 4821", "+15550001" to "On my way")

    fun install(context: Context, online: Boolean = true) {
        Robolectric.buildContentProvider(TelephonyProvider::class.java).create(ProviderInfo().apply { authority = "sms;mms;mms-sms" })
        // FileProvider keeps the app folders it first saw in a static cache; each test has folders of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        messages.forEachIndexed { i, (address, body) ->
            context.contentResolver.insert(android.net.Uri.parse("content://sms/inbox"), ContentValues().apply {
                put("address", address)
                put("body", body)
                put("date", 1_700_000_000_000L + i * 60_000L)
                put("read", 1)
            })
        }
        if (online) {
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
    }

    /**
     * Runs what the main thread has due, again and again while work handed to other threads comes
     * back: until [done] holds (at most 5 s), or for a short while without it.
     */
    fun settle(done: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + if (done == null) 200 else 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done?.invoke() == true || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
