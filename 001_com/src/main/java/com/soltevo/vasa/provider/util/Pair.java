/*
 * Mutable two-value holder whose accessors, equality and (a, b) constructor Lombok generates.
 */
package com.soltevo.vasa.provider.util;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Pair<A, B> {
    private A a;
    private B b;
}
