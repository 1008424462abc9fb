/*
 * Stand-in for Realm (the native object store can't run here): conditions on the fields of one
 * model class, evaluated over the in-memory table. A field name is the model's Java field name; a
 * dotted path ("stand.hall.name") follows links, lists and backlink fields, and a condition on a
 * path holds when any value reached holds it. Conditions join with AND; or() starts a new
 * alternative inside the current group, so AND binds tighter than OR; not() negates the next
 * condition or group.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmQuery<E> {

    /** One condition on a stored object. */
    private interface Condition {
        boolean test(Object row);
    }

    /** One condition on a single value reached by a field path. */
    private interface ValueTest {
        boolean test(Object value);
    }

    /** A parenthesised group: alternatives (OR) of condition lists (AND). */
    private static final class Group implements Condition {
        final boolean negated;
        final List<List<Condition>> alternatives = new ArrayList<List<Condition>>();

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<Condition>());
        }

        List<Condition> current() {
            return alternatives.get(alternatives.size() - 1);
        }

        /** A copy of the structure, so later calls on the query don't change a result. */
        Group freeze() {
            Group copy = new Group(negated);
            copy.alternatives.clear();
            for (List<Condition> alternative : alternatives) {
                copy.alternatives.add(new ArrayList<Condition>(alternative));
            }
            return copy;
        }

        @Override
        public boolean test(Object row) {
            boolean match = false;
            for (List<Condition> alternative : alternatives) {
                if (alternative.isEmpty() && alternatives.size() > 1) {
                    continue;
                }
                boolean all = true;
                for (Condition condition : alternative) {
                    if (!condition.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    match = true;
                    break;
                }
            }
            return match != negated;
        }
    }

    /** Stands for null among the values that distinct() tells apart. */
    private static final Object NULL_KEY = new Object();

    private final Realm realm;
    private final RealmStore store;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<Group>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.store = realm.store;
        this.clazz = clazz;
        groups.push(new Group(false));
    }

    // ---- grouping ----------------------------------------------------------------------------

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        groups.push(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Unbalanced parenthesis: endGroup() without beginGroup().");
        }
        Group group = groups.pop();
        groups.peek().current().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> not() {
        realm.checkIfValid();
        negateNext = !negateNext;
        return this;
    }

    // ---- conditions --------------------------------------------------------------------------

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        expect(fieldName, String.class);
        return add(fieldName, equal(value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        expect(fieldName, Boolean.class);
        return add(fieldName, equal(value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        expect(fieldName, Number.class);
        return add(fieldName, equal(value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        expect(fieldName, Number.class);
        return add(fieldName, equal(value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        expect(fieldName, Date.class);
        return add(fieldName, equal(value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        expect(fieldName, String.class);
        return add(fieldName, negate(equal(value, casing)));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        expect(fieldName, Boolean.class);
        return add(fieldName, negate(equal(value, Case.SENSITIVE)));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        expect(fieldName, Number.class);
        return add(fieldName, negate(equal(value, Case.SENSITIVE)));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        expect(fieldName, Number.class);
        return add(fieldName, negate(equal(value, Case.SENSITIVE)));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        expect(fieldName, Date.class);
        return add(fieldName, negate(equal(value, Case.SENSITIVE)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        expect(fieldName, String.class);
        return add(fieldName, anyOf(values, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        expect(fieldName, Number.class);
        return add(fieldName, anyOf(values, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        expect(fieldName, Number.class);
        return add(fieldName, anyOf(values, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String fieldName, Date[] values) {
        expect(fieldName, Date.class);
        return add(fieldName, anyOf(values, Case.SENSITIVE));
    }

    public RealmQuery<E> isNull(String fieldName) {
        Field field = resolve(fieldName, true);
        if (field != null && field.getType().isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return value == null;
            }
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        Field field = resolve(fieldName, true);
        if (field != null && field.getType().isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return value != null;
            }
        });
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        expect(fieldName, String.class, List.class, byte[].class);
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return isEmptyValue(value);
            }
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        expect(fieldName, String.class, List.class, byte[].class);
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return value != null && !isEmptyValue(value);
            }
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, -1, true);
    }

    /** Pattern with wildcards: '*' any run of characters (also none), '?' one character. */
    public RealmQuery<E> like(String fieldName, String value) {
        return like(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> like(String fieldName, final String value, Case casing) {
        expect(fieldName, String.class);
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        final boolean sensitive = casing != Case.INSENSITIVE;
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object candidate) {
                return candidate instanceof String && matches((String) candidate, value, sensitive);
            }
        });
    }

    // ---- results -----------------------------------------------------------------------------

    public long count() {
        realm.checkIfValid();
        return evaluate(frozen(), null, null, null, false).size();
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> rows = evaluate(frozen(), null, null, null, true);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, store, source(null, null, null), null);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(new String[] {fieldName}, new Sort[] {Sort.ASCENDING});
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAllSorted(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        return new RealmResults<E>(realm, store, source(fieldNames, sortOrders, null), null);
    }

    public RealmResults<E> findAllAsync() {
        return RealmResults.loadAsync(realm, store, source(null, null, null));
    }

    public RealmResults<E> findAllSortedAsync(String fieldName) {
        return findAllSortedAsync(new String[] {fieldName}, new Sort[] {Sort.ASCENDING});
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return findAllSortedAsync(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmResults<E> findAllSortedAsync(String[] fieldNames, Sort[] sortOrders) {
        return RealmResults.loadAsync(realm, store, source(fieldNames, sortOrders, null));
    }

    /** The first object (in table order) for each distinct value of the field. */
    public RealmResults<E> distinct(String fieldName) {
        return new RealmResults<E>(realm, store, source(null, null, fieldName), null);
    }

    public RealmResults<E> distinctAsync(String fieldName) {
        return RealmResults.loadAsync(realm, store, source(null, null, fieldName));
    }

    private RealmResults.Source<E> source(final String[] fieldNames, final Sort[] sortOrders, final String distinctField) {
        realm.checkIfValid();
        if (fieldNames != null) {
            if (sortOrders == null || fieldNames.length != sortOrders.length || fieldNames.length == 0) {
                throw new IllegalArgumentException("Number of fields and sort orders do not match.");
            }
            for (String fieldName : fieldNames) {
                resolve(fieldName, false);
            }
        }
        if (distinctField != null) {
            resolve(distinctField, false);
        }
        final Condition condition = frozen();
        return new RealmResults.Source<E>() {
            @Override
            public List<E> rows() {
                return evaluate(condition, fieldNames, sortOrders, distinctField, false);
            }
        };
    }

    private Condition frozen() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing one or more calls to endGroup() in query.");
        }
        return groups.peek().freeze();
    }

    @SuppressWarnings("unchecked")
    private List<E> evaluate(Condition condition, String[] fieldNames, Sort[] sortOrders, String distinctField, boolean firstOnly) {
        synchronized (store) {
            List<E> matches = new ArrayList<E>();
            for (Object row : store.rows(clazz)) {
                if (!RealmStore.isDeleted(row) && condition.test(row)) {
                    matches.add((E) row);
                    if (firstOnly) {
                        break;
                    }
                }
            }
            if (distinctField != null) {
                String[] path = distinctField.split("\\.");
                Set<Object> seen = new HashSet<Object>();
                List<E> distinct = new ArrayList<E>();
                for (E row : matches) {
                    if (seen.add(distinctKey(single(row, path)))) {
                        distinct.add(row);
                    }
                }
                matches = distinct;
            }
            if (fieldNames != null) {
                matches = sorted(matches, fieldNames, sortOrders);
            }
            return matches;
        }
    }

    private List<E> sorted(List<E> rows, String[] fieldNames, final Sort[] sortOrders) {
        final List<Object[]> keyed = new ArrayList<Object[]>(rows.size());
        String[][] paths = new String[fieldNames.length][];
        for (int i = 0; i < fieldNames.length; i++) {
            paths[i] = fieldNames[i].split("\\.");
        }
        for (E row : rows) {
            Object[] entry = new Object[fieldNames.length + 1];
            for (int i = 0; i < fieldNames.length; i++) {
                entry[i] = single(row, paths[i]);
            }
            entry[fieldNames.length] = row;
            keyed.add(entry);
        }
        Collections.sort(keyed, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                for (int i = 0; i < sortOrders.length; i++) {
                    int result = compareForSort(a[i], b[i]);
                    if (result != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -result : result;
                    }
                }
                return 0;
            }
        });
        List<E> result = new ArrayList<E>(rows.size());
        for (Object[] entry : keyed) {
            @SuppressWarnings("unchecked")
            E row = (E) entry[fieldNames.length];
            result.add(row);
        }
        return result;
    }

    // ---- building ----------------------------------------------------------------------------

    private RealmQuery<E> add(String fieldName, final ValueTest test) {
        realm.checkIfValid();
        final String[] path = fieldName.split("\\.");
        Condition condition = new Condition() {
            @Override
            public boolean test(Object row) {
                List<Object> values = new ArrayList<Object>(2);
                collect(row, path, 0, values);
                for (Object value : values) {
                    if (test.test(value)) {
                        return true;
                    }
                }
                return false;
            }
        };
        if (negateNext) {
            final Condition inner = condition;
            condition = new Condition() {
                @Override
                public boolean test(Object row) {
                    return !inner.test(row);
                }
            };
            negateNext = false;
        }
        groups.peek().current().add(condition);
        return this;
    }

    private RealmQuery<E> compare(String fieldName, final Object value, final int direction, final boolean orEqual) {
        expect(fieldName, value instanceof Date ? Date.class : Number.class);
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object candidate) {
                if (candidate == null || (candidate instanceof Date) != (value instanceof Date)) {
                    return false;
                }
                int result = Integer.signum(compareValues(candidate, value));
                return result == direction || orEqual && result == 0;
            }
        });
    }

    private static ValueTest equal(final Object value, Case casing) {
        // Case.INSENSITIVE compares with Java's equalsIgnoreCase over all of Unicode; Realm
        // documents case-insensitive matching as working only for Latin-1 characters, so letters
        // outside Latin-1 that differ only in case can match here but not in Realm.
        final boolean sensitive = casing != Case.INSENSITIVE;
        return new ValueTest() {
            @Override
            public boolean test(Object candidate) {
                return valuesEqual(candidate, value, sensitive);
            }
        };
    }

    private static ValueTest negate(final ValueTest test) {
        return new ValueTest() {
            @Override
            public boolean test(Object value) {
                return !test.test(value);
            }
        };
    }

    private static ValueTest anyOf(final Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final boolean sensitive = casing != Case.INSENSITIVE;
        return new ValueTest() {
            @Override
            public boolean test(Object candidate) {
                for (Object value : values) {
                    if (valuesEqual(candidate, value, sensitive)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /** Checks that the path names fields and that its last field has one of the accepted types. */
    private void expect(String fieldName, Class<?>... accepted) {
        Field field = resolve(fieldName, true);
        if (field == null) {
            return;
        }
        Class<?> type = boxed(field.getType());
        for (Class<?> candidate : accepted) {
            if (candidate.isAssignableFrom(type)) {
                return;
            }
        }
        throw new IllegalArgumentException(String.format("Field '%s': type mismatch. Was %s, expected %s.",
                fieldName, type.getSimpleName(), accepted[0].getSimpleName()));
    }

    /**
     * The field at the end of a path, checked through the declared types: unknown names and
     * paths through non-link fields fail as in Realm; so do lists when sorting (allowLists
     * false). Null when a raw list type hides the rest of the path.
     */
    private Field resolve(String fieldName, boolean allowLists) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty fieldname required.");
        }
        String[] path = fieldName.split("\\.");
        Class<?> type = clazz;
        Field field = null;
        for (int i = 0; i < path.length; i++) {
            field = RealmStore.info(type).named.get(path[i]);
            if (field == null) {
                throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.",
                        path[i], type.getSimpleName()));
            }
            if (i == path.length - 1) {
                break;
            }
            Class<?> fieldType = field.getType();
            if (RealmStore.isModelType(fieldType)) {
                type = fieldType;
            } else if (List.class.isAssignableFrom(fieldType)) {
                if (!allowLists) {
                    throw new IllegalArgumentException(String.format(
                            "Invalid query: field '%s' in class '%s' is a list; sorting and distinct need to-one links.",
                            path[i], type.getSimpleName()));
                }
                type = RealmStore.elementType(field);
                if (type == null) {
                    return null;
                }
            } else {
                throw new IllegalArgumentException(String.format("Invalid query: field '%s' in class '%s' is of invalid type '%s'.",
                        path[i], type.getSimpleName(), fieldType.getSimpleName()));
            }
        }
        return field;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        return Number.class;
    }

    // ---- evaluation --------------------------------------------------------------------------

    /** The value of one path step: a plain value, a linked object, or a list (RealmList or backlinks). */
    private Object step(Object object, String name) {
        RealmStore.ModelInfo info = RealmStore.info(object.getClass());
        Field field = info.named.get(name);
        if (field == null) {
            return null;
        }
        if (info.backlinks.contains(field)) {
            Field origin = info.backlinkOrigin(field);
            return origin == null ? null : store.backlinks(RealmStore.elementType(field), origin, object);
        }
        Object value = RealmStore.read(field, object);
        return value != null && RealmStore.isModel(value) && RealmStore.isDeleted(value) ? null : value;
    }

    /** All values a path reaches: lists fan out, a null to-one link gives one null value. */
    private void collect(Object object, String[] path, int index, List<Object> values) {
        Object value = step(object, path[index]);
        if (index == path.length - 1) {
            values.add(value);
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item != null && !RealmStore.isDeleted(item)) {
                    collect(item, path, index + 1, values);
                }
            }
        } else if (value == null) {
            values.add(null);
        } else {
            collect(value, path, index + 1, values);
        }
    }

    /** The value of a path of to-one links, null when a link on the way is null. */
    private Object single(Object object, String[] path) {
        Object value = object;
        for (String name : path) {
            if (value == null || value instanceof List) {
                return null;
            }
            value = step(value, name);
        }
        return value;
    }

    private static boolean isEmptyValue(Object value) {
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof List) {
            return ((List<?>) value).isEmpty();
        }
        return value instanceof byte[] && ((byte[]) value).length == 0;
    }

    private static boolean valuesEqual(Object candidate, Object value, boolean sensitive) {
        if (candidate == null || value == null) {
            return candidate == value;
        }
        if (candidate instanceof String && value instanceof String) {
            return sensitive ? candidate.equals(value) : ((String) candidate).equalsIgnoreCase((String) value);
        }
        if (candidate instanceof Number && value instanceof Number || candidate instanceof Date && value instanceof Date) {
            return compareValues(candidate, value) == 0;
        }
        return candidate.equals(value);
    }

    /** Numbers by value (integral ones exactly), dates by time, booleans false first. */
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof String && b instanceof String) {
            int result = ((String) a).compareToIgnoreCase((String) b);
            return result != 0 ? result : ((String) a).compareTo((String) b);
        }
        return 0;
    }

    /** Nulls sort before every value (first ascending, last descending). */
    private static int compareForSort(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        return compareValues(a, b);
    }

    private static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }

    private static Object distinctKey(Object value) {
        if (value instanceof Number) {
            return isIntegral(value) ? (Object) ((Number) value).longValue() : (Object) ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value == null ? NULL_KEY : value;
    }

    /** Wildcard match of like(): '*' any run of characters, '?' exactly one. */
    private static boolean matches(String text, String pattern, boolean sensitive) {
        int t = 0;
        int p = 0;
        int star = -1;
        int mark = 0;
        while (t < text.length()) {
            if (p < pattern.length() && pattern.charAt(p) != '*'
                    && (pattern.charAt(p) == '?' || sameChar(pattern.charAt(p), text.charAt(t), sensitive))) {
                t++;
                p++;
            } else if (p < pattern.length() && pattern.charAt(p) == '*') {
                star = p++;
                mark = t;
            } else if (star >= 0) {
                p = star + 1;
                t = ++mark;
            } else {
                return false;
            }
        }
        while (p < pattern.length() && pattern.charAt(p) == '*') {
            p++;
        }
        return p == pattern.length();
    }

    private static boolean sameChar(char a, char b, boolean sensitive) {
        // Case folding here covers every character, as in equal(); Realm limits case-insensitive
        // matching to Latin-1.
        return a == b || !sensitive && (Character.toLowerCase(a) == Character.toLowerCase(b)
                || Character.toUpperCase(a) == Character.toUpperCase(b));
    }
}
