/*
 * Static helpers, built on Bouncy Castle, that check, create, sign, revoke and convert X.509
 * material: self-signed and CA tests, self-signed or issuer-signed certificates, CSRs,
 * single-entry CRLs, and PEM text or file import and export. Certificate creation narrows through
 * the genCASignedCert overloads. The JCA-key variant converts keys to Bouncy Castle forms, the
 * next adds a random serial and a validity window read from SecurityConfig, and the last adds the
 * extensions and signs with SHA-256/RSA. Certificate and CSR creation both call getHostIPAddress
 * for the subjectAltName, which reads environment variables and may query the Kubernetes API. Most
 * methods turn any caught exception into a CertUtilsException through logAndThrow.
 */
package com.soltevo.vasa.vvol.security;

import com.soltevo.vasa.vvol.util.StringUtils;

import io.kubernetes.client.openapi.ApiClient;
import io.kubernetes.client.openapi.ApiException;
import io.kubernetes.client.openapi.Configuration;
import io.kubernetes.client.openapi.apis.CoreV1Api;
import io.kubernetes.client.openapi.models.V1LoadBalancerIngress;
import io.kubernetes.client.openapi.models.V1Service;
import io.kubernetes.client.util.ClientBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.X509Extension;
import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509ExtensionUtils;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.bc.BcDigestCalculatorProvider;
import org.bouncycastle.operator.bc.BcRSAContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.io.pem.PemObject;

public class CertUtils implements SecurityConstants
{
    /**
     * Shared by every static method. closeReader logs to it at debug, logAndThrow at error, and
     * getHostIPAddress at info.
     */
    private static Log log = LogFactory.getLog(CertUtils.class);
    private static final boolean DEBUG = false;
    
    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private CertUtils()
    {
        
    }
    
    // /////////////////////////////////////////////////////////////////////////
    // General purpose utility methods
    // /////////////////////////////////////////////////////////////////////////
    
    private static void closeReader(FileReader reader)
    {
        // The reader is still null when the FileReader constructor failed, for example on a
        // missing file, yet the callers' finally blocks call this anyway.
        if (reader == null)
            return;
        try
        {
            reader.close();
        }
        catch (IOException e)
        {
            // A close failure is only logged at debug level. This way it cannot replace the import
            // result or an exception already in flight from the try block.
            log.debug("Failed to close PEM file reader", e);
        }
    }
    
    /**
     * Wraps the cause, logs it with its stack trace, and always throws. Callers still initialise
     * ret to null and return it after the catch, only because the compiler does not know this
     * method never returns.
     */
    public static void logAndThrow(String message, Exception nested)
        throws CertUtilsException
    {
        CertUtilsException ex = new CertUtilsException(message, nested);
        log.error(ex.getMessage(), nested);
        throw ex;
    }
    
    /**
     * This method checks if a cert is self signed or not. It verifies the input
     * certificate's signature with the cert's public key.
     * 
     * @param cert X509Certificate
     * @return true if the certificate is self signed
     * @throws CertUtilsException
     */
    public static boolean isSelfSigned(X509Certificate cert)
        throws CertUtilsException
    {
        // Starts out true and is set to false only when verify rejects the certificate's signature
        // against its own public key.
        boolean result = true;
        try
        {
            // If the certificate was signed by a different key, this throws InvalidKeyException or
            // SignatureException, which means "not self-signed" rather than an error.
            cert.verify(cert.getPublicKey());
        }
        catch (InvalidKeyException e)
        {
            result = false;
        }
        catch (SignatureException e)
        {
            result = false;
        }
        catch (Exception e)
        {
            // Other verify failures, such as a missing algorithm or provider or an encoding
            // problem, cannot answer the question. They are raised as CertUtilsException instead
            // of returning false.
            logAndThrow("Error checking certificate signature", e);
        }
        return result;
    }
    
    /**
     * This method checks if the certificate is of a CA type certificate, i.e.,
     * the cert contains a basicConstraints extension marking it as a CA with a
     * path length constraint of 0.
     * 
     * @param cert
     * @return
     * @throws CertUtilsException
     */
    public static boolean isCA(X509Certificate cert)
        throws CertUtilsException
    {
        boolean result = false;
        try
        {
            // getBasicConstraints returns -1 for a non-CA and the path length for a CA
            // (Integer.MAX_VALUE when unlimited). So only a CA with pathLen exactly 0 passes,
            // which is the form genCASignedCert writes when isCA is true. A CA certificate with
            // pathLen 1 or no limit returns false.
            result = cert.getBasicConstraints() == 0;
        }
        catch (Exception e)
        {
            logAndThrow("Error checking certificate CA status", e);
        }
        return result;
    }
    
    // /////////////////////////////////////////////////////////////////////////
    // Certificate generation utilities
    // /////////////////////////////////////////////////////////////////////////
    
