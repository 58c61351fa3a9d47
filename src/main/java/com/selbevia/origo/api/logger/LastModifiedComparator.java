/*
 * Compares files by File.lastModified() when sorting log files. Each call also advances the
 * sequence and cursor statics shared with LogFileManager.
 */
package com.selbevia.origo.api.logger;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator
  implements Comparator
{
  public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

  // Orders files by last modification time, oldest first.
  @Override
  public final int compare(Object first, Object second)
  {
    File file1 = (File) first;
    File file2 = (File) second;
    int step = LogFileManager.sequence + 111;
    LogFileManager.cursor = step % 128;
    int parity = step % 2;
    // The default of 1 is the result when the first file is newer.
    int result = 1;
    int guard = parity != 0 ? 0 : 1;
    int step2 = LogFileManager.sequence + 37;
    LogFileManager.cursor = step2 % 128;
    int parity2 = step2 % 2;
    // lastModified() returns 0 for a missing file, so such a file sorts as the oldest.
    long lastModified1 = file1.lastModified();
    long lastModified2 = file2.lastModified();
    if ((lastModified1 < lastModified2 ? 91 : 65) != 65) {
      result = -1;
    } else if ((lastModified1 == lastModified2 ? 85 : 76) != 76) {
      int step3 = LogFileManager.sequence + 3;
      LogFileManager.cursor = step3 % 128;
      // Equal times produce 0 only when step3 is even. When step3 is odd, the result stays 1.
      if (step3 % 2 == 0) {
        result = 0;
      }
    }
    if (guard == 0) {
      int trap = 94 / 0;
    }
    int step4 = LogFileManager.cursor + 41;
    // Leaves LogFileManager.sequence advanced for the next comparison.
    LogFileManager.sequence = step4 % 128;
    int parity4 = step4 % 2;
    return result;
  }

  public LastModifiedComparator() {}
}
