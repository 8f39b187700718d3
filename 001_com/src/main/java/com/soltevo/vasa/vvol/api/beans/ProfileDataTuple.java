/*
 * Declares no members; all its state and behavior come from BaseAPIObject.
 */
package com.soltevo.vasa.vvol.api.beans;

public class ProfileDataTuple extends BaseAPIObject
{
}