    /**
     * Generate a self signed cert for the passed-in KeyPair object and the
     * subjectDN, and the passed-in isCA, which is default to true in the
     * methods that do not expose it as a parameter.
     * 
     * @param keyPair
     * @param subjectDN
     * @return
     * @throws CertUtilsException
     */
    public static X509Certificate genSelfSignedCert(
        KeyPair keyPair,
        String subjectDN) throws CertUtilsException
    {
        // The two-argument form always produces a CA certificate.
        return genSelfSignedCert(keyPair, subjectDN, true);
    }
    
    public static X509Certificate genSelfSignedCert(
        KeyPair keyPair,
        String subjectDN,
        boolean isCA) throws CertUtilsException
    {
        // The distinguished name string, such as "CN=host,O=org", is parsed into an X500Name. A
        // malformed string throws from the X500Name constructor here, outside any logAndThrow
        // handling.
        return genSelfSignedCert(keyPair, new X500Name(subjectDN), isCA);
    }
    
    public static X509Certificate genSelfSignedCert(
        KeyPair keyPair,
        X500Name subjectDN) throws CertUtilsException
    {
        // Passing the subject as issuer and the same key pair as issuer keys makes the certificate
        // signed by its own private key. Its authority key identifier then equals its subject key
        // identifier. This overload always passes isCA as true.
        return genCASignedCert(
            subjectDN, keyPair.getPublic(), subjectDN, keyPair, true);
    }
    
    public static X509Certificate genSelfSignedCert(
        KeyPair keyPair,
        X500Name subjectDN,
        boolean isCA) throws CertUtilsException
    {
        // Same self-signing path as above, but the caller chooses between a CA and an end-entity
        // certificate.
        return genCASignedCert(
            subjectDN, keyPair.getPublic(), subjectDN, keyPair, isCA);
    }
    
    /**
     * Issues a certificate for the CSR's subject name and public key, signed by issuerKeys. The
     * extensions come from genCASignedCert, not from the extensionRequest attribute inside the
     * CSR.
     */
    public static X509Certificate signCSR(
        PKCS10CertificationRequest csr,
        X500Name issuerDN,
        KeyPair issuerKeys) throws CertUtilsException
    {
        AsymmetricKeyParameter issuerPrivKey = null;
        SubjectPublicKeyInfo issuerPubKey = null;
        try
        {
            // PrivateKeyFactory decodes the PKCS#8 encoding of the JCA private key into the Bouncy
            // Castle parameter that BcRSAContentSignerBuilder needs.
            issuerPrivKey =
                PrivateKeyFactory.createKey(issuerKeys.getPrivate()
                    .getEncoded());
            // The X.509 encoding of the JCA public key is re-read as ASN.1 so it can serve as a
            // SubjectPublicKeyInfo for the authority key identifier.
            issuerPubKey =
                SubjectPublicKeyInfo.getInstance(new ASN1InputStream(issuerKeys
                    .getPublic().getEncoded()).readObject());
        }
        catch (IOException e)
        {
            logAndThrow("Sign CSR failed", e);
        }
        
        // isCA is always false here, so every certificate issued from a CSR is an end-entity
        // certificate.
        return genCASignedCert(
            csr.getSubject(),
            csr.getSubjectPublicKeyInfo(),
            issuerDN,
            issuerPrivKey,
            issuerPubKey,
            false);
    }
    
    /**
     * Generate CA signed cert, or self signed cert (by passing subjectDN,
     * certPubKey as the issuerDN, issuerPrivKey. The generated certs are
     * valid for 10 years unless a certificate duration is configured.
     * 
     * @param subjectDN
     * @param certPubKey
     * @param issuerDN
     * @param issuerKeys
     * @param isCA
     * @return
     * @throws CertUtilsException
     */
    public static X509Certificate genCASignedCert(
        X500Name subjectDN,
        PublicKey certPubKey,
        X500Name issuerDN,
        KeyPair issuerKeys,
        boolean isCA) throws CertUtilsException
    {
        // These start as null only to satisfy definite assignment. If any conversion fails,
        // logAndThrow throws before the delegating call can see a null.
        SubjectPublicKeyInfo subjectPubKey = null;
        AsymmetricKeyParameter issuerPrivKey = null;
        SubjectPublicKeyInfo issuerPubKey = null;
        try
        {
            // The certified public key and the issuer public key both go through the same
            // DER-to-SubjectPublicKeyInfo conversion. For a self-signed certificate they are the
            // same key.
            subjectPubKey =
                SubjectPublicKeyInfo.getInstance(new ASN1InputStream(
                    certPubKey.getEncoded()).readObject());
            issuerPrivKey =
                PrivateKeyFactory.createKey(issuerKeys.getPrivate()
                    .getEncoded());
            issuerPubKey =
                SubjectPublicKeyInfo.getInstance(new ASN1InputStream(issuerKeys
                    .getPublic().getEncoded()).readObject());
        }
        catch (IOException e)
        {
            logAndThrow("Generate CA signed cert failed", e);
        }
        return genCASignedCert(
            subjectDN,
            subjectPubKey,
            issuerDN,
            issuerPrivKey,
            issuerPubKey,
            isCA);
    }
    
