package com.brilatix.zensarix;

public final class R$integer {
  private R$integer() {
  }

  /**
   * Integer resource id; read the column count with getInteger, not from this field.
   */
  public static int tip_types_column_count = 2131492949;
}
