/*
 * Reads storage policy definitions from a file into a StoragePolicies model:
 * getInputStreamFromFile opens the path, and parse maps the YAML and derives the record count.
 */
package com.soltevo.storage.policy.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.soltevo.storage.model.StoragePolicies;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.springframework.stereotype.Component;

@Component
public class StoragePolicyParser {

	
	/*
	 * Get the input stream from a file path
	 */
	public InputStream getInputStreamFromFile(String filePath) throws IOException {
	    // Relative paths resolve against the working directory; a missing file raises an
	    // IOException here rather than later in parse.
	    return Files.newInputStream(Path.of(filePath), StandardOpenOption.READ);
	 
	}
	
	/*
	 * Parse the input stream to a StoragePolicy Object
	 */
	public StoragePolicies parse(InputStream is) throws IOException {
		StoragePolicies storagePolicies = new StoragePolicies();
			ObjectMapper om = new ObjectMapper(new YAMLFactory());
			// Keys in the YAML with no matching field are ignored instead of failing the read.
			om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			storagePolicies = om.readValue(is, StoragePolicies.class);
			// numRecords is not read from the file; it is set to the list size, so three policy
			// entries give 3.
			storagePolicies.setNumRecords(storagePolicies.getStoragePolicies().size());

		return storagePolicies;
	}	
	
}