    /**
     * Generate CA signed cert, or self signed cert (by passing subjectDN,
     * certPubKey as the issuerDN, issuerPrivKey. The generated certs are
     * valid for 10 years unless a certificate duration is configured.
     * 
     * @param subjectDN
     * @param certPubKey
     * @param issuerDN
     * @param issuerPrivKey
     * @param issuerPubKey
     * @param isCA
     * @return
     * @throws CertUtilsException
     */
    public static X509Certificate genCASignedCert(
        X500Name subjectDN,
        SubjectPublicKeyInfo certPubKey,
        X500Name issuerDN,
        AsymmetricKeyParameter issuerPrivKey,
        SubjectPublicKeyInfo issuerPubKey,
        boolean isCA) throws CertUtilsException
    {
        // The serial comes from a fresh SecureRandom draw passed through Math.abs, so it stays
        // within the int range.
        int randSn = new SecureRandom().nextInt();
        BigInteger serial = BigInteger.valueOf(Math.abs(randSn));
        Date notBefore = new Date();
        // 3650 days × 86,400,000 ms per day = 315,360,000,000 ms, which is ten 365-day years with
        // leap days ignored.
        long certValidity = 315360000000L; // Set to 10 years
        
        // A configured duration replaces the ten-year default. It is read on every call, so a
        // configuration change affects the next certificate.
        String certDurationStr =
            SecurityConfig.getInstance().getCertificateDuration();
        if (SecurityUtils.isReal(certDurationStr))
        {
            try
            {
                // The value must have the form "<number> <unit>", split on a single space. The
                // first token parses as a long and the second is handed to
                // SecurityUtils.convertToMillis as the unit. A missing unit token
                // (ArrayIndexOutOfBoundsException) or a non-numeric count (NumberFormatException)
                // lands in the catch below.
                String[] durationStrParts = certDurationStr.split(" ");
                long durationValue =
                    Long.valueOf(durationStrParts[0]).longValue();
                certValidity =
                    SecurityUtils.convertToMillis(
                        durationValue,
                        durationStrParts[1]);
            }
            catch (Exception e)
            {
                // On a bad duration this overload logs and throws, and so does every overload and
                // signCSR that delegates here.
                logAndThrow(
                    "Invalid certificate duration value: " + certDurationStr,
                    e);
            }
        }
        
        // The validity window starts at the moment of the call. For example, with the default, a
        // certificate made now expires 315,360,000,000 ms later.
        Date notAfter = new Date(notBefore.getTime() + certValidity);
        return genCASignedCert(
            subjectDN,
            certPubKey,
            issuerDN,
            issuerPrivKey,
            issuerPubKey,
            isCA,
            serial,
            notBefore,
            notAfter);
    }
    
