/*
 * An empty class with no fields or behaviour defined in it.
 */
package com.soltevo.vasa.provider.externalservice.vm.model;

public class VVol {
}
