/*
 * Encrypts and decrypts byte arrays in GCM mode with a 16-byte key derived by HKDF-SHA1 from the
 * device's full id. The constructor derives the key once, and both encrypt and decrypt use it.
 * encrypt prepends a fresh random 12-byte nonce to the cipher output, and decrypt splits that
 * prefix back off, so the two layouts must stay in step. Names and messages pass through decode,
 * which XORs each character against a table built on first use.
 */
package app.crypto2;

import app.bytes.ByteArrays;

import app.device.DeviceInfo;

import app.device.DeviceInfoBase;


import org.bouncycastle.crypto.digests.SHA1Digest;

import org.bouncycastle.crypto.generators.HKDFBytesGenerator;


import org.bouncycastle.crypto.params.HKDFParameters;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.DataLengthException;

public final class AesGcmCipher implements CryptoTransform {
  private static String transformation = "";
  public static char[] xorKeyTable;
  /**
   * Zero-length salt; hkdf passes any empty or null salt to the generator as null.
   */
  private static byte[] emptySalt = new byte[0];
  private SecretKey secretKey;

  public AesGcmCipher(DeviceInfo info) {
    // A missing info or full id throws; an info that is not a DeviceInfoBase fails the cast with
    // ClassCastException.
    if (info == null || ((DeviceInfoBase) info).getFullId() == null) throw new IllegalArgumentException(decode(""));
    deriveKey(((DeviceInfoBase) info).getFullId());
  }

  public static String transformationName() {
    return decode("");
  }

  private void deriveKey(String seed) {
    // String.getBytes() uses the platform default charset, so the key depends on it; 16 output
    // bytes give a 128-bit key.
    byte[] derived = hkdf(seed.getBytes(), emptySalt, transformation.getBytes(), 16);
    secretKey = new SecretKeySpec(derived, decode(""));
  }

  private static byte[] hkdf(byte[] ikm, byte[] salt, byte[] info, int length) {
    HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA1Digest());
    if (ikm == null) throw new IllegalArgumentException(decode(""));
    byte[] desKm = ByteArrays.copy(ikm);
    byte[] desSalt = (salt != null && salt.length != 0) ? ByteArrays.copy(salt) : null;
    byte[] desInfo = (info == null) ? new byte[0] : ByteArrays.copy(info);
    generator.init(new HKDFParameters(desKm, desSalt, desInfo));
    // HKDF with SHA-1 can fill at most 255 × 20 = 5100 bytes.
    byte[] out = new byte[length];
    generator.generateBytes(out, 0, length);
    return out;
  }

  /**
   * Input may be at most 32767 characters, the table length. XOR undoes itself, so decoding a
   * decoded string returns the original.
   */
  public static String decode(String input) {
    if (xorKeyTable == null) {
      xorKeyTable = new char[32767];
      int acc = 3;
      for (int i = 0; i < 32767; ++i) {
        acc = (acc + (acc ^ i) + 19) % 63;
        xorKeyTable[i] = (char) acc;
      }
    }
    char[] result = new char[input.length()];
    char[] chars = input.toCharArray();
    for (int i = 0; i < input.length(); ++i) {
      // result starts zeroed, so += amounts to assigning the XOR.
      result[i] += (char)(chars[i] ^ xorKeyTable[i]);
    }
    return new String(result);
  }

  @Override
  public byte[] encrypt(byte[] plaintext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance(transformationName());
    SecureRandom random = new SecureRandom();
    byte[] iv = new byte[12];
    // GCM requires that a nonce never repeats under one key, so each call draws a new one.
    random.nextBytes(iv);
    GCMParameterSpec spec = new GCMParameterSpec(128, iv);
    // Mode 1 is Cipher.ENCRYPT_MODE.
    cipher.init(1, secretKey, spec);
    byte[] ciphertext = cipher.doFinal(plaintext);
    // Layout is the nonce, then the ciphertext with its 16-byte tag; for example, a 5-byte
    // plaintext gives 12 + 5 + 16 = 33 bytes.
    byte[] out = new byte[iv.length + ciphertext.length];
    System.arraycopy(iv, 0, out, 0, 12);
    System.arraycopy(ciphertext, 0, out, 12, ciphertext.length);
    return out;
  }

  @Override
  public byte[] decrypt(byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance(transformationName());
    byte[] iv = new byte[12];
    // Input shorter than 12 bytes makes this size negative and throws NegativeArraySizeException.
    byte[] ciphertext = new byte[encrypted.length - 12];
    System.arraycopy(encrypted, 0, iv, 0, 12);
    System.arraycopy(encrypted, 12, ciphertext, 0, ciphertext.length);
    GCMParameterSpec spec = new GCMParameterSpec(128, iv);
    // Mode 2 is Cipher.DECRYPT_MODE; doFinal throws AEADBadTagException, a BadPaddingException,
    // when the tag does not match the data and key.
    cipher.init(2, secretKey, spec);
    return cipher.doFinal(ciphertext);
  }
}
