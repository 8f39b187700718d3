package com.soltevo.vasa.vvol.security;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bouncycastle.openssl.PEMDecryptorProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;

public class KeyUtils implements SecurityConstants
{
  private static Log log=LogFactory.getLog(KeyUtils.class);

  private KeyUtils()
  {
  }

  private static final boolean DEBUG=false;

  public static void logAndThrow(String message, Exception nested)
      throws KeyUtilsException
  {
    KeyUtilsException ex=new KeyUtilsException(message, nested);
    log.error(ex.getMessage(), nested);
    throw ex;
  }

  /**
   * Generate a new key pair
   * 
   * @return the generated key pair
   * @throws KeyUtilsException - if an error occurred
   */
  public static KeyPair genKeyPair() throws KeyUtilsException
  {
    KeyPairGenerator kpGen=null;

    try
    {
      kpGen=KeyPairGenerator.getInstance("RSA", "BC");

      SecureRandom randGen=SecureRandom.getInstance("SHA1PRNG");
      kpGen.initialize(2048, randGen);
    }
    catch(Exception e)
    {
      logAndThrow("Generate key pair failed", e);
    }

    return kpGen.generateKeyPair();
  }

  /**
   * Imports a RSA/PEM key pair
   * 
   * @param path - name of the file containing the key pair
   * @param password - password used to encrypt the data in the key pair file or
   *        null if the data is in clear
   * @return the imported key pair
   * @throws KeyUtilsException - if an error occurred
   */
  public static KeyPair importPEMKeyPair(String path, String password)
      throws KeyUtilsException
  {
    KeyPair ret=null;
    File kpFile=new File(path);
    FileReader reader=null;

    try
    {
      reader=new FileReader(kpFile);
      PEMParser pemParser=new PEMParser(reader);
      Object kpObj=pemParser.readObject();
      JcaPEMKeyConverter converter=new JcaPEMKeyConverter()
          .setProvider("BC");

      if (kpObj instanceof PEMEncryptedKeyPair)
      {
        log.debug("Decrypting imported key pair");

        PEMDecryptorProvider decryptorProv=new JcePEMDecryptorProviderBuilder()
            .build(password.toCharArray());
        kpObj=((PEMEncryptedKeyPair)kpObj).decryptKeyPair(decryptorProv);
      }

      ret=converter.getKeyPair((PEMKeyPair)kpObj);
    }
    catch(Exception e)
    {
      logAndThrow("PEM Key pair import failed", e);
    }
    finally
    {
      try
      {
        if (reader!=null)
        {
          reader.close();
        }
      }
      catch(IOException e)
      {
      }
    }

    return ret;
  }
}
