/*
 * Gathers stateless static helpers that the rest of the app calls directly: calendar comparisons,
 * stream and file reading, emoji font discovery and emoji metadata parsing, view tinting and
 * visibility, Dagger member injection, Realm query and Rx adapters, and runtime cast and arity
 * checks. No field is shared, so the helpers can be called in any order. A few depend on each
 * other: eachCount relies on asMutableMap and throwCastException, checkFunctionArity relies on
 * isFunctionOfArity, and throwOnFailure unwraps what wrapFailure builds. The file-level
 * suppression lets the code reach members Kotlin marks internal, such as Result.Failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util4

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.ColorInt
import androidx.core.provider.FontRequest
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.recyclerview.widget.RecyclerView

import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message

import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector
import dagger.internal.Preconditions

import dagger.MembersInjector

import intrinsics.RuntimeChecks

import io.reactivex.Flowable
import io.reactivex.internal.operators.observable.ObservableFromPublisher
import io.realm.RealmQuery
import io.realm.RealmResults

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.Collections

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.jvm.internal.markers.KMutableSet

import kotlin.Result.Failure as FailureResult

abstract class CommonUtils : MembersInjector<Any> {
    abstract suspend fun processSuspend(): Any?
    abstract suspend fun resolveUri(uri: Uri): Any?
    abstract suspend fun dispatchUriInputEvent(uri: Uri, event: InputEvent): Any?
    companion object{
        // Reads YEAR and DAY_OF_YEAR as each Calendar computes them in its own time zone. For
        // example, January 5 of two different years shares day 5 but still returns false because
        // the years differ.
        @JvmStatic
        fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }

        // Week numbers follow each Calendar's first-day-of-week and minimal-days settings, so two
        // calendars set up with different locales can number the same date differently.
        @JvmStatic
        fun isSameWeek(cal1: Calendar, cal2: Calendar): Boolean {
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
        }

        @JvmStatic
        fun isSameYear(date1: Calendar, date2: Calendar): Boolean {
            return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
        }

        @JvmStatic
        fun arrayIterator(array: Array<Any?>): Iterator<Any?> = array.iterator()

        // Loops until read returns -1 and writes exactly the count each read returned. For
        // example, reads of 8192, then 1808, then -1 write both chunks and return 10000. Neither
        // stream is closed or flushed here; the caller owns both.
        @JvmStatic
        fun InputStream.copyTo(out: OutputStream, bufferSize: Int): Long {
            var bytesCopied: Long = 0
            val buffer = ByteArray(bufferSize)
            var bytes = read(buffer)
            while (bytes >= 0) {
                out.write(buffer, 0, bytes)
                bytesCopied += bytes
                bytes = read(buffer)
            }
            return bytesCopied
        }

        @JvmStatic
        fun readBytes(stream: InputStream): ByteArray {
            // Presizes the output to the larger of DEFAULT_BUFFER_SIZE and the stream's
            // available() estimate. The copy still reads to end of stream, so available() only
            // sizes the buffer and never limits the result.
            val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
            stream.copyTo(buffer, DEFAULT_BUFFER_SIZE)
            return buffer.toByteArray()
        }

        // Returns null when no system-flagged provider answers the emoji font intent, or when its
        // package can't be resolved. Otherwise it builds a font request tied to that provider's
        // authority, package and signing certificates.
        @JvmStatic
        fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            // Helper used to read the provider's signing certificates
            val fallbackFontConfig: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
                } else {
                    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19()
                }
            val packageManager = context.packageManager
            androidx.core.util.Preconditions.checkNotNull(
                packageManager,
                "Package manager required to locate emoji font provider"
            )
            // Look for an emoji font provider that belongs to a system app.
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Providers are checked in the order the package manager returns them. The first one
            // whose app is system-flagged wins, and any later ones are ignored.
            val providerInfos = packageManager.queryIntentContentProviders(intent, 0)
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in providerInfos) {
                // Entries with no providerInfo, or with a null applicationInfo, are skipped rather
                // than treated as errors.
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo: ApplicationInfo? = info.applicationInfo
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    providerInfo = info
                    break
                }
            }
            val fontRequest: FontRequest? = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val pkg = providerInfo.packageName
                    val signatures: Array<Signature> = fallbackFontConfig.getSigningSignatures(
                        packageManager,
                        pkg
                    )
                    // All certificates go into one inner list, which is then wrapped as the single
                    // element of the outer list FontRequest expects.
                    val signatureList: MutableList<ByteArray> = ArrayList()
                    for (signature in signatures) {
                        signatureList.add(signature.toByteArray())
                    }
                    FontRequest(
                        authority, pkg, "emojicompat-emoji-font",
                        Collections.singletonList<List<ByteArray>>(signatureList)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that can't be found during the signature lookup ends up here. The
                    // failure is logged, and the method returns null instead of throwing.
                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",
                        e
                    )
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
        }

        // Builds a path from parallel arrays, each of which must hold at least depth entries.
        // Scopes 1 and 2 add [index], scopes 3 to 5 add a dot plus the name if set, and any other
        // value adds nothing. For example, depth 2, stack [3,1], names ["items",null] and indices
        // [0,4] give $.items[4].
        @JvmStatic
        fun buildPath(
            depth: Int,
            stack: IntArray,
            names: Array<String?>,
            indices: IntArray
        ): String {
            val result = StringBuilder("$")
            for (i in 0 until depth) {
                when (stack[i]) {
                    // array scopes
                    1, 2 -> result.append('[')
                        .append(
                            indices[i]
                        )
                        .append(']')
                    // object scopes
                    3, 4, 5 -> {
                        result.append('.')
                        // A null name still leaves its dot, so an unnamed object scope shows up as
                        // a trailing "$." segment.
                        if (names[i] != null) {
                            result.append(names[i])
                        }
                    }
                }
            }
            return result.toString()
        }

        // Notifies the pooling container listeners of the view and all its descendants.
        @JvmStatic
        fun clearViewTags(v: View) {
            v.callPoolingContainerOnRelease()
        }

        // Only the upper bound is checked. A toIndex equal to size passes, since it acts as an
        // exclusive end.
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Adapts the Flowable from asFlowable to the Observable type. Each subscription to the
        // result subscribes to that Flowable.
        @JvmStatic
        fun Conversation.toRxObservable(): ObservableFromPublisher<Conversation> {
            val flowable: Flowable<Conversation> = asFlowable<Conversation>()
            return ObservableFromPublisher(flowable)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <K> eachCount(grouping: Grouping<Message, K>): Map<K, Int> {
            val counts = LinkedHashMap<K, Any?>()
            val iterator = grouping.sourceIterator()
            while (iterator.hasNext()) {
                val key = grouping.keyOf(iterator.next())
                var accumulator = counts[key]
                // A new counter is made only when the key has no entry yet. For a key already
                // seen, the stored counter is incremented in place.
                if (accumulator == null && !counts.containsKey(key)) {
                    accumulator = Ref.IntRef()
                }
                val counter = accumulator as Ref.IntRef
                counter.element++
                counts[key] = counter
            }
            // replace every counter with its final count
            for (entry in counts.entries) {
                // Before any value is replaced, an entry marked as a read-only Kotlin entry is
                // rejected with a ClassCastException.
                if (entry is KMappedMarker && entry !is KMutableMap.Entry) {
                    throwCastException(entry, "kotlin.collections.MutableMap.MutableEntry")
                }
                // setValue changes values, not structure, so replacing each counter with its count
                // while iterating entries does not break the iteration.
                entry.setValue((entry.value as Ref.IntRef).element)
            }
            // Only the cast check matters here; the returned reference is the same map and is not
            // used.
            asMutableMap(counts)
            return counts as Map<K, Int>
        }

        // Decodes the whole file as UTF-8. The use block closes the reader, and with it the
        // FileInputStream, even if reading throws. A missing file throws from the FileInputStream
        // constructor before use runs.
        @Throws(FileNotFoundException::class)
        @JvmStatic
        fun File.readText(): String =
            InputStreamReader(FileInputStream(this), Charsets.UTF_8).use { it.readText() }

        // Both listeners share the captured longClicked flag. Until a long click fires, each touch
        // event is also passed to the parent; after that, nothing reaches the parent until UP or
        // CANCEL resets the flag. The UP or CANCEL event itself is never forwarded. Both listeners
        // return false, so the view's own click and touch handling still run.
        @JvmStatic
        fun setDragOnLongClick(
            view: View,
            parent: View
        ) {
            var longClicked = false
            view.setOnLongClickListener {
                longClicked = true
                false
            }
            view.setOnTouchListener { _, event ->
                // forward touches to the parent until a long click takes over the gesture
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    longClicked = false
                } else if (!longClicked) {
                    parent.onTouchEvent(event)
                }
                false
            }
        }

        // Looks up the platform method by reflection. If the class or method is absent, the result
        // is null, any element is not an int[], or anything else throws, the method returns an
        // empty set. Callers therefore never see an exception or a partly checked set.
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                if (result == null) {
                    return Collections.emptySet<Any>()
                }
                val set = result as Set<*>
                // Every element has to be an int[].
                for (element in set) {
                    if (element !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                return set
            } catch (ignored: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun hideKeyboard(editText: EditText) {
            // Focus is requested first, and the soft input is then hidden through the field's own
            // window token.
            editText.requestFocus()
            val imm = editText.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }

        // The application must implement HasServiceInjector, or a RuntimeException naming both
        // classes is thrown. It must also be a TextSMSApplication, because the cast that follows
        // uses that class's service injector.
        @JvmStatic
        fun injectService(service: Service) {
            Preconditions.checkNotNull(service, "service")
            val application = service.application
            if (application !is HasServiceInjector) {
                val nonInit: String? = application.javaClass.canonicalName
                val marker: String? = HasServiceInjector::class.java.canonicalName
                throw RuntimeException("$nonInit does not implement $marker")
            }
            (application as TextSMSApplication).dispatchingServiceInjector.inject(service)
        }

        // Same rules as injectService, but with HasActivityInjector and the activity injector of
        // TextSMSApplication.
        @JvmStatic
        fun injectActivity(activity: Activity) {
            Preconditions.checkNotNull(activity, "activity")
            val application = activity.application
            val castedApplication = application as? HasActivityInjector
            val nonInit: String?
            if (castedApplication == null) {
                nonInit = application.javaClass.canonicalName
                val marker = HasActivityInjector::class.java.canonicalName
                throw RuntimeException("$nonInit does not implement $marker")
            }
            (application as TextSMSApplication).dispatchingActivityInjector.inject(activity)
        }

        // A BroadcastReceiver has no application of its own, so the application is taken from the
        // context's application context. The cast to Application and then to TextSMSApplication
        // must both hold.
        @JvmStatic
        fun injectReceiver(
            context: Context,
            broadcastReceiver: BroadcastReceiver
        ) {
            Preconditions.checkNotNull(broadcastReceiver, "broadcastReceiver")
            Preconditions.checkNotNull(context, "context")
            val application = context.applicationContext as Application
            val castedApplication = application as? HasBroadcastReceiverInjector
            val nonInit: String?
            if (castedApplication == null) {
                nonInit = application.javaClass.canonicalName
                val marker: String? = HasBroadcastReceiverInjector::class.java.canonicalName
                throw RuntimeException("$nonInit does not implement $marker")
            }
            (application as TextSMSApplication).dispatchingBroadcastReceiverInjector.inject(broadcastReceiver)
        }

        // ColorStateList.valueOf gives the same color for every view state, so the tint ignores
        // pressed, focused and similar states.
        @JvmStatic
        fun setImageTint(imageView: ImageView, @ColorInt color: Int) {
            imageView.imageTintList = ColorStateList.valueOf(color)
        }

        // from is inclusive and to is exclusive. When from is at least to, nothing is cleared; an
        // index outside the array throws ArrayIndexOutOfBoundsException.
        @JvmStatic
        fun clearRange(from: Int, to: Int, array: Array<Any?>){
            for (index in from  until to) {
                array[index] = null
            }
        }

        @JvmStatic
        fun setProgressTint(progressBar: ProgressBar,@ColorInt color: Int){
            // Both the indeterminate and the progress tints are set, so the bar shows the color in
            // either mode.
            progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            progressBar.progressTintList = ColorStateList.valueOf(color)
        }

        @JvmStatic
        fun setBackgroundTint(color: Int,view: View){
            view.backgroundTintList = ColorStateList.valueOf(color)
        }

        // When top is null the current top padding is kept; bottom is always replaced, and left
        // and right are kept. For example, padding (4,8,4,8) with top null and bottom 16 becomes
        // (4,8,4,16).
        @JvmStatic
        fun setVerticalPadding(view: View, top: Int? = null, bottom: Int) {
            view.setPadding(view.paddingLeft, top ?: view.paddingTop, view.paddingRight, bottom)
        }

        @JvmStatic
        fun resetRecyclerView(recyclerView: RecyclerView) {
            // The pool is emptied first so holders cached there are dropped. With no adapter set,
            // only the pool is cleared.
            recyclerView.recycledViewPool.clear()
            recyclerView.adapter?.notifyDataSetChanged()
        }

        @JvmStatic
        fun setVisible(view: View, visible: Boolean){
            // Hidden views are set to GONE, so they also give up their layout space.
            view.visibility = if(visible) View.VISIBLE else View.GONE
        }

        // Builds the stdlib's internal failure wrapper, which throwOnFailure recognizes and
        // rethrows.
        @JvmStatic
        fun wrapFailure(exception: Throwable): Any {
            return FailureResult(exception)
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // Any other value, including null, passes silently.
            if (value is FailureResult) {
                throw value.exception
            }
        }

        // The query is changed in place and nothing is returned. An empty array adds an equalTo
        // filter on -1 instead of calling in with no values. Otherwise each long is boxed into a
        // Long array for in.
        @JvmStatic
        fun queryInValues(realmQuery: RealmQuery<*>, fieldName: String, values: LongArray) {
            when (values.size) {
                0 -> {
                    realmQuery.equalTo(fieldName, -1L)
                }
                else -> {
                    val size = values.size
                    val mappedValues = arrayOfNulls<Long>(size)
                    val sizeLong = values.size
                    for (i2 in 0 until sizeLong){
                        val c = values[i2]
                        mappedValues[i2] = c
                    }

                    realmQuery.`in`(fieldName, mappedValues)
                }
            }
        }

        @JvmStatic
        fun getViewVisibilityReason(view: View): String? {
            // The checks run in order, and the first one that fails names the reason, so a
            // detached view reports notAttached whatever its visibility. null means the view is
            // attached, VISIBLE and not fully transparent.
            return when {
                !view.isAttachedToWindow -> "notAttached"
                view.visibility == View.GONE -> "viewGone"
                view.visibility == View.INVISIBLE -> "viewInvisible"
                view.visibility != View.VISIBLE -> "viewNotVisible"
                view.alpha == 0f -> "viewAlphaZero"
                else -> null
            }
        }

        // Walks the font's table directory to find the meta table, then walks that table's data
        // maps to find the emoji map. It returns a flatbuffer MetadataList rooted at that map.
        // Reading from a duplicate leaves the caller's buffer position unchanged.
        @Throws(IOException::class)
        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): MetadataList {
            // Read buffer off file to reduce scope of changes to position of buffer
            // to this function only.
            val duplicatedBuffer: ByteBuffer = buffer.duplicate()
            duplicatedBuffer.order(ByteOrder.BIG_ENDIAN)
            // skipping majorVersion and minorVersion
            duplicatedBuffer.position(duplicatedBuffer.position() + 4)
            // The table count is read as unsigned 16-bit. More than 100 tables rejects the data
            // before any record is read.
            val numberOfTables: Int = duplicatedBuffer.short.toInt() and 0xffff
            if (numberOfTables > 100) {
                throw IOException("Cannot read metadata.")
            }

            // skipping searchRange, entrySelector and rangeShift
            duplicatedBuffer.position(duplicatedBuffer.position() + 6)
            // -1 marks not found. Real offsets are unsigned 32-bit values held in a Long, so they
            // are never negative.
            var metaOffset = -1L
            // Each directory record is 16 bytes: tag, checksum, offset and length. Only the tag
            // and offset are kept.
            for (i in 0 until numberOfTables) {
                val tag: Int = duplicatedBuffer.int
                // skip checksum
                duplicatedBuffer.position(duplicatedBuffer.position() + 4)
                val offset: Long = duplicatedBuffer.int.toLong() and 0xffffffffL
                // ignore table length
                duplicatedBuffer.position(
                    duplicatedBuffer.position() + 4
                )
                // "meta" table
                if (tag == 1835365473) {
                    metaOffset = offset
                    break
                }
            }

            // Offsets are used as absolute buffer indexes, so the font must start at index 0 of
            // the buffer. The sum comes to metaOffset; for example, position 44 and offset 300
            // move to 44 + 256 = 300.
            if (metaOffset != -1L) {
                // move to the start of the meta table
                duplicatedBuffer.position(
                    duplicatedBuffer.position() + (metaOffset - duplicatedBuffer.position()).toInt()
                )
                // skip majorVersion, minorVersion & flags.
                duplicatedBuffer.position(duplicatedBuffer.position() + 12)
                // The count is unsigned 32-bit. Each data map record that follows is 12 bytes:
                // tag, offset from the start of the meta table, and length.
                val dataMapsCount: Long = duplicatedBuffer.int.toLong() and 0xffffffffL
                var i = 0
                while (i < dataMapsCount) {
                    val datamapTag = duplicatedBuffer.int
                    val dataOffset: Long = duplicatedBuffer.int.toLong() and 0xffffffffL

                    // skip the dataLength field, as it is not used.
                    duplicatedBuffer.int
                    // "Emji" or "emji" data map
                    if (datamapTag == 1164798569 || datamapTag == 1701669481) {
                        // dataOffset is relative to the meta table, hence adding metaOffset. For
                        // example, a meta table at 300 with data offset 40 puts the root at 340.
                        duplicatedBuffer.position(
                            (dataOffset + metaOffset).toInt()
                        )
                        return MetadataList.getRootAsMetadataList(duplicatedBuffer)
                    }
                    i++
                }
            }

            // Reached when there is no meta table, or no data map with a matching tag.
            throw IOException("Cannot read metadata.")
        }

        // The message names the value's runtime class, or null. The exception goes through
        // RuntimeChecks.trimStackTrace with this class's name before it is thrown. The Nothing
        // return type lets callers use the call where an expression is expected.
        @JvmStatic
        fun throwCastException(value: Any?, className: String): Nothing {
            val exception = ClassCastException(
                "${value?.javaClass?.name ?: "null"} cannot be cast to $className"
            )
            RuntimeChecks.trimStackTrace(CommonUtils::class.java.name, exception)
            throw exception
        }

        // Only maps carrying the read-only Kotlin marker are rejected. Any other map is returned
        // as is.
        @JvmStatic
        fun asMutableMap(map: LinkedHashMap<*, *>): MutableMap<*, *> {
            if (map is KMappedMarker && map !is KMutableMap) {
                throwCastException(map, "kotlin.collections.MutableMap")
            }
            return map
        }

        // null passes both checks and returns null. A marked read-only set, or a value that is not
        // a Set, throws ClassCastException; the second case gets the same stack trimming first.
        @JvmStatic
        fun asMutableSet(value: Any?): Set<*>? {
            if (value is KMappedMarker && value !is KMutableSet) {
                throwCastException(value, "kotlin.collections.MutableSet")
            }
            try {
                return value as Set<*>?
            } catch (e: ClassCastException) {
                RuntimeChecks.trimStackTrace(CommonUtils::class.java.name, e)
                throw e
            }
        }

        // FunctionBase objects report their own arity. Other function objects are matched by
        // interface for arities 0 to 4, and anything else maps to -1, so higher arities can only
        // match through FunctionBase. Non-function values, including null, return false.
        @JvmStatic
        fun isFunctionOfArity(arity: Int, value: Any?): Boolean {
            var result = false
            if (value is Function<*>) {
                val actualArity = when (value) {
                    is FunctionBase<*> -> value.arity
                    is Function0<*> -> 0
                    is Function1<*, *> -> 1
                    is Function2<*, *, *> -> 2
                    is Function3<*, *, *, *> -> 3
                    is Function4<*, *, *, *, *> -> 4
                    else -> -1
                }
                if (actualArity == arity) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun checkFunctionArity(arity: Int, value: Any?) {
            // null passes, so the check also accepts nullable function values.
            if (value != null && !isFunctionOfArity(arity, value)) {
                throwCastException(value, "kotlin.jvm.functions.Function$arity")
            }
        }

        // Creates the coroutine without starting or intercepting it. Nothing runs until resume is
        // called on the returned continuation, and completion then receives the block's result.
        @JvmStatic
        fun createUninterceptedCoroutine(
            receiver: Any?,
            completion: Continuation<Any?>,
            block: suspend Any?.() -> Any?
        ): Continuation<Unit> {
            return block.createCoroutineUnintercepted(receiver, completion)
        }

        @JvmStatic
        fun interceptedContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            // Returns the continuation wrapped by its context's ContinuationInterceptor, or the
            // continuation itself if the context has none.
            return continuation.intercepted()
        }

        // The results' own Flowable (their value now and after each change), as an Observable.
        @JvmStatic
        fun RealmResults<*>.toRxObservable(): ObservableFromPublisher<Any?> {
            val flowable: Flowable<*> = asFlowable()
            return ObservableFromPublisher<Any?>(flowable)
        }
    }
}
