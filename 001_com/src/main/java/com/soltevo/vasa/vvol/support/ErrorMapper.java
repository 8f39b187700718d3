/*
 * Turns throwables from storage, vCenter and Java code into the checked exception types of the
 * vvol exceptions package, prints or logs them along the way, and reshapes them for callers. The
 * newXxx factories pass the message through addError, print the root cause's stack unless its
 * message contains an entry of the abbreviation list, and replace the caller's message with
 * "Caused by: " plus the root cause's message when that message passes Utils.isReal. The
 * convertErrorXxx methods rethrow a throwable unchanged when it already has one of the declared
 * types, and otherwise wrap it in a StorageFaultException. figureOutException maps throwables to
 * VPServerException. getExceptionForTransport rebuilds an exception by class or by a substring of
 * its text, then hands it to DataUtils. The only shared state is the logger and the fixed
 * abbreviation list, both set once when the class loads.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidCertificateException;
import com.soltevo.vasa.vvol.exceptions.InvalidLoginException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.NotSupportedException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.ResourceInUseException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.TooManyException;
import com.soltevo.vasa.vvol.exceptions.VPServerException;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.vmware.vijava.vim25.DuplicateName;
import com.vmware.vijava.vim25.NotFound;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static helpers that turn throwables into the com.soltevo.vasa.vvol.exceptions types, log them,
 * and convert them to VPServerException or a transport form.
 */
public class ErrorMapper {
	private static Logger logger = LogManager.getLogger(ErrorMapper.class);

	/**
	 * Prefix that addWarning passes in place of the default "error-", so a warning's text can
	 * never equal the bare "error-" that addError checks for.
	 */
	public static final String WARNING = "warning-";

	// Define error strings to be "shortened" w/o full stack trace
	private final static List<String> ABBREVIATED_ERROR_STRINGS = Utils
			.toList(new String[] { "Unable to find API: net-interface-get-iter",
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
					});

	/**
	 * Passes a null prefix, so the three-argument form falls back to "error-".
	 */
	public static void addError(String message, Throwable t) {
		addError(message, t, null);
	}

	public static void addWarning(String message) {
		addError(message, null, WARNING);
	}

	/**
	 * Builds prefix plus text, taking the throwable's message over the message argument. For
	 * example, prefix null and t with message "disk full" gives "error-disk full".
	 */
	public static void addError(String message, Throwable t, String prefix) {

		if (!Utils.isReal(prefix))
			prefix = "error-";

		String toRecord = null;
		if (t != null && t.getMessage() != null) {
			toRecord = prefix + t.getMessage();
		} else {
			toRecord = prefix + message;
		}

		// Only a blank result triggers the dump. Message "" with no throwable gives exactly
		// "error-", but a null message gives "error-null", because string concatenation writes
		// null as "null", so it does not trigger.
		if (toRecord.equals("error-")) {
			Utils.dumpStackTrace("blank error in ErrorMapper.addError: "
					+ message + " and " + t);
			if (t != null) {
				t.printStackTrace();
			}
		}

	}

