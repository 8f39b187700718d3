package com.soltevo.storage;

import com.github.dozermapper.core.DozerBeanMapperBuilder;
import com.github.dozermapper.core.Mapper;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.boot.context.TypeExcludeFilter;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.web.firewall.HttpFirewall;
import org.springframework.security.web.firewall.StrictHttpFirewall;
import org.springframework.util.ResourceUtils;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.util.UrlPathHelper;

@SpringBootApplication(exclude = {UserDetailsServiceAutoConfiguration.class})
@ComponentScan(basePackages = "com.soltevo", excludeFilters = {@ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, value = com.soltevo.taskmanager.Application.class),
        @ComponentScan.Filter(type = FilterType.CUSTOM, classes = TypeExcludeFilter.class)})
@EnableFeignClients(basePackages = {"com.soltevo.*"})
@EnableDiscoveryClient
@EnableResourceServer
@EnableAspectJAutoProxy
@EnableMongoRepositories("com.soltevo.storage.repositories")
public class Application {

    private static final Logger logger = LogManager.getLogger(Application.class);

    public static void main(String[] args) {
        overrideJavaTrustStore();
        setMongoConfiguration();
        setRabbitMQConfiguration();
        SpringApplication.run(Application.class, args);
    }

    @Bean
    public Mapper dozerMapper() {
        return DozerBeanMapperBuilder.create().withMappingFiles("dozer-converters.xml").build();
    }

    // file paths travel as one path segment with encoded slashes (%2F)
    @Bean
    public HttpFirewall encodedSlashFirewall() {
        StrictHttpFirewall firewall = new StrictHttpFirewall();
        firewall.setAllowUrlEncodedSlash(true);
        return firewall;
    }

    @Bean
    public WebMvcConfigurer encodedSlashPaths() {
        return new WebMvcConfigurer() {
            @Override
            public void configurePathMatch(PathMatchConfigurer configurer) {
                UrlPathHelper helper = new UrlPathHelper();
                helper.setUrlDecode(false);
                configurer.setUrlPathHelper(helper);
            }
        };
    }

    private static void overrideJavaTrustStore() {
        System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
        String certpass = new AuthorizationUtil().readFileAsString(System.getenv("CERT_PASS_PATH"));
        System.setProperty("javax.net.ssl.keyStorePassword", certpass);
        System.setProperty("server.ssl.key-store-password", certpass);
        System.setProperty("mongo.server.password", certpass);
    }

    private static void setMongoConfiguration() {
        System.setProperty("org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH", "true");
        System.setProperty("spring.data.mongodb.uri", readEnvFile("MONGO_FILE_PATH", "file:/scaleout/creds/mongoserviceuri"));
    }

    private static void setRabbitMQConfiguration() {
        System.setProperty("rabbitmq.connection.string", readEnvFile("RABBITMQ_FILE_PATH", "file:/scaleout/creds/rabbitmqserviceuri"));
        System.setProperty("rabbitmq.credentials.file.path", "");
    }

    private static String readEnvFile(String envName, String defaultPath) {
        String path = StringUtils.defaultIfBlank(System.getenv(envName), defaultPath);
        logger.info("Reading {} from {}", envName, path);
        try {
            File file = ResourceUtils.getFile(path);
            return new String(Files.readAllBytes(file.toPath())).trim();
        } catch (IOException e) {
            logger.error("{} file is missing: {}", envName, path);
            return "";
        }
    }
}
