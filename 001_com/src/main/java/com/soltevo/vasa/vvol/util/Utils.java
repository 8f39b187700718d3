/*
 * Static helpers for building collections, checking and splitting strings, reading and writing
 * files, converting sizes and byte arrays, comparing hosts by address and marshalling objects into
 * SOAP envelopes. Class loading runs the static initializers in textual order: BUILD_PROPS is read
 * from the classpath resource first, and a missing resource makes the class unusable, then the
 * static block builds a shared DOM DocumentBuilder and only logs if that fails. Most methods keep
 * no state. The shared state is the build properties read by getReleaseInformation and a per-class
 * JAXBContext cache filled by convertObjectToSoapEnvelope. Helpers often call each other: the Safe
 * variants wrap throwing ones and return empty values, and areIPOrHostnameEquivalent resolves
 * hosts through getIPAddress and textToNumericFormatV4.
 */
package com.soltevo.vasa.vvol.util;

import com.google.common.net.InetAddresses;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils {

	private final static Logger logger = LoggerFactory.getLogger(Utils.class);
	
	/**
	 * Set by the static block below; stays null if the parser factory cannot produce a builder.
	 */
	private static DocumentBuilder DOCUMENT_BUILDER;

	/**
	 * Matches any character other than ASCII letters, digits, underscore and hyphen, so
	 * replaceNonAlphanumerics leaves underscores and hyphens in place.
	 */
	private static final String NON_ALPHANUMERIC = "[^A-Za-z0-9_\\-]";

	/**
	 * Matches every character except ASCII digits; replaceNonNumerics("v9.1P2", "") gives "912".
	 */
	private static final String NON_NUMERIC = "[^0-9]";

	/**
	 * Binary multiples, each 1024 times the previous: GIGABYTE is 1,073,741,824 and TERABYTE is
	 * 1,099,511,627,776, both well inside long range.
	 */
	public static final long KILOBYTE   = 1024l;
	public static final long MEGABYTE   = KILOBYTE   * 1024l;
	public static final long GIGABYTE   = MEGABYTE   * 1024l;
	public static final long TERABYTE   = GIGABYTE   * 1024l;

	public static final String VP_BUILD_PROP_FILE ="vp_build.properties";
	public static final String NL = "\r\n";
	
	/**
	 * Lazily filled by convertObjectToSoapEnvelope with one JAXBContext per marshalled class; it
	 * is a plain HashMap with no synchronization of its own.
	 */
	private static Map<Class, JAXBContext> jaxbContextMap = new HashMap<Class, JAXBContext>();

	/**
	 * Initialized during class loading, before the static block runs. If the resource is absent,
	 * getBuildProperties throws and the class fails to initialize; if loading it fails, a stack
	 * trace is printed and the properties stay empty.
	 */
	private final static Properties BUILD_PROPS = getBuildProperties();

	static {
		// Runs after BUILD_PROPS has been set, because static initializers execute in source
		// order.
		try	{
			DOCUMENT_BUILDER = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			logger.error("Error: Could not build the XML parser. ZAPI parsing may not work correctly.", e);
		}
	}

	/**
	 * A null varargs array yields an empty set. Duplicates collapse, and insertion order is lost
	 * because the result is a HashSet.
	 */
	public static <T> Set<T> toSet(T... objects) {
		HashSet<T> retVal = new HashSet<T>();
        if (objects != null) {
		    Collections.addAll(retVal, objects);
        }
		return retVal;
	}

	/**
	 * Uses a LinkedHashMap so that entries a caller adds later keep their insertion order after
	 * this first pair.
	 */
	public static <K, V> Map<K, V> toTypedMap(final K key, final V value) {
		final Map<K, V> retVal = new LinkedHashMap<K, V>();
		retVal.put(key, value);
		return retVal;
	}

	/**
	 * Pairs consecutive arguments as key then value, so toMap("a", 1, "b", 2) gives {a=1, b=2} in
	 * that order. A repeated key overwrites its earlier value. With an odd number of arguments,
	 * the last one is held as a pending key and never added.
	 */
	@SuppressWarnings("rawtypes")
	public static Map toMap(Object... objects) {
		final Object nullObjectNeverUsed = "null_object_never_used";
		Map retVal = new LinkedHashMap();
		Object currKey = nullObjectNeverUsed;
		for (Object current : objects) {
			// Compared by identity against the local marker, which is not null, so a null argument
			// can still act as a key.
			if (nullObjectNeverUsed == currKey) {
				currKey = current;
			} else {
				retVal.put(currKey, current);
				currKey = nullObjectNeverUsed;
			}			
		}
		return retVal;
	}
	
	/**
	 * Returns a growable ArrayList, unlike Arrays.asList. A null varargs array fails with
	 * NullPointerException at values.length.
	 */
	public static <T> List<T> toList(T... values) {
		List<T> list = new ArrayList<T>(values.length);
		Collections.addAll(list, values);
		return list;
	}

	/**
	 * Decodes with the platform default charset and rejoins lines with "\n", so CRLF endings
	 * become LF. The final trim removes the last newline along with any leading or trailing
	 * whitespace.
	 */
	public static String getURLContentAsString(String url) throws IOException {
		StringBuilder retVal = new StringBuilder();
		InputStream inputStream = new URL(url).openStream();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
			String line = null;
			while ((line = br.readLine()) != null) {
				retVal.append(line);
				retVal.append("\n");
			}
			return retVal.toString().trim();
		} finally {
			// Closing the underlying stream in finally releases the connection even when reading
			// fails; the reader wrapping it holds no separate resource.
			inputStream.close();
		}
	}

   /**
    * A new SimpleDateFormat is created on each call because instances of that class cannot be
    * shared across threads. Output uses a two-digit year, a 24-hour clock and the default time
    * zone.
    */
   public static String formatDate(Date d){
      if (d == null) {
         return "<Empty>";
      } else {
         SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
         return sdf.format(d);
      }
   }

	/**
	 * Any failure, such as a malformed URL or an I/O error, returns "", the same value as an empty
	 * page.
	 */
	public static String getURLContentAsStringSafe(String url) {
		try {
			return getURLContentAsString(url);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Passes through a HashSet, so the result loses the original order. A null input returns null
	 * rather than an empty list.
	 */
	public static <T> List<T> removeDuplicates(Collection<T> incoming){
		if (incoming == null){
			return null;
        }
		return new ArrayList<T>(new HashSet<T>(incoming));
	}

    /**
     * Sorts a copy with UICentricComparator and leaves the argument untouched. If the sort throws,
     * the copy is returned in whatever order the sort left it.
     */
    public static <X> List<X> getUICentricSortedList(Collection<X> c) {
        final ArrayList<X> retVal = new ArrayList<X>(c);
        try {
            Collections.sort(retVal, new UICentricComparator());
        } catch (Exception e) {
            // eat it
        }
        return retVal;
    }

	/**
	 * True only for a non-null collection with at least one element.
	 */
	public static boolean isReal (Collection c) {
		return ((c != null) && (c.size() > 0));
	}

	public static boolean isReal (Map c) {
		return ((c != null) && (c.size() > 0));
	}
	
	/**
	 * False for null, empty or whitespace-only text, so "  " is false and " a " is true.
	 */
	public static boolean isRealOrNot(String incoming) { 
		if ((incoming == null) || (incoming.length() == 0) || (incoming.trim().length() == 0)){
			return false;
        }
		return true;
	}

	public static boolean isWindows() {
		return (System.getProperty("os.name").toUpperCase().contains("WIN"));
	}

	/**
	 * Takes the element at index size/2 after natural sorting, with no averaging of the two middle
	 * values: [1, 2, 3, 4] gives index 2, which is 3. A null or empty list gives 0, as does a null
	 * element if it lands at the middle.
	 */
	public static long median(List<? extends Number> values) {
		if (!isReal(values)) {
			return 0l;
		}

		List<? extends Number> sorted = Utils.getSortedList(values);
		Number n = sorted.get(sorted.size() / 2);
		return (n != null) ? n.longValue() : 0l;
	}
	
	/**
	 * Returns 0 for null, blank, non-numeric or out-of-range text, so a failure looks the same as
	 * a genuine "0".
	 */
	public static int parseInt(String s) {
		try {  
			return Integer.parseInt(s);
		} catch (Exception e) {
			return 0;
		}
	}
	
	public static long parseLong(String s) {
		try {  
			return Long.parseLong(s);
		} catch (Exception e) {
			return 0;
		}
	}

	// This method converts an int array to a string.
	public static String getStringValue(int[] data) {
		// Each int is cut to its low 8 bits, and the bytes are decoded with the platform default
		// charset: {72, 105} gives "Hi".
		byte[] bytes = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			bytes[i] = (byte)data[i];
		}
		return new String(bytes);
	}

	/**
	 * Converts an array of byte values to long
	 */
	public static long getLong(int[] input) {
		// Allocates at least 8 bytes so that getLong(0) always has a full long to read.
		// Little-endian order puts the first element in the lowest byte, so {1, 2} becomes 0x0201
		// = 513 with zero high bytes. For input longer than 8, only the first 8 elements count.
		int size = (input.length > 7 ? input.length : 8);
		ByteBuffer bb = ByteBuffer.allocate(size);
		// The bytes are read in little endian order.
		bb.order(ByteOrder.LITTLE_ENDIAN);
		for (int anInput : input) {
			bb.put((byte) anInput);
		}
		return bb.getLong(0);
	}
	

	/**
	 * Clamps start to 0 and end to the array length; end is exclusive. ({1,2,3,4}, 1, 10) gives
	 * {2,3,4}. An empty, inverted or out-of-range slice returns an empty array.
	 */
	public static int[] subArray(int[] array, int start, int end) {
        if (array == null) {
            return new int[0];
        }
		if (start < 0) {
			start = 0;
		}
		if (end > array.length) {
			end = array.length;
		}
		final int subSize = end-start;
		if (subSize <= 0) {
			return new int[0];
		}
		int[] subArray = new int[subSize];		
		System.arraycopy(array, start, subArray, 0, subSize);
		return subArray;
	}

	/**
	 * Collects absolute paths depth-first. Files are always included; a directory is added before
	 * its contents when includeDirectories is true. A missing root gives an empty list.
	 */
	public static List<String> getFilesRecursive(String directory, boolean includeDirectories){
		List<String> fullPaths = new ArrayList<String>();
		getAllFilesRecursive(directory, fullPaths, includeDirectories);
		return fullPaths;
	}

	/**
	 * Every Exception from getLines is caught here, so a missing or unreadable file comes back as
	 * an empty list.
	 */
	public static List<String> getLinesSafe(String filename) throws Exception {
		try {
			return getLines(filename);
		} catch (Exception e){
			return new ArrayList<String>();
		}
	}

	/**
	 * Returns a mask with the low length bytes set: 3 gives 0xFFFFFF. For 8, all 64 bits are set,
	 * which reads as -1 as a signed long. Lengths outside 1 to 8 throw IllegalArgumentException.
	 */
	public static long getMask(int length){
		switch (length){
			case 1: {
				return 0xFFl;
			}
			case 2: {
				return 0xFFFFl;
			}
			case 3: {
				return 0xFFFFFFl;
			}
			case 4: {
				return 0xFFFFFFFFl;
			}
			case 5: {
				return 0xFFFFFFFFFFl;
			}
			case 6: {
				return 0xFFFFFFFFFFFFl;
			}
			case 7: {
				return 0xFFFFFFFFFFFFFFl;
			}
			case 8: {
				return 0xFFFFFFFFFFFFFFFFl;
			}
			default: {
				throw new IllegalArgumentException("Don't do this!");
			}
		}
	}

	/**
	 * Adds longValue() of each element, so 2.9 counts as 2. Sums beyond the long range wrap, and a
	 * null element throws NullPointerException.
	 */
	public static long sumCollection(Collection<? extends Number> collection){
		if (collection == null){
			return 0l;
		}

		long accumulator = 0l;
		for (Number number : collection){
			accumulator = accumulator + number.longValue();
		}

		return accumulator;
	}

	/**
	 * File.list returns null when root is not a directory or cannot be read, and that case is
	 * treated as having no children.
	 */
	private static void getAllFilesRecursive(String root, List<String> soFar, boolean includeDirectories){
		String[] children = new File(root).list();
		if (children != null){
			for (String kid : children){
				File kidFile = new File(root + File.separator + kid);
				if (kidFile.isDirectory()){
					if (includeDirectories){
						soFar.add(kidFile.getAbsolutePath());
                    }
					getAllFilesRecursive(kidFile.getAbsolutePath(), soFar, includeDirectories);
				} else {
					soFar.add(kidFile.getAbsolutePath());
				}
			}
		}
	}

	/*
	 * One more time - destroys everything - be careful!
	 */
	public static void deleteFilesRecursive(String rootPath) {
		// Makes repeated passes. Each pass lists everything under the root, directories included,
		// and tries to delete each path. A directory is listed before its contents, so it can fail
		// in one pass and succeed in a later pass once it has been emptied. The loop ends by
		// deleting the root when nothing is left; a pass that deletes nothing leads to the
		// exception below.
		boolean anySucceedeed = false;
		List<String> files = null;
		do {
			anySucceedeed = false;
			files = Utils.getFilesRecursive(rootPath, true);
			// Iterates over a copy so that removing from files during the loop cannot raise
			// ConcurrentModificationException.
			List<String> bad = new ArrayList<String>(files);
			for (String file : bad){
				// Paths containing ".nfs000" are dropped from both the emptiness check and the
				// delete attempts, so their presence alone does not cause the exception.
				if (file.contains(".nfs000")){
					files.remove(file);
				}
			}
			if (files.size() == 0){
				// The boolean result of deleting the root is not checked, so the method can return
				// while the root still exists.
				new File(rootPath).delete();	// top directory
				return;
			}
			for (String file : files){
				if (new File(file).delete()){
					anySucceedeed = true;
				}
			}
		} while (anySucceedeed || (files.size() <= 0));
		// Reached only after a pass in which no delete succeeded while paths remained.
		throw new RuntimeException("Unable to delete all files in " + rootPath + " still see " + files);
	}
	
	public static void writeFile(String filename, String contents) throws IOException {
		writeFile(filename, contents, false);
	}

	/**
	 * Writes in the platform default charset; append=false truncates the file. Errors from write
	 * or flush propagate, while an error from close is swallowed by safeClose.
	 */
	public static void writeFile(String filename, String contents, boolean append) throws IOException {
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(filename, append));
			bw.write(contents);		
			bw.flush();
		}
		finally {
			Utils.safeClose(bw); 
		}
	}
	
	/**
	 * Sorts the values, then for each value scans every entry and adds keys with that value that
	 * are not yet in the result. Keys come out in ascending value order, and ties keep the map's
	 * iteration order: {a=3, b=1, c=3} gives [b, a, c] when the map iterates a before c. The cost
	 * grows with the square of the map size.
	 */
	public static List<String> getKeysSortedByValues(Map<String, Long> theMap){
	    List<Long> values = new ArrayList<Long>(theMap.values());
	    List<String> keysToReturn = new ArrayList<String>();
	    
	    try {
	        Collections.sort(values);
	    } catch (RuntimeException e){
	        // cool.
	    }

	    for (Long curr : values){
	        for (Map.Entry<String, Long> entry : theMap.entrySet()){
	            if (curr.equals(entry.getValue()) && !keysToReturn.contains(entry.getKey())) {
	                keysToReturn.add(entry.getKey());
	            }
	        }
	    }
	    
	    return keysToReturn;
	}

	/**
	 * Safe and non-destructive - return a new list which is sorted.  This is so returned collections of collections
	 * can be sorted and thrown into a list in the correct order.
	 */
	public static <X> List<X> getSortedList(Collection<X> c) {
		// Uses natural ordering on a new list. If the elements are not mutually Comparable, or
		// include null, the sort exception is swallowed and the copy comes back unsorted or partly
		// sorted.
		final ArrayList<X> retVal = new ArrayList<X>(c);
		try {
			Collections.sort((List) retVal);
		} catch (RuntimeException e) {
			// cool, couldn't sort
		}
		return retVal;
	}
	
	/*
	 * Convert a size in MegaBytes to bytes.
	 */
	public static long convertSizeInMBToBytes (Long incoming) {
		if (incoming == null) {
			return 0L;
		}
		// The Long unboxes, so the multiplication is done in long arithmetic: 5 gives 5,242,880.
		return (incoming * 1024 * 1024);
	}

	public static long convertSizeInBytesToMB(Double incoming) {
		// Rounds to the nearest MB: 1,572,864.0 bytes (1.5 MB) gives 2. A null argument fails on
		// unboxing.
		return Math.round(incoming/1024/1024);
	}

	/**
	 * Java-serializes the object through a GZIP stream into memory. The object graph must be
	 * Serializable, or writeObject throws.
	 */
	public static byte[] compressObject(Serializable object) throws Exception {
		ObjectOutputStream oos = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			oos = new ObjectOutputStream( new GZIPOutputStream(baos) );
			oos.writeObject(object);
		} finally {
			Utils.safeFlush(oos);
			Utils.safeClose(oos);
		}
		// Read only after the finally block, because closing the GZIP stream writes its trailer;
		// reading the bytes earlier would give a truncated archive.
		return baos.toByteArray();
	}
	
	/**
	 * Reverses compressObject: the bytes must be a GZIP stream of serialized Java data, and the
	 * object's class must be loadable here.
	 */
	public static Object decompressObject(byte[] bytes) throws Exception {
		ObjectInputStream ois = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		try {
			ois = new ObjectInputStream( new GZIPInputStream(bais));
			return ois.readObject();
		} finally {
			Utils.safeClose(ois);
		}
	}
	
	/**
	 * Will ignore any IOExceptions
	 */
	public static void safeClose(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				// ignore.
			}
		}
	}
	
	/**
	 * Will ignore any IOExceptions
	 */
	public static void safeFlush(Flushable stream) {
		if (stream != null) {
			try {
				stream.flush();
			} catch (IOException e) {
				// ignore.
			}
		}
	}
	
	/**
	 * On interruption it returns early without rethrowing.
	 */
	public static void sleep(long millis) {
		try { 
			Thread.sleep(millis);
		} catch (InterruptedException ie) {
			// ignore
		}
	}
	
	/**
	 * Join up a Collection of strings using a delimiter.
	 */
	public static String join(Collection<String> value, String delimiter) {
		// Appends the delimiter after each element and then strips the last one: ["a","b"] with ",
		// " gives "a, b". A null element is written as "null".
		if ((value == null) || (delimiter == null)) {
			return "";
		}
		
		StringBuilder retVal = new StringBuilder();
		for (String s : value) {
			retVal.append(s).append(delimiter);
		}
		// Keeps an empty collection from shortening the empty builder by the delimiter's length,
		// which would go negative.
		if (retVal.length() >= delimiter.length()) {
			retVal.setLength(retVal.length()-delimiter.length());
		}
		return retVal.toString();
	}
	
	public static String join(String []value, String delimiter) {
		if (value != null) {
			return join(Arrays.asList(value), delimiter);
		} 
		return "";
	}
	
	/**
	 * Reads with the platform default charset, and the returned lines carry no line terminators.
	 */
	public static List<String> getLines(String filename) throws Exception {
		List<String> retVal = new ArrayList<String>();
		FileReader fr = new FileReader(filename);
		BufferedReader br = new BufferedReader(fr);
		String line = null;
		try {
			while ((line = br.readLine()) != null){
				retVal.add(line);
			}
		} finally {
			br.close();
			fr.close();
		}
		
		return retVal;
	}	

	/**
	 * Null elements are left out of the sum but still counted in the size: [2, null, 4] gives 6/3
	 * = 2. The result is rounded half up, so [1, 2] gives 2. An empty list gives 0/0 = NaN, which
	 * Math.round turns into 0.
	 */
	public static long average(List<? extends Number> values) {
		long total = 0l;
		if (values != null){
			for (Number curr : values){
				if (curr != null) {
					total += curr.longValue();
				}
			}
			double d = (double)total / (double)values.size();
			return Math.round(d);
		}
		return 0l;
	}

	/**
	 * Null is returned unchanged; "dir" becomes "dir/" where the separator is "/".
	 */
	public static String addFS(String pathPossiblyWithFileSeparator){
		if (pathPossiblyWithFileSeparator != null){
			if (!pathPossiblyWithFileSeparator.endsWith(File.separator)){
				pathPossiblyWithFileSeparator = pathPossiblyWithFileSeparator + File.separator;
			}
		}
		return pathPossiblyWithFileSeparator;
	}

    /**
     * Joins the non-null parts, making sure each ends with the separator: ("a", "b/") gives
     * "a/b/". Nulls are skipped, and no arguments gives "".
     */
    public static String addFS2(String... pathsPossiblyWithFileSeparator) {
        String temp = "";
        for (String pathPossiblyWithFileSeparator : pathsPossiblyWithFileSeparator) {
            if (pathPossiblyWithFileSeparator != null){
                if (!pathPossiblyWithFileSeparator.endsWith(File.separator)){
                    pathPossiblyWithFileSeparator = pathPossiblyWithFileSeparator + File.separator;
                }
                temp = temp + pathPossiblyWithFileSeparator;
            }
        }
        return temp;
    }

	/**
	 * Parses consecutive hex pairs: "0aff" gives {10, 255}. An odd trailing character is ignored,
	 * and a non-hex pair throws NumberFormatException.
	 */
	public static int[] getBytes(String data) {
		int[] bytes = new int[data.length()/2];
		for (int i = 0, j = 0; i < data.length()/2; i++, j=j+2) {
			bytes[i] = Integer.parseInt(data.substring(j,j+2), 16);
		}
		return bytes;
	}

	/**
	 * Lists each live thread by its toString, followed by its frames one per line.
	 */
	public static String dumpStackTraceForAllThreads() {
		final StringBuilder retVal = new StringBuilder();
		retVal.append("Full thread dump:");
		final Map<Thread,StackTraceElement[]>  stacks = Thread.getAllStackTraces ();
		if (stacks != null){
			for (Map.Entry<Thread, StackTraceElement[]> entry : stacks.entrySet()) {
				retVal.append("\n\n\nStack for ").append(entry.getKey()).append("\n");
				StackTraceElement [] ste = entry.getValue();
				if (ste != null) {
					for (StackTraceElement aSte : ste) {
						retVal.append(aSte).append("\n");
					}
				}
			}
		}
		return retVal.toString();
	}
	
	/**
	 * Prints the stack of the calling code to standard error, with the message plus a fixed
	 * suffix.
	 */
	public static void dumpStackTrace(String message) {
		final Exception e = new Exception(message + " via Utils.dumpStack()");
		e.printStackTrace();
	}
	
	/**
	 * Matches units without regard to case: "pb" gives 1,125,899,906,842,624. An unknown unit
	 * gives 0, and null throws NullPointerException.
	 */
	public static Long spaceStringToBytes(String space){
	       if (space.equalsIgnoreCase("kb")) {
               return 1024l;
           }
	       if (space.equalsIgnoreCase("mb")) {
	           return 1024l * 1024l;
           }
	       if (space.equalsIgnoreCase("gb")) {
	           return 1024l * 1024l * 1024l;
           }
	       if (space.equalsIgnoreCase("tb")) {
	           return 1024l * 1024l * 1024l * 1024l;
           }
	       if (space.equalsIgnoreCase("pb")) {
	           return 1024l * 1024l * 1024l * 1024l * 1024l;
           }
	       
	       return 0l;
	}
	
	/**
	 * Stack traces list the innermost frame first, so the frame just after the first "invokeZAPI"
	 * frame is the method that called it. Returns null when the trace has two or fewer frames,
	 * when no such frame is found, or when anything throws.
	 */
	public static String getCaller(Exception e) {
		String returnMe = null;
		try {
			if ((e != null) && (e.getStackTrace() != null) && (e.getStackTrace().length > 2)) {
				StackTraceElement caller = null;
				boolean grabNext = false;
				for (StackTraceElement ste : e.getStackTrace()) {
					if ("invokeZAPI".equals(ste.getMethodName())) {
						grabNext = true;
					} else if (grabNext) {
						caller = ste;
						break;
					}
				}
				if (caller != null) {
					returnMe = "(called from " + caller.getClassName() + "." + caller.getMethodName() + "(...) on line " + caller.getLineNumber() + ")";
				}
			}
		} catch (Exception ignored) {
			
		}
		return returnMe;
	}
	
	/**
	 * Unlike isRealOrNot, whitespace-only text counts as not empty here.
	 */
	public static boolean isEmpty(String value) {
		return ((value == null) || (value.length()==0));
	}
	
	public static boolean isEmptyOrNot(String incoming){
		return !isRealOrNot(incoming);
	}
	
	/**
	 * Two nulls count as equal; null and non-null never do.
	 */
	public static boolean areEqual(Object o1, Object o2) {
		return ((o1 == null) && (o2 == null))
				|| 
			   ((o1 != null) && (o2 != null) && (o1.equals(o2)));
	}
	
	/**
	 * Calls the callback up to numberOfTimes times and returns on the first success. It sleeps
	 * between failed attempts but not after the last one, and rethrows the final exception. Three
	 * attempts with a 1000 ms sleep wait at most 2 s in total. With numberOfTimes of 0 or less,
	 * the callback is never run and the method returns normally.
	 */
	public static void tryNTimesWithSleepAndReason(int numberOfTimes, Callback callback, long sleep, String reason) throws Exception {
		for (int i = 0; i < numberOfTimes; i++){
			try {
				callback.call();
				return;
			} catch (Exception t){
				if (i == numberOfTimes - 1){
					throw t;
				} else {
					// try again
					Utils.sleep(sleep);
				}
			}
		}
	}

	public static int[] addAll(int[] array1, int[] array2) {
		if (array1 == null) {
			throw new NullPointerException("First array was null.");
		}

		if (array2 == null) {
			throw new NullPointerException("Second array was null.");
		}

		// The output holds array1 followed by array2.
		int[] returnMe = new int[array1.length+array2.length];
		System.arraycopy(array1, 0, returnMe, 0, array1.length);
		System.arraycopy(array2, 0, returnMe, array1.length, array2.length);

		return returnMe;
	}

    /**
     * Formats each frame as "Class.method() : line", one per line; a null array gives "".
     */
    public static String getStackTrace(StackTraceElement[] ste) {
        StringBuffer retVal = new StringBuffer();
        if (ste != null) {
            for (int i=0; i<ste.length; i++) {
                StackTraceElement curr = ste[i];
                retVal.append(curr.getClassName() + "." + curr.getMethodName() + "() : " + curr.getLineNumber() + "\n");
            }
        }
        return retVal.toString();
    }

	/**
	 * Holds either a result or an exception; the no-argument constructor sets neither flag. equals
	 * and hashCode use hasResult, result and exception.
	 */
	public static class CallbackResult<T> {
		private T result;
		private boolean hasResult;
		private Exception exception;
		private boolean hasException;

		public CallbackResult(){

		}

		public CallbackResult(T result){
			this.result = result;
			this.hasResult = true;
		}

		public CallbackResult(Exception exception){
			this.exception = exception;
			this.hasException = true;
		}

		public boolean hasResult() {
			return hasResult;
		}

		public T getResult() {
			return result;
		}

		public boolean hasException() {
			return hasException;
		}

		public Exception getException() {
			return exception;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if ((o == null) || (getClass() != o.getClass())) {
				return false;
			}

			CallbackResult that = (CallbackResult) o;

			if (hasResult != that.hasResult) {
				return false;
			}
			if (exception != null ? !exception.equals(that.exception) : that.exception != null) {
				return false;
			}
			if (result != null ? !result.equals(that.result) : that.result != null) {
				return false;
			}

			return true;
		}

		@Override
		public int hashCode() {
			int result1 = result != null ? result.hashCode() : 0;
			result1 = 31 * result1 + (hasResult ? 1 : 0);
			result1 = 31 * result1 + (exception != null ? exception.hashCode() : 0);
			return result1;
		}
	}

	public static interface Callback<T> {
		public T call() throws Exception;
	}

	/**
	 * Collects the exceptions held by the results. If there are none, it returns. A single
	 * exception is rethrown unchanged. Two or more have their stack traces printed and are
	 * replaced by one new Exception whose message lists each of them on its own line, without
	 * attaching them as causes.
	 */
	private static <T> void processExceptions(boolean throwAllExceptions, final List<CallbackResult<T>> results) throws Exception {
		final List<Exception> exceptions = new ArrayList<Exception>();
		for (CallbackResult<T> result : results) {
			if (result.hasException()){
				exceptions.add(result.getException());
			}
		}

		if (exceptions.size() > 0) {
			if (exceptions.size() > 1)	{
				final StringBuilder allExceptions = new StringBuilder("Parallel callbacks - saw " + exceptions.size() + " exceptions:  " );
				for (Exception e : exceptions) {
					allExceptions.append(e).append("\n");
					e.printStackTrace();
				}
				throw new Exception(allExceptions.toString());
			} else {
				throw exceptions.get(0);
			}
		}
	}

	/**
	 * Sorts entries whose text is "name", in any case, first, then "uuid" and "path", then
	 * everything else. Within a group, natural ordering decides. ["size", "path", "Name", "uuid"]
	 * sorts to ["Name", "path", "uuid", "size"]. Matching uses String.valueOf, so any object whose
	 * toString matches counts.
	 */
	private static class UICentricComparator implements Comparator {
		private final List<String> UPPER_CASE_UI_IDENTIFIERS = Arrays.asList("UUID", "NAME", "PATH");

		@Override
		public int compare(Object o1, Object o2) {
			int tentativeResult = 0;
			try {
                // Stays 0 when o1 is not Comparable or rejects o2's type, so such pairs tie within
                // their group.
                tentativeResult = ((Comparable) o1).compareTo(o2);
            } catch (Exception e) {
                // do nothing
            }
			if ("NAME".equals(String.valueOf(o1).toUpperCase())) {
                return "NAME".equals(String.valueOf(o2).toUpperCase()) ? tentativeResult : -2;
            } else if ("NAME".equals(String.valueOf(o2).toUpperCase())) {
                return 2;
            } else if (UPPER_CASE_UI_IDENTIFIERS.contains(String.valueOf(o1).toUpperCase())) {
                return UPPER_CASE_UI_IDENTIFIERS.contains(String.valueOf(o2).toUpperCase()) ? tentativeResult : -1;
            } else if (UPPER_CASE_UI_IDENTIFIERS.contains(String.valueOf(o2).toUpperCase())) {
                return 1;
            }
			return tentativeResult;
		}
	}

	/**
	 * Thread that reads lines from the stream into destination until end of stream. A read error
	 * is skipped and reading continues. The destination list is the one supplied by whoever
	 * created the thread.
	 */
	private static class InputSucker extends Thread {
		InputStream stream = null;
		List<String> destination;

		InputSucker(InputStream stream, List<String> destination) {
			this.stream = stream;
			this.destination = destination;
		}

		@Override
        public void run() {
			BufferedReader bis = new BufferedReader(new InputStreamReader(stream));
			while (true) {
				try {
					final String s = bis.readLine();
					if (s != null) {
						destination.add(s);
					} else {
						break;
					}
				} catch (Exception e) {
					// ignore and keep reading
				}
			}
		}
	}

	public static boolean contains(String base, String lookingFor) {
		if ((base == null) || (lookingFor == null)) {
            return false;
        }
		return base.contains(lookingFor);
	}
	
	public static String replaceNonAlphanumerics(String input, String replacement) {
		// The replacement is a regex replacement string, so "$" and "\" in it are treated
		// specially: ("my vol.1", "_") gives "my_vol_1".
		return input.replaceAll(NON_ALPHANUMERIC, replacement);
	}

	public static String replaceNonNumerics(String input, String replacement) {
		return input.replaceAll(NON_NUMERIC, replacement);
	}

	/**
	 * Applies the same test as isRealOrNot.
	 */
	public static boolean isReal (String incoming) {
		if ((incoming == null) ||
				(incoming.length() == 0) ||
				(incoming.trim().length() == 0)){
			return false;
        }
		return true;	
	}

    public static String getNewLine()
    {
        return System.getProperty("line.separator");
    }

	// check if the string is numeric only.
	public static boolean isNumeric(String incoming){
		// Accepts what Long.parseLong accepts: an optional sign and digits within long range, so
		// "-5" and "+5" are true while " 12" and "1.0" are false.
		if ((incoming == null) || (incoming.length() == 0) || (incoming.trim().length() == 0))
			return false;

		try {
			Long.parseLong(incoming);
			return true;
		}
		catch(NumberFormatException e){
			return false;
		}
	}

	// will prepend pad to make length no. of characters.
	public static String frontPad(String incoming, String pad, int length){
		// Prepends pad until the length is reached. A pad longer than one character can overshoot:
		// ("7", "ab", 4) gives "abab7". ("7", "0", 3) gives "007". Blank text, a blank pad or
		// length <= 0 returns the input unchanged.
		if (isRealOrNot(incoming) && isRealOrNot(pad) && length>0) {
			while (incoming.length() < length) {
				incoming = pad + incoming;
			}
		}
		return incoming;
	}

    /**
     * Appends the unpadded hex code of each character to the fixed prefix: "AB" gives prefix +
     * "4142". Decoding with convertNaaFormatToLunSerial relies on every character producing
     * exactly two hex digits, which holds for codes 0x10 to 0xFF.
     */
    public static String convertLunSerialToNaaFormat(String serial) {
        final String netappLunPrefix = "naa.600a0980";
        final char[] chars = serial.toCharArray();
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            hex.append(Integer.toHexString((int) chars[i]));
        }
        return netappLunPrefix+hex.toString();
    }

	/**
	 * Builds repeating digits: 13 gives "0123456789012".
	 */
	public static String getStringOfLength(int length) {
		String retVal = "";
		for (int i = 0; i < length; i++) {
			retVal += (i%10);
		}
		return retVal;
	}

	/**
	 * Checks the incoming arguments for any null/empty values and if
	 * one is found, throws an IllegalArgumentException.
	 */
	public static void failOnAnyEmpty(String... incoming) {
		// Throws on the first null or blank argument; the message lists every argument, so ("a",
		// "", "c") gives "Insufficient arguments of: a, , c".
		for (String curr : incoming) {
			if (!Utils.isRealOrNot(curr)) {
				final StringBuffer message = new StringBuffer();
				message.append("Insufficient arguments of: ");
				for (String curr2 : incoming) {
					message.append(curr2).append(", ");
				}
				if (incoming.length > 0) {
					message.setLength(message.length()-2);
				}
				throw new IllegalArgumentException(message.toString());
			}
		}
	}
	
	/**
	 * ("a/b/c", "/") gives "c"; with no delimiter present, the whole string comes back; a trailing
	 * delimiter gives "".
	 */
	public static String getPartAfterLast(String fullString, String delimiter) {
		if ((fullString == null) || (delimiter == null)) {
			return fullString;
		}

		int lastIndexOf = fullString.lastIndexOf(delimiter);
		if (lastIndexOf != -1) {
			return fullString.substring(lastIndexOf + delimiter.length());
		} else {
		    return fullString;
        }
	}

	/**
	 * Null or empty text gives 0.
	 */
	public static int count(String theString, char toFind) { 
		int retVal = 0;
		if (isEmpty(theString)) {
		    return 0;
        }       

		for (char c : theString.toCharArray()) {
			if (c == toFind) { 
				retVal++;
			}			
		}
		return retVal;
	}

	/**
	 * Splits up a string into smaller strings according to size.
	 */
	public static List<String> splitIntoChunks(String theValue, int size) {
		// Text shorter than size comes back as a one-element fixed-size list, which is [null] for
		// null input. Otherwise it is cut into pieces of size characters, the last possibly
		// shorter: ("abcde", 2) gives ["ab", "cd", "e"].
		if ((theValue == null) || (theValue.length() < size)) {
            return Arrays.asList(theValue);
        }   
		
		StringBuffer retVal = new StringBuffer();
		List<String> strings = new ArrayList<String>();
		
		for (int i=0; i<theValue.length(); i++) {
			retVal.append(theValue.charAt(i));
			if (retVal.length() >= size) {
				strings.add(retVal.toString());
				retVal.setLength(0);
			}
		}
		if (retVal.length() > 0) {
			strings.add(retVal.toString());
		}
		
		return strings;
	}
	
	public static List<String> splitIntoList(String incoming, String delimiter) {
		List<String> retVal = new ArrayList<String>();
		if ((incoming == null) || (delimiter == null)) {
            return retVal;
        }   
		
		// The delimiter is a regular expression, so "." would match every character. String.split
		// drops trailing empty strings: ("a,b,,", ",") gives ["a", "b"].
		String[] asArray = incoming.split(delimiter);
		for (String curr : asArray) {
			retVal.add(curr);
		}
		return retVal;
	}

	/**
	 * Handles quirky cases where nulls might be found.
	 */
	public static boolean nullSafeCompare(String snapMirrorScheduleInfo, String scheduleInfo) {
		// True when both are null or both are equal strings.
		return ((snapMirrorScheduleInfo == null) ? (scheduleInfo == null) : snapMirrorScheduleInfo.equals(scheduleInfo));
	}
	
	/**
	 * Reads the build properties resource through this class's class loader.
	 */
	private static Properties getBuildProperties() {
		
		Properties props = new Properties();
		String propFileName = VP_BUILD_PROP_FILE;
		 
		InputStream inputStream = Utils.class.getClassLoader().getResourceAsStream(propFileName);
 
		if (inputStream != null) {
			try {
				props.load(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			throw new RuntimeException("property file '" + propFileName + "' not found in the classpath");
		}
		return props;
	}
	
	/**
	 * Returns 'false' for any version without a major and minor part. It returns
	 * 'true' when major version is higher than 'majorMin', or when major versions
	 * are equal and minor version is higher than or equal to 'minorMin'.
	 * Otherwise it returns 'false'
	 */
	public static boolean ontapVersionIsGreaterOrEqualTo(String input, int majorMin, int minorMin) { 
		
		// Compares only the first two dot-separated parts: ("9.3.1", 9, 1) is true and ("8.3", 9,
		// 0) is false. Those parts must be plain integers: "9.3P2" throws NumberFormatException
		// from parsing "3P2".
		if(!isRealOrNot(input) || !input.contains(".")) {
			return false;
		}
		String[] numbers = input.split("\\.");
		if (numbers.length < 2) {
			return false;
		}
		
		Integer major = Integer.parseInt(numbers[0]);
		Integer minor = Integer.parseInt(numbers[1]);
		
		return ((major>majorMin) || ((major==majorMin) && (minor >= minorMin)));
		
	}
	
	/**
	 * Returns 'false' for any version without a major and minor part. It returns
	 * 'true' when major version is smaller than 'majorMin', or when major versions
	 * are equal and minor version is smaller than or equal to 'minorMin'.
	 * Otherwise it returns 'false'
	 */
	public static boolean ontapVersionIsSmallerOrEqualTo(String input, int majorMin, int minorMin) { 
		
		// Same parsing as the method above with the comparisons reversed: ("9.3", 9, 5) is true
		// and ("10.0", 9, 5) is false.
		if(!isRealOrNot(input) || !input.contains(".")) {
			return false;
		}
		String[] numbers = input.split("\\.");
		if (numbers.length < 2) {
			return false;
		}
		
		Integer major = Integer.parseInt(numbers[0]);
		Integer minor = Integer.parseInt(numbers[1]);
		
		return ((major<majorMin) || ((major==majorMin) && (minor <= minorMin)));
		
	}
	
	
	/**
	 * DOTALL lets "." match line breaks. Group 1 of each match is collected, so the regex needs a
	 * capturing group. Any error, such as a bad pattern, null contents or a missing group, ends
	 * the search and returns what was collected so far.
	 */
	public static List<String> extractAllMatchingValuesFromStringViaRegex(String contents, String regex) {
		ArrayList<String> retVal = new ArrayList<String>();
		
		try {
			Pattern p = Pattern.compile(regex, Pattern.DOTALL);
			Matcher m = p.matcher(contents);
			while (m.find()) { 
				retVal.add(m.group(1));
			}
		} catch (Throwable ignored) {}
		return retVal;
	}

	public static boolean IsLatestVpVersion(String vpVersion) {
		// An exact string match against the "bld_rel" build property.
		if(vpVersion != null && Utils.getReleaseInformation().equals(vpVersion)) {
			return true;
		}
		return false;
	}

	/**
	 * Return the release information from the build properties if possible
	 * - otherwise just return "unknown"
	 */
	public static String getReleaseInformation(){
		try {
			// A missing key gives the string "null", not "unknown", because "" + null concatenates
			// the text "null".
			return "" + BUILD_PROPS.get("bld_rel");
		} catch (Throwable t){
			return "unknown";
		}
	}
	
	public static int getSize(Object[] c) {
		if (c!= null) {
			return c.length;
		}
		return 0;
	}
	
	public static int getSize(Collection<?> c) {
		if (c!= null) {
			return c.size();
		}
		return 0;
	}

	/**
	 * Each string is followed by the platform line separator. The close in finally covers the case
	 * where a write throws; after a normal close, closing a BufferedWriter again has no effect.
	 */
	public static void writeListToFile(String filename, List<String> contents, boolean append) throws IOException {
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(filename, append));
            for (String string : contents) {
                bw.write(string + System.getProperty("line.separator"));
            }
            bw.flush();
            bw.close();
		} finally {
			if(null != bw){
				bw.close();
			}
		}
	}

	/**
	 * Walks a chain of wrapped faults to find the most specific readable message. It returns that
	 * message trimmed, with "Caused by:" removed, or null when no message is found. A plain String
	 * argument passes through the loop unchanged and comes back trimmed.
	 */
	public static String digOutMessageFromException(Object faultObject) {
		// get the fault
		Object possibleException = faultObject;
		// This unwraps at most 10 levels, first by reflective getException and then by getCause.
		// Both methods are looked up on the class of the current object. A null faultObject
		// fails inside the try, so the method returns null.
		for (int i = 0; i < 10; i++) {
			Object lastPossibleException = possibleException;
			try {
				possibleException = possibleException.getClass().getMethod("getException").invoke(possibleException);
			} catch (Throwable t) {
				// ignore
			}
			// Reached when getException is missing or returned the same object. If it returned
			// null, the getCause call below fails on null, and the null leads to the back-out
			// branch.
			if ((possibleException == null) || (lastPossibleException == possibleException)) {
				// use the cause
				try {
					possibleException = possibleException.getClass().getMethod("getCause").invoke(possibleException);
				} catch (Throwable t) {
					// ignore
				}
			}
			if (possibleException == null) {
				// back out!  that didn't work
				possibleException = lastPossibleException;
				break;
			} else {
				// A nested exception whose message is null can hide a more useful message
				// of the outer exception, so keep the previous one in that case.
				if ((possibleException instanceof Exception) && (lastPossibleException instanceof Exception) &&
						("null".equals(String.valueOf(((Exception) possibleException).getMessage()))) &&
						(!"null".equals(String.valueOf(((Exception) lastPossibleException).getMessage())))) {
					// back out!  that didn't work
					possibleException = lastPossibleException;
					break;
				}
			}
		}

		// A blank message is not used; the exception object stays in place, and the method then
		// returns null.
		if ((possibleException != null) && (possibleException instanceof Exception)) {
			// use the exception's message
			Exception asException = (Exception) possibleException;
			if (isRealOrNot(asException.getMessage())) {
				possibleException = asException.getMessage();
			}
		}

		if (possibleException instanceof String) {
			String candidateRetVal = (String) possibleException;
			// Removes every "Caused by:" anywhere in the text before the result is trimmed.
			candidateRetVal = candidateRetVal.replaceAll("Caused by:", "");
			candidateRetVal = candidateRetVal.trim();
			return candidateRetVal;
		} else {
			return null;
		}
	}

	/**
	 * Converts using the default time zone; returns null if no DatatypeFactory implementation is
	 * available.
	 */
	public static XMLGregorianCalendar timeToXMLGregorianCalendar (long time) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(new Date(time));
        XMLGregorianCalendar xmlgc = null;
        try {
            xmlgc = DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
        } catch (DatatypeConfigurationException e) {
            e.printStackTrace();
        }
        return xmlgc;
    }
	
	    public static String convertNaaFormatToLunSerial(String naax){
        //getlun name
        final String netappLunPrefix = "naa.600a0980";
        // Removes every occurrence of the prefix, then decodes the rest two hex digits per
        // character: prefix + "4142" gives "AB". An odd count of remaining digits makes substring
        // throw.
        String trimmed = naax.replace(netappLunPrefix, "");
        StringBuilder output = new StringBuilder("");
        for (int i = 0; i < trimmed.length(); i += 2) {
            String hexPair = trimmed.substring(i, i + 2);
            output.append((char) Integer.parseInt(hexPair, 16));
        }
        return output.toString();
    }
	
	public static boolean areIPOrHostnameEquivalent(String host1, String host2) {
		if (areEqual(host1, host2)) {
			return true;
		}


		String effectiveHost1 = null;
		if (isRealOrNot(host1)) {
			effectiveHost1 = getIPAddress(host1);
		} else {
			effectiveHost1 = "";
		}

		String effectiveHost2 = null;
		if (isRealOrNot(host2)) {
			effectiveHost2 = getIPAddress(host2);
		} else {
			effectiveHost2 = "";
		}

		// Without this check, two different unresolvable names would both resolve to null and
		// compare as equal.
		if ((effectiveHost1 == null) && (effectiveHost2 == null)) {
			return false;
		}

		return areEqual(effectiveHost1, effectiveHost2);
	}

	/**
	 * An IPv4 literal is turned into an address without a DNS query; any other text goes through
	 * InetAddress.getByName. Resolution failure is logged and returns null.
	 */
	public static String getIPAddress(String host)	{
		InetAddress inetAddr = null;
		String ip = null;
		byte[] address = Utils.textToNumericFormatV4(host);
		
		try {	
			if (address == null){
				inetAddr = InetAddress.getByName(host);
				ip = inetAddr.getHostAddress();
				logger.trace("getIPAddress(" + host + "): DNS lookup resulted in " + ip);
			} else {
				inetAddr = InetAddress.getByAddress(host, address);
				ip = inetAddr.getHostAddress();
				logger.trace("getIPAddress(" + host + "): *no* DNS lookup, ip is " + ip);
			}
		} catch (UnknownHostException e) {
			logger.warn("getIPAddress: failed to find ip address for " + host + ". " + e.getMessage());
		}
		return ip;
	}
						
	/**
	 * Units are matched without regard to case, and fractions are truncated toward zero: ("gb",
	 * 1.5) gives 1536, and ("bytes", 1,572,864.0) gives 1. "kb" and other units throw
	 * IllegalArgumentException.
	 */
	public static long convertSizeToMB(String unit, Double size) {
		long result = 0;
		
		switch(unit.toLowerCase()) {
		case "gb" : result = ((long) (size * 1024));
						break;
		case "tb" : result = ((long) (size * 1024 * 1024));
						break;
		case "mb" : result = ((long) (size * 1));
						break;
		case "bytes" : result = (long) ((size / 1024)/1024);
						break;
		default : throw new IllegalArgumentException("Unit should be provided as Bytes/MB/GB/TB only");
		
		}
		return result;
	} 
	
	/**
	 * Integer arithmetic: ("bytes", 1,572,864) gives 1, and anything under one MB gives 0. A very
	 * large "tb" value overflows without warning.
	 */
	public static long convertSizeToMB(String unit, Long size) {
		long result = 0;
		
		switch(unit.toLowerCase()) {
		case "gb" : result = size * 1024;
						break;
		case "tb" : result = size * 1024 * 1024;
						break;
		case "mb" : result = size * 1;
						break;
		case "bytes" : result = (((size / 1024)/1024));
						break;
		default : throw new IllegalArgumentException("Unit should be provided as Bytes/MB/GB/TB only");
		
		}
		return result;
	} 


	/**
	 * Reads in 16 KB chunks and keeps the whole file in memory.
	 */
	public static byte[] readFileBinary(String filename) throws IOException {
		FileInputStream fis = new FileInputStream(filename);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] bytes = new byte[16384];
			int length = -1;
			while ((length = fis.read(bytes)) != -1) {
				baos.write(bytes, 0, length);
			}
			return baos.toByteArray();
		} finally {
			Utils.safeClose(fis);
		}
	}

	/**
	 * Return a 4-byte array representing an IPV4 string when possible.  If this is not a v4 address (or it
	 * is not a valid address), a null is returned.
	 */
	public static byte[] textToNumericFormatV4(String ip) {
		logger.trace("textToNumericFormatV4(" + ip + "): enter");

		byte[] result = null;

		try {
			// Guava's InetAddresses.forString parses literal addresses only and never queries DNS.
			// Hostnames raise IllegalArgumentException, which this method turns into null.
			InetAddress addr = InetAddresses.forString(ip);

			if (addr instanceof Inet6Address) {
				logger.trace(ip + " is IPv6, but asked to parse as IPv4, so returning null");
				return null;
			} else {
				result = addr.getAddress();
			}
		} catch (IllegalArgumentException iae) {
			logger.trace("WARNING: " + ip + " was not valid", iae);
		}

		logger.trace("textToNumericFormatV4(" + ip + "): exit");

		return result;
	}

    /**
     * Returns 0.0 for null or unparsable text. Double.valueOf trims surrounding whitespace and
     * accepts forms such as "1e3" and "NaN".
     */
    public static Double parseDouble(String incoming) {
        try {
            return Double.valueOf(incoming);
        } catch (Throwable t) {
            return 0d;
        }
	}
	
	/**
	 * Marshals response into the body of a new SOAP message and logs the serialized envelope at
	 * debug level. Nothing is returned, and every failure is only logged. A JAXBContext is created
	 * once per class and reused through jaxbContextMap.
	 */
	public static <T> void convertObjectToSoapEnvelope(T response, Class cl) {
		try {
			MessageFactory mf = MessageFactory.newInstance();
			SOAPMessage message = mf.createMessage();
			SOAPBody body = message.getSOAPBody();
			JAXBContext jaxbCurrent = jaxbContextMap.get(cl);
			if(jaxbCurrent == null) {
				jaxbCurrent = JAXBContext.newInstance(cl);
				jaxbContextMap.put(cl, jaxbCurrent);
			}
			Marshaller marshaller = jaxbCurrent.createMarshaller();

			marshaller.marshal(response, body);
			message.saveChanges();
			// A separate try keeps a failure while serializing the message for the log from being
			// reported as a marshalling error.
			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				message.writeTo(byteArrayOutputStream);
				String result = byteArrayOutputStream.toString("UTF-8");
				logger.debug("convertObjectToSoapEnvelope : SOAP result is: {}", result);
			} catch(Exception e) {
				logger.error("convertObjectToSoapEnvelope : Failed to log the SOAP message. Exception is : {}",e);
			}

		} catch (Exception e) {
			logger.error("convertObjectToSoapEnvelope : exception is :" + e.getMessage());
		}
	}
	
}
