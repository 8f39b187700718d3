/*
 * Wraps the storage Feign client so callers get single model objects or null instead of list
 * responses and HTTP failures. Most lookups take the first record of a list response. Delete and
 * QoS-reset operations log and swallow any exception. getCGTags, getLunById and
 * getAllVolumesByUUID log and rethrow, and the plain pass-through methods let exceptions propagate
 * untouched. deleteLun first calls getLunByPath to turn a path into a UUID. getFileByPath makes a
 * second call to fetch the QoS policy the file record references.
 */
package com.soltevo.vm.management.externalservice.storage.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vm.management.externalservice.storage.StorageFeignClient;
import com.soltevo.vm.management.externalservice.storage.model.Cluster;
import com.soltevo.vm.management.externalservice.storage.model.ClusterNode;
import com.soltevo.vm.management.externalservice.storage.model.ClusterResponse;
import com.soltevo.vm.management.externalservice.storage.model.ConsistencyGroup;
import com.soltevo.vm.management.externalservice.storage.model.DataFile;
import com.soltevo.vm.management.externalservice.storage.model.FileResponse;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.LunBind;
import com.soltevo.vm.management.externalservice.storage.model.LunQos;
import com.soltevo.vm.management.externalservice.storage.model.LunResponse;
import com.soltevo.vm.management.externalservice.storage.model.QosPolicy;
import com.soltevo.vm.management.externalservice.storage.model.Svm;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.model.VolumeResponse;
import com.soltevo.vm.management.mapper.DataFileToFileMapper;
import com.soltevo.vm.management.mapper.QOSPolicyToQOSMapper;
import com.soltevo.vm.management.model.File;
import com.soltevo.vm.management.model.QOS;
import com.soltevo.vm.management.util.Utils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StorageClientService {

    ObjectMapper objectMapper = new ObjectMapper();

    private static Logger logger = LogManager.getLogger(StorageClientService.class);

    /**
     * Holds the same reference the constructor assigns; every storage call in this class goes
     * through it.
     */
    @Autowired
    StorageFeignClient storageFeignClient;

    public StorageClientService(StorageFeignClient storageFeignClient) {
                this.storageFeignClient = storageFeignClient;

    }

    public Svm getSvmByUuid(String uuid) {
        return storageFeignClient.getSvmbyUuid(uuid);
    }

    public Volume getVolumeByUuid(String svmUuid, String volumeUuid) {
        return storageFeignClient.getVolumeByUuid(svmUuid, volumeUuid);
    }

    public Cluster getCluster(String clusterUuid) {
        return storageFeignClient.getClusterByUuid(clusterUuid);
    }

    /**
     * Sends a Lun whose only populated part is a QoS block with an empty policy group name, so the
     * update carries no other LUN fields. Any failure is logged and its stack trace printed but
     * never thrown, so the caller cannot tell whether the reset happened.
     */
    public void unAssignQosPolicyOnLun(String svmUuid, String lunUuid) {
        logger.info("Un-assigning Qos policy on lun with id {}", lunUuid);
        try {
            logger.info("Resetting the Qos policy on the Lun {}", lunUuid);
            Lun lunForUpdate = new Lun();
            LunQos lunQos = new LunQos();
            lunQos.setPolicyGroupName("");
            lunForUpdate.setQos(lunQos);
            storageFeignClient.updateLun(svmUuid, lunUuid, lunForUpdate);

        } catch (Exception ex) {
            logger.error("Failed to reset the qos policy on the lun with path {}", lunUuid);
            ex.printStackTrace();
        }
    }

    /**
     * A failed delete is logged with its message only and not rethrown, so the caller continues as
     * if the delete succeeded.
     */
    public void deleteQosPolicyGroup(String svmUuid, String policyUuid) {
        logger.info("Deleting Qos Policy group with uuid {}", policyUuid);
        try {
            storageFeignClient.deleteQOSPolicy(svmUuid, policyUuid);
            logger.info("Successfully deleted Qos Policy group with uuid {}", policyUuid);
        } catch (Exception ex) {
            logger.error("Failed to delete the qos policy with uuid {} , Error {} ", policyUuid, ex.getMessage());
        }
    }

    /**
     * Turns the path into a UUID through getLunByPath, which returns null both when nothing
     * matches and when the lookup itself fails. Either case is logged here and no delete is sent.
     * A failed delete is also logged and swallowed.
     */
    public void deleteLun(String svmUuid, String volumeUuid, String lunPath) {
        Lun lun;

        try {
            logger.info("Delete on lun with path {}", lunPath);
            lun = getLunByPath(svmUuid, lunPath);
            if (Objects.nonNull(lun) && !Utils.isEmpty(lun.getUuid())) {
                logger.info("Deleting the Lun {}", lun.getUuid());
                storageFeignClient.deleteLun(svmUuid, lun.getUuid());
            } else {
                logger.error("Failed to find the Lun corresponding to the path {}", lunPath);
            }
        } catch (Exception ex) {
            logger.error("Delete lun has failed with error {}", ex.getMessage());
        }

    }
    /**
     * UUID.fromString throws IllegalArgumentException for a malformed id. That exception, like any
     * client failure, is logged and rethrown. A null response gives null rather than an empty
     * list.
     */
    public List<String> getCGTags(String uuid) throws Exception {
        logger.info("getCGTags: getting tags for uuids: " + uuid);
        try {
                ConsistencyGroup response = storageFeignClient.getConsistencyGroupsByUUID(UUID.fromString(uuid));
                if (response != null) {
                    logger.debug("getCGTags: returning tags: " + response.getTags());
                    return response.getTags();
                }
        } catch (Exception ex) {
            logger.error("Failed to get the consistency group tags with error {}", ex.getMessage());
            throw ex;
        }
        logger.info("getCGTags: returning null");
        return null;
    }


    /**
     * Errors from the delete call are logged and not rethrown.
     */
    public void deleteFile(String svmUuid, String volumeUuid, String filePath) {

        try {
            logger.info("Deleting file with path {}", filePath);
            storageFeignClient.deleteFile(svmUuid, volumeUuid, filePath);
        } catch (Exception ex) {
            logger.error("Delete File has failed with error {}", ex.getMessage());
        }

    }
    public Volume getVolumeBySvmAndVolumeUuid(String svmUUID, String flexVolumeUUID){

        return storageFeignClient.getVolumeByUuid(svmUUID, flexVolumeUUID);
    }

    /**
     * The single name is wrapped in a one-element list for the query. Only the first returned
     * record is used. A null response raises a NullPointerException inside the try, which lands in
     * the catch, so the method returns null there as well.
     */
    public Lun getLunByPath(String svmUuid, String name) {
        logger.debug("getLunByPath starts.");
        LunResponse lunResponse;

        try {
            lunResponse = storageFeignClient.getLunByPath(svmUuid, List.of(name));
            if (Utils.isReal(lunResponse.getRecords())) {
                logger.debug("getLunByPath found lun record {}", lunResponse.getRecords());
                return lunResponse.getRecords().get(0);
            }
            //not found
        } catch (Exception ex) {
            logger.error("Failed to find the Lun by path {}. Error {}", name, ex.getMessage());
        }
        return null;
    }

    /**
     * Maps the first file record to a File. When that record references a QoS policy, a second
     * call fetches the policy by its UUID and sets the mapped QOS on the file. If that second call
     * or either mapping throws, the catch returns null even though the file record was found.
     */
    public File getFileByPath(String svmUUID, String volumeUUID, String path) {
        logger.debug("geFileByPath starts.");
        DataFile dataFile = null;
        FileResponse fileResponse = null;

        try {
            fileResponse = storageFeignClient.getFileByPath(svmUUID, volumeUUID, path);
            if (Utils.isReal(fileResponse.getRecords())) {
                dataFile = fileResponse.getRecords().get(0);
                logger.debug("getFileByPath: dataFile : " + dataFile);

                File file = DataFileToFileMapper.map(dataFile);

                logger.debug("getFileByPath: file object {} fetched for path {}", file, path);
                if (dataFile.getQos() != null) {

                    QosPolicy qosPolicy = storageFeignClient.getQOSPolicyByID(svmUUID, dataFile.getQos().getUuid());
                    logger.debug("getFileByPath: qosPolicy : " + qosPolicy);

                    QOS qos = QOSPolicyToQOSMapper.map(qosPolicy);
                    logger.debug("getFileByPath: qos : " + qos);

                    file.setQos(qos);
                    logger.debug("getFileByPath: file object {} after mapping qos policy", file);
                }
                logger.debug("getFileByPath: file : " + file);
                return file;

            } else {
                logger.debug("getFileByPath did not return records {}", fileResponse.getRecords());
            }
            //not found
        } catch (Exception ex) {
            logger.error("Failed to find the file by path {}. Error {}", path, ex);
        }
        logger.debug("getFileByPath: retturning null");
                return null;
    }

    /**
     * No try/catch, so a failed bind propagates to the caller.
     */
    public LunBind lunBind(String svmUuid, LunBind lunBindRequest) {
        logger.debug("lunBind :: started for request: " + lunBindRequest);
        LunBind lunBind = storageFeignClient.lunBind(svmUuid, lunBindRequest);
        logger.debug("lunBind :: completed with response: " + lunBind);
        return lunBind;
    }

    /**
     * Looks up the cluster that owns the volume's node, then scans that cluster's node list for
     * the entry whose UUID, as a string, equals the volume's node UUID string. For example, a
     * volume on node "n1" returns the cluster node "n1" only if it appears in the first cluster
     * record. The method returns null when the volume has no node, no cluster or nodes come back,
     * nothing matches, or anything throws. That includes a null flexvol or a node UUID that
     * UUID.fromString rejects.
     */
    public ClusterNode findNodeByUUID(Volume flexvol) {
        logger.info("findNodeByUUID printing input flexvol: " + flexvol);
        try {

            if (flexvol.getNode() != null) {
                ClusterResponse response = null;

                response = storageFeignClient.getClusterByNodeUuid(UUID.fromString(flexvol.getNode().getUuid()));
                if (Utils.isReal(response.getRecords())) {
                    Cluster myCluster = response.getRecords().get(0);
                    if (Utils.isReal(myCluster.getNodes())) {
                        List<ClusterNode> nodes = myCluster.getNodes();
                        for (ClusterNode currentNode : nodes) {
                            if (flexvol.getNode().getUuid().equals(currentNode.getUuid().toString())) {
                                return currentNode;
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            logger.error("Failed to find the NodeByUUID : "+ex.getMessage());
        }

        return null;
    }

    /**
     * Pass-through; exceptions from the client propagate.
     */
    public LunBind unBindLun(String svmUuid, LunBind lunBindRequest) {
        return storageFeignClient.unBindLun(svmUuid, lunBindRequest);
    }

    /**
     * Pass-through; the request body is forwarded as given and exceptions propagate.
     */
    public Lun updateLun(String svmUUID,String lunUuid,Lun lunModifyRequest) {

        return storageFeignClient.updateLun(svmUUID,lunUuid,lunModifyRequest);

    }

    /**
     * Pass-through; exceptions from the client propagate.
     */
    public Lun createLun(String svmUUID, Lun lunModifyRequest) {

        return storageFeignClient.createLun(svmUUID,lunModifyRequest);

    }

    /**
     * Logs the failure and rethrows it, so callers must handle lookup errors themselves.
     */
    public Lun getLunById(String svmUuid, String lunUuid)
    {
        try {
            Lun lun = storageFeignClient.getLunById(svmUuid,lunUuid);

            return lun;
        } catch (Exception ex) {
            logger.error("error getting LUN by id: {}", ex);
            throw ex;
        }
    }
    /**
     * Returns the response's record list directly. A null response causes a NullPointerException,
     * which is logged and rethrown like any client error.
     */
    public List<Volume> getAllVolumesByUUID(String svmUUID, List<String> volumeUUIDs) {
        try{
            VolumeResponse volumeResponse = storageFeignClient.getAllVolumeByUuids(svmUUID, volumeUUIDs);
            return volumeResponse.getRecords();
        } catch(Exception e)
        {
            logger.error("error while getting the all volumes by uuid", e);
            throw e;
        }
    }

}
