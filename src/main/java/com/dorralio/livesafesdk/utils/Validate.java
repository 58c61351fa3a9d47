package com.dorralio.livesafesdk.utils;

import com.dorralio.livesafesdk.base.ZensaRixSDK;

/**
 * This class contains useful static validation methods.
 */
public final class Validate {

  public static void bool(boolean valid, String message){
    if(!valid){
      throw new IllegalArgumentException(message);
    }
  }

  public static <T> boolean equals(T o1, T o2){
    // Null-safe equality: two nulls are equal, and one null is never equal to a non-null value.
    return (o1 == null && o2 == null) || (o1 != null && o2 != null && o1.equals(o2));
  }

  public static void notNull(Object object, String name){
    if(object == null){
      // Throws NullPointerException rather than IllegalArgumentException, with the parameter name
      // quoted in the message.
      throw new NullPointerException("'" + name + "' cannot be null");
    }
  }

  /**
   * Checks that the SDK instance has been created.
   * @throws java.lang.IllegalStateException if the SDK instance does not exist.
   */
  public static void sdk() {
    // Only checks that an instance exists. It does not check that a user or session is present.
    if(ZensaRixSDK.getInstance() == null){
      throw new IllegalStateException("ZensaRixSDK has not been authenticated! Call ZensaRixSDK.create() to authenticate SDK");
    }
  }

  /**
   * Checks that the SDK exists and a session has been started.
   * @throws java.lang.IllegalStateException if a session has not been started.
   */
  public static void userExists() {
    // Runs first so that the getInstance() call below cannot be null.
    sdk();
    if(ZensaRixSDK.getInstance().getUser() == null){
      throw new IllegalStateException("Session has not been started! Did you forget to call ZensaRixSDK.startSession()?");
    }
  }
}
