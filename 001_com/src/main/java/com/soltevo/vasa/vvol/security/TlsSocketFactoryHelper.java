package com.soltevo.vasa.vvol.security;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers and the default exclusion lists shared by both factories. Each default set is
 * built from the array declared above it. Moving a set above its array would pass null during
 * class initialization.
 */
public class TlsSocketFactoryHelper implements SecurityConstants {

    private static Log log = LogFactory.getLog(TlsSocketFactoryHelper.class);

    /**
     * A list of Ciphers that override the default Java settings
     * Be permissive about what we attempt to disable. Certain combinations
     * MAY not appear on certain platforms
     *
     */
    public static final String [] DEFAULT_EXCLUDED_CIPHER_SUITE_STRINGS = {
        // 3DES cipherSuites  // NOSONAR
        "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA",        // NOSONAR
        "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA",          // NOSONAR
        "TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA",         // NOSONAR
        "TLS_ECDH_RSA_WITH_3DES_EDE_CBC_SHA",           // NOSONAR
        "TLS_DHE_RSA_WITH_3DES_EDE_CBC_SHA",            // NOSONAR
        "TLS_RSA_WITH_3DES_EDE_CBC_SHA",                // NOSONAR
        "TLS_ECDH_anon_WITH_3DES_EDE_CBC_SHA",          // NOSONAR
        "TLS_DH_anon_WITH_3DES_EDE_CBC_SHA",            // NOSONAR
        "SSL_RSA_WITH_3DES_EDE_CBC_SHA",                // NOSONAR
        "SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA",            // NOSONAR
        "SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA",            // NOSONAR

        "SSL_RSA_WITH_RC4_128_MD5",                     // RC4                 // NOSONAR
        "SSL_RSA_WITH_RC4_128_SHA",                     // RC4                 // NOSONAR
        "TLS_RSA_WITH_AES_128_CBC_SHA",                 // NOSONAR
        "TLS_RSA_WITH_AES_256_CBC_SHA",                 // NOSONAR
        "TLS_RSA_WITH_RC4_128_SHA",                     // RC4                 // NOSONAR

        "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA_P256",      // NOSONAR
        "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA_P384",      // NOSONAR
        "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA_P256",      // NOSONAR
        "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA_P384",      // NOSONAR
        "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA_P256",    // NOSONAR
        "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA_P384",    // NOSONAR
        "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA_P256",    // NOSONAR
        "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA_P384",    // NOSONAR
        "TLS_DHE_DSS_WITH_AES_128_CBC_SHA",             // NOSONAR
        "TLS_DHE_DSS_WITH_AES_256_CBC_SHA",             // NOSONAR

        "TLS_DHE_DSS_WITH_3DES_EDE_CBC_SHA",
        "TLS_RSA_WITH_NULL_SHA",                         // NULL cipher    // NOSONAR
        "TLS_ECDH_ECDSA_WITH_RC4_128_SHA",               // RC4   // NOSONAR
        "TLS_ECDH_RSA_WITH_RC4_128_SHA",                 // RC4   // NOSONAR
        "TLS_ECDHE_ECDSA_WITH_RC4_128_SHA",              // RC4   // NOSONAR
        "TLS_ECDHE_RSA_WITH_RC4_128_SHA",                // RC4   // NOSONAR

        "SSL_RSA_EXPORT_WITH_RC4_40_MD5",                // Legacy Export     // NOSONAR
        "SSL_DH_anon_WITH_RC4_128_MD5",                  // NOSONAR
        "TLS_ECDH_anon_WITH_RC4_128_SHA",                // NOSONAR
        "SSL_DH_anon_EXPORT_WITH_RC4_40_MD5",            // Legacy Export     // NOSONAR
        "TLS_KRB5_WITH_RC4_128_SHA"                      // NOSONAR
        ,"TLS_KRB5_WITH_RC4_128_MD5"                     // NOSONAR
        ,"TLS_KRB5_EXPORT_WITH_RC4_40_SHA"               // Legacy Export
        ,"TLS_KRB5_EXPORT_WITH_RC4_40_MD5"               // Legacy Export
        ,"SSL_RSA_EXPORT1024_WITH_RC4_56_SHA"            // Legacy Export     // NOSONAR
        ,"SSL_DHE_DSS_EXPORT1024_WITH_RC4_56_SHA"        // Legacy Export     // NOSONAR
        ,"SSL_DHE_DSS_WITH_RC4_128_SHA"                  // NOSONAR
        //DES Ciphers    // NOSONAR
        ,"SSL_RSA_EXPORT_WITH_DES40_CBC_SHA"             // Legacy Export      // NOSONAR
        ,"SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA"         // Legacy Export     // NOSONAR
        ,"SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA"         // Legacy Export     // NOSONAR
        ,"TLS_EMPTY_RENEGOTIATION_INFO_SCSV"
        ,"SSL_DHE_DSS_WITH_DES_CBC_SHA"                  // DES too short to be secure    // NOSONAR
        ,"SSL_DHE_RSA_WITH_DES_CBC_SHA"                  // DES too short to be secure    // NOSONAR
        ,"SSL_RSA_WITH_DES_CBC_SHA"                      // DES too short to be secure    // NOSONAR
    };

