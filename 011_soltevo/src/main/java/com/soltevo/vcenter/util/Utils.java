/*
 * Static helpers in one holder class: collection builders and null-tolerant checks, number and
 * size parsing, file-tree listing and deletion, gzip-compressed Java serialization, hex and string
 * conversions, host-to-IP resolution, managed-object reference parsing for the vijava library, and
 * lookup of this pod's external address through the Kubernetes API. Most methods are independent
 * and keep no state. Mutable shared state is limited to the XML parser built once in the static
 * initializer and the static pool counter in VcenterThreadFactory. Many helpers swallow failures
 * and return a default such as 0, an empty value or null, so callers must read those values as
 * possible failures. Some helpers build on others: median on getSortedList, deleteFilesRecursive
 * on getFilesRecursive, and areIPOrHostnameEquivalent on getIPAddress and textToNumericFormatV4.
 */
package com.soltevo.vcenter.util;

import com.google.common.net.InetAddresses;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.model.Href;
import com.soltevo.vcenter.model.SelfLink;
import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.mo.ManagedObject;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import com.vmware.vijava.vim25.mo.util.MorUtil;

import io.kubernetes.client.openapi.ApiClient;
import io.kubernetes.client.openapi.ApiException;
import io.kubernetes.client.openapi.Configuration;
import io.kubernetes.client.openapi.apis.CoreV1Api;
import io.kubernetes.client.openapi.models.V1LoadBalancerIngress;
import io.kubernetes.client.openapi.models.V1Service;
import io.kubernetes.client.util.ClientBuilder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils {

    private static final Logger logger = LoggerFactory.getLogger(Utils.class);

    /**
     * Built once by the static initializer below. It stays null if the parser factory cannot be
     * configured, so any reader of it must allow for null.
     */
    private static DocumentBuilder DOCUMENT_BUILDER = null;

    /**
     * Binary unit sizes, each 1024 times the one before. 1048576 is 1024 * 1024, which matches
     * convertSizeInMBToBytes and spaceStringToBytes.
     */
    public static final long KILOBYTE = 1024L;
    public static final long MEGABYTE = 1048576L;
    public static final long GIGABYTE = 1073741824L;
    public static final long TERABYTE = 1099511627776L;
    public static final String VP_BUILD_PROP_FILE = "vp_build.properties";
    /**
     * Carriage return plus line feed, whatever platform the code runs on.
     */
    public static final String NL = "\r\n";

    static {
        // Runs once at class load. A configuration failure is logged rather than thrown, so
        // loading this class never fails because of the XML parser.
        try {
            DOCUMENT_BUILDER = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            logger.error("Error: Could not build the XML parser. ZAPI parsing may not work correctly.", e);
        }
    }

    /**
     * Returns a new mutable HashSet. A null varargs array gives an empty set, and duplicate
     * arguments collapse into one entry.
     */
    public static <T> Set<T> toSet(T... objects) {
        HashSet<T> retVal = new HashSet<>();

        if (objects != null) {
            Collections.addAll(retVal, objects);
        }

        return retVal;
    }

    /**
     * Returns an insertion-ordered map with one entry that stays mutable, so callers can add more
     * pairs afterwards.
     */
    public static <K, V> Map<K, V> toTypedMap(K key, V value) {
        Map<K, V> retVal = new LinkedHashMap<>();
        retVal.put(key, value);
        return retVal;
    }

    /**
     * Reads the arguments as alternating key, value pairs into an insertion-ordered map. A private
     * sentinel, compared by identity, marks that the next argument is a key, which lets null serve
     * as a key or a value: toMap("a", 1, null, 2) gives {a=1, null=2}. With an odd count the last
     * key has no value and is dropped. A repeated key keeps its first position but takes the later
     * value.
     */
    public static Map toMap(Object... objects) {
        final Object nullObjectNeverUsed = "null_object_never_used";
        Map retVal = new LinkedHashMap<>();
        Object currKey = nullObjectNeverUsed;
        for (Object current : objects) {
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
     * Sized to the argument count and mutable. A null array throws NullPointerException on
     * values.length.
     */
    public static <T> List<T> toList(T... values) {
        List<T> list = new ArrayList<>(values.length);
        Collections.addAll(list, values);
        return list;
    }

    /**
     * Reads the whole resource line by line with the platform default charset, so any mix of line
     * endings becomes single newlines. The final trim removes the trailing newline along with any
     * surrounding whitespace.
     */
    public static String getURLContentAsString(String url) throws IOException {
        StringBuilder retVal = new StringBuilder();

        InputStream inputStream = new URL(url).openStream();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line;

            while ((line = br.readLine()) != null) {
                retVal.append(line);
                retVal.append("\n");
            }

            return retVal.toString().trim();
        } finally {
            // Closing the raw stream in finally releases it even if a read fails; the reader that
            // wraps it needs no separate close.
            inputStream.close();
        }
    }

    /**
     * Wraps the link in an Href inside a SelfLink. An empty string yields null, and apiLink must
     * not be null because isEmpty is called on it.
     */
    public static SelfLink getSelfLink(String apiLink) {
        if (!apiLink.isEmpty()) {
            SelfLink selfLink = new SelfLink();
            Href href = new Href();
            href.setHref(apiLink);
            selfLink.setSelf(href);
            return selfLink;
        }
        return null;
    }

    /**
     * Month first, then a two-digit year and a 24-hour clock, in the JVM default time zone. A new
     * formatter is built on each call, so no formatter instance is shared between callers.
     */
    public static String formatDate(Date d) {
        if (d == null) {
            return "<Empty>";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
            return sdf.format(d);
        }
    }

    /**
     * Any failure, including a malformed URL or an unreachable host, returns an empty string, so
     * callers cannot tell a failure from an empty resource.
     */
    public static String getURLContentAsStringSafe(String url) {
        try {
            return (getURLContentAsString(url));
        } catch (Exception e) {
            //eat it
            return "";
        }
    }

    /**
     * Passes through a HashSet, so equal elements collapse to one but the original order is not
     * kept. Null input returns null rather than an empty list.
     */
    public static <T> List<T> removeDuplicates(Collection<T> incoming) {
        if (incoming == null) {
            return null;
        }

        @SuppressWarnings("unchecked")
        List<T> retVal = new ArrayList<>(new HashSet(incoming));
        return retVal;
    }

    /**
     * Copies before sorting, so the caller's collection is never reordered. If the comparator or
     * the sort throws, the copy is returned in whatever order it has reached.
     */
    public static <X> List<X> getUICentricSortedList(Collection<X> c) {
        ArrayList<X> retVal = new ArrayList<>(c);
        try {
            Collections.sort(retVal, new UICentricComparator());
        } catch (Exception e) {
            //eat it
        }

        return retVal;
    }

    @SuppressWarnings("WeakerAccess")
    public static boolean isReal(Collection c) {
        return (c != null && c.size() > 0);
    }

    @SuppressWarnings("WeakerAccess")
    public static boolean isReal(Map c) {
        return (c != null && c.size() > 0);
    }

    @SuppressWarnings("WeakerAccess")
    public static boolean isRealOrNot(String incoming) {
        // Whitespace-only strings count as not real, so "  " returns false. Compare isEmpty, which
        // treats "  " as non-empty.
        return !(incoming == null || incoming.length() == 0 || incoming.trim().length() == 0);
    }

    @SuppressWarnings("WeakerAccess")
    public static boolean isWindows() {
        // Case-insensitive check of the os.name system property for the letters WIN.
        return System.getProperty("os.name").toUpperCase().contains("WIN");
    }

    /**
     * Returns the element at index size / 2 of a sorted copy, so an even count gives the upper
     * middle value rather than an average: [4, 1, 3, 2] sorts to [1, 2, 3, 4] and gives 3. Empty
     * or null input gives 0, and longValue truncates fractional values.
     */
    public static long median(List<? extends Number> values) {
        if (!isReal(values)) {
            return 0L;
        }

        List<? extends Number> sorted = getSortedList(values);

        Number n = sorted.get(sorted.size() / 2);
        // A null element at the middle index also gives 0.
        if (n != null) {
            return n.longValue();
        } else {
            return 0L;
        }
    }

    /**
     * Any parse failure, including null, gives 0, so a real "0" and bad input look the same to the
     * caller.
     */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Keeps only the low 8 bits of each int, then decodes the bytes with the platform default
     * charset. The input is in the form getBytes produces from hex text.
     */
    public static String getStringValue(int[] data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }

        return (new String(bytes));
    }

    /**
     * Copies from start inclusive to end exclusive, clamping start to 0 and end to the array
     * length, so out-of-range bounds never throw: subArray({1,2,3,4}, -2, 10) gives {1,2,3,4} and
     * subArray({1,2,3,4}, 1, 3) gives {2,3}. Null input, or an empty or reversed range, gives an
     * empty array.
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

        final int subSize = end - start;
        if (subSize <= 0) {
            return new int[0];
        }

        int[] subArray = new int[subSize];
        System.arraycopy(array, start, subArray, 0, subSize);
        return subArray;
    }

    /**
     * Collects absolute paths depth first. When includeDirectories is true, each directory appears
     * before its contents. A missing or unreadable root yields an empty list because File.list
     * returns null.
     */
    public static List<String> getFilesRecursive(String directory, boolean includeDirectories) {
        List<String> fullPaths = new ArrayList<>();
        getAllFilesRecursive(directory, fullPaths, includeDirectories);
        return (fullPaths);
    }

    /**
     * Gets the mask for the specified number of octets. So, for example, passing
     * in 1 will result in a 0x0000000000ff long bit mask, while passing in 8
     * returns a 0xffffffffffffffff
     *
     * @param length the number of bytes to represent the mask for
     * @return the mask to mask the specified number of bytes
     */
    public static long getMask(int length) {
        // Lengths outside 1 to 8 throw IllegalArgumentException.
        return switch (length) {
            case 1 -> 0xffL;
            case 2 -> 0xffffL;
            case 3 -> 0xffffffL;
            case 4 -> 0xffffffffL;
            case 5 -> 0xffffffffffL;
            case 6 -> 0xffffffffffffL;
            case 7 -> 0xffffffffffffffL;
            case 8 -> 0xffffffffffffffffL;
            default -> throw new IllegalArgumentException("Don't do this!");
        };
    }

    /**
     * Adds the longValue of each element, so fractions are truncated per element before summing:
     * [1.9, 1.9] gives 2, not 3. A null collection gives 0.
     */
    public static long sumCollection(Collection<? extends Number> collection) {
        if (collection == null) {
            return 0;
        }

        long accumulator = 0;
        for (Number number : collection) {
            accumulator += number.longValue();
        }

        return accumulator;
    }

    /**
     * Fills soFar in place; the recursion goes as deep as the directory tree.
     */
    private static void getAllFilesRecursive(String root, List<String> soFar, boolean includeDirectories) {
        String[] children = new File(root).list();
        if (children != null) {
            for (String kid : children) {
                File kidFile = new File(root + File.separator + kid);
                if (kidFile.isDirectory()) {
                    if (includeDirectories) {
                        soFar.add(kidFile.getAbsolutePath());
                    }
                    getAllFilesRecursive(kidFile.getAbsolutePath(), soFar, includeDirectories);
                } else {
                    soFar.add(kidFile.getAbsolutePath());
                }
            }
        }
    }

    public static void deleteFilesRecursive(String rootPath) {
        //note, based on how we're deleting... we could delete a root dir in an earlier
        //pass and get "go no go" on some later kids/grandkids... so this has to
        //handle returning empty lists and produce a reasonable failure when a file
        //should really be removed and isn't.

        while (true) {
            // Each pass lists the tree again and tries every entry once. A directory listed before
            // its children fails to delete while they remain, then succeeds on a later pass once
            // they are gone.
            boolean anySucceedeed = false;
            List<String> files = getFilesRecursive(rootPath, true);
            for (String file : new ArrayList<>(files)) {
                // Entries whose path contains .nfs000 are left out of the deletion list, so the
                // loop neither tries to delete them nor fails because they remain.
                if (file.contains(".nfs000")) {
                    files.remove(file);
                }
            }

            // The root itself is deleted only when nothing else is left, and the result of that
            // delete is not checked.
            if (files.size() == 0) {
                new File(rootPath).delete();
                break;
            }

            for (String file : files) {
                if (new File(file).delete()) {
                    anySucceedeed = true;
                }
            }

            // A pass that deletes nothing cannot make progress, so the loop stops with the
            // remaining paths in the message instead of repeating forever.
            if (!anySucceedeed && files.size() > 0) {
                throw new RuntimeException("Unable to delete all files in " + rootPath + " still see " + files);
            }
        }
    }

    /**
     * Orders keys by ascending value. For each sorted value it scans every entry and adds keys
     * with that value that are not yet taken, so tied keys follow the map's iteration order and
     * each key appears once: {a=3, b=1, c=3}, iterated in that order, gives [b, a, c]. The scan is
     * quadratic in the map size.
     */
    public static List<String> getKeysSortedByValues(Map<String, Long> theMap) {
        List<Long> values = new ArrayList<>(theMap.values());

        List<String> keysToReturn = new ArrayList<>();
        try {
            Collections.sort(values);
        } catch (RuntimeException e) {
            //eat it
        }

        for (Long curr : values) {
            for (Map.Entry<String, Long> entry : theMap.entrySet()) {
                if (curr.equals(entry.getValue()) && !keysToReturn.contains(entry.getKey())) {
                    keysToReturn.add(entry.getKey());
                }
            }
        }

        return keysToReturn;
    }

    /**
     * Sorts by natural ordering through sort(null). Elements that are not mutually comparable make
     * the sort throw; that is swallowed and leaves the copy partly or wholly unsorted.
     */
    public static <X> List<X> getSortedList(Collection<X> c) {
        ArrayList<X> retVal = new ArrayList<>(c);
        try {
            retVal.sort(null);
        } catch (RuntimeException e) {
            //eat it
        }

        return retVal;
    }

    /**
     * 5 MB gives 5 * 1024 * 1024 = 5242880 bytes; null gives 0.
     */
    public static long convertSizeInMBToBytes(Long incoming) {
        if (incoming == null) {
            return 0L;
        }

        return (incoming * 1024 * 1024L);
    }

    /**
     * Rounds to the nearest whole megabyte: 1572864.0 bytes is 1.5 MB and rounds to 2.
     */
    public static long convertSizeInBytesToMB(Double incoming) {
        return Math.round(incoming / 1024 / 1024);
    }

    /**
     * Writes the object with Java serialization through a gzip stream into memory. The flush and
     * close in finally run before toByteArray, and closing writes the gzip trailer; bytes taken
     * any earlier would be incomplete. The whole object graph must be Serializable, or writeObject
     * throws.
     */
    public static byte[] compressObject(Serializable object) throws Exception {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(new GZIPOutputStream(baos));
            oos.writeObject(object);
        } finally {
            safeFlush(oos);
            safeClose(oos);
        }

        return baos.toByteArray();
    }

    /**
     * Reverse of compressObject. It expects gzip-wrapped Java serialization and reads exactly one
     * object, whose class must be loadable here. The stream is closed even when reading fails.
     */
    public static Object decompressObject(byte[] bytes) throws Exception {
        ObjectInputStream oos = null;
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        try {
            oos = new ObjectInputStream(new GZIPInputStream(bais));
            return oos.readObject();
        } finally {
            safeClose(oos);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static void safeClose(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                //eat it
            }
        }
    }

    public static void safeFlush(Flushable stream) {
        if (stream != null) {
            try {
                stream.flush();
            } catch (IOException e) {
                //eat it
            }
        }
    }

    /**
     * An interrupt ends the sleep early and sets the thread's interrupt flag again, so code
     * further up can still see it.
     */
    public static void sleep(long l) {
        try {
            Thread.sleep(l);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static String join(Collection<String> value, String delimiter) {
        if (value != null && delimiter != null) {
            StringBuilder retVal = new StringBuilder();
            for (String s : value) {
                retVal.append(s);
                retVal.append(delimiter);
            }

            if (retVal.length() > delimiter.length()) {
                retVal.setLength(retVal.length() - delimiter.length());
            }

            return retVal.toString();
        }
        return "";
    }

    /**
     * A null array gives an empty string; otherwise the list overload above handles a null
     * delimiter.
     */
    public static String join(String[] value, String delimiter) {
        if (value != null) {
            return join(Arrays.asList(value), delimiter);
        }
        return "";
    }

    /**
     * Null elements add nothing but still count in the divisor: [2, null, 4] gives 6 / 3 = 2. The
     * quotient rounds half up, so [1, 2] gives 2. An empty list gives 0 / 0 = NaN, which
     * Math.round turns into 0.
     */
    public static long average(List<? extends Number> values) {
        long total = 0;

        if (values != null) {
            for (Number curr : values) {
                if (curr != null) {
                    total += curr.longValue();
                }
            }

            double d = (double) total / values.size();
            return Math.round(d);
        }
        return 0;
    }

    @SuppressWarnings("WeakerAccess")
    public static String addFS(String pathPossiblyWithFileSeparator) {
        if (pathPossiblyWithFileSeparator != null && !pathPossiblyWithFileSeparator.endsWith(File.separator)) {
            pathPossiblyWithFileSeparator = pathPossiblyWithFileSeparator + File.separator;
        }
        return pathPossiblyWithFileSeparator;
    }

    @SuppressWarnings("WeakerAccess")
    public static String addFS2(String... pathsPossiblyWithFileSeparator) {
        String temp = "";
        for (String pathPossiblyWithFileSeparator : pathsPossiblyWithFileSeparator) {
            if (pathPossiblyWithFileSeparator != null && !pathPossiblyWithFileSeparator.endsWith(File.separator)) {
                pathPossiblyWithFileSeparator = pathPossiblyWithFileSeparator + File.separator;
            }
            if (pathPossiblyWithFileSeparator != null) {
                temp = temp + pathPossiblyWithFileSeparator;
            }
        }
        return temp;
    }

    @SuppressWarnings("WeakerAccess")
    public static int[] getBytes(String data) {
        int[] bytes = new int[data.length() / 2];
        for (int i = 0, j = 0; i < data.length() / 2; i++, j += 2) {
            bytes[i] = Integer.parseInt(data.substring(j, j + 2), 16);
        }

        return bytes;
    }

    /**
     * Each thread is shown by its toString, followed by one stack frame per line, with blank lines
     * between threads.
     */
    public static String dumpStackTraceForAllThreads() {
        StringBuilder retVal = new StringBuilder();
        retVal.append("Full thread dump:");
        Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
        if (stacks != null) {
            for (Map.Entry<Thread, StackTraceElement[]> entry : stacks.entrySet()) {
                retVal.append("\n\n\nStack for ").append(entry.getKey()).append("\n");
                StackTraceElement[] ste = entry.getValue();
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
     * Throws and catches its own exception only to print the current call stack, with the message,
     * to standard error; nothing reaches the caller.
     */
    public static void dumpStackTrace(String message) {
        try {
            throw new Exception(message + " via Utils.dumpStack()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders any value whose text is name first, then uuid or path, then the rest by natural
     * order. The checks are case-insensitive on String.valueOf of each value. The natural
     * comparison is tried first, but its result is used only when neither value is one of these
     * identifiers. If the values are not Comparable, or one is null, that result stays 0 and they
     * count as equal.
     */
    private static class UICentricComparator implements Comparator {
        private final List<String> UPPER_CASE_UI_IDENTIFIERS = Arrays.asList("UUID", "NAME", "PATH");

        @Override
        public int compare(Object o1, Object o2) {
            int tentativeResult = 0;
            try {
                tentativeResult = ((Comparable) o1).compareTo(o2);
            } catch (Exception e) {
                //eat it, null pointer? could happen! comparing things that aren't comparable, oops!
            }

            //rules of thumb: Name is first, then UUID and PATH, and the rest are after them in "natural" order.
            if ("NAME".equals(String.valueOf(o1).toUpperCase())) {
                // For example ["zeta", "Path", "name", "alpha"] sorts to ["name", "Path", "alpha",
                // "zeta"]. The magnitudes 2 and 1 mean nothing beyond their sign.
                return -2;
            }
            if ("NAME".equals(String.valueOf(o2).toUpperCase())) {
                return 2;
            }

            if (UPPER_CASE_UI_IDENTIFIERS.contains(String.valueOf(o1).toUpperCase())) {
                return -1;
            }
            if (UPPER_CASE_UI_IDENTIFIERS.contains(String.valueOf(o2).toUpperCase())) {
                return 1;
            }

            return tentativeResult;
        }
    }

    /**
     * Holds either a result or an exception from a Callback, with flags that tell the two apart
     * even when the result itself is null. The no-argument constructor sets neither flag. Equality
     * and hashCode use result, hasResult and exception; hasException is not part of them.
     */
    public static class CallbackResult<T> {
        private T result;
        private boolean hasResult;
        private Exception exception;
        private boolean hasException;

        public CallbackResult() {
        }

        public CallbackResult(T result) {
            this.result = result;
            hasResult = true;
        }

        public CallbackResult(Exception exception) {
            this.exception = exception;
            hasException = true;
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
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CallbackResult that = (CallbackResult) o;

            return hasResult == that.hasResult &&
                    !(exception != null ? !exception.equals(that.exception) : that.exception != null) &&
                    !(result != null ? !result.equals(that.result) : that.result != null);
        }

        @Override
        public int hashCode() {
            int result1 = result != null ? result.hashCode() : 0;
            result1 = 31 * result1 + (hasResult ? 1 : 0);
            result1 = 31 * result1 + (exception != null ? exception.hashCode() : 0);
            return result1;
        }
    }

    /**
     * Work that returns a value or throws; CallbackResult can carry either outcome.
     */
    public interface Callback<T> {
        public T call() throws Exception;
    }

    /**
     * Maps a case-insensitive unit name to its byte count: "MB" gives 1048576, and "pb" gives 1024
     * to the fifth power, 1125899906842624. Unknown units give 0, and a null argument throws
     * NullPointerException.
     */
    public static Long spaceStringToBytes(String space) {
        if (space.equalsIgnoreCase("kb")) {
            return 1024L;
        } else if (space.equalsIgnoreCase("mb")) {
            return 1024L * 1024L;
        } else if (space.equalsIgnoreCase("gb")) {
            return 1024L * 1024L * 1024L;
        } else if (space.equalsIgnoreCase("tb")) {
            return 1024L * 1024L * 1024L * 1024L;
        } else if (space.equalsIgnoreCase("pb")) {
            return 1024L * 1024L * 1024L * 1024L * 1024L;
        }

        return 0L;
    }

    /**
     * Scans the exception's stack from the innermost frame for the first frame named invokeZAPI
     * and reports the frame right after it, which is that method's caller. Returns null when there
     * are two frames or fewer, when no such frame exists, or when it is the last frame.
     */
    public static String getCaller(Exception e) {
        String returnMe = null;

        try {
            if (e != null && e.getStackTrace() != null && e.getStackTrace().length > 2) {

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

                //noinspection ConstantConditions
                if (caller != null) {
                    returnMe = "(called from " + caller.getClassName() + "." + caller.getMethodName() + "(...) on line " + caller.getLineNumber() + ")";
                }
            }
        } catch (Exception e1) {
            //eat it, failing here is failing to report that a failure occurred better
        }

        return returnMe;
    }

    @SuppressWarnings("WeakerAccess")
    public static boolean isEmpty(String value) {
        return (value == null || value.length() == 0);
    }

    /**
     * True for null, empty and whitespace-only strings.
     */
    public static boolean isEmptyOrNot(String incoming) {
        return !isRealOrNot(incoming);
    }

    @SuppressWarnings("WeakerAccess")
    public static boolean areEqual(Object o1, Object o2) {
        return ((o1 == null && o2 == null) ||
                (o1 != null && o2 != null && o1.equals(o2)));
    }

    /**
     * The result holds all of array1 followed by all of array2. A null array throws
     * NullPointerException naming which one it was.
     */
    public static int[] addAll(int[] array1, int[] array2) {
        if (array1 == null) {
            throw new NullPointerException("First array was null.");
        }

        if (array2 == null) {
            throw new NullPointerException("Second array was null.");
        }

        int[] returnMe = new int[array1.length + array2.length];
        System.arraycopy(array1, 0, returnMe, 0, array1.length);
        System.arraycopy(array2, 0, returnMe, array1.length, array2.length);

        return returnMe;
    }

    // Reads lines from the stream into the destination list until the end of the stream.
    private static class InputSucker extends Thread {
        InputStream stream;
        List<String> destination;

        InputSucker(InputStream stream, List<String> destination) {
            this.stream = stream;
            this.destination = destination;
        }

        /**
         * Lines go into destination in read order from this thread. A read that throws is skipped,
         * and reading goes on until readLine returns null at end of stream.
         */
        public void run() {
            BufferedReader bis = new BufferedReader(new InputStreamReader(stream));
            String s;

            while (true) {
                try {
                    s = bis.readLine();

                    if (s == null) {
                        break;
                    }

                    destination.add(s);
                } catch (Exception e) {
                    //eat read failures
                }
            }
        }
    }

    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "WeakerAccess"})
    public static boolean contains(String base, String lookingFor) {
        return !((base == null || lookingFor == null)) && base.contains(lookingFor);
    }

    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "WeakerAccess"})
    public static boolean isReal(String incoming) {
        // Same test as isRealOrNot: null, empty and whitespace-only strings are not real.
        return !(incoming == null || incoming.length() == 0 || incoming.trim().length() == 0);
    }

    /**
     * Accepts only text that Long.parseLong takes, so "-42" is numeric, but " 42", "4.2" and
     * values beyond the long range are not.
     */
    public static boolean isNumeric(String incoming) {
        if (!isRealOrNot(incoming)) {
            return false;
        }

        try {
            Long.parseLong(incoming);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Prepends the whole pad until the length is at least the target, so a multi-character pad can
     * overshoot: ("7", "0", 3) gives "007", but ("7", "ab", 4) gives "abab7". A blank incoming or
     * pad, or a length of 0 or less, returns incoming unchanged.
     */
    public static String frontPad(String incoming, String pad, int length) {
        if (isRealOrNot(incoming) && isRealOrNot(pad) && length > 0) {
            while (incoming.length() < length) {
                incoming = pad + incoming;
            }
        }
        return incoming;
    }

    /**
     * Appends each character's hex code, unpadded, to a fixed prefix: "AB" gives the prefix
     * followed by "4142". A round trip through convertNaaFormatToLunSerial holds only when every
     * code is two hex digits, that is from 0x10 to 0xFF.
     */
    public static String convertLunSerialToNaaFormat(String serial) {
        String netappLunPrefix = "naa.600a0980";

        char ch[] = serial.toCharArray();

        StringBuffer hex = new StringBuffer();

        for (int i = 0; i < ch.length; i++) {
            hex.append(Integer.toHexString((int) ch[i]));
        }

        return netappLunPrefix + hex.toString();
    }

    /**
     * Returns a string of the specified length, made of digits
     * in increments of 0-9. for example, if you ask for a string of length 23,
     * the resulting string will look like: 01234567890123456789012
     *
     * @param length the length of the string to return
     * @return the String of digits
     */
    public static String getStringOfLength(int length) {
        String retVal = "";
        // A length of 0 or less gives an empty string.
        for (int i = 0; i < length; i++) {
            retVal += (i % 10);
        }
        return retVal;
    }

    /**
     * Throws an IllegalArgumentException listing all values if any of them is
     * null, empty or blank.
     *
     * @param incoming the array of values to test
     */
    public static void failOnAnyEmpty(String... incoming) {
        // Stops at the first blank value, but the message lists every argument in order, with
        // nulls shown as "null", so the caller can see which one was missing. The trailing comma
        // and space are trimmed. No arguments means nothing is thrown.
        for (String curr : incoming) {
            if (!isRealOrNot(curr)) {
                StringBuffer message = new StringBuffer();
                message.append("Insufficient arguments of: ");
                for (String curr2 : incoming) {
                    message.append(curr2);
                    message.append(", ");
                }
                if (incoming.length > 0) {
                    message.setLength(message.length() - 2);
                }

                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * Returns the text starting one character past the last match of delimiter: ("a/b/c", "/")
     * gives "c". No match, or a null argument, returns fullString unchanged.
     */
    public static String getPartAfterLast(String fullString, String delimiter) {
        if (fullString == null || delimiter == null) {
            return fullString;
        }

        int lastIndexOf = fullString.lastIndexOf(delimiter);
        if (lastIndexOf != -1) {
            return fullString.substring(lastIndexOf + 1);
        }

        return fullString;
    }

    public static int count(String theString, char toFind) {
        int retVal = 0;
        // Null or empty gives 0.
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
     * Splits up the incoming value into the size specified. For example, if size 8,
     * then "ab" will turn into "ab", but "abcdefghi" will turn into "abcdefgh" and "i".
     *
     * @param theValue the value to split
     * @param size     the maximum length of each chunk
     * @return the chunks in order
     */
    public static List<String> splitIntoChunks(String theValue, int size) {
        // A value shorter than size comes back as a one-element fixed-size list, and null gives a
        // list holding null. Otherwise the characters are cut into pieces of exactly size, with
        // any shorter remainder last. "abcdefgh" with size 8 reaches the loop and gives one chunk.
        if (theValue == null || theValue.length() < size) {
            return Arrays.asList(theValue);
        }

        StringBuffer retVal = new StringBuffer();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < theValue.length(); i++) {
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

    /**
     * The delimiter is a regular expression, as String.split treats it, and trailing empty pieces
     * are dropped: "a,b,," split on "," gives [a, b]. Null input or delimiter gives an empty list.
     */
    public static List<String> splitIntoList(String incoming, String delimiter) {
        List<String> retVal = new ArrayList<>();

        if (incoming != null && delimiter != null) {
            String[] asArray = incoming.split(delimiter);
            for (String curr : asArray) {
                retVal.add(curr);
            }

            return retVal;
        }

        return retVal;
    }

    public static boolean nullSafeCompare(String snapMirrorScheduleInfo, String scheduleInfo) {
        // True when both are null, or both are equal strings.
        return ((snapMirrorScheduleInfo == null) ? (scheduleInfo == null) : snapMirrorScheduleInfo.equals(scheduleInfo));
    }

    /**
     * Compares only the first two dot-separated parts, as integers, against the given minimum:
     * with (9, 7), "9.8" and "10.0" give true and "9.6" gives false. Blank text, text without a
     * dot, and text like "9." (which splits into one part) all give false.
     */
    public static boolean ontapVersionIsGreaterOrEqualTo(String input, int majorMin, int minorMin) {
        //ontap versions like "9.6P5 (Internal Version)"
        //trigger a NumberFormatException

        if (isRealOrNot(input) && input.contains(".")) {
            String[] numbers = input.split("\\.");
            if (numbers.length < 2) {
                return false;
            }

            Integer major = Integer.parseInt(numbers[0]);
            Integer minor = Integer.parseInt(numbers[1]);

            return (major > majorMin) ||
                    (major == majorMin && minor >= minorMin);
        } else {
            return false;
        }
    }

    /**
     * Mirror of the method above with the comparison reversed: with (9, 7), "9.6" gives true,
     * while "9.8" and "10.0" give false.
     */
    public static boolean ontapVersionIsSmallerOrEqualTo(String input, int majorMin, int minorMin) {
        //ontap versions like "9.6P5 (Internal Version)"
        //trigger a NumberFormatException

        if (isRealOrNot(input) && input.contains(".")) {
            String[] numbers = input.split("\\.");
            if (numbers.length < 2) {
                return false;
            }

            Integer major = Integer.parseInt(numbers[0]);
            Integer minor = Integer.parseInt(numbers[1]);

            return (major < majorMin) ||
                    (major == majorMin && minor <= minorMin);
        } else {
            return false;
        }
    }

    /**
     * Collects group 1 of every match, with dot also matching line breaks. Any failure, such as a
     * bad pattern, a pattern with no group 1, or null contents, is swallowed and returns whatever
     * was collected so far, which can be an empty list.
     */
    public static List<String> extractAllMatchingValuesFromStringViaRegex(String contents, String regex) {
        ArrayList<String> retVal = new ArrayList<>();

        try {
            Pattern p = Pattern.compile(regex, Pattern.DOTALL);
            Matcher m = p.matcher(contents);

            //always group 1
            while (m.find()) {
                retVal.add(m.group(1));
            }
        } catch (Throwable e) {
            //eat it
        }

        return retVal;
    }

    @SuppressWarnings("WeakerAccess")
    public static int getSize(Object[] c) {
        if (c != null) {
            return c.length;
        }

        return 0;
    }

    @SuppressWarnings("WeakerAccess")
    public static int getSize(Collection<?> c) {
        if (c != null) {
            return c.size();
        }

        return 0;
    }

    /**
     * Walks a fault object's chain to find a readable message. Each step first calls getException
     * and, if that yields null or the same object, getCause. Both methods are looked up on the
     * class of the original faultObject but invoked on the current link, and any reflection
     * failure leaves the link unchanged. The walk stops after ten steps, at a null link (keeping
     * the previous one), or when the next exception has no message but the previous one did.
     */
    public static String digOutMessageFromException(Object faultObject) {
        // Walks the getException/getCause chain (up to 10 levels) looking for the most useful message

        Object possibleException = faultObject;
        for (int i = 0; i < 10; i++) {
            Object lastPossibleException = possibleException;

            try {
                possibleException = faultObject.getClass().getMethod("getException").invoke(possibleException);
            } catch (Throwable t) {
                //eat it
            }

            if (possibleException == null || (lastPossibleException == possibleException)) {
                try {
                    possibleException = faultObject.getClass().getMethod("getCause").invoke(possibleException);
                } catch (Throwable t) {
                    //eat it
                }
            }

            if (possibleException == null) {
                //we didn't find a "next" in the chain, just use what we have
                possibleException = lastPossibleException;
                break;
            } else if (possibleException instanceof Exception
                    && lastPossibleException instanceof Exception
                    && "null".equals(String.valueOf(((Exception) possibleException).getMessage()))
                    && !"null".equals(String.valueOf(((Exception) lastPossibleException).getMessage()))) {
                //we found an exception with a null message, so instead of using this exception, just use the last one in the chain
                possibleException = lastPossibleException;
                break;
            }
        }

        // An exception with a non-blank message is replaced by that message; a String found in the
        // chain is used as it is.
        if (possibleException != null && possibleException instanceof Exception) {
            Exception asException = (Exception) possibleException;
            if (isRealOrNot(asException.getMessage())) {
                possibleException = asException.getMessage();
            }
        }

        // Removes every "Caused by:" marker and trims, so "Caused by: disk full " becomes "disk
        // full". Anything that is not a String at this point gives null.
        if (possibleException instanceof String) {
            String candidateRetVal = (String) possibleException;
            candidateRetVal = candidateRetVal.replaceAll("Caused by:", "");
            candidateRetVal = candidateRetVal.trim();
            return candidateRetVal;
        }

        return null;
    }

    /**
     * Convert time in milliseconds to XMLGregorianCalendar.
     *
     * @param time the time in milliseconds since the epoch
     * @return XMLGregorianCalendar
     */
    public static XMLGregorianCalendar timeToXMLGregorianCalendar(long time) {
        // The calendar uses the JVM default time zone and locale. If no DatatypeFactory
        // implementation can be created, the error is printed and null is returned.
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

    /**
     * Removes every occurrence of the fixed prefix, then reads the rest as two-digit hex codes,
     * one character each: "4142" gives "AB". The remainder must have an even length, or the last
     * substring throws StringIndexOutOfBoundsException; non-hex text throws NumberFormatException.
     */
    public static String convertNaaFormatToLunSerial(String naax) {
        String netappLunPrefix = "naa.600a0980";

        String trimmed = naax.replace(netappLunPrefix, "");

        StringBuilder output = new StringBuilder("");

        for (int i = 0; i < trimmed.length(); i += 2) {
            String str = trimmed.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }

        return output.toString();
    }

    public static boolean areIPOrHostnameEquivalent(String host1, String host2) {
        if (areEqual(host1, host2)) {
            return true;
        }

        System.currentTimeMillis();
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

        if (effectiveHost1 == null && effectiveHost2 == null) {
            //neither could be resolved, so they can't be shown to be equivalent
            return false;
        }

        return areEqual(effectiveHost1, effectiveHost2);
    }

    /**
     * An IPv4 literal is parsed locally and passed to getByAddress, so no name lookup happens.
     * Anything else, including IPv6 literals, goes to getByName. A lookup failure is logged and
     * gives null.
     */
    public static String getIPAddress(String host) {
        InetAddress inetAddr = null;
        String ip = null;
        // numeric IPv4 address, or null if host isn't one
        byte[] address = textToNumericFormatV4(host);

        try {
            if (address == null) {
                // this will trigger a DNS query for the given host
                inetAddr = InetAddress.getByName(host);
                ip = inetAddr.getHostAddress();
                logger.trace("getIPAddress(" + host + "): " + "DNS lookup resulted in " + ip);
            } else {
                //this assures that no DNS query is performed for given IP address as the host
                inetAddr = InetAddress.getByAddress(host, address);
                ip = inetAddr.getHostAddress();
                logger.trace("getIPAddress(" + host + "): " + "*no* DNS lookup, ip is " + ip);
            }

        } catch (UnknownHostException e) {
            logger.warn("getIPAddress: failed to find ip address for " + host + ". " + e.getMessage());
        }
        return ip;
    }

    public static byte[] textToNumericFormatV4(String ip) {
        logger.trace("textToNumericFormatV4(" + ip + "): enter");
        byte[] result = null;
        try {
            InetAddress addr = InetAddresses.forString(ip);
            if (addr instanceof Inet6Address) {
                logger.trace(ip + " is IPv6, but asked to parse as IPv4, so returning null");
                return null;
            }
            result = addr.getAddress();
        } catch (IllegalArgumentException iae) {
            // not IP address, so result is null
            logger.trace("WARNING: " + ip + " was not valid", iae);
        }
        logger.trace("textToNumericFormatV4(" + ip + "): exit");
        return result;
    }

    /**
     * Any failure, including null or non-numeric text, returns 0.0. Text that Double.valueOf
     * accepts, such as "NaN" or "1e3", parses normally.
     */
    public static Double parseDouble(String incoming) {
        try {
            return Double.valueOf(incoming);
        } catch (Throwable t) {
            //eat it
        }

        return 0D;
    }

    /**
     * Does not touch the moref if it is already like "VirtualMachine:vm-240123".
     * Otherwise, tacks on a type prefix based on the moref's own prefix, if known.
     *
     * @param moref the moref to qualify
     * @return the moref, qualified if it wasn't before
     */
    public static String fullyQualifyMoref(String moref) {
        // Blank or null morefs come back unchanged.
        if (!isReal(moref)) {
            return moref;
        }

        if (!(moref.startsWith("Datastore:") ||
                moref.startsWith("HostSystem:") ||
                moref.startsWith("Datacenter:") ||
                moref.startsWith("VirtualMachine:") ||
                moref.startsWith("ClusterComputeResource:") ||
                moref.startsWith("Folder:"))) {

            // Known id prefixes map to types: "vm-42" becomes "VirtualMachine:vm-42" and
            // "domain-c7" becomes "ClusterComputeResource:domain-c7". An unrecognized prefix falls
            // through, and the moref is returned as given.
            if (moref.startsWith("datastore-")) {
                return "Datastore:" + moref;
            } else if (moref.startsWith("host-")) {
                return "HostSystem:" + moref;
            } else if (moref.startsWith("datacenter-")) {
                return "Datacenter:" + moref;
            } else if (moref.startsWith("group-")) {
                return "Folder:" + moref;
            } else if (moref.startsWith("domain-")) {
                return "ClusterComputeResource:" + moref;
            } else if (moref.startsWith("vm-")) {
                return "VirtualMachine:" + moref;
            }
        } else {
            return moref;
        }

        //don't know what to do with it, don't touch!
        return moref;
    }

    /**
     * @param moref the moref to strip of a type
     * @return the part after the colon
     */
    public static String unqualifyMoref(String moref) {
        // Cuts at the first colon, so "HostSystem:host-9" gives "host-9" and "A:B:C" gives "B:C".
        // Text without a colon, or null, is returned as it is.
        if (moref == null || !moref.contains(":")) {
            return moref;
        }

        return moref.substring(moref.indexOf(":") + 1, moref.length());
    }

    /**
     * Names and sets up threads for a pool. The name is fixed once in the constructor from the
     * pool name and two counters, so every thread from one factory gets the same name, such as
     * "sync-1-VpThread-1". The static counter still gives each new factory a distinct number.
     */
    public static class VcenterThreadFactory implements ThreadFactory {
        private static final Logger logger = LoggerFactory.getLogger(VcenterThreadFactory.class);
        private static final AtomicInteger poolIndex = new AtomicInteger(1);

        private final ThreadGroup group;
        private final AtomicInteger threadIndex = new AtomicInteger(1);
        private final String threadName;

        public VcenterThreadFactory(String poolName) {
            // Under a security manager the threads join its thread group; otherwise they join the
            // group of the thread that builds the factory.
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            threadName = poolName + "-" + poolIndex.getAndIncrement() + "-VpThread-" + threadIndex.getAndIncrement();

            logger.debug("Creating thread pool:" + threadName);
        }

        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the choice to the JVM. The checks below make each thread
            // non-daemon with normal priority, whatever it inherited from its creator or group.
            Thread t = new Thread(group, r,
                    threadName,
                    0);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    /**
     * Loads a properties file from the classpath through this class's loader. A missing resource
     * throws RuntimeException. A load error is printed, and the properties read so far are
     * returned. The try-with-resources closes the stream.
     */
    public static Properties getVcenterPropertyByFileName(String propFileName) throws IOException {

        Properties properties = new Properties();
        try (InputStream inputStream = Utils.class.getClassLoader().getResourceAsStream(propFileName)) {
            if (inputStream != null) {
                try {
                    properties.load(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                throw new RuntimeException("property file '" + propFileName + "' not found in the classpath");
            }
        }
        return properties;
    }

    /**
     * Finds the address used to reach this service. When EXTERNAL_IP is set and non-empty it is
     * returned directly. Otherwise an in-cluster Kubernetes client lists the services in the
     * NAMESPACE namespace, and the method takes the first load-balancer ingress IP of the service
     * whose name matches INGRESS_NAME, ignoring case.
     */
    public static String getHostIPAddress() throws UnknownHostException {
        String namespace = System.getenv("NAMESPACE");
        logger.info("namespace from env = " + namespace);
        String ingress = System.getenv("INGRESS_NAME");
        logger.info("External ingress ip = " + ingress);

        String ingress_ip = System.getenv("EXTERNAL_IP");
        logger.info("direct ingress ip = " + ingress_ip);

        ApiClient client = null;
        try {
            client = ClientBuilder.cluster().build();
        } catch (IOException e) {
            logger.info("failed to get kubernetes api client");
            e.printStackTrace();
        }

        Configuration.setDefaultApiClient(client);
        CoreV1Api api = new CoreV1Api();
        try {

            if (StringUtils.isEmpty(ingress_ip)) {
                logger.info("Ingress IP found null or empty! Trying to look for ingress host : ");
                // If no service matches, or the match has no ingress entries, ingress still holds
                // the INGRESS_NAME value, and that value is returned. An ApiException is logged
                // and leads to the same result.
                List<V1Service> services = api.listNamespacedService(namespace).execute().getItems();
                for (V1Service service : services) {
                    if (service.getMetadata().getName().equalsIgnoreCase(ingress)) {
                        if (!service.getStatus().getLoadBalancer().getIngress().isEmpty()) {
                            logger.info("Successfully matched validation for ingress with service : ");
                            V1LoadBalancerIngress ingressobj = service.getStatus().getLoadBalancer().getIngress().get(0);
                            ingress = ingressobj.getIp();
                            break;
                        }
                    }
                    // Runs for every service checked except the one that breaks the loop,
                    // including a name match with an empty ingress list.
                    logger.info("Didn't match validation for ingress. Service is : " + service.getMetadata().getName());
                }
                logger.info("Found ingress host = " + ingress);
                return ingress;
            } else {
                logger.info("Retrieving Ingress ip from ENV = " + ingress_ip);
                return ingress_ip;
            }
        } catch (ApiException e) {
            logger.error("Got exception while retrieving service : ", e);
        }
        return ingress;
    }

    /**
     * Returns the ManagedObject which matches the Moref.
     *
     * @param serviceInst the serviceInst to get this MO from
     * @param moref       The moref for which to retrieve the managed object.
     * @return ManagedObject The object matching the requested moref.
     * @throws VcenterException if a problem occurs getting the ManagedObject
     */
    public static ManagedObject getMo(ServiceInstance serviceInst, String moref)
            throws VcenterException {
        String methodName = "getMo ";
        logger.debug("Enter " + methodName + "with " + moref);
        // A null moref returns null before the service instance is checked, so a null service goes
        // unreported in that case.
        if (moref == null) {
            return null;
        }

        if (serviceInst == null) {
            logger.error(methodName + "was passed a null pointer for ServiceInstance.");
            throw new VcenterException("Service instance is null");
        }

        // The greedy match splits at the last colon: "VirtualMachine:vm-42" gives type
        // VirtualMachine and value vm-42. The moref must contain a colon, because the result of
        // find is not checked and group throws IllegalStateException when nothing matched.
        Matcher m = Pattern.compile("(.*):(.*)").matcher(moref);
        m.find();

        //hack: some types of managed objects cause "extra" type; and if encountered, needs to be rebucketted
        if (m.group(1).contains(":")) {
            logger.trace(methodName + "found ':' in the Type.  This is likely an ESX host we're talking to.");
            // When the type part still holds a colon, this pattern requires a colon inside the
            // value, so "A:B:C" splits into type A and value B:C.
            Matcher secondTry = Pattern.compile("(.*):(.*:.*)").matcher(moref);
            if (secondTry.find()) {
                m = secondTry;
                logger.trace(methodName + "is using the second expression.");
            }
        }

        // The type and value go to vijava's MorUtil, which builds the managed object over this
        // service's connection.
        ManagedObjectReference mor = new ManagedObjectReference();
        mor.setType(m.group(1));
        mor.set_value(m.group(2));
        return (MorUtil.createExactManagedObject(serviceInst.getServerConnection(), mor));
    }

    /**
     * Returns a dash followed by a random number from 1000 to 9999, for example "-4821". A new
     * Random is built on each call.
     */
    public static String generateRandomNumberWithPrefix() {
        Random random = new Random();
        int randomNumber = random.nextInt(9000) + 1000;
        String randomNumberWithPrefix = "-" + randomNumber;
        return randomNumberWithPrefix;
    }

}
