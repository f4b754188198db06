/*
 * Multiplexes several unrelated roles in one class: each constructor records a role number in
 * state and stores that role's objects in the untyped primary and secondary fields plus flag. Each
 * instance method casts those fields back to the types its matching constructor stored, so it
 * depends on the instance having been built by that constructor. Roles include MMS download status
 * handling, request tracking, a playback receiver, codec adapter creation, integer list
 * formatting, instance-creator selection and constructor equality.
 */
package app.proxy;

import construct.ErrorConstructor;

import common.EnumMapConstructor;
import common.ValueSupplier;

import matching.OwnerMatcher;

import player.PlaybackListener;
import player.PlaybackReceiver;

import bundle.BundleUtils;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.activity.l_2;

import request.Request;
import request.SingleRequest;

import com.facebook.login.B_2;
import com.facebook.login.D_2;
import com.google.gson.internal.ObjectConstructor;

import typing.ConstructorTag;

import checking.ConstructorEquality;

import format.FormatFlags;
import format.FormatSource;
import format.IntVisitor;

import data.AdState;

import access.ReflectionAccessor;

import filters.AccessFilters;

import descriptors.ClassifierTag;
import descriptors.OwnerTag;
import descriptors.ParameterTag;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfig;
import codec.HandlerThreadSupplier;

import creators.DefaultConstructor;

import tokens.TypeToken;

import reflection.ReflectionHelper;

import equivalence.ClassifierEquivalence;

import lang.Checks;

import logging.Logger;

import mms.StoreException;

import pdu.PduMessage;
import pdu.PduStore;

import tasks.DelayedWindowTask;

import storage.ReminderDatabase;

