/*
 * Declares a marker annotation with no members for methods, kept at runtime so it can be read by
 * reflection.
 */
package com.soltevo.storage.feign.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface RecordTime {
}
