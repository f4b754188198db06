/*
 * Static helpers live in the companion of an abstract MemberCallback base class. They cover
 * reflection lookups guarded by CrashShieldHandler, Java Type inspection and equality, Realm copy
 * and validity checks, kotlinx.serialization JSON helpers, RxJava map-and-filter chains, and
 * Android context, intent, cursor and UI utilities. Each reflection helper first checks
 * CrashShieldHandler.isObjectCrashing for AppUtils, returns null while that is set, and reports
 * unexpected throwables back to it. The JSON helpers build on each other: decodePolymorphically
 * takes its key name from getClassDiscriminator, and getJsonElementKind unwraps map keys through
 * unwrapInlineDescriptor. copyRealmAny falls through to copyOrUpdateObject, which picks update or
 * insert by primary key.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util3

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.InvalidKeyKindException
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonTreeDecoder
import kotlinx.serialization.modules.SerializersModule
import collections.enums.EnumEntriesList
import platform.DeviceInfo
import platformreflect.SuppressedHolder
import intents.UnresolvedIntentException
import app.injection.AppComponent2
import logging.LogUtils
import io.realm.BaseRealm
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmAny
import io.realm.RealmModel
import io.realm.internal.Capabilities
import io.realm.internal.RealmObjectProxy
import io.realm.internal.OsObjectStore
import io.realm.internal.Util
import com.squareup.moshi.internal.Util as TypeUtil
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl
import members.MemberTarget
import callbacks.MemberCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Looper
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.flowable.FlowableFilter
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.observable.ObservableFilter
import java.io.Closeable
import java.io.PrintWriter
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.internal.Reflection

/**
 * Instance side of the base class: setMemberCollection passes collections straight to the target,
 * and subclasses supply the two change hooks.
 */
abstract class AppUtils : MemberCallback {