import v4.FragmentCallback;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class ProxyRegistry implements CodecAdapterFactory, IntVisitor, ConstructorEquality {
    public static ProxyRegistry instance;
    public int state;
    public final Object primary;
    public final Object secondary;
    /**
     * Role-dependent switch: auto-download allowed in state 0, shown after isPaused by toString in
     * state 1, gates unregister in state 2, handed to every CodecAdapter in state 3, marks the
     * first value in state 4 and enables the last-resort creator in state 5.
     */
    public boolean flag;

    /**
     * Builds two HandlerThreadSupplier objects differing only in their second argument and
     * delegates to the state-3 constructor.
     */
    public ProxyRegistry(int indentSpaces, boolean acc) {
        this(new HandlerThreadSupplier(indentSpaces, 0), new HandlerThreadSupplier(indentSpaces, 1), acc);
    }

    /**
     * State 6, used by areEqual: the owner tags feed the OwnerMatcher and u2 goes to the parameter
     * equivalence check.
     */
    public ProxyRegistry(final OwnerTag ser, final OwnerTag ser2, final boolean u2) {
        state = 6;
        flag = u2;
        primary = ser;
        secondary = ser2;
    }

    /**
     * State 1: the set is backed by a WeakHashMap and so holds requests weakly, while the list
     * holds them strongly; removeRequest edits both.
     */
    public ProxyRegistry() {
        super();
        state = 1;
        primary = Collections.newSetFromMap(new WeakHashMap<>());
        secondary = new ArrayList<>();
    }

    /**
     * State 2 keeps the application context for unregister; flag starts false, so unregister does
     * nothing until flag is set true.
     */
    public ProxyRegistry(final Context context, final Handler handler, final PlaybackListener listener) {
        super();
        state = 2;
        primary = context.getApplicationContext();
        secondary = new PlaybackReceiver(this, handler, listener);
    }

    /**
     * State 5; flag starts true, letting createInstanceCreator return the ReminderDatabase creator
     * instead of its final error.
     */
    public ProxyRegistry(final List factories, final Map instanceCreators) {
        super();
        state = 5;
        primary = instanceCreators;
        flag = true;
        secondary = factories;
    }


    /**
     * State 0: secondary is a Handler on the main looper, so tasks posted by applyUriStatus run on
     * the main thread.
     */
    public ProxyRegistry(Context context) {
        super();
        state = 0;
        primary = context;
        secondary = new Handler(Looper.getMainLooper());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String isNetworkRoaming = null;
        // Calls the hidden SystemProperties.get(key, default) by reflection; any failure except
        // IllegalArgumentException leaves the value null, which counts as not roaming.
        try {
            Class<?> clazz = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            Object[] paramValues = new Object[2];
            paramValues[0] = "gsm.operator.isroaming";
            paramValues[1] = "";
            isNetworkRoaming = (String) method.invoke(clazz, paramValues);
        } catch (final IllegalArgumentException ex) {
            throw ex;
        } catch (final Exception ignored) {
        }
        final boolean isRoaming = "true".equals(isNetworkRoaming);
        // A true preference (the default) with the property reading "true" still gives false.
        flag = prefs.getBoolean("auto_download_mms", true) && !isRoaming;
    }

    /**
     * Returns a message for interfaces and abstract classes, null for anything else.
     */
    public static String checkInstantiable(Class<?> c) {
        int modifiers = c.getModifiers();
        // Interfaces are tested first because their modifiers also include ABSTRACT; reversing the
        // checks would give them the abstract-class message.
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                .concat(c.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: "
                .concat(c.getName());
        } else {
            return null;
        }
    }

    /**
     * State 3, used by createAdapter: each supplier yields one of the two HandlerThreads passed to
     * every CodecAdapter, along with debug.
     */
    public ProxyRegistry(final HandlerThreadSupplier requestQueue, final HandlerThreadSupplier requestQueue2,
        final boolean debug) {
        super();
        state = 3;
        primary = requestQueue;
        secondary = requestQueue2;
        flag = debug;
    }

    public ProxyRegistry(FormatSource source, StringBuilder stringBuilder) {
        state = 4;
        secondary = source;
        primary = stringBuilder;
        flag = true;
    }

    public static ProxyRegistry getInstance() {
        if (ProxyRegistry.instance == null) {
            throw new IllegalStateException("Uninitialized.");
        }
        return ProxyRegistry.instance;
    }

    /**
     * A second call only logs a warning and still replaces the existing instance.
     */
    public static void init(Context context) {
        if (ProxyRegistry.instance != null) {
            Logger.warn("Already initialized.");
        }
        ProxyRegistry.instance = new ProxyRegistry(context);
    }

    /**
     * Constructors are equal when they are equal objects, or when both classifiers are
     * type parameters that the equivalence check accepts.
     */
    @Override
    public final boolean areEqual(ConstructorTag c1, ConstructorTag c2) {
        OwnerTag first = (OwnerTag) primary;
        OwnerTag second = (OwnerTag) secondary;
        boolean result = true;
        // Identical tags are equal at once; otherwise only a pair of ParameterTag classifiers can
        // match.
        if (!Checks.areEqual(c1, c2)) {
            ClassifierTag classifier1 = c1.getClassifier();
            ClassifierTag classifier2 = c2.getClassifier();
            result = classifier1 instanceof ParameterTag && classifier2 instanceof ParameterTag
                ? ClassifierEquivalence.INSTANCE.areParametersEquivalent((ParameterTag) classifier1,
                    (ParameterTag) classifier2, flag, new OwnerMatcher(1, first, second))
                : false;
        }
        return result;
    }

    /**
     * Appends value to the state-4 builder with ", " between values, so visiting 3, 5 and 7 gives
     * "3, 5, 7"; flag is consumed by the first call.
     */
    @Override
    public final void visit(int value, FormatFlags formatSpecFlags) {
        if (flag) {
            flag = false;
        } else {
            ((StringBuilder) primary).append(", ");
        }
        ((StringBuilder) primary).append(value);
    }

    /**
     * Removes the specified request from the tracked set and the pending list. If it was found,
     * it is cleared and, if {@code releaseFileDescriptor} is {@code true}, recycled.
     *
     * @return A boolean indicating whether the request was indeed found and removed.
     */
    public final boolean removeRequest(Request request, boolean releaseFileDescriptor) {
        // A null request counts as removed and touches neither collection.
        if (request == null) {
            return true;
        }

        boolean removed = ((Set<Request>) primary).remove(request);
        // The list removal sits left of || so it runs even when the set removal succeeded, keeping
        // both collections in step.
        removed = ((List<Request>) secondary).remove(request) || removed;
        if (removed) {
            SingleRequest tracked = (SingleRequest) request;
            tracked.clear();
            if (releaseFileDescriptor) {
                tracked.recycle();
            }
        }
        return removed;
    }

    /**
     * The codec and adapter are declared outside the try so the catch can release whichever was
     * created.
     */
    @Override
    public final CodecAdapter createAdapter(CodecConfig codecInfo) throws IOException {
        MediaCodec mediaCodec = null;
        String name = codecInfo.info.name;
        CodecAdapter codecAdapter = null;
        try {
            util.TraceHelper.beginSection("createCodec:" + name);
            mediaCodec = MediaCodec.createByCodecName(name);
            codecAdapter = new CodecAdapter(mediaCodec, (HandlerThread) ((ValueSupplier) primary).get(),
                (HandlerThread) ((ValueSupplier) secondary).get(),
                flag);
            util.TraceHelper.endSection();
            CodecAdapter.initialize(codecAdapter, codecInfo.format, codecInfo.surface,
                codecInfo.crypto);
            return codecAdapter;
        } catch (Exception e) {
            // Releases the adapter if construction got that far, otherwise the raw codec if it
            // exists, then rethrows the original exception.
            if (codecAdapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codecAdapter.release();
            }
            throw e;
        }
    }

    public final ObjectConstructor createInstanceCreator(final TypeToken type) {
        final Type _type = type.type;
        // Registered creators are looked up by the full generic type and then by the raw class,
        // and each result is passed to BundleUtils.verify.
        Object typeCreator = ((Map) primary).get(_type);
        BundleUtils.verify(typeCreator);
        Object rawTypeCreator = ((Map) primary).get(type.rawType);
        BundleUtils.verify(rawTypeCreator);
        // EnumSet and EnumMap are handled before any constructor lookup, and their creators
        // receive the full generic type rather than the raw class.
        ObjectConstructor objectConstructor = EnumSet.class.isAssignableFrom(type.rawType) ? new FragmentCallback(_type)
            :
            type.rawType == EnumMap.class ? new EnumMapConstructor(_type)
                : null;
        if (objectConstructor != null) {
            return objectConstructor;
        }

        final Class<?> rawType = type.rawType;
        AccessFilters.check((List) secondary);

        ObjectConstructor constructor;

        if (Modifier.isAbstract(rawType.getModifiers())) {
            constructor = null;
        } else {
            try {
                Constructor<?> c = rawType.getDeclaredConstructor();
                ReflectionAccessor accessor = ReflectionHelper.ACCESSOR;
                String exceptionMessage;
                // A failure to make the constructor accessible is not thrown here; it becomes an
                // ErrorConstructor carrying the message.
                try {
                    c.setAccessible(true);
                    exceptionMessage = null;
                } catch (Exception e) {
                    exceptionMessage = "Failed making constructor '" + ReflectionHelper.describe(c)
                        + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                        + e.getMessage();
                }
                constructor = exceptionMessage == null ? new DefaultConstructor(c) : new ErrorConstructor(exceptionMessage, 2);
            } catch (NoSuchMethodException e) {
                constructor = null;
            }
        }

        if (constructor != null) {
            objectConstructor = constructor;
            return objectConstructor;
        }

        // Subtypes are tested before supertypes, so SortedSet wins over Set and
        // ConcurrentNavigableMap over ConcurrentMap and SortedMap; a class that is both Set and
        // Queue takes the Set branch.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                objectConstructor = new D_2(17);
            } else if (Set.class.isAssignableFrom(rawType)) {
                objectConstructor = new B_2(18);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                objectConstructor = new D_2(18);
            } else {
                objectConstructor = new B_2(19);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                objectConstructor = new D_2(19);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                objectConstructor = new B_2(20);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                objectConstructor = new D_2(20);
            } else if (_type instanceof ParameterizedType && !String.class.isAssignableFrom(
                new TypeToken<>(
                    ((ParameterizedType) _type).getActualTypeArguments()[0]).rawType)) {
                // Reached for a parameterized map whose key type isn't String, such as
                // Map<Integer, Foo>; Map<String, Foo> or a raw Map gets D_2(21) instead.
                objectConstructor = new B_2(21);
            } else {
                objectConstructor = new D_2(21);
            }
        }

        if (objectConstructor != null) {
            return objectConstructor;
        }

        String message = checkInstantiable(rawType);
        if (message != null) {
            return new com.google.gson.internal.e_2(message, 1);
        }

        // Only with flag set is the ReminderDatabase creator returned; otherwise an error creator
        // explains that JDK Unsafe is disabled.
        if (flag) {
            return new ReminderDatabase(this, rawType, 15);
        }

        message = "Unable to create instance of "
            + rawType
            + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator"
            + " or a TypeAdapter for this type, adding a no-args constructor, or"
            + " enabling usage of JDK Unsafe may fix this problem.";
        return new com.google.gson.internal.e_2(message, 0);
    }

    /**
     * State 0: loads the PDU at uri and reads header 136 as a long, compared with the current time
     * in seconds. The status is written back unless that value is before now and st is 129 or 136,
     * in which case the entry at uri is deleted.
     */
    public final void applyUriStatus(Uri uri, int st) {
        long nextDownload;
        long now;
        try {
            nextDownload = ((PduMessage) PduStore.getInstance((Context) primary).load(uri)).headers.getLongValue(
                136);
            now = System.currentTimeMillis() / 1000L;
        } catch (StoreException e) {
            Logger.error(e, e.getMessage());
            return;
        }
        if (nextDownload >= now || st != 129 && st != 136) {
            // Status 135 also posts a DelayedWindowTask to the main thread and is stored as is;
            // other statuses get bit 4 when auto-download is off, so 128 becomes 132.
            if (st == 135) {
                ((Handler) secondary).post(new DelayedWindowTask(16, this, uri));
            } else if (!flag) {
                st |= 4;
            }
            final ContentValues cvs = new ContentValues(1);
            cvs.put("st", st);
            Context context = (Context) primary;
            AdState.update(context, context.getContentResolver(), uri, cvs, null);
            return;
        }
        // Expired case: posts an l_2 task to the main thread, then deletes the entry, only logging
        // a store failure.
        try {
            ((Handler) secondary).post(new l_2(this, 15));
            AdState.delete((Context) primary, ((Context) primary).getContentResolver(), uri);
        } catch (StoreException e) {
            Logger.error(e, e.getMessage());
        }
    }

    /**
     * State 2: unregisters only while flag is true and clears it, so a second call does nothing.
     */
    public final void unregister(final boolean closeActivity) {
        if (flag) {
            PlaybackReceiver receiver = (PlaybackReceiver) secondary;
            ((Context) primary).unregisterReceiver(receiver);
            flag = false;
        }
    }

    @Override
    public final String toString() {

        // State 1 reports the set size as numRequests and passes flag to appendClosing after the
        // isPaused label, state 5 prints the creator map, and other states use Object.toString.
        switch (state) {
            case 1:
                return BundleUtils.appendClosing(new StringBuilder().append(super.toString())
                    .append("{numRequests=").append(
                        ((Set<Request>) primary).size()).append(", isPaused="), flag, "}");
            case 5:
                return ((Map) primary).toString();
            default:
                return super.toString();
        }
    }
}
