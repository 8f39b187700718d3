package com.soltevo.vasa.commons.vault;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestInitializer;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.vault.authentication.KubernetesAuthentication;
import org.springframework.vault.authentication.KubernetesAuthenticationOptions;
import org.springframework.vault.authentication.KubernetesServiceAccountTokenFile;
import org.springframework.vault.client.VaultClients;
import org.springframework.vault.client.VaultEndpoint;
import org.springframework.vault.core.VaultTemplate;
import org.springframework.vault.support.VaultResponse;
import org.springframework.web.client.RestTemplate;

public class VaultSecretService {

    private static final Logger log = LogManager.getLogger(VaultSecretService.class);
    private static SimpleClientHttpRequestFactory requestFactory;
    private final List<ClientHttpRequestInitializer> clientHttpRequestInitializers = new ArrayList<>();
    public static final String VAULT_ENDPOINT_HOST = System.getenv().getOrDefault("VAULT_HOST", "secrets-store.example");
    public static final String VAULT_ENDPOINT_SCHEME = System.getenv().getOrDefault("VAULT_PROTOCOL", "http");
    public static final String VAULT_ENDPOINT_PORT = System.getenv().getOrDefault("VAULT_PORT", "8200");
    public static final String PATH=System.getenv().getOrDefault("VAULT_SA_PATH","/var/run/secrets/kubernetes.io/serviceaccount/token");
    public static final String ROLE = System.getenv().getOrDefault("VAULT_SA_ROLE", "kubernetes-admin");
    public static final URI uri = URI.create(VAULT_ENDPOINT_SCHEME + "://" + VAULT_ENDPOINT_HOST + ":" + VAULT_ENDPOINT_PORT + "/v1");
    public static final String DATA = "data";
    public static final Map<String, VaultSecret> VaultCache = new ConcurrentHashMap<>();

    public static void setSecret(String path,String key,String value) throws IOException {
        log.info("VAULT_HOST--------"+VAULT_ENDPOINT_HOST);
        log.info("VAULT_PROTOCOL----"+VAULT_ENDPOINT_SCHEME);
        log.info("VAULT_PORT--------"+VAULT_ENDPOINT_PORT);
        log.info("VAULT_SA_PATH-----"+PATH);
        log.info("VAULT_SA_ROLE-----"+ROLE);
        SecretMap writeMap = new SecretMap(key,value);
        DataMap toWriteObj = new DataMap(writeMap.keyvalue);
        VaultTemplate vaultTemplate = createVaultTemplate();
        vaultTemplate.write(path, toWriteObj);
    }
    public static void refreshSecrets(List<String> paths) {
        for (String path : paths) {
            refreshSecret(path);
        }
    }
    
    private static void refreshSecret(String path) {
        try {
            VaultSecret vaultSecret =  getSecretFromVault(path);
            if (vaultSecret != null) {
                updateCache(path, vaultSecret);
            } else {
               log.error("Could not refresh the secret from vault. Path: " + path);
            }
        } catch (Exception ex) {
            log.error("Error refreshing the secret from vault. Path: " + path);
        }
    }

    public static VaultSecret getSecret(String path) throws NoSuchFieldException, IOException {
        VaultSecret vaultSecret = null;
        try {
            vaultSecret =  getSecretFromVault(path);
            if (vaultSecret != null) {
                log.debug("Retrieved secret from vault. Path: " + path);
                updateCache(path, vaultSecret);
            } else {
                String msg = "Could not retrieve the secret from vault. Path: " + path;
                log.error(msg);
                throw new NoSuchFieldException(msg);
            }
        } catch (Exception ex) {
            log.error("Error retrieving the secret from vault, trying to retrieve from cache. Path: " + path, ex);
            log.debug("Retrieving secret from cache. Path: " + path);
            vaultSecret = getFromCache(path);
        }

        return vaultSecret;
    }

    private static VaultSecret getSecretFromVault(String path) throws NoSuchFieldException, IOException {
        VaultTemplate vaultTemplate = createVaultTemplate();
        VaultResponse response = vaultTemplate.read(path);
        DataMap restored_map = new DataMap();
        restored_map.setData((HashMap<String, HashMap<String, String>>) ((Map<String, ?>) response.getData()).get(DATA));
        SecretMap secretMap = new SecretMap();
        for (HashMap<String, String> secret : restored_map.getData().values()) {
            secretMap.setKeyValue(secret);
        }
        return secretMap.getKeyValueObject(secretMap.getKeyValue());
    }

    public static VaultSecret getSecretWithoutAdditionalDataKey(String path) throws NoSuchFieldException, IOException {
        VaultSecret vaultSecret = null;
        try {
            vaultSecret =  getSecretFromVaultWithoutAdditionalDataKey(path);
            if (vaultSecret != null) {
                log.debug("Retrieved secret from vault. Path: " + path);
                updateCache(path, vaultSecret);
            } else {
                String msg = "Could not retrieve the secret from vault. Path: " + path;
                log.error(msg);
                throw new NoSuchFieldException(msg);
            }
        } catch (Exception ex) {
            log.error("Error retrieving the secret from vault, trying to retrieve from cache. Path: " + path, ex);
            log.debug("Retrieving secret from cache. Path: " + path);
            vaultSecret = getFromCache(path);
        }

        return vaultSecret;
    }

