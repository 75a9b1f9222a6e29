package disk.cache

typealias FileCache = DiskLruCache
