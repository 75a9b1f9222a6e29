package cache

/**
 * The cache key that a mutation is sent under; its name travels with the request.
 */
enum class ProfileCacheKey {
    DEFAULT,
}
