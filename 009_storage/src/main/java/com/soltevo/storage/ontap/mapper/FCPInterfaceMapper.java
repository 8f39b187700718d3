package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.ontap.model.FcInterface;
import com.soltevo.storage.service.model.FCPInterface;
import com.soltevo.storage.service.model.StateEnum;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 
 * This class contains the mapper to convert ONTAP FCP interface model to service model.
 *
 */
@Component("OntapFCPInterfaceMapper")
public class FCPInterfaceMapper implements OntapMapper<FcInterface, FCPInterface> {

	private static final Logger logger = LogManager.getLogger(FCPInterfaceMapper.class);

	private final MessagesLoadConfig messagesLoadConfig;

	@Autowired
	public FCPInterfaceMapper(MessagesLoadConfig messagesLoadConfig) {
		this.messagesLoadConfig = messagesLoadConfig;
	}

	/**
	 * 
	 * toServiceModel() converts ontap FCP interface model to service FCP interface model.
	 *
	 * @param ontapFCInterface : holds model from Ontap response
	 * @return : returns service FCPInterface object
	 */
	@Override
	public FCPInterface toServiceModel(FcInterface ontapFCInterface) {
		// Created before the null check; on null input it is discarded and null is returned, so
		// callers must handle a null result.
		FCPInterface serviceFCInterface = new FCPInterface();
		try {
			if (ontapFCInterface == null) {
				logger.warn("FCPInterface: Invalid ontap FCPInterface found, returning null.");
				return null;
			}
			serviceFCInterface.setUuid(ontapFCInterface.getUuid());
			serviceFCInterface.setName(ontapFCInterface.getName());
			serviceFCInterface.setEnabled(ontapFCInterface.isEnabled());
			// State and data protocol are converted by their string value only when present;
			// otherwise they stay unset on the result.
			if (ontapFCInterface.getState() != null) {
				serviceFCInterface.setState(StateEnum.fromValue(ontapFCInterface.getState().getValue()));
			}
			if (ontapFCInterface.getDataProtocol() != null) {
				serviceFCInterface.setDataProtocol(FCPInterface.DataProtocolEnum.fromValue(
						ontapFCInterface.getDataProtocol().getValue()));
			}
			// Only name and uuid are copied, into a new SvmConcise rather than the ONTAP object.
			if (ontapFCInterface.getSvm() != null) {
				SvmConcise svm = new SvmConcise();
				svm.setName(ontapFCInterface.getSvm().getName());
				svm.setUuid(ontapFCInterface.getSvm().getUuid());
				serviceFCInterface.setSvm(svm);
			}
		} catch (Exception ex) {
			logger.error(
					"FCPInterface: error while mapping ontap FCPInterface model to service model: Exception {0}", ex);
			// Any failure during conversion, including from the enum lookups, reaches callers as
			// StorageMappingException with the "mapping.error.failure" message and "interface" as
			// its second argument.
			throw new StorageMappingException(
					messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "interface");
		}
		return serviceFCInterface;
	}

	/**
	 * 
	 * toOntapModel() converts FCP interface service model to ontap FCP interface model.
	 *
	 * @param serviceFCInterface : holds service FCP interface model
	 * @return : returns ONTAP FCPInterface object
	 */
	@Override
	public FcInterface toOntapModel(FCPInterface serviceFCInterface) {
		// This direction always fails; the catch only logs and rethrows, so callers get
		// NotImplementedException, never StorageMappingException.
		try {
			throw new NotImplementedException(
					"Not implemented: conversion from service FCP interfaces model to ONTAP FCP interfaces model.");
		} catch (Exception ex) {
			logger.error("error while mapping service FCP interface model to ontap model: Exception {0}", ex);
			throw ex;
		}
	}
}
