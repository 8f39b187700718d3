/*
 * Static helpers for the security code: PEM export through Bouncy Castle, reading and writing
 * whole text and binary files, joining and splitting strings, small array edits, and turning a
 * count plus a unit name into milliseconds. The unit table is built once at class load by
 * reflecting over DurationMillis, and convertToMillis only reads it. File helpers pass paths
 * straight to java.io; the Safe variants swallow errors and return empty results or do nothing.
 */
package com.soltevo.vasa.vvol.security;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Flushable;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bouncycastle.openssl.PEMWriter;
import org.bouncycastle.util.io.pem.PemObject;

public class SecurityUtils implements SecurityConstants {

    private static Log log = LogFactory.getLog(SecurityUtils.class);

    /**
     * Declared after log because initMillisMult logs through it while the class initialises.
     */
    private static final Map<String, Long> MILLIS_MULT = initMillisMult();

    /**
     * Maps each DurationMillis constant's lower-cased name to its milliseconds, e.g. "hours" to
     * 3,600,000; isEnumConstant skips the enum's other declared fields, such as millis.
     */
    private static Map<String, Long> initMillisMult() {
        Map<String, Long> result = new HashMap<String, Long>();
        for (Field f : SecurityConstants.DurationMillis.class.getDeclaredFields()) {
            if (f.isEnumConstant()) {
                try {
                    result.put(f.getName().toLowerCase(), ((SecurityConstants.DurationMillis)f.get(null)).getMillis());
                } catch (Exception e) {
                    log.fatal("Failed to initialize Millis multipliers", e);
                }
            }
        }
        return result;
    }

    private SecurityUtils() {}

    /**
     * Writes the whole PEM text in one go, replacing any existing file.
     */
    public static void exportToPEM(PemObject[] pObjs, String pemPath) throws IOException  {
        String pemStr = exportToPEM(pObjs);
        FileWriter fw = new FileWriter(pemPath);
        fw.write(pemStr);
        fw.close();
    }

    /**
     * Objects go into one string in array order; closing the PEMWriter flushes its buffer into the
     * StringWriter before the text is read.
     */
    public static String exportToPEM(PemObject[] pObjs) throws IOException  {
        StringWriter sw = new StringWriter();
        PEMWriter pw = new PEMWriter(sw);
        for (PemObject pObj : pObjs) {
            pw.writeObject(pObj);
        }
        pw.close();
        sw.close();

        return sw.toString();
    }

    /**
     * An exact, case-insensitive match on os.name, whereas isWindows looks for WIN anywhere in it.
     */
    public static boolean isLinux() {
        return System.getProperty("os.name").equalsIgnoreCase("linux");
    }


    public static boolean isReal(Collection<?> c) {
        return c != null && c.size() > 0;
    }

    public static boolean isReal(Map<?, ?> c) {
        return c != null && c.size() > 0;
    }

    public static boolean isWindows() {
        return System.getProperty("os.name").toUpperCase().contains("WIN");
    }

    /**
     * Appends the delimiter after every element, then cuts the last one off. Example: ["a", "b"]
     * with ", " builds "a, b, " and returns "a, b"; an empty collection, or a null collection or
     * delimiter, gives "".
     */
    public static String join(Collection<String> value, String delimiter) {

        if ((value != null) && (delimiter != null)) {
            StringBuilder retVal = new StringBuilder();

            for (String s : value) {
                retVal.append(s);
                retVal.append(delimiter);
            }
            if (retVal.length() >= delimiter.length()) {
                retVal.setLength(retVal.length() - delimiter.length());
            }
            return retVal.toString();
        }
        return "";
    }

    public static String join(String[] value, String delimiter) {

        if (value != null) {
            return join(Arrays.asList(value), delimiter);
        }
        return "";
    }

    /**
     * Every exception becomes an empty list, so callers cannot tell a missing file from an empty
     * one.
     */
    public static List<String> getLinesSafe(String filename) throws Exception {
        try {
            return getLines(filename);
        } catch (Exception e) {
            // Return an empty list if the file cannot be read
            return new ArrayList<String>();
        }
    }

    /**
     * Line terminators are stripped; a missing file makes FileReader throw FileNotFoundException.
     */
    public static List<String> getLines(String filename) throws Exception {
        List<String> retVal = new ArrayList<String>();

        FileReader fr = new FileReader(filename);
        BufferedReader br = new BufferedReader(fr);
        String line;
        while ((line = br.readLine()) != null) {
            retVal.add(line);
        }
        br.close();
        fr.close();
        return retVal;
    }

    /**
     * Each element is followed by the platform line separator, the last one too. append false
     * replaces the file; append true adds after the existing content.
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
            if (bw != null) {
                bw.close();
            }
        }
    }

    /**
     * Adds File.separator only when it is missing, so repeated calls change nothing more; null
     * passes through.
     */
    public static String addFS(String pathPossiblyWithFileSeparator) {
        if (pathPossiblyWithFileSeparator != null && !pathPossiblyWithFileSeparator.endsWith(File.separator)) {
            pathPossiblyWithFileSeparator += File.separator;
        }

        return pathPossiblyWithFileSeparator;
    }

    /**
     * Joins the non-null parts, each ending in one separator. On a Unix-style system ("a", null,
     * "b/") gives "a/b/"; no parts gives "".
     */
    public static String addFS2(String... pathsPossiblyWithFileSeparator) {
        String temp = "";
        for (String pathPossiblyWithFileSeparator : pathsPossiblyWithFileSeparator) {
            if (pathPossiblyWithFileSeparator != null && !pathPossiblyWithFileSeparator.endsWith(File.separator)) {
                pathPossiblyWithFileSeparator += File.separator;
            }
            if (pathPossiblyWithFileSeparator != null) {
                temp = temp + pathPossiblyWithFileSeparator;
            }
        }

        return temp;
    }