	/**
	 * T is fixed to RuntimeException, so the compiler asks for no throws clause here. The cast in
	 * throwsUnchecked is erased at run time, so the checked exception reaches the caller unchanged
	 * and unwrapped.
	 */
	public static void throwCheckedExceptionWithoutAdmittingIt(Exception e) {
		logger.error("Illictly throwing checked exception", e);
		ErrorMapper.<RuntimeException> throwsUnchecked(e);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Exception> void throwsUnchecked(Exception toThrow)
			throws T {
		// Because of erasure this cast is to Exception at run time, so it never fails and the
		// checked exception is thrown as it is.
		throw (T) toThrow;
	}

	/**
	 * Both certificate validity exceptions are wrapped with an empty message.
	 * newInvalidCertificateException is not used here, so the message comes from the constructor
	 * alone. Anything of an undeclared type becomes a StorageFaultException whose message is
	 * "Caused by: " plus t's message when that message is usable.
	 */
	public static void convertErrorICILISSF(Throwable t)
			throws InvalidCertificateException, InvalidLoginException,
			StorageFaultException {
		dumpAStack(t);
		if (t instanceof InvalidCertificateException) {
			throw (InvalidCertificateException) t;
		} else if (t instanceof CertificateExpiredException) {
			throw new InvalidCertificateException("", t);
		} else if (t instanceof CertificateNotYetValidException) {
			throw new InvalidCertificateException("", t);
		} else if (t instanceof InvalidLoginException) {
			throw (InvalidLoginException) t;
		} else if (t instanceof StorageFaultException) {
			throw (StorageFaultException) t;
		} else {
			throw newStorageFaultException("", t);
		}
	}

	/**
	 * The order of checks only matters for a class that extends more than one of the tested types.
	 * Any other throwable ends as a StorageFaultException.
	 */
	public static void convertErrorTMIANFSF(Throwable t)
			throws TooManyException, InvalidArgumentException,
			StorageFaultException, NotFoundException {
		dumpAStack(t);
		if (t instanceof StorageFaultException) {
			throw (StorageFaultException) t;
		} else if (t instanceof TooManyException) {
			throw (TooManyException) t;
		} else if (t instanceof InvalidArgumentException) {
			throw (InvalidArgumentException) t;
		} else if (t instanceof NotFoundException) {
			throw (NotFoundException) t;
		} else {
			throw newStorageFaultException("", t);
		}
	}

	public static void convertErrorSFISTMIA(Throwable t)
			throws StorageFaultException, TooManyException,
			InvalidArgumentException {
		dumpAStack(t);
		if (t instanceof StorageFaultException) {
			throw (StorageFaultException) t;
		} else if (t instanceof TooManyException) {
			throw (TooManyException) t;
		} else if (t instanceof InvalidArgumentException) {
			throw (InvalidArgumentException) t;
		} else {
			throw newStorageFaultException("", t);
		}
	}

	/**
	 * dumpAStack runs before the type checks, so a throwable that is rethrown unchanged still has
	 * its stack printed or abbreviated here.
	 */
	public static void convertErrorNFSFIA(Throwable t)
			throws StorageFaultException, NotFoundException,
			InvalidArgumentException {

		dumpAStack(t);

		if (t instanceof NotFoundException) {
			throw (NotFoundException) t;
		} else if (t instanceof StorageFaultException) {
			throw (StorageFaultException) t;
		} else if (t instanceof InvalidArgumentException) {
			throw (InvalidArgumentException) t;
		} else {
			throw newStorageFaultException("", t);
		}
	}

	/**
	 * The two extra types are rethrown before delegating, and without any stack print, because
	 * dumpAStack runs only inside convertErrorNFSFIA.
	 */
	public static void convertErrorNFSFIAOORIP(Throwable t)
			throws StorageFaultException, NotFoundException,
			InvalidArgumentException, OutOfResourceException,
			InvalidProfileException {

		if (t instanceof OutOfResourceException) {
			throw (OutOfResourceException) t;
		} else if (t instanceof InvalidProfileException) {
			throw (InvalidProfileException) t;
		} else {
			convertErrorNFSFIA(t);
		}

	}

	/**
	 * Returns null for null input. Otherwise it returns the full printStackTrace text, causes
	 * included, as one string.
	 */
	public static String getStackTraceAsString(Throwable t) {
		if (t == null)
			return null;

		Writer result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		t.printStackTrace(printWriter);
		return result.toString();
	}

	/**
	 * Always prints a stack through Utils.dumpStackTrace, even for messages on the abbreviation
	 * list. It skips addError and attaches no cause.
	 */
	public static IncompatibleVolumeException newIncompatibleVolume(
			String message) {
		Utils.dumpStackTrace(message);
		return new IncompatibleVolumeException(message, null);
	}

	public static InvalidArgumentException newInvalidArgumentException(
			String message) {
		return newInvalidArgumentException(message, null);
	}

	/**
	 * Like the other factories that take a root cause, a cause with a usable message replaces the
	 * caller's text. For example, message "volume v1" with a cause whose message is "timed out"
	 * yields "Caused by: timed out", and "volume v1" is dropped. A null cause leaves the message
	 * as given, and dumpAStack then does nothing.
	 */
	public static InvalidArgumentException newInvalidArgumentException(
			String message, Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();
		return new InvalidArgumentException(message, rootCause);
	}

	public static LostEventException newLostEventException(String message) {
		return newLostEventException(message, null);
	}

	public static LostEventException newLostEventException(String message,
			Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();
		return new LostEventException(message, rootCause);
	}

	public static LostAlarmException newLostAlarmException(String message) {
		return newLostAlarmException(message, null);
	}

	public static LostAlarmException newLostAlarmException(String message,
			Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();
		return new LostAlarmException(message, rootCause);
	}

	public static InvalidProfileException newInvalidProfileException(
			String message) {
		return newInvalidProfileException(message, null);
	}

	public static InvalidProfileException newInvalidProfileException(
			String message, Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();
		return new InvalidProfileException(message, rootCause);
	}

	/**
	 * Unlike most factories, this one prints no stack and takes no cause.
	 */
	public static InvalidLoginException newInvalidLoginException(String message) {
		addError(message, null);
		return new InvalidLoginException(message, null);
	}

	public static InvalidCertificateException newInvalidCertificateException(
			String message) {
		return newInvalidCertificateException(message, null);
	}

	public static InvalidCertificateException newInvalidCertificateException(
			String message, Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();
		return new InvalidCertificateException(message, rootCause);
	}

	public static InvalidSessionException newInvalidSessionException(
			String message) {
		return newInvalidSessionException(message, null);
	}

	public static InvalidSessionException newInvalidSessionException(
			String message, Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();
		return new InvalidSessionException(message, rootCause);
	}

	public static NotFoundException newNotFoundException(String message) {
		return newNotFoundException(message, null);
	}

	public static NotFoundException newNotFoundException(String message,
			Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();
		return new NotFoundException(message, rootCause);
	}

	public static NotImplementedException newNotImplementedException(
			String message) {
		return newNotImplementedException(message, null);
	}

	public static NotImplementedException newNotImplementedException(
			String message, Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();
		return new NotImplementedException(message, rootCause);
	}

	/**
	 * Removes a leading "&lt;token&gt;StorageFault: " prefix from the message.
	 * A null message becomes an empty string.
	 */
	public static String scrapeStorageFaultOff(String incoming) {
		// The anchored pattern strips only at the start, and only when at least one non-space
		// character comes before "StorageFault". So "x.StorageFault: disk offline" becomes "disk
		// offline", while "StorageFault: disk offline" is left unchanged.
		String pattern = "^\\S+StorageFault: ";
		if (incoming == null) {
			incoming = "";
		}
		incoming = incoming.replaceAll(pattern, "");
		return incoming;
	}

	public static StorageFaultException newStorageFaultException(String message) {
		// scrapeStorageFaultOff turns null into "", so the abbreviation check below runs on every
		// call.
		message = scrapeStorageFaultOff(message);
		boolean abbreviate = false;
		if (message != null) {
			// A message matches if it contains any listed entry as a substring. For example,
			// "vol1: Autogrow is not enabled" prints a single stderr line instead of a stack.
			for (String abbreviated : ABBREVIATED_ERROR_STRINGS) {
				if (message.indexOf(abbreviated) != -1)
					abbreviate = true;
			}
			if (abbreviate) {
				System.err.println("Error - " + message);
				// don't dump a stack
			} else {
				Utils.dumpStackTrace(message);
			}
		}
		// Delegates with a null cause, so the message is kept as scraped and then checked for the
		// vCenter fault text.
		return newStorageFaultException(message, null);
	}

	public static StorageFaultException newStorageFaultException(
			String message, long errorCode) {
		// Same screening as the single-argument form. The error code is passed through untouched.
		message = scrapeStorageFaultOff(message);
		boolean abbreviate = false;
		if (message != null) {
			for (String abbreviated : ABBREVIATED_ERROR_STRINGS) {
				if (message.indexOf(abbreviated) != -1)
					abbreviate = true;
			}
			if (abbreviate) {
				System.err.println("Error - " + message);
				// don't dump a stack
			} else {
				Utils.dumpStackTrace(message);
			}
		}
		return newStorageFaultException(message, errorCode, null);
	}

	public static NotSupportedException newNotSupportedException(String message) {
		ErrorMapper.addError(message, null);
		return new NotSupportedException(message);
	}

	/**
	 * Skips addError and still prints the cause's stack through dumpAStack.
	 */
	public static StorageFaultException newStorageFaultExceptionButDoNotRecordItForStats(
			String message, Throwable rootCause) {
		return newStorageFaultException(message, rootCause, false);
	}

	public static StorageFaultException newStorageFaultException(
			String message, Throwable rootCause) {
		return newStorageFaultException(message, rootCause, true);
	}

	public static StorageFaultException newStorageFaultException(
			String message, long errorcode, Throwable rootCause) {
		return newStorageFaultException(message, errorcode, rootCause, true);
	}

	public static StorageFaultException newStorageFaultException(
			String message, Throwable rootCause, boolean shouldRecordIt) {
		// Recording uses the message as given, before any "Caused by" replacement.
		if (shouldRecordIt)
			ErrorMapper.addError(message, rootCause);
		if (rootCause != null)
			dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();

		// This check runs after the "Caused by" replacement. A cause whose message is
		// "sms.RuntimeFaultFaultMsg" therefore gives "Caused by: sms.RuntimeFaultFaultMsg", which
		// does not match, and the text stays as it is.
		if ((message != null)
				&& message.trim().equals("sms.RuntimeFaultFaultMsg"))
			message = "Unknown error communicating with vCenter server, please investigate vCenter server logs for details";

		return new StorageFaultException(message, rootCause);
	}

	public static StorageFaultException newStorageFaultException(
			String message, long errorCode, Throwable rootCause,
			boolean shouldRecordIt) {
		if (shouldRecordIt)
			ErrorMapper.addError(message, rootCause);
		if (rootCause != null)
			dumpAStack(rootCause);
		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();

		// Same ordering as the overload without a code: the friendly vCenter text replaces only a
		// bare fault name that comes from the message argument.
		if ((message != null)
				&& message.trim().equals("sms.RuntimeFaultFaultMsg"))
			message = "Unknown error communicating with vCenter server, please investigate vCenter server logs for details";

		return new StorageFaultException(message, errorCode, rootCause);
	}

	public static OutOfResourceException newOutOfResource(String message) {
		ErrorMapper.addError(message, null);
		return new OutOfResourceException(message);
	}

	public static TooManyException newTooMany(String message) {
		ErrorMapper.addError(message, null);
		return new TooManyException(message);
	}

	public static ResourceInUseException newResourceInUseException(
			String message) {
		return newResourceInUseException(message, null);
	}

	public static ResourceInUseException newResourceInUseException(
			String message, Throwable rootCause) {
		ErrorMapper.addError(message, rootCause);
		dumpAStack(rootCause);

		if ((rootCause != null) && Utils.isReal(rootCause.getMessage()))
			message = "Caused by: " + rootCause.getMessage();

		return new ResourceInUseException(message, rootCause);
	}

	/**
	 * A null value and an empty Collection are both rejected, with the same message key. Empty
	 * strings, empty arrays and empty maps pass, since a Map is not a Collection.
	 */
	public static void requireNonNull(Object o, String name)
			throws StorageFaultException {
		if (o == null) {
			throw newStorageFaultException(Messages.get(
					"public.server.null.not.acceptable", name));
		}
		if ((o instanceof Collection) && (((Collection<?>) o).size() == 0)) {
			throw newStorageFaultException(Messages.get(
					"public.server.null.not.acceptable", name));
		}
	}

	/**
	 * Null is ignored. The throwable's message is tested against every abbreviation entry. A match
	 * prints only "Error - " plus the message to stderr, and any other throwable prints its full
	 * stack.
	 */
	private static void dumpAStack(Throwable t) {

		if (t != null) {
			boolean abbreviate = false;
			for (String abbreviated : ABBREVIATED_ERROR_STRINGS) {
				if (t.getMessage() != null) {
					if (t.getMessage().indexOf(abbreviated) != -1)
						abbreviate = true;
				}
			}
			if (abbreviate) {
				System.err.println("Error - " + t.getMessage());
				// don't dump a stack
			} else {
				t.printStackTrace();
			}
		}

	}

	public static Object getErrorFromType(String className, String message) {

		try {
			// Needs an accessible no-argument constructor. The first instance is built only to
			// learn whether the class is an Exception.
			Object o = Class.forName(className).newInstance();
			if ((o instanceof Exception) && Utils.isReal(message)) {
				// If the class has no usable String constructor, the error is swallowed and the
				// no-argument instance, without a message, is used.
				try {
					o = Class.forName(className).getConstructor(String.class)
							.newInstance(message);
				} catch (Throwable e) {
				}
			}
			// Any failure lands in the outer catch: a missing class, no no-argument constructor,
			// or the RuntimeException that getExceptionForTransport throws for types it cannot
			// map. The result is then a plain StorageFaultException, not the transport form.
			return getExceptionForTransport(o);
		} catch (Throwable e) {
			// didn't find the exception, just return a StorageFaultException
			return newStorageFaultException(message);
		}
	}

	public static Object getExceptionForTransport(Object t) {
		return getExceptionForTransport(t, null, false);
	}

	/**
	 * knownMessage, when not null, overrides the message found in t. The flag chooses between the
	 * rebuilt exception itself and the DataUtils form of it.
	 */
	public static Object getExceptionForTransport(Object t,
			String knownMessage, boolean returnNetappStyleException) {
		logger.trace("getExceptionForTransport - looking at " + t);
		// Concatenation makes null into "null", which matches no branch below, so a null t ends in
		// the RuntimeException.
		String tAsString = "" + t;
		Exception netappStyleException;

		String potentialMessage = getBestMessageFromError(t);

		if (knownMessage != null) {
			potentialMessage = knownMessage;
		}

		// Branches are tried in order, and the text test looks at toString, which normally
		// includes both the class name and the message. For example, a StorageFaultException whose
		// message contains "NotFound" becomes a NotFoundException, because that test comes before
		// the StorageFault one.
		if (t instanceof InvalidArgumentException
				|| tAsString.contains("InvalidArgument"))
			netappStyleException = new InvalidArgumentException(
					potentialMessage);
		else if (t instanceof InvalidSessionException
				|| tAsString.contains("InvalidSession"))
			netappStyleException = new InvalidSessionException(
					potentialMessage);
		else if (t instanceof NotFoundException
				|| tAsString.contains("NotFound"))
			netappStyleException = new NotFoundException(
					potentialMessage);
		else if (t instanceof ResourceInUseException
				|| tAsString.contains("ResourceInUse"))
			netappStyleException = new ResourceInUseException(
					potentialMessage);
		else if (t instanceof TooManyException
				|| tAsString.contains("TooMany"))
			netappStyleException = new TooManyException(
					potentialMessage);
		else if (t instanceof OutOfResourceException
				|| tAsString.contains("OutOfResource"))
			netappStyleException = new OutOfResourceException(
					potentialMessage);
		else if (t instanceof InvalidProfileException
				|| tAsString.contains("InvalidProfile"))
			netappStyleException = new InvalidProfileException(
					potentialMessage);
		else if (t instanceof TimeoutException
				|| tAsString.contains("Timeout"))
			netappStyleException = new TimeoutException(
					potentialMessage);
		else if (t instanceof StorageFaultException
				|| tAsString.contains("StorageFault"))
			netappStyleException = new StorageFaultException(
					potentialMessage);
		else
			throw new RuntimeException("Unexpected object of " + t
					+ " asked to getExceptionForTransport()");

		if (returnNetappStyleException)
			return netappStyleException;

		return DataUtils.mapExceptionToVMWareXmlType(netappStyleException);
	}

	public static String getBestMessageFromError(Object t) {
		// Starts from toString and prefers getMessage when Utils.isReal accepts it.
		String potentialMessage = "" + t;
		if (t instanceof Exception) {
			Exception asException = (Exception) t;

			if (Utils.isReal(asException.getMessage()))
				potentialMessage = asException.getMessage();
		}

		// Whenever Utils.digOutMessageFromException returns without throwing, its result wins over
		// the message above. A non-String result is converted with concatenation, so a null result
		// comes back as "null".
		try {
			// no matter what dig out deeper messages:
			Object retVal = Utils.digOutMessageFromException(t);
			if (retVal instanceof String)
				return (String) retVal;
			else
				return "" + retVal;
		} catch (Throwable e) {
			// fall back to the plain message
		}
		return potentialMessage;

	}

	public static StorageFaultException convertToStorageFault(Throwable e) {
		// Only a StorageFaultException that survives a trial serialization is returned as it is.
		if ((e instanceof StorageFaultException)
				&& isThrowableSerializable(e)) {
			return (StorageFaultException) e;
		} else {
			// e must not be null here. The new exception carries only the message or toString, and
			// the original throwable is not attached as its cause.
			e.printStackTrace();
			String msg = e.getMessage();
			if (!Utils.isReal(msg))
				msg = e.toString();

			return ErrorMapper.newStorageFaultException(msg);
		}
	}

	/**
	 * Every branch of the two-argument overload throws, so for non-null input the result normally
	 * comes from the catch. A RuntimeException raised inside that overload is not caught and
	 * propagates.
	 */
	public static VPServerException figureOutException(Throwable e)  throws VPServerException {
		try {
			if (e instanceof VPServerException) {
				return (VPServerException) e;
			} else {
				figureOutException(e, "");
			}
		} catch (VPServerException vpse) {
			return vpse;
		}
		return null;
	}

	/**
	 * Despite the return type, this always throws the new exception and never returns.
	 */
	public static VPServerException figureOutException(String e) throws VPServerException {
		throw new VPServerException(e);
	}

	public static void figureOutException(Throwable e, String calleeMethod)
			throws VPServerException {

		// Already-mapped exceptions pass through untouched.
		if (e instanceof VPServerException)
			throw (VPServerException) e;

		String message = getBestMessageFromError(e);

		// Falls back to toString when no usable message was found.
		if (!Utils.isReal(message)) {
			message = e + "";
		}

		if (e instanceof StorageFaultException) {
			logger.error("StorageFault Exception was thrown by " + calleeMethod
					+ ", " + message + "\n", e);

			// The cause is replaced by a RuntimeException carrying only its message when it fails
			// the trial serialization or its class name matches one of the listed prefixes or the
			// substring. Otherwise the original cause is kept.
			Throwable candidateCause = e.getCause();
			if ((candidateCause != null)
					&& (candidateCause.getClass() != null)
					&& (candidateCause.getClass().getName() != null)
					&& (!isThrowableSerializable(candidateCause)
							|| candidateCause.getClass().getName()
									.startsWith("netapp")
							|| candidateCause.getClass().getName()
									.contains("offtap") || candidateCause
							.getClass()
							.getName()
							.startsWith(
									"com.soltevo.vasa.vvol.exceptions"))) {
				// Replace a cause that is not serializable or comes from
				// storage/internal exception classes with a plain
				// RuntimeException carrying its message.
				e.printStackTrace();
				candidateCause = new RuntimeException(e.getCause()
						.getMessage());
			}
			StorageFaultException sfe = (StorageFaultException) e;
			// Only a positive application error code is carried over. Zero or a negative code
			// gives a VPServerException without one.
			if (sfe.getAppErrorCode() > 0) {
				throw new VPServerException(sfe.getAppErrorCode(), message,
						candidateCause);
			} else {
				throw new VPServerException(message, candidateCause);

			}
		} else if ((Object) e instanceof DuplicateName) {
			String msg = "";
			// Any failure reading the fault message is ignored, and msg stays "" in the text built
			// below.
			try {
				msg = ((DuplicateName) (Object) e).getFaultMessage()
						.toString();
			} catch (Throwable e1) {
			}
			logger.error("vCenter API DuplicateName Exception  was thrown by "
					+ calleeMethod + ", " + msg + "\n", e);

			throw new VPServerException(
					"vCenter API DuplicateName Exception , "
							+ msg
							+ ", occurred on the server.  See VP server logs for more details.");
		} else if ((Object) e instanceof NotFound) {
			String msg = "";
			try {
				msg = ((NotFound) (Object) e).getFaultMessage()
						.toString();
			} catch (Throwable e1) {
			}
			logger.error("vCenter API NotFound Exception  was thrown by "
					+ calleeMethod + ", " + msg + "\n", e);

			throw new VPServerException(
					"vCenter API NotFound Exception , "
							+ msg
							+ ", occurred on the server.  See VP server logs for more details.");
		} else {
			// Throwables that are not mapped keep only their message text, with a log hint
			// appended. The cause is not attached to the VPServerException.
			e.printStackTrace();
			logger.error("An exception was thrown by " + calleeMethod + ", "
					+ message + "\n", e);
			throw new VPServerException(message + " See VP server logs for more details.");
		}
	}

	/**
	 * Tests whether an object is serializable.
	 *
	 * @param t
	 *            is the object to be tested.
	 * @return true if the object is serializable, false if t is null or its
	 *         serialization attempt throws an exception.
	 */
	public static boolean isThrowableSerializable(Throwable t) {
		// Writes the whole object graph into memory, so a single field that cannot be serialized
		// anywhere in the chain of causes makes the result false. Each call pays for a full
		// serialization.
		boolean isSerializable = true;

		if (t == null) {
			isSerializable = false;
		} else {
			try {
				new ObjectOutputStream(new ByteArrayOutputStream())
						.writeObject(t);
			} catch (Exception e) {
				isSerializable = false;
				logger.debug("isThrowableSerializable: Not serializable: " + t, t);
			}
		}

		return isSerializable;
	}

	public static VPServerException figureOutException(String message,
			Throwable cause) throws VPServerException {
		// The cause's message replaces the argument whenever it is not null, even when it is
		// empty.
		String messageToUse = message;
		if ((cause != null) && (cause.getMessage() != null)) {
			messageToUse = cause.getMessage();
		}
		// An empty or otherwise unusable message falls back to the cause's toString. For example,
		// a cause with message "" gives that cause's class name. This form returns the exception
		// rather than throwing it.
		if (!Utils.isReal(messageToUse) && cause != null) {
			messageToUse = "" + cause;
		}
		if (cause != null)
			return new VPServerException(messageToUse, cause);
		else
			return new VPServerException(messageToUse);
	}

	public static Exception convertToException(Throwable t) {
		// Errors are turned into a StorageFaultException. Any other value is cast as it is, so
		// null input returns null.
		if (t instanceof Error) {
			return convertToStorageFault(t);
		} else {
			return (Exception) t;
		}
	}

	/**
	 * Rejects only null: empty collections pass, and the message is used as given, not looked up
	 * through Messages.
	 */
	public static void failOnNull(Object o, String message) throws StorageFaultException {
		if (o == null) {
			throw ErrorMapper.newStorageFaultException(message);
		}
	}
}
