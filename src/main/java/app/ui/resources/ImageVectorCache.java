package app.ui.resources;

import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Cache of image vector entries, held through weak references.
 */
public final class ImageVectorCache {

  private final HashMap<Object, WeakReference<ImageVectorCache.CacheEntry>> cache = new HashMap<>();

  public ImageVectorCache() {
    super();
  }

  /** Clear the cache */
  public final void clear() {
    cache.clear();
  }

  /**
   * Remove entries that were collected or whose configuration has changed so that resources need to be reloaded
   *
   * @param configChanges the configuration bitmask from the Configuration class that changed
   */
  public final void removeStaleEntries(final int configChanges) {
    // Entries are removed through the iterator so the HashMap can be changed while it is being
    // walked.
    Iterator<Map.Entry<Object, WeakReference<CacheEntry>>> it = cache.entrySet().iterator();
    while (it.hasNext()) {
      Object next = it.next();
      Intrinsics.checkNotNullExpressionValue(next, "it.next()");
      final Map.Entry<Object, WeakReference<ImageVectorCache.CacheEntry>> entry = (Map.Entry<Object, WeakReference<ImageVectorCache.CacheEntry>>) next;
      final ImageVectorCache.CacheEntry cacheEntry = entry.getValue().get();
      // An entry is dropped when its referent was collected or when the changed configuration bits
      // affect the flags it was loaded with.
      if (cacheEntry == null || Configuration.needNewResources(configChanges, cacheEntry.getConfigFlags())) {
        it.remove();
      }
    }
  }

  public static final class CacheEntry {
    private int configFlags;

    public final int getConfigFlags() {
      return configFlags;
    }

    public String toString() {
      return "ImageVectorEntry(imageVector=" + null + ", configFlags=" + configFlags + ")";
    }

    public int hashCode() {
      // always throws NullPointerException
      throw null;
    }

    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ImageVectorCache.CacheEntry)) return false;
      ImageVectorCache.CacheEntry it = (ImageVectorCache.CacheEntry) other;
      if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
      if (configFlags != it.configFlags) return false;
      return true;
    }
  }
}
