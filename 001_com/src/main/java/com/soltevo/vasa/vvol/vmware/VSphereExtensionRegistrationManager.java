/*
 * Reads the certificate a TLS server presents, hashes it into a colon-separated hex thumbprint,
 * and opens vSphere API sessions. getSSLThumbPrint connects and handshakes, then hands the first
 * peer certificate to getThumbPrint, which hashes its DER encoding. runThumbprintDumper repeats
 * that lookup on a background thread against the local host address on port 9083.
 * getVcenterServiceInstance builds the /sdk URL from the given address.
 */
package com.soltevo.vasa.vvol.vmware;

import com.soltevo.security.SecurityContext;
import com.soltevo.security.TrustAllSecurityContext;
import com.soltevo.vasa.vvol.security.CertUtils;
import com.soltevo.vasa.vvol.util.Utils;
import com.vmware.vijava.vim25.mo.ServiceInstance;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.codec.binary.Hex;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VSphereExtensionRegistrationManager {

	private static Logger logger = LogManager.getLogger(VSphereExtensionRegistrationManager.class);

	private static String getSSLThumbPrint(String host, int port, String algorithm){

		try {

			SecurityContext secCtx = new TrustAllSecurityContext();
			SSLSocketFactory sslFactory = secCtx.getSslSocketFactory();

			try (SSLSocket socket = (SSLSocket) sslFactory.createSocket(host, port)) {

			socket.startHandshake();

			SSLSession session = socket.getSession();
			// JSSE returns the peer chain with the server's own certificate first, so index 0 is
			// the one that gets thumbprinted.
			Certificate[] servercerts = session.getPeerCertificates();
			socket.close();

			return getThumbPrint((X509Certificate)servercerts[0], algorithm);
			}

		} catch (Exception e) {
			logger.warn("Error getting SSL thumbprint", e);
		}
		// Any failure, including an unreachable host or an unknown digest algorithm, is logged and
		// yields an empty string instead of an exception.
		return "";
	}

	public static void runThumbprintDumper(){
		new Thread(){
			@Override
			public void run() {

				// Runs 100 times about a second apart, so roughly 100 seconds in all; each error
				// is caught, so one failed lookup does not end the loop.
				for(int i = 0 ; i < 100  ; i++) {
					try {
						Utils.sleep(1000L);

						logger.debug("SSL thumbprint is " + getSSLThumbPrint(CertUtils.getHostIPAddress(), 9083, "SHA1"));
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}

			}
		}.start();
	}

	private static String getThumbPrint(X509Certificate cert, String algorithm)
            throws NoSuchAlgorithmException, CertificateEncodingException {

		MessageDigest md = MessageDigest.getInstance(algorithm);
		byte[] der = cert.getEncoded();
		md.update(der);
		byte[] digest = md.digest();
		char[] hexChars = Hex.encodeHex(digest);
		StringBuffer hexStringBuffer = new StringBuffer();
		// Hex.encodeHex gives two lowercase characters per byte, and the pairs are joined with
		// colons: bytes 0x0A, 0xFF give 0a:ff, and a SHA1 digest gives 20 pairs with 19 colons.
		for(int i = 0 ; i < hexChars.length ; i+=2 )
		{
			hexStringBuffer.append(hexChars[i]).append(hexChars[i+1]);
			if(i<hexChars.length-2)
				hexStringBuffer.append(":");
		}

		return hexStringBuffer.toString();
	}
	
    public static ServiceInstance getVcenterServiceInstance(String vCenterIP, String username, String password) {
    	
        try {
            ServiceInstance si = new ServiceInstance(
                    new URL("https://" + vCenterIP + "/sdk"), username, password, false);
            return si;
        } catch (RemoteException re) {
            // Both checked failures are rethrown unchecked, so callers get a RuntimeException with
            // the original cause attached.
            throw new RuntimeException(re);
        } catch (MalformedURLException re) {
            throw new RuntimeException(re);
        }
    }
}
