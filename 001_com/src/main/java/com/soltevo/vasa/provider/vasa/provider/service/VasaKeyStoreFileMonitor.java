package com.soltevo.vasa.provider.vasa.provider.service;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.springframework.stereotype.Component;

/**
 * Service to monitor vasa keystore
 */

@Component
public interface VasaKeyStoreFileMonitor {

	/**
	 * Registers vasa keystore file for monitoring 
	 * @param directory - path of keystore directory or file
	 * @param listener - file listerner that will be notified 
	 * at specified {@code interval}
	 * @param interval - sets monitoring interval
	 * @throws Exception - if the keystore can't be registered
	 * for monitoring
	 */
	void monitor(String directory, FileAlterationListener listener,
			long interval) throws Exception;

	/**
	 * Stops the monitoring service
	 * @throws Exception - thrown if service is unable to
	 * stop
	 */
	void stop() throws Exception;

	/**
	 *	Starts monitoring service to monitor intended keystore
	 *	file
	 *
	 */
	void start() throws Exception;
	
}
