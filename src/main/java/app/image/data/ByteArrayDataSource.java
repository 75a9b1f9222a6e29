/*
 * Serves a byte array through DataFetcher: the constructor stores whatever ArrayUtil.copyOf
 * returns, get hands back that same stored array on each call, size is its length and cleanup has
 * nothing to release.
 */
package app.image.data;

import androidx.annotation.NonNull;

import app.util.ArrayUtil;

import app.resource.DataFetcher;

public class ByteArrayDataSource implements DataFetcher<byte[]> {
    private final byte[] bytes;

    public ByteArrayDataSource(byte[] bytes) {
        this.bytes = ArrayUtil.copyOf(bytes);
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public void cleanup() {
        // no-op
    }

    @NonNull
    @Override
    public Class<byte[]> getDataClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }
}
