/*
 * Boots the SOAP provider on Spring Boot and defines its shared beans. main first copies TLS,
 * configuration-directory and MongoDB settings from environment variables and files into JVM
 * system properties, then starts Spring, which resolves its server.ssl and spring.data.mongodb
 * keys from them. A static post-processor turns storage.provider into two bean aliases before any
 * bean is created. The other beans supply the space manager, a Dozer mapper for two vVol model
 * pairs, and a second Tomcat connector.
 */
package com.soltevo.vasa.provider;

import com.github.dozermapper.core.DozerBeanMapperBuilder;
import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.loader.api.BeanMappingBuilder;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.vvol.support.SpaceMgmtManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.catalina.connector.Connector;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.SecurityAutoConfiguration;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;
import org.springframework.boot.actuate.autoconfigure.security.servlet.ManagementWebSecurityAutoConfiguration;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.util.ResourceUtils;

/**
 * SOAP provider: /vasa and /vasa5 over https (server.port) and http (vvol.httpd.port).
 * SOAP callers carry a session cookie, not a bearer token, so no resource server guards them.
 */
@SpringBootApplication(exclude = {SecurityAutoConfiguration.class, UserDetailsServiceAutoConfiguration.class,
        ManagementWebSecurityAutoConfiguration.class})
@ComponentScan(basePackages = {"com.soltevo.vasa", "com.soltevo.taskmanager"}, excludeFilters = {
        @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, value = com.soltevo.taskmanager.Application.class),
        @ComponentScan.Filter(type = FilterType.REGEX, pattern = "com\\.soltevo\\.taskmanager\\.client\\.mock\\..*")})
@EnableFeignClients(basePackages = "com.soltevo.vasa")
@EnableMongoRepositories("com.soltevo.vasa.vvol.persistence.beans.repositories")
public class Application {
    private static final Logger logger = LogManager.getLogger(Application.class);

    public static void main(String[] args) {
        // Must come first so the system properties already exist when Spring first resolves
        // server.ssl.* and spring.data.mongodb.uri.
        setSystemProperties();
        SpringApplication.run(Application.class, args);
    }

    static void setSystemProperties() {
        // The file named by CERT_PASS_PATH yields the one password used for both the JVM key store
        // and the embedded server key store.
        String certpass = new AuthorizationUtil().readFileAsString(System.getenv("CERT_PASS_PATH"));
        // TRUST_STORE_PATH must be set: System.setProperty throws NullPointerException on a null
        // value, which ends startup before Spring runs.
        System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
        System.setProperty("javax.net.ssl.keyStorePassword", certpass);
        System.setProperty("server.ssl.key-store-password", certpass);
        System.setProperty("server.ssl.key-store", "/scaleout/cert/vasaprovider.keystore");
        System.setProperty("conf.dir", "/scaleout/conf");
        // MONGO_FILE_PATH names a file holding the connection URI; readFile trims it, so a
        // trailing newline stays out of the URI.
        System.setProperty("spring.data.mongodb.uri", readFile(System.getenv("MONGO_FILE_PATH")));
    }

    // Reads the whole file with the platform default charset; an IOException is logged with the
    // path and yields an empty string instead of an exception.
    private static String readFile(String filePath) {
        try {
            // defaultString turns a null path into an empty one; getFile also resolves classpath:
            // and file: URL locations.
            File file = ResourceUtils.getFile(StringUtils.defaultString(filePath));
            return new String(Files.readAllBytes(file.toPath())).trim();
        } catch (IOException e) {
            logger.error("Application: cannot read {}", filePath);
            return "";
        }
    }

    /** "StorageProvider" and "FileProvider" name the implementations chosen by storage.provider. */
    @Bean
    public static BeanFactoryPostProcessor providerAliases(Environment env) {
        // Static so Spring can run it without first building Application; it runs after bean
        // definitions load and before any bean exists. Example: storage.provider=ONTAPVP aliases
        // StorageProvider to the bean ONTAPVP and FileProvider to OntapFileProvider; any other
        // value sends FileProvider to AstraFileProvider.
        return beanFactory -> {
            String provider = env.getProperty("storage.provider");
            beanFactory.registerAlias(provider, "StorageProvider");
            beanFactory.registerAlias("ONTAPVP".equals(provider) ? "OntapFileProvider" : "AstraFileProvider", "FileProvider");
        };
    }

    @Bean
    public SpaceMgmtManager spaceMgmtManager() {
        return new SpaceMgmtManager();
    }

    /**
     * The vVol type is VVolType to java.beans in the provider's VVol (getVVolType) and vVolType in 013's; the same
     * holds for the vVol id of a resize request (getVVolUuid).
     */
    @Bean
    public Mapper mapper() {
        return DozerBeanMapperBuilder.create().withMappingBuilder(new BeanMappingBuilder() {
            @Override
            protected void configure() {
                // accessible() has Dozer read and write the vVolType field itself on both sides,
                // so accessor naming never decides the match; other fields still map by equal
                // property names.
                mapping(com.soltevo.vasa.vvol.model.VVol.class,
                        com.soltevo.vasa.provider.externalservice.vm.management.model.VVol.class)
                        .fields(field("vVolType").accessible(), field("vVolType").accessible());
                mapping(com.soltevo.vasa.vvol.model.ResizeVVol.class,
                        com.soltevo.vasa.provider.externalservice.vm.management.model.ResizeVVol.class)
                        .fields(field("vVolUuid").accessible(), field("vVolUuid").accessible());
            }
        }).build();
    }

    @Bean
    public WebServerFactoryCustomizer<TomcatServletWebServerFactory> httpConnector(Environment env) {
        return factory -> {
            // Added beside the connector Spring Boot builds for server.port; no SSL settings are
            // given to it here.
            Connector connector = new Connector(TomcatServletWebServerFactory.DEFAULT_PROTOCOL);
            // Falls back to 9080; a non-numeric port makes parseInt throw NumberFormatException
            // and stops the web server from starting.
            connector.setPort(Integer.parseInt(env.getProperty("vvol.httpd.port", "9080")));
            factory.addAdditionalTomcatConnectors(connector);
        };
    }
}
