package io.embrace.android.embracesdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the Embrace SDK's marker of the activity that ends start-up
 * (io.embrace.android.embracesdk.annotation.StartupActivity); Embrace's SDK is not served.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StartupActivity {
}
