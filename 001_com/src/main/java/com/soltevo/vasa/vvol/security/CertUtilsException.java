/*
 * Checked exception for certificate utility failures, offering the four standard Exception
 * constructors for message and cause.
 */
package com.soltevo.vasa.vvol.security;

public class CertUtilsException extends Exception
{

  public CertUtilsException()
  {
  }

  public CertUtilsException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public CertUtilsException(String message)
  {
    super(message);
  }

  public CertUtilsException(Throwable cause)
  {
    super(cause);
  }
}