    /**
     * Generate CA signed cert, or self signed cert (by passing subjectDN,
     * certPubKey as the issuerDN, issuerPrivKey.
     * 
     * @param subjectDN
     * @param certPubKey
     * @param issuerDN
     * @param issuerPrivKey
     * @param issuerPubKey
     * @param isCA
     * @param serial
     * @param notBefore
     * @param notAfter
     * @return
     * @throws CertUtilsException
     */
    public static X509Certificate genCASignedCert(
        X500Name subjectDN,
        SubjectPublicKeyInfo certPubKey,
        X500Name issuerDN,
        AsymmetricKeyParameter issuerPrivKey,
        SubjectPublicKeyInfo issuerPubKey,
        boolean isCA,
        BigInteger serial,
        Date notBefore,
        Date notAfter) throws CertUtilsException
    {
        // Builds, extends and signs the certificate in one step. All the extensions below are
        // added unconditionally, and only isCA changes basicConstraints and keyUsage.
        X509Certificate ret = null;
        
        try
        {
            // The signature algorithm is fixed to SHA-256 with RSA, so issuerPrivKey must be an
            // RSA key. The matching SHA-256 digest identifier is looked up from the signature
            // algorithm.
            AlgorithmIdentifier sigAlg =
                new DefaultSignatureAlgorithmIdentifierFinder()
                    .find("SHA256WithRSAEncryption");
            AlgorithmIdentifier digAlg =
                new DefaultDigestAlgorithmIdentifierFinder().find(sigAlg);
            X509v3CertificateBuilder certBldr =
                new X509v3CertificateBuilder(
                    issuerDN,
                    serial,
                    notBefore,
                    notAfter,
                    subjectDN,
                    certPubKey);
            // A SHA-1 calculator is given to X509ExtensionUtils, which uses it to hash public keys
            // into the subject and authority key identifiers. This is separate from the SHA-256
            // used for the signature.
            DigestCalculator digCalc =
                new BcDigestCalculatorProvider().get(new AlgorithmIdentifier(
                    OIWObjectIdentifiers.idSHA1));
            
            X509ExtensionUtils x509ExtensionUtils =
                new X509ExtensionUtils(digCalc);
            
            // Add in the mandatory extensions
            certBldr.addExtension(
                Extension.subjectKeyIdentifier,
                false,
                x509ExtensionUtils.createSubjectKeyIdentifier(certPubKey));
            // Taking the authority key identifier from the issuer's public key lets a verifier
            // link this certificate to the issuer certificate whose subject key identifier has the
            // same hash.
            certBldr.addExtension(
                Extension.authorityKeyIdentifier,
                false,
                x509ExtensionUtils.createAuthorityKeyIdentifier(issuerPubKey));
            BasicConstraints bc = null;
            if (isCA)
            {
                bc = new BasicConstraints(0); // CA that may only sign end
                                              // entity certificates
            }
            else
            {
                bc = new BasicConstraints(false); // End entity certificate
            }
            // basicConstraints is marked critical, so a relying party that cannot process it must
            // reject the certificate.
            certBldr.addExtension(Extension.basicConstraints, true, bc);
            KeyUsage usage = null;
            if (isCA)
            {
                // CA certificates also get keyCertSign and cRLSign, so they can sign certificates
                // and CRLs such as those from genCRL. End-entity certificates get only
                // digitalSignature and keyEncipherment.
                usage =
                    new KeyUsage(
                        KeyUsage.digitalSignature | KeyUsage.keyEncipherment
                            | KeyUsage.keyAgreement | KeyUsage.keyCertSign
                            | KeyUsage.cRLSign);
            }
            else
            {
                usage =
                    new KeyUsage(
                        KeyUsage.digitalSignature | KeyUsage.keyEncipherment);
            }
            certBldr.addExtension(Extension.keyUsage, true, usage);
            // The subjectAltName address is looked up on every certificate, possibly through a
            // Kubernetes API call. It must be a literal IPv4 or IPv6 address. A host name or null
            // makes the GeneralName construction below throw, and that surfaces as
            // CertUtilsException.
            String myIp = getHostIPAddress();
            log.debug("Using IP for SubjAltName: " + myIp);
            GeneralNames subjAltName =
                new GeneralNames(new GeneralName(GeneralName.iPAddress, myIp));
            // subjectAltName is marked critical, and it holds a single IP entry and no DNS name.
            certBldr.addExtension(
                Extension.subjectAlternativeName,
                true,
                subjAltName);
            // Both server and client authentication are allowed, so the same certificate can be
            // used on either side of a TLS connection.
            KeyPurposeId[] extKeyUsage =
                new KeyPurposeId[] {
                    KeyPurposeId.id_kp_serverAuth, KeyPurposeId.id_kp_clientAuth
                };
            certBldr.addExtension(
                Extension.extendedKeyUsage,
                false,
                new ExtendedKeyUsage(extKeyUsage));
            ContentSigner signer =
                new BcRSAContentSignerBuilder(sigAlg, digAlg)
                    .build(issuerPrivKey);
            X509CertificateHolder holder = certBldr.build(signer);
            
            // The certificate holder is converted to a JCA X509Certificate through the provider
            // named "BC". That provider must already be registered with java.security.Security for
            // the conversion to succeed.
            ret =
                new JcaX509CertificateConverter().setProvider("BC")
                    .getCertificate(holder);
        }
        catch (Exception e)
        {
            logAndThrow("Generate CA signed cert failed", e);
        }
        
        return ret;
    }
    
    /**
     * Decides which address goes into subjectAltName. A non-empty EXTERNAL_IP is returned as is.
     * Otherwise the services in NAMESPACE are listed, and the first ingress IP of the service
     * named INGRESS_NAME is returned. When nothing matches, or the API call fails, the
     * INGRESS_NAME value itself is returned, whatever it is.
     */
    public static String getHostIPAddress()
        throws UnknownHostException
    {
        String namespace = System.getenv("NAMESPACE");
        log.info("namespace from env = " + namespace);
        
        String ingress = System.getenv("INGRESS_NAME"); // name of the backend ingress service
        log.info("External ingress ip = " + ingress);
        
        String ingress_ip = System.getenv("EXTERNAL_IP");
        log.info("direct ingress ip = " + ingress_ip);
        
        ApiClient client = null;
        try
        {
            // The in-cluster client is built from the service-account settings of the pod it runs
            // in. A failure is only logged, and execution continues with a null client.
            client = ClientBuilder.cluster().build();
        }
        catch (IOException e)
        {
            log.info("failed to get kubernetes api client");
            e.printStackTrace();
        }
        // This replaces the process-wide default ApiClient, which the CoreV1Api created next picks
        // up. Other Kubernetes callers in the same JVM see this client too.
        Configuration.setDefaultApiClient(client);
        
        CoreV1Api api = new CoreV1Api();
        
        try
        {
            // The API is queried only when StringUtils.isEmpty reports EXTERNAL_IP as empty. The
            // client is still built above in both cases.
            if(StringUtils.isEmpty(ingress_ip)){
                log.info("Ingress IP found null or empty! Trying to look for ingress host : ");
                List<V1Service> services = api.listNamespacedService(namespace).execute().getItems();
                for (V1Service service : services)
                {
                    // The name match ignores case, and a service whose load balancer has no
                    // ingress entries yet is skipped even when its name matches.
                    if (service.getMetadata().getName().equalsIgnoreCase(ingress) && !service.getStatus().getLoadBalancer().getIngress().isEmpty())
                    {
                        log.info(
                            "Successfully matched validation for ingress with service : ");
                        
                        // Only the first ingress entry is used, and its getIp value replaces the
                        // service name held in ingress.
                        V1LoadBalancerIngress ingressobj = service.getStatus().getLoadBalancer().getIngress().get(0);
                        ingress = ingressobj.getIp();
                        // The loop stops at the first matching service, so only services examined
                        // before the match are logged as non-matching.
                        break;
                    }
                    log.info(
                        "Didn't match validation for ingress. Service is : "
                        + service.getMetadata().getName());
                }
                log.info("Found ingress host = " + ingress);
                // If no service matched, ingress still holds the INGRESS_NAME value, not an IP
                // address.
                return ingress;
            }
           
            log.info("Retrieving Ingress ip from ENV = " + ingress_ip);
            return ingress_ip;
        }
        catch (ApiException e)
        {
            log.info(
                "Got exception while retrieving service : " + e.getMessage());
            e.printStackTrace();
        }
        
        // Reached only when listing services throws ApiException. The returned value is then the
        // INGRESS_NAME value from the environment.
        return ingress;
    }
    
