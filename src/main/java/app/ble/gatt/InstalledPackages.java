/*
 * Keeps a shared list of PackageInfo objects fetched through reflection and serves it from a cache
 * between refreshes. Under one lock, getInstalledPackages reads a time value and returns the
 * cached list if fewer than 5000 units have passed since the last refresh. Otherwise it gets a
 * PackageManager from the Context, calls a method on it with argument 0, and stores the returned
 * list along with a fresh time reading. Failed lookups or casts end in
 * IllegalMonitorStateException, while exceptions from the Context and PackageManager calls fall
 * back to the cached list.
 */
package app.ble.gatt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class InstalledPackages {
  public static int flowD = 1;
  public static int flowE = 2;
  public static int flowF = 40;
  public static int flowG;
  /**
   * Starts as an empty list, so callers served from the cache before the first successful fetch
   * get an empty list. Callers receive this reference itself, not a copy.
   */
  private static List<PackageInfo> cachedPackages;
  private static final Object lock;
  private static final int checkIntervalMillis = 5000;
  /**
   * Starts at 0, so the first call goes on to fetch whenever its time reading is 5000 or more.
   */
  private static long lastCheckTime;

  static {
    Object newLock = new Object();
    int current = flowF;
    if((one() + current) * flowF % flowE != flowG) {
      flowF = 26;
      flowG = eightyEight();
    }

    lock = newLock;
    current = flowF;
    if((flowD + current) * current % flowE != flowG) {
      flowF = eightyEight();
      flowG = 40;
    }

    cachedPackages = new ArrayList<>();
  }

  // Returns the cached package list, refreshing it at most every five seconds.
  public static List<PackageInfo> getInstalledPackages(Context context) throws Throwable {
    // All callers share this one lock, so the time check, fetch and cache update happen as a
    // single step, and a concurrent caller waits instead of fetching again.
    synchronized(lock) {
      failed: {
        Method timeMethod;
        try {
          timeMethod = Class.forName(StringDecoder.decodeA("",
              (char)(KeySeedSource.seed() ^ 0x63ad8af0),
              (char)(CharSourceB.keyPart1() ^ 0x31927944),
              (char)(KeyMaskSource.mask() ^ 0x17f6d9d9)))
              .getMethod(StringDecoder.decodeA("",
              (char)(CharSourceC.keyPart2() ^ 0x81df2fb1),
              (char)(CharSourceB.keyPart1() ^ 0x319279d5),
              (char)(KeyMaskSource.mask() ^ 0x17f6d9dc)));
        } catch (Throwable e) {
          // A failure to resolve a reflected class or method, or to cast a result, leaves this
          // labelled block and ends in the IllegalMonitorStateException below.
          break failed;
        }

        Object timeResult;
        try {
          timeResult = timeMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          // An exception thrown by the invoked method itself is rethrown unwrapped.
          throw e.getCause();
        }

        long now;
        try {
          now = (Long)timeResult;
        } catch (Throwable e) {
          break failed;
        }

        // With lastCheckTime at 10000, a reading of 14999 returns the cache and a reading of 15000
        // triggers a refresh.
        if(now < lastCheckTime + 5000L) {
          return cachedPackages;
        }

        Method packageManagerMethod;
        try {
          packageManagerMethod = Class.forName(StringDecoder.decodePair("",
              (char)(KeySeedSource.seed() ^ 0x63ad8a8d),
              (char)(KeySeedSource.seed() ^ 0x63ad8a31)))
              .getMethod(StringDecoder.decodePair("",
              (char)(KeySeedSource.seed() ^ 0x63ad8a16),
              (char)(CharSourceB.keyPart1() ^ 0x31927904)));
        } catch (Throwable e) {
          break failed;
        }

        Object managerResult;
        try {
          try {
            managerResult = packageManagerMethod.invoke(context, new Object[0]);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        } catch (Exception e) {
          // Any Exception here, including one unwrapped from the call, keeps the previous cache,
          // while an Error still propagates.
          return cachedPackages;
        }

        PackageManager packageManager;
        Method installedMethod;
        try {
          packageManager = (PackageManager)managerResult;
          installedMethod = Class.forName(StringDecoder.decodeA("",
              (char)(KeyMaskSource.mask() ^ 0x17f6d95c),
              (char)(CharSourceC.keyPart2() ^ 0x81df2fc9),
              (char)(CharSourceB.keyPart1() ^ 0x31927901)))
              .getMethod(StringDecoder.decodeA("",
              (char)(KeyMaskSource.mask() ^ 0x17f6d932),
              (char)(KeyMaskSource.mask() ^ 0x17f6d9b5),
              (char)(CharSourceB.keyPart1() ^ 0x31927900)), int.class);
        } catch (Throwable e) {
          break failed;
        }

        Object installedResult;
        try {
          try {
            installedResult = installedMethod.invoke(packageManager, new Object[]{0});
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        } catch (Exception e) {
          return cachedPackages;
        }

        List<PackageInfo> packages;
        try {
          // Only the List type is checked here, because generic casts are unchecked and the
          // element types are not verified.
          packages = (List<PackageInfo>)installedResult;
        } catch (Throwable e) {
          break failed;
        }

        // The cache is replaced before the second time reading, so if that reading fails, the new
        // list is kept but lastCheckTime is not advanced.
        cachedPackages = packages;

        Method refreshTimeMethod;
        try {
          refreshTimeMethod = Class.forName(StringDecoder.decodeA("",
              (char)(KeySeedSource.seed() ^ 0x63ad8acf),
              (char)(CharSourceB.keyPart1() ^ 0x31927953),
              (char)(KeySeedSource.seed() ^ 0x63ad8a31)))
              .getMethod(StringDecoder.decodeA("",
              (char)(KeySeedSource.seed() ^ 0x63ad8a7d),
              (char)(KeyMaskSource.mask() ^ 0x17f6d930),
              (char)(KeySeedSource.seed() ^ 0x63ad8a33)));
        } catch (Throwable e) {
          break failed;
        }

        Object refreshTimeResult;
        try {
          refreshTimeResult = refreshTimeMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }

        long refreshTime;
        try {
          refreshTime = (Long)refreshTimeResult;
        } catch (Throwable e) {
          break failed;
        }

        // The interval is counted from after the fetch, not from the first reading.
        lastCheckTime = refreshTime;
        return cachedPackages;
      }

      throw new IllegalMonitorStateException();
    }
  }

  public static int eightyEight() {
    return 88;
  }

  public static int one() {
    return 1;
  }

  private InstalledPackages() {}
}
