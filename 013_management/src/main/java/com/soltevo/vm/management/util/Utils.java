/*
 * Static helpers for the management layer: null- and blank-aware checks, string joining, size
 * conversions between MB, GB, TB and bytes, hex formatting of returned identifiers, vVol file
 * naming, and mapping between three protocol-endpoint models. The methods are independent and
 * share no state. The one exception is the nested thread factory, whose static pool counter is
 * shared by every factory instance, so pool numbers keep rising across the whole process.
 */
package com.soltevo.vm.management.util;

import com.soltevo.vm.management.model.ProtocolEndpoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils {

    /**
     * True only for a non-null collection with at least one element; null and empty are treated
     * alike.
     */
    public static boolean isReal(Collection c) {
        return (c != null && c.size() > 0);
    }

    public static boolean isReal(Map c) {
        return (c != null && c.size() > 0) ? true : false;
    }

    /**
     * Besides null, empty and whitespace-only strings, the literal text "null" in any case (for
     * example "NULL") also counts as empty.
     */
    public static boolean isEmpty(String value) {
	return value == null || value.length() == 0 || value.isBlank() || value.equalsIgnoreCase("null");
    }

    /**
     * Each element is appended followed by the delimiter, and the trailing delimiter is cut off at
     * the end, so ["a","b"] with "," becomes "a,b," and then "a,b". An empty collection yields "",
     * and null elements appear as "null".
     */
    public static String join(Collection<String> value, String delimiter) {
	if(value == null || delimiter == null) {
	    return "";
	}

	StringBuilder retval = new StringBuilder();
	for (String s : value) {
	    retval.append(s).append(delimiter);
	}
	// Guards the trim for an empty collection, where nothing was appended; with an empty delimiter
	// the trim removes nothing.
	if (retval.length() >= delimiter.length()) {
	    retval.setLength(retval.length() - delimiter.length());
	}
	return retval.toString();
    }

    public static String join(String[] value, String delimiter) {
	if(value != null) {
	    return join(Arrays.asList(value), delimiter);
	}
	return "";
    }

    /**
     * Any parse failure, including null or "abc", returns 0, so callers cannot tell bad input
     * apart from a real "0".
     */
    public static long parseLong(String s) {
	try {
	    return Long.parseLong(s);
	} catch (Exception e) {
	    return 0;
	}
    }

    /**
     * Returns a new, modifiable ArrayList sized to the arguments, unlike a fixed-size
     * Arrays.asList view.
     */
    public static <T> List<T> toList(T... values) {
	List<T> list = new ArrayList<>(values.length);
	Collections.addAll(list, values);
	return list;
    }

    public static long convertSizeInMBToBytes(Long incoming) {

	if (incoming == null) {
	    return 0;
	}

	// Arithmetic is done in long; products beyond the long range wrap without any error.
	return incoming * 1024 * 1024;

    }

    public static long convertSizeInGBToBytes(Long incoming) {

	if (incoming == null) {
	    return 0;
	}

	return incoming * 1024 * 1024 * 1024;

    }

    /**
     * Null-safe equality: two nulls are equal, and exactly one null is unequal.
     */
    public static boolean areEqual(Object o1, Object o2) {
        return (o1 == null && o2 == null) || (o1 != null && o2 != null && o1.equals(o2));
    }

    /**
     * Names each thread pool-number-VpThread-thread-number, such as "io-1-VpThread-1",
     * "io-1-VpThread-2". The pool number comes from the shared static counter, and the thread
     * number from this instance's counter.
     */
    public static class VMMgmtThreadFactory implements ThreadFactory {

        private static final Logger logger = LoggerFactory.getLogger(VMMgmtThreadFactory.class);

        private static final AtomicInteger poolIndex = new AtomicInteger(1);
        private final ThreadGroup        group;
        private final AtomicInteger      threadIndex = new AtomicInteger(1);
        private final String             threadName;

        public VMMgmtThreadFactory(String poolName) {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, and otherwise the
            // group of the thread building the factory.
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // Built once as the name prefix; each thread appends its own index to it.
            threadName = poolName + "-" + poolIndex.getAndIncrement() + "-VpThread-";
            logger.debug("Creating thread pool:" + threadName);
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the stack size to the JVM default.
            Thread t = new Thread(group, r, threadName + threadIndex.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to make every pooled thread a non-daemon thread with normal priority.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    /**
     * Null or empty input and anything already starting with "0x" come back unchanged. Text that
     * isHex accepts only gets the prefix, so "1a" becomes "0x1a". Anything else is parsed as a
     * decimal long, so "255" becomes "0xff", and non-numeric text there throws
     * NumberFormatException.
     */
    public static String convertReturnedIdentifierIntoHexIfNecessary(String incoming) {

	if (StringUtils.isNotEmpty(incoming)) {
	    if (!incoming.startsWith("0x")) {
		if (!isHex(incoming)) {
		    return "0x" + convertLongToHex(incoming);
		} else {
		    return "0x" + incoming;
		}
	    } else {
		return incoming;
	    }
	} else {
			return incoming;
		}
  }

   /**
    * Counts a string as hex if it holds any letter a-f or A-F, or ends with 'h'. So "1a" and "12h"
    * pass, while an all-digit string like "123" does not. The letter set is rebuilt on every call.
    */
   public static boolean isHex(String s) {
       char[] hexChars = {'a', 'b', 'c', 'd', 'e', 'f',
                     'A', 'B', 'C', 'D', 'E', 'F'};
       Set<Character> hexCharSet = (new String(hexChars)).chars().mapToObj(e -> (char)e).collect(Collectors.toSet());
       return (s.chars().anyMatch(c -> hexCharSet.contains((char)c))) || (s.endsWith("h"));
  }

  /**
   * Only a non-SAN config vVol is exposed as the bare guid; every other combination gets the
   * ".vmdk" suffix.
   */
  public static String getExternallyExposedVvolName(String guid, boolean isConfig, boolean isSan){
         if (isSan){
                return guid + ".vmdk";
         }else{
                if (isConfig) {
                       return guid;
                }else{
                       return guid + ".vmdk";
                }
         }
  }

  public static String convertLongToHex(String incoming) {
  	return Long.toHexString(Long.parseLong(incoming));
  }

  /**
   * The unit is matched case-insensitively against mb, gb and tb only; for example "TB" with 2
   * gives 2 * 1024 * 1024 = 2097152 MB. Any other unit throws IllegalArgumentException.
   */
  public static long convertSizeToMB(String unit, Long size){
    long result = 0L;
    switch(unit.toLowerCase()){
          case "gb":
                 result = size * 1024L;
                 break;
          case "tb":
                 result = size * 1024L * 1024L;
                 break;
          case "mb":
                 result = size * 1L;
                 break;
          default:
                 throw new IllegalArgumentException("Unit should be provided as MB/GB/TB only");
    }
    return result;
 }

    /**
     * Same unit rules as convertSizeToMB but scaled to bytes, so "GB" with 1 gives 1073741824.
     */
    public static long convertSizeToBytes(String unit, Long size){
        long result = 0L;
        switch(unit.toLowerCase()){
                case "gb":
                    result = size * 1024L * 1024L * 1024L;
                    break;
                case "tb":
                    result = size * 1024L * 1024L * 1024L * 1024L;
                    break;
                case "mb":
                    result = size * 1024L * 1024L;
                    break;
                default:
                    throw new IllegalArgumentException("Unit should be provided as MB/GB/TB only");
        }
        return result;
    }

    public static long convertSizeInBytesToMB(Long incoming) {
        // Integer division truncates, so 1572864 bytes (1.5 MB) gives 1.
        return incoming / 1024l / 1024l;
    }

    /**
     * Each NFS protocol flag is set from an exact enum match, so an endpoint whose protocol is
     * neither NFS3 nor NFS4_1 ends up with both flags false. UUIDs are turned into strings.
     */
    public static ProtocolEndpoint mapNfsPEtoPE(com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpoint nfsPE) {

        ProtocolEndpoint protocolEndpoint = new ProtocolEndpoint();
        protocolEndpoint.setUuid(nfsPE.getUuid().toString());
        protocolEndpoint.setIpAddress(nfsPE.getIpAddress());
        protocolEndpoint.setNfs3Enabled(nfsPE.getProtocol().equals(com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpoint.ProtocolEnum.NFS3));
        protocolEndpoint.setNfs4Enabled(nfsPE.getProtocol().equals(com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpoint.ProtocolEnum.NFS4_1));
        protocolEndpoint.setStorageArrayUuid(nfsPE.getStorageArrayUuid().toString());
        protocolEndpoint.setPath(nfsPE.getPath());
        return protocolEndpoint;
    }


    public static com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint mapPEtoProvisioningPE(ProtocolEndpoint pe) {
        com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint protocolEndpoint =
                new com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint();
        protocolEndpoint.setUuid(pe.getUuid().toString());
        protocolEndpoint.setIpAddress(pe.getIpAddress());
        // The protocol here is a string compared against the NFS4_1 enum constant's string form;
        // no NFS3 flag is carried into the provisioning model, but the NAA identifier is.
        protocolEndpoint.setNfs4Enabled(
                pe.getProtocol().equals(com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpoint.ProtocolEnum.NFS4_1.toString()));
        protocolEndpoint.setStorageArrayUuid(pe.getStorageArrayUuid().toString());
        protocolEndpoint.setPath(pe.getPath());
        protocolEndpoint.setNaaIdentifier(pe.getNaaIdentifier());
        return protocolEndpoint;
    }

    /**
     * Reverse of mapPEtoProvisioningPE: values are copied as they are, and the NFS3 flag is left
     * unset.
     */
    public static com.soltevo.vm.management.model.ProtocolEndpoint mapProvisioningPEtoPE(com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint provPE) {

        com.soltevo.vm.management.model.ProtocolEndpoint protocolEndpoint = new com.soltevo.vm.management.model.ProtocolEndpoint();
        protocolEndpoint.setUuid(provPE.getUuid());
        protocolEndpoint.setIpAddress(provPE.getIpAddress());
        protocolEndpoint.setNfs4Enabled(provPE.getNfs4Enabled());
        protocolEndpoint.setStorageArrayUuid(provPE.getStorageArrayUuid());
        protocolEndpoint.setPath(provPE.getPath());
        protocolEndpoint.setNaaIdentifier(provPE.getNaaIdentifier());
        return protocolEndpoint;
    }

}
