/*
 * Callback that receives a block of bytes together with its entry URI, a date string and a start
 * position.
 */
package disk.cache;

public interface ByteChunkListener {
	public void onChunk(String entryURI, String date, byte[] data, long start);
}
