/*
 * Reads string settings from a content provider and keeps them in a process-wide static cache, so
 * that each key is queried at most once per cache generation. The first getString call creates the
 * cache and registers a GservicesObserver on CONTENT_URI. Later calls clear every cache once the
 * shared invalidated flag has been set. The provider query runs outside the lock, and putIfCurrent
 * compares generation objects so that a result fetched before a reset is not stored after it.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class Gservices {

    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    private static final Uri PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");
    /**
     * Anchored and case-insensitive, so "ON" matches but "only" does not.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    /**
     * Checked and cleared atomically by the next getString, so each invalidation triggers exactly
     * one reset.
     */
    static final AtomicBoolean invalidated = new AtomicBoolean();
    /**
     * Null until the first getString; a key mapped to null records that the provider had no value,
     * so the query is not repeated.
     */
    private static HashMap<String, String> cache;
    /**
     * Replaced on every reset; putIfCurrent compares it by identity.
     */
    private static Object generation;
    /**
     * Cleared together with cache on every reset.
     */
    private static final HashMap<String, Boolean> booleanCache = new HashMap<String, Boolean>();

    private static final HashMap<String, Integer> intCache = new HashMap<String, Integer>();

    private static final HashMap<String, Long> longCache = new HashMap<String, Long>();

    private static final HashMap<String, Float> floatCache = new HashMap<String, Float>();
    /**
     * A key starting with any of these is loaded in bulk; they are tried in array order.
     */
    private static String[] prefixes = new String[0];

    /**
     * True once the bulk prefix load has run since the last reset.
     */
    private static boolean prefixesLoaded;

    public static String getString(ContentResolver resolver, String key)
    {
        Object currentGeneration;
        String result;
        synchronized(Gservices.class)
        {
            if(cache == null)
            {
                invalidated.set(false);
                cache = new HashMap<String, String>();
                generation = new Object();
                prefixesLoaded = false;
                // With notifyForDescendants true, changes under any child URI of CONTENT_URI also
                // notify the observer.
                resolver.registerContentObserver(CONTENT_URI, true, new GservicesObserver());
            } else 
            if(invalidated.getAndSet(false))
            {
                cache.clear();
                booleanCache.clear();
                intCache.clear();
                longCache.clear();
                floatCache.clear();
                generation = new Object();
                prefixesLoaded = false;
            }
            // Captured under the lock so that the unlocked query below can tell whether a reset
            // happened meanwhile.
            currentGeneration = generation;
            result = null;
            // containsKey rather than get tells a cached missing value (null) apart from a key
            // that was never looked up.
            if(cache.containsKey(key))
            {
                String cached = cache.get(key);
                if(cached != null)
                    result = cached;
                return result;
            }
            for(String prefix : prefixes)
            {
                if(key.startsWith(prefix))
                {
                    // Keys under a known prefix are loaded in bulk instead of queried one by one
                    if(!prefixesLoaded || cache.isEmpty())
                    {
                        cache.putAll(getPrefixedValues(resolver, prefixes));
                        prefixesLoaded = true;
                        if(cache.containsKey(key))
                        {
                            String cached = cache.get(key);
                            if(cached != null)
                                result = cached;
                            return result;
                        }
                    }
                    // Nothing is cached for this key here, so the next call also returns null
                    // without querying.
                    return null;
                }
            }
        }
        // The key goes in as the selection argument; column 1 of the row below holds its value.
        Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {
            key
        }, null);
        if(cursor == null)
        {
            // Nothing is cached here, so the next call queries again.
            return null;
        }
        try
        {
            if(cursor.moveToFirst())
            {
                String value = cursor.getString(1);
                if(value != null && value.equals(null))
                    value = null;
                // Dropped if the cache was reset after currentGeneration was read.
                putIfCurrent(currentGeneration, key, value);
                if(value != null)
                    result = value;
                return result;
            }
            // No row means no value; caching null stops later lookups from querying again.
            putIfCurrent(currentGeneration, key, null);
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        return null;
    }

    private static Map<String, String> getPrefixedValues(ContentResolver resolver, String... keyPrefixes)
    {
        // Sends all prefixes in one query; rows are (key, value), and a later duplicate key
        // overwrites an earlier one in the sorted map.
        Cursor cursor = resolver.query(PREFIX_URI, null, null, keyPrefixes, null);
        TreeMap<String, String> values = new TreeMap<String, String>();
        if(cursor == null)
            return values;
        try
        {
            do
            {
                // Starting before the first row, moveToNext visits every row in order.
                if(!cursor.moveToNext())
                    break;
                values.put(cursor.getString(0), cursor.getString(1));
            } while(true);
        }
        finally
        {
            cursor.close();
        }
        return values;
    }

    /**
     * Stores the value in {@code cache} only if the cache has not been
     * reset since {@code expectedGeneration} was read.
     */
    private static void putIfCurrent(Object expectedGeneration, String key, String value)
    {
        synchronized(Gservices.class)
        {
            if(expectedGeneration == generation)
                cache.put(key, value);

        }
    }
}
