/*
 * Routes Realm persistence work for eleven model classes, SyncLog through BlockedNumber. Each
 * method tests the incoming class against each model class in a fixed chain, then either handles
 * it inline or hands it to that class's static helper; any class outside the chain ends in the
 * exception built by C_2.f. a() copies an object into a realm, optionally overwriting the row with
 * the same primary key, and b() maps schema columns to keys. c() builds a detached copy, l()/m()
 * insert rows and n()/o() insert or update them through Table calls. These operations share one
 * HashMap cache per call tree, keyed by source object, so an object reached twice yields one row;
 * wherever an object is built over a row, the ThreadLocal in e_2.h is loaded with b(...) first and
 * cleared with a() after the constructor.
 */
package io.realm;

import com.soltetix.chating.textmessenger.sms.model.BlockedNumber;
import com.soltetix.chating.textmessenger.sms.model.Contact;
import com.soltetix.chating.textmessenger.sms.model.ContactGroup;
import com.soltetix.chating.textmessenger.sms.model.Conversation;
import com.soltetix.chating.textmessenger.sms.model.DeletedMessage;
import com.soltetix.chating.textmessenger.sms.model.Message;
import com.soltetix.chating.textmessenger.sms.model.MmsPart;
import com.soltetix.chating.textmessenger.sms.model.PhoneNumber;
import com.soltetix.chating.textmessenger.sms.model.Recipient;
import com.soltetix.chating.textmessenger.sms.model.ScheduledMessage;
import com.soltetix.chating.textmessenger.sms.model.SyncLog;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.StringConcat;

