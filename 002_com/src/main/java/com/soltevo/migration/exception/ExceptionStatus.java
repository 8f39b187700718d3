/*
 * Marker annotation for methods, with no elements, that is kept at runtime so reflection can read
 * it.
 */
package com.soltevo.migration.exception;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExceptionStatus {

}
