/*
 * Supplies the Feign Client as an Apache HTTP client whose TLS uses the keystore at
 * server.ssl.key-store1 both as its own key material and as its trust material. The password comes
 * from the system property server.ssl.key-store-password, which AuthApplication sets before Spring
 * starts.
 */
package com.soltevo.auth;

import feign.Client;
import feign.httpclient.ApacheHttpClient;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.ssl.SSLContextBuilder;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.commons.httpclient.ApacheHttpClientFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.ResourceUtils;

@Configuration
public class AuthFeignConfiguration {

	@Value("${server.ssl.key-store-password1-path}")
	String keystorePasswordFile;

	@Value("${server.ssl.key-store1}")
	String keystorePath;

	@Bean
	public Client storageFeignClient(ApacheHttpClientFactory httpClientFactory) {
		CloseableHttpClient httpClient = httpClientFactory.createBuilder().setSSLSocketFactory(getSSLSocketFactory())
				.build();
		return new ApacheHttpClient(httpClient);
	}

	private SSLConnectionSocketFactory getSSLSocketFactory() {
		try {

			String keystorePassword = System.getProperty("server.ssl.key-store-password");

			// One password opens the store and also unlocks the private key, and the same file is
			// loaded again as the truststore.
			SSLContext sslContext = SSLContextBuilder.create()
					.loadKeyMaterial(ResourceUtils.getFile(keystorePath), keystorePassword.toCharArray(),
							keystorePassword.toCharArray())
					.loadTrustMaterial(ResourceUtils.getFile(keystorePath), keystorePassword.toCharArray()).build();

			return new SSLConnectionSocketFactory(sslContext, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
		} catch (Exception exception) {
			// Any failure, including a NullPointerException when the password property is absent,
			// is wrapped so that creating the Client bean fails.
			throw new RuntimeException(exception);
		}
	}
}
