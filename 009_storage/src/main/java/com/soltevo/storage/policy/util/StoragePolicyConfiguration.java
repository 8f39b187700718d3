/*
 * Builds the application's StoragePolicies bean from a YAML file. The file path comes from the
 * storage.policies.file property, and the injected StoragePolicyParser opens and parses the file.
 */
package com.soltevo.storage.policy.util;

import com.soltevo.storage.model.StoragePolicies;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class StoragePolicyConfiguration {
	
	 private static final Logger logger = LoggerFactory.getLogger(StoragePolicyConfiguration.class);

	 /**
	  * Spring resolves this placeholder at startup; with no default given, a missing property
	  * stops the context from starting.
	  */
	 @Value("${storage.policies.file}")
	 private String policyFile;
	 
	 @Autowired
	 private StoragePolicyParser parser;
	 /*
	  * Creates and returns a bean of type StoragePolicies using configuration data
	  *  to be used by other calls in the application
	  */
	 @Bean
	 StoragePolicies storagePolicies() throws IOException {
		 logger.debug("method: storagePolicies: filename = {}", policyFile);
		 InputStream is = parser.getInputStreamFromFile(policyFile);
		 return parser.parse(is);
	 }

	public String getPolicyFile() {
		return policyFile;
	}

	public StoragePolicyParser getParser() {
		return parser;
	}

	public void setPolicyFile(final String policyFile) {
		this.policyFile = policyFile;
	}

	public void setParser(final StoragePolicyParser parser) {
		this.parser = parser;
	}
	
	

}
