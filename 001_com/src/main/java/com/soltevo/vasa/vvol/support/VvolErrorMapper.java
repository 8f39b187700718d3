/*
 * Turns an error message and an optional cause into the VASA SOAP fault exceptions that the API
 * layer throws. Most factories follow one path: they log through addError and dumpAStack, build a
 * generated fault-detail wrapper around an inner complex type, and copy the cause's stack trace
 * into that complex type. The stack trace passes through substituteInvalidCharacters first when
 * the Spring-supplied VvolConfig asks for it. Where the cause has a usable message, that message
 * replaces the caller's text as "Caused by: ...". The factories return the exception and leave
 * throwing to the caller. The reverse direction is getExceptionForTransport, which maps a fault
 * object or name onto a bare transport complex type.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.vmware.vim.vasa.fault.xsd.ContainerNamespaceMismatch;
import com.vmware.vim.vasa.fault.xsd.DuplicateEntry;
import com.vmware.vim.vasa.replication.fault.xsd.ReplicationFault;
import com.vmware.vim.vasa.replication.fault.xsd.SyncOngoing;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.LostAlarm;
import vasa.vim.vmware.com._2_0.LostEvent;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.Timeout;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

/***
 *  enables an api invokation to encode an exception's cause as a 'well known exception' 
 *  throwing it using the standard VASA java wspdl defined fault types.
 *  
 */
public class VvolErrorMapper {

	/**
	 * Character that substituteInvalidCharacters writes in place of every character found in
	 * ILLEGALCHARS.
	 */
	public final static char SUBSTITUTE = (char)0xFFFD;
	
	public static final int BIND_VIRTUAL_VOLUME_TOO_MANY_LIMIT = 2000;
	public static final int UNBIND_VIRTUAL_VOLUME_TOO_MANY_LIMIT = 2000;
	
	/**
	 * Filled once by the static block below and only read afterwards, through isIllegal. It must
	 * be declared above that block because static initializers run in textual order; otherwise the
	 * block would call add on a null set.
	 */
	private static final HashSet<Character> ILLEGALCHARS = new HashSet<Character>();

	// characters that get replaced by SUBSTITUTE in stack traces placed into faults
	static
	{
		// Every character of escapeString becomes a member of ILLEGALCHARS, so this literal is the
		// one place that decides which characters get replaced.
		String escapeString = "";
		for (int i=0; i < escapeString.length(); i++)
		{
			ILLEGALCHARS.add(Character.valueOf(escapeString.charAt(i)));
		}
	}
	
	/**
	 * Membership test against ILLEGALCHARS; the char is autoboxed to a Character so that
	 * HashSet.contains can compare it.
	 */
	private static boolean isIllegal(char c)
	{
		return ILLEGALCHARS.contains(c);
	}
	
	/**
	 * Scans once and copies only on the first illegal character, so input without such characters
	 * comes back as the very same String instance. If 'x' were in the set, "axb" would become "a"
	 * + SUBSTITUTE + "b". Callers in this class pass a non-null stack trace; a null argument would
	 * throw at length().
	 */
	public static String substituteInvalidCharacters(String stackTraceString)
	{
		char[] copy = null;
		boolean copied = false;
		for (int i=0; i < stackTraceString.length(); i++)
		{
			if (isIllegal(stackTraceString.charAt(i)))
			{
				if (!copied)
				{
					// toCharArray copies the whole string, so array indexes match string indexes,
					// and characters before i keep their original values.
					copy = stackTraceString.toCharArray();
					copied = true;
				}
				copy[i] = SUBSTITUTE;
			}
		}
		// A new String is built only when something was replaced.
		return (copied? new String(copy) : stackTraceString);
	}
	
	
	/**
	 * Dumps a stack trace when the error to record turns out to be blank
	 * @param errorStringActual
	 * @param t
	 */
	public static void addError(String errorStringActual, Throwable t)
	{		
		// The text checked is "error-" plus the cause's message when the cause has one, and
		// otherwise "error-" plus errorStringActual. The cause's message takes precedence even
		// when it is empty.
		String prefix = "error-";
		String toRecord = null;
		if (t != null && t.getMessage() != null)
		{
			toRecord = prefix + t.getMessage();
		}
		else
		{
			toRecord = prefix + errorStringActual;
		}
			
			
		// The check matches only when the chosen text is the empty string. For example, a null
		// cause with message "" gives "error-" and triggers the dump, while a null message gives
		// "error-null" and does not. Apart from this diagnostic, toRecord is not stored anywhere.
		if (toRecord.equals("error-"))
		{
			Utils.dumpStackTrace("blank error in ErrorMapper.addError: " + errorStringActual + " and " + t);
			if (t != null)
			{
				t.printStackTrace();
			}
		}
	}
	
