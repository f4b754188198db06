/*
 * Static helpers for an Android app, plus an abstract base that implements ZXing's Writer and
 * declares unrelated hooks for subclasses. The companion reads and writes string, boolean and int
 * values in three SharedPreferences files, finds dominant colors with Palette, applies locales and
 * backgrounds, checks connectivity, logs analytics events and copies content URIs into app
 * storage. On the instance side, encode turns the subclass's toBitPattern result into a scaled
 * BitMatrix, with a quiet zone taken from margin or the MARGIN hint. decode checks a FrameData
 * buffer before passing it to decodeBuffer.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.OpenableColumns
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import app.core.BaseActivity
import com.bumptech.glide.Glide
import com.google.common.base.Preconditions
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import futures.Node
import futures.NodeHolder
import futures.NodeRef
import androidx.core.os.bundleOf
import com.soltetix.chating.textmessenger.sms.LanguageActivity
import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication
import com.soltetix.chating.textmessenger.sms.feature.customization.background.CustomizeActivity
import androidx.palette.graphics.Palette
import decoding.DecodedFrame
import decoding.FrameData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Locale

abstract class AppUtils : Writer {

    companion object {
        /**
         * Returns an empty string rather than null when the key is absent from the settings_pref
         * file.
         */
        @JvmStatic
        fun getSetting(context: Context, key: String): String? {
            val sharedPreferences =
                context.getSharedPreferences("settings_pref", Context.MODE_PRIVATE)
            return sharedPreferences.getString(key, "")
        }

        @JvmStatic
        fun saveSetting(context: Context, key: String?, value: String?) {
            val sharedPreferences =
                context.getSharedPreferences("settings_pref", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString(key, value)
            edit.apply()
        }

        /**
         * Writes under the fixed key "code" in the same file that saveSetting uses, so
         * getSetting(context, "code") reads the same value as getCode.
         */
        @JvmStatic
        fun saveCode(context: Context, code: String?) {
            val sharedPreferences =
                context.getSharedPreferences("settings_pref", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("code", code)
            edit.apply()
        }

        @JvmStatic
        fun getCode(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences("settings_pref", Context.MODE_PRIVATE)
            return sharedPreferences.getString("code", "")
        }

        /**
         * Returns 0 for an empty path, an unreadable asset, an undecodable image or a palette with
         * no dominant swatch. Exceptions are printed and then swallowed. The stream can be closed
         * before the palette is built because the bitmap is already fully decoded.
         */
        @JvmStatic
        fun getDominantColorFromAsset(context: Context, assetPath: String): Int {
            var dominantColor = 0
            if (assetPath.isNotEmpty()) {
                try {
                    val inputStream: InputStream = context.assets.open(assetPath)
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()

                    if (bitmap != null) {
                        val palette = Palette.Builder(bitmap).generate()
                        palette.dominantSwatch?.let {
                            dominantColor = it.rgb
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return dominantColor
        }

        /**
         * The decoded file is round-tripped through an in-memory JPEG at quality 80 before the
         * palette is built. The result is 0 when the recompressed bitmap cannot be decoded or has
         * no dominant swatch.
         */
        @JvmStatic
        fun getDominantColorFromFile(imagePath: String): Int {
            val uri = BitmapFactory.decodeFile(imagePath)

            val stream = ByteArrayOutputStream()
            uri.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            val compressedByteArray = stream.toByteArray()
            val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(compressedByteArray))

            var dominantColor = 0

            if (bitmap != null) {
                val palette = Palette.Builder(bitmap).generate()
                palette.dominantSwatch?.let {
                    dominantColor = it.rgb
                }
            }

            return dominantColor
        }

        /**
         * Sets the layout direction and locale on the Configuration object held by these
         * resources, then pushes it back, so later lookups through them resolve for the new
         * language.
         */
        @JvmStatic
        fun setLocale(context: Context, languageCode: String?) {
            val locale = Locale(languageCode)

            val resources = context.resources
            val displayMetrics = resources.displayMetrics
            val configuration = resources.configuration
            configuration.setLayoutDirection(locale)
            configuration.locale = locale
            resources.updateConfiguration(configuration, displayMetrics)
        }

        /**
         * Names containing "background" are loaded as asset files through the asset URI prefix.
         * Any other name goes to Glide unchanged. Both branches then let the window draw the
         * system bar background and apply statusBarColor.
         */
        @JvmStatic
        fun loadBackground(context: Context, window: Window, backgroundName: String, statusBarColor: Int, imageView: ImageView) {
            val assetFilePath = "file:///android_asset/"

            if (backgroundName.contains("background")) {
                Glide.with(context).load(assetFilePath + backgroundName).into(imageView)
                // Set the status bar color
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                window.setStatusBarColor(statusBarColor)
            } else {
                Glide.with(context).load(backgroundName).into(imageView)
                // Set the status bar color
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                window.setStatusBarColor(statusBarColor)
            }
        }

        /**
         * True only when there is an active network and it is marked validated. No active network
         * gives null capabilities, which yields false.
         */
        @JvmStatic
        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        }

        /**
         * The value is sent under the "value" key. When the application's analytics instance is
         * null, nothing is logged.
         */
        @JvmStatic
        fun logFirebaseEvent(eventName: String, value: String?) {
            val params = bundleOf("value" to value)
            TextSMSApplication.firebaseAnalytics?.logEvent(eventName, params)
            params.toString()
        }

        /**
         * Stores true under flagKey in the messagepreference file. isLanguageDone reads
         * "isLanguageDone" from the same file, so passing that key here marks the language step as
         * done.
         */
        @JvmStatic
        fun setPreferenceFlag(activity: BaseActivity, flagKey: String?) {
            val sharedPreferences = activity.getSharedPreferences("messagepreference", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(flagKey, true)
            editor.apply()
        }

        @JvmStatic
        fun isLanguageDone(context: Context): Boolean {
            val appPreferences = context.getSharedPreferences("messagepreference", Context.MODE_PRIVATE)
            return appPreferences.getBoolean("isLanguageDone", false)
        }

        @JvmStatic
        fun saveLanguage(activity: LanguageActivity, langcode: String) {
            val appPreferences = activity.getSharedPreferences("messagepreference", Context.MODE_PRIVATE)
            val editor = appPreferences.edit()
            editor.putString("selectedlanguage", langcode)
            editor.apply()
        }

        /**
         * Falls back to "en" when saveLanguage has never stored a code.
         */
        @JvmStatic
        fun getSelectedLanguage(context: Context): String {
            val appPreferences = context.getSharedPreferences("messagepreference", Context.MODE_PRIVATE)
            return appPreferences.getString("selectedlanguage", "en").toString()
        }


        /**
         * The status bar color goes under one fixed key whatever backgroundKey is, so each save
         * replaces the previous color.
         */
        @JvmStatic
        fun saveBackgroundPreference(colorCode: Int, activity: CustomizeActivity, backgroundKey: String, backgroundName: String) {
            val appPreferences = activity.getSharedPreferences("preference_background", Context.MODE_PRIVATE)
            val editor = appPreferences.edit()
            editor.putString(backgroundKey, backgroundName)
            editor.putInt("statusbar_color", colorCode)
            editor.apply()
        }
        /**
         * Returns the path of the copy in filesDir, or null if the display name would resolve
         * outside filesDir or the copy throws. File(...).name drops directory parts from the
         * display name. The canonical-parent check then rejects a name such as "..", whose
         * canonical parent is not filesDir.
         */
        @JvmStatic
        fun copyUriToFile(context: CustomizeActivity, uri: Uri): String? {
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)
            val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
            returnCursor.moveToFirst()
            val name = File(returnCursor.getString(nameIndex)).name
            val size = returnCursor.getLong(sizeIndex).toString()
            returnCursor.close()
            val file = File(context.filesDir, name)
            if (file.canonicalFile.parentFile != context.filesDir.canonicalFile) {
                return null
            }
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                outputStream = FileOutputStream(file)
                var read: Int
                val maxBufferSize = 1 * 1024 * 1024
                val bytesAvailable = inputStream?.available() ?: 0
                // The buffer is sized from available() when positive, capped at 1 MiB (1,048,576 bytes).
                val bufferSize = if (bytesAvailable > 0) minOf(bytesAvailable, maxBufferSize) else maxBufferSize
                val buffers = ByteArray(bufferSize)
                while (inputStream?.read(buffers).also { read = it ?: 0 } != -1) {
                    // Only the count just read is written, since the last chunk usually fills only
                    // part of the buffer.
                    outputStream.write(buffers, 0, read)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return null
            } finally {
                inputStream?.close()
                outputStream?.close()
            }

            return file.path
        }


        /**
         * Every method except GET and HEAD counts as needing a body. The comparison is
         * case-sensitive.
         */
        @JvmStatic
        fun requiresBody(method: String): Boolean {
            return !("GET" == method || "HEAD" == method)
        }

        /**
         * Writes alternating runs of startColor and its opposite into row, starting at rowOffset,
         * and returns the total width written. For example, runs [2, 3] with startColor true from
         * offset 0 set row[0..1] true and row[2..4] false, and return 5. A run reaching past the
         * end of row throws.
         */
        @JvmStatic
        fun fillRuns(row: BooleanArray, rowOffset: Int, runs: IntArray, startColor: Boolean): Int {
            var res = 0
            var color = startColor
            var pos = rowOffset
            for (run in runs) {
                var filled = 0
                while (filled < run) {
                    row[pos] = color
                    filled++
                    pos++
                }
                res += run
                color = !color
            }
            return res
        }

        /**
         * Grows to 1.5 times plus one. If that is still below minCapacity, it jumps to the
         * smallest power of two at or above minCapacity. Example: current 10 and min 12 give 16.
         * Current 4 and min 20 give 7, then highestOneBit(19) = 16, shifted to 32. A negative
         * minCapacity, meaning an overflowed size, throws. A result that overflows is clamped to
         * Int.MAX_VALUE.
         */
        @JvmStatic
        fun newCapacity(currentCapacity: Int, minCapacity: Int): Int {
            if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
            var result = currentCapacity + (currentCapacity shr 1) + 1
            if (result < minCapacity) result = Integer.highestOneBit(minCapacity - 1) shl 1
            return if (result < 0) Int.MAX_VALUE else result
        }

    }

    abstract fun withConfig(builderAsserts: Any): AppUtils

    abstract fun newBuffer(): Any?

    abstract fun decodeBuffer(mainBuffer: FrameData, buffer: ByteBuffer): DecodedFrame?

    abstract fun findConstructor(targetClass: Class<*>): Constructor<*>

    abstract fun isSupportedType(typeClass: Class<*>): Boolean

    abstract fun findMethod(targetClass: Class<*>, field: Field): Method

    abstract fun getFieldNames(targetClass: Class<*>): Array<String>

    abstract fun transferNodes(oldNode: Node, newNode: Node)

    abstract fun compareAndSetTail(
        theQueue: NodeHolder,
        expectedQueue: NodeRef,
        newQueue: NodeRef
    ): Boolean

    abstract fun compareAndSetHead(queueHolder: NodeHolder, expectedNode: Node, node: Node): Boolean

    abstract fun compareAndSetValue(expectedWork: NodeHolder, oldHolder: Any, newHolder: Any):Boolean

    abstract fun setOwnerThread(node: Node, currentThread: Thread)


    /**
     * The buffer must sit at position 0 and be array-backed with array offset 0, otherwise
     * Preconditions throws IllegalArgumentException before any flag check.
     */
    open fun decode(mainBuffer: FrameData): DecodedFrame? {
        val buffer = mainBuffer.buffer
        Preconditions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        // Buffers carrying the top flag bit yield no result
        return if (mainBuffer.hasFlag(Int.MIN_VALUE)) {
            null
        } else {
            decodeBuffer(mainBuffer, buffer)
        }
    }

    /**
     * Empty contents or a negative dimension throw IllegalArgumentException, and a MARGIN hint is
     * parsed from its string form. Example: a 95-module pattern, margin 10, width 200 and height 0
     * give inputWidth 200, inputHeight 1, multiple 200 / 105 = 1 and leftPadding (200 - 95) / 2 =
     * 52. Each true module then fills a 1-wide, full-height column. A width below pattern plus
     * margin is widened to that sum.
     */
    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, *>?): BitMatrix? {
        require(!contents.isEmpty()) { "Found empty contents" }
        require(!(width < 0 || height < 0)) { "Negative size is not allowed. Input: " + width + "x" + height }
        var sidesMargin = margin
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            sidesMargin =
                hints[EncodeHintType.MARGIN]!!.toString().toInt()
        }
        val code = toBitPattern(contents)
        val widthSide = code.size
        val inputWidth = maxOf(width, widthSide + sidesMargin)
        val inputHeight = maxOf(1, height)
        val multiple = inputWidth / (widthSide + sidesMargin)
        var leftPadding = (inputWidth - widthSide * multiple) / 2
        val output = BitMatrix(inputWidth, inputHeight)
        var inputX = 0
        while (inputX < widthSide) {
            if (code[inputX]) output.setRegion(leftPadding, 0, multiple, inputHeight)
            inputX++
            leftPadding += multiple
        }
        return output
    }

    /**
     * Quiet-zone width in modules that encode adds when no MARGIN hint is given. Subclasses may
     * override it.
     */
    open val margin: Int
        get() = 10

    /**
     * Must return one entry per module, where true marks a column that encode fills. Its length
     * sets widthSide in encode.
     */
    abstract fun toBitPattern(contents: String): BooleanArray

}
