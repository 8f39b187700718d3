/*
 * Turns a YAML stream into a Capabilities object with Jackson and stores the size of its record
 * list as numRecords. getInputStreamFromFile opens a filesystem path for reading, separately from
 * the classpath stream that CapabilityConfiguration passes to parse.
 */
package com.soltevo.storage.capability.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.soltevo.storage.model.Capabilities;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CapabilityParser
{
   private static final Logger logger = LoggerFactory.getLogger(CapabilityParser.class);

   public InputStream getInputStreamFromFile(final String filePath) throws IOException
   {
      // The caller owns the returned stream and must close it.
      return Files.newInputStream(Path.of(filePath), StandardOpenOption.READ);
   }

   public Capabilities parse(final InputStream is) throws IOException
   {
      logger.debug("StorageCapabilityParser: parse: Start.");

      final ObjectMapper mapper = new ObjectMapper(new YAMLFactory());
      // YAML keys with no matching Capabilities property are skipped instead of failing the parse.
      mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

      logger.debug("StorageCapabilityParser: parse: ObjectMapper: " + mapper);

      // This instance is discarded at once, because readValue returns a new object.
      Capabilities storageCapabilities = new Capabilities();
      storageCapabilities = mapper.readValue(is, Capabilities.class);
      // Any numRecords value in the YAML is overwritten by the list size; for example, three
      // records give 3.
      storageCapabilities.setNumRecords(storageCapabilities.getRecords().size());

      logger.debug("StorageCapabilityParser: parse: storageCapabilities: "
            + storageCapabilities);
      logger.debug("StorageCapabilityParser: parse: End.");

      return storageCapabilities;
   }
}
