/*
 * Command-line tool that manages a key store through CertSecurityMgr and KeyStoreMgr. main hands
 * the arguments to runCommand, which lowercases the first argument, checks it against the COMMANDS
 * table and calls the matching do<Command> method by reflection, turning its result into a process
 * exit code. The initcert and dump handlers check their argument count, prompt for the key store
 * password on standard input, then open a key store session, act on it and close it. Errors go
 * both to standard error and to the log.
 */
package com.soltevo.vasa.vvol.security;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CertSecurityMgrCli implements SecurityConstants
{
  private static Log log=LogFactory.getLog(CertSecurityMgrCli.class);

  private CertSecurityMgrCli()
  {
  }

  private static void printLogError(String message, Throwable t)
  {
    String errorMsg="ERROR: "+message;
    // Stays empty when t is null, so the console line is just "ERROR: " plus the message.
    String reason="";
    if (t!=null)
    {
      reason=": "+t;
    }
    System.err.println(errorMsg+reason);
    log.error(message, t);
  }

  private static String getPassword() throws IOException
  {
    // The prompt has no newline; the answer is one line from standard input, and readLine yields
    // null if input ends before a line is read.
    System.out.print("Enter key store password: ");
    BufferedReader reader=new BufferedReader(new InputStreamReader(System.in));
    String password=reader.readLine();
    reader.close();
    return password;
  }

  private static boolean isNonBlank(String arg)
  {
    // Only null and the empty string count as blank; a string of spaces passes.
    return arg!=null&&arg.length()>0;
  }

/**
 * Initialize own key pair and self signed certificate
 * 
 * @param pArgs - command line args
 * @return true if the operation was successful
 */

  @SuppressWarnings("unused")
  private static boolean doInitcert(String[] pArgs)
  {
    boolean status=true;
    String keyStorePath=null;
    String subjectDN=null;
    String password=null;
    String alias=null;

    // pArgs[0] is the command name itself, so initcert needs exactly three more values: key store
    // path, subject DN and alias.
    if (pArgs.length!=4)
    {
      printLogError("Syntax error", null);
      doHelp(pArgs);
      status=false;
    }
    else if (isNonBlank(pArgs[1])&&isNonBlank(pArgs[2])&&isNonBlank(pArgs[3]))
    {
      keyStorePath=pArgs[1];
      subjectDN=pArgs[2];
      alias=pArgs[3];
      try
      {
        password=getPassword();
      }
      catch(IOException e)
      {
        printLogError("Error reading password input", e);
        status=false;
      }
    }
    else
    {
      printLogError("Arguments cannot be blank", null);
      status=false;
    }

    // The open, init and close calls must run in this order; if any of them throws, the remaining
    // calls are skipped and the failure is reported as false.
    if (status)
    {
      try
      {
        CertSecurityMgr secMgr=CertSecurityMgr.getInstance();
        secMgr.openKeyStoreSession(keyStorePath, password, true);
        secMgr.initOwnCertificate(subjectDN, alias);
        secMgr.closeKeyStoreSession(true);

        System.out.println("Own key/certificate initialized");
      }
      catch(Exception e)
      {
        printLogError("Own key/certificate generation failed", e);
        status=false;
      }
    }

    return status;
  }

  /**
   * Dump keys and certificate to stdout
   * 
   * @param pArgs - command line args
   * @return true if the operation was successful
   */
  @SuppressWarnings("unused")
  private static boolean doDump(String[] pArgs)
  {
    boolean status=true;
    String keyStorePath=null;
    String password=null;

    // Besides the command name, dump takes only the key store path.
    if (pArgs.length!=2)
    {
      printLogError("Syntax error", null);
      doHelp(pArgs);
      status=false;
    }
    else if (isNonBlank(pArgs[1]))
    {
      keyStorePath=pArgs[1];
      try
      {
        password=getPassword();
      }
      catch(IOException e)
      {
        printLogError("Error reading password input", e);
        status=false;
      }
    }
    else
    {
      printLogError("Arguments cannot be blank", null);
      status=false;
    }

    if (status)
    {
      try
      {
        CertSecurityMgr secMgr=CertSecurityMgr.getInstance();
        secMgr.openKeyStoreSession(keyStorePath, password, true);

        // Both flags are true, so private key entries and trusted certificates are all written to
        // standard output; the same password unlocks the private key entries.
        System.out.println(KeyStoreMgr
            .dumpKeyStore(secMgr.getKeyStore(), password, true, true));

        secMgr.closeKeyStoreSession(true);
      }
      catch(Exception e)
      {
        printLogError("Own key/certificate generation failed", e);
        status=false;
      }
    }

    return status;
  }

  /**
   * Dump help text
   * 
   * @param pArgs - command line args
   * @return false always, so the caller can terminate with error exit code
   */
  private static boolean doHelp(String[] pArgs)
  {
    // Prints one usage line listing every command name, then one line per command with its
    // description; HashMap iteration order is unspecified, so the listing order is not fixed.
    System.out.print("usage: "+CertSecurityMgrCli.class.getCanonicalName()
        +" [");
    boolean first=true;
    Set<String> commands=COMMANDS.keySet();
    for(String command : commands)
    {
      if (first)
      {
        first=false;
      }
      else
      {
        System.out.print(" | ");
      }
      System.out.print(command);
    }
    System.out.println("]");

    for(String command : commands)
    {
      System.out.println("  "+command+" "+COMMANDS.get(command));
    }

    return false; // returning true would cause main to exit with return code 0
  }

  private static final String CMD_HELP="help";

  private static final String CMD_INIT_CERT="initcert";

  private static final String CMD_DUMP="dump";

  private static final boolean DEBUG = false;

  /**
   * Maps each lowercase command name to its help text; runCommand accepts only names present here,
   * and each needs a matching static do<Command>(String[]) method.
   */
  private static HashMap<String, String> COMMANDS=new HashMap<String, String>();

  static
  {
    // Commands should be implemented as method do<Command> - just make first
    // letter upper case

    COMMANDS.put(CMD_HELP, "- Print this page");
    COMMANDS.put(CMD_INIT_CERT,
        "<key store filename> <Subject DN> <alias> - Initialize own key and certificate");
    COMMANDS.put(CMD_DUMP,"<key store filename> - Dump key store");
  }

  public static void main(String[] pArgs)
  {
    // Exit codes come from runCommand: 0 success, 1 no arguments, 2 unexpected error, 3 unknown
    // command, 4 command returned false.
    int retCode=runCommand(pArgs);
    
    System.exit(retCode);
  }
  
  public static int runCommand(String[] pArgs)
  {
    int retCode=0;

    if (pArgs.length<1)
    {
      doHelp(pArgs);
      retCode=1;
    }
    else if (COMMANDS.containsKey(pArgs[0].toLowerCase()))
    {
      // Builds the method name, e.g. "InitCert" becomes "initcert", then "Initcert", then
      // "doInitcert".
      StringBuffer buf=new StringBuffer(pArgs[0].toLowerCase());
      buf.setCharAt(0, Character.toUpperCase(buf.charAt(0)));
      buf.insert(0,"do");

      try
      {
        // Looked up with a String[] parameter, so the handler receives the whole argument array,
        // command name included.
        Method meth=CertSecurityMgrCli.class.getDeclaredMethod(buf.toString(),
            pArgs.getClass());

        // Wrapping pArgs in an Object[] keeps invoke from spreading the array's elements as
        // separate arguments.
        Object[] o=new Object[1];
        o[0]=pArgs;

        Object ret=meth.invoke(null, o);

        // Each handler returns a boxed boolean; false, including the one help always returns,
        // gives exit code 4.
        if (ret.equals(Boolean.FALSE))
        {
          retCode=4;
        }
      }
      catch(NoSuchMethodException e)
      {
        // A name listed in COMMANDS but lacking a do method is reported like an unknown command.
        retCode=3;
        System.err.println("Unknown command: "+pArgs[0]);
        doHelp(pArgs);
      }
      catch(Exception e)
      {
        // Covers reflection failures and exceptions thrown inside the handler, which arrive
        // wrapped in InvocationTargetException.
        retCode=2;
        printLogError("Unexpected error", e);
      }
    }
    else
    {
      retCode=3;
      System.err.println("Unknown command: "+pArgs[0]);
      doHelp(pArgs);
    }
    return retCode;
  }
}