    private static VaultSecret getSecretFromVaultWithoutAdditionalDataKey(String path) throws NoSuchFieldException, IOException {
        VaultTemplate vaultTemplate = createVaultTemplate();
        VaultResponse response = vaultTemplate.read(path);
        VaultResponseMap restored_map = new VaultResponseMap();
        restored_map.setData((HashMap<String, Object>) response.getData());
        HashMap<String, String> secretData =  convertToMapOfString(restored_map.getData());
        VaultSecret vaultSecret = new VaultSecret();
        secretData.forEach((k,v) -> {
            vaultSecret.setKey(k);
            vaultSecret.setValue(v);
        });
        return  vaultSecret;
    }
    private static HashMap<String, String> convertToMapOfString(Map<String, Object> originalMap) {
        HashMap<String, String> convertedMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : originalMap.entrySet()) {
            String key = entry.getKey();
            String value = String.valueOf(entry.getValue());
            convertedMap.put(key, value);
        }
        return convertedMap;
    }
    public static void updateSecret(String path, String key, String value) throws IOException {
        SecretMap writeMap = new SecretMap(key, value);
        DataMap toWriteObj = new DataMap(writeMap.keyvalue);
        VaultTemplate vaultTemplate = createVaultTemplate();
        vaultTemplate.write(path, toWriteObj);
        refreshSecret(path);
    }

    public static void deleteSecret(String path) throws NoSuchFieldException, IOException {
        VaultTemplate vaultTemplate = createVaultTemplate();
        vaultTemplate.delete(path);
        deleteFromCache(path);
    }

    public static VaultTemplate createVaultTemplate() throws IOException {
        VaultSecretService vaultSecretsService = new VaultSecretService();
        VaultEndpoint endpoint = new VaultEndpoint();
        endpoint.setHost(VAULT_ENDPOINT_HOST);
        endpoint.setScheme(VAULT_ENDPOINT_SCHEME);
        endpoint.setPort(Integer.parseInt(VAULT_ENDPOINT_PORT));
        KubernetesServiceAccountTokenFile file = new KubernetesServiceAccountTokenFile(PATH);
        KubernetesAuthenticationOptions options = KubernetesAuthenticationOptions.builder().role(ROLE).jwtSupplier(file).build();
        ClientHttpRequest request = vaultSecretsService.createRequest((uri), HttpMethod.POST);

        RestTemplate restTemplate = VaultClients.createRestTemplate(endpoint, requestFactory);
        VaultTemplate vaultTemplate = new VaultTemplate(endpoint, new KubernetesAuthentication(options, restTemplate));
        return vaultTemplate;
    }


    protected ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod) throws IOException {
        ClientHttpRequest request = getRequestFactory().createRequest(uri, httpMethod);

        initialize(request);

        return request;
    }

    public ClientHttpRequestFactory getRequestFactory() {
        return requestFactory;
    }

    private void initialize(ClientHttpRequest request) {
        clientHttpRequestInitializers.forEach(initializer -> initializer.initialize(request));
    }

    public static void customize(RestTemplate restTemplate) {
        SSLContext sslContext ;
        try {
            sslContext
                    = SSLContextBuilder
                    .create()
                    .loadTrustMaterial(new URL("file:///scaleout/cert/vpserver.keystore"), System.getenv().getOrDefault("CERT_PASS", "CHANGE_ME").toCharArray())
                    .setProtocol("TLS")
                    .build();
        } catch (Exception e) {
            throw new IllegalStateException("Failed to setup client SSL context", e);
        } finally {
            Arrays.fill(System.getenv().getOrDefault("CERT_PASS", "CHANGE_ME").toCharArray(), '\u0000');
        }

        CloseableHttpClient httpClient = HttpClientBuilder.create()
                .setSSLContext(sslContext)
                .build();

        ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(httpClient);
        restTemplate.setRequestFactory(requestFactory);
    }
    private static void updateCache(String path, VaultSecret vaultSecret) {
        VaultCache.put(path, vaultSecret);
        log.debug("Updated secret in cache. Path: " + path);
    }

    private static VaultSecret getFromCache(String path) throws NoSuchFieldException {
        VaultSecret vaultSecret = VaultCache.get(path);

        if (vaultSecret != null) {
            log.debug("Retrieved secret from cache. Path: " + path);
        } else {
            String msg = "Could not retrieve the secret from cache. Path: " + path;
            log.error(msg);
            throw new NoSuchFieldException(msg);
        }

        return vaultSecret;
    }

    private static void deleteFromCache(String path) {
        VaultCache.remove(path);
    }

    static{
        requestFactory = new SimpleClientHttpRequestFactory();
        requestFactory.setReadTimeout(10000);
        requestFactory.setConnectTimeout(5000);
    }

}