    /**
     * Set of DEFAULT_EXCLUDED_CIPHER_SUITE_STRINGS
     * for fast retrieval of values not in set
     */
    public static final Set<String> DEFAULT_EXCLUDED_CIPHER_SUITE_SET =
        generateExcludedSet(DEFAULT_EXCLUDED_CIPHER_SUITE_STRINGS);

    /**
     * A list of Protocols that override the default Java settings
     */
    public static final String [] DEFAULT_EXCLUDED_PROTO_STRINGS = {
       "SSLv2Hello",
       "SSLv3"
    };

    /**
     * Set of DEFAULT_EXCLUDED_PROTO_STRINGS
     */
    public static final Set<String> DEFAULT_EXLUDED_PROTO_SET =
        generateExcludedSet(DEFAULT_EXCLUDED_PROTO_STRINGS);


    /**
     * Private constructor, so the class serves only through its static members.
     */
    private TlsSocketFactoryHelper() {
        final String version = System.getProperty("java.version");
        log.info("TlsSocketFactoryHelper: Running on JRE version: " + version);
    }

    /**
     * Generate a Set from input string array
     * @param input String array of values
     *
     * @return a set based on input array contents
     */
    public static Set<String> generateExcludedSet(final String[] input) {
        // Duplicate entries collapse into one. A null array throws NullPointerException from
        // Arrays.asList.
        final Set<String> result = new HashSet<String>(Arrays.asList(input));
        return result;
    }

    /**
     * Returns allProtocols in their original order minus the exclusions. A null excludedProtos
     * means DEFAULT_EXCLUDED_PROTO_STRINGS. A null allProtocols throws NullPointerException.
     */
    public static String[] filterProtocols(final String[] allProtocols, final String[] excludedProtos){
        String[] protocols = null;
        final List<String> protocolList = new ArrayList<String>(Arrays.asList(allProtocols));
        final String[] filterList = excludedProtos != null ? excludedProtos : DEFAULT_EXCLUDED_PROTO_STRINGS;
        for(final String proto: filterList) {
            // List.remove drops only the first match, so a protocol listed twice would keep its
            // second copy. Excluded names that are absent are ignored.
            protocolList.remove(proto);
        }
        protocols = protocolList.toArray(new String[protocolList.size()]);
        return protocols;
    }

   /**
    * A null excludedCipherSuites uses the prebuilt default set. Any other array becomes a new set
    * on every call. An empty input gives an empty array.
    */
   public static String [] filterCipherSuites(final String [] allCipherSuites, final String [] excludedCipherSuites) {
        String [] cipherSuites = null;
        final List<String> cipherSuiteList = new ArrayList<String>();
        final Set <String> excludedSet = excludedCipherSuites != null ? generateExcludedSet(excludedCipherSuites):
            DEFAULT_EXCLUDED_CIPHER_SUITE_SET;

        // keep each non-excluded CipherSuite once, in the original order
        for(final String cipherSuite : allCipherSuites) {
            // Example: A, B, A with B excluded gives A. The duplicate check scans the list, so the
            // cost grows with the square of the input length.
            if(!excludedSet.contains(cipherSuite) && !cipherSuiteList.contains(cipherSuite)) {
                cipherSuiteList.add(cipherSuite);
            }
        }
        cipherSuites = cipherSuiteList.toArray(new String [cipherSuiteList.size()]);

        return cipherSuites;
    }
}
