package cache

import android.util.LruCache

/** Keeps the most recently used tags, at most maxSize of them. */
class TagCache<T : Any>(maxSize: Int) : LruCache<String, T>(maxSize)
