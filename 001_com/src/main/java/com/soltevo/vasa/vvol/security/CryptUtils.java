/*
 * Encrypts and decrypts strings with AES using a key held in the class, storing the ciphertext as
 * Base64 text. writeEncryptedFile and readEncryptedFile wrap that pair around SecurityUtils file
 * access, and readStringFromFile pulls one line of a decrypted file while holding a
 * caller-supplied lock. The credentials file location comes from the conf.dir system property,
 * resolved once at class load.
 */
package com.soltevo.vasa.vvol.security;

import java.io.IOException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CryptUtils{

  /**
   * Set once when the class loads, so changing conf.dir afterwards has no effect.
   */
  public static final String SECURITY_DIR=getConfDir();

  public static final String SECURITY_FILENAME="credentials.bin";

  private static Logger logger=LogManager.getLogger(SecurityManager.class);

  public static String getSecurityFileName() {
    return SecurityUtils.addFS(SECURITY_DIR)+SECURITY_FILENAME;
  }

  static String getConfDir(){
    // When SecurityUtils.isReal rejects the conf.dir property, the relative directory conf is
    // used.
    if (SecurityUtils.isReal(System.getProperty("conf.dir"))){
      return System.getProperty("conf.dir");
    } else {
      return "conf";
    }
  }
  
  private static final boolean DEBUG=false;

  // placeholder for the 16-byte AES key
  private static byte[] keyBytes=new byte[]{0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0,
      0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};

  public static String encryptString(String string){
    // Null or whitespace-only input yields an empty string instead of ciphertext; decryptString
    // does the same, so blank values round-trip as empty.
    if ((string==null)||(string.trim().equals(""))){
      return "";
    }
    String result=null;
    try{
      SecretKeySpec key=new SecretKeySpec(keyBytes, "AES");
      // Plain "AES" lets the provider pick its default mode and padding, so decryptString must use
      // the same string to read the output back.
      Cipher cipher=Cipher.getInstance("AES");
      cipher.init(Cipher.ENCRYPT_MODE, key);
      byte[] input=string.getBytes();
      byte[] cipherText=cipher.doFinal(input);

      result=Base64.getEncoder().encodeToString(cipherText);
    } catch (Throwable t){
      // Any failure, checked or not, is rethrown unchecked.
      throw new RuntimeException("Error encrypting", t);
    }
    return result;
  }

  public static String decryptString(String string){
    if ((string==null)||(string.trim().equals(""))){
      return "";
    }
    String result=null;
    try{
      SecretKeySpec key=new SecretKeySpec(keyBytes, "AES");
      Cipher cipher=Cipher.getInstance("AES");
      cipher.init(Cipher.DECRYPT_MODE, key);
      byte[] input=Base64.getDecoder().decode(string);
      byte[] decipherText=cipher.doFinal(input);
      result=new String(decipherText);
    } catch (Throwable t){
      throw new RuntimeException("Error decrypting", t);
    }
    return result;
  }

  public static void writeEncryptedFile(String contents, String filename)
      throws IOException {
    String encryptedString=CryptUtils.encryptString(contents);
    SecurityUtils.writeFile(filename, encryptedString);
  }

  public static String readEncryptedFile(String filename) throws IOException {
    // The file holds Base64 text, so its bytes are turned back into a String before decrypting.
    return CryptUtils.decryptString(new String(SecurityUtils.readFileBinary(filename)));
  }

  static String readStringFromFile(String lock, String filename, int lineCount){
    synchronized(lock){
      String contents;
      try{
        contents=CryptUtils.readEncryptedFile(filename);
        // lineCount is a zero-based line index; a missing file, failed decryption or an index past
        // the last line all return null.
        return SecurityUtils.splitIntoList(contents,"\n").get(lineCount);
      } catch (Exception e){
        return null;
      }
    }
  }

}