	/***
	 * return the stack trace of the argument throwable
	 * 
	 * @param t
	 * @return string of the stack trace or null if the throwable was null
	 */
	public static String getStackTraceAsString(Throwable t)
	{
		// A null throwable yields null rather than an empty string.
		if (t == null) return null;

		// The trace is printed into an in-memory StringWriter, so the full multi-line trace,
		// including "Caused by" sections, becomes the returned string.
		Writer result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		t.printStackTrace(printWriter);
		return result.toString();
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static vasa.vim.vmware.com._2_0.IncompatibleVolume newIncompatibleVolume(String message)
	{
		return newIncompatibleVolume(message, null);
	}
	
	/**
	 * Unlike newIncompatibleVolumeException, this variant logs through Utils.dumpStackTrace and
	 * leaves the complex type empty. The cause is only chained on the exception, and the message
	 * is never rewritten.
	 */
	public static vasa.vim.vmware.com._2_0.IncompatibleVolume newIncompatibleVolume(String message, Throwable t)
	{
		Utils.dumpStackTrace(message);
		vasa.vim.vmware.com._2_0.xsd.IncompatibleVolume faultDetail = new vasa.vim.vmware.com._2_0.xsd.IncompatibleVolume();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.IncompatibleVolume invalidArgumentComplexType = new com.vmware.vim.vasa.fault.xsd.IncompatibleVolume();
		faultDetail.setIncompatibleVolume(invalidArgumentComplexType);
		return new vasa.vim.vmware.com._2_0.IncompatibleVolume(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static LostEvent newLostEventException(String message)
	{
		return newLostEventException(message, null);
	}
	
	/**
	 * The same pattern as newIncompatibleVolume: it dumps a trace for the message, wraps an empty
	 * complex type, and chains the cause.
	 */
	public static LostEvent newLostEventException(String message, Throwable t)
	{
		Utils.dumpStackTrace(message);
		vasa.vim.vmware.com._2_0.xsd.LostEvent faultDetail = new vasa.vim.vmware.com._2_0.xsd.LostEvent();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.LostEvent lostEventComplexType = new com.vmware.vim.vasa.fault.xsd.LostEvent();
		faultDetail.setLostEvent(lostEventComplexType);
		return new LostEvent(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static LostAlarm newLostAlarmException(String message)
	{
		return newLostAlarmException(message, null);
	}
	
	/**
	 * Mirrors newLostEventException for the alarm fault: an empty complex type, the message left
	 * unchanged and the cause chained.
	 */
	public static LostAlarm newLostAlarmException(String message, Throwable t)
	{
		Utils.dumpStackTrace(message);
		vasa.vim.vmware.com._2_0.xsd.LostAlarm faultDetail = new vasa.vim.vmware.com._2_0.xsd.LostAlarm();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.LostAlarm lostAlarmComplexType = new com.vmware.vim.vasa.fault.xsd.LostAlarm();
		faultDetail.setLostAlarm(lostAlarmComplexType);
		return new LostAlarm(message , faultDetail, t);
	}
	
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static InvalidArgument newInvalidArgumentException(String message)
	{
		return newInvalidArgumentException(message, null); 
	}
	
	/**
	 * addError and dumpAStack run before the detail is built, so a blank message or an
	 * unabbreviated cause is logged even if building the fault fails later.
	 */
	public static InvalidArgument newInvalidArgumentException(String message, Throwable t)
	{
		logger.debug("newInvalidArgumentException method Entered");
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.InvalidArgument faultDetail = new vasa.vim.vmware.com._2_0.xsd.InvalidArgument();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.InvalidArgument invalidArgumentComplexType = new com.vmware.vim.vasa.fault.xsd.InvalidArgument();
		if (t != null)
		{
			// The configuration is read on every call, so the setting takes effect at once if it
			// changes at runtime.
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				invalidArgumentComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				invalidArgumentComplexType.setException(getStackTraceAsString(t));
			}
			logger.debug("newInvalidArgumentException: rootcause is : "+t.toString());
		}
		logger.debug("newInvalidArgumentException: message is : "+message);
		invalidArgumentComplexType.setException(message);
		faultDetail.setInvalidArgument(invalidArgumentComplexType);
		// The exception text is replaced only when Utils.isReal accepts the cause's message. For
		// example, message "bad id" with a cause whose message is "size<0" yields "Caused by:
		// size<0". The caller's text then no longer appears in the exception message.
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
			logger.debug("newInvalidArgumentException: modified message is : "+message);
		}
		return new InvalidArgument(message , faultDetail, t);
	}
	
	/**
	 * The fuller counterpart of newIncompatibleVolume: it logs through addError and dumpAStack,
	 * stores the cause's stack trace in the complex type and applies the "Caused by:" rewrite.
	 */
	public static vasa.vim.vmware.com._2_0.IncompatibleVolume newIncompatibleVolumeException(String message, Throwable t)
	{
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.IncompatibleVolume faultDetail = new vasa.vim.vmware.com._2_0.xsd.IncompatibleVolume();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.IncompatibleVolume invalidArgumentComplexType = new com.vmware.vim.vasa.fault.xsd.IncompatibleVolume();
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				invalidArgumentComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				invalidArgumentComplexType.setException(getStackTraceAsString(t));
			}
		}
		faultDetail.setIncompatibleVolume(invalidArgumentComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		return new vasa.vim.vmware.com._2_0.IncompatibleVolume(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static PermissionDenied newPermissionDeniedException(String message)
	{
		return newPermissionDeniedException(message, null); 
	}
	
	/**
	 * It follows the standard path: it logs, copies the trace into the complex type when there is
	 * a cause, rewrites the message from the cause, and chains the cause.
	 */
	public static PermissionDenied newPermissionDeniedException(String message, Throwable t)
	{
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.PermissionDenied faultDetail = new vasa.vim.vmware.com._2_0.xsd.PermissionDenied();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.PermissionDenied permissionDeniedComplexType = new com.vmware.vim.vasa.fault.xsd.PermissionDenied();
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				permissionDeniedComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				permissionDeniedComplexType.setException(getStackTraceAsString(t));
			}
		}
		faultDetail.setPermissionDenied(permissionDeniedComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		return new PermissionDenied(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static InvalidProfile newInvalidProfileException(String message)
	{
		return newInvalidProfileException(message, null); 
	}
	
	/**
	 * The same standard path as newPermissionDeniedException, applied to the profile fault.
	 */
	public static InvalidProfile newInvalidProfileException(String message, Throwable t)
	{
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.InvalidProfile faultDetail = new vasa.vim.vmware.com._2_0.xsd.InvalidProfile();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.InvalidProfile invalidProfileComplexType = new com.vmware.vim.vasa.fault.xsd.InvalidProfile();
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				invalidProfileComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				invalidProfileComplexType.setException(getStackTraceAsString(t));
			}
		}
		faultDetail.setInvalidProfile(invalidProfileComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		return new InvalidProfile(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static InvalidLogin newInvalidLoginException(String message)
	{
		return newInvalidLoginException(message, null); 
	}
	
	/**
	 * addError receives null instead of the cause, so the blank check looks only at the message,
	 * and no stack is dumped. The cause is still chained on the exception but not copied into the
	 * complex type, and the message is kept as given.
	 */
	public static InvalidLogin newInvalidLoginException(String message, Throwable t)
	{
		addError(message, null);
		vasa.vim.vmware.com._2_0.xsd.InvalidLogin faultDetail = new vasa.vim.vmware.com._2_0.xsd.InvalidLogin();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.InvalidLogin invalidLoginComplexType = new com.vmware.vim.vasa.fault.xsd.InvalidLogin();
		faultDetail.setInvalidLogin(invalidLoginComplexType);
		return new InvalidLogin(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static Timeout newTimeoutException(String message)
	{
		return newTimeoutException(message, null);
	}
	
	/**
	 * Handled the same way as the login fault: the blank check sees only the message, the complex
	 * type stays empty and the message is not rewritten.
	 */
	public static Timeout newTimeoutException(String message, Throwable t)
	{
		addError(message, null);
		vasa.vim.vmware.com._2_0.xsd.Timeout faultDetail = new vasa.vim.vmware.com._2_0.xsd.Timeout();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.Timeout timeoutComplexType = new com.vmware.vim.vasa.fault.xsd.Timeout();
		faultDetail.setTimeout(timeoutComplexType);
		return new Timeout(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static InvalidCertificate newInvalidCertificateException(String message)
	{
		return newInvalidCertificateException(message, null);
	}
	
	/**
	 * The standard path: it logs and dumps the cause, copies the trace into the complex type,
	 * applies the "Caused by:" rewrite and chains the cause.
	 */
	public static InvalidCertificate newInvalidCertificateException(String message, Throwable t)
	{
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.InvalidCertificate faultDetail = new vasa.vim.vmware.com._2_0.xsd.InvalidCertificate();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.InvalidCertificate invalidCertificateComplexType = new com.vmware.vim.vasa.fault.xsd.InvalidCertificate();
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				invalidCertificateComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				invalidCertificateComplexType.setException(getStackTraceAsString(t));
			}
		}
		faultDetail.setInvalidCertificate(invalidCertificateComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		return new InvalidCertificate(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static InvalidSession newInvalidSessionException(String message)
	{
		return newInvalidSessionException(message, null);
	}
	
	/**
	 * The standard path, applied to the session fault.
	 */
	public static InvalidSession newInvalidSessionException(String message, Throwable t)
	{
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.InvalidSession faultDetail = new vasa.vim.vmware.com._2_0.xsd.InvalidSession();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.InvalidSession invalidSessionComplexType = new com.vmware.vim.vasa.fault.xsd.InvalidSession();
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				invalidSessionComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				invalidSessionComplexType.setException(getStackTraceAsString(t));
			}
		}
		faultDetail.setInvalidSession(invalidSessionComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		return new InvalidSession(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static NotFound newNotFoundException(String message)
	{
		return newNotFoundException(message, null);
	}
	
	/**
	 * It follows the same sequence as newInvalidArgumentException, including the debug logging at
	 * entry, around the message and after the rewrite.
	 */
	public static NotFound newNotFoundException(String message, Throwable t)
	{
		logger.debug("newNotFoundException method entered");
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.NotFound faultDetail = new vasa.vim.vmware.com._2_0.xsd.NotFound();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.NotFound notFoundComplexType = new com.vmware.vim.vasa.fault.xsd.NotFound(); 
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				notFoundComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				notFoundComplexType.setException(getStackTraceAsString(t));
			}
		}
		logger.debug("newNotFoundException: message is : "+message);
		notFoundComplexType.setException(message);
		faultDetail.setNotFound(notFoundComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
			logger.debug("newNotFoundException: modified message is : "+message);
		}
		return new NotFound(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static NotImplemented newNotImplementedException(String message)
	{
		return newNotImplementedException(message, null);
	}
	
	public static NotImplemented newNotImplementedException(String message, Throwable t)
	{
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.NotImplemented faultDetail = new vasa.vim.vmware.com._2_0.xsd.NotImplemented();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.NotImplemented notImplementedComplexType = new com.vmware.vim.vasa.fault.xsd.NotImplemented();	
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				notImplementedComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				notImplementedComplexType.setException(getStackTraceAsString(t));
			}
		}
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		return new NotImplemented(message , faultDetail, t);
	}
	
	/**
	 * Removes one leading token that ends in "StorageFault: ", for example "com.x.StorageFault:
	 * disk full" becomes "disk full". Because of the ^ anchor without multiline mode, only the
	 * very start of the string is stripped. Null passes through as null.
	 */
	public static String scrapeStorageFaultOff(String incoming)
	{
		if (incoming == null)
		{
			return null;
		}
		String pattern = "^\\S+StorageFault: ";
		incoming = incoming.replaceAll(pattern, "");
		return incoming;
	}
	
	/**
	 * The one-argument form strips the prefix and then decides how loudly to log. A message
	 * containing any entry of ABBREVIATED_ERROR_STRINGS gets a single stderr line, and any other
	 * message gets Utils.dumpStackTrace. A null message skips logging. All three cases then
	 * delegate with no cause.
	 */
	public static StorageFault newStorageFaultException(String message)
	{
		message = scrapeStorageFaultOff(message);
		boolean abbreviate = false;
		if (message != null)
		{
			for (String abbreviated : ABBREVIATED_ERROR_STRINGS)
			{
				// Substring matching, so "Database " matches any message that contains that word
				// followed by a space.
				if (message != null && message.indexOf(abbreviated) != -1)
				{
					abbreviate = true;
				}
			}
			if (abbreviate)
			{
				System.err.println("Error - " + message);
			}
			else
			{
				Utils.dumpStackTrace(message);
			}
		}
		return newStorageFaultException(message, null);
	}
	

	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static NotSupported newNotSupportedException(String message)
	{
		return newNotSupportedException(message, null);
	}

	/**
	 * addError is given null, so the cause's message does not affect the blank check, and
	 * dumpAStack is not called. The cause is still chained on the exception, and the message is
	 * never rewritten.
	 */
	public static NotSupported newNotSupportedException(String message, Throwable t)
	{
		addError(message, null);
		vasa.vim.vmware.com._2_0.xsd.NotSupported notSupported = new vasa.vim.vmware.com._2_0.xsd.NotSupported();
		
		com.vmware.vim.vasa.fault.xsd.NotSupported notSupportedComplexType = new com.vmware.vim.vasa.fault.xsd.NotSupported();
		
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				notSupportedComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				notSupportedComplexType.setException(getStackTraceAsString(t));
			}
		}
		notSupportedComplexType.setException(message);
		notSupported.setNotSupported(notSupportedComplexType);
		return new NotSupported(message, notSupported, t);
	}
	
	/**
	 * Unlike the one-argument form, this form does not strip the "StorageFault: " prefix. A cause
	 * goes through dumpAStack, so known messages print one stderr line instead of a full trace.
	 */
	public static StorageFault newStorageFaultException(String message, Throwable t)
	{
		addError(message, t);
		if (t != null)
		{
			dumpAStack(t);
		}
		
		vasa.vim.vmware.com._2_0.xsd.StorageFault faultDetail = new vasa.vim.vmware.com._2_0.xsd.StorageFault();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.StorageFault storageFaultComplexType = new com.vmware.vim.vasa.fault.xsd.StorageFault();
			
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				storageFaultComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				storageFaultComplexType.setException(getStackTraceAsString(t));
			}
		}
		faultDetail.setStorageFault(storageFaultComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		// The check runs after the "Caused by:" rewrite, so it replaces the text only when no real
		// cause message was used. For example, message " sms.RuntimeFaultFaultMsg " with a null
		// cause trims to the token and is replaced by the vCenter hint.
		if (message != null && message.trim().equals("sms.RuntimeFaultFaultMsg"))
		{
			message = "Unknown error communicating with vCenter server, please investigate vCenter server logs for details";
		}
		
		return new StorageFault(message , faultDetail, t);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static OutOfResource newOutOfResource(String message)
	{
		return newOutOfResource(message, null);
	}
	
	/**
	 * The complex type gets the cause's stack trace when there is a cause and the plain message
	 * otherwise. The two-argument constructor used here does not chain the cause onto the returned
	 * exception.
	 */
	public static OutOfResource newOutOfResource(String message, Throwable t)
	{
		addError(message, null);
		vasa.vim.vmware.com._2_0.xsd.OutOfResource oor = new vasa.vim.vmware.com._2_0.xsd.OutOfResource();
		
		com.vmware.vim.vasa.fault.xsd.OutOfResource oorComplexType = new com.vmware.vim.vasa.fault.xsd.OutOfResource();
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				oorComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				oorComplexType.setException(getStackTraceAsString(t));
			}
		}
		else
		{
			oorComplexType.setException(message);
		}
		oor.setOutOfResource(oorComplexType);
		return new OutOfResource(message, oor);
	}
	
	/**
	 * Shortcut that leaves the exception without a cause; the name differs from the two-argument
	 * newTooManyException.
	 */
	public static vasa.vim.vmware.com._2_0.TooMany newTooMany(String message)
	{
		return newTooManyException(message, null);
	}
	
	/**
	 * The cause is passed to the exception but not recorded in the detail. The detail carries only
	 * the batch size.
	 */
	public static vasa.vim.vmware.com._2_0.TooMany newTooManyException(String message, Throwable t)
	{

		
		addError(message, null);
		vasa.vim.vmware.com._2_0.xsd.TooMany oor = new vasa.vim.vmware.com._2_0.xsd.TooMany();
		
		com.vmware.vim.vasa.fault.xsd.TooMany oorComplexType = new com.vmware.vim.vasa.fault.xsd.TooMany();
		// Fixed batch size of 2000 reported to the client, the same number as the bind and unbind
		// limits declared above.
		oorComplexType.setMaxBatchSize(new Long(2000));
		oor.setTooMany(oorComplexType);
		return new TooMany(message, oor, t);
	}

	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static VasaProviderBusy newVasaProviderBusyException(String message)
	{
		return newVasaProviderBusyException(message, null);
	}
	
	/**
	 * It copies the cause's trace into the complex type when present, but it does not dump the
	 * stack and does not rewrite the message.
	 */
	public static VasaProviderBusy newVasaProviderBusyException(String message, Throwable t)
	{
		addError(message, null);
		vasa.vim.vmware.com._2_0.xsd.VasaProviderBusy busy = new vasa.vim.vmware.com._2_0.xsd.VasaProviderBusy();
		
		com.vmware.vim.vasa.fault.xsd.VasaProviderBusy busyComplexType = new com.vmware.vim.vasa.fault.xsd.VasaProviderBusy();
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				busyComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				busyComplexType.setException(getStackTraceAsString(t));
			}
		}
		busy.setVasaProviderBusy(busyComplexType);
		return new VasaProviderBusy(message, busy, t);
	}

	/**
	 * Shortcut that leaves the exception without a cause.
	 */
	public static ResourceInUse newResourceInUseException(String message)
	{
		return newResourceInUseException(message, null);
	}

	/**
	 * The standard path, applied to the resource-in-use fault.
	 */
	public static ResourceInUse newResourceInUseException(String message, Throwable t)
	{
		addError(message, t);
		dumpAStack(t);
		vasa.vim.vmware.com._2_0.xsd.ResourceInUse faultDetail = new vasa.vim.vmware.com._2_0.xsd.ResourceInUse();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.ResourceInUse resourceInUseComplexType = new com.vmware.vim.vasa.fault.xsd.ResourceInUse();
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				resourceInUseComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				resourceInUseComplexType.setException(getStackTraceAsString(t));
			}
		}
		faultDetail.setResourceInUse(resourceInUseComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		return new ResourceInUse(message , faultDetail, t);
	}
	

	
	/**
	 * Throws, rather than returns, a StorageFault whose text comes from the
	 * "public.server.null.not.acceptable" message key filled with name. Empty collections are
	 * rejected the same way as null. Other values, such as empty strings or arrays, pass
	 * unchecked.
	 */
	public static void requireNonNull(Object o, String name) throws StorageFault
	{
		if (o == null)
		{
			throw newStorageFaultException(Messages.get("public.server.null.not.acceptable", name));
		}
		else if (o instanceof Collection<?>)
		{
			if (((Collection<?>)o).size() == 0)
			{
				throw newStorageFaultException(Messages.get("public.server.null.not.acceptable", name));
			}
		}
	}
	
	/**
	 * Messages containing any of these substrings are logged as one "Error - " line on stderr
	 * instead of a full stack trace. This happens both in dumpAStack and in the one-argument
	 * newStorageFaultException. The list is matched by substring, not by equality.
	 */
	private static final List<String> ABBREVIATED_ERROR_STRINGS = Utils.toList("Unable to find API: net-interface-get-iter",
			"Unrecognized storage container identifier format",
			"LUN is not mapped to this group",
			"LUN already mapped to this group",
			"but is only allowed to grow to",
			"Null exception passed in",
			"Autogrow is not enabled",
			"Null exception passed in via Utils.dumpStack()",
			"Unable to find storage container of",
			"Expected to find single container with identifier of",
			"Database ");
	private static Logger logger = LogManager.getLogger(ErrorMapper.class);
	
	/**
	 * No-op for a null cause. The check uses only the cause's own message, not its nested causes,
	 * to decide between one stderr line and printStackTrace.
	 */
	private static void dumpAStack(Throwable t)
	{
		if (t != null)
		{
			boolean abbreviate = false;
			for (String abbreviated : ABBREVIATED_ERROR_STRINGS)
			{
				if (t.getMessage() != null && t.getMessage().indexOf(abbreviated) != -1)
				{
					abbreviate = true;
				}
			}
			if (abbreviate)
			{
				System.err.println("Error - " + t.getMessage());
			}
			else
			{
				t.printStackTrace();
			}
		}
	}

	
	
	/***
	 *  get the exception for a class name
	 * @param className name of class in question
	 * @param message relevant message for the throwable thrown
	 * 
	 * @return transport fault object, or a StorageFault if the class passed in cannot be instantiated
	 */
	public static Object getErrorFromType(String className, String message)
	{
		// Loads className reflectively, creates it through its no-argument constructor and maps
		// the instance for transport. Any Throwable along the way is caught here, including a
		// missing class, a failed instantiation and the RuntimeException for an unmapped type. In
		// that case a StorageFault built from message is returned, not thrown.
		try
		{
			return getExceptionForTransport(Class.forName(className).newInstance());
		}
		catch (Throwable e)
		{
			return ErrorMapper.newStorageFaultException(message);
		}
	}
	
	
	


	/**
	 * The branches are tested in order, each by instanceof on the exception or complex type, or by
	 * the object's toString ending in the fault name. The first match wins. Only the StorageFault
	 * branch copies any data; every other branch returns a fresh, empty complex type. A null
	 * argument stringifies to "null", matches no branch and triggers the RuntimeException.
	 */
	public static Object getExceptionForTransport(Object t)
	{
		logger.trace("getExceptionForTransport - looking at " + t);

		String tAsString = "" + t;
		
		if (t instanceof StorageFault
			|| t instanceof com.vmware.vim.vasa.fault.xsd.StorageFault
			|| tAsString.endsWith("StorageFault"))
		{
			com.vmware.vim.vasa.fault.xsd.StorageFault retVal = new com.vmware.vim.vasa.fault.xsd.StorageFault();
			if (t instanceof StorageFault)
			{
				// For the exception form, the whole toString of the exception becomes the fault
				// message id.
				retVal.setFaultMessageId(((StorageFault)t).toString());
			}
			else if (t instanceof com.vmware.vim.vasa.fault.xsd.StorageFault)
			{
				retVal.setFaultMessageId(((com.vmware.vim.vasa.fault.xsd.StorageFault)t).getFaultMessageId());
			}
			else
			{
				// Reached when only the string suffix matched, so a fixed id is used.
				retVal.setFaultMessageId("StorageFault");
			}
			return retVal;
		}
		else if (t instanceof InvalidArgument
				|| t instanceof com.vmware.vim.vasa.fault.xsd.InvalidArgument
				|| tAsString.endsWith("InvalidArgument"))
		{
			return new com.vmware.vim.vasa.fault.xsd.InvalidArgument();
		}
		else if (t instanceof InvalidSession
				|| t instanceof com.vmware.vim.vasa.fault.xsd.InvalidSession
				|| tAsString.endsWith("InvalidSession"))
		{
			return new com.vmware.vim.vasa.fault.xsd.InvalidSession();
		}
		else if (t instanceof NotFound || t instanceof com.vmware.vim.vasa.fault.xsd.NotFound
				|| tAsString.endsWith("NotFound"))
		{
			return new com.vmware.vim.vasa.fault.xsd.NotFound();
		}
		else if (t instanceof ResourceInUse || t instanceof com.vmware.vim.vasa.fault.xsd.ResourceInUse
				|| tAsString.endsWith("ResourceInUse"))
		{
			return new com.vmware.vim.vasa.fault.xsd.ResourceInUse();
		}
		else if (t instanceof TooMany || t instanceof com.vmware.vim.vasa.fault.xsd.TooMany
				|| tAsString.endsWith("TooMany"))
		{
			return new com.vmware.vim.vasa.fault.xsd.TooMany();
		}
		else if (t instanceof Timeout || t instanceof com.vmware.vim.vasa.fault.xsd.Timeout
				|| tAsString.endsWith("Timeout"))
		{
			return new com.vmware.vim.vasa.fault.xsd.Timeout();
		}
		else if (t instanceof OutOfResource || t instanceof com.vmware.vim.vasa.fault.xsd.OutOfResource
				|| tAsString.endsWith("OutOfResource"))
		{
			return new com.vmware.vim.vasa.fault.xsd.OutOfResource();
		}
		else
		{
			throw new RuntimeException("Unexpected object of " + t + " asked to getExceptionForTransport()");
		}
	}
	
	

	/**
	 * An existing StorageFault is returned unchanged. Anything else is wrapped, using its toString
	 * as the message when Utils.isReal rejects getMessage. The argument must be non-null, because
	 * getMessage is called on it.
	 */
	public static StorageFault convertToStorageFault(Throwable e)
	{
		if (e instanceof StorageFault)
		{
			return (StorageFault) e;
		}
		else
		{
			String msg = e.getMessage();
			if (!Utils.isReal(msg))
			{
				msg = e.toString();
			}
			return newStorageFaultException(msg, e);
		}
	}
	
	
	
	
	/**
	 * Builds exactly the same fault as the two-argument newStorageFaultException: the same
	 * logging, the same trace copy, the same "Caused by:" rewrite and the same vCenter hint for
	 * the runtime-fault token.
	 */
	public static StorageFault newStorageFaultExceptionVMWare(String message, Throwable t)
	{
		addError(message, t);
		if (t != null)
		{
			dumpAStack(t);
		}
		
		vasa.vim.vmware.com._2_0.xsd.StorageFault faultDetail = new vasa.vim.vmware.com._2_0.xsd.StorageFault();
		
		// Actual soap fault data
		com.vmware.vim.vasa.fault.xsd.StorageFault storageFaultComplexType = new com.vmware.vim.vasa.fault.xsd.StorageFault();
			
		if (t != null)
		{
			if (SpringWrapper.getVvolConfig().isInvalidCharSubstitutionRequired()){
				storageFaultComplexType.setException(substituteInvalidCharacters(getStackTraceAsString(t)));
			} else {
				storageFaultComplexType.setException(getStackTraceAsString(t));
			}
		}
		faultDetail.setStorageFault(storageFaultComplexType);
		if (t != null && Utils.isReal(t.getMessage())) {
			message = "Caused by: " + t.getMessage();
		}
		if (message != null && message.trim().equals("sms.RuntimeFaultFaultMsg"))
		{
			message = "Unknown error communicating with vCenter server, please investigate vCenter server logs for details";
		}
		
		return new StorageFault(message , faultDetail, t);
	}
	
	/**
	 * Thin wrapper: message and cause go straight to the constructor, with no logging and no fault
	 * detail.
	 */
	public static vasa.vim.vmware.com._2_0.InvalidStatisticsContext newInvalidStatisticsContextException(String message,Throwable t) {
		vasa.vim.vmware.com._2_0.InvalidStatisticsContext isc = new vasa.vim.vmware.com._2_0.InvalidStatisticsContext(message,t);
		return isc;
	}

	public static vasa.vim.vmware.com._2_0.NotCancellable newNotCancellableException(String message, Throwable t) {
		vasa.vim.vmware.com._2_0.NotCancellable nc = new vasa.vim.vmware.com._2_0.NotCancellable(message,t);
		return nc;
	}
	
	/**
	 * Returns a new fault-detail object rather than an exception.
	 */
	public static vasa.vim.vmware.com._2_0.xsd.OutOfProvisioningResource newOutOfProvisioningResourceException() {
		vasa.vim.vmware.com._2_0.xsd.OutOfProvisioningResource outOfProvisioningResource = new vasa.vim.vmware.com._2_0.xsd.OutOfProvisioningResource();
		return outOfProvisioningResource;
	}
	
	public static ReplicationFault newReplicationFaultException(String message, Throwable t)
	{
		ReplicationFault replicationFault = new ReplicationFault();
		return replicationFault;
	}
	
	/**
	 * Thin wrapper that passes message and cause directly to the constructor.
	 */
	public static vasa.vim.vmware.com._2_0.SnapshotTooMany newSnapshotTooManyException(String message, Throwable t)
	{
		vasa.vim.vmware.com._2_0.SnapshotTooMany snapshotTooMany = new vasa.vim.vmware.com._2_0.SnapshotTooMany(message, t);
		return snapshotTooMany;
	}
	
	public static SyncOngoing newSyncOngoingException(String message, Throwable t)
	{
		SyncOngoing syncOngoing = new SyncOngoing();
		return syncOngoing;
	}
	
	/**
	 * Thin wrapper that passes message and cause directly to the constructor.
	 */
	public static vasa.vim.vmware.com._2_0.ActivateProviderFailed newActivateProviderFailedException(String message,Throwable t)
	{
		vasa.vim.vmware.com._2_0.ActivateProviderFailed providerFailedException = new vasa.vim.vmware.com._2_0.ActivateProviderFailed(message, t);
		return providerFailedException;
	}
	
	public static ContainerNamespaceMismatch newContainerNamespaceMismatchException(String message, Throwable t)
	{
		ContainerNamespaceMismatch containNamesMismatch = new ContainerNamespaceMismatch();
		return containNamesMismatch;
	}
	
	public static DuplicateEntry newDuplicateEntryException( String message, Throwable t)
	{
		DuplicateEntry duplicateE = new DuplicateEntry();
		return duplicateE;
	}
	
	/**
	 * Thin wrapper that passes message and cause directly to the constructor, with no logging.
	 */
	public static vasa.vim.vmware.com._2_0.InactiveProvider newInactiveProviderException(String message, Throwable t)
	{
		vasa.vim.vmware.com._2_0.InactiveProvider inActiveProvider = new vasa.vim.vmware.com._2_0.InactiveProvider(message, t);
		return inActiveProvider;
	}

}
