// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Conditions are joined with AND; or() starts an alternative, not() negates the next condition or
 * group. A field name may follow links and lists with dots ("recipients.address": any element).
 * Sorts apply in call order, the first one being the main key.
 */
public class RealmQuery<E> {
    private final ObjectStore store;
    private final Supplier<List<E>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private Comparator<Object> order;
    private final List<String> distinct = new ArrayList<>();
    private long limit = -1;

    RealmQuery(ObjectStore store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
        groups.push(new Group());
    }

    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        boolean negateNext;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        void add(Predicate<Object> condition) {
            if (negateNext) condition = condition.negate();
            negateNext = false;
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        boolean test(Object object) {
            for (List<Predicate<Object>> all : alternatives) {
                boolean match = true;
                for (Predicate<Object> condition : all) {
                    if (!condition.test(object)) {
                        match = false;
                        break;
                    }
                }
                if (match) return true;
            }
            return false;
        }
    }

    /** The values at the end of a dotted path; lists and backlinks contribute each element. */
    static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object each : current) {
                Object value = each == null ? null : ObjectStore.read(ObjectStore.field(each.getClass(), names[i]), each);
                if (value instanceof OrderedRealmCollection && i < names.length - 1) next.addAll((List<?>) value);
                else next.add(value);
            }
            current = next;
        }
        return current;
    }

    private RealmQuery<E> any(String fieldName, Predicate<Object> test) {
        groups.peek().add(object -> {
            for (Object value : values(object, fieldName)) if (test.test(value)) return true;
            return false;
        });
        return this;
    }

    private static boolean same(Object value, Object expected, Case casing) {
        if (value == null || expected == null) return value == expected;
        // Numbers are compared as doubles, so an Integer matches an equal Long, and longs too
        // large for a double's precision can compare equal; Realm compares integer fields exactly.
        if (value instanceof Number && expected instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) expected).doubleValue();
        }
        if (casing == Case.INSENSITIVE && value instanceof String) return ((String) value).equalsIgnoreCase((String) expected);
        return value.equals(expected);
    }

    private static String text(Object value, Case casing) {
        return casing == Case.INSENSITIVE ? ((String) value).toLowerCase(Locale.ROOT) : (String) value;
    }

    private RealmQuery<E> compare(String fieldName, double bound, Predicate<Integer> accept) {
        // A value that is not a number just fails the test here, while Realm throws an
        // IllegalArgumentException when the field's type does not fit the condition.
        return any(fieldName, value -> value instanceof Number && accept.test(Double.compare(((Number) value).doubleValue(), bound)));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return not().equalTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return not().equalTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return not().equalTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return not().equalTo(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return any(fieldName, v -> {
            for (String value : values) if (same(v, value, casing)) return true;
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return any(fieldName, v -> {
            for (Long value : values) if (same(v, value, Case.SENSITIVE)) return true;
            return false;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return any(fieldName, v -> v instanceof String && text(v, casing).contains(text(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return any(fieldName, v -> v instanceof String && text(v, casing).startsWith(text(value, casing)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return not().isNull(fieldName);
    }

    /** An empty string or list; null is not empty. */
    public RealmQuery<E> isEmpty(String fieldName) {
        return any(fieldName, v -> "".equals(v) || v instanceof List && ((List<?>) v).isEmpty());
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return not().isEmpty(fieldName);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return any(fieldName, v -> v instanceof Number && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.pop();
        groups.peek().add(group::test);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    /** Conditions are joined with AND anyway; this only reads better. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> key = (a, b) -> {
            Object x = values(a, fieldName).get(0);
            Object y = values(b, fieldName).get(0);
            if (x == null || y == null) return x == y ? 0 : x == null ? -1 : 1;
            return ((Comparable) x).compareTo(y);
        };
        if (sortOrder == Sort.DESCENDING) key = key.reversed();
        order = order == null ? key : order.thenComparing(key);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (int i = 0; i < fieldNames.length; i++) sort(fieldNames[i], sortOrders[i]);
        return this;
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        distinct.add(fieldName);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        // Any value is taken in this stub: a negative one means no limit and zero gives empty
        // results, whereas Realm throws an IllegalArgumentException for a limit below one.
        this.limit = limit;
        return this;
    }

    private List<E> evaluate() {
        if (groups.size() != 1) throw new IllegalStateException("Missing endGroup()");
        Group conditions = groups.peek();
        List<E> rows = new ArrayList<>();
        for (E object : source.get()) if (conditions.test(object)) rows.add(object);
        if (order != null) rows.sort(order);
        for (String fieldName : distinct) {
            Set<List<Object>> seen = new HashSet<>();
            rows.removeIf(object -> !seen.add(Arrays.asList(values(object, fieldName).toArray())));
        }
        if (limit >= 0 && rows.size() > limit) rows = new ArrayList<>(rows.subList(0, (int) limit));
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this::evaluate);
    }

    /** Answers at once: the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /** The largest value of a numeric field, or null when nothing matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : evaluate()) {
            Number value = (Number) values(object, fieldName).get(0);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
        }
        return max;
    }
}
