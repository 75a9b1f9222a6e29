package flowutil

/**
 * A class that just runs a block.
 */
class BlockRunner {
    /**
     * The block is not suspending. It runs inline on the caller's context without switching
     * dispatcher.
     */
    suspend fun<R> runBlock(block: () -> R): R {
        return block()
    }
}
