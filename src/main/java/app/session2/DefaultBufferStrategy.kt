package app.session2

/** How an image buffer is kept: as it came, or recompressed as WebP, lossy or lossless. */
enum class DefaultBufferStrategy { NONE, WEBP_LOSSY, WEBP_LOSSLESS }
