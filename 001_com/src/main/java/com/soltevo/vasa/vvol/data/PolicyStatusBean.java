/*
 * Declares no fields or methods, so an instance holds no state.
 */
package com.soltevo.vasa.vvol.data;

public class PolicyStatusBean {

}
