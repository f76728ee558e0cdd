/*
 * Checks ImageVectorCache.removeStaleEntries and clear. Reflection reaches its private cache map
 * and the entries' private configFlags, so the map can be filled with entries of chosen flags.
 */
package app.ui.resources;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageVectorCacheTest {
    @Test
    public void dropsCollectedAndTouchedEntriesAndClears() throws Exception {
        ImageVectorCache cache = new ImageVectorCache();
        Field field = ImageVectorCache.class.getDeclaredField("cache");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        HashMap<Object, WeakReference<ImageVectorCache.CacheEntry>> entries =
                (HashMap<Object, WeakReference<ImageVectorCache.CacheEntry>>) field.get(cache);
        Field flags = ImageVectorCache.CacheEntry.class.getDeclaredField("configFlags");
        flags.setAccessible(true);
        ImageVectorCache.CacheEntry byOrientation = new ImageVectorCache.CacheEntry();
        // One entry depends on orientation and one on locale, by their configFlags bits.
        flags.setInt(byOrientation, ActivityInfo.CONFIG_ORIENTATION);
        ImageVectorCache.CacheEntry byLocale = new ImageVectorCache.CacheEntry();
        flags.setInt(byLocale, ActivityInfo.CONFIG_LOCALE);
        WeakReference<ImageVectorCache.CacheEntry> collected = new WeakReference<>(new ImageVectorCache.CacheEntry());
        // A cleared reference returns null from get, the same as after its entry is collected.
        collected.clear();
        entries.put("orientation", new WeakReference<>(byOrientation));
        entries.put("locale", new WeakReference<>(byLocale));
        entries.put("collected", collected);

        // An orientation change drops the orientation entry and the cleared reference but keeps
        // the locale one.
        cache.removeStaleEntries(ActivityInfo.CONFIG_ORIENTATION);
        assertEquals(java.util.Set.of("locale"), entries.keySet());
        cache.removeStaleEntries(ActivityInfo.CONFIG_FONT_SCALE);
        // A font scale change then leaves no entry, the locale one included.
        assertTrue(entries.isEmpty());
        entries.put("locale", new WeakReference<>(byLocale));
        // clear empties the map whatever the entries' flags.
        cache.clear();
        assertTrue(entries.isEmpty());
    }
}
