package com.netflix.mediaclient.util;

import java.io.File;

/**
 * Free space on the volume of a folder.
 */
public final class StorageUtils {
  private StorageUtils() {
  }

  public static long getFreeSpace(File directory) {
    return directory.getUsableSpace();
  }
}