    companion object {
        /**
         * Must be assigned before first read, because reading an unassigned lateinit property
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var appComponent: AppComponent2

        /**
         * Compares the primitive's content without case, so "TRUE" and "False" map to true and
         * false, and anything else, such as "1" or "yes", gives null. content ignores quoting, so
         * the JSON string "true" counts the same as the literal true.
         */
        @JvmStatic
        fun JsonPrimitive.asBooleanOrNull(): Boolean? {
            return when {
                content.equals("true", ignoreCase = true) -> true
                content.equals("false", ignoreCase = true) -> false
                else -> null
            }
        }

        /**
         * Class.forName(String) uses the caller's class loader and initializes the class when it
         * is found, so static initializers run here.
         */
        @JvmStatic
        fun loadClassOrNull(name: String): Class<*>? {
            // Returns null without trying while CrashShieldHandler reports this class as crashing. A
            // missing class is an ordinary null, and other throwables are reported.
            if (CrashShieldHandler.isObjectCrashing(AppUtils::class.java)) return null
            return try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AppUtils::class.java)
                null
            }
        }

        /**
         * Errors from the resource lookup are logged through invokeOrNull(true), and then the
         * fallback 0xFF000000.toInt() is returned, which as an ARGB int is opaque black.
         */
        @JvmStatic
        fun Context.resolveColor(colorResId: Int): Int =
            invokeOrNull(true) { resources.getColor(colorResId, theme) } ?: 0xFF000000.toInt()

        /**
         * Looks only at methods declared on c itself, of any visibility, and not at inherited
         * ones. Use getMethodOrNull for public methods that include inherited ones.
         */
        @JvmStatic
        fun getDeclaredMethodOrNull(
            c: Class<*>,
            name: String,
            vararg args: Class<*>,
        ): Method? {
            if (CrashShieldHandler.isObjectCrashing(AppUtils::class.java)) return null
            return try {
                try {
                    // NoSuchMethodException is an expected miss and is not reported. Any other
                    // throwable reaches CrashShieldHandler.
                    c.getDeclaredMethod(name, *args)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AppUtils::class.java)
                null
            }
        }

        /**
         * Finds public methods only, including those inherited from superclasses and interfaces. A
         * missing method is an unreported null.
         */
        @JvmStatic
        fun getMethodOrNull(
            c: Class<*>,
            name: String,
            vararg args: Class<*>,
        ): Method? {
            if (CrashShieldHandler.isObjectCrashing(AppUtils::class.java)) return null
            return try {
                try {
                    c.getMethod(name, *args)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AppUtils::class.java)
                null
            }
        }

        /**
         * Reduces any reflective Type to a Class. For example, List<String> gives List, and a type
         * variable T gives Object. ? extends Number gives Number, and ? super Integer gives its
         * upper bound Object. A generic array such as List<String>[] gives List[] by creating a
         * zero-length array of the raw component and taking its class. Null or any other Type
         * implementation throws IllegalArgumentException, whose message names the type's class or
         * "null".
         */
        @JvmStatic
        fun getRawClass(type: Type?): Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawClass(type.genericComponentType), 0).javaClass
            is TypeVariable<*> -> Any::class.java
            is WildcardType -> getRawClass(type.upperBounds[0])
            else -> throw IllegalArgumentException(
                "Expected a Class, ParameterizedType, or GenericArrayType, " +
                    "but <$type> is of type ${type?.javaClass?.name ?: "null"}",
            )
        }

        /**
         * Reads versionCode of the app's own package. Nothing is caught here, so any
         * PackageManager exception reaches the caller.
         */
        @JvmStatic
        fun Context.getVersionCode(): Int =
            packageManager.getPackageInfo(packageName, 0).versionCode

        /**
         * c is used only to cast obj, and a null obj is passed through as null, which invoke
         * accepts for static methods. IllegalArgumentException from invoke, for example for wrong
         * argument types, is not caught by the inner handlers, so it is reported through
         * CrashShieldHandler.
         */
        @JvmStatic
        fun invokeMethodSafely(
            c: Class<*>,
            method: Method,
            obj: Any?,
            vararg methodArg: Any?,
        ): Any? {
            if (CrashShieldHandler.isObjectCrashing(AppUtils::class.java)) return null
            return try {
                // An obj that is not an instance of c throws ClassCastException, which the outer
                // catch reports to CrashShieldHandler. Failures inside invoke only return null.
                val resolvedObj = obj?.let { c.cast(it) }
                try {
                    method.invoke(resolvedObj, *methodArg)
                } catch (e: IllegalAccessException) {
                    null
                } catch (e: InvocationTargetException) {
                    null
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AppUtils::class.java)
                null
            }
        }

        /**
         * A typed Realm finds the schema by the object's class. Any other BaseRealm requires obj
         * to be a DynamicRealmObject, so the cast below throws ClassCastException for anything
         * else.
         */
        @JvmStatic
        fun isEmbeddedObject(realm: BaseRealm, obj: RealmModel): Boolean {
            if (realm is Realm) {
                return realm.schema.getSchemaForClass(obj.javaClass).isEmbedded
            }
            // Dynamic objects are looked up in the schema by their class name; an unknown class name
            // throws instead of creating a table.
            val className = (obj as DynamicRealmObject).type
            return realm.schema.getSchemaForClass(className).isEmbedded
        }

        /**
         * getPackageInfo throws for a package that cannot be found. invokeOrNull(false) swallows
         * that without logging and returns null, which becomes false.
         */
        @JvmStatic
        fun Context.isPackageInstalled(packageName: String): Boolean =
            invokeOrNull(false) { packageManager.getPackageInfo(packageName, 0) != null } ?: false

        @JvmStatic
        fun showToast(context: Context, stringRes: Int) =
            Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show()

        /**
         * Visits positions 0 until count and ignores the result of moveToPosition. An empty cursor
         * gives an empty list. The cursor is not closed, and it is left on its last row.
         */
        @JvmStatic
        fun <T> Cursor.mapCursorToList(cursorMapper: (Cursor) -> T): ArrayList<T> {
            // The list is presized to the row count, so adding the rows never grows it.
            val result = ArrayList<T>(this.count)
            repeat(this.count) {
                this.moveToPosition(it)
                result.add(cursorMapper(this))
            }
            return result
        }

        /**
         * 1 shl 30 = 1073741824, the largest power of two that fits in a positive Int.
         */
        const val MAX_POWER_OF_TWO = 1 shl (Integer.SIZE - 2)

        // Capacity that holds the given number of entries at a load factor of 0.75
        @JvmStatic
        inline fun calculateHashMapCapacity(toCopyMapSize: Int): Int {
            var capacity = toCopyMapSize
            // Negative sizes fall through and are returned unchanged.
            if (capacity >= 0) {
                // Sizes 0, 1 and 2 just add one, giving capacities 1, 2 and 3.
                if (capacity < 3) {
                    capacity++
                } else if (capacity < MAX_POWER_OF_TWO) {
                    // Divides by the load factor and adds one so the map never resizes while
                    // filling. Example: size 12 gives 12 / 0.75 + 1 = 17, and size 3 gives 5.
                    // Sizes from 2^30 upward return Int.MAX_VALUE.
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        /**
         * RxJava 2 does not allow null items in a stream, so each mapper result is boxed in a
         * one-element list, which may hold null. The list is tested and then unboxed. Example: a
         * mapper that returns null for odd numbers turns 1, 2, 3, 4 into 2, 4.
         */
        @JvmStatic
        fun mapAndFilterFlowable(
            flowable: Flowable<Any>,
            mapper: (Any?) -> Any?,
        ): FlowableMap<List<Any?>, Any> {
            val map = FlowableMap(flowable, Function<Any, List<Any?>> { listOf(mapper(it)) })
            // Results that the mapper turned into null are dropped
            val filter = FlowableFilter(map, Predicate<List<Any?>> { it[0] != null })
            // The !! cannot fail, because the filter above only lets through lists whose single
            // element is non-null.
            return FlowableMap(filter, Function<List<Any?>, Any> { it[0]!! })
        }

        /**
         * Same box, filter and unbox chain as mapAndFilterFlowable, built on Observable. The first
         * map and the last map use the operator methods, and the filter is constructed directly.
         */
        @JvmStatic
        fun mapAndFilterObservable(
            observable: Observable<Any>,
            mapper: (Any?) -> Any?,
        ): Observable<Any> {
            val map = observable.map(Function<Any, List<Any?>> { listOf(mapper(it)) })
            // Results that the mapper turned into null are dropped
            val filter: Observable<List<Any?>> = ObservableFilter(map, Predicate<List<Any?>> { it[0] != null })
            return filter.map(Function<List<Any?>, Any> { it[0]!! })
        }

        /**
         * Builds an immutable one-entry map from the pair. For example, ("a" to 1) gives {a=1}.
         * Calling put on the result throws UnsupportedOperationException.
         */
        val Pair<Any?, Any?>.singletonMap: Map<Any?, Any?>
            get() = Collections.singletonMap(first, second)

        /**
         * The text is used as the subject of the message, so "name" gives "name can not be null".
         */
        @JvmStatic
        fun Any?.requireNotNullOrIae(lazyMessage: String) {
            if (this == null) {
                throw IllegalArgumentException("$lazyMessage can not be null")
            }
        }

        /**
         * Reads this reader content as a [String].
         */
        @JvmName("readAllText")
        @JvmStatic
        fun Reader.readAllText(): String {
            val sb = StringWriter()
            this.copyTo(sb)
            return sb.toString()
        }

        /**
         * resolveAttribute is called with resolveRefs true, so a reference chain is followed to
         * the final resource id.
         */
        val Context.themeResourceId: Int
            get() = TypedValue().let {
                // Resource id of a theme attribute, or 0 when the theme lacks it
                val success =
                    theme.resolveAttribute(2130969641, it, true)
                if (success) it.resourceId else 0
            }

        /**
         * If the attribute is missing, the result is 0, which as a color int is fully transparent.
         * If the attribute exists, its resource id goes through resolveColor, which logs errors
         * and returns its own fallback.
         */
        @JvmStatic
        fun Context.resolveThemeColor(attrRes: Int): Int =
            TypedValue().let {
                val success = theme.resolveAttribute(attrRes, it, true)
                if (success) resolveColor(it.resourceId) else 0
            }

        /**
         * Broadcast a new intent for the specified intentAction
         */
        @JvmStatic
        fun Intent.sendActionBroadcast(context: Context, intentAction: String) {
            bindIntentToReceivers(context, intentAction)

            action = intentAction
            context.sendBroadcast(this)
        }

        /**
         * orEmpty turns a null result list into an empty one, so both "no receivers" and null lead
         * to UnresolvedIntentException before anything is sent.
         */
        @Throws(UnresolvedIntentException::class)
        @JvmStatic
        fun Context.sendExplicitBroadcast(intent: Intent) {
            val receivers =
                packageManager.queryBroadcastReceivers(intent, 0).orEmpty()
            if (receivers.isEmpty()) {
                throw UnresolvedIntentException("unable to resolve intent: $intent")
            }

            for (receiver in receivers) {
                if (receiver != null) {
                    // Each receiver gets its own copy of the intent, pinned to that receiver's
                    // package and class name.
                    val explicitIntent =
                        Intent(intent).apply { setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name) }
                    sendBroadcast(explicitIntent)
                }
            }
        }

        /**
         * Try converting current exception to String using PrintWriter.
         */
        @JvmStatic
        fun Exception.getStackTraceString(): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            printStackTrace(pw)
            pw.flush()

            return sw.toString()
        }

        // Mode codes: 1 object, 2 list, 3 map, 4 polymorphic object
        @JvmStatic
        fun getJsonElementKind(desc: SerialDescriptor, json: Json): Int {
            return when (desc.kind) {
                // If descriptor is polymorphic, there is no way to determine it's length and content
                is PolymorphicKind -> 4
                StructureKind.LIST -> 2
                StructureKind.MAP -> {
                    val keyDescriptor = desc.getElementDescriptor(0).unwrapInlineDescriptor(json.serializersModule)
                    when (keyDescriptor.kind) {
                        is PrimitiveKind, SerialKind.ENUM -> 3
                        else -> {
                            if (json.configuration.allowStructuredMapKeys) 2 else throw InvalidKeyKindException(keyDescriptor)
                        }
                    }
                }
                else -> 1
            }
        }

        /**
         * isString false makes the literal print unquoted, so 3.5 is written as 3.5 and not as
         * "3.5".
         */
        @JvmStatic
        fun Number.toJsonNumber(): JsonPrimitive = JsonLiteral(this, false)

        /**
         * "First" means first in the map's iteration order. An empty map makes next() throw
         * NoSuchElementException.
         */
        val Map<Any?, Any?>.firstEntryToMap: Map<Any?, Any?>
            get() {
                val entry = this.entries.iterator().next()
                return Collections.singletonMap(entry.key, entry.value)
            }

        /**
         * Null becomes JsonNull, and any other value becomes a quoted string literal, so "a" is
         * written as "a" in quotes.
         */
        @JvmStatic
        fun String?.toJsonString(): JsonPrimitive =
            if (this == null) JsonNull else JsonLiteral(this, true)

        /**
         * Only Exception is caught, so Errors still propagate. A func that returns null gives the
         * same null as a failure, so callers cannot tell the two apart.
         */
        @JvmStatic
        fun <T> invokeOrNull(shouldLog: Boolean, func: () -> T): T? {
            return try {
                func()
            } catch (ex: Exception) {
                if (shouldLog) {
                    LogUtils.logException(ex)
                }
                null
            }
        }

        /**
         * Each receiver of this app whose taskAffinity equals intentAction sets the component. If
         * several match, the last one wins, because setClassName overwrites. A lookup failure,
         * including a null receivers array, is printed and skipped. setPackage runs in every case.
         */
        @JvmStatic
        fun Intent.bindIntentToReceivers(context: Context, intentAction: String) {
            val packageManager = context.packageManager
            try {
                val packageInfo =
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_RECEIVERS)
                val activities = packageInfo.receivers
                for (activityInfo in activities) {
                    if (activityInfo.taskAffinity.equals(intentAction)) {
                        setClassName(activityInfo.packageName, activityInfo.name)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            setPackage(context.packageName)
        }

        /**
         * getOriginalModelClass turns a proxy class back into its model class, so the table and
         * column info match. A managed proxy over row rowIndex of that table is created with the
         * mediator. It is passed to updateEmbeddedObject together with realmObject, an empty cache
         * map and an empty flag set.
         */
        @JvmStatic
        fun saveRealmObject(realm: Realm, realmObject: RealmModel, rowIndex: Long) {
            val mediator = realm.configuration.schemaMediator

            val modelClass = Util.getOriginalModelClass(realmObject.javaClass)
            val schema = realm.schema
            mediator.updateEmbeddedObject(
                realm,
                realmObject,
                mediator.newInstance(modelClass, realm, schema.getTable(modelClass).getUncheckedRow(rowIndex), schema.getColumnInfo(modelClass), true, Collections.emptyList()),
                HashMap(),
                Collections.emptySet(),
            )
        }

        /**
         * Attaches other to this as a suppressed exception, using a reflective method on old
         * platforms.
         */
        @JvmStatic
        fun Throwable.addSuppressedException(other: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when an exception is asked
            // to suppress itself.
            if (this === other) return // cannot suppress itself
            val sdkVersion = DeviceInfo.sdkInt
            // Below API 19 the reflective method from SuppressedHolder is used. If that method is
            // null, nothing is recorded. An unknown sdkInt (null) takes the addSuppressed branch.
            if (sdkVersion != null && sdkVersion < 19) {
                // if OS doesn't support suppressed exceptions
                SuppressedHolder.addSuppressedMethod?.invoke(this, other)
            } else {
                // if OS supports suppressed exceptions
                this.addSuppressed(other)
            }
        }

        /**
         * Follows contextual and inline descriptors down to the descriptor that is really encoded.
         * For example, a value class wrapping an Int ends at the Int descriptor.
         */
        @JvmStatic
        fun SerialDescriptor.unwrapInlineDescriptor(module: SerializersModule): SerialDescriptor =
            when {
                kind == SerialKind.CONTEXTUAL -> {
                    val capturedClass = capturedKClass
                    // A contextual descriptor with no captured class, or with no contextual
                    // serializer registered in the module, stays as it is.
                    capturedClass?.let { module.getContextual(it, emptyList()) }?.descriptor?.unwrapInlineDescriptor(module) ?: this
                }
                isInline -> {
                    // An inline descriptor has exactly one element, the wrapped value, and that
                    // element is unwrapped in turn.
                    val inlineDescriptorInfo: SerialDescriptor = getElementDescriptor(0)
                    inlineDescriptorInfo.unwrapInlineDescriptor(
                        module,
                    )
                }
                else -> this
            }

        /**
         * Returns true when obj still has to be copied into this Realm, and false when it is
         * already managed by the same instance. Example: an unmanaged object, or a typed proxy
         * without a row, gives true. A managed proxy of this exact instance gives false. Crossing
         * instances throws IllegalArgumentException on the same thread and IllegalStateException
         * across threads, in the dynamic case.
         */
        @JvmStatic
        fun checkValidRealmObjectForList(list: BaseRealm, obj: RealmModel, classModelName: String): Boolean {
            if (obj is RealmObjectProxy) {
                if (obj is DynamicRealmObject) {
                    if (obj.`realmGet$proxyState`().`realm$realm` === list) {
                        val objectType = obj.type
                        // A list declared with the RealmAny class name accepts dynamic objects of
                        // any type. Other lists require an exact type-name match.
                        if (classModelName != RealmAny::class.java.canonicalName && classModelName != objectType) {
                            throw IllegalArgumentException(
                                String.format(
                                    Locale.US,
                                    "The object has a different type from list's. " +
                                        "Type of the list is '%s', type of object is '%s'.",
                                    classModelName,
                                    objectType,
                                ),
                            )
                        }
                        return false
                    } else if (list.threadId == obj.`realmGet$proxyState`().`realm$realm`.threadId) {
                        throw IllegalArgumentException(
                            "Cannot pass DynamicRealmObject between Realm instances.",
                        )
                    } else {
                        throw IllegalStateException(
                            "Cannot pass an object to a Realm instance created in another thread.",
                        )
                    }
                } else if (obj.`realmGet$proxyState`().`row$realm` != null && obj.`realmGet$proxyState`().`realm$realm`.path == list.path) {
                    if (list !== obj.`realmGet$proxyState`().`realm$realm`) {
                        throw IllegalArgumentException("Cannot pass an object from another Realm instance.")
                    }
                    return false
                } else {
                    return true
                }
            }
            return true
        }

        /**
         * Rejects a null listener first. Then it validates the Realm instance. Last, the shared
         * Realm's capabilities must allow notification delivery on the current thread, or it
         * throws with the given message.
         */
        @JvmStatic
        fun checkListenerOnThread(realm: BaseRealm, listener: Any?) {
            if (listener == null) {
                throw IllegalArgumentException("Listener should not be null")
            }
            realm.checkIfValid()
            (realm.sharedRealm.capabilities as Capabilities).checkCanDeliverNotification(
                "Listeners cannot be used on current thread.",
            )
        }

        /**
         * error() throws IllegalStateException. Enum, primitive and polymorphic kinds are
         * rejected, and class, object, list, map and contextual kinds pass.
         */
        @JvmStatic
        fun checkPolymorphicKind(kind: SerialKind) {
            if (kind is SerialKind.ENUM) error("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            if (kind is PrimitiveKind) error("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            if (kind is PolymorphicKind) error("Actual serializer for polymorphic cannot be polymorphic itself")
        }

        /**
         * Identity of the current thread's Looper is compared with the main Looper. A thread
         * without a Looper gets null and fails. Failure is delivered to the observer and not
         * thrown, and the false return tells the caller to stop.
         */
        @JvmStatic
        fun checkMainThread(observer: Observer<*>): Boolean =
            if (Looper.myLooper() !== Looper.getMainLooper()) {
                observer.onError(
                    IllegalStateException(
                        "Expected to be called on the main thread but was ${Thread.currentThread().name}",
                    ),
                )
                false
            } else {
                true
            }

        /**
         * Unlike requireNotNullOrIae, the text is used as the entire exception message.
         */
        @JvmStatic
        fun Any?.requireNonNullOrNpe(lazyMessage: String) {
            if (this == null) {
                throw NullPointerException(lazyMessage)
            }
        }

        /**
         * The first JsonClassDiscriminator annotation on the descriptor overrides the configured
         * discriminator. Without one, the Json instance's classDiscriminator is used.
         */
        @JvmStatic
        fun getClassDiscriminator(desc: SerialDescriptor, json: Json): String {
            desc.annotations.forEach {
                if (it is JsonClassDiscriminator) return it.discriminator
            }
            return json.configuration.classDiscriminator
        }

        /**
         * A null receiver does nothing. With no cause, exceptions from close propagate. With a
         * cause, a close failure is attached to the cause as suppressed and swallowed, so the
         * original exception stays the one that is reported.
         */
        @JvmStatic
        fun Closeable?.closeFinally(cause: Throwable?) = when {
            this == null -> {}
            cause == null -> close()
            else ->
                try {
                    close()
                } catch (closeException: Throwable) {
                    cause.addSuppressedException(closeException)
                }
        }

        /**
         * For a type that implements Collection, this resolves its Collection supertype and
         * returns that supertype's type argument. Examples: ArrayList<String> gives String, and a
         * raw ArrayList gives Object.
         */
        @JvmStatic
        fun getCollectionElementType(type: Type): Type {
            if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
                throw IllegalArgumentException()
            }

            var collectionSuperType = TypeUtil.resolve(
                type,
                getRawClass(type),
                TypeUtil.getGenericSupertype(type, getRawClass(type), Collection::class.java),
            )

            // A resolved argument such as ? extends Foo is reduced to its first upper bound before
            // it is inspected.
            if (collectionSuperType is WildcardType) {
                collectionSuperType = collectionSuperType.upperBounds[0]
            }

            return if (collectionSuperType is ParameterizedType) {
                collectionSuperType.actualTypeArguments[0]
            } else {
                Any::class.java
            }
        }

        /**
         * Null sorts before any non-null value. Two nulls, or the same reference twice, give 0
         * through the identity check. Example: null compared with "a" gives -1.
         */
        @JvmStatic
        fun <T : Comparable<T>?> T?.compareNullable(other: T?): Int =
            when {
                this === other -> 0
                this == null -> -1
                other == null -> 1
                else -> this.compareTo(other)
            }

        /**
         * The cast throws ClassCastException for any BaseRealm that is not a typed Realm. The
         * class name comes from the original model class, so proxies resolve to their model's
         * table.
         */
        @JvmStatic
        fun copyOrUpdateObject(realm: BaseRealm, obj: RealmModel): RealmModel? {
            realm as Realm
            val mediator = realm.configuration.schemaMediator
            val clazz = obj.javaClass
            val className = mediator.getSimpleClassName(Util.getOriginalModelClass(clazz))
            // With a primary key, copyToRealmOrUpdate updates an existing row that has the same
            // key. Without one, copyToRealm always inserts a new row.
            return if (OsObjectStore.getPrimaryKeyForObject(realm.sharedRealm, className) != null) {
                realm.copyToRealmOrUpdate(obj)
            } else {
                realm.copyToRealm(obj)
            }
        }

        /**
         * Values that do not hold an object are returned unchanged. An object that this same
         * instance already manages is returned as is. Dynamic objects from elsewhere and embedded
         * objects throw. Everything else is copied in through copyOrUpdateObject and wrapped
         * again.
         */
        @JvmStatic
        fun copyRealmAny(realm: BaseRealm, value: RealmAny): RealmAny {
            return if (value.type != RealmAny.Type.OBJECT) {
                value
            } else {
                val clazz = value.valueClass
                val managedObj = value.asRealmModel(clazz) as RealmModel

                if (managedObj is RealmObjectProxy) {
                    if (managedObj is DynamicRealmObject) {
                        if (managedObj.`realmGet$proxyState`().`realm$realm` === realm) {
                            return value
                        } else if (realm.threadId == managedObj.`realmGet$proxyState`().`realm$realm`.threadId) {
                            throw IllegalArgumentException(
                                "Cannot copy DynamicRealmObject between Realm instances.",
                            )
                        } else {
                            throw IllegalStateException(
                                "Cannot copy an object to a Realm instance created in another thread.",
                            )
                        }
                    } else if (realm.schema.getSchemaForClass(clazz).isEmbedded) {
                        throw IllegalArgumentException("Embedded objects are not supported by RealmAny.")
                    } else if (managedObj.`realmGet$proxyState`().`row$realm` != null && managedObj.`realmGet$proxyState`().`realm$realm`.path == realm.path) {
                        if (realm !== managedObj.`realmGet$proxyState`().`realm$realm`) {
                            throw IllegalArgumentException("Cannot copy an object from another Realm instance.")
                        }
                        return value
                    }
                }
                // A null copy result gives a null RealmAny.
                val copiedObj = copyOrUpdateObject(realm, managedObj)
                RealmAny.valueOf(copiedObj)
            }
        }

        /**
         * Plain serializers, and JSON configured for array polymorphism, decode directly.
         * Otherwise the whole value is read as a tree and must be a JsonObject. The discriminator
         * key selects the subclass serializer, which then decodes the same object. Example:
         * {"type":"cat","lives":9} with discriminator "type" looks up the serializer registered
         * for "cat".
         */
        @JvmStatic
        fun <T> JsonDecoder.decodePolymorphically(
            deserializer: DeserializationStrategy<T>,
        ): T {
            if (deserializer !is AbstractPolymorphicSerializer<*> || json.configuration.useArrayPolymorphism) {
                return deserializer.deserialize(this)
            }

            val discriminator = getClassDiscriminator(deserializer.descriptor, json)
            val jsonTree = decodeJsonElement()
            val descriptor = deserializer.descriptor
            val jsonObject =
                if (jsonTree is JsonObject) jsonTree else
                    throw JsonDecodingException(
                        -1,
                        "Expected " + Reflection.getOrCreateKotlinClass(
                            JsonObject::class.java,
                        ) + " as the serialized body of " + descriptor.serialName + ", but had " + Reflection.getOrCreateKotlinClass(
                            jsonTree.javaClass,
                        ),
                    )

            // A missing discriminator key leaves type null. findPolymorphicSerializerOrNull still
            // gets a chance to supply a default serializer before the "missing class
            // discriminator" error.
            val element = jsonObject[discriminator]
            var type: String? = null
            if (element != null) {
                // The discriminator value must be a primitive. An object or array there throws
                // through throwUnexpectedElement.
                val primitive = element as? JsonPrimitive ?: throwUnexpectedElement("JsonPrimitive", element)
                type = primitive.content
            }
            @Suppress("UNCHECKED_CAST")
            val actualSerializer =
                (deserializer as AbstractPolymorphicSerializer<T & Any>).findPolymorphicSerializerOrNull(this, type)
                    ?: throw JsonDecodingException(
                        -1,
                        "Polymorphic serializer was not found for " + (type?.let { "class discriminator '$it'" } ?: "missing class discriminator ('null')"),
                        jsonObject.toString(),
                    )

            // The tree decoder is given the discriminator name so it knows which key carries the
            // type and not a property. Calling decodePolymorphically again with the concrete
            // serializer normally returns at the first check, because that serializer is not
            // polymorphic.
            return JsonTreeDecoder(
                json,
                jsonObject,
                discriminator,
                actualSerializer.descriptor,
            ).decodePolymorphically(actualSerializer)
        }

        /**
         * With no focused view, nothing happens. Otherwise the keyboard is hidden using the
         * focused view's window token, and then focus is cleared.
         */
        @JvmStatic
        fun Activity.hideKeyboard() {
            val view = window.currentFocus
            view?.let { v ->
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                v.clearFocus()
            }
        }

        /**
         * toInt truncates toward zero. For example, 16 dp at density 2.625 gives 42.0, which
         * becomes 42, and 1 dp at density 0.75 becomes 0.
         */
        @JvmStatic
        fun Int.dpToPx(context: Context) =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                context.resources.displayMetrics,
            ).toInt()

        @JvmStatic
        fun <T: Enum<T>> Array<T>.toEnumEntries(): EnumEntriesList = EnumEntriesList(this)

        /**
         * Structural equality across different Type implementations. A Class equals a
         * GenericArrayType when their component types match, so String[] equals a generic array of
         * String. A non-array Class has a null componentType, which fails the match. Owner types
         * are compared recursively, but parameter arrays, wildcard bounds and raw types are
         * compared with plain equals.
         */
        @JvmStatic
        fun isTypeEqual(type1: Type?, type2: Type?): Boolean {
            if (type1 === type2) return true

            return if (type1 is Class<*>) {
                if (type2 is GenericArrayType) {
                    isTypeEqual(type1.componentType, type2.genericComponentType)
                } else {
                    type1 == type2
                }
            } else if (type1 is ParameterizedType) {
                // Both sides must be parameterized, with the same owner, the same raw type and
                // equal type-argument arrays.
                if (type2 !is ParameterizedType) return false
                val p1: ParameterizedType = type1
                val p2: ParameterizedType = type2
                // ParameterizedTypeImpl instances supply their own typeArguments instead of
                // actualTypeArguments.
                val a1 = if (p1 is ParameterizedTypeImpl) p1.typeArguments else p1.actualTypeArguments
                val a2 = if (p2 is ParameterizedTypeImpl) p2.typeArguments else p2.actualTypeArguments
                isTypeEqual(p1.ownerType, p2.ownerType) &&
                    p1.rawType == p2.rawType &&
                    Arrays.equals(a1, a2)
            } else if (type1 is GenericArrayType) {
                if (type2 is Class<*>) {
                    isTypeEqual(type2.componentType, type1.genericComponentType)
                } else if (type2 is GenericArrayType) {
                    val g1: GenericArrayType = type1
                    val g2: GenericArrayType = type2
                    isTypeEqual(g1.genericComponentType, g2.genericComponentType)
                } else {
                    false
                }
            } else if (type1 is WildcardType) {
                if (type2 !is WildcardType) return false
                val w1: WildcardType = type1
                val w2: WildcardType = type2
                Arrays.equals(w1.upperBounds, w2.upperBounds) &&
                    Arrays.equals(w1.lowerBounds, w2.lowerBounds)
            } else if (type1 is TypeVariable<*>) {
                if (type2 !is TypeVariable<*>) return false
                val v1: TypeVariable<*> = type1
                val v2: TypeVariable<*> = type2
                // Type variables match only when they come from the same declaring class or method
                // and have the same name.
                v1.genericDeclaration === v2.genericDeclaration &&
                    v1.name == v2.name
            } else {
                false // This isn't a known type.
            }
        }

        /**
         * The return type Nothing lets a call sit on the right of an elvis, as in the
         * discriminator check in decodePolymorphically.
         */
        @JvmStatic
        fun throwUnexpectedElement(tag: String, j: JsonElement): Nothing =
            throw IllegalArgumentException("Element ${Reflection.getOrCreateKotlinClass(j.javaClass)} is not a $tag")

        /**
         * Runs action for 0 until `until`. A value of zero or below runs nothing.
         */
        @JvmStatic
        inline fun repeatAction(until: Int, action: (Int) -> Unit) {
            for (index in 0 until until) {
                action(index)
            }
        }

        /**
         * Rewinding to -1 makes the loop cover every row, whatever the cursor's earlier position.
         * The finally block closes the cursor even when action throws, so it cannot be used
         * afterwards.
         */
        @JvmStatic
        inline fun Cursor.forEachCursorRow(action: (Cursor) -> Unit) {
            moveToPosition(-1)
            try {
                while (moveToNext()) {
                    action(this)
                }
            } finally {
                close()
            }
        }
    }

    /**
     * The collection is handed to the target unchanged.
     */
    override fun setMemberCollection(member: MemberTarget, objects: Collection<*>) {
        member.assignCollection(objects)
    }

    /**
     * Subclasses supply this hook for a changed member.
     */
    abstract fun onMemberChanged(target: MemberTarget)

    /**
     * Subclasses supply this hook for a member that is replaced by newUser.
     */
    abstract fun onMemberReplaced(target: MemberTarget, newUser: MemberTarget)
}
