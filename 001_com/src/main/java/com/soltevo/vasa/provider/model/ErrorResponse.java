/*
 * Subclass of the vvol exceptions ErrorResponse that adds no members, so it behaves exactly like
 * its parent under a name in this package.
 */
package com.soltevo.vasa.provider.model;

public class ErrorResponse extends com.soltevo.vasa.vvol.exceptions.ErrorResponse {
}
