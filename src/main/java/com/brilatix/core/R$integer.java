package com.brilatix.core;

/**
 * Non-final fields, so none is a constant expression.
 */
public final class R$integer {
  public static int building_name_main_selector_lines = 2131492873;

  public static int double_line = 2131492881;

  public static int single_line = 2131492945;

  private R$integer() {
  }
}
