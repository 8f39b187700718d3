/*
 * Builds the Capabilities bean when the Spring context starts. It reads the classpath resource
 * whose path is in the storage.capability.file.path property and hands the stream to
 * CapabilityParser, so the bean's contents come from that YAML file.
 */
package com.soltevo.storage.capability.util;

import com.soltevo.storage.model.Capabilities;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class CapabilityConfiguration
{
   private static final Logger logger = LoggerFactory.getLogger(CapabilityConfiguration.class);
   @Autowired
   private Environment env;

   @Autowired
   private CapabilityParser parser;

   @Bean
   Capabilities capabilities() throws IOException
   {
      logger.debug("StorageCapabilityConfiguration: storageCapabilities: Start.");

      final String yamlFilePath = env.getProperty("storage.capability.file.path");
      // getResourceAsStream returns null when no resource exists at that path, and the null stream
      // is still passed to the parser.
      final InputStream inputStream = CapabilityConfiguration.class.getClassLoader()
            .getResourceAsStream(yamlFilePath);

      // Logging the stream object makes a missing resource visible as null in the log.
      logger.info("StorageCapabilityConfiguration: storageCapabilities: InputStream: " + inputStream);
      logger.debug("StorageCapabilityConfiguration: storageCapabilities: End.");

      final Capabilities capabilities = parser.parse(inputStream);
      return capabilities;
   }

   public Environment getEnv()
   {
      return env;
   }

   public CapabilityParser getParser()
   {
      return parser;
   }

   /**
    * These setters allow the environment and parser to be replaced without field injection.
    */
   public void setEnv(final Environment env)
   {
      this.env = env;
   }

   public void setParser(final CapabilityParser parser)
   {
      this.parser = parser;
   }
}
