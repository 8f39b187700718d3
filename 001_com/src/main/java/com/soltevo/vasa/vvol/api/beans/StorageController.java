/*
 * Adds no members; its fields and behavior are inherited from BaseAPIObjectWithID.
 */
package com.soltevo.vasa.vvol.api.beans;

public class StorageController extends BaseAPIObjectWithID
{
}
