// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Settings of the application class: log turns on request logging, crash installs a logging
 * uncaught-exception handler, width and scale feed ScaleScreenHelper.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AppInit {
    boolean log() default false;

    boolean crash() default false;

    int width() default 720;

    String name() default "";

    float scale() default 1.0f;
}