    /**
     * Generate a CSR object using bouncycastle. The subjectAlternativeName
     * field is set to the host IP address. The KeyUsage set is created based
     * on isCA value.
     * 
     * @param keyPair
     * @param subjectDN
     * @param isCA
     * @return
     * @throws CertUtilsException
     */
    public static PKCS10CertificationRequest genCSR(
        KeyPair keyPair,
        X500Name subjectDN,
        boolean isCA) throws CertUtilsException
    {
        // The CSR is signed with the requester's own private key and carries its requested
        // extensions in a PKCS#9 extensionRequest attribute.
        PKCS10CertificationRequest ret = null;
        try
        {
            AsymmetricKeyParameter privateKey =
                PrivateKeyFactory.createKey(keyPair.getPrivate().getEncoded());
            AlgorithmIdentifier sigAlg =
                new DefaultSignatureAlgorithmIdentifierFinder()
                    .find("SHA256WithRSAEncryption");
            AlgorithmIdentifier digAlg =
                new DefaultDigestAlgorithmIdentifierFinder().find(sigAlg);
            ContentSigner signer =
                new BcRSAContentSignerBuilder(sigAlg, digAlg).build(privateKey);
            JcaPKCS10CertificationRequestBuilder builder =
                new JcaPKCS10CertificationRequestBuilder(
                    subjectDN,
                    keyPair.getPublic());
            ExtensionsGenerator extensionsGenerator = new ExtensionsGenerator();

            // Unlike genCASignedCert, a CA request carries BasicConstraints(true) with no path
            // length, and an end-entity request carries cA false.
            extensionsGenerator.addExtension(
                X509Extension.basicConstraints, true, new BasicConstraints(isCA));
            KeyUsage usage = null;
            if (isCA)
            {
                // The keyUsage bits match those genCASignedCert uses for the same isCA value.
                usage =
                    new KeyUsage(
                        KeyUsage.digitalSignature
                            | KeyUsage.keyEncipherment
                            | KeyUsage.keyAgreement | KeyUsage.keyCertSign
                            | KeyUsage.cRLSign);
            }
            else
            {
                usage =
                    new KeyUsage(
                        KeyUsage.digitalSignature | KeyUsage.keyEncipherment);
            }

            extensionsGenerator.addExtension(
                X509Extension.keyUsage, true, usage);
            // The same getHostIPAddress lookup as in certificate generation, with the same need
            // for a literal IP address.
            String myIp = getHostIPAddress();
            log.debug("Using IP for SubjAltName:" + myIp );
            GeneralNames subjAltName =
                new GeneralNames(new GeneralName(GeneralName.iPAddress, myIp));
            
            extensionsGenerator.addExtension(
                Extension.subjectAlternativeName,
                true,
                subjAltName);
            KeyPurposeId[] extKeyUsage =
                new KeyPurposeId[] {
                    KeyPurposeId.id_kp_serverAuth, KeyPurposeId.id_kp_clientAuth
                };
            extensionsGenerator.addExtension(
                Extension.extendedKeyUsage,
                false,
                new ExtendedKeyUsage(extKeyUsage));
            // All extensions are bundled into one extensionRequest attribute. signCSR reads only
            // the subject and public key from the request and ignores this attribute.
            builder.addAttribute(
                PKCSObjectIdentifiers.pkcs_9_at_extensionRequest,
                extensionsGenerator.generate());
            ret = builder.build(signer);
        }
        catch (Exception e)
        {
            logAndThrow("CSR creation failed", e);
        }
        
        return ret;
    }
    
