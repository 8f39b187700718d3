/*
 * Loads a YAML list of API path and method entries from the classpath when the bean is built, then
 * answers whether a request path and HTTP method are flagged for live-call support. The
 * constructor calls loadConfig, which reads the resource named by the property
 * api.config.yaml.file.path into the static apiConfig. isOntapLiveCallSupported turns each entry's
 * path template into an anchored regex in which every {variable} segment matches a UUID. It
 * returns the flag of the first entry whose pattern and method both match the request. The config
 * lives in a static field, so all instances share it and each construction replaces it.
 */
package com.soltevo.storage.util;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.soltevo.storage.MessagesLoadConfig;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

@Component
public class ApiConfigUtil {

    private static final Logger logger = LogManager.getLogger(ApiConfigUtil.class);

    private Environment env;
    private MessagesLoadConfig messagesLoadConfig;

    /**
     * One entry of the YAML list; the flag is read from the snake_case key
     * ontap_live_call_supported, while path and method bind by their own names.
     */
    public static class ApiDetails {
        private String path;
        private String method;

        @JsonProperty("ontap_live_call_supported")
        private Boolean ontapLiveCallSupported;

        /**
         * A missing or null flag counts as false, so entries without the key never enable live
         * calls.
         */
        public boolean isOntapLiveCallSupported() {
            return Boolean.TRUE.equals(ontapLiveCallSupported);
        }

        public String getPath() {
            return this.path;
        }

        public String getMethod() {
            return this.method;
        }

        /**
         * Raw value that may be null; toString uses it so a missing key shows as null rather than
         * false.
         */
        public Boolean getOntapLiveCallSupported() {
            return this.ontapLiveCallSupported;
        }

        public void setPath(final String path) {
            this.path = path;
        }

        public void setMethod(final String method) {
            this.method = method;
        }

        @JsonProperty("ontap_live_call_supported")
        public void setOntapLiveCallSupported(final Boolean ontapLiveCallSupported) {
            this.ontapLiveCallSupported = ontapLiveCallSupported;
        }

        @Override
        public String toString() {
            return "ApiConfigUtil.ApiDetails(path=" + this.getPath() + ", method=" + this.getMethod() + ", ontapLiveCallSupported=" + this.getOntapLiveCallSupported() + ")";
        }
    }

    /**
     * Root of the YAML document, expected to hold the entries under a top-level apis key.
     */
    public static class ApiConfig {
        private List<ApiDetails> apis;

        public List<ApiDetails> getApis() {
            return this.apis;
        }

        public void setApis(final List<ApiDetails> apis) {
            this.apis = apis;
        }

        @Override
        public String toString() {
            return "ApiConfigUtil.ApiConfig(apis=" + this.getApis() + ")";
        }
    }

    /**
     * Static, so it is shared by every instance; it stays null until a load succeeds, and
     * isOntapLiveCallSupported treats null as an unavailable config.
     */
    private static ApiConfig apiConfig;

    @Autowired
    public ApiConfigUtil(final Environment env, final MessagesLoadConfig messagesLoadConfig) {
        this.env = env;
        this.messagesLoadConfig = messagesLoadConfig;
        // Loading inside the constructor means bean creation fails with the RuntimeException from
        // loadConfig if the file cannot be read or parsed.
        loadConfig();
        logger.debug("ApiConfigUtil.ApiConfigUtil(): Initialized with API Config in YAML. API Config: {}", apiConfig);

    }

    private void loadConfig() {
        try {
            String configPath = env.getProperty("api.config.yaml.file.path");
            // Any failure from here on, such as an unset property or a resource that is not on the
            // classpath, ends up in the catch below.
            InputStream fileInputStream = getClass().getClassLoader().getResourceAsStream(configPath);
            ObjectMapper objectMapper = new ObjectMapper(new YAMLFactory());
            // Extra keys in an entry are ignored instead of failing the whole load.
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            apiConfig = objectMapper.readValue(fileInputStream, ApiConfig.class);
        } catch (Exception ex) {
            logger.error("ApiConfigUtil.loadConfig: Failed to load API Configuration file");
            // Wraps the cause under a message looked up by key, so the parse error stays available
            // on the exception.
            throw new RuntimeException(messagesLoadConfig.getMessage("error.api.config.load"), ex);
        }
    }

    // Turns an API path into a regex, with each {variable} segment matching a UUID
    private String convertPathToPattern(String apiPath) {
        // For example, "/v1/volumes/{id}" becomes "^/v1/volumes/" plus the 8-4-4-4-12 hex group
        // plus "$"; characters outside braces are used as regex syntax as they stand.
        return "^" + apiPath.replaceAll("\\{[^/]+\\}", "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}") + "$";
    }

    private boolean matchesPath(String apiPathPattern, String requestPath) {
        // A new Pattern is compiled on every call, once per entry checked; CASE_INSENSITIVE lets
        // literal segments match in any letter case.
        Pattern pattern = Pattern.compile(apiPathPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(requestPath);
        return matcher.matches();
    }

    /**
     * The method argument must be non-null. With the entry {path "/v1/volumes/{id}", method GET,
     * flag true}, the call ("/v1/volumes/123e4567-e89b-12d3-a456-426614174000", "get") returns
     * true. A call with "/v1/volumes/abc" matches no entry and returns false.
     */
    public boolean isOntapLiveCallSupported(String path, String method) {
        logger.debug("ApiConfigUtil.isOntapLiveCallSupported: Checking if ontap live call is supported for {} [{}]", path, method);
        
        if (apiConfig != null && apiConfig.getApis() != null) {
            return apiConfig.getApis().stream()
                    .filter(api -> {
                        String apiPathPattern = convertPathToPattern(api.getPath());
                        // The path is tested first, and the method comparison ignores case; list
                        // order decides which of several matching entries wins.
                        return matchesPath(apiPathPattern, path) && method.equalsIgnoreCase(api.getMethod());
                    })
                    .findFirst()
                    .map(api -> {
                        logger.debug("ApiConfigUtil.isOntapLiveCallSupported: API found in configuration. isOntapLiveCallSupported: {}", api.isOntapLiveCallSupported());
                        return api.isOntapLiveCallSupported();
                    })
                    .orElse(false);
        } else {
            logger.error("ApiConfigUtil.isOntapLiveCallSupported: Failed to load API Configuration file");
            // Reports 503 to the caller rather than treating a missing config as "not supported".
            throw new ResponseStatusException(HttpStatus.SERVICE_UNAVAILABLE, messagesLoadConfig.getMessage("error.api.config.load"));
        }
        
    }
}
