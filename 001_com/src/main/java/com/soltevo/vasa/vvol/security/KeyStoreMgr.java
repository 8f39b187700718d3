package com.soltevo.vasa.vvol.security;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.util.Enumeration;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KeyStoreMgr implements SecurityConstants
{
  private static Log log=LogFactory.getLog(KeyStoreMgr.class);

  private KeyStoreMgr()
  {
  }

  public static void logAndThrow(String message, Exception nested)
      throws KeyStoreMgrException
  {
    KeyStoreMgrException ex=new KeyStoreMgrException(message, nested);
    log.error(ex.getMessage(), nested);
    throw ex;
  }

  private static final boolean DEBUG = false;


  /**
   * Creates an empty key store
   * 
   * @return the keyStore
   * @throws KeyStoreMgrException - if the key store could not be created
   */
  public static KeyStore getNewKeyStore() throws KeyStoreMgrException
  {
    KeyStore ret=null;
    try
    {
      ret=KeyStore.getInstance("JKS");
      ret.load(null, null);
    }
    catch(Exception e)
    {
      logAndThrow("Load key store create failed", e);
    }

    return ret;
  }

  /**
   * Loads a file into a key store object.
   * 
   * @param path - the name of the file
   * @param password - the password
   * @return the populated key store
   * @throws KeyStoreMgrException - the data is not a key store or could not be
   *         decrypted
   */
  public static KeyStore loadKeyStoreFile(String path, String password)
      throws KeyStoreMgrException
  {
    KeyStore ret=null;
    FileInputStream is=null;

    try
    {
      ret=getNewKeyStore();
      is=new FileInputStream(path);
      ret.load(is, password.toCharArray());
    }
    catch(Exception e)
    {
      logAndThrow("Load key store file failed", e);
    }
    finally
    {
      try
      {
        if (is!=null)
        {
          is.close();
        }
      }
      catch(IOException e)
      {
      }
    }

    return ret;
  }

  /**
   * Saves a key store object into a file.
   * 
   * @param keyStore - the key store object
   * @param path - the name of the file
   * @param password - the password
   * @throws KeyStoreMgrException - if an error occurred
   */
  public static void saveKeyStoreFile(KeyStore keyStore, String path,
      String password) throws KeyStoreMgrException
  {
    FileOutputStream os=null;

    try
    {
      os=new FileOutputStream(path);
      keyStore.store(os, password.toCharArray());
    }
    catch(Exception e)
    {
      logAndThrow("Save key store file failed", e);
    }
    finally
    {
      try
      {
        if (os!=null)
        {
          os.close();
        }
      }
      catch(IOException e)
      {
      }
    }
  }

  /**
   * Finds an unused alias having the specified prefix in a key store
   * 
   * @param keyStore - the key store
   * @param prefix - the alias prefix
   * @return a valid alias
   * @throws KeyStoreMgrException - if an error occurred
   */
  public static String findUnusedAlias(KeyStore keyStore, String prefix)
      throws KeyStoreMgrException
  {
    String retAlias=prefix;
    int count=0;

    if (prefix==null||prefix.length()==0)
    {
      logAndThrow("Invalid alias pattern", null);
    }

    try
    {
      while(keyStore.containsAlias(retAlias))
      {
        retAlias=prefix+(++count);
      }
    }
    catch(Exception e)
    {
      logAndThrow("find unused alias failed", e);
    }

    return retAlias;
  }

  public static String dumpKeyStore(KeyStore keyStore, String password,
      boolean dumpPrivateKeys, boolean dumpTrustedCerts)
      throws KeyStoreMgrException
  {
    StringBuffer privBuf=new StringBuffer();
    StringBuffer certBuf=new StringBuffer();
    KeyStore.ProtectionParameter pwParm=new KeyStore.PasswordProtection(
        password.toCharArray());
    String alias=null;
    Enumeration<String> aliases=null;

    privBuf.append("*** PRIVATE KEY DATA ***").append("\n\n");
    certBuf.append("*** CERTIFICATE DATA ***").append("\n\n");

    try
    {
      aliases=keyStore.aliases();
    }
    catch(Exception e1)
    {
      logAndThrow("Error dumping key private key entry", e1);
    }

    while(aliases.hasMoreElements())
    {
      alias=aliases.nextElement();
      KeyStore.Entry entry=null;

      try
      {
        if (keyStore.entryInstanceOf(alias, KeyStore.TrustedCertificateEntry.class))
        {
          if (dumpTrustedCerts)
          {
            entry=keyStore.getEntry(alias, null);

            certBuf.append("alias=").append(alias).append(", entry=")
                .append(entry).append("\n\n").append("-----").append("\n\n");
          }
        }
        else
        {
          if (dumpPrivateKeys)
          {
            entry=keyStore.getEntry(alias, pwParm);

            privBuf.append("alias=").append(alias).append(", entry=")
                .append(entry).append("\n\n").append("-----").append("\n\n");
          }
        }
      }
      catch(Exception e)
      {
        logAndThrow("Error dumping key private key entry", e);
      }
    }

    privBuf.append("=====").append("\n\n").append(certBuf);

    return privBuf.toString();
  }

}
