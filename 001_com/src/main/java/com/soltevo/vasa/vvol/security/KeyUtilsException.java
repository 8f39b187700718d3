/*
 * Checked exception raised by KeyUtils.logAndThrow for key pair generation and PEM import
 * failures, carrying the message and cause.
 */
package com.soltevo.vasa.vvol.security;

public class KeyUtilsException extends Exception
{

  public KeyUtilsException()
  {
  }

  public KeyUtilsException(String message)
  {
    super(message);
  }

  public KeyUtilsException(Throwable cause)
  {
    super(cause);
  }

  public KeyUtilsException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
