/*
 * Turns arbitrary throwables into the two exception types this code raises, StorageFaultException
 * and VcenterException. The newStorageFaultException overloads strip a leading "...StorageFault: "
 * prefix and print either one line or a full stack depending on ABBREVIATED_ERROR_STRINGS. In
 * those overloads, a root cause's message replaces the caller's message. The figureOutException
 * overloads log by exception kind and rethrow as VcenterException, replacing causes that cannot be
 * serialized. Output goes both to the log4j logger and straight to System.err.
 */
package com.soltevo.vcenter.util;

import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VcenterException;
import com.vmware.vijava.vim25.DuplicateName;
import com.vmware.vijava.vim25.NotFound;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ErrorMapper {
	private static Logger logger = LogManager.getLogger(ErrorMapper.class);

    public static final String WARNING =  "warning-"; // prefix marking an exception as merely a warning

    // If the error message contains any one of these error strings,
    // abbreviate its stack trace (if any) with a short single line system.err output.
    // please add strings here that will avoid showing the stack trace
    private static final List<String> ABBREVIATED_ERROR_STRINGS = Utils.toList(
            "Unable to find API: net-interface-get-iter",
            "Unrecognized storage container identifier format",
            "LUN is not mapped to this group",
            "LUN already mapped to this group",
            "but is only allowed to grow to",
            "Null exception passed in",
            "Autogrow is not enabled",
            "Null exception passed in via Utils.dumpStack()",
            "Unable to find storage container of",
            "Expected to find single container with identifier of",
            "Database ",
            "Datastore was not found on vCenter with moref of"
    );
    /**
     * Removes one leading token ending in "StorageFault: ". For example, "x.y.StorageFault: LUN
     * missing" becomes "LUN missing". A null input becomes "", so the result is never null.
     */
    public static String scrapeStorageFaultOff(String incoming) {
        String pattern = "^\\S+StorageFault: ";
        if (incoming == null) {
            incoming = "";
        }
        incoming = incoming.replaceAll(pattern, "");
        return incoming;
    }

    /**
     * scrapeStorageFaultOff never returns null, so the null check passes on every call. A listed
     * substring gives a one-line System.err print, and any other message goes to
     * Utils.dumpStackTrace. A new exception with no cause is then built.
     */
    public static StorageFaultException newStorageFaultException(String message) {
        message = scrapeStorageFaultOff(message);
        boolean abbreviate = false;
        if (message != null) {

            for (String abbreviated : ABBREVIATED_ERROR_STRINGS ) {
                if (message.indexOf(abbreviated ) != -1) {
                    abbreviate = true;
                }
            }

            if (abbreviate) {
                System.err.println("Error - " + message);
            } else {
            	Utils.dumpStackTrace(message);
            }
        }
        return newStorageFaultException(message, (Throwable) null);
    }
    /**
     * This overload does the same as the single-argument one but carries the numeric application
     * error code into the exception.
     */
    public static StorageFaultException newStorageFaultException(String message, long errorCode) {
        message = scrapeStorageFaultOff(message);
        boolean abbreviate = false;
        if (message != null) {

            for (String abbreviated : ABBREVIATED_ERROR_STRINGS ) {
                if (message.indexOf(abbreviated ) != -1) {
                    abbreviate = true;
                }
            }

            if (abbreviate) {
                System.err.println("Error - " + message);
            } else {
            	Utils.dumpStackTrace(message);
            }
        }
        return newStorageFaultException(message, errorCode, (Throwable) null);
    }
    public static StorageFaultException newStorageFaultException(String message, Throwable rootCause) {
        return newStorageFaultException(message, rootCause, true);
    }
    public static StorageFaultException newStorageFaultException(String message, long errorCode, Throwable rootCause) {    
        return newStorageFaultException(message, errorCode, rootCause, true);
    }    
    /**
     * A cause is printed first. If the cause's message passes StringUtils.isReal, it replaces the
     * caller's message entirely as "Caused by: " plus that message.
     */
    public static StorageFaultException newStorageFaultException(String message, Throwable rootCause, boolean shouldRecordIt) {
        if (rootCause != null) {
            dumpAStack(rootCause);
        }

        if (rootCause != null && StringUtils.isReal(rootCause.getMessage())) {
            message = "Caused by: " + rootCause.getMessage();
        }

        // Only an exact match, after trimming, of the vCenter SMS runtime fault name is replaced
        // with the readable vCenter message.
        if (message != null && message.trim().equals("sms.RuntimeFaultFaultMsg") ){
        	message = "Unknown error communicating with vCenter server, please investigate vCenter server logs for details";
        }

        return new StorageFaultException(message, rootCause);
    }
    public static StorageFaultException newStorageFaultException(String message, long errorCode, Throwable rootCause, boolean shouldRecordIt) {
        if (rootCause != null) {
            dumpAStack(rootCause);
        }

        if (rootCause != null && StringUtils.isReal(rootCause.getMessage())) {
            message = "Caused by: " + rootCause.getMessage();
        }

        if (message != null && message.trim().equals("sms.RuntimeFaultFaultMsg") ){
        	message = "Unknown error communicating with vCenter server, please investigate vCenter server logs for details";
        }

        return new StorageFaultException(message, errorCode, rootCause);
    }
    /**
     * Uses the same substring test as the factories: a listed message prints one line to
     * System.err, and any other message prints the full stack trace.
     */
    private static void dumpAStack(Throwable t) {
        if (t != null) {
            boolean abbreviate = false;
            for (String abbreviated : ABBREVIATED_ERROR_STRINGS ) {
                if (t.getMessage() != null && t.getMessage().indexOf(abbreviated ) != -1) {
                    abbreviate = true;
                }
            }

            if (abbreviate) {
                System.err.println("Error - " + t.getMessage());
            } else {
                t.printStackTrace();
            }
        }
    }
    /**
     * potentialMessage is only a fallback, used if Utils.digOutMessageFromException throws. It
     * holds the exception's own message when isReal accepts it, and otherwise t's string form.
     */
    public static String getBestMessageFromError(Object t) {
        String potentialMessage = "" + t;
        if (t instanceof Exception) {
            Exception asException = (Exception)t;
            if (StringUtils.isReal(asException.getMessage())) {
                potentialMessage = asException.getMessage();
            }
        }
        try {
            Object retVal = Utils.digOutMessageFromException(t);
            if (retVal instanceof String) {
                return (String)retVal;
            } else {
                // Concatenating with "" turns a non-String result into text, and a null result
                // into "null".
                return "" + retVal;
            }
        } catch (Throwable e) {
            // Avoid crushing exceptions during exception processing
            return potentialMessage;
        }
    }
    /**
     * The same instance is returned only if it is already a StorageFaultException and survives
     * Java serialization. Otherwise its message, or toString when the message is blank, is passed
     * through the single-argument factory, which applies prefix stripping and abbreviation.
     */
    public static StorageFaultException convertToStorageFault(Throwable e){
    	if (e instanceof StorageFaultException && isThrowableSerializable(e)) {
        	return (StorageFaultException) e;
            } else {
            	e.printStackTrace();
                String msg = e.getMessage();
                if (!StringUtils.isReal(msg)) {
                   msg = e.toString();
                }
                return newStorageFaultException(msg);
            }
    }
    /**
	 * This method is used to figure the exception type and generate VPSE message
	 */
    public static VcenterException figureOutException(Throwable e) throws VcenterException {
    	VcenterException vpse;
    	try {
    		if (e instanceof VcenterException) {
    			return (VcenterException) e;
    		} else {
    			 vpse = null;
    			// The two-argument overload throws a VcenterException on every branch it reaches,
    			// so the result comes from the catch below. The empty callee name appears in logs
    			// as "thrown by , ".
    			figureOutException(e, "");
    		}
    	 } catch (VcenterException ex) {
    		 return ex;
         }		
    	return vpse;
    }
    
    /**
     * This method never returns normally: it always throws a VcenterException carrying the given
     * text.
     */
    public static VcenterException figureOutException(String e) throws VcenterException {
        throw new VcenterException(e);
    }   
    /**
	 * This method is used to figure the exception type and log the message
	 * accordingly
	 */
	public static void figureOutException(Throwable e, String calleeMethod) throws VcenterException {
		// Every branch of this method ends in a throw, so callers never continue past it normally.
		if (e instanceof VcenterException) {
			throw (VcenterException) e;
		}

		// Deep dark magic that may throw some exception or other
		String message = getBestMessageFromError(e);

		// If by remote chance we still have no message from that deep dark
		// magic, default to e
		if (!StringUtils.isReal(message)) {
			message = "" + e;
		}
		// Ok, got the message, now log based on what type of error we're really
		// looking at.
		// Only going to log interesting relevant variables, rather than a
		// generic message.
		if (e instanceof StorageFaultException) {
			logger.error(
					"StorageFault Exception was thrown by " + calleeMethod + ", " + message + "\n", e);
			Throwable candidateCause = e.getCause();
			// A cause that fails serialization, or whose class name matches the listed package
			// patterns, is swapped for a plain RuntimeException holding only its message. The
			// VcenterException then never carries those exception classes.
			if (candidateCause != null && candidateCause.getClass() != null
					&& candidateCause.getClass().getName() != null && (
							(!isThrowableSerializable(candidateCause)
							|| candidateCause.getClass().getName().startsWith("netapp")
							|| candidateCause.getClass().getName().contains("offtap")
							|| candidateCause.getClass().getName().startsWith("com.soltevo.vasa.vvol.exceptions"))
						)
					) {
				e.printStackTrace();
				candidateCause = new RuntimeException(e.getCause().getMessage());
			}
			StorageFaultException sfe = (StorageFaultException) e;
			// A positive application code selects the coded constructor. The long code is cast to
			// int, which would wrap any value above Integer.MAX_VALUE.
			if (sfe.getAppErrorCode() > 0) {
				throw new VcenterException((int) sfe.getAppErrorCode(), message, candidateCause);
			}
			else {
				throw new VcenterException(message, candidateCause);
			}
		} else if (e instanceof DuplicateName) {
			String msg="";
			// If reading the fault message fails, the failure is ignored and msg stays empty.
			try {msg= ((DuplicateName) e).getFaultMessage().toString();}catch (Throwable e1) {}
			logger.error("vCenter API DuplicateName Exception  was thrown by " + calleeMethod + ", " + msg + "\n", e);
			throw new VcenterException("vCenter API DuplicateName Exception , " + msg + ", occurred on the server.  See VP server logs for more details.");
		} else if (e instanceof NotFound) {
			String msg="";
			try {msg= ((NotFound) e).getFaultMessage().toString();}catch (Throwable e1) {}
			logger.error("vCenter API NotFound Exception  was thrown by " + calleeMethod + ", " + msg + "\n", e);
			throw new VcenterException("vCenter API NotFound Exception , " + msg + ", occurred on the server.  See VP server logs for more details.");
		} else {
			e.printStackTrace();
			logger.error("An exception was thrown by " + calleeMethod + ", " + message + "\n",
					e);
			throw new VcenterException(message + " See VP server logs for more details.");
		}
	}
	/**
	 * Tests serializability by actually writing t, and through it the cause chain, to an in-memory
	 * ObjectOutputStream. Any exception during the write means false, and a null argument also
	 * means false.
	 */
	public static boolean isThrowableSerializable(Throwable t) {
	    boolean isSerializable = true;
	    if (t == null) {
	     isSerializable = false;
	    } else {
	      try {
	             new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(t);
	         } catch (Exception e) {
	          isSerializable = false;
	          logger.debug("isThrowableSerializable: Not serializable: " + t, t);
	         }
	     }
	     return isSerializable;
	}
	/**
	 * Unlike the other overloads, this one returns the exception instead of throwing it. The
	 * cause's message wins when it is non-null. For example, with message "" and a cause whose
	 * message is null, isReal fails on "" and the cause's string form is used. With no cause, the
	 * original message is used unchanged.
	 */
	public static VcenterException figureOutException(String message, Throwable cause) throws VcenterException {
		String messageToUse = message;
		if (cause != null && cause.getMessage() != null) {
			messageToUse = cause.getMessage();
		}
		if (!StringUtils.isReal(messageToUse) && cause != null) {
			messageToUse = "" + cause;
		}
		if (cause != null) {
			return new VcenterException(messageToUse, cause);
		}
		return new VcenterException(message);
	}
}
