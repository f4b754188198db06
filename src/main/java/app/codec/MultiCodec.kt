/*
 * Implements several unrelated interfaces in one class and branches on `mode` inside the
 * overrides. It covers opening and closing read-only file descriptors, building model loaders,
 * pointing a MediaMetadataRetriever at a descriptor, and writing ByteBuffer or GIF bytes to a
 * file. It also offers an extractor output that only mode 0 supports. Two methods lazily fetch or
 * create shared objects under this instance's lock. Companion helpers hash strings with MD5,
 * validate event names against a shared set of accepted names, and read optional JSON strings.
 */
package app.codec

import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import broadcast.BroadcastManager
import bytes.ByteBufferUtil
import engine.Resource
import extractor.DummyTrackOutput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import gif.GifDrawable
import gifdecoder.StandardGifDecoder
import hash.Hex
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import lifecycle.LifecycleSource
import load.Encoder
import load.Options
import load.ResourceEncoder
import transcode.ResourceTranscoder
import video.RetrieverInitializer
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

// One class serving several roles; `mode` selects the behaviour.
class MultiCodec(@JvmField var mode: Int) : Encoder, FileOpener, LoaderFactory, RetrieverInitializer, ResourceEncoder, Lifecycle, LifecycleSource, ResourceTranscoder, ExtractorOutput {

    /**
     * Mode 6 makes initialize read the data as an AssetFileDescriptor.
     */
    constructor() : this(6)

    // Modes 16 to 29 are kept, any other value falls back to 15.
    constructor(mode: Int, extra: Int) : this(if (mode in 16..29) mode else 15)

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * Only mode 0 accepts a seek map; every other mode throws UnsupportedOperationException, the
     * same as endTracks and track.
     */
    override fun seekMap(seekMap: SeekMap) {
        when (mode) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Registration starts the listener at once and nothing is kept, so there is nothing to remove.
     */
    override fun removeListener(listener: LifecycleListener) {}

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        // The descriptor returned here is what close later casts back to ParcelFileDescriptor.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Listeners get onStart immediately on registration and never receive a later lifecycle
     * callback from this class.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun endTracks() {
        when (mode) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    /**
     * When the settings lookup returns null, the default from l_2.d.f() is used instead of the
     * settings' own value.
     */
    @Synchronized
    fun getErrorClassification(): com.facebook.internal.l_2? {
        val settings = com.facebook.internal.v_2.b(com.facebook.u_2.b())
        if (settings == null) {
            return com.facebook.internal.l_2.d.f()
        }
        return settings.e
    }

    /**
     * Returns 1 whatever the options hold.
     */
    override fun getEncodeStrategy(options: Options): Int {
        return 1
    }

    /**
     * Double-checked creation: the shared g_2.g is read without the lock first and read again
     * inside synchronized(this), so only one thread holding this lock builds and stores it.
     */
    fun getTokenManager(): com.facebook.g_2 {
        val manager = com.facebook.g_2.g
        if (manager == null) {
            return synchronized(this) {
                var created = com.facebook.g_2.g
                if (created == null) {
                    val broadcasts = BroadcastManager.getInstance(com.facebook.u_2.a())
                    val cache = com.facebook.b_2()
                    created = com.facebook.g_2(broadcasts, cache)
                    com.facebook.g_2.g = created
                }
                created
            }
        }
        return manager
    }

    /**
     * Mode 3 adapts Uri to ParcelFileDescriptor with flag 0, mode 4 wraps a WebUrl-to-InputStream
     * loader in UrlModelLoader, and any other mode wraps that same loader with flag 1.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return when (mode) {
            3 -> WrappingModelLoader(factory.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            4 -> UrlModelLoader(factory.build(WebUrl::class.java, InputStream::class.java))
            else -> WrappingModelLoader(factory.build(WebUrl::class.java, InputStream::class.java), 1)
        }
    }

    /**
     * Data of the wrong type for the mode fails with ClassCastException.
     */
    fun initialize(retriever: MediaMetadataRetriever, data: Any) {
        when (mode) {
            6 -> {
                // Passing the start offset and length limits the retriever to this asset's slice
                // of the shared file.
                val descriptor = data as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Returns true only when the write finished; an IOException from either branch leaves the
     * result false.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        var encoded = false
        when (mode) {
            0 -> {
                val buffer = data as ByteBuffer
                try {
                    ByteBufferUtil.toFile(buffer, file)
                    encoded = true
                } catch (e: IOException) {
                    Log.isLoggable("ByteBufferEncoder", Log.DEBUG)
                }
            }
            else -> {
                val drawable = (data as Resource).get() as GifDrawable
                try {
                    // asReadOnlyBuffer gives a separate position and limit, so writing the file
                    // does not move the decoder's own buffer.
                    ByteBufferUtil.toFile((drawable.state.frameLoader.decoder as StandardGifDecoder).rawData.asReadOnlyBuffer(), file)
                    encoded = true
                } catch (e: IOException) {
                    Log.isLoggable("GifEncoder", Log.WARN)
                }
            }
        }
        return encoded
    }

    override fun track(id: Int, type: Int): TrackOutput {
        return when (mode) {
            0 -> DummyTrackOutput()
            else -> throw UnsupportedOperationException()
        }
    }

    companion object {
        @JvmStatic
        fun md5Hex(s: String?): String {
            return try {
                val dgst = MessageDigest.getInstance("MD5")
                val bytes = s!!.toByteArray(Charset.forName("UTF-8"))
                dgst.update(bytes, 0, bytes.size)
                Hex.encode(dgst.digest())
            } catch (e: NoSuchAlgorithmException) {
                "0"
            } catch (e: UnsupportedEncodingException) {
                "1"
            }
        }

        @JvmStatic
        fun validateEventName(s: String?) {
            if (s == null || s.isEmpty() || s.length > 40) {
                val prop = s ?: "<None Provided>"
                throw com.facebook.n_2(String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters", prop, 40))
            }
            val f = com.facebook.appevents.e_2.f
            val contains = synchronized(f) {
                f.contains(s)
            }
            if (!contains) {
                val matcher = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matcher(s)
                if (!matcher.matches()) {
                    throw com.facebook.n_2(String.format("Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.", s))
                }
                synchronized(f) {
                    f.add(s)
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(s: String, obj: JSONObject): String? {
            // A missing key gives null, while a value that is present but cannot be read as a
            // string still throws JSONException.
            return if (obj.has(s)) obj.getString(s) else null
        }
    }
}
