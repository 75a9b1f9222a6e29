/*
 * Declares one operation that maps a byte array and an offset to bytes.
 */
package app.codec;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface ByteTransform {
  byte[] transform(byte[] array, int offset);
}
