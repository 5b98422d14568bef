package ru.sytevio.utils;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class CollectionUtils {

    /**
     * Removes from collection the items that match the predicate.
     *
     * @param collection {@code Collection} to search in;
     * @param predicate  predicate to search for
     * @param firstOnly  if {@code true}, then only first item matched
     * @param <T>        collection type
     * @return list of removed items
     */
    public static <T> Collection<T> removeItemByWithItemsResult(Collection<T> collection, Function<T, Boolean> predicate, boolean firstOnly) {
        // Any exception from the predicate or from it.remove() drops the partial result and
        // returns an empty list, even though items removed before the failure stay removed.
        try {
            if (predicate != null && collection != null) {
                Iterator<T> it = collection.iterator();
                List<T> existElements = new ArrayList<>();

                while (it.hasNext()) {
                    T cur = it.next();

                    // A predicate returning null Boolean throws on unboxing, which the catch turns
                    // into an empty result.
                    if (predicate.apply(cur)) {
                        it.remove();
                        existElements.add(cur);
                        if (firstOnly) break;
                    }
                }

                return existElements;
            }
        } catch (Exception e) {
        }
        // Also reached when collection or predicate is null; the returned list is immutable, so
        // callers must not add to it.
        return Collections.emptyList();
    }

    /**
     * Removes from collection the items that match the predicate.
     *
     * @param collection {@code Collection} to search in;
     * @param predicate  predicate to search for
     * @param firstOnly  if {@code true}, then only first item matched
     * @param <T>        collection type
     * @return {@code true} if item(s) found and removed, {@code false} otherwise
     * @see {@link CollectionUtils#removeItemByWithItemsResult(Collection, Function, boolean)}
     */
    public static <T> boolean removeItemBy(Collection<T> collection, Function<T, Boolean> predicate, boolean firstOnly) {
        // Because failures yield an empty list, a predicate exception reads as "nothing removed"
        // here.
        return !removeItemByWithItemsResult(collection, predicate, firstOnly).isEmpty();
    }

    /**
     * Finds item in collection by predicate.
     *
     * @param collection {@code Collection} to search in;
     * @param predicate  predicate to search for
     * @param <T>        collection type
     * @return item found
     */
    public static <T> T findItemBy(Collection<T> collection, Function<T, Boolean> predicate) {
        // A predicate exception ends the search and returns null, the same as "not found".
        try {
            if (predicate != null && collection != null) {
                for (T item : collection) {
                    if (predicate.apply(item)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {}
        // Null is also the answer when the matching item itself is null, so callers cannot tell
        // the cases apart.
        return null;
    }

    /**
     * Finds item index in collection by predicate
     *
     * @param list      {@code List} to search in
     * @param predicate Predicate to search for
     * @param <T>       collection type
     * @return index of item in list or -1 if item is not found
     */
    public static <T> int findItemIndexBy(List<T> list, Function<T, Boolean> predicate) {
        try {
            if (predicate != null && list != null) {
                // Indexed access is cheap on ArrayList but quadratic on a LinkedList.
                for (int i = 0; i < list.size(); i++) {
                    if (predicate.apply(list.get(i))) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Transforms elements of given {@code Collection<E>} with function
     * and build a new {@code List<T>} from them.
     *
     * @param collection {@code Collection<E>} to transform
     * @param function   function to transform elements with
     * @param <T>        return list type parameter
     * @param <E>        input collection type parameter
     * @return List of transformed elements
     */
    public static <T, E> List<T> transform(Collection<E> collection, Function<E, T> function) {
        // A null function is not checked: each element then throws, is logged and skipped, giving
        // an empty list.
        if (collection == null) return null;

        List<T> result = new ArrayList<>();
        for (E elem : collection) {
            try {
                // Elements whose transform throws are skipped, so the result may be shorter than
                // the input and indexes no longer line up.
                result.add(function.apply(elem));
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return result;
    }

    /**
     * Transforms elements of given {@code Collection<E>} with function
     * and build a new {@code List<T>} from them.
     *
     * @param collection {@code Collection<E>} to transform
     * @param function   function to transform elements with
     * @param <T>        return list type parameter
     * @param <E>        input collection type parameter
     * @return List of transformed elements
     */
    public static <T, E> List<T> flatTransform(Collection<E> collection, Function<E, List<T>> function) {
        if (collection == null) return null;

        List<T> result = new ArrayList<>();
        for (E elem : collection) {
            try {
                // A null list returned by the function throws in addAll, is logged and that
                // element contributes nothing.
                result.addAll(function.apply(elem));
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return result;
    }

    /**
     * Transforms elements of given {@code Collection<E>} with given function
     * and builds {@code HashMap<K, V>} from them.
     *
     * @param collection {@code Collection<E>} to transform
     * @param function   function to transform elements with
     * @param <K>        type parameter of key in resulting HashMap
     * @param <V>        type parameter of value in resulting HashMap
     * @param <E>        type parameter of input collection elements
     * @return {@code HashMap} built from input collection
     * @throws Exception thrown by called function
     */
    public static <K, V, E> Map<K, V> transformListToMap(List<E> collection, Function<E, Pair<K, V>> function) throws Exception {
        // Unlike transform, an exception from the function propagates and no partial map is
        // returned.
        if (collection == null) return null;

        Map<K, V> result = new HashMap<>();
        for (E e : collection) {
            Pair<K, V> p = function.apply(e);
            // Duplicate keys overwrite: the last element with a given key wins.
            result.put(p.first, p.second);
        }

        return result;
    }

    /**
     * Transforms keys and values of given {@code Map<K, V>} with given functions
     * and builds an {@code HashMap<K1, V1>} from them.
     *
     * @param map           {@code Map<K, V>} to transform
     * @param keyFunction   function to transform keys
     * @param valueFunction function to transform values
     * @param <K>           type parameter of keys in input {@code Map}
     * @param <V>           type parameter of values in input {@code Map}
     * @param <K1>          type parameter of keys in output {@code HashMap}
     * @param <V1>          type parameter of values in output {@code HashMap}
     * @return {@code HashMap} built from input collection
     * @throws Exception thrown by called functions
     */
    public static <K, V, K1, V1> Map<K1, V1> transformMapToMap(Map<K, V> map, Function<K, K1> keyFunction, Function<V, V1> valueFunction) throws Exception {
        if (map == null) return null;

        Map<K1, V1> result = new HashMap<>();
        for (K k : map.keySet()) {
            // If two keys map to the same new key, the later one in iteration order wins; HashMap
            // order is unspecified.
            result.put(keyFunction.apply(k), valueFunction.apply(map.get(k)));
        }

        return result;
    }

    /**
     * Applies the function to each entry in the map's iteration order; null map or function gives
     * null, and exceptions propagate.
     */
    public static <K, V, V1> List<V1> transformMapToList(Map<K, V> map, Function<Map.Entry<K, V>, V1> valueFunction) throws Exception {
        if (map == null || valueFunction == null) return null;

        List<V1> result = new ArrayList<>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            result.add(valueFunction.apply(entry));
        }

        return result;
    }

    /**
     * Removes {@code itemCount} items from list starting at index {@code fromPos}.
     * Returns {@code false} if the list runs out of items before that.
     */
    public static <T> boolean removeItemByRange(List<T> list, int fromPos, int itemCount) {
        int count = 0;

        // The second argument is a count, not an end index: each pass removes at fromPos, so later
        // items shift into place. Example: list [a,b,c,d], fromPos 1, itemCount 2 removes b then c.
        while (count < itemCount) {
            try {
                list.remove(fromPos);
            } catch (Exception e) {
                // Items removed before running out stay removed.
                return false;
            }
            count++;
        }

        return true;
    }

    /**
     * Returns {startPos, count} where count includes startPos and every following item before the
     * first one matching endPredicate. Example: endPredicate matches index 4, startPos 1 gives {1,
     * 3}.
     */
    public static <T> int[] getRange(List<T> list, int startPos, Function<T, Boolean> endPredicate) throws Exception {
        int start = startPos;
        int p = startPos;
        int count = 1;

        p = p + 1;
        // Without a match the range runs to the end of the list; count is at least 1 even if
        // startPos is past the end.
        while (p < list.size()) {
            if (endPredicate.apply(list.get(p))) {
                break;
            }
            p = p + 1;
            count = count + 1;
        }

        return new int[]{start, count};
    }

    public static <T> int[] getRange(List<T> list, Function<T, Boolean> startPredicate, Function<T, Boolean> endPredicate) throws Exception {
        int start = findItemIndexBy(list, startPredicate);

        // Not found yields {-1, 1}, so callers must check the start before using the count.
        if (start == -1) return new int[] {start, 1};

        int p = start;
        int count = 1;

        p = p + 1;
        while (p < list.size()) {
            if (endPredicate.apply(list.get(p))) {
                break;
            }
            p = p + 1;
            count = count + 1;
        }

        return new int[]{start, count};
    }

    public static <T, E> boolean containsBy(E val, List<T> list, BiFunction<E, T, Boolean> matcher) throws Exception {
        // Any null argument makes the answer false rather than throwing.
        if (list != null && val != null && matcher != null) {

            for (T element : list) {
                if (matcher.apply(val, element)) return true;
            }

        }

        return false;
    }

    /**
     * Filter given {@code List<T>} with predicate
     *
     * @param collection input {@code List<T>}
     * @param predicate  predicate to filter elements with
     */
    public static <T> void filter(List<T> collection, Function<T, Boolean> predicate, boolean firstOnly) {
        // Removes the matching items in place, keeping the rest; with firstOnly it stops after the
        // first removal.
        if (collection == null || predicate == null) return;

        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            T elem = it.next();
            try {
                if (predicate.apply(elem)) {
                    it.remove();
                    if (firstOnly) return;
                }
            } catch (Exception e) {
                // An element whose predicate throws is logged and kept.
                Timber.e(e);
            }
        }
    }

    public static <T> CharSequence joinToCharSequence(final CharSequence delimiter,
                                                      final Iterable<T> collection,
                                                      final Function<T, CharSequence> labelFunction) {
        // labelFunction is not checked; if it is null every element throws and is swallowed,
        // giving an empty result.
        Objects.requireNonNull(delimiter);
        Objects.requireNonNull(collection);

        final SpannableStringBuilder span = new SpannableStringBuilder();


        Iterator<T> iter = collection.iterator();
        while (iter.hasNext()) {
            try {
                // A label that throws is skipped together with its delimiter, but the previous
                // item's delimiter is already added, so a trailing delimiter can remain.
                CharSequence label = labelFunction.apply(iter.next());
                span.append(label);
                // The delimiter is added only when another item follows, so "a, b" has none at the
                // end.
                if (iter.hasNext()) span.append(delimiter);
            } catch (Exception e) {
            }
        }

        return span;
    }

    public static <T> String joinToString(final CharSequence delimiter,
                                          final Iterable<T> collection,
                                          final Function<T, CharSequence> labelFunction) {
        return joinToCharSequence(delimiter, collection, labelFunction).toString();
    }

    public static <T, E extends T> void addNotNull(List<T> resultList, E item) {
        // Null items are dropped silently, as is the whole call when the target list is null.
        if (resultList == null || item == null) return;
        resultList.add(item);
    }

    public static <T, E extends T> void addAllNotNull(List<T> resultList, List<E> items) {
        if (resultList == null || items == null) return;

        for (E item : items) {
            if (item == null) continue;
            resultList.add(item);
        }
    }
}