    /**
     * Null, empty and whitespace-only strings all count as not real; the caller's string is not
     * trimmed.
     */
    public static boolean isReal(String incoming) {

        if (incoming == null || incoming.length() == 0 || incoming.trim().length() == 0) {
            return false;
        }
        return true;
    }

    public static void writeFile(String filename, String contents) throws IOException {
        writeFile(filename, contents, false);
    }

    /**
     * append false truncates the file first; the writer is closed even when writing fails, and
     * close errors are dropped.
     */
    public static void writeFile(String filename, String contents, boolean append)
            throws IOException {

        BufferedWriter bw = null;

        try {
            bw = new BufferedWriter(new FileWriter(filename, append));
            bw.write(contents);
            bw.flush();
        } finally {
            safeClose(bw);
        }
    }

    public static void writeFileBinary(String filename, byte[] contents, boolean append)
            throws IOException {

        FileOutputStream  bw = null;
        try {
            bw = new FileOutputStream(filename, append);
            bw.write(contents);
            bw.flush();
            bw.close();
        } finally {
            safeClose(bw);
        }

    }

    /**
     * Close and flush failures are ignored, so these can sit in finally blocks without replacing
     * an exception already in flight.
     */
    public static void safeClose(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Do nothing
            }
        }
    }

    public static void safeFlush(Flushable stream) {
        if (stream != null) {
            try {
                stream.flush();
            } catch (IOException e) {
                // Do nothing
            }
        }
    }

    /**
     * Reads in 16 KB chunks until end of stream, holding the whole file in memory; the stream is
     * closed even if a read fails.
     */
    public static byte[] readFileBinary(String filename) throws IOException {

        FileInputStream fis = new FileInputStream(filename);
        ByteArrayOutputStream baos =  new ByteArrayOutputStream();

        try {
            byte[] bytes = new byte[16384];

            int length;

            while ((length = fis.read(bytes)) != -1) {
                baos.write(bytes, 0, length);
            }

            return baos.toByteArray();
        } finally {
            safeClose(fis);
        }
    }

    /**
     * Any IOException is dropped, so the caller cannot tell whether the file was written.
     */
    public static void writeFileSafe(String filename, String contents) {

        try {
            writeFile(filename, contents);
        } catch (IOException e) {
            // Do nothing
        }
    }

    /**
     * The delimiter is a regular expression, and String.split drops trailing empty fields, e.g.
     * ("a,b,,", ",") gives [a, b]; a null argument gives an empty list.
     */
    public static List<String> splitIntoList(String incoming, String delimiter) {
        List<String> retVal = new ArrayList<String>();

        if ( (incoming != null ) && (delimiter != null)) {

            String[] asArray = incoming.split(delimiter);
            for (String curr : asArray) {retVal.add(curr);}

            return retVal;
        }

        return retVal;
    }

    /**
     * Returns a new growable ArrayList, not a fixed-size view.
     */
    public static <T> List<T> toList(T ... values) {
        List<T> list = new ArrayList<T>(values.length);
        Collections.addAll(list, values);
        return list;
    }

    /**
     * The result's element type comes from first's runtime array type; elements of second that do
     * not fit it make arraycopy throw ArrayStoreException.
     */
    public static <T> T[] add(final T[] first, final T[] second) {
        // Just to get the type. Optimization: use third parameter T[] as type
        T[] result = (T[])Array.newInstance(first.getClass().getComponentType(), first.length + second.length);
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static <T> T[] add(final T[] first, final T second) {
        // Just to get the type. Optimization: use third parameter T[] as type
        T[] result = (T[])Array.newInstance(first.getClass().getComponentType(), first.length + 1);
        System.arraycopy(first, 0, result, 0, first.length);
        result[first.length] = second;
        return result;
    }

    /**
     * Only the first element equal to toRemove is removed, and the same array comes back when none
     * matches. Elements of input must be non-null, since equals is called on each.
     */
    public static <T> T[] remove(final T[] input, final T toRemove) {
        for (int pos = 0; pos < input.length; ++pos) {
            if (input[pos].equals(toRemove)) {
                T[] result = (T[])Array.newInstance(input.getClass().getComponentType(), input.length - 1);
                System.arraycopy(input, 0, result, 0, pos);
                System.arraycopy(input, pos + 1, result, pos, input.length - pos - 1);
                return result;
            }
        }

        return input;
    }

    /**
     * Unit names are matched case-insensitively against the lower-cased DurationMillis names.
     * Example: (2, "Days") gives 2 times 86,400,000 = 172,800,000. The product is not
     * range-checked, so values above Long.MAX_VALUE / mult wrap around.
     */
    public static long convertToMillis(long value, String unit) throws IllegalArgumentException {
        if (value < 0) {
            throw new IllegalArgumentException("Invalid value: " + value);
        }
        Long mult = MILLIS_MULT.get(unit.toLowerCase());
        if (mult == null) {
            throw new IllegalArgumentException("Unknown unit: " + unit);
        }

        return value * mult;
    }

    /**
     * Builds a header with the item count, then puts each item on its own line prefixed by CRLF
     * and a tab; a null list throws.
     */
    public static String dumpList(String prefixComment, String[] list) {
        String tmpStr = prefixComment + ": (" + list.length + ")";
        for (String item : list) {
            tmpStr += "\r\n\t" + item;
        }

        return tmpStr;
    }
}
