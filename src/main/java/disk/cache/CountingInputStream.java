/*
 * Wraps an input stream and keeps a running total of the bytes its reads return, which the static
 * getCount reports. It also holds a static string decoder whose key table is shared and built on
 * first use.
 */
package disk.cache;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class CountingInputStream extends FilterInputStream
{
	public static char[] keyTable;
	/**
	 * Grows only by bytes actually delivered; a read that reports end of stream (-1) adds nothing.
	 */
	private int count = 0;

	private CountingInputStream(InputStream in) {
		super(in);
	}

	public CountingInputStream(InputStream in, TimedEntryComparator comparator) {
		this(in);
	}

	public static int getCount(CountingInputStream stream) {
		return stream.count;
	}

	// Decodes a string by XOR-ing each char with a lazily generated key table.
	public static String decipher(String text) {
		// The table is filled once with 32767 values, each between 0 and 62 because the sum is
		// reduced mod 63. Character i uses keyTable[i], so input must be at most 32767 chars.
		if (CountingInputStream.keyTable == null) {
			CountingInputStream.keyTable = new char[0x7FFF];
			int key = 3;
			for (int i = 0; i < CountingInputStream.keyTable.length; i++) {
				key = (key + (i ^ key) + 0x49) % 63;
				CountingInputStream.keyTable[i] = ((char)key);
			}
		}

		char[] source = text.toCharArray();
		char[] result = new char[text.length()];
		for (int i = 0; i < result.length; i++) {
			// result starts as zeros, so the addition leaves exactly source[i] XOR keyTable[i].
			result[i] = ((char)(result[i] + (((char)(((char)source[i]) ^ CountingInputStream.keyTable[i])) + 0)));
		}

		return new String(result);
	}

	@Override
	public int read() throws IOException {
		int value = super.read();
		if (value != -1) {
			this.count++;
		}

		return value;
	}

	/**
	 * FilterInputStream.read(byte[]) forwards to this method, so whole-array reads are counted
	 * too.
	 */
	@Override
	public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
		int bytesRead = super.read(buffer, offset, length);
		if (bytesRead != -1) {
			this.count += bytesRead;
		}

		return bytesRead;
	}
}
