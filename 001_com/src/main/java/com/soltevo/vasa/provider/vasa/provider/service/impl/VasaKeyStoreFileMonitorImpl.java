/*
 * Watches a keystore on disk by polling. monitor builds a polling monitor holding one observer
 * with the caller's listener, and start and stop then run or halt that monitor. Given a file, the
 * observer watches the file's parent directory, filtered to that file's name. Given any other
 * path, it watches that path with no filter.
 */
package com.soltevo.vasa.provider.vasa.provider.service.impl;

import com.soltevo.vasa.provider.vasa.provider.service.VasaKeyStoreFileMonitor;

import java.io.File;

import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class VasaKeyStoreFileMonitorImpl implements VasaKeyStoreFileMonitor {

	private static final Logger logger = LogManager
			.getLogger(VasaKeyStoreFileMonitorImpl.class);
	/**
	 * Set only by monitor, so monitor must be called before start or stop. Each further monitor
	 * call replaces it, so start and stop then act on the newest one.
	 */
	private FileAlterationMonitor monitor;

	@Override
	public void monitor(String keystoreDirPath, FileAlterationListener listener,
			long interval) {
		monitor = new FileAlterationMonitor(interval);

		File keyStorePath = new File(keystoreDirPath);

		// checking whether given path is file or not
		if (keyStorePath.isFile()) {
			logger.debug("Given keystore path is file path: " + keyStorePath);
			keystoreDirPath = keyStorePath.getParent();
		}

		logger.debug("Keystore directory path is: " + keystoreDirPath);
		logger.debug("Keystore file name is: " + keyStorePath.getName());
		IOFileFilter filter = keyStorePath.isFile()
				? FileFilterUtils.nameFileFilter(keyStorePath.getName())
				: FileFilterUtils.trueFileFilter();
		FileAlterationObserver observer = new FileAlterationObserver(
				new File(keystoreDirPath), filter);
		monitor.addObserver(observer);
		observer.addListener(listener);
	}

	@Override
	public void stop() throws Exception {
		monitor.stop();
	}

	@Override
	public void start() throws Exception {
		monitor.start();
	}

}
