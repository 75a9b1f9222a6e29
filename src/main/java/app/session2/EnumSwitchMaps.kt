package app.session2

/**
 * Ordinal-to-branch tables for switches over [ImageBufferStatus] and
 * [DefaultBufferStrategy]. An entry of 0 means the constant has no
 * dedicated branch.
 */
object EnumSwitchMaps {
    // ImageBufferStatus: the constant with ordinal 1 takes branch 1
    val IMAGE_BUFFER_STATUS_TYPE_MAP = ImageBufferStatus.values().let { values ->
        IntArray(values.size).also { map ->
            map[1] = 1
        }
    }

    // DefaultBufferStrategy: ordinals 1 and 2 take branches 1 and 2
    val WEBP_BUFFER_OPTIMIZATION_TYPE_MAP = DefaultBufferStrategy.values().let { values ->
        IntArray(values.size).also { map ->
            map[1] = 1
            map[2] = 2
        }
    }
}