    // /////////////////////////////////////////////////////////////////////////
    // Certificate import/export utilities
    // /////////////////////////////////////////////////////////////////////////
    
    public static X509Certificate[] importPEMCertificateFile(String certPath)
        throws CertUtilsException
    {
        // Returns the certificates in file order. An empty file gives an empty array.
        X509Certificate[] ret = null;
        
        // Read in the PEM encoded data
        File pemFile = new File(certPath);
        FileReader reader = null;
        
        ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();
        try
        {
            reader = new FileReader(pemFile);
            PEMParser pemParser = new PEMParser(reader);
            X509CertificateHolder certHolder = null;
            // Each pass reads one PEM object, and a null from readObject marks the end of the
            // data.
            while (pemParser.ready())
            {
                // The cast assumes every object is a certificate. A key or CSR in the same file
                // throws ClassCastException, which becomes CertUtilsException.
                certHolder = (X509CertificateHolder) pemParser.readObject();
                if(certHolder == null)
                    break;
                list.add(new JcaX509CertificateConverter()
                    .setProvider("BC").getCertificate(certHolder));
            }
            ret = list.toArray(new X509Certificate[list.size()]);
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 certificate import failed.", e);
        }
        finally
        {
            closeReader(reader);
        }
        
        return ret;
    }
    
    /**
     * Parses PEM text the same way as importPEMCertificateFile. A null pemData fails in the
     * StringReader constructor and is reported as CertUtilsException.
     */
    public static X509Certificate[] importPEMCertificate(String pemData) throws CertUtilsException
    {
        X509Certificate[] ret = null;
        
        ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();
        StringReader reader = null;
        try
        {
            reader = new StringReader(pemData);
            PEMParser pemParser = new PEMParser(reader);
            X509CertificateHolder certHolder = null;
            // StringReader.ready stays true while the reader is open, so this loop ends only when
            // readObject returns null at the end of the text.
            while (pemParser.ready())
            {
                certHolder = (X509CertificateHolder) pemParser.readObject();
                if(certHolder == null)
                    break;
                list.add(new JcaX509CertificateConverter()
                    .setProvider("BC").getCertificate(certHolder));
            }
            ret = list.toArray(new X509Certificate[list.size()]);
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 certificate import failed.", e);
        }
        return ret;
    }
    
    /**
     * Each certificate is DER-encoded into a PEM object with the certificate label, in array
     * order, and SecurityUtils.exportToPEM writes them to certPath. A null certChain fails on the
     * array allocation before the try, so it escapes as NullPointerException.
     */
    public static void exportCertificateToPEMFile(
        X509Certificate[] certChain,
        String certPath) throws CertUtilsException
    {
        // Write out the PEM encoded data
        PemObject[] pObjs = new PemObject[certChain.length];
        
        try
        {
            for (int i = 0; i < certChain.length; ++i)
            {
                pObjs[i] =
                    new PemObject(
                        PEMType.CERTIFICATE.getText(),
                        certChain[i].getEncoded());
            }
            SecurityUtils.exportToPEM(pObjs, certPath);
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 certificate export failed.", e);
        }
    }
    
    /**
     * Produces one PEM string per certificate, in argument order. The single-slot array is reused
     * because exportCertificateToPEM reads it completely before the next iteration overwrites it.
     * No arguments give an empty list.
     */
    public static List<String> toCertList(X509Certificate... chain) throws CertUtilsException
    {
        List<String> ret = new ArrayList<String>();
        X509Certificate[] certArray = new X509Certificate[1];
        
        for(X509Certificate cert : chain)
        {
            certArray[0] = cert;
            ret.add(exportCertificateToPEM(certArray));
        }
        
        return ret;
    }
    
    /**
     * Builds the PEM objects exactly as the file export does, but returns the text that
     * SecurityUtils.exportToPEM produces instead of writing a file.
     */
    public static String exportCertificateToPEM(X509Certificate[] certChain)
        throws CertUtilsException
    {
        // Write out the PEM encoded data
        PemObject[] pObjs = new PemObject[certChain.length];
        String ret = null;
        try
        {
            for (int i = 0; i < certChain.length; ++i)
            {
                pObjs[i] =
                    new PemObject(
                        PEMType.CERTIFICATE.getText(),
                        certChain[i].getEncoded());
            }
            ret = SecurityUtils.exportToPEM(pObjs);
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 certificate export failed.", e);
        }
        
        return ret;
    }
    
    /**
     * Returns null for an empty file, because ready is false and nothing is read. A non-CSR first
     * object fails the cast and becomes CertUtilsException.
     */
    public static PKCS10CertificationRequest importPEMCSRFile(String csrPath)
        throws CertUtilsException
    {
        PKCS10CertificationRequest ret = null;
        
        File pemFile = new File(csrPath);
        FileReader reader = null;
        try
        {
            reader = new FileReader(pemFile);
            PEMParser pemParser = new PEMParser(reader);
            // Only the first PEM object is read
            if (pemParser.ready())
            {
                ret =
                    (PKCS10CertificationRequest) pemParser.readObject();
            }
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 CSR import failed.", e);
        }
        finally
        {
            closeReader(reader);
        }
        return ret;
    }
    
