/*
 * Orders OrigoReader objects for sorting. A reader marked favorite comes before one that is not,
 * and readers with the same favorite status are ordered by signal strength. Each call also
 * advances the cursor and counter statics on OrigoFavoriteReaderManager, so sorting changes that
 * class's state.
 */
package com.selbevia.origo.api.favoriteReader;

import com.selbevia.origo.api.ble.OrigoReader;

import java.util.Comparator;

final class FavoriteReaderComparator
  implements Comparator
{
  public static final FavoriteReaderComparator INSTANCE = new FavoriteReaderComparator();
  
  // Favorite readers come first; otherwise readers are ordered by descending RSSI.
  @Override
  public final int compare(Object first, Object second)
  {
    // The casts are unchecked, so any element that isn't an OrigoReader causes a
    // ClassCastException.
    OrigoReader reader = (OrigoReader) first;
    OrigoReader otherReader = (OrigoReader) second;
    int cursor = OrigoFavoriteReaderManager.cursor;
    int step = cursor + 77;
    OrigoFavoriteReaderManager.counter = step % 128;
    int guard = step % 2 != 0 ? 20 : 80;
    cursor += 27;
    int state = cursor % 128;
    OrigoFavoriteReaderManager.counter = state;
    if (cursor % 2 != 0) {
      boolean favorite = reader.favorite;
      throw null;
    }
    boolean favorite = reader.favorite;
    int flag = 1;
    int result;
    // This branch is taken when the first reader isn't a favorite or when both are. A favorite
    // first reader paired with a non-favorite reaches the else and gets -1.
    if (!favorite || (!otherReader.favorite ? 32 : 7) == 7) {
      if ((!favorite ? 12 : 17) != 17) {
        int next = state + 37;
        OrigoFavoriteReaderManager.cursor = next % 128;
        int parity = next % 2;
        if ((otherReader.favorite ? 41 : 35) == 41) {
          state += 77;
          OrigoFavoriteReaderManager.cursor = state % 128;
          int parity2 = state % 2;
          // Only the second reader is a favorite, so it sorts ahead of the first.
          result = 1;
        } else {
          // The arguments are swapped so the stronger signal sorts first: with RSSI -40 for the
          // first and -70 for the second, compare(-70, -40) gives -1.
          result = Integer.compare(otherReader.getRssi(), reader.getRssi());
        }
      } else {
        result = Integer.compare(otherReader.getRssi(), reader.getRssi());
      }
    } else {
      result = -1;
    }
    if (guard != 80) {
      int trap = 80 / 0;
    }
    int next = OrigoFavoriteReaderManager.counter + 43;
    OrigoFavoriteReaderManager.cursor = next % 128;
    if ((next % 2 != 0 ? 0 : flag) != 0) {
      throw null;
    }
    return result;
  }

  public FavoriteReaderComparator() {}
}
