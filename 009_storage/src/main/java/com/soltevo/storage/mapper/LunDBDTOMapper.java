/*
 * Converts stored Lun records into REST Lun DTOs, producing one DTO per record in input order.
 * Plain fields are copied as they are and the cluster uuid is parsed from text. The svm, volume
 * and consistency-group references are rebuilt as concise objects only when the stored reference
 * exists.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.ConsistencyGroupConcise;
import com.soltevo.storage.model.LunVolume;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.mongo.model.Lun;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class LunDBDTOMapper {
	private static final Logger logger = LoggerFactory.getLogger(LunDBDTOMapper.class);

	/**
	 * Main Method to Map Lun DB List to LUN DTO List
	 * 
	 * @param dbLunList
	 * @return
	 */
	public List<com.soltevo.storage.model.Lun> mapDBToDTOList(List<Lun> dbLunList) {
		logger.info("LunDBDTOMapper mapDBToDTOList: started");
		List<com.soltevo.storage.model.Lun> lunDTOList = new ArrayList<com.soltevo.storage.model.Lun>();
		// dbLunList must be non-null, and an empty list gives an empty result. Each element is
		// mapped on its own through mapDBTODTO, which reads dbLun directly, so elements must be
		// non-null.
		for (Lun dbLun : dbLunList) {
			com.soltevo.storage.model.Lun lunDTO = mapDBTODTO(dbLun);
			lunDTOList.add(lunDTO);
		}
		logger.info("LunDBDTOMapper mapDBToDTOList: completed");
		return lunDTOList;
	}

	/**
	 * Main method to map DB LUN record to LUN DTO record
	 * 
	 * @param dbLun
	 * @return
	 */
	public com.soltevo.storage.model.Lun mapDBTODTO(Lun dbLun) {
		com.soltevo.storage.model.Lun lun = new com.soltevo.storage.model.Lun();
		// uuid, name and serial number are copied unconditionally, so null values pass straight
		// through.
		lun.setUuid(dbLun.getUuid());
		lun.setName(dbLun.getName());
		lun.setSerialNumber(dbLun.getSerialNumber());
		// SVM mapping
		if (dbLun.getSvm() != null) {
			SvmConcise svmConcise = new SvmConcise();
			svmConcise.setName(dbLun.getSvm().getName());
			svmConcise.setUuid(dbLun.getSvm().getUuid());
			lun.setSvm(svmConcise);
		}
		// Volume Mapping
		if (dbLun.getVolume() != null) {
			LunVolume lunVolume = new LunVolume();
			lunVolume.setName(dbLun.getVolume().getName());
			lunVolume.setUuid(dbLun.getVolume().getUuid());
			lun.setVolume(lunVolume);
		}
		// cluster uuid mapping
		if (dbLun.getClusterUuid() != null) {
			// Only the cluster uuid is parsed from text, and malformed text makes UUID.fromString
			// throw IllegalArgumentException.
			lun.setClusterUuid(UUID.fromString(dbLun.getClusterUuid()));
		}
		// consistency group mapping
		if (dbLun.getConsistencyGroup() != null) {
			ConsistencyGroupConcise cgConcise = new ConsistencyGroupConcise();
			cgConcise.setUuid(dbLun.getConsistencyGroup().getUuid());
			cgConcise.setName(dbLun.getConsistencyGroup().getName());
			lun.setConsistencyGroup(cgConcise);
		}
		return lun;
	}

}