/**
 * Mediator for the model classes of the default Realm module.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.C_2 {
    /**
     * Unmodifiable view of the eleven model classes, built once by the static block and returned
     * by g(). It wraps a HashSet that nothing else references, so callers cannot add or remove
     * classes. Iteration follows hashing, not the order of the add calls.
     */
    public static final Set modelClasses;

    static {
        // The initial capacity of 11 matches the eleven adds that follow.
        HashSet set = new HashSet<>(11);
        set.add(SyncLog.class);
        set.add(ScheduledMessage.class);
        set.add(Recipient.class);
        set.add(PhoneNumber.class);
        set.add(MmsPart.class);
        set.add(Message.class);
        set.add(DeletedMessage.class);
        set.add(Conversation.class);
        set.add(ContactGroup.class);
        set.add(Contact.class);
        set.add(BlockedNumber.class);
        // Only the wrapped view is published, so the set's contents are fixed once this line runs.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Holds no instance state; everything it uses is static or passed in, so any instance serves
     * every call the same way.
     */
    public DefaultRealmModuleMediator() {}

    /**
     * Turns object into a row of realm and returns the realm-side object, cast back to the
     * caller's class. With update true and a primary-key match, the existing row is rewritten
     * instead of a new one being added. cache maps each source object to the object made for it,
     * so shared references in a graph end up as shared rows. flags is forwarded untouched to every
     * OsObjectBuilder. Six classes are handled inline below; Recipient, PhoneNumber, MmsPart,
     * Message and Contact go to their helper's c().
     */
    @Override
    public final Y_2 a(F_2 realm, Y_2 object, boolean update, HashMap cache, Set flags) {
        // For a B_2 instance the model class is its superclass, so a subclass instance and a plain
        // model object select the same branch. Example: a plain Message gives Message.class
        // directly, and a B_2 subclass of Message gives Message.class through getSuperclass().
        Class clazz = object instanceof io.realm.internal.B_2 ? object.getClass().getSuperclass() : object.getClass();
        // SyncLog has no primary key, so update is never read here. Apart from the early return
        // and a cache hit, this branch always builds a fresh row that holds only the date column.
        if (clazz.equals(SyncLog.class)) {
            // columnInfo.e holds the "date" column key, the one field b() fills for SyncLog.
            J0_2 columnInfo = (J0_2) realm.i.a(SyncLog.class);
            SyncLog log = (SyncLog) object;
            OsObjectSchemaInfo expectedInfo = K0_2.c;
            // An object already tied to a realm is checked rather than copied. This applies only
            // to a non-frozen B_2 whose a().e is set; frozen instances and those with a null a().e
            // skip the check and are copied like plain objects.
            if (log instanceof io.realm.internal.B_2 && !b0_2.isFrozen(log)) {
                io.realm.internal.B_2 proxy = (io.realm.internal.B_2) log;
                if (proxy.a().e != null) {
                    e_2 otherRealm = proxy.a().e;
                    // The b fields of the two realms are compared with !=, and any difference
                    // aborts with the thread message. No row has been written yet, so nothing is
                    // left half done.
                    if (otherRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Equal c.c values send the object back as it is. No row and no cache entry is
                    // added for it.
                    if (otherRealm.c.c.equals(realm.c.c)) {
                        return (Y_2) clazz.cast(log);
                    }
                }
            }
            // Each thread gets its own d_2 from this ThreadLocal. q() uses the same holder.
            ThreadLocal objectContexts = e_2.h;
            d_2 objectContext = (d_2) objectContexts.get();
            // A hit means this source object was already copied earlier in the current call tree.
            // Reusing that result keeps one row per source object, even when several parents
            // reference it.
            io.realm.internal.B_2 cachedProxy = (io.realm.internal.B_2) cache.get(log);
            if (cachedProxy != null) {
                log = (SyncLog) cachedProxy;
            } else {
                io.realm.internal.B_2 cachedCopy = (io.realm.internal.B_2) cache.get(log);
                if (cachedCopy != null) {
                    log = (SyncLog) cachedCopy;
                } else {
                    k0_2 schema = realm.i;
                    Table table = schema.c(SyncLog.class);
                    // The builder collects column values for the SyncLog table and receives flags
                    // unchanged. u(value, columnKey) takes a long value followed by its key, the
                    // reverse of the argument order used by r(), p(), A(), B(), x() and y().
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long dateColumn = columnInfo.e;
                    builder.u(log.realmGet$date(), dateColumn);
                    // C() produces the UncheckedRow of the row created from the collected values.
                    // It is the insert counterpart of D(), which the update branches call on an
                    // existing row and which returns nothing.
                    UncheckedRow row = builder.C();
                    d_2 context = (d_2) objectContexts.get();
                    // The thread-local context is loaded with this realm, the new row and the
                    // SyncLog column info. The K0_2 is then constructed and a() runs right after.
                    // q() uses the same b, construct, a order, so the constructor must stay
                    // between the two calls.
                    context.b(realm, row, schema.a(SyncLog.class), false, Collections.emptyList());
                    SyncLog newLog = new K0_2();
                    context.a();
                    // Recording newLog under the source object lets any later reference to the
                    // same source in this call return this row instead of inserting another.
                    cache.put(log, newLog);
                    log = newLog;
                }
            }
            // clazz is SyncLog here, so the cast only restores the generic return type. The result
            // is the input itself when it is already in this realm, a cached object, or the new
            // K0_2.
            return (Y_2) clazz.cast(log);
        }
        // ScheduledMessage is keyed by the long id in columnInfo.e. With update true, a hit binds
        // an I0_2 to the found row and rewrites its columns; a miss sets update to false and falls
        // through to an insert. Example: update true and id 7 absent, so nativeFindFirstInt gives
        // -1, update becomes false and a new row with id 7 is built.
        if (clazz.equals(ScheduledMessage.class)) {
            H0_2 columnInfo = (H0_2) realm.i.a(ScheduledMessage.class);
            ScheduledMessage message = (ScheduledMessage) object;
            OsObjectSchemaInfo expectedInfo = I0_2.e;
            if (message instanceof io.realm.internal.B_2 && !b0_2.isFrozen(message)) {
                io.realm.internal.B_2 proxy = (io.realm.internal.B_2) message;
                if (proxy.a().e != null) {
                    e_2 otherRealm = proxy.a().e;
                    if (otherRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.c.c.equals(realm.c.c)) {
                        return (Y_2) clazz.cast(message);
                    }
                }
            }
            // objectContext is fetched up front because the id lookup reuses it. The insert path
            // reads the ThreadLocal again as context, and with nothing set in between on the same
            // thread that returns the same object.
            ThreadLocal objectContexts = e_2.h;
            d_2 objectContext = (d_2) objectContexts.get();
            io.realm.internal.B_2 cachedProxy = (io.realm.internal.B_2) cache.get(message);
            if (cachedProxy != null) {
                message = (ScheduledMessage) cachedProxy;
            } else {
                k0_2 schema = realm.i;
                ScheduledMessage managedMessage;
                if (update) {
                    Table table = schema.c(ScheduledMessage.class);
                    long idColumn = columnInfo.e;
                    long id = message.realmGet$id();
                    // Searches the id column of the native table table.a for the first row holding
                    // this value. -1L means no row; any other value is the row key that table.o()
                    // turns into a row for the context.
                    long nativeFindFirstInt = Table.nativeFindFirstInt(table.a, idColumn, id);
                    if (nativeFindFirstInt != -1L) {
                        // try/finally guarantees that a() follows b() even if constructing the
                        // I0_2 throws.
                        try {
                            objectContext.b(realm, table.o(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                            managedMessage = new I0_2();
                            // The found object is cached before its columns are rewritten. A
                            // repeat of this source later in the call therefore maps to the
                            // existing row.
                            cache.put(message, managedMessage);
                        } finally {
                            objectContext.a();
                        }
                    } else {
                        // Resetting update turns the miss into an ordinary insert below.
                        // managedMessage stays null because no row was bound.
                        update = false;
                        managedMessage = null;
                    }
                } else {
                    managedMessage = null;
                }
                // Reached only on a primary-key hit. Every column, the id included, is rewritten
                // from the source through the builder, and D() applies the values to the found
                // row.
                if (update) {
                    Table table = schema.c(ScheduledMessage.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColumn = columnInfo.e;
                    builder.u(message.realmGet$id(), idColumn);
                    long dateColumn = columnInfo.f;
                    builder.u(message.realmGet$date(), dateColumn);
                    // r() takes subId, p() the boolean sendAsGroup and A() the body string. B()
                    // takes the recipients and attachments lists, which m() and o() iterate as
                    // lists of String.
                    builder.r(columnInfo.g, message.realmGet$subId());
                    builder.B(columnInfo.h, message.realmGet$recipients());
                    builder.p(columnInfo.i, message.realmGet$sendAsGroup());
                    builder.A(columnInfo.j, message.realmGet$body());
                    builder.B(columnInfo.k, message.realmGet$attachments());
                    builder.D();
                    // The result is the I0_2 bound to the existing row, not the source object.
                    message = managedMessage;
                } else {
                    // The insert path checks the cache again before building. A hit returns the
                    // object already made for this source rather than inserting a duplicate row.
                    io.realm.internal.B_2 cachedCopy = (io.realm.internal.B_2) cache.get(message);
                    ScheduledMessage newMessage;
                    if (cachedCopy != null) {
                        newMessage = (ScheduledMessage) cachedCopy;
                    } else {
                        Table table = schema.c(ScheduledMessage.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColumn = columnInfo.e;
                        builder.u(message.realmGet$id(), idColumn);
                        long dateColumn = columnInfo.f;
                        builder.u(message.realmGet$date(), dateColumn);
                        builder.r(columnInfo.g, message.realmGet$subId());
                        builder.B(columnInfo.h, message.realmGet$recipients());
                        builder.p(columnInfo.i, message.realmGet$sendAsGroup());
                        builder.A(columnInfo.j, message.realmGet$body());
                        builder.B(columnInfo.k, message.realmGet$attachments());
                        // All seven columns, both string lists included, go into the builder
                        // before C(), so the row is created with every value at once. This class
                        // has no linked objects to copy separately.
                        UncheckedRow row = builder.C();
                        d_2 context = (d_2) objectContexts.get();
                        context.b(realm, row, schema.a(ScheduledMessage.class), false, Collections.emptyList());
                        newMessage = new I0_2();
                        context.a();
                        cache.put(message, newMessage);
                    }
                    message = newMessage;
                }
            }
            return (Y_2) clazz.cast(message);
        }
        // Recipient, PhoneNumber, MmsPart and Message are not handled inline. Each passes realm,
        // object, update, cache and flags, plus its column info from realm.i.a, to that class's
        // c() helper. The result is cast to the requested class; Contact takes the same route
        // further down.
        if (clazz.equals(Recipient.class)) {
            return (Y_2) clazz.cast(G0.c(realm, (F0_2) realm.i.a(Recipient.class), (Recipient) object, update, cache, flags));
        }
        if (clazz.equals(PhoneNumber.class)) {
            return (Y_2) clazz.cast(E0_2.c(realm, (D0_2) realm.i.a(PhoneNumber.class), (PhoneNumber) object, update, cache, flags));
        }
        if (clazz.equals(MmsPart.class)) {
            return (Y_2) clazz.cast(C0_2.c(realm, (B0_2) realm.i.a(MmsPart.class), (MmsPart) object, update, cache, flags));
        }
        if (clazz.equals(Message.class)) {
            return (Y_2) clazz.cast(z0_2.c(realm, (y0_2) realm.i.a(Message.class), (Message) object, update, cache, flags));
        }
        // DeletedMessage has 26 scalar columns and one list, parts, of MmsPart. The id lookup
        // works as for ScheduledMessage, but its outcome goes into updateExisting and update keeps
        // the caller's value. That difference matters for the nested parts on the insert path.
        if (clazz.equals(DeletedMessage.class)) {
            v0_2 columnInfo = (v0_2) realm.i.a(DeletedMessage.class);
            DeletedMessage message = (DeletedMessage) object;
            OsObjectSchemaInfo expectedInfo = w0_2.d;
            if (message instanceof io.realm.internal.B_2 && !b0_2.isFrozen(message)) {
                io.realm.internal.B_2 proxy = (io.realm.internal.B_2) message;
                if (proxy.a().e != null) {
                    e_2 otherRealm = proxy.a().e;
                    if (otherRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.c.c.equals(realm.c.c)) {
                        return (Y_2) clazz.cast(message);
                    }
                }
            }
            ThreadLocal objectContexts = e_2.h;
            d_2 objectContext = (d_2) objectContexts.get();
            io.realm.internal.B_2 cachedProxy = (io.realm.internal.B_2) cache.get(message);
            if (cachedProxy != null) {
                message = (DeletedMessage) cachedProxy;
            } else {
                k0_2 schema = realm.i;
                // updateExisting is true only when update was requested and the id was found. In
                // every other case the insert path runs.
                boolean updateExisting;
                w0_2 managedMessage;
                if (update) {
                    Table table = schema.c(DeletedMessage.class);
                    long idColumn = columnInfo.e;
                    long id = message.realmGet$id();
                    long nativeFindFirstInt = Table.nativeFindFirstInt(table.a, idColumn, id);
                    if (nativeFindFirstInt != -1L) {
                        try {
                            objectContext.b(realm, table.o(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                            managedMessage = new w0_2();
                            cache.put(message, managedMessage);
                        } finally {
                            objectContext.a();
                        }
                        // update is true on this path, so updateExisting becomes true as well.
                        updateExisting = update;
                    } else {
                        // update keeps the caller's value here. The insert path later forwards it
                        // to the MmsPart copies, so parts can still rewrite rows with matching ids
                        // even though this message gets a new row.
                        updateExisting = false;
                        managedMessage = null;
                    }
                } else {
                    updateExisting = update;
                    managedMessage = null;
                }
                if (updateExisting) {
                    Table table = schema.c(DeletedMessage.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColumn = columnInfo.e;
                    builder.u(message.realmGet$id(), idColumn);
                    long threadIdColumn = columnInfo.f;
                    builder.u(message.realmGet$threadId(), threadIdColumn);
                    long contentIdColumn = columnInfo.g;
                    builder.u(message.realmGet$contentId(), contentIdColumn);
                    builder.A(columnInfo.h, message.realmGet$address());
                    builder.r(columnInfo.i, message.realmGet$boxId());
                    builder.A(columnInfo.j, message.realmGet$type());
                    long dateColumn = columnInfo.k;
                    builder.u(message.realmGet$date(), dateColumn);
                    long dateSentColumn = columnInfo.l;
                    builder.u(message.realmGet$dateSent(), dateSentColumn);
                    // Field letters follow b() for DeletedMessage: e id, f threadId, g contentId
                    // through D textContentType and E parts. They differ from Message, which has
                    // datedeleted at m, so seen is columnInfo.m here but columnInfo.n in Message
                    // code.
                    builder.p(columnInfo.m, message.realmGet$seen());
                    builder.p(columnInfo.n, message.realmGet$read());
                    builder.p(columnInfo.o, message.realmGet$locked());
                    builder.p(columnInfo.p, message.realmGet$bookmark());
                    builder.p(columnInfo.q, message.realmGet$mdeleted());
                    builder.r(columnInfo.r, message.realmGet$subId());
                    builder.A(columnInfo.s, message.realmGet$body());
                    builder.r(columnInfo.t, message.realmGet$errorCode());
                    builder.r(columnInfo.u, message.realmGet$deliveryStatus());
                    builder.A(columnInfo.v, message.realmGet$attachmentTypeString());
                    builder.A(columnInfo.w, message.realmGet$mmsDeliveryStatusString());
                    builder.A(columnInfo.x, message.realmGet$readReportString());
                    builder.r(columnInfo.y, message.realmGet$errorType());
                    builder.r(columnInfo.z, message.realmGet$messageSize());
                    builder.r(columnInfo.A, message.realmGet$messageType());
                    builder.r(columnInfo.B, message.realmGet$mmsStatus());
                    builder.A(columnInfo.C, message.realmGet$subject());
                    builder.A(columnInfo.D, message.realmGet$textContentType());
                    // Parts are resolved in order: a part already in the cache is reused,
                    // otherwise C0_2.c copies it with update forced to true. Example: three parts
                    // with the second already cached give two C0_2.c calls and one cache hit, and
                    // the list keeps the order first, second, third.
                    W_2 parts = message.realmGet$parts();
                    if (parts != null) {
                        W_2 managedParts = new W_2();
                        for (int index = 0; index < parts.size(); index++) {
                            MmsPart part = (MmsPart) parts.get(index);
                            MmsPart cachedPart = (MmsPart) cache.get(part);
                            if (cachedPart != null) {
                                managedParts.add(cachedPart);
                            } else {
                                managedParts.add(C0_2.c(realm, (B0_2) schema.a(MmsPart.class), part, true, cache, flags));
                            }
                        }
                        // y() gets the assembled list for the parts column. When the source list
                        // is null an empty W_2 is passed instead, so the builder always receives a
                        // list for this column.
                        builder.y(columnInfo.E, managedParts);
                    } else {
                        builder.y(columnInfo.E, new W_2());
                    }
                    // D() applies the collected values to the row found by the id search. message
                    // then becomes the w0_2 bound to that row.
                    builder.D();
                    message = managedMessage;
                } else {
                    io.realm.internal.B_2 cachedCopy = (io.realm.internal.B_2) cache.get(message);
                    if (cachedCopy != null) {
                        message = (DeletedMessage) cachedCopy;
                    } else {
                        Table table = schema.c(DeletedMessage.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColumn = columnInfo.e;
                        builder.u(message.realmGet$id(), idColumn);
                        long threadIdColumn = columnInfo.f;
                        builder.u(message.realmGet$threadId(), threadIdColumn);
                        long contentIdColumn = columnInfo.g;
                        builder.u(message.realmGet$contentId(), contentIdColumn);
                        builder.A(columnInfo.h, message.realmGet$address());
                        builder.r(columnInfo.i, message.realmGet$boxId());
                        builder.A(columnInfo.j, message.realmGet$type());
                        long dateColumn = columnInfo.k;
                        builder.u(message.realmGet$date(), dateColumn);
                        long dateSentColumn = columnInfo.l;
                        builder.u(message.realmGet$dateSent(), dateSentColumn);
                        builder.p(columnInfo.m, message.realmGet$seen());
                        builder.p(columnInfo.n, message.realmGet$read());
                        builder.p(columnInfo.o, message.realmGet$locked());
                        builder.p(columnInfo.p, message.realmGet$bookmark());
                        builder.p(columnInfo.q, message.realmGet$mdeleted());
                        builder.r(columnInfo.r, message.realmGet$subId());
                        builder.A(columnInfo.s, message.realmGet$body());
                        builder.r(columnInfo.t, message.realmGet$errorCode());
                        builder.r(columnInfo.u, message.realmGet$deliveryStatus());
                        builder.A(columnInfo.v, message.realmGet$attachmentTypeString());
                        builder.A(columnInfo.w, message.realmGet$mmsDeliveryStatusString());
                        builder.A(columnInfo.x, message.realmGet$readReportString());
                        builder.r(columnInfo.y, message.realmGet$errorType());
                        builder.r(columnInfo.z, message.realmGet$messageSize());
                        builder.r(columnInfo.A, message.realmGet$messageType());
                        builder.r(columnInfo.B, message.realmGet$mmsStatus());
                        builder.A(columnInfo.C, message.realmGet$subject());
                        builder.A(columnInfo.D, message.realmGet$textContentType());
                        // The row is created from the scalar columns only. Parts are attached
                        // afterwards through the new w0_2, once it exists and is cached.
                        UncheckedRow row = builder.C();
                        d_2 context = (d_2) objectContexts.get();
                        context.b(realm, row, schema.a(DeletedMessage.class), false, Collections.emptyList());
                        w0_2 newMessage = new w0_2();
                        context.a();
                        // newMessage is cached before the parts are copied. If the same
                        // DeletedMessage is met again during that copying, the shared cache
                        // returns newMessage instead of starting another insert.
                        cache.put(message, newMessage);
                        W_2 parts = message.realmGet$parts();
                        if (parts != null) {
                            // The list comes from the new object and is cleared first, so it ends
                            // up holding exactly the source parts in source order.
                            W_2 managedParts = newMessage.realmGet$parts();
                            managedParts.clear();
                            for (int index = 0; index < parts.size(); index++) {
                                MmsPart part = (MmsPart) parts.get(index);
                                MmsPart cachedPart = (MmsPart) cache.get(part);
                                if (cachedPart != null) {
                                    managedParts.add(cachedPart);
                                } else {
                                    // update here is the caller's flag, possibly still true after
                                    // a failed id search. The update path above always passes
                                    // true.
                                    managedParts.add(C0_2.c(realm, (B0_2) schema.a(MmsPart.class), part, update, cache, flags));
                                }
                            }
                        }
                        message = newMessage;
                    }
                }
            }
            return (Y_2) clazz.cast(message);
        }
        // Conversation has ten scalar columns, a recipients list of Recipient handled by G0.c and
        // a single lastMessage link handled by z0_2.c. The update or insert choice follows the
        // DeletedMessage pattern, with update left at the caller's value when the id is not found.
        if (clazz.equals(Conversation.class)) {
            s0_2 columnInfo = (s0_2) realm.i.a(Conversation.class);
            Conversation conversation = (Conversation) object;
            OsObjectSchemaInfo expectedInfo = t0_2.d;
            if (conversation instanceof io.realm.internal.B_2 && !b0_2.isFrozen(conversation)) {
                io.realm.internal.B_2 proxy = (io.realm.internal.B_2) conversation;
                if (proxy.a().e != null) {
                    e_2 otherRealm = proxy.a().e;
                    if (otherRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.c.c.equals(realm.c.c)) {
                        return (Y_2) clazz.cast(conversation);
                    }
                }
            }
            ThreadLocal objectContexts = e_2.h;
            d_2 objectContext = (d_2) objectContexts.get();
            io.realm.internal.B_2 cachedProxy = (io.realm.internal.B_2) cache.get(conversation);
            if (cachedProxy != null) {
                conversation = (Conversation) cachedProxy;
            } else {
                k0_2 schema = realm.i;
                boolean updateExisting;
                t0_2 managedConversation;
                if (update) {
                    Table table = schema.c(Conversation.class);
                    long idColumn = columnInfo.e;
                    long id = conversation.realmGet$id();
                    long nativeFindFirstInt = Table.nativeFindFirstInt(table.a, idColumn, id);
                    if (nativeFindFirstInt != -1L) {
                        try {
                            objectContext.b(realm, table.o(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                            managedConversation = new t0_2();
                            cache.put(conversation, managedConversation);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    } else {
                        updateExisting = false;
                        managedConversation = null;
                    }
                } else {
                    updateExisting = update;
                    managedConversation = null;
                }
                if (updateExisting) {
                    Table table = schema.c(Conversation.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColumn = columnInfo.e;
                    builder.u(conversation.realmGet$id(), idColumn);
                    builder.p(columnInfo.f, conversation.realmGet$archived());
                    builder.p(columnInfo.g, conversation.realmGet$blocked());
                    builder.p(columnInfo.h, conversation.realmGet$deleted());
                    builder.p(columnInfo.i, conversation.realmGet$pinned());
                    builder.p(columnInfo.j, conversation.realmGet$privatechat());
                    // Each recipient is reused from the cache or copied by G0.c with update true.
                    // A null source list passes an empty W_2 to y() for column k.
                    W_2 recipients = conversation.realmGet$recipients();
                    if (recipients != null) {
                        W_2 managedRecipients = new W_2();
                        for (int index = 0; index < recipients.size(); index++) {
                            Recipient recipient = (Recipient) recipients.get(index);
                            Recipient cachedRecipient = (Recipient) cache.get(recipient);
                            if (cachedRecipient != null) {
                                managedRecipients.add(cachedRecipient);
                            } else {
                                managedRecipients.add(G0.c(realm, (F0_2) schema.a(Recipient.class), recipient, true, cache, flags));
                            }
                        }
                        builder.y(columnInfo.k, managedRecipients);
                    } else {
                        builder.y(columnInfo.k, new W_2());
                    }
                    // A null lastMessage goes to v() with only the column key, in place of x().
                    // Otherwise the cached Message is linked, or z0_2.c copies it with update true
                    // and the result is linked.
                    Message lastMessage = conversation.realmGet$lastMessage();
                    if (lastMessage == null) {
                        builder.v(columnInfo.l);
                    } else {
                        Message cachedLastMessage = (Message) cache.get(lastMessage);
                        if (cachedLastMessage != null) {
                            builder.x(columnInfo.l, cachedLastMessage);
                        } else {
                            builder.x(columnInfo.l, z0_2.c(realm, (y0_2) schema.a(Message.class), lastMessage, true, cache, flags));
                        }
                    }
                    builder.A(columnInfo.m, conversation.realmGet$draft());
                    builder.r(columnInfo.n, conversation.realmGet$blockingClient());
                    builder.A(columnInfo.o, conversation.realmGet$blockReason());
                    builder.A(columnInfo.p, conversation.realmGet$name());
                    builder.D();
                    conversation = managedConversation;
                } else {
                    io.realm.internal.B_2 cachedCopy = (io.realm.internal.B_2) cache.get(conversation);
                    if (cachedCopy != null) {
                        conversation = (Conversation) cachedCopy;
                    } else {
                        // Every scalar, draft, blockingClient, blockReason and name included,
                        // enters the builder before C(). recipients and lastMessage are set on
                        // newConversation only after it is cached.
                        Table table = schema.c(Conversation.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColumn = columnInfo.e;
                        builder.u(conversation.realmGet$id(), idColumn);
                        builder.p(columnInfo.f, conversation.realmGet$archived());
                        builder.p(columnInfo.g, conversation.realmGet$blocked());
                        builder.p(columnInfo.h, conversation.realmGet$deleted());
                        builder.p(columnInfo.i, conversation.realmGet$pinned());
                        builder.p(columnInfo.j, conversation.realmGet$privatechat());
                        builder.A(columnInfo.m, conversation.realmGet$draft());
                        builder.r(columnInfo.n, conversation.realmGet$blockingClient());
                        builder.A(columnInfo.o, conversation.realmGet$blockReason());
                        builder.A(columnInfo.p, conversation.realmGet$name());
                        UncheckedRow row = builder.C();
                        d_2 context = (d_2) objectContexts.get();
                        context.b(realm, row, schema.a(Conversation.class), false, Collections.emptyList());
                        t0_2 newConversation = new t0_2();
                        context.a();
                        cache.put(conversation, newConversation);
                        W_2 recipients = conversation.realmGet$recipients();
                        if (recipients != null) {
                            // The new object's list is cleared and then filled in source order.
                            // Recipients missing from the cache are copied with the caller's
                            // update flag.
                            W_2 managedRecipients = newConversation.realmGet$recipients();
                            managedRecipients.clear();
                            for (int index = 0; index < recipients.size(); index++) {
                                Recipient recipient = (Recipient) recipients.get(index);
                                Recipient cachedRecipient = (Recipient) cache.get(recipient);
                                if (cachedRecipient != null) {
                                    managedRecipients.add(cachedRecipient);
                                } else {
                                    managedRecipients.add(G0.c(realm, (F0_2) schema.a(Recipient.class), recipient, update, cache, flags));
                                }
                            }
                        }
                        // lastMessage is set through the new object's setter. Null stays null, a
                        // cached Message is reused, and otherwise z0_2.c copies it with the
                        // caller's update flag.
                        Message lastMessage = conversation.realmGet$lastMessage();
                        if (lastMessage == null) {
                            newConversation.realmSet$lastMessage(null);
                        } else {
                            Message cachedLastMessage = (Message) cache.get(lastMessage);
                            if (cachedLastMessage != null) {
                                newConversation.realmSet$lastMessage(cachedLastMessage);
                            } else {
                                newConversation.realmSet$lastMessage(z0_2.c(realm, (y0_2) schema.a(Message.class), lastMessage, update, cache, flags));
                            }
                        }
                        conversation = newConversation;
                    }
                }
            }
            return (Y_2) clazz.cast(conversation);
        }
        // Declared outside the branches but used only by the BlockedNumber code at the end. It
        // stays null unless an id match binds an n0_2 to the found row.
        BlockedNumber managedNumber = null;
        // ContactGroup has a long id, a title and a contacts list of Contact copied through
        // r0_2.c. The id search here tests the -1 case first, but the outcome matches the
        // Conversation branch: updateExisting is set only on a hit.
        if (clazz.equals(ContactGroup.class)) {
            o0_2 columnInfo = (o0_2) realm.i.a(ContactGroup.class);
            ContactGroup group = (ContactGroup) object;
            OsObjectSchemaInfo expectedInfo = p0_2.d;
            if (group instanceof io.realm.internal.B_2 && !b0_2.isFrozen(group)) {
                io.realm.internal.B_2 proxy = (io.realm.internal.B_2) group;
                if (proxy.a().e != null) {
                    e_2 otherRealm = proxy.a().e;
                    if (otherRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.c.c.equals(realm.c.c)) {
                        return (Y_2) clazz.cast(group);
                    }
                }
            }
            ThreadLocal objectContexts = e_2.h;
            d_2 objectContext = (d_2) objectContexts.get();
            io.realm.internal.B_2 cachedProxy = (io.realm.internal.B_2) cache.get(group);
            if (cachedProxy != null) {
                group = (ContactGroup) cachedProxy;
            } else {
                k0_2 schema = realm.i;
                ContactGroup managedGroup;
                boolean updateExisting;
                if (update) {
                    Table table = schema.c(ContactGroup.class);
                    long idColumn = columnInfo.e;
                    long id = group.realmGet$id();
                    long nativeFindFirstInt = Table.nativeFindFirstInt(table.a, idColumn, id);
                    if (nativeFindFirstInt == -1L) {
                        managedGroup = null;
                        updateExisting = false;
                    } else {
                        try {
                            objectContext.b(realm, table.o(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                            managedGroup = new p0_2();
                            cache.put(group, managedGroup);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                    managedGroup = null;
                }
                if (updateExisting) {
                    Table table = schema.c(ContactGroup.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColumn = columnInfo.e;
                    builder.u(group.realmGet$id(), idColumn);
                    builder.A(columnInfo.f, group.realmGet$title());
                    W_2 contacts = group.realmGet$contacts();
                    if (contacts != null) {
                        W_2 managedContacts = new W_2();
                        for (int index = 0; index < contacts.size(); index++) {
                            Contact contact = (Contact) contacts.get(index);
                            Contact cachedContact = (Contact) cache.get(contact);
                            if (cachedContact != null) {
                                managedContacts.add(cachedContact);
                            } else {
                                // Missing contacts are copied with update true, the same rule the
                                // other update paths apply to parts and recipients.
                                managedContacts.add(r0_2.c(realm, (q0_2) schema.a(Contact.class), contact, true, cache, flags));
                            }
                        }
                        builder.y(columnInfo.g, managedContacts);
                    } else {
                        builder.y(columnInfo.g, new W_2());
                    }
                    builder.D();
                    group = managedGroup;
                } else {
                    io.realm.internal.B_2 cachedCopy = (io.realm.internal.B_2) cache.get(group);
                    if (cachedCopy != null) {
                        group = (ContactGroup) cachedCopy;
                    } else {
                        Table table = schema.c(ContactGroup.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColumn = columnInfo.e;
                        builder.u(group.realmGet$id(), idColumn);
                        builder.A(columnInfo.f, group.realmGet$title());
                        UncheckedRow row = builder.C();
                        d_2 context = (d_2) objectContexts.get();
                        context.b(realm, row, schema.a(ContactGroup.class), false, Collections.emptyList());
                        p0_2 newGroup = new p0_2();
                        context.a();
                        // The group is cached before its contacts are copied. The contacts list is
                        // then cleared and refilled, using the caller's update flag for contacts
                        // missing from the cache.
                        cache.put(group, newGroup);
                        W_2 contacts = group.realmGet$contacts();
                        if (contacts != null) {
                            W_2 managedContacts = newGroup.realmGet$contacts();
                            managedContacts.clear();
                            for (int index = 0; index < contacts.size(); index++) {
                                Contact contact = (Contact) contacts.get(index);
                                Contact cachedContact = (Contact) cache.get(contact);
                                if (cachedContact != null) {
                                    managedContacts.add(cachedContact);
                                } else {
                                    managedContacts.add(r0_2.c(realm, (q0_2) schema.a(Contact.class), contact, update, cache, flags));
                                }
                            }
                        }
                        group = newGroup;
                    }
                }
            }
            return (Y_2) clazz.cast(group);
        }
        if (clazz.equals(Contact.class)) {
            return (Y_2) clazz.cast(r0_2.c(realm, (q0_2) realm.i.a(Contact.class), (Contact) object, update, cache, flags));
        }
        // Any class that matched none of the ten earlier checks and is not BlockedNumber is
        // rejected with the exception built by C_2.f.
        if (!clazz.equals(BlockedNumber.class)) {
            throw io.realm.internal.C_2.f(clazz);
        }
        // BlockedNumber has a long id key and one address string. The flow matches
        // ScheduledMessage: update is cleared when the id search misses.
        m0_2 columnInfo = (m0_2) realm.i.a(BlockedNumber.class);
        BlockedNumber blockedNumber = (BlockedNumber) object;
        OsObjectSchemaInfo expectedInfo = n0_2.c;
        if (blockedNumber instanceof io.realm.internal.B_2 && !b0_2.isFrozen(blockedNumber)) {
            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) blockedNumber;
            if (proxy.a().e != null) {
                e_2 otherRealm = proxy.a().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return (Y_2) clazz.cast(blockedNumber);
                }
            }
        }
        ThreadLocal objectContexts = e_2.h;
        d_2 objectContext = (d_2) objectContexts.get();
        io.realm.internal.B_2 cachedProxy = (io.realm.internal.B_2) cache.get(blockedNumber);
        if (cachedProxy != null) {
            blockedNumber = (BlockedNumber) cachedProxy;
        } else {
            k0_2 schema = realm.i;
            if (update) {
                Table table = schema.c(BlockedNumber.class);
                long idColumn = columnInfo.e;
                long id = blockedNumber.realmGet$id();
                // -1L means the id is absent. update is then turned off so the insert branch runs,
                // and managedNumber stays null.
                long nativeFindFirstInt = Table.nativeFindFirstInt(table.a, idColumn, id);
                if (nativeFindFirstInt == -1L) {
                    update = false;
                } else {
                    try {
                        objectContext.b(realm, table.o(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                        managedNumber = new n0_2();
                        cache.put(blockedNumber, managedNumber);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            if (update) {
                Table table = schema.c(BlockedNumber.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                long idColumn = columnInfo.e;
                builder.u(blockedNumber.realmGet$id(), idColumn);
                builder.A(columnInfo.f, blockedNumber.realmGet$address());
                builder.D();
                // managedNumber was set by the successful search, so the result is the n0_2 over
                // the existing row.
                blockedNumber = managedNumber;
            } else {
                io.realm.internal.B_2 cachedCopy = (io.realm.internal.B_2) cache.get(blockedNumber);
                BlockedNumber newNumber;
                if (cachedCopy != null) {
                    newNumber = (BlockedNumber) cachedCopy;
                } else {
                    Table table = schema.c(BlockedNumber.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColumn = columnInfo.e;
                    builder.u(blockedNumber.realmGet$id(), idColumn);
                    builder.A(columnInfo.f, blockedNumber.realmGet$address());
                    // A new row holds both columns. The n0_2 is built between the context's b()
                    // and a() calls and cached under the source object.
                    UncheckedRow row = builder.C();
                    d_2 context = (d_2) objectContexts.get();
                    context.b(realm, row, schema.a(BlockedNumber.class), false, Collections.emptyList());
                    newNumber = new n0_2();
                    context.a();
                    cache.put(blockedNumber, newNumber);
                }
                blockedNumber = newNumber;
            }
        }
        return (Y_2) clazz.cast(blockedNumber);
    }

    /**
     * Builds the column-key holder for one model class from the realm's OsSchemaInfo.
     * schemaInfo.a(name) gives the class's OsObjectSchemaInfo, and each columnInfo.a(field,
     * column, info) call returns the key stored in one field, starting at e. The first constructor
     * argument equals the number of columns assigned: 7 for ScheduledMessage (e to k), 28 for
     * Message (e to z, then A to F). a(), m() and o() read these fields, so each letter must stay
     * matched to its name.
     */
    @Override
    public final io.realm.internal.c_2 b(Class clazz, OsSchemaInfo schemaInfo) {
        // Null is rejected up front with a message. Otherwise clazz.equals below would throw a
        // bare NullPointerException.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (clazz.equals(SyncLog.class)) {
            OsObjectSchemaInfo expectedInfo = K0_2.c;
            // One column, so only e (date) is set. Both name arguments are identical for every
            // column in this method.
            J0_2 columnInfo = new J0_2(1, true);
            columnInfo.e = columnInfo.a("date", "date", schemaInfo.a("SyncLog"));
            return columnInfo;
        }
        if (clazz.equals(ScheduledMessage.class)) {
            OsObjectSchemaInfo expectedInfo = I0_2.e;
            // Seven columns: e id, f date, g subId, h recipients, i sendAsGroup, j body, k
            // attachments. a(), m() and o() rely on exactly these letters.
            H0_2 columnInfo = new H0_2(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScheduledMessage");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.a("subId", "subId", objectSchemaInfo);
            columnInfo.h = columnInfo.a("recipients", "recipients", objectSchemaInfo);
            columnInfo.i = columnInfo.a("sendAsGroup", "sendAsGroup", objectSchemaInfo);
            columnInfo.j = columnInfo.a("body", "body", objectSchemaInfo);
            columnInfo.k = columnInfo.a("attachments", "attachments", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(Recipient.class)) {
            OsObjectSchemaInfo expectedInfo = G0.c;
            // Four columns, e to h: id, address, contact and lastUpdate. g is the link column that
            // m() and o() set with nativeSetLink or clear with nativeNullifyLink.
            F0_2 columnInfo = new F0_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Recipient");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("address", "address", objectSchemaInfo);
            columnInfo.g = columnInfo.a("contact", "contact", objectSchemaInfo);
            columnInfo.h = columnInfo.a("lastUpdate", "lastUpdate", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PhoneNumber.class)) {
            OsObjectSchemaInfo expectedInfo = E0_2.c;
            // Five columns, e to i. e is the id that m() and o() search, and i is the boolean
            // isDefault.
            D0_2 columnInfo = new D0_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PhoneNumber");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("accountType", "accountType", objectSchemaInfo);
            columnInfo.g = columnInfo.a("address", "address", objectSchemaInfo);
            columnInfo.h = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.i = columnInfo.a("isDefault", "isDefault", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(MmsPart.class)) {
            OsObjectSchemaInfo expectedInfo = C0_2.d;
            // Six stored columns, e to j. The extra "messages" entry added below is not counted in
            // the 6.
            B0_2 columnInfo = new B0_2(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MmsPart");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("messageId", "messageId", objectSchemaInfo);
            columnInfo.g = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.h = columnInfo.a("seq", "seq", objectSchemaInfo);
            columnInfo.i = columnInfo.a("name", "name", objectSchemaInfo);
            columnInfo.j = columnInfo.a("text", "text", objectSchemaInfo);
            // The "messages" entry needs the key of the "parts" property, read from the Message
            // schema, so this branch depends on that schema having "parts". The key is wrapped
            // with RealmFieldType.LINKING_OBJECTS and the class name "Message".
            long partsColumnKey = schemaInfo.a("Message").b("parts").b();
            // Backlink from MmsPart to the messages that list it in "parts"
            columnInfo.a.put("messages", new io.realm.internal.b_2(partsColumnKey, RealmFieldType.LINKING_OBJECTS, "Message"));
            return columnInfo;
        }
        if (clazz.equals(Message.class)) {
            OsObjectSchemaInfo expectedInfo = z0_2.d;
            // 28 columns, e to z then A to F. Message has datedeleted at m, so every later field
            // is one letter past its DeletedMessage counterpart: seen n, body t, parts F.
            y0_2 columnInfo = new y0_2(28, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Message");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("threadId", "threadId", objectSchemaInfo);
            columnInfo.g = columnInfo.a("contentId", "contentId", objectSchemaInfo);
            columnInfo.h = columnInfo.a("address", "address", objectSchemaInfo);
            columnInfo.i = columnInfo.a("boxId", "boxId", objectSchemaInfo);
            columnInfo.j = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.k = columnInfo.a("date", "date", objectSchemaInfo);
            columnInfo.l = columnInfo.a("dateSent", "dateSent", objectSchemaInfo);
            columnInfo.m = columnInfo.a("datedeleted", "datedeleted", objectSchemaInfo);
            columnInfo.n = columnInfo.a("seen", "seen", objectSchemaInfo);
            columnInfo.o = columnInfo.a("read", "read", objectSchemaInfo);
            columnInfo.p = columnInfo.a("locked", "locked", objectSchemaInfo);
            columnInfo.q = columnInfo.a("bookmark", "bookmark", objectSchemaInfo);
            columnInfo.r = columnInfo.a("mdeleted", "mdeleted", objectSchemaInfo);
            columnInfo.s = columnInfo.a("subId", "subId", objectSchemaInfo);
            columnInfo.t = columnInfo.a("body", "body", objectSchemaInfo);
            columnInfo.u = columnInfo.a("errorCode", "errorCode", objectSchemaInfo);
            columnInfo.v = columnInfo.a("deliveryStatus", "deliveryStatus", objectSchemaInfo);
            columnInfo.w = columnInfo.a("attachmentTypeString", "attachmentTypeString", objectSchemaInfo);
            columnInfo.x = columnInfo.a("mmsDeliveryStatusString", "mmsDeliveryStatusString", objectSchemaInfo);
            columnInfo.y = columnInfo.a("readReportString", "readReportString", objectSchemaInfo);
            columnInfo.z = columnInfo.a("errorType", "errorType", objectSchemaInfo);
            columnInfo.A = columnInfo.a("messageSize", "messageSize", objectSchemaInfo);
            columnInfo.B = columnInfo.a("messageType", "messageType", objectSchemaInfo);
            columnInfo.C = columnInfo.a("mmsStatus", "mmsStatus", objectSchemaInfo);
            columnInfo.D = columnInfo.a("subject", "subject", objectSchemaInfo);
            columnInfo.E = columnInfo.a("textContentType", "textContentType", objectSchemaInfo);
            columnInfo.F = columnInfo.a("parts", "parts", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(DeletedMessage.class)) {
            OsObjectSchemaInfo expectedInfo = w0_2.d;
            // 27 columns with the same names as Message minus datedeleted. From seen onward each
            // letter is one before its Message counterpart: seen m, body s, parts E.
            v0_2 columnInfo = new v0_2(27, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeletedMessage");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("threadId", "threadId", objectSchemaInfo);
            columnInfo.g = columnInfo.a("contentId", "contentId", objectSchemaInfo);
            columnInfo.h = columnInfo.a("address", "address", objectSchemaInfo);
            columnInfo.i = columnInfo.a("boxId", "boxId", objectSchemaInfo);
            columnInfo.j = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.k = columnInfo.a("date", "date", objectSchemaInfo);
            columnInfo.l = columnInfo.a("dateSent", "dateSent", objectSchemaInfo);
            columnInfo.m = columnInfo.a("seen", "seen", objectSchemaInfo);
            columnInfo.n = columnInfo.a("read", "read", objectSchemaInfo);
            columnInfo.o = columnInfo.a("locked", "locked", objectSchemaInfo);
            columnInfo.p = columnInfo.a("bookmark", "bookmark", objectSchemaInfo);
            columnInfo.q = columnInfo.a("mdeleted", "mdeleted", objectSchemaInfo);
            columnInfo.r = columnInfo.a("subId", "subId", objectSchemaInfo);
            columnInfo.s = columnInfo.a("body", "body", objectSchemaInfo);
            columnInfo.t = columnInfo.a("errorCode", "errorCode", objectSchemaInfo);
            columnInfo.u = columnInfo.a("deliveryStatus", "deliveryStatus", objectSchemaInfo);
            columnInfo.v = columnInfo.a("attachmentTypeString", "attachmentTypeString", objectSchemaInfo);
            columnInfo.w = columnInfo.a("mmsDeliveryStatusString", "mmsDeliveryStatusString", objectSchemaInfo);
            columnInfo.x = columnInfo.a("readReportString", "readReportString", objectSchemaInfo);
            columnInfo.y = columnInfo.a("errorType", "errorType", objectSchemaInfo);
            columnInfo.z = columnInfo.a("messageSize", "messageSize", objectSchemaInfo);
            columnInfo.A = columnInfo.a("messageType", "messageType", objectSchemaInfo);
            columnInfo.B = columnInfo.a("mmsStatus", "mmsStatus", objectSchemaInfo);
            columnInfo.C = columnInfo.a("subject", "subject", objectSchemaInfo);
            columnInfo.D = columnInfo.a("textContentType", "textContentType", objectSchemaInfo);
            columnInfo.E = columnInfo.a("parts", "parts", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(Conversation.class)) {
            OsObjectSchemaInfo expectedInfo = t0_2.d;
            // Twelve columns, e to p. k is the recipients list, l the single lastMessage link and
            // n the nullable blockingClient number.
            s0_2 columnInfo = new s0_2(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Conversation");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("archived", "archived", objectSchemaInfo);
            columnInfo.g = columnInfo.a("blocked", "blocked", objectSchemaInfo);
            columnInfo.h = columnInfo.a("deleted", "deleted", objectSchemaInfo);
            columnInfo.i = columnInfo.a("pinned", "pinned", objectSchemaInfo);
            columnInfo.j = columnInfo.a("privatechat", "privatechat", objectSchemaInfo);
            columnInfo.k = columnInfo.a("recipients", "recipients", objectSchemaInfo);
            columnInfo.l = columnInfo.a("lastMessage", "lastMessage", objectSchemaInfo);
            columnInfo.m = columnInfo.a("draft", "draft", objectSchemaInfo);
            columnInfo.n = columnInfo.a("blockingClient", "blockingClient", objectSchemaInfo);
            columnInfo.o = columnInfo.a("blockReason", "blockReason", objectSchemaInfo);
            columnInfo.p = columnInfo.a("name", "name", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ContactGroup.class)) {
            OsObjectSchemaInfo expectedInfo = p0_2.d;
            // Three columns: e id, f title, g the contacts list.
            o0_2 columnInfo = new o0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ContactGroup");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("title", "title", objectSchemaInfo);
            columnInfo.g = columnInfo.a("contacts", "contacts", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(Contact.class)) {
            OsObjectSchemaInfo expectedInfo = r0_2.d;
            // Six columns. Unlike the other keyed classes, e here is the String lookupKey, which
            // is why m() searches it with nativeFindFirstString.
            q0_2 columnInfo = new q0_2(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Contact");
            columnInfo.e = columnInfo.a("lookupKey", "lookupKey", objectSchemaInfo);
            columnInfo.f = columnInfo.a("numbers", "numbers", objectSchemaInfo);
            columnInfo.g = columnInfo.a("name", "name", objectSchemaInfo);
            columnInfo.h = columnInfo.a("photoUri", "photoUri", objectSchemaInfo);
            columnInfo.i = columnInfo.a("starred", "starred", objectSchemaInfo);
            columnInfo.j = columnInfo.a("lastUpdate", "lastUpdate", objectSchemaInfo);
            return columnInfo;
        }
        // Unknown classes fail here. BlockedNumber is the last case and gets two columns, e id and
        // f address.
        if (!clazz.equals(BlockedNumber.class)) {
            throw io.realm.internal.C_2.f(clazz);
        }
        OsObjectSchemaInfo expectedInfo = n0_2.c;
        m0_2 columnInfo = new m0_2(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BlockedNumber");
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("address", "address", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Builds a detached copy of an object: a new plain model object is filled field by field
     * through the realmGet$ and realmSet$ accessors. cache maps each source to an A_2 whose a is a
     * depth counter and b the copy; a new entry starts at depth 0. The class comes from
     * getSuperclass() with no instanceof test, so any object whose direct superclass is not a
     * model class ends in C_2.f.
     */
    @Override
    public final Y_2 c(Y_2 realmObject, HashMap cache) {
        Class superclass = realmObject.getClass().getSuperclass();
        boolean equals = superclass.equals(SyncLog.class);
        // Shared index for the one list loop that runs, in DeletedMessage, Conversation or
        // ContactGroup. Only one branch executes per call, so starting at 0 is enough.
        int i = 0;
        if (equals) {
            SyncLog log = (SyncLog) realmObject;
            OsObjectSchemaInfo expectedInfo = K0_2.c;
            io.realm.internal.A_2 cacheData = (io.realm.internal.A_2) cache.get(log);
            SyncLog copy;
            // First visit: a fresh SyncLog is registered at depth 0 before its field is copied. A
            // later visit to the same source finds this entry.
            if (cacheData == null) {
                copy = new SyncLog();
                cache.put(log, new io.realm.internal.A_2(0, copy));
                F_2 sourceRealm = (F_2) ((io.realm.internal.B_2) log).a().e;
                copy.realmSet$date(log.realmGet$date());
            } else {
                int depth = cacheData.a;
                Y_2 cachedObject = cacheData.b;
                // An entry with depth 0 or less is returned untouched. A positive depth makes the
                // cached copy be refilled from the source and resets its depth to 0, so the next
                // visit returns it as is.
                if (depth <= 0) {
                    copy = (SyncLog) cachedObject;
                } else {
                    copy = (SyncLog) cachedObject;
                    cacheData.a = 0;
                    F_2 sourceRealm = (F_2) ((io.realm.internal.B_2) log).a().e;
                    copy.realmSet$date(log.realmGet$date());
                }
            }
            return (Y_2) superclass.cast(copy);
        }
        if (superclass.equals(ScheduledMessage.class)) {
            ScheduledMessage message = (ScheduledMessage) realmObject;
            OsObjectSchemaInfo expectedInfo = I0_2.e;
            io.realm.internal.A_2 cacheData = (io.realm.internal.A_2) cache.get(message);
            ScheduledMessage copy;
            // Same cache rule as SyncLog. The early return for depth 0 or less lets the new-entry
            // case and the refill case share the copy code below.
            if (cacheData == null) {
                copy = new ScheduledMessage();
                cache.put(message, new io.realm.internal.A_2(0, copy));
            } else {
                int depth = cacheData.a;
                Y_2 cachedObject = cacheData.b;
                if (depth <= 0) {
                    copy = (ScheduledMessage) cachedObject;
                    return (Y_2) superclass.cast(copy);
                }
                copy = (ScheduledMessage) cachedObject;
                cacheData.a = 0;
            }
            F_2 sourceRealm = (F_2) ((io.realm.internal.B_2) message).a().e;
            copy.realmSet$id(message.realmGet$id());
            copy.realmSet$date(message.realmGet$date());
            copy.realmSet$subId(message.realmGet$subId());
            // A new W_2 is installed and then filled with addAll, so the copy's recipients list is
            // a separate list holding the same String values. attachments is handled the same way.
            copy.realmSet$recipients(new W_2());
            copy.realmGet$recipients().addAll(message.realmGet$recipients());
            copy.realmSet$sendAsGroup(message.realmGet$sendAsGroup());
            copy.realmSet$body(message.realmGet$body());
            copy.realmSet$attachments(new W_2());
            copy.realmGet$attachments().addAll(message.realmGet$attachments());
            return (Y_2) superclass.cast(copy);
        }
        // Recipient, PhoneNumber, MmsPart and Message top-level copies are handed to their
        // helper's d() with depth 0.
        if (superclass.equals(Recipient.class)) {
            return (Y_2) superclass.cast(G0.d((Recipient) realmObject, 0, cache));
        }
        if (superclass.equals(PhoneNumber.class)) {
            return (Y_2) superclass.cast(E0_2.d((PhoneNumber) realmObject, 0, cache));
        }
        if (superclass.equals(MmsPart.class)) {
            return (Y_2) superclass.cast(C0_2.d((MmsPart) realmObject, 0, cache));
        }
        if (superclass.equals(Message.class)) {
            return (Y_2) superclass.cast(z0_2.d((Message) realmObject, 0, cache));
        }
        if (superclass.equals(DeletedMessage.class)) {
            // The source is held as x0_2 but read through the same DeletedMessage accessors. The
            // cache rule matches ScheduledMessage's.
            x0_2 source = (DeletedMessage) realmObject;
            OsObjectSchemaInfo expectedInfo = w0_2.d;
            io.realm.internal.A_2 cacheData = (io.realm.internal.A_2) cache.get(source);
            DeletedMessage message;
            if (cacheData == null) {
                message = new DeletedMessage();
                cache.put(source, new io.realm.internal.A_2(0, message));
            } else {
                int depth = cacheData.a;
                Y_2 cachedObject = cacheData.b;
                if (depth <= 0) {
                    message = (DeletedMessage) cachedObject;
                    return (Y_2) superclass.cast(message);
                }
                message = (DeletedMessage) cachedObject;
                cacheData.a = 0;
            }
            F_2 sourceRealm = (F_2) ((io.realm.internal.B_2) source).a().e;
            message.realmSet$id(source.realmGet$id());
            message.realmSet$threadId(source.realmGet$threadId());
            message.realmSet$contentId(source.realmGet$contentId());
            message.realmSet$address(source.realmGet$address());
            message.realmSet$boxId(source.realmGet$boxId());
            message.realmSet$type(source.realmGet$type());
            message.realmSet$date(source.realmGet$date());
            message.realmSet$dateSent(source.realmGet$dateSent());
            message.realmSet$seen(source.realmGet$seen());
            message.realmSet$read(source.realmGet$read());
            message.realmSet$locked(source.realmGet$locked());
            message.realmSet$bookmark(source.realmGet$bookmark());
            message.realmSet$mdeleted(source.realmGet$mdeleted());
            message.realmSet$subId(source.realmGet$subId());
            message.realmSet$body(source.realmGet$body());
            message.realmSet$errorCode(source.realmGet$errorCode());
            message.realmSet$deliveryStatus(source.realmGet$deliveryStatus());
            message.realmSet$attachmentTypeString(source.realmGet$attachmentTypeString());
            message.realmSet$mmsDeliveryStatusString(source.realmGet$mmsDeliveryStatusString());
            message.realmSet$readReportString(source.realmGet$readReportString());
            message.realmSet$errorType(source.realmGet$errorType());
            message.realmSet$messageSize(source.realmGet$messageSize());
            message.realmSet$messageType(source.realmGet$messageType());
            message.realmSet$mmsStatus(source.realmGet$mmsStatus());
            message.realmSet$subject(source.realmGet$subject());
            message.realmSet$textContentType(source.realmGet$textContentType());
            // Each part is copied through C0_2.d with depth 1, the level this method passes for
            // nested objects. Copies are appended in source order to a new W_2 already installed
            // on the copy.
            W_2 parts = source.realmGet$parts();
            W_2 partsCopy = new W_2();
            message.realmSet$parts(partsCopy);
            int size = parts.size();
            for (; i < size; i++) {
                partsCopy.add(C0_2.d((MmsPart) parts.get(i), 1, cache));
            }
            return (Y_2) superclass.cast(message);
        }
        if (superclass.equals(Conversation.class)) {
            u0_2 source = (Conversation) realmObject;
            OsObjectSchemaInfo expectedInfo = t0_2.d;
            io.realm.internal.A_2 cacheData = (io.realm.internal.A_2) cache.get(source);
            Conversation conversation;
            if (cacheData == null) {
                conversation = new Conversation();
                cache.put(source, new io.realm.internal.A_2(0, conversation));
            } else {
                int depth = cacheData.a;
                Y_2 cachedObject = cacheData.b;
                if (depth <= 0) {
                    conversation = (Conversation) cachedObject;
                    return (Y_2) superclass.cast(conversation);
                }
                conversation = (Conversation) cachedObject;
                cacheData.a = 0;
            }
            F_2 sourceRealm = (F_2) ((io.realm.internal.B_2) source).a().e;
            conversation.realmSet$id(source.realmGet$id());
            conversation.realmSet$archived(source.realmGet$archived());
            conversation.realmSet$blocked(source.realmGet$blocked());
            conversation.realmSet$deleted(source.realmGet$deleted());
            conversation.realmSet$pinned(source.realmGet$pinned());
            conversation.realmSet$privatechat(source.realmGet$privatechat());
            W_2 recipients = source.realmGet$recipients();
            W_2 recipientsCopy = new W_2();
            conversation.realmSet$recipients(recipientsCopy);
            // Each recipient is copied through G0.d at depth 1 into a new list set on the copy
            // beforehand. Source order is kept.
            int size = recipients.size();
            for (; i < size; i++) {
                recipientsCopy.add(G0.d((Recipient) recipients.get(i), 1, cache));
            }
            // lastMessage goes through z0_2.d at depth 1 whatever its value, and the result
            // replaces the copy's link.
            conversation.realmSet$lastMessage(z0_2.d(source.realmGet$lastMessage(), 1, cache));
            conversation.realmSet$draft(source.realmGet$draft());
            conversation.realmSet$blockingClient(source.realmGet$blockingClient());
            conversation.realmSet$blockReason(source.realmGet$blockReason());
            conversation.realmSet$name(source.realmGet$name());
            return (Y_2) superclass.cast(conversation);
        }
        if (superclass.equals(ContactGroup.class)) {
            ContactGroup group = (ContactGroup) realmObject;
            OsObjectSchemaInfo expectedInfo = p0_2.d;
            io.realm.internal.A_2 cacheData = (io.realm.internal.A_2) cache.get(group);
            ContactGroup copy;
            if (cacheData == null) {
                copy = new ContactGroup();
                cache.put(group, new io.realm.internal.A_2(0, copy));
            } else {
                int depth = cacheData.a;
                Y_2 cachedObject = cacheData.b;
                if (depth <= 0) {
                    copy = (ContactGroup) cachedObject;
                    return (Y_2) superclass.cast(copy);
                }
                copy = (ContactGroup) cachedObject;
                cacheData.a = 0;
            }
            F_2 sourceRealm = (F_2) ((io.realm.internal.B_2) group).a().e;
            copy.realmSet$id(group.realmGet$id());
            copy.realmSet$title(group.realmGet$title());
            W_2 contacts = group.realmGet$contacts();
            W_2 contactsCopy = new W_2();
            copy.realmSet$contacts(contactsCopy);
            // Contacts are copied through r0_2.d at depth 1 into the list already set on the copy,
            // in source order.
            int size = contacts.size();
            for (; i < size; i++) {
                contactsCopy.add(r0_2.d((Contact) contacts.get(i), 1, cache));
            }
            return (Y_2) superclass.cast(copy);
        }
        // A top-level Contact is handed to r0_2.d with depth 0.
        if (superclass.equals(Contact.class)) {
            return (Y_2) superclass.cast(r0_2.d((Contact) realmObject, 0, cache));
        }
        if (!superclass.equals(BlockedNumber.class)) {
            throw io.realm.internal.C_2.f(superclass);
        }
        BlockedNumber number = (BlockedNumber) realmObject;
        OsObjectSchemaInfo expectedInfo = n0_2.c;
        io.realm.internal.A_2 cacheData = (io.realm.internal.A_2) cache.get(number);
        BlockedNumber copy;
        // BlockedNumber follows the SyncLog layout: copy both fields on a first visit or on a
        // positive depth, otherwise return the cached copy.
        if (cacheData == null) {
            copy = new BlockedNumber();
            cache.put(number, new io.realm.internal.A_2(0, copy));
            F_2 sourceRealm = (F_2) ((io.realm.internal.B_2) number).a().e;
            copy.realmSet$id(number.realmGet$id());
            copy.realmSet$address(number.realmGet$address());
        } else {
            int depth = cacheData.a;
            Y_2 cachedObject = cacheData.b;
            if (depth <= 0) {
                copy = (BlockedNumber) cachedObject;
            } else {
                copy = (BlockedNumber) cachedObject;
                cacheData.a = 0;
                F_2 sourceRealm = (F_2) ((io.realm.internal.B_2) number).a().e;
                copy.realmSet$id(number.realmGet$id());
                copy.realmSet$address(number.realmGet$address());
            }
        }
        return (Y_2) superclass.cast(copy);
    }

    /**
     * Maps a stored class name back to its model class. The comparison is exact and
     * case-sensitive, so d("Message") returns Message.class while d("message") throws. null and
     * the empty string are rejected with a NullPointerException before any comparison.
     */
    @Override
    public final Class d(String className) {
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (className.equals("SyncLog")) {
            return SyncLog.class;
        }
        if (className.equals("ScheduledMessage")) {
            return ScheduledMessage.class;
        }
        if (className.equals("Recipient")) {
            return Recipient.class;
        }
        if (className.equals("PhoneNumber")) {
            return PhoneNumber.class;
        }
        if (className.equals("MmsPart")) {
            return MmsPart.class;
        }
        if (className.equals("Message")) {
            return Message.class;
        }
        if (className.equals("DeletedMessage")) {
            return DeletedMessage.class;
        }
        if (className.equals("Conversation")) {
            return Conversation.class;
        }
        if (className.equals("ContactGroup")) {
            return ContactGroup.class;
        }
        if (className.equals("Contact")) {
            return Contact.class;
        }
        // A name outside the eleven is reported as a RealmException that quotes it, for example
        // 'Foo' is not part of the schema for this Realm.
        if (!className.equals("BlockedNumber")) {
            throw new RealmException(StringConcat.concat("'", className, "' is not part of the schema for this Realm."));
        }
        return BlockedNumber.class;
    }

    /**
     * Returns a new HashMap on every call, pairing each model class with the static
     * OsObjectSchemaInfo of its helper. These are the values each branch elsewhere reads into
     * expectedInfo, and changing the returned map does not affect later calls.
     */
    @Override
    public final HashMap e() {
        HashMap infoMap = new HashMap<>(11);
        infoMap.put(SyncLog.class, K0_2.c);
        infoMap.put(ScheduledMessage.class, I0_2.e);
        infoMap.put(Recipient.class, G0.c);
        infoMap.put(PhoneNumber.class, E0_2.c);
        infoMap.put(MmsPart.class, C0_2.d);
        infoMap.put(Message.class, z0_2.d);
        infoMap.put(DeletedMessage.class, w0_2.d);
        infoMap.put(Conversation.class, t0_2.d);
        infoMap.put(ContactGroup.class, p0_2.d);
        infoMap.put(Contact.class, r0_2.d);
        infoMap.put(BlockedNumber.class, n0_2.c);
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set rather than a copy, so every caller sees the same
     * instance.
     */
    @Override
    public final Set g() {
        return modelClasses;
    }

    /**
     * Inverse of d(): each model class maps to the exact name that d() accepts. Matching uses
     * equals, so a subclass of a model class is not recognised here and reaches C_2.f, unlike in
     * k().
     */
    @Override
    public final String j(Class clazz) {
        if (clazz.equals(SyncLog.class)) {
            return "SyncLog";
        }
        if (clazz.equals(ScheduledMessage.class)) {
            return "ScheduledMessage";
        }
        if (clazz.equals(Recipient.class)) {
            return "Recipient";
        }
        if (clazz.equals(PhoneNumber.class)) {
            return "PhoneNumber";
        }
        if (clazz.equals(MmsPart.class)) {
            return "MmsPart";
        }
        if (clazz.equals(Message.class)) {
            return "Message";
        }
        if (clazz.equals(DeletedMessage.class)) {
            return "DeletedMessage";
        }
        if (clazz.equals(Conversation.class)) {
            return "Conversation";
        }
        if (clazz.equals(ContactGroup.class)) {
            return "ContactGroup";
        }
        if (clazz.equals(Contact.class)) {
            return "Contact";
        }
        if (!clazz.equals(BlockedNumber.class)) {
            throw io.realm.internal.C_2.f(clazz);
        }
        return "BlockedNumber";
    }

    /**
     * Uses isAssignableFrom, so a model class and any subclass of it give the same answer. A class
     * outside the chain returns false instead of throwing.
     */
    @Override
    public final boolean k(Class clazz) {
        // SyncLog is the only model class without a primary key
        return ScheduledMessage.class.isAssignableFrom(clazz) || Recipient.class.isAssignableFrom(clazz)
                || PhoneNumber.class.isAssignableFrom(clazz) || MmsPart.class.isAssignableFrom(clazz)
                || Message.class.isAssignableFrom(clazz) || DeletedMessage.class.isAssignableFrom(clazz)
                || Conversation.class.isAssignableFrom(clazz) || ContactGroup.class.isAssignableFrom(clazz)
                || Contact.class.isAssignableFrom(clazz) || BlockedNumber.class.isAssignableFrom(clazz);
    }

    /**
     * Inserts one object and returns the row key produced by the class's helper. The parameter is
     * typed SyncLog, so the other branches cast through Object, which lets the compiler accept
     * casts between unrelated model types; the object's runtime class decides which helper runs.
     * The class is chosen with the same B_2 rule as in a().
     */
    @Override
    public final long l(F_2 realm, SyncLog object, HashMap cache) {
        Class superclass;
        if (object instanceof io.realm.internal.B_2) {
            superclass = object.getClass().getSuperclass();
        } else {
            superclass = object.getClass();
        }
        if (superclass.equals(SyncLog.class)) {
            return K0_2.c(realm, object, cache);
        }
        if (superclass.equals(ScheduledMessage.class)) {
            return I0_2.c(realm, (ScheduledMessage) (Object) object, cache);
        }
        if (superclass.equals(Recipient.class)) {
            return G0.e(realm, (Recipient) (Object) object, cache);
        }
        if (superclass.equals(PhoneNumber.class)) {
            return E0_2.e(realm, (PhoneNumber) (Object) object, cache);
        }
        if (superclass.equals(MmsPart.class)) {
            return C0_2.e(realm, (MmsPart) (Object) object, cache);
        }
        if (superclass.equals(Message.class)) {
            return z0_2.e(realm, (Message) (Object) object, cache);
        }
        if (superclass.equals(DeletedMessage.class)) {
            return w0_2.c(realm, (DeletedMessage) (Object) object, cache);
        }
        if (superclass.equals(Conversation.class)) {
            return t0_2.c(realm, (Conversation) (Object) object, cache);
        }
        if (superclass.equals(ContactGroup.class)) {
            return p0_2.c(realm, (ContactGroup) (Object) object, cache);
        }
        if (superclass.equals(Contact.class)) {
            return r0_2.e(realm, (Contact) (Object) object, cache);
        }
        if (!superclass.equals(BlockedNumber.class)) {
            throw io.realm.internal.C_2.f(superclass);
        }
        return n0_2.c(realm, (BlockedNumber) (Object) object, cache);
    }

    /**
     * Batch insert without overwrite. The first object goes through its helper, both to seed the
     * cache and to fix the class for the rest, and every later object is cast to that same class.
     * A mixed list therefore fails with ClassCastException at the first object of another type.
     * Later objects skip the cache, reuse the row key of a non-frozen B_2 already in this realm,
     * or get a new row written column by column with Table.native* calls.
     */
    @Override
    public final void m(F_2 realm, ArrayList objects) {
        Iterator iterator = objects.iterator();
        // Sized to the batch. Values stored here are row keys, read back as Long, not objects as
        // in a().
        HashMap cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            // First iteration is special to set up the cache correctly on insertion.
            Y_2 object = (Y_2) iterator.next();
            Class superclass;
            if (object instanceof io.realm.internal.B_2) {
                superclass = object.getClass().getSuperclass();
            } else {
                superclass = object.getClass();
            }
            if (superclass.equals(SyncLog.class)) {
                K0_2.c(realm, (SyncLog) object, cache);
            } else if (superclass.equals(ScheduledMessage.class)) {
                I0_2.c(realm, (ScheduledMessage) object, cache);
            } else if (superclass.equals(Recipient.class)) {
                G0.e(realm, (Recipient) object, cache);
            } else if (superclass.equals(PhoneNumber.class)) {
                E0_2.e(realm, (PhoneNumber) object, cache);
            } else if (superclass.equals(MmsPart.class)) {
                C0_2.e(realm, (MmsPart) object, cache);
            } else if (superclass.equals(Message.class)) {
                z0_2.e(realm, (Message) object, cache);
            } else if (superclass.equals(DeletedMessage.class)) {
                w0_2.c(realm, (DeletedMessage) object, cache);
            } else if (superclass.equals(Conversation.class)) {
                t0_2.c(realm, (Conversation) object, cache);
            } else if (superclass.equals(ContactGroup.class)) {
                p0_2.c(realm, (ContactGroup) object, cache);
            } else if (superclass.equals(Contact.class)) {
                r0_2.e(realm, (Contact) object, cache);
            } else {
                if (!superclass.equals(BlockedNumber.class)) {
                    throw io.realm.internal.C_2.f(superclass);
                }
                n0_2.c(realm, (BlockedNumber) object, cache);
            }
            // Runs only when the batch has more than one object; a one-object batch is finished by
            // the helper call above.
            if (iterator.hasNext()) {
                if (superclass.equals(SyncLog.class)) {
                    OsObjectSchemaInfo expectedInfo = K0_2.c;
                    Table table = realm.i.c(SyncLog.class);
                    long tableNativePtr = table.a;
                    J0_2 columnInfo = (J0_2) realm.i.a(SyncLog.class);
                    while (iterator.hasNext()) {
                        SyncLog log = (SyncLog) iterator.next();
                        // Objects already written, for example as a nested link of an earlier
                        // item, are not inserted twice.
                        if (cache.containsKey(log)) {
                            continue;
                        }
                        if (log instanceof io.realm.internal.B_2 && !b0_2.isFrozen(log)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) log;
                            // An object already in this realm records its own row key from G() on
                            // a().c, so links from later objects point at its existing row.
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(log, proxy.a().c.G());
                                continue;
                            }
                        }
                        // SyncLog rows are created without a key, so every uncached SyncLog yields
                        // a new row even when dates repeat.
                        long createRow = OsObject.createRow(table);
                        cache.put(log, createRow);
                        Table.nativeSetLong(tableNativePtr, columnInfo.e, createRow, log.realmGet$date(), false);
                    }
                } else if (superclass.equals(ScheduledMessage.class)) {
                    OsObjectSchemaInfo expectedInfo = I0_2.e;
                    Table table = realm.i.c(ScheduledMessage.class);
                    long tableNativePtr = table.a;
                    H0_2 columnInfo = (H0_2) realm.i.a(ScheduledMessage.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        ScheduledMessage message = (ScheduledMessage) iterator.next();
                        if (cache.containsKey(message)) {
                            continue;
                        }
                        if (message instanceof io.realm.internal.B_2 && !b0_2.isFrozen(message)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) message;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(message, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = message.realmGet$id();
                        // Insert never overwrites. When the id is already present, this branch
                        // ends the batch with an exception instead of creating a row.
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, message.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        // The row is created with its primary key and cached at once, before any
                        // list or link is written. A nested reference back to this object
                        // therefore resolves to this row.
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,
                                message.realmGet$id());
                        cache.put(message, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, message.realmGet$date(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, message.realmGet$subId(), false);
                        W_2 recipientsList = message.realmGet$recipients();
                        long rowKey;
                        if (recipientsList != null) {
                            // rowKey is assigned inside the expression and equals rowIndex on both
                            // paths; later writes for this row use rowKey.
                            OsList recipientsOsList = new OsList(table.o(rowKey = rowIndex), columnInfo.h);
                            // One call per element, in source order: i() for a null element and
                            // m(item) for a string.
                            for (String recipientsItem : (Iterable<String>) recipientsList) {
                                if (recipientsItem == null) {
                                    recipientsOsList.i();
                                    continue;
                                }
                                recipientsOsList.m(recipientsItem);
                            }
                        } else {
                            rowKey = rowIndex;
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowKey, message.realmGet$sendAsGroup(), false);
                        String body = message.realmGet$body();
                        // A null body is skipped and the new row keeps its default in that column.
                        // o() writes an explicit null instead.
                        if (body != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, body, false);
                        }
                        W_2 attachmentsList = message.realmGet$attachments();
                        if (attachmentsList != null) {
                            OsList attachmentsOsList = new OsList(table.o(rowKey), columnInfo.k);
                            for (String attachmentsItem : (Iterable<String>) attachmentsList) {
                                if (attachmentsItem == null) {
                                    attachmentsOsList.i();
                                    continue;
                                }
                                attachmentsOsList.m(attachmentsItem);
                            }
                        }
                    }
                } else if (superclass.equals(Recipient.class)) {
                    OsObjectSchemaInfo expectedInfo = G0.c;
                    Table table = realm.i.c(Recipient.class);
                    long tableNativePtr = table.a;
                    F0_2 columnInfo = (F0_2) realm.i.a(Recipient.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        Recipient recipient = (Recipient) iterator.next();
                        if (cache.containsKey(recipient)) {
                            continue;
                        }
                        if (recipient instanceof io.realm.internal.B_2 && !b0_2.isFrozen(recipient)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) recipient;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(recipient, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = recipient.realmGet$id();
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, recipient.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,
                                recipient.realmGet$id());
                        cache.put(recipient, rowIndex);
                        String address = recipient.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, address, false);
                        }
                        Contact contact = recipient.realmGet$contact();
                        if (contact != null) {
                            // The link target is the contact's cached row key. If the contact has
                            // not been written yet, it is inserted through r0_2.e and the returned
                            // key is used, which nativeSetLink then stores in column g.
                            Long cacheContact = (Long) cache.get(contact);
                            if (cacheContact == null) {
                                cacheContact = r0_2.e(realm, contact, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheContact, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, recipient.realmGet$lastUpdate(), false);
                    }
                } else if (superclass.equals(PhoneNumber.class)) {
                    OsObjectSchemaInfo expectedInfo = E0_2.c;
                    Table table = realm.i.c(PhoneNumber.class);
                    long tableNativePtr = table.a;
                    D0_2 columnInfo = (D0_2) realm.i.a(PhoneNumber.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        PhoneNumber number = (PhoneNumber) iterator.next();
                        if (cache.containsKey(number)) {
                            continue;
                        }
                        if (number instanceof io.realm.internal.B_2 && !b0_2.isFrozen(number)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) number;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(number, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = number.realmGet$id();
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, number.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        // PhoneNumber rows are keyed by the long id. The three strings are written
                        // only when non-null, and isDefault is always written.
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, number.realmGet$id());
                        cache.put(number, rowIndex);
                        String accountType = number.realmGet$accountType();
                        if (accountType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, accountType, false);
                        }
                        String address = number.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, address, false);
                        }
                        String type = number.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, type, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, number.realmGet$isDefault(), false);
                    }
                } else if (superclass.equals(MmsPart.class)) {
                    OsObjectSchemaInfo expectedInfo = C0_2.d;
                    Table table = realm.i.c(MmsPart.class);
                    long tableNativePtr = table.a;
                    B0_2 columnInfo = (B0_2) realm.i.a(MmsPart.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        MmsPart part = (MmsPart) iterator.next();
                        if (cache.containsKey(part)) {
                            continue;
                        }
                        if (part instanceof io.realm.internal.B_2 && !b0_2.isFrozen(part)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) part;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(part, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = part.realmGet$id();
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, part.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, part.realmGet$id());
                        cache.put(part, rowIndex);
                        // messageId and seq are written as longs with no null check, so they are
                        // always stored.
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, part.realmGet$messageId(), false);
                        String type = part.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, type, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, part.realmGet$seq(), false);
                        String name = part.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, name, false);
                        }
                        String text = part.realmGet$text();
                        if (text != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, text, false);
                        }
                    }
                } else if (superclass.equals(Message.class)) {
                    OsObjectSchemaInfo expectedInfo = z0_2.d;
                    Table table = realm.i.c(Message.class);
                    long tableNativePtr = table.a;
                    y0_2 columnInfo = (y0_2) realm.i.a(Message.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        Message message = (Message) iterator.next();
                        if (cache.containsKey(message)) {
                            continue;
                        }
                        if (message instanceof io.realm.internal.B_2 && !b0_2.isFrozen(message)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) message;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(message, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = message.realmGet$id();
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, message.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,
                                message.realmGet$id());
                        cache.put(message, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, message.realmGet$threadId(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, message.realmGet$contentId(), false);
                        String address = message.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, address, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, message.realmGet$boxId(), false);
                        String type = message.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, type, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, message.realmGet$date(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, message.realmGet$dateSent(), false);
                        // datedeleted exists only in Message, at column m, and the five booleans
                        // follow at n to r.
                        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, message.realmGet$datedeleted(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, message.realmGet$seen(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, message.realmGet$read(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, message.realmGet$locked(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, message.realmGet$bookmark(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, message.realmGet$mdeleted(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, message.realmGet$subId(), false);
                        String body = message.realmGet$body();
                        if (body != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, body, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, message.realmGet$errorCode(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, message.realmGet$deliveryStatus(), false);
                        String attachmentTypeString = message.realmGet$attachmentTypeString();
                        if (attachmentTypeString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, attachmentTypeString, false);
                        }
                        String mmsDeliveryStatusString = message.realmGet$mmsDeliveryStatusString();
                        if (mmsDeliveryStatusString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, mmsDeliveryStatusString, false);
                        }
                        String readReportString = message.realmGet$readReportString();
                        if (readReportString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, readReportString, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, message.realmGet$errorType(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, message.realmGet$messageSize(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, message.realmGet$messageType(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, message.realmGet$mmsStatus(), false);
                        String subject = message.realmGet$subject();
                        if (subject != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, subject, false);
                        }
                        String textContentType = message.realmGet$textContentType();
                        if (textContentType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, textContentType, false);
                        }
                        // Each part adds one l() call carrying a row key, taken from the cache or
                        // from inserting the part through C0_2.e. A part already cached, such as
                        // one written as an earlier top-level item, is linked without a new
                        // insert.
                        W_2 partsList = message.realmGet$parts();
                        if (partsList != null) {
                            OsList partsOsList = new OsList(table.o(rowIndex), columnInfo.F);
                            for (MmsPart partsItem : (Iterable<MmsPart>) partsList) {
                                Long cacheItem = (Long) cache.get(partsItem);
                                if (cacheItem == null) {
                                    cacheItem = C0_2.e(realm, partsItem, cache);
                                }
                                partsOsList.l(cacheItem);
                            }
                        }
                    }
                } else if (superclass.equals(DeletedMessage.class)) {
                    OsObjectSchemaInfo expectedInfo = w0_2.d;
                    Table table = realm.i.c(DeletedMessage.class);
                    long tableNativePtr = table.a;
                    v0_2 columnInfo = (v0_2) realm.i.a(DeletedMessage.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        DeletedMessage message = (DeletedMessage) iterator.next();
                        if (cache.containsKey(message)) {
                            continue;
                        }
                        if (message instanceof io.realm.internal.B_2 && !b0_2.isFrozen(message)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) message;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(message, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = message.realmGet$id();
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, message.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,
                                message.realmGet$id());
                        cache.put(message, rowIndex);
                        // Same layout as Message without datedeleted, so the booleans here sit at
                        // m to q and subId at r.
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, message.realmGet$threadId(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, message.realmGet$contentId(), false);
                        String address = message.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, address, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, message.realmGet$boxId(), false);
                        String type = message.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, type, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, message.realmGet$date(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, message.realmGet$dateSent(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, message.realmGet$seen(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, message.realmGet$read(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, message.realmGet$locked(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, message.realmGet$bookmark(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, message.realmGet$mdeleted(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, message.realmGet$subId(), false);
                        String body = message.realmGet$body();
                        if (body != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, body, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, message.realmGet$errorCode(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, message.realmGet$deliveryStatus(), false);
                        String attachmentTypeString = message.realmGet$attachmentTypeString();
                        if (attachmentTypeString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, attachmentTypeString, false);
                        }
                        String mmsDeliveryStatusString = message.realmGet$mmsDeliveryStatusString();
                        if (mmsDeliveryStatusString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, mmsDeliveryStatusString, false);
                        }
                        String readReportString = message.realmGet$readReportString();
                        if (readReportString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, readReportString, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, message.realmGet$errorType(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, message.realmGet$messageSize(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, message.realmGet$messageType(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, message.realmGet$mmsStatus(), false);
                        String subject = message.realmGet$subject();
                        if (subject != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, subject, false);
                        }
                        String textContentType = message.realmGet$textContentType();
                        if (textContentType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, textContentType, false);
                        }
                        W_2 partsList = message.realmGet$parts();
                        if (partsList != null) {
                            OsList partsOsList = new OsList(table.o(rowIndex), columnInfo.E);
                            for (MmsPart partsItem : (Iterable<MmsPart>) partsList) {
                                Long cacheItem = (Long) cache.get(partsItem);
                                if (cacheItem == null) {
                                    cacheItem = C0_2.e(realm, partsItem, cache);
                                }
                                partsOsList.l(cacheItem);
                            }
                        }
                    }
                } else if (superclass.equals(Conversation.class)) {
                    OsObjectSchemaInfo expectedInfo = t0_2.d;
                    Table table = realm.i.c(Conversation.class);
                    long tableNativePtr = table.a;
                    s0_2 columnInfo = (s0_2) realm.i.a(Conversation.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        Conversation conversation = (Conversation) iterator.next();
                        if (cache.containsKey(conversation)) {
                            continue;
                        }
                        if (conversation instanceof io.realm.internal.B_2 && !b0_2.isFrozen(conversation)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) conversation;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(conversation, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = conversation.realmGet$id();
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, conversation.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,
                                conversation.realmGet$id());
                        cache.put(conversation, rowIndex);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, conversation.realmGet$archived(),
                                false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, conversation.realmGet$blocked(),
                                false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, conversation.realmGet$deleted(),
                                false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, conversation.realmGet$pinned(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, conversation.realmGet$privatechat(),
                                false);
                        W_2 recipientsList = conversation.realmGet$recipients();
                        if (recipientsList != null) {
                            // Each recipient is appended by row key: the cached key, or the key
                            // from inserting it through G0.e.
                            OsList recipientsOsList = new OsList(table.o(rowIndex), columnInfo.k);
                            for (Recipient recipientsItem : (Iterable<Recipient>) recipientsList) {
                                Long cacheItem = (Long) cache.get(recipientsItem);
                                if (cacheItem == null) {
                                    cacheItem = G0.e(realm, recipientsItem, cache);
                                }
                                recipientsOsList.l(cacheItem);
                            }
                        }
                        // A non-null lastMessage is linked by row key, cached or freshly inserted
                        // through z0_2.e. A null one leaves the link unset.
                        Message lastMessage = conversation.realmGet$lastMessage();
                        if (lastMessage != null) {
                            Long cacheLastMessage = (Long) cache.get(lastMessage);
                            if (cacheLastMessage == null) {
                                cacheLastMessage = z0_2.e(realm, lastMessage, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheLastMessage, false);
                        }
                        String draft = conversation.realmGet$draft();
                        if (draft != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, draft, false);
                        }
                        // blockingClient is a nullable Number. A value is stored through
                        // longValue(), and null leaves the column untouched.
                        Number blockingClient = conversation.realmGet$blockingClient();
                        if (blockingClient != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, blockingClient.longValue(), false);
                        }
                        String blockReason = conversation.realmGet$blockReason();
                        if (blockReason != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, blockReason, false);
                        }
                        String name = conversation.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, name, false);
                        }
                    }
                } else if (superclass.equals(ContactGroup.class)) {
                    OsObjectSchemaInfo expectedInfo = p0_2.d;
                    Table table = realm.i.c(ContactGroup.class);
                    long tableNativePtr = table.a;
                    o0_2 columnInfo = (o0_2) realm.i.a(ContactGroup.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        ContactGroup group = (ContactGroup) iterator.next();
                        if (cache.containsKey(group)) {
                            continue;
                        }
                        if (group instanceof io.realm.internal.B_2 && !b0_2.isFrozen(group)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) group;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(group, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = group.realmGet$id();
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, group.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, group.realmGet$id());
                        cache.put(group, rowIndex);
                        String title = group.realmGet$title();
                        if (title != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, title, false);
                        }
                        W_2 contactsList = group.realmGet$contacts();
                        if (contactsList != null) {
                            OsList contactsOsList = new OsList(table.o(rowIndex), columnInfo.g);
                            for (Contact contactsItem : (Iterable<Contact>) contactsList) {
                                Long cacheItem = (Long) cache.get(contactsItem);
                                if (cacheItem == null) {
                                    cacheItem = r0_2.e(realm, contactsItem, cache);
                                }
                                contactsOsList.l(cacheItem);
                            }
                        }
                    }
                } else if (superclass.equals(Contact.class)) {
                    OsObjectSchemaInfo expectedInfo = r0_2.d;
                    Table table = realm.i.c(Contact.class);
                    long tableNativePtr = table.a;
                    q0_2 columnInfo = (q0_2) realm.i.a(Contact.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        Contact contact = (Contact) iterator.next();
                        if (cache.containsKey(contact)) {
                            continue;
                        }
                        if (contact instanceof io.realm.internal.B_2 && !b0_2.isFrozen(contact)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) contact;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(contact, proxy.a().c.G());
                                continue;
                            }
                        }
                        // Contact's key is the String lookupKey. A null key skips the search, is
                        // treated as -1 (no match) and the row is created with a null key; a
                        // non-null key already in the table ends the batch with an exception.
                        String pkValue = contact.realmGet$lookupKey();
                        if ((pkValue != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, pkValue) : -1L) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, pkValue);
                        cache.put(contact, rowIndex);
                        // Phone numbers are appended by row key, cached or inserted through
                        // E0_2.e.
                        W_2 numbersList = contact.realmGet$numbers();
                        if (numbersList != null) {
                            OsList numbersOsList = new OsList(table.o(rowIndex), columnInfo.f);
                            for (PhoneNumber numbersItem : (Iterable<PhoneNumber>) numbersList) {
                                Long cacheItem = (Long) cache.get(numbersItem);
                                if (cacheItem == null) {
                                    cacheItem = E0_2.e(realm, numbersItem, cache);
                                }
                                numbersOsList.l(cacheItem);
                            }
                        }
                        String name = contact.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, name, false);
                        }
                        String photoUri = contact.realmGet$photoUri();
                        if (photoUri != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, photoUri, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, contact.realmGet$starred(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, contact.realmGet$lastUpdate(), false);
                    }
                } else {
                    // BlockedNumber is the last accepted class. Anything else reaching this point
                    // is rejected with C_2.f.
                    if (!superclass.equals(BlockedNumber.class)) {
                        throw io.realm.internal.C_2.f(superclass);
                    }
                    OsObjectSchemaInfo expectedInfo = n0_2.c;
                    Table table = realm.i.c(BlockedNumber.class);
                    long tableNativePtr = table.a;
                    m0_2 columnInfo = (m0_2) realm.i.a(BlockedNumber.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        BlockedNumber number = (BlockedNumber) iterator.next();
                        if (cache.containsKey(number)) {
                            continue;
                        }
                        if (number instanceof io.realm.internal.B_2 && !b0_2.isFrozen(number)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) number;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(number, proxy.a().c.G());
                                continue;
                            }
                        }
                        Long pkValue = number.realmGet$id();
                        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, number.realmGet$id()) != -1L) {
                            Table.A(pkValue);
                            throw null;
                        }
                        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, number.realmGet$id());
                        cache.put(number, rowIndex);
                        String address = number.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, address, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Insert-or-update for one object. Class selection matches l(), but each helper's update
     * variant is called and its row key returned.
     */
    @Override
    public final long n(F_2 realm, Y_2 object, HashMap cache) {
        Class superclass;
        if (object instanceof io.realm.internal.B_2) {
            superclass = object.getClass().getSuperclass();
        } else {
            superclass = object.getClass();
        }
        if (superclass.equals(SyncLog.class)) {
            return K0_2.d(realm, (SyncLog) object, cache);
        }
        if (superclass.equals(ScheduledMessage.class)) {
            return I0_2.d(realm, (ScheduledMessage) object, cache);
        }
        if (superclass.equals(Recipient.class)) {
            return G0.f(realm, (Recipient) object, cache);
        }
        if (superclass.equals(PhoneNumber.class)) {
            return E0_2.f(realm, (PhoneNumber) object, cache);
        }
        if (superclass.equals(MmsPart.class)) {
            return C0_2.f(realm, (MmsPart) object, cache);
        }
        if (superclass.equals(Message.class)) {
            return z0_2.f(realm, (Message) object, cache);
        }
        if (superclass.equals(DeletedMessage.class)) {
            return w0_2.d(realm, (DeletedMessage) object, cache);
        }
        if (superclass.equals(Conversation.class)) {
            return t0_2.d(realm, (Conversation) object, cache);
        }
        if (superclass.equals(ContactGroup.class)) {
            return p0_2.d(realm, (ContactGroup) object, cache);
        }
        if (superclass.equals(Contact.class)) {
            return r0_2.f(realm, (Contact) object, cache);
        }
        if (!superclass.equals(BlockedNumber.class)) {
            throw io.realm.internal.C_2.f(superclass);
        }
        return n0_2.d(realm, (BlockedNumber) object, cache);
    }

    /**
     * Batch insert-or-update. As in m(), the first object goes through its helper and fixes the
     * class for the rest; later objects are matched by primary key, reusing the found row or
     * creating one when the search gives -1. Every column is then written: nulls become
     * nativeSetNull or nativeNullifyLink calls and lists are rebuilt, so a reused row takes every
     * value of the source. Contact and BlockedNumber hand the remaining iterator to their helpers
     * instead.
     */
    @Override
    public final void o(F_2 realm, Collection objects) {
        Iterator iterator = objects.iterator();
        HashMap cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            // First iteration is special to set up the cache correctly on insertion.
            Y_2 object = (Y_2) iterator.next();
            Class superclass;
            if (object instanceof io.realm.internal.B_2) {
                superclass = object.getClass().getSuperclass();
            } else {
                superclass = object.getClass();
            }
            if (superclass.equals(SyncLog.class)) {
                K0_2.d(realm, (SyncLog) object, cache);
            } else if (superclass.equals(ScheduledMessage.class)) {
                I0_2.d(realm, (ScheduledMessage) object, cache);
            } else if (superclass.equals(Recipient.class)) {
                G0.f(realm, (Recipient) object, cache);
            } else if (superclass.equals(PhoneNumber.class)) {
                E0_2.f(realm, (PhoneNumber) object, cache);
            } else if (superclass.equals(MmsPart.class)) {
                C0_2.f(realm, (MmsPart) object, cache);
            } else if (superclass.equals(Message.class)) {
                z0_2.f(realm, (Message) object, cache);
            } else if (superclass.equals(DeletedMessage.class)) {
                w0_2.d(realm, (DeletedMessage) object, cache);
            } else if (superclass.equals(Conversation.class)) {
                t0_2.d(realm, (Conversation) object, cache);
            } else if (superclass.equals(ContactGroup.class)) {
                p0_2.d(realm, (ContactGroup) object, cache);
            } else if (superclass.equals(Contact.class)) {
                r0_2.f(realm, (Contact) object, cache);
            } else {
                if (!superclass.equals(BlockedNumber.class)) {
                    throw io.realm.internal.C_2.f(superclass);
                }
                n0_2.d(realm, (BlockedNumber) object, cache);
            }
            if (iterator.hasNext()) {
                if (superclass.equals(SyncLog.class)) {
                    OsObjectSchemaInfo expectedInfo = K0_2.c;
                    Table table = realm.i.c(SyncLog.class);
                    long tableNativePtr = table.a;
                    J0_2 columnInfo = (J0_2) realm.i.a(SyncLog.class);
                    while (iterator.hasNext()) {
                        SyncLog log = (SyncLog) iterator.next();
                        if (cache.containsKey(log)) {
                            continue;
                        }
                        if (log instanceof io.realm.internal.B_2 && !b0_2.isFrozen(log)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) log;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(log, proxy.a().c.G());
                                continue;
                            }
                        }
                        // Without a key there is nothing to match, so insert-or-update still adds
                        // a new SyncLog row for each uncached object.
                        long createRow = OsObject.createRow(table);
                        cache.put(log, createRow);
                        Table.nativeSetLong(tableNativePtr, columnInfo.e, createRow, log.realmGet$date(), false);
                    }
                } else if (superclass.equals(ScheduledMessage.class)) {
                    OsObjectSchemaInfo expectedInfo = I0_2.e;
                    Table table = realm.i.c(ScheduledMessage.class);
                    long tableNativePtr = table.a;
                    H0_2 columnInfo = (H0_2) realm.i.a(ScheduledMessage.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        ScheduledMessage message = (ScheduledMessage) iterator.next();
                        if (cache.containsKey(message)) {
                            continue;
                        }
                        if (message instanceof io.realm.internal.B_2 && !b0_2.isFrozen(message)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) message;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(message, proxy.a().c.G());
                                continue;
                            }
                        }
                        message.realmGet$id();
                        // An id already in the table, including one created earlier in this same
                        // batch, is reused and overwritten. A miss (-1) creates the row.
                        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, message.realmGet$id());
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, message.realmGet$id());
                        }
                        cache.put(message, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, message.realmGet$date(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, message.realmGet$subId(), false);
                        long rowKey;
                        OsList recipientsOsList = new OsList(table.o(rowKey = rowIndex), columnInfo.h);
                        // J() runs on the row's recipients list before refilling, so the stored
                        // list ends up with just the source elements, and a null source list
                        // leaves it empty.
                        recipientsOsList.J();
                        W_2 recipientsList = message.realmGet$recipients();
                        if (recipientsList != null) {
                            for (String recipientsItem : (Iterable<String>) recipientsList) {
                                if (recipientsItem == null) {
                                    recipientsOsList.i();
                                    continue;
                                }
                                recipientsOsList.m(recipientsItem);
                            }
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowKey, message.realmGet$sendAsGroup(), false);
                        String body = message.realmGet$body();
                        if (body != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, body, false);
                        } else {
                            // Unlike m(), a null body is written as an explicit null, so an old
                            // value on a reused row does not survive.
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                        OsList attachmentsOsList = new OsList(table.o(rowKey), columnInfo.k);
                        // attachments is cleared and refilled the same way as recipients; null
                        // elements still go through i().
                        attachmentsOsList.J();
                        W_2 attachmentsList = message.realmGet$attachments();
                        if (attachmentsList != null) {
                            for (String attachmentsItem : (Iterable<String>) attachmentsList) {
                                if (attachmentsItem == null) {
                                    attachmentsOsList.i();
                                    continue;
                                }
                                attachmentsOsList.m(attachmentsItem);
                            }
                        }
                    }
                } else if (superclass.equals(Recipient.class)) {
                    OsObjectSchemaInfo expectedInfo = G0.c;
                    Table table = realm.i.c(Recipient.class);
                    long tableNativePtr = table.a;
                    F0_2 columnInfo = (F0_2) realm.i.a(Recipient.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        Recipient recipient = (Recipient) iterator.next();
                        if (cache.containsKey(recipient)) {
                            continue;
                        }
                        if (recipient instanceof io.realm.internal.B_2 && !b0_2.isFrozen(recipient)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) recipient;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(recipient, proxy.a().c.G());
                                continue;
                            }
                        }
                        recipient.realmGet$id();
                        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, recipient.realmGet$id());
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, recipient.realmGet$id());
                        }
                        cache.put(recipient, rowIndex);
                        String address = recipient.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, address, false);
                        } else {
                            // A null address is written as null here, because the row may have
                            // been reused from an earlier write.
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                        }
                        Contact contact = recipient.realmGet$contact();
                        if (contact != null) {
                            Long cacheContact = (Long) cache.get(contact);
                            if (cacheContact == null) {
                                cacheContact = r0_2.f(realm, contact, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheContact, false);
                        } else {
                            // A null contact clears the link with nativeNullifyLink, since a
                            // reused row may hold a link from before.
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, recipient.realmGet$lastUpdate(), false);
                    }
                } else if (superclass.equals(PhoneNumber.class)) {
                    OsObjectSchemaInfo expectedInfo = E0_2.c;
                    Table table = realm.i.c(PhoneNumber.class);
                    long tableNativePtr = table.a;
                    D0_2 columnInfo = (D0_2) realm.i.a(PhoneNumber.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        PhoneNumber number = (PhoneNumber) iterator.next();
                        if (cache.containsKey(number)) {
                            continue;
                        }
                        if (number instanceof io.realm.internal.B_2 && !b0_2.isFrozen(number)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) number;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(number, proxy.a().c.G());
                                continue;
                            }
                        }
                        number.realmGet$id();
                        // PhoneNumber rows are matched or created by id. Each nullable string is
                        // then either set or explicitly nulled.
                        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, number.realmGet$id());
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, number.realmGet$id());
                        }
                        cache.put(number, rowIndex);
                        String accountType = number.realmGet$accountType();
                        if (accountType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, accountType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                        }
                        String address = number.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, address, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                        }
                        String type = number.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, type, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, number.realmGet$isDefault(), false);
                    }
                } else if (superclass.equals(MmsPart.class)) {
                    OsObjectSchemaInfo expectedInfo = C0_2.d;
                    Table table = realm.i.c(MmsPart.class);
                    long tableNativePtr = table.a;
                    B0_2 columnInfo = (B0_2) realm.i.a(MmsPart.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        MmsPart part = (MmsPart) iterator.next();
                        if (cache.containsKey(part)) {
                            continue;
                        }
                        if (part instanceof io.realm.internal.B_2 && !b0_2.isFrozen(part)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) part;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(part, proxy.a().c.G());
                                continue;
                            }
                        }
                        part.realmGet$id();
                        // MmsPart rows are matched or created by id. type, name and text are set
                        // or nulled, while messageId and seq are always written.
                        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, part.realmGet$id());
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, part.realmGet$id());
                        }
                        cache.put(part, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, part.realmGet$messageId(), false);
                        String type = part.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, type, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, part.realmGet$seq(), false);
                        String name = part.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, name, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                        }
                        String text = part.realmGet$text();
                        if (text != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, text, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                        }
                    }
                } else if (superclass.equals(Message.class)) {
                    OsObjectSchemaInfo expectedInfo = z0_2.d;
                    Table table = realm.i.c(Message.class);
                    long tableNativePtr = table.a;
                    y0_2 columnInfo = (y0_2) realm.i.a(Message.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        Message message = (Message) iterator.next();
                        if (cache.containsKey(message)) {
                            continue;
                        }
                        if (message instanceof io.realm.internal.B_2 && !b0_2.isFrozen(message)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) message;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(message, proxy.a().c.G());
                                continue;
                            }
                        }
                        message.realmGet$id();
                        // Message rows are matched or created by id. All 27 non-key columns are
                        // then written, nullable strings as value or explicit null.
                        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, message.realmGet$id());
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, message.realmGet$id());
                        }
                        cache.put(message, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, message.realmGet$threadId(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, message.realmGet$contentId(), false);
                        String address = message.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, address, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, message.realmGet$boxId(), false);
                        String type = message.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, type, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, message.realmGet$date(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, message.realmGet$dateSent(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, message.realmGet$datedeleted(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, message.realmGet$seen(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, message.realmGet$read(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, message.realmGet$locked(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, message.realmGet$bookmark(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, message.realmGet$mdeleted(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, message.realmGet$subId(), false);
                        String body = message.realmGet$body();
                        if (body != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, body, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, message.realmGet$errorCode(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, message.realmGet$deliveryStatus(), false);
                        String attachmentTypeString = message.realmGet$attachmentTypeString();
                        if (attachmentTypeString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, attachmentTypeString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
                        }
                        String mmsDeliveryStatusString = message.realmGet$mmsDeliveryStatusString();
                        if (mmsDeliveryStatusString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, mmsDeliveryStatusString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                        }
                        String readReportString = message.realmGet$readReportString();
                        if (readReportString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, readReportString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, message.realmGet$errorType(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, message.realmGet$messageSize(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, message.realmGet$messageType(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, message.realmGet$mmsStatus(), false);
                        String subject = message.realmGet$subject();
                        if (subject != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, subject, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
                        }
                        String textContentType = message.realmGet$textContentType();
                        if (textContentType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, textContentType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
                        }
                        OsList partsOsList = new OsList(table.o(rowIndex), columnInfo.F);
                        W_2 partsList = message.realmGet$parts();
                        // Same-size lists are updated in place with V(i, key), compared against
                        // Y() of the stored list. Any other case, a null source list included,
                        // clears with J() and appends. Example: 3 stored parts and 3 source parts
                        // give three V calls; 2 source parts give J() and two l() calls, and null
                        // gives J() alone.
                        if (partsList != null && partsList.size() == partsOsList.Y()) {
                            // Replace all items in the link list
                            int size = partsList.size();
                            for (int i = 0; i < size; i++) {
                                MmsPart partsItem = (MmsPart) partsList.get(i);
                                Long cacheItem = (Long) cache.get(partsItem);
                                if (cacheItem == null) {
                                    // C0_2.f is the update variant, so a part not yet written in
                                    // this batch is inserted or updated before its key is placed.
                                    cacheItem = C0_2.f(realm, partsItem, cache);
                                }
                                partsOsList.V(i, cacheItem);
                            }
                        } else {
                            // Delete all links and add all items in two separate steps
                            partsOsList.J();
                            if (partsList != null) {
                                for (MmsPart partsItem : (Iterable<MmsPart>) partsList) {
                                    Long cacheItem = (Long) cache.get(partsItem);
                                    if (cacheItem == null) {
                                        cacheItem = C0_2.f(realm, partsItem, cache);
                                    }
                                    partsOsList.l(cacheItem);
                                }
                            }
                        }
                    }
                } else if (superclass.equals(DeletedMessage.class)) {
                    OsObjectSchemaInfo expectedInfo = w0_2.d;
                    Table table = realm.i.c(DeletedMessage.class);
                    long tableNativePtr = table.a;
                    v0_2 columnInfo = (v0_2) realm.i.a(DeletedMessage.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        DeletedMessage message = (DeletedMessage) iterator.next();
                        if (cache.containsKey(message)) {
                            continue;
                        }
                        if (message instanceof io.realm.internal.B_2 && !b0_2.isFrozen(message)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) message;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(message, proxy.a().c.G());
                                continue;
                            }
                        }
                        message.realmGet$id();
                        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, message.realmGet$id());
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, message.realmGet$id());
                        }
                        cache.put(message, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, message.realmGet$threadId(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, message.realmGet$contentId(), false);
                        String address = message.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, address, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, message.realmGet$boxId(), false);
                        String type = message.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, type, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, message.realmGet$date(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, message.realmGet$dateSent(), false);
                        // nativePtr and rowKey copy tableNativePtr and rowIndex, so these boolean
                        // writes hit the same row as the other writes.
                        long seenColumn = columnInfo.m;
                        boolean seen = message.realmGet$seen();
                        long nativePtr = tableNativePtr;
                        long rowKey = rowIndex;
                        Table.nativeSetBoolean(nativePtr, seenColumn, rowKey, seen, false);
                        Table.nativeSetBoolean(nativePtr, columnInfo.n, rowKey, message.realmGet$read(), false);
                        Table.nativeSetBoolean(nativePtr, columnInfo.o, rowKey, message.realmGet$locked(), false);
                        Table.nativeSetBoolean(nativePtr, columnInfo.p, rowKey, message.realmGet$bookmark(), false);
                        Table.nativeSetBoolean(nativePtr, columnInfo.q, rowKey, message.realmGet$mdeleted(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, message.realmGet$subId(), false);
                        String body = message.realmGet$body();
                        if (body != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, body, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, message.realmGet$errorCode(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, message.realmGet$deliveryStatus(), false);
                        String attachmentTypeString = message.realmGet$attachmentTypeString();
                        if (attachmentTypeString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, attachmentTypeString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                        }
                        String mmsDeliveryStatusString = message.realmGet$mmsDeliveryStatusString();
                        if (mmsDeliveryStatusString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, mmsDeliveryStatusString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
                        }
                        String readReportString = message.realmGet$readReportString();
                        if (readReportString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, readReportString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, message.realmGet$errorType(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, message.realmGet$messageSize(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, message.realmGet$messageType(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, message.realmGet$mmsStatus(), false);
                        String subject = message.realmGet$subject();
                        if (subject != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, subject, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
                        }
                        String textContentType = message.realmGet$textContentType();
                        if (textContentType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, textContentType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
                        }
                        // The parts list of a DeletedMessage row follows the same replace-in-place
                        // or clear-and-append rule as Message.
                        OsList partsOsList = new OsList(table.o(rowIndex), columnInfo.E);
                        W_2 partsList = message.realmGet$parts();
                        if (partsList != null && partsList.size() == partsOsList.Y()) {
                            // Replace all items in the link list
                            int size = partsList.size();
                            for (int i = 0; i < size; i++) {
                                MmsPart partsItem = (MmsPart) partsList.get(i);
                                Long cacheItem = (Long) cache.get(partsItem);
                                if (cacheItem == null) {
                                    cacheItem = C0_2.f(realm, partsItem, cache);
                                }
                                partsOsList.V(i, cacheItem);
                            }
                        } else {
                            // Delete all links and add all items in two separate steps
                            partsOsList.J();
                            if (partsList != null) {
                                for (MmsPart partsItem : (Iterable<MmsPart>) partsList) {
                                    Long cacheItem = (Long) cache.get(partsItem);
                                    if (cacheItem == null) {
                                        cacheItem = C0_2.f(realm, partsItem, cache);
                                    }
                                    partsOsList.l(cacheItem);
                                }
                            }
                        }
                    }
                } else if (superclass.equals(Conversation.class)) {
                    OsObjectSchemaInfo expectedInfo = t0_2.d;
                    Table table = realm.i.c(Conversation.class);
                    long tableNativePtr = table.a;
                    s0_2 columnInfo = (s0_2) realm.i.a(Conversation.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        Conversation conversation = (Conversation) iterator.next();
                        if (cache.containsKey(conversation)) {
                            continue;
                        }
                        if (conversation instanceof io.realm.internal.B_2 && !b0_2.isFrozen(conversation)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) conversation;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(conversation, proxy.a().c.G());
                                continue;
                            }
                        }
                        conversation.realmGet$id();
                        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, conversation.realmGet$id());
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, conversation.realmGet$id());
                        }
                        cache.put(conversation, rowIndex);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, conversation.realmGet$archived(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, conversation.realmGet$blocked(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, conversation.realmGet$deleted(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, conversation.realmGet$pinned(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, conversation.realmGet$privatechat(), false);
                        OsList recipientsOsList = new OsList(table.o(rowIndex), columnInfo.k);
                        W_2 recipientsList = conversation.realmGet$recipients();
                        // Recipients use the same rule: replace in place when the sizes match,
                        // otherwise clear and append. Missing recipients are written through G0.f.
                        if (recipientsList != null && recipientsList.size() == recipientsOsList.Y()) {
                            // Replace all items in the link list
                            int size = recipientsList.size();
                            for (int i = 0; i < size; i++) {
                                Recipient recipientsItem = (Recipient) recipientsList.get(i);
                                Long cacheItem = (Long) cache.get(recipientsItem);
                                if (cacheItem == null) {
                                    cacheItem = G0.f(realm, recipientsItem, cache);
                                }
                                recipientsOsList.V(i, cacheItem);
                            }
                        } else {
                            // Delete all links and add all items in two separate steps
                            recipientsOsList.J();
                            if (recipientsList != null) {
                                for (Recipient recipientsItem : (Iterable<Recipient>) recipientsList) {
                                    Long cacheItem = (Long) cache.get(recipientsItem);
                                    if (cacheItem == null) {
                                        cacheItem = G0.f(realm, recipientsItem, cache);
                                    }
                                    recipientsOsList.l(cacheItem);
                                }
                            }
                        }
                        Message lastMessage = conversation.realmGet$lastMessage();
                        if (lastMessage != null) {
                            Long cacheLastMessage = (Long) cache.get(lastMessage);
                            if (cacheLastMessage == null) {
                                cacheLastMessage = z0_2.f(realm, lastMessage, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheLastMessage, false);
                        } else {
                            // A null lastMessage unlinks the column on the reused row.
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.l, rowIndex);
                        }
                        String draft = conversation.realmGet$draft();
                        // source is the same object as conversation on both paths, and the
                        // remaining fields are read through it.
                        u0_2 source;
                        if (draft != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, draft, false);
                            source = conversation;
                        } else {
                            long draftColumn = columnInfo.m;
                            source = conversation;
                            Table.nativeSetNull(tableNativePtr, draftColumn, rowIndex, false);
                        }
                        Number blockingClient = source.realmGet$blockingClient();
                        if (blockingClient != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, blockingClient.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                        }
                        String blockReason = source.realmGet$blockReason();
                        if (blockReason != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, blockReason, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                        }
                        String name = source.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, name, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                        }
                    }
                } else if (superclass.equals(ContactGroup.class)) {
                    OsObjectSchemaInfo expectedInfo = p0_2.d;
                    Table table = realm.i.c(ContactGroup.class);
                    long tableNativePtr = table.a;
                    o0_2 columnInfo = (o0_2) realm.i.a(ContactGroup.class);
                    long pkColumnIndex = columnInfo.e;
                    while (iterator.hasNext()) {
                        ContactGroup group = (ContactGroup) iterator.next();
                        if (cache.containsKey(group)) {
                            continue;
                        }
                        if (group instanceof io.realm.internal.B_2 && !b0_2.isFrozen(group)) {
                            io.realm.internal.B_2 proxy = (io.realm.internal.B_2) group;
                            if (proxy.a().e != null && proxy.a().e.c.c.equals(realm.c.c)) {
                                cache.put(group, proxy.a().c.G());
                                continue;
                            }
                        }
                        group.realmGet$id();
                        // ContactGroup rows are matched or created by id. title is set or nulled,
                        // and contacts follow the list rule, with missing contacts written through
                        // r0_2.f.
                        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, group.realmGet$id());
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, group.realmGet$id());
                        }
                        cache.put(group, rowIndex);
                        String title = group.realmGet$title();
                        if (title != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, title, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                        }
                        OsList contactsOsList = new OsList(table.o(rowIndex), columnInfo.g);
                        W_2 contactsList = group.realmGet$contacts();
                        if (contactsList != null && contactsList.size() == contactsOsList.Y()) {
                            // Replace all items in the link list
                            int size = contactsList.size();
                            for (int i = 0; i < size; i++) {
                                Contact contactsItem = (Contact) contactsList.get(i);
                                Long cacheItem = (Long) cache.get(contactsItem);
                                if (cacheItem == null) {
                                    cacheItem = r0_2.f(realm, contactsItem, cache);
                                }
                                contactsOsList.V(i, cacheItem);
                            }
                        } else {
                            // Delete all links and add all items in two separate steps
                            contactsOsList.J();
                            if (contactsList != null) {
                                for (Contact contactsItem : (Iterable<Contact>) contactsList) {
                                    Long cacheItem = (Long) cache.get(contactsItem);
                                    if (cacheItem == null) {
                                        cacheItem = r0_2.f(realm, contactsItem, cache);
                                    }
                                    contactsOsList.l(cacheItem);
                                }
                            }
                        }
                    }
                } else if (superclass.equals(Contact.class)) {
                    // The remaining Contact items are passed, with the iterator and the cache, to
                    // r0_2.g instead of being looped here. BlockedNumber below goes to n0_2.e the
                    // same way.
                    r0_2.g(realm, iterator, cache);
                } else {
                    if (!superclass.equals(BlockedNumber.class)) {
                        throw io.realm.internal.C_2.f(superclass);
                    }
                    n0_2.e(realm, iterator, cache);
                }
            }
        }
    }

    /**
     * Returns false for every model class. A class outside the eleven is rejected with C_2.f
     * instead of being answered.
     */
    @Override
    public final boolean p(Class clazz) {
        if (clazz.equals(SyncLog.class)) {
            return false;
        }
        if (clazz.equals(ScheduledMessage.class)) {
            return false;
        }
        if (clazz.equals(Recipient.class)) {
            return false;
        }
        if (clazz.equals(PhoneNumber.class)) {
            return false;
        }
        if (clazz.equals(MmsPart.class)) {
            return false;
        }
        if (clazz.equals(Message.class)) {
            return false;
        }
        if (clazz.equals(DeletedMessage.class)) {
            return false;
        }
        if (clazz.equals(Conversation.class)) {
            return false;
        }
        if (clazz.equals(ContactGroup.class)) {
            return false;
        }
        if (clazz.equals(Contact.class)) {
            return false;
        }
        if (!clazz.equals(BlockedNumber.class)) {
            throw io.realm.internal.C_2.f(clazz);
        }
        return false;
    }

    /**
     * Creates the object for clazz over the given row. The thread-local context is loaded with
     * baseRealm, row, columnInfo, acceptDefaultValue and excludeFields, the class's object (K0_2,
     * I0_2, G0 and so on) is constructed, and a() runs in finally. b() comes before the null
     * check, so a null or unknown clazz still passes through finally and a() follows every b().
     */
    @Override
    public final Y_2 q(Class clazz, Object baseRealm, io.realm.internal.D_2 row, io.realm.internal.c_2 columnInfo, boolean acceptDefaultValue, List excludeFields) {
        d_2 objectContext = (d_2) e_2.h.get();
        try {
            // baseRealm arrives as Object and is cast to e_2 inside the try. A wrong type throws
            // ClassCastException before b() runs, and finally still calls a().
            objectContext.b((e_2) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            if (clazz.equals(SyncLog.class)) {
                return (Y_2) clazz.cast(new K0_2());
            }
            if (clazz.equals(ScheduledMessage.class)) {
                return (Y_2) clazz.cast(new I0_2());
            }
            if (clazz.equals(Recipient.class)) {
                return (Y_2) clazz.cast(new G0());
            }
            if (clazz.equals(PhoneNumber.class)) {
                return (Y_2) clazz.cast(new E0_2());
            }
            if (clazz.equals(MmsPart.class)) {
                return (Y_2) clazz.cast(new C0_2());
            }
            if (clazz.equals(Message.class)) {
                return (Y_2) clazz.cast(new z0_2());
            }
            if (clazz.equals(DeletedMessage.class)) {
                return (Y_2) clazz.cast(new w0_2());
            }
            if (clazz.equals(Conversation.class)) {
                return (Y_2) clazz.cast(new t0_2());
            }
            if (clazz.equals(ContactGroup.class)) {
                return (Y_2) clazz.cast(new p0_2());
            }
            if (clazz.equals(Contact.class)) {
                return (Y_2) clazz.cast(new r0_2());
            }
            if (!clazz.equals(BlockedNumber.class)) {
                throw io.realm.internal.C_2.f(clazz);
            }
            return (Y_2) clazz.cast(new n0_2());
        } finally {
            objectContext.a();
        }
    }

    /**
     * Always returns true; nothing in this class changes the answer.
     */
    @Override
    public final boolean r() {
        return true;
    }

    /**
     * Never returns normally. Each model class, found from the managed object's superclass, throws
     * the exception from C_2.h with that class's fully qualified name. unmanagedObject, cache and
     * flags are not read.
     */
    @Override
    public final void s(F_2 realm, Y_2 unmanagedObject, Y_2 managedObject, HashMap cache, Set flags) {
        Class superclass = managedObject.getClass().getSuperclass();
        if (superclass.equals(SyncLog.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.SyncLog");
        }
        if (superclass.equals(ScheduledMessage.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.ScheduledMessage");
        }
        if (superclass.equals(Recipient.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.Recipient");
        }
        if (superclass.equals(PhoneNumber.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.PhoneNumber");
        }
        if (superclass.equals(MmsPart.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.MmsPart");
        }
        if (superclass.equals(Message.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.Message");
        }
        if (superclass.equals(DeletedMessage.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.DeletedMessage");
        }
        if (superclass.equals(Conversation.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.Conversation");
        }
        if (superclass.equals(ContactGroup.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.ContactGroup");
        }
        if (superclass.equals(Contact.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.Contact");
        }
        if (superclass.equals(BlockedNumber.class)) {
            throw io.realm.internal.C_2.h("com.soltetix.chating.textmessenger.sms.model.BlockedNumber");
        }
        // Reached only when the superclass matches none of the eleven model classes.
        throw io.realm.internal.C_2.f(superclass);
    }
}
