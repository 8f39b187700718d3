/*
 * Serves file-system queries for a vCenter by listing its NFS protocol endpoints and volume data
 * paths through the Astra NFS client and turning them into file-system beans. Both public methods
 * take the vCenter GUID from the current VASA session, then fetch the endpoint list and the
 * data-path list in that order. queryUniqueIdentifiersForFileSystems returns their UUIDs.
 * queryStorageFileSystems keeps the requested ones and converts each with one of the two private
 * converters; the data-path converter reuses the endpoint list to supply IP addresses.
 */
package com.soltevo.vasa.vvol.service.impl;

import com.soltevo.vasa.provider.externalservice.nfs.astra.service.AstraNfsClientService;
import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPath;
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

/**
 * Registered under the bean name AstraFileProvider, so callers can select this implementation by
 * that name.
 */
@Component(value = "AstraFileProvider")
public class AstraFileProviderImpl extends BaseFileProvider implements
        FileProvider
{
    @Autowired
    AstraNfsClientService astraNfsClientService;

    @Autowired
    VasaProviderServiceUtil vasaProviderServiceUtil;

    private static Logger logger = LogManager
            .getLogger(AstraFileProviderImpl.class);

    /**
     * Maps one protocol endpoint to a bean and adds one file-system entry. Both the entry's IP
     * address and its server name are the endpoint's IP, and its path is the endpoint's path.
     */
    private StorageFileSystemBean convertToPEStorageFileSystem(
            ProtocolEndpoint pe)
    {
        StorageFileSystemBean storageFileSystemBean = new StorageFileSystemBean();
        FileSystemInfoBean fsInfo = new FileSystemInfoBean();
        fsInfo.setIpAddress(pe.getIpAddress());
        fsInfo.setFileSystemPath(pe.getPath());
        fsInfo.setFileServerName(pe.getIpAddress());

        // The entry is added through the list that getFileSystemInfo returns, so this relies on
        // that getter handing back the bean's own list.
        storageFileSystemBean.getFileSystemInfo().add(fsInfo);

        // The protocol is matched by its toString value, ignoring case. Any protocol other than
        // NFS4x or NFS3 leaves file system and version unset.
        if (pe.getProtocol().toString().equalsIgnoreCase("NFS4x"))
        {
            storageFileSystemBean.setFileSystem("NFS");
            storageFileSystemBean.setFileSystemVersion("NFSV4_x");
        }
        else if (pe.getProtocol().toString().equalsIgnoreCase("NFS3"))
        {
            storageFileSystemBean.setFileSystem("NFS");
            storageFileSystemBean.setFileSystemVersion("NFSV3_0");
        }

        storageFileSystemBean.setUniqueIdentifier(pe.getUuid().toString());
        storageFileSystemBean.setNativeSnapshotSupported(Boolean.TRUE);
        storageFileSystemBean.setThinProvisioningStatus("Green");
        return storageFileSystemBean;
    }

    /**
     * Maps a data path to a bean with one entry per endpoint whose protocol value equals the data
     * path's, ignoring case; each entry uses that endpoint's IP and the data path's own path. With
     * endpoint A on NFS3, endpoint B on NFS4x and an NFS3 data path, the bean gets one entry, for
     * A. With no matching endpoint, the list stays empty.
     */
    private StorageFileSystemBean convertToDataPathStorageFileSystem(
            List<ProtocolEndpoint> peBeans, VolumeDataPath datapath)
    {
        StorageFileSystemBean storageFileSystemBean = new StorageFileSystemBean();
        for (ProtocolEndpoint pe : peBeans)
        {
            if (pe.getProtocol().getValue()
                    .equalsIgnoreCase(datapath.getProtocol().getValue()))
            {
                FileSystemInfoBean fsInfo = new FileSystemInfoBean();
                fsInfo.setIpAddress(pe.getIpAddress());
                fsInfo.setFileSystemPath(datapath.getPath());
                fsInfo.setFileServerName(pe.getIpAddress());

                storageFileSystemBean.getFileSystemInfo().add(fsInfo);
            }
        }

        if (datapath.getProtocol().toString().equalsIgnoreCase("NFS4x"))
        {
            storageFileSystemBean.setFileSystem("NFS");
            storageFileSystemBean.setFileSystemVersion("NFSV4_x");
        }
        else if (datapath.getProtocol().toString().equalsIgnoreCase("NFS3"))
        {
            storageFileSystemBean.setFileSystem("NFS");
            storageFileSystemBean.setFileSystemVersion("NFSV3_0");
        }

        storageFileSystemBean.setUniqueIdentifier(datapath.getUuid().toString());
        storageFileSystemBean.setNativeSnapshotSupported(Boolean.TRUE);
        storageFileSystemBean.setThinProvisioningStatus("Green");
        return storageFileSystemBean;
    }

    @Override
    public List<String> queryUniqueIdentifiersForFileSystems(
            String storageArray) throws NotImplementedException,
                    InvalidSessionException, InvalidArgumentException,
                    StorageFaultException, NotFoundException
    {
        logger.info("Input for queryUniqueIdentifiersForFileSystems : "
                + storageArray);
        // The identifier is rejected when Utils.isReal refuses it. Beyond this check it does not
        // narrow the result, which is scoped only by the vCenter GUID.
        if (!Utils.isReal(storageArray))
        {
            logger.error(
                    "queryUniqueIdentifiersForFileSystems : Storage array identifier is invalid "
                            + storageArray);
            throw ErrorMapper.newInvalidArgumentException(
                    Messages.get("astra.invalid.storage.array.identifier"));
        }

        // The GUID from the current VASA session decides whose endpoints and data paths are
        // listed.
        String vCenterGuid = vasaProviderServiceUtil.getVasaSession()
                .getVcGuid();
        logger.info("Received queryUniqueIdentifiersForFileSystems request from vCenter with Guid: " + vCenterGuid);

        List<String> fileSystemIds = new ArrayList<>();

        // Endpoint UUIDs come first in the result, then data path UUIDs. No deduplication is done,
        // so a UUID that appears in both lists is returned twice.
        List<ProtocolEndpoint> peBeans = astraNfsClientService
                .getAllProtocolEndpoints(vCenterGuid);

        // add NFS protocol endpoints
        for (ProtocolEndpoint pe : peBeans)
        {
            fileSystemIds.add(pe.getUuid().toString());
        }

        List<VolumeDataPath> volumeDataPaths = astraNfsClientService
                .getAllVolumeDataPaths(vCenterGuid);

        for (VolumeDataPath dpath : volumeDataPaths)
        {
            fileSystemIds.add(dpath.getUuid().toString());
        }

        return fileSystemIds;
    }

    @Override
    public List<StorageFileSystemBean> queryStorageFileSystems(
            List<String> fsUniqueIds) throws NotImplementedException,
                    InvalidSessionException, InvalidArgumentException,
                    StorageFaultException, NotFoundException
    {
        logger.info("Input for queryStorageFileSystems : " + fsUniqueIds);

        // An identifier list that Utils.isReal refuses is rejected before any remote call is made.
        if (!Utils.isReal(fsUniqueIds))
        {
            logger.error(
                    "queryStorageFileSystems : Invalid file system identifiers");
            throw ErrorMapper.newInvalidArgumentException(
                    Messages.get("astra.invalid.filesystem.identifier"));
        }

        String vCenterGuid = vasaProviderServiceUtil.getVasaSession()
                .getVcGuid();
        logger.info("Received queryStorageFileSystems request from vCenter with Guid: " + vCenterGuid);

        // A set collects the beans. Each endpoint and data path is visited once, so a requested ID
        // given twice still yields only one bean.
        Set<StorageFileSystemBean> storageFileSystemBeans = new HashSet<>();
        List<ProtocolEndpoint> peBeans = astraNfsClientService
                .getAllProtocolEndpoints(vCenterGuid);

        // Endpoints are converted first. The same endpoint list is then passed into each data path
        // conversion, so it is fetched only once.
        for (ProtocolEndpoint pe : peBeans)
        {
            if (fsUniqueIds.contains(pe.getUuid().toString()))
            {
                storageFileSystemBeans.add(convertToPEStorageFileSystem(pe));
            }
        }

        List<VolumeDataPath> volumeDataPaths = astraNfsClientService
                .getAllVolumeDataPaths(vCenterGuid);
        for (VolumeDataPath dpath : volumeDataPaths)
        {
            if (fsUniqueIds.contains(dpath.getUuid().toString()))
            {
                storageFileSystemBeans.add(
                        convertToDataPathStorageFileSystem(peBeans, dpath));
            }
        }

        // When Utils.isReal accepts the set, every requested ID must have produced a bean. For IDs
        // [a, b, c] where only a and b exist, 2 differs from 3 and the call fails; for [a, a], the
        // single bean also fails the count.
        if (Utils.isReal(storageFileSystemBeans)
                && fsUniqueIds.size() != storageFileSystemBeans.size())
        {
            logger.error(
                    "queryStorageFileSystems : Invalid file system identifier "
                            + fsUniqueIds);
            throw ErrorMapper.newInvalidArgumentException(
                    Messages.get("astra.invalid.filesystem.identifier"));
        }

        // The copy comes from a HashSet, so its order is not the order of the requested IDs.
        return new ArrayList<StorageFileSystemBean>(storageFileSystemBeans);
    }

}
