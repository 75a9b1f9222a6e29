/*
 * Asks an ordered list of image header parsers for an image's orientation or type, read from a
 * file descriptor, an InputStream or a ByteBuffer. It returns the first answer that is known,
 * meaning not -1 and not UNKNOWN. d and h do the ordered search. The public methods wrap each
 * source in a callback that reads it from the start and then puts it back at the start, so every
 * parser and the caller see the same bytes. A null stream or buffer returns the not-found value
 * without calling any parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    /**
     * Callback that returns one parser's image type for the search in h.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback that returns one parser's orientation, with -1 meaning not found, for the search in
     * d.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Stops at the first result other than -1; an empty list or all -1 results give -1. For
     * example, results -1, 6, 3 return 6, and the third parser is never called.
     */
    private static int d(@NonNull List<ImageHeaderParser> list, g_2 action) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parse = action.a(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    @NonNull
    private static ImageHeaderParser.ImageType h(@NonNull List<ImageHeaderParser> list, h_2 action) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parse = action.a(list.get(i));
            if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int a(@NonNull List<ImageHeaderParser> list, @NonNull ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull ArrayPool arrayPool) throws IOException {
        final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder2 = parcelFileDescriptorRewinder;
        final ArrayPool arrayPool2 = arrayPool;
        return d(list, new g_2() {
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream byteArrayPool = null;
                int b;
                try {
                    // Each parser gets a new buffered stream over the descriptor rewound to its
                    // start, with the buffer taken from arrayPool.
                    byteArrayPool = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder2.rewindAndGet().getFileDescriptor()), arrayPool2);
                    b = imageHeaderParser.getOrientation(byteArrayPool, arrayPool2);
                } catch (Throwable th) {
                    // On failure the buffer is released and the descriptor rewound before the
                    // exception continues, as on the normal path below.
                    if (byteArrayPool != null) {
                        byteArrayPool.release();
                    }
                    parcelFileDescriptorRewinder2.rewindAndGet();
                    throw th;
                }
                byteArrayPool.release();
                // Rewinding after each parser leaves the descriptor at its start for the next
                // parser and for the caller.
                parcelFileDescriptorRewinder2.rewindAndGet();
                return b;
            }
        });
    }

    public static int b(@NonNull List<ImageHeaderParser> list, InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // mark and reset are needed to replay the stream for each parser, so a stream without mark
        // support is wrapped in a pooled buffered stream.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The read limit is 5242880 bytes, which is 5 × 1024 × 1024. By the InputStream contract,
        // reset may fail if a parser reads past it.
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        final ArrayPool arrayPool2 = arrayPool;
        return d(list, new g_2() {
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    try {
                        return imageHeaderParser.getOrientation(inputStream2, arrayPool2);
                    } finally {
                        // Reset runs even when the parser throws, so the next parser and the
                        // caller read from the mark.
                        inputStream2.reset();
                    }
                } catch (Throwable thrown) {
                    // rethrow never returns; the throw keyword only tells the compiler that
                    // control ends here.
                    throw rethrow(thrown);
                }
            }

            // rethrows a checked exception unchanged without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public static int c(@NonNull List<ImageHeaderParser> list, ByteBuffer byteBuffer, @NonNull ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        final ByteBuffer byteBuffer2 = byteBuffer;
        final List<ImageHeaderParser> list2 = list;
        final ArrayPool arrayPool2 = arrayPool;
        return d(list2, new g_2() {
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer2, arrayPool2);
                } finally {
                    // Rewinds the buffer after each parser, even on an exception, so each parser
                    // reads it from the start.
                    ByteBufferUtil.rewind(byteBuffer2);
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> list, @NonNull ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull ArrayPool arrayPool) throws IOException {
        final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder2 = parcelFileDescriptorRewinder;
        final ArrayPool arrayPool2 = arrayPool;
        return h(list, new h_2() {
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream byteArrayPool = null;
                ImageHeaderParser.ImageType c;
                try {
                    byteArrayPool = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder2.rewindAndGet().getFileDescriptor()), arrayPool2);
                    c = imageHeaderParser.getType(byteArrayPool);
                } catch (Throwable th) {
                    if (byteArrayPool != null) {
                        byteArrayPool.release();
                    }
                    parcelFileDescriptorRewinder2.rewindAndGet();
                    throw th;
                }
                byteArrayPool.release();
                parcelFileDescriptorRewinder2.rewindAndGet();
                return c;
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> list, InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return h(list, new h_2() {
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    try {
                        return imageHeaderParser.getType(inputStream2);
                    } finally {
                        inputStream2.reset();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // rethrows a checked exception unchanged without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final ByteBuffer byteBuffer2 = byteBuffer;
        return h(list, new h_2() {
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer2);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer2);
                }
            }
        });
    }
}
