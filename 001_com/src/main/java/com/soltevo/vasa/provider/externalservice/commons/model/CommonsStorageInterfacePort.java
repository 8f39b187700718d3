/*
 * Public class body is empty: no state and no behavior.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

public class CommonsStorageInterfacePort {
}