    /**
     * StringReader.ready is true, so readObject always runs. Empty text makes it return null,
     * which is passed back.
     */
    public static PKCS10CertificationRequest importPEMCSR(String pemData)
            throws CertUtilsException
        {
            PKCS10CertificationRequest ret = null;
            
            StringReader reader = null;
            try
            {
                reader = new StringReader(pemData);
                PEMParser pemParser = new PEMParser(reader);
                // Only the first PEM object is read
                if (pemParser.ready())
                {
                    ret = (PKCS10CertificationRequest)pemParser.readObject();
                }
            }
            catch (Exception e)
            {
                logAndThrow("PEM X509 CSR import failed.", e);
            }
            return ret;
        }
    
    /**
     * Wraps the DER encoding of the request in a single PEM object with the CSR label and writes
     * it to certPath.
     */
    public static void exportCSRToPEMFile(
        PKCS10CertificationRequest csr,
        String certPath) throws CertUtilsException
    {
        PemObject[] pObjs = new PemObject[1];
        try
        {
            pObjs[0] =
                new PemObject(PEMType.CSR.getText(), csr.getEncoded());
            SecurityUtils.exportToPEM(pObjs, certPath);
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 CSR export failed.", e);
        }
    }
    
    /**
     * Same encoding as exportCSRToPEMFile, but the PEM text is returned instead of written.
     */
    public static String exportCSRToPEM(PKCS10CertificationRequest csr)
        throws CertUtilsException
    {
        PemObject[] pObjs = new PemObject[1];
        String ret = null;
        try
        {
            pObjs[0] =
                new PemObject(PEMType.CSR.getText(), csr.getEncoded());
            ret = SecurityUtils.exportToPEM(pObjs);
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 CSR export failed.", e);
        }
        
        return ret;
    }
    
    /**
     * Collects every CRL in file order into a mutable list. An empty file gives an empty
     * collection, not null.
     */
    public static Collection<X509CRL> importPEMCRLFile(String crlPath)
        throws CertUtilsException
    {
        ArrayList<X509CRL> ret = new ArrayList<X509CRL>();
        
        File pemFile = new File(crlPath);
        FileReader reader = null;
        try
        {
            reader = new FileReader(pemFile);
            PEMParser pemParser = new PEMParser(reader);
            X509CRLHolder holder;
            // A single converter bound to the "BC" provider is reused for every CRL in the file.
            JcaX509CRLConverter conv = new JcaX509CRLConverter().setProvider("BC");
            while (pemParser.ready())
            {
                // Any non-CRL PEM object in the file fails this cast and aborts the whole import
                // with CertUtilsException.
                holder = (X509CRLHolder)pemParser.readObject();
                if(holder == null)
                    break;
                ret.add(conv.getCRL(holder));
            }
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 CRL import failed.", e);
        }
        finally
        {
            closeReader(reader);
        }
        
        return ret;
    }
    
    /**
     * Text counterpart of importPEMCRLFile. Since StringReader.ready stays true, only a null from
     * readObject ends the loop.
     */
    public static Collection<X509CRL> importPEMCRL(String pemData)
            throws CertUtilsException
        {
            ArrayList<X509CRL> ret = new ArrayList<X509CRL>();
            
            StringReader reader = null;
            try
            {
                reader = new StringReader(pemData);
                PEMParser pemParser = new PEMParser(reader);
                X509CRLHolder holder;
                JcaX509CRLConverter conv = new JcaX509CRLConverter().setProvider("BC");
                while (pemParser.ready())
                {
                    holder = (X509CRLHolder)pemParser.readObject();
                    if(holder == null)
                        break;
                    ret.add(conv.getCRL(holder));
                }
            }
            catch (Exception e)
            {
                logAndThrow("PEM X509 CRL import failed.", e);
            }
            
            return ret;
        }
    
    /**
     * The array is sized from crls.size before iterating. The index is kept by hand because a
     * Collection has no positional access.
     */
    public static void exportCRLToPEMFile(Collection<X509CRL> crls, String crlPath)
        throws CertUtilsException
    {
        // Write out the PEM encoded data
        PemObject[] pObjs = new PemObject[crls.size()];
        
        try
        {
            int i = 0;
            for(X509CRL crl : crls)
            {
                pObjs[i] =
                    new PemObject(
                        PEMType.CRL.getText(),
                        crl.getEncoded());
                ++i;
            }
            SecurityUtils.exportToPEM(pObjs, crlPath);
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 CRL export failed.", e);
        }
    }
    
