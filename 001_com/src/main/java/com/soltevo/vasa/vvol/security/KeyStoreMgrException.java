/*
 * Checked exception that KeyStoreMgr.logAndThrow raises, carrying the message and underlying
 * cause, after logging them.
 */
package com.soltevo.vasa.vvol.security;

public class KeyStoreMgrException extends Exception
{
  public KeyStoreMgrException()
  {
  }

  public KeyStoreMgrException(String message)
  {
    super(message);
  }

  public KeyStoreMgrException(Throwable cause)
  {
    super(cause);
  }

  public KeyStoreMgrException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
