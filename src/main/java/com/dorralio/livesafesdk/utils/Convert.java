package com.dorralio.livesafesdk.utils;

import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorralio.livesafesdk.location.LatLng;

public final class Convert {

  public static LatLng toLatLng(Location location){
    Validate.notNull(location, "location");
    return new LatLng(location.getLatitude(), location.getLongitude());
  }

  public static Location toLocation(LatLng coordinate){
    // Only the coordinates are set. Accuracy, time and other fields keep their defaults.
    Location location = new Location("");//provider name is unnecessary
    location.setLatitude(coordinate.latitude);
    location.setLongitude(coordinate.longitude);
    return location;
  }

  /**
   * Builds a one line representation of a given {@link Address}.
   * <p><em>The string is in the format {@code AddressLine1, Locality, AdminArea.}</em>
   * @param address The Address to convert.
   * @return A one line representation of the address.
   */
  @Nullable
  public static String toOneLine(Address address){
    // Throws NullPointerException on null, so the result is never null for a valid address.
    Validate.notNull(address, "address");
    StringBuilder b = new StringBuilder();
    safeAppend(b, address.getAddressLine(0), ", ");
    safeAppend(b, address.getLocality(), ", ");
    safeAppend(b, address.getAdminArea());
    if (b.length() > 0 && TextUtils.isEmpty(address.getAdminArea())) {
      b.setLength(b.length() - 2);
    }
    return b.toString();
  }
  private static void safeAppend(StringBuilder builder, String string, String suffix){
    if(!TextUtils.isEmpty(string)) {
      builder.append(string);
      builder.append(suffix);
    }
  }

  private static void safeAppend(StringBuilder builder, String string){
    if(!TextUtils.isEmpty(string)) {
      builder.append(string);
    }
  }
}
