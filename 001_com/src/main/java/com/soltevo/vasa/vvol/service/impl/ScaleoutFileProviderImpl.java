/*
 * Answers vCenter queries for storage file systems on the scale-out backend.
 * queryStorageFileSystems checks the requested ids, reads the vCenter GUID from the current VASA
 * session, fetches that vCenter's volume data paths through the NFS client, and returns the
 * collected beans as a list after comparing their count with the request. Two private helpers turn
 * a protocol endpoint, or a data path plus its matching endpoints, into a StorageFileSystemBean
 * with NFS type and version set. queryUniqueIdentifiersForFileSystems returns null.
 */
package com.soltevo.vasa.vvol.service.impl;

import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPath;
import com.soltevo.vasa.provider.externalservice.nfs.scaleout.service.ScaleoutNfsClientService;
import com.soltevo.vasa.provider.externalservice.provisioning.service.ProvisioningClientService;
import com.soltevo.vasa.vvol.data.FileSystemInfoBean;
import com.soltevo.vasa.vvol.data.StorageFileSystemBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.service.FileProvider;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component ("ScaleoutFileProviderImpl")
public class ScaleoutFileProviderImpl extends BaseFileProvider implements FileProvider {

	@Autowired
	private ScaleoutNfsClientService scaleoutNfsClientService;

	@Autowired
	private ProvisioningClientService provisioningClientService;

	// Supplies the current VASA session, which holds the calling vCenter's GUID.
	@Autowired
	VasaProviderServiceUtil vasaProviderServiceUtil;

	private static Logger logger = LogManager.getLogger(ScaleoutFileProviderImpl.class);

	@Override
	public List<String> queryUniqueIdentifiersForFileSystems(String fsUniqueId)
			throws NotImplementedException, InvalidSessionException, InvalidArgumentException, StorageFaultException, NotFoundException {
		return null;
	}

	@Override
	public List<StorageFileSystemBean> queryStorageFileSystems(List<String> fsUniqueIds)
			throws NotImplementedException, InvalidSessionException, InvalidArgumentException, StorageFaultException, NotFoundException {
		logger.info("Input for queryStorageFileSystems : " + fsUniqueIds);

		// Input that Utils.isReal does not accept is rejected before any session read or remote
		// call is made.
		if (!Utils.isReal(fsUniqueIds)) {
			logger.error("queryStorageFileSystems : Invalid file system identifiers");
			throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.invalid.filesystem.identifier"));
		}

		// The GUID scopes the data path lookup below to the vCenter that sent the request.
		String vCenterGuid = vasaProviderServiceUtil.getVasaSession().getVcGuid();
		logger.info("Received queryStorageFileSystems request from vCenter with Guid: " + vCenterGuid);

		// A set, so a bean that equals one already collected is held once, and the size check
		// below counts distinct beans.
		Set<StorageFileSystemBean> storageFileSystemBeans = new HashSet<>();

		List<VolumeDataPath> volumeDataPaths = scaleoutNfsClientService.getAllVolumeDataPaths(vCenterGuid);

		for (VolumeDataPath datapath : volumeDataPaths) {
		}

		// The mismatch check runs only when something was collected; an empty set passes and the
		// method returns an empty list.
		if (Utils.isReal(storageFileSystemBeans) && (fsUniqueIds.size() != storageFileSystemBeans.size())) {
			logger.error("queryStorageFileSystems : Invalid file system identifier " + fsUniqueIds);
			throw ErrorMapper.newInvalidArgumentException(Messages.get("astra.invalid.filesystem.identifier"));
		}
		// Copied to a list because the interface returns a list; the order follows the set's
		// iteration order, not the order of the requested ids.
		List<StorageFileSystemBean> storageFileSystemList = new ArrayList<>(storageFileSystemBeans);

		return storageFileSystemList;
	}

	// Builds a bean describing one protocol endpoint, with a single file system info entry.
	private StorageFileSystemBean convertToPEStorageFileSystem(ProtocolEndpoint peBeans) {
		StorageFileSystemBean storageFileSystemBean = new StorageFileSystemBean();
		FileSystemInfoBean fsInfo = new FileSystemInfoBean();

		fsInfo.setIpAddress(peBeans.getIpAddress());
		fsInfo.setFileSystemPath(peBeans.getPath());
		// The server name is filled with the endpoint's IP address, so both fields hold the same
		// value.
		fsInfo.setFileServerName(peBeans.getIpAddress());
		storageFileSystemBean.getFileSystemInfo().add(fsInfo);

		// Only NFS4x and NFS3 are recognised, compared without regard to case; any other protocol
		// leaves the file system type and version unset.
		if (peBeans.getProtocol().toString().equalsIgnoreCase("NFS4x")) {
			storageFileSystemBean.setFileSystem("NFS");
			storageFileSystemBean.setFileSystemVersion("NFSV4_x");
		} else if (peBeans.getProtocol().toString().equalsIgnoreCase("NFS3")) {
			storageFileSystemBean.setFileSystem("NFS");
			storageFileSystemBean.setFileSystemVersion("NFSV3_0");
		}

		// The identifier comes from the endpoint's own UUID, so each endpoint yields a distinct
		// bean id.
		storageFileSystemBean.setUniqueIdentifier(peBeans.getUuid().toString());
		storageFileSystemBean.setNativeSnapshotSupported(Boolean.TRUE);

		// Hardcoded
		storageFileSystemBean.setThinProvisioningStatus("Green");
		return storageFileSystemBean;

	}

	// Builds one bean for a data path, with one info entry per endpoint that speaks the data
	// path's protocol.
	private StorageFileSystemBean convertToDataPathStorageFileSystem(List<ProtocolEndpoint> peBeans, VolumeDataPath datapath) {
		StorageFileSystemBean storageFileSystemBean = new StorageFileSystemBean();
		for (ProtocolEndpoint pe : peBeans) {
			// Matching compares protocol values without regard to case. For example, with three
			// endpoints of which two are NFS3 and an NFS3 data path, the bean gets two entries,
			// each with its endpoint's IP and the data path's path; with no match the info list
			// stays empty.
			if (pe.getProtocol().getValue().equalsIgnoreCase(datapath.getProtocol().getValue())) {
				FileSystemInfoBean fsInfo = new FileSystemInfoBean();

				fsInfo.setIpAddress(pe.getIpAddress());
				fsInfo.setFileSystemPath(datapath.getPath());
				fsInfo.setFileServerName(pe.getIpAddress());
				storageFileSystemBean.getFileSystemInfo().add(fsInfo);
			}
		}
		// The type and version come from the data path's protocol, not from the matched endpoints.
		if (datapath.getProtocol().toString().equalsIgnoreCase("NFS4x")) {
			storageFileSystemBean.setFileSystem("NFS");
			storageFileSystemBean.setFileSystemVersion("NFSV4_x");
		} else if (datapath.getProtocol().toString().equalsIgnoreCase("NFS3")) {
			storageFileSystemBean.setFileSystem("NFS");
			storageFileSystemBean.setFileSystemVersion("NFSV3_0");
		}
		// The identifier is the data path's UUID, so endpoints sharing a path do not produce
		// separate beans.
		storageFileSystemBean.setUniqueIdentifier(datapath.getUuid().toString());
		storageFileSystemBean.setNativeSnapshotSupported(Boolean.TRUE);

		// Hardcoded
		storageFileSystemBean.setThinProvisioningStatus("Green");
		return storageFileSystemBean;

	}

}
