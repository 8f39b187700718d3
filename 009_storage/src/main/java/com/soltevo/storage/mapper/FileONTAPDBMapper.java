/*
 * Converts file records between the ONTAP file-info model and the storage REST model, translating
 * ONTAP's fill and overwrite flags into a single thin-provisioning flag and back.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.DataFile;
import com.soltevo.storage.model.FileQos;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.VolumeConcise;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.FileInfo;
import com.soltevo.storage.ontap.model.FileInfoQosPolicy;
import com.soltevo.storage.ontap.model.FileInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class FileONTAPDBMapper {

	/**
	 * Maps each ONTAP record to a DataFile tagged with the given svm id, the stored svm's name and
	 * the cluster uuid parsed from storageID, which must be a UUID string. response.getRecords()
	 * must be non-null; an empty list yields an empty result.
	 */
	public List<DataFile> ontapToStorageFileMapper(String svmId, String storageID, FileInfoResponse response,
			Svm dbSvm) throws Exception {
		List<DataFile> filesToReturn = new ArrayList<DataFile>();
		DataFile dataFile = null;
		for (FileInfo ontapFile : response.getRecords()) {
			dataFile = new DataFile();
			dataFile = dataFileMapper(dataFile, ontapFile);
			SvmConcise svm = new SvmConcise();
			svm.setUuid(svmId);
			svm.setName(dbSvm.getName());
			ClusterConcise cluster = new ClusterConcise();
			cluster.setUuid(UUID.fromString(storageID));
			dataFile.setCluster(cluster);
			dataFile.setSvm(svm);
			dataFile.setSize(ontapFile.getSize());
			// Both flags true gives thin provisioning false, and both false gives true; a mix of
			// the two, or any null, leaves the flag unset.
			if ((null != ontapFile.isFillEnabled()) && (null != ontapFile.isOverwriteEnabled())
					&& ontapFile.isFillEnabled() && ontapFile.isOverwriteEnabled()) {
				dataFile.setThinProvisioning(false);
			} else if ((null != ontapFile.isFillEnabled()) && (null != ontapFile.isOverwriteEnabled())
					&& !ontapFile.isFillEnabled() && !ontapFile.isOverwriteEnabled()) {
				dataFile.setThinProvisioning(true);
			}
			filesToReturn.add(dataFile);
		}
		return filesToReturn;
	}

	/**
	 * Fills path, volume, type and optional QoS onto the given DataFile and returns it. Volume and
	 * type must be non-null, and the type is carried across by its toString value into
	 * DataFile.TypeEnum.fromValue.
	 */
	public DataFile dataFileMapper(DataFile dataFile, FileInfo fileInfo) {
		dataFile.setPath(fileInfo.getPath());
		VolumeConcise volume = new VolumeConcise();
		volume.setUuid(fileInfo.getVolume().getUuid());
		volume.setName(fileInfo.getVolume().getName());
		dataFile.setVolume(volume);
		dataFile.setType(DataFile.TypeEnum.fromValue(fileInfo.getType().toString()));
		if (null != fileInfo.getQosPolicy()) {
			FileQos qosPolicy = new FileQos();
			qosPolicy.setName(fileInfo.getQosPolicy().getName());
			qosPolicy.setUuid(fileInfo.getQosPolicy().getUuid());
			dataFile.setQos(qosPolicy);
		}
		return dataFile;
	}

	public FileInfo ontapFileMapper(DataFile requestFile, FileInfo responseFile) {
		responseFile.setPath(requestFile.getPath());
		if (null != requestFile.getQos()) {
			FileInfoQosPolicy qosPolicy = new FileInfoQosPolicy();
			qosPolicy.setName(requestFile.getQos().getName());
			qosPolicy.setUuid(requestFile.getQos().getUuid());
			responseFile.setQosPolicy(qosPolicy);
		}
		// Only an explicit false turns fill and overwrite on; true or null turns both off, so a
		// null flag comes back through ontapToStorageFileMapper as thin provisioning true.
		if ((null != requestFile.getThinProvisioning()) && (requestFile.getThinProvisioning() == false)) {
			responseFile.setFillEnabled(true);
			responseFile.setOverwriteEnabled(true);
		} else {
			responseFile.setFillEnabled(false);
			responseFile.setOverwriteEnabled(false);
		}
		return responseFile;
	}
}
