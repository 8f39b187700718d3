/*
 * Annotation for types, kept at runtime so reflection can read it, with one optional free-text
 * comment.
 */
package com.soltevo.vasa.vvol.data.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Simple annotation for tracing class usage.
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Trace {
    /**
     * Defaults to an empty string when the annotation gives no comment.
     */
    String comment() default "";
}
