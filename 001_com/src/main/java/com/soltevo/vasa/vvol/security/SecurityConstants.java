/*
 * Shared names and numbers for the security code: Java security provider, keystore, key and
 * algorithm names, TLS protocol names, millisecond multipliers and PEM armor lines. SecurityUtils
 * implements this interface to use them unqualified, and every field is implicitly public, static
 * and final.
 */
package com.soltevo.vasa.vvol.security;

public interface SecurityConstants {

    /**
     * Standard Java security names: BC is the Bouncy Castle provider and SUN the JDK's own; keys
     * default to 2048-bit RSA signed with SHA-256.
     */
    public static final String DEFAULT_PROVIDER_NAME = "BC";
    public static final String DEFAULT_KEYSTORE_PROVIDER_NAME = "SUN";
    public static final String DEFAULT_KEY_STORE_TYPE = "JKS";
    public static final String DEFAULT_KEY_PAIR_TYPE = "RSA";
    public static final String DEFAULT_RANDOM_NUMBER_GEN = "SHA1PRNG";
    public static final int DEFAULT_KEY_SIZE = 2048;
    public static final String DEFAULT_SIGNATURE_ALGORITHM = "SHA256WithRSAEncryption";
    public static final String DEFAULT_DIGEST_ALGORITHM = "SHA-256";

    /**
     * Standard JSSE protocol names; SSLv2Hello names a hello message format, not a full protocol.
     */
    public static final String PROTO_SSLV2 = "SSLv2Hello";
    public static final String PROTO_SSLV3 = "SSLv3";
    public static final String PROTO_TLSV1 = "TLSv1";
    public static final String PROTO_TLSV1_1 = "TLSv1.1";
    public static final String PROTO_TLSV1_2 = "TLSv1.2";

    /**
     * Each constant is computed from one declared above it, so their order must stay.
     * SecurityUtils turns the lower-cased names into the units convertToMillis accepts, e.g.
     * "weeks" maps to 604,800,000.
     */
    enum DurationMillis {

        SECONDS(1000),
        MINUTES(SECONDS.getMillis() * 60),
        HOURS(MINUTES.getMillis() * 60),
        DAYS(HOURS.getMillis() * 24),
        WEEKS(DAYS.getMillis() * 7),
        /**
         * A year is fixed at 365 days, 31,536,000,000 ms, with no leap days.
         */
        YEARS(DAYS.getMillis() * 365);

        private final long millis;

        DurationMillis(long millis) {
            this.millis = millis;
        }

        public long getMillis() {
            return millis;
        }

    }

    /**
     * The same values as DurationMillis, as plain constants usable in constant expressions.
     */
    public static final long MULT_SECOND = 1000;
    public static final long MULT_MINUTE = MULT_SECOND * 60;
    public static final long MULT_HOUR = MULT_MINUTE * 60;
    public static final long MULT_DAY = MULT_HOUR * 24;
    public static final long MULT_WEEK = MULT_DAY * 7;
    public static final long MULT_YEAR = MULT_DAY * 365;

    /**
     * Ten 365-day years: 315,360,000,000 ms.
     */
    public static final long DEFAULT_VALIDITY_MILLIS = MULT_YEAR * 10;

    public static final String DEFAULT_OWN_CERT_ALIAS = "own_certificate";



    public static final String PEM_BEGIN = "BEGIN";
    public static final String PEM_END = "END";

    /**
     * Labels that follow BEGIN or END in PEM armor; each text equals the matching PEM_TYPE_ string
     * below.
     */
    enum PEMType {

        CERTIFICATE("CERTIFICATE"),
        CSR("CERTIFICATE REQUEST"),
        PRIVATE_KEY("RSA PRIVATE KEY"), // Not sure this is right PKCS1/PKCS8, PKCS8 might be "PRIVATE KEY"
        CRL("X509 CRL");

        private final String text;

        PEMType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static final String PEM_TYPE_CSR = "CERTIFICATE REQUEST";
    public static final String PEM_TYPE_CERTIFICATE = "CERTIFICATE";
    public static final String PEM_TYPE_PRIVATE_KEY = "RSA PRIVATE KEY"; // Not sure this is right PKCS1/PKCS8, PKCS8 might be "PRIVATE KEY"
    public static final String PEM_TYPE_CRL = "X509 CRL";

    public static final String PEM_DASHES = "-----";
    /**
     * Full armor lines such as -----BEGIN CERTIFICATE-----, with no trailing newline.
     */
    public static final String PEM_BEGIN_CERTIFICATE = PEM_DASHES + PEM_BEGIN + " " + PEM_TYPE_CERTIFICATE + PEM_DASHES;
    public static final String PEM_END_CERTIFICATE =   PEM_DASHES + PEM_END +   " " + PEM_TYPE_CERTIFICATE + PEM_DASHES;
    public static final String PEM_BEGIN_CSR =         PEM_DASHES + PEM_BEGIN + " " + PEM_TYPE_CSR +         PEM_DASHES;
    public static final String PEM_END_CSR =           PEM_DASHES + PEM_END +   " " + PEM_TYPE_CSR +         PEM_DASHES;

    public static final String PEM_BEGIN_CRL         = PEM_DASHES + PEM_BEGIN + " " + PEM_TYPE_CRL         + PEM_DASHES;
    public static final String PEM_END_CRL           = PEM_DASHES + PEM_END +   " " + PEM_TYPE_CRL         + PEM_DASHES;

}
