/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.soltevo.vasa.vvol.support;

public class VolumeManager {}