    /**
     * Returns one PEM string per CRL. A null array, an empty array or a null first element gives
     * an empty list, but a null later element fails in getEncoded and becomes CertUtilsException.
     */
    public static List<String> toCRLList(X509CRL... crls) throws CertUtilsException
    {
        List<String> ret = new ArrayList<String>();
        ArrayList<X509CRL> crlCol = new ArrayList<X509CRL>();
        if(crls != null && crls.length > 0 && crls[0] != null)
        {
            for(X509CRL crl : crls)
            {
                // The one-element collection is filled, exported and cleared on each pass, so each
                // string holds exactly one CRL.
                crlCol.add(crl);
                ret.add(exportCRLToPEM(crlCol));
                crlCol.clear();
            }
        }
        return ret;
    }
    
    /**
     * Encodes the CRLs in iteration order and returns the PEM text that SecurityUtils.exportToPEM
     * produces.
     */
    public static String exportCRLToPEM(Collection<X509CRL> crls)
        throws CertUtilsException
    {
        // Write out the PEM encoded data
        PemObject[] pObjs = new PemObject[crls.size()];
        
        String ret = null;
        try
        {
            int i = 0;
            for(X509CRL crl : crls)
            {
                pObjs[i] =
                    new PemObject(
                        PEMType.CRL.getText(),
                        crl.getEncoded());
                ++i;
            }
            ret = SecurityUtils.exportToPEM(pObjs);
        }
        catch (Exception e)
        {
            logAndThrow("PEM X509 CRL export failed.", e);
        }
        
        return ret;
    }
    
    /**
     * Each call builds a new CRL listing only revokedSn, so serials revoked in earlier calls are
     * not carried over. caKeys is expected to belong to caCert. The issuer name comes from the
     * certificate and the signing key from caKeys.
     */
    public static X509CRL genCRL(
        X509Certificate caCert,
        KeyPair caKeys,
        BigInteger revokedSn)
        throws CertUtilsException
    {
        X509CRL ret = null;
        Date now = new Date();
        
        try
        {
            X509v2CRLBuilder crlGen =
                new X509v2CRLBuilder(new X500Name(
                    caCert.getSubjectDN().getName()), now);
            // 24 × 3600 × 1000 = 86,400,000 ms, or one day, computed in int arithmetic, which fits
            // well below Integer.MAX_VALUE.
            Date nextUpdate = new Date(now.getTime() + 24 * 3600 * 1000);
            
            crlGen.setNextUpdate(nextUpdate);
            // The single entry's revocation date is the same instant as thisUpdate, with reason
            // privilegeWithdrawn.
            crlGen.addCRLEntry(revokedSn, now, CRLReason.privilegeWithdrawn);

            SubjectPublicKeyInfo caPubKeyInfo = SubjectPublicKeyInfo.getInstance(
                    new ASN1InputStream(caKeys.getPublic().getEncoded())
                    .readObject());
            DigestCalculator digCalc = new BcDigestCalculatorProvider().get(
                new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1));
            X509ExtensionUtils x509ExtensionUtils = new X509ExtensionUtils(
                digCalc);
            
            // The authority key identifier uses the same SHA-1 key hash as genCASignedCert. It
            // therefore matches the subject key identifier of a CA certificate made there from the
            // same key pair.
            crlGen.addExtension(
                Extension.authorityKeyIdentifier,
                false,
                x509ExtensionUtils.createAuthorityKeyIdentifier(caPubKeyInfo));
            
            // Signed with SHA-256/RSA through the "BC" provider, so caKeys must hold an RSA
            // private key.
            X509CRLHolder crl = crlGen.build(
                new JcaContentSignerBuilder("SHA256withRSAEncryption")
                .setProvider("BC").build(caKeys.getPrivate()));
                
            ret = new JcaX509CRLConverter()
                .setProvider("BC").getCRL(crl);
        }
        catch (Exception e)
        {
            logAndThrow("X509 CRL creation failed.", e);
        }
        
        return ret;
    }
    
    // /////////////////////////////////////////////////////////////////////////
    // Development utilities
    // /////////////////////////////////////////////////////////////////////////
    
    public static String dumpCertChain(X509Certificate[] certs)
    {
        // A null array is reported as "null certs" and does not reach the list form, which would
        // report "<EMPTY CHAIN>".
        if(certs != null)
            return dumpCertChain(Arrays.asList(certs));
        else
            return "null certs";
    }
    
    /**
     * Joins each certificate's toString output inside brackets, separated by ",\n". For example,
     * two certificates give "[\n" + c1 + ",\n" + c2 + "]".
     */
    public static String dumpCertChain(List<X509Certificate> certs)
    {
        StringBuffer buf = new StringBuffer();
        
        if (certs == null || certs.size() == 0)
        {
            buf.append("<EMPTY CHAIN>");
        }
        else
        {
            buf.append("[\n");
            boolean first = true;
            for (X509Certificate cert : certs)
            {
                if (first)
                {
                    first = false;
                }
                else
                {
                    buf.append(",\n");
                }
                
                buf.append(cert);
            }
            buf.append(']');
        }
        
        return buf.toString();
    }
    
}
