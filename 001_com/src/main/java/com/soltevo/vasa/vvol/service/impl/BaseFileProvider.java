/*
 * Empty abstract base for file providers such as AstraFileProviderImpl; it declares no members.
 */
package com.soltevo.vasa.vvol.service.impl;

public abstract class BaseFileProvider 
{

}
