/*
 * Empty public class with no fields or methods; it holds no state.
 */
package com.soltevo.vasa.vvol.support;

public class RebindManager {

}
