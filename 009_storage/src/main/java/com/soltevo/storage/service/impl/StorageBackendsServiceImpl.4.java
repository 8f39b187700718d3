package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.exception.UnauthorizedException;
import com.soltevo.storage.feign.client.ClusterFeignClient;
import com.soltevo.storage.feign.client.MetroclusterFeignClient;
import com.soltevo.storage.feign.client.NetInterfaceFeignClient;
import com.soltevo.storage.feign.client.SVMFeignClient;
import com.soltevo.storage.feign.client.StorageClusterFeignClient;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.State;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.model.Type;
import com.soltevo.storage.mongo.mapper.MetroclusterDBMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.SpaceEfficiency;
import com.soltevo.storage.mongo.model.StorageBackendStatus;
import com.soltevo.storage.mongo.model.Version;
import com.soltevo.storage.ontap.mapper.MetroclusterMapper;
import com.soltevo.storage.ontap.model.ClusterSpace;
import com.soltevo.storage.ontap.model.IpInterfaceResponse;
import com.soltevo.storage.ontap.model.Metrocluster;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.IPAddressUtil;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendStatusReasonUtil;
import com.soltevo.storage.util.StorageBackendStatusUtil;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import feign.FeignException;
import feign.RetryableException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.springframework.stereotype.Service;

@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

    private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

    private final MessagesLoadConfig messagesLoadConfig;

    private final StorageBackendMapUtility sbMapUtil;

    private final StorageBackendStatusUtil storageBackendStatusUtil;

    private final StorageBackendStatusReasonUtil storageBackendStatusReasonUtil;

    private final StorageURIAppenderUtil storageUriAppenderUtil;

    private final ClusterFeignClient clusterFeignClient;

    private final StorageClusterFeignClient storageClusterFeignClient;

    private final SVMFeignClient svmFeignClient;

    private final NetInterfaceFeignClient netInterfaceFeignClient;

    private final StorageBackendVersionUtil storageBackendVersionUtil;

    private MetroclusterMapper metroclustermapper;
    private MetroclusterDBMapper metroclusterDBMapper;
    private final MetroclusterFeignClient metroclusterFeignClient;

    /**
     * Resolves whether the hostname's IP belongs to a cluster-scoped or an SVM-scoped interface.
     * As a side effect, for SVM scope it copies the SVM uuid and name into storageBackendResponse.
     */
    public StorageBackendScopeEnumeration getStorageBackendType(StorageBackend storageBackend, com.soltevo.storage.mongo.model.StorageBackend storageBackendResponse)
            throws URISyntaxException {
        logger.info("getStorageBackendType: started");
        // This is the default. Only a scope equal to "svm", ignoring case, changes it, so any
        // other scope value yields CLUSTER.
        StorageBackendScopeEnumeration storageBackendscope = StorageBackendScopeEnumeration.CLUSTER;
        try {
            String authHeader = sbMapUtil.generateAuthHeader(storageBackend.getUsername(), storageBackend.getPassword());
            Map<String, Object> params = new HashMap<>();
            params.put("fields", Constants.queryParam);

            // The interfaces are filtered by the IP taken from the hostname. The value is wrapped
            // in URL-encoded double quotes (%22), and the query ends with "fields=" so the field
            // list can be appended next.
            String uri = storageUriAppenderUtil.createURI(storageBackend.getHostname(), storageBackend.getPort(),
                    "/api/network/ip/interfaces?ip.address=%22" + IPAddressUtil.extractIpAddress(storageBackend.getHostname()) + "%22&fields=");
            uri = storageUriAppenderUtil.appendQueryFields(uri, Constants.queryParam);
            logger.info("getStorageBackendType Service: REST path " + uri);
            IpInterfaceResponse interfaceResponse = netInterfaceFeignClient.getInterfaces(new URI(uri), authHeader);
            if (interfaceResponse.getRecords().isEmpty()) {
                // An empty match is raised here with "[404 Not Found]" appended. Being inside the
                // try, it is caught by the generic handler below and rethrown through that
                // handler's getMessage() call.
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + "[404 Not Found]", "Storage Backend");
            }
            logger.info("getStorageBackendType: GetInterfaces response: " + interfaceResponse);
            // Only the first matching record decides the scope; any further records are ignored.
            String scope = interfaceResponse.getRecords().get(0).getScope();
            if (scope.equalsIgnoreCase("svm")) {
                storageBackendscope = StorageBackendScopeEnumeration.SVM;
                // The storage ID and name are set only when the SVM and its uuid are present.
                // Otherwise the scope is still SVM, but storageBackendResponse is left unchanged.
                if (Objects.nonNull(interfaceResponse.getRecords().get(0).getSvm())
                        && Objects.nonNull(interfaceResponse.getRecords().get(0).getSvm().getUuid())) {
                    storageBackendResponse.setStorageID(interfaceResponse.getRecords().get(0).getSvm().getUuid());
                    storageBackendResponse.setName(interfaceResponse.getRecords().get(0).getSvm().getName());
                }
            }
        } catch (FeignException.Unauthorized ex) {
            logger.error("Unauthorized Storage Backend Service: Failed", ex);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage Backend");
        } catch (RetryableException e) {
            logger.error("RetryableException Storage Backend Service: End", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + e.getMessage(), "Storage Backend");
        } catch (FeignException.FeignClientException e) {
            logger.error("FeignClientException Storage Backend Service: End", e);
            // A "<body>" in the message means the backend returned an HTML page. Jsoup reduces
            // that page to its visible text for the user message.
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + doc.text(), "Storage Backend");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + "[404 Not Found]", "Storage Backend");
            } else {
                // This rethrows with the same status, message, request, body and headers. Because
                // it is thrown from a catch clause, the generic Exception handler below does not
                // catch it.
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("Generic Exception Storage Backend Service: End", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(), "Storage Backend");
        }
        logger.info("getStorageBackendType: Finished hostname: " + storageBackend.getHostname() + " is of scope: " + storageBackendscope);
        return storageBackendscope;
    }

    /**
     * Builds the stored Cluster from one or two GET /api/cluster calls. The second call happens
     * only on versions that pass isOntapxVersionSupported.
     */
    public Cluster populateClusterDetails(ONTAPRestConnectionDetails storageBackend) throws URISyntaxException {
        Map<String, Object> params = new HashMap<>();
        params.put("fields", Constants.clusterFieldsQueryParam);

        com.soltevo.storage.ontap.model.Cluster obj = getONTAPCluster(storageBackend, params);

        Cluster clusterEntity = new Cluster();
        clusterEntity.setName(obj.getName());
        clusterEntity.setUuid(obj.getUuid());
        // State and type are fixed values here, not read from the response.
        clusterEntity.setState(State.RUNNING.getValue());
        clusterEntity.setType(Type.cluster.getValue());
        // isAsymmetric is the inverse of sanOptimized: true gives false, false gives true. It
        // stays unset when the field is absent.
        if (obj.getSanOptimized() != null) {
            clusterEntity.setIsAsymmetric(!obj.getSanOptimized());
        }

        // Status and its reasons are attached only when the response carries health. Without
        // health the entity has no status.
        if (obj.getHealth() != null) {
            String clusterStatus = storageBackendStatusUtil.getStatus(obj.getHealth(), StorageBackendScopeEnumeration.CLUSTER);
            StorageBackendStatus status = new StorageBackendStatus();
            status.setValue(clusterStatus);
            status.setReasons(storageBackendStatusReasonUtil.getStatusReason(clusterStatus, StorageBackendScopeEnumeration.CLUSTER));
            clusterEntity.setStatus(status);
        }
        Version version = new Version();
        version.setGeneration(obj.getVersion().getGeneration().toString());
        version.setMajor(obj.getVersion().getMajor().toString());
        version.setMinor(obj.getVersion().getMinor().toString());
        version.setValue(obj.getVersion().getFull());

        clusterEntity.setVersion(version);
        clusterEntity.setMetrocluster(metroclusterDBMapper.toDbModel(obj.getMetrocluster()));

        // The version just built decides whether the disaggregated field is requested. The second
        // response replaces obj, but every field needed earlier has already been copied.
        if (storageBackendVersionUtil.isOntapxVersionSupported(version.getVersionString())) {
            params.clear();
            params.put("fields", Constants.clusterFieldsWithDisaggregatedQueryParam);
            obj = getONTAPCluster(storageBackend, params);
            // A missing disaggregated value leaves the entity's field as it was.
            if (obj.getDisaggregated() != null) {
                clusterEntity.setDisaggregated(obj.getDisaggregated());
            }
        }
        logger.info("populateClusterDetailForSVM: Finished");
        return clusterEntity;
    }


    /**
     * Sets clusterEntity's space from GET /api/storage/cluster. Space is always set, even to an
     * empty ClusterSpace when the response or its efficiency block is missing.
     */
    public void populateClusterSpaceDetails(ONTAPRestConnectionDetails storageBackend, Cluster clusterEntity) throws URISyntaxException {
        ClusterSpace clusterSpaceResponse;
        try {
            URI spaceURI = new URI(storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(), "/api/storage/cluster"));

            clusterSpaceResponse = storageClusterFeignClient.getStorageCluster(spaceURI, storageBackend.getAuthHeader());
            logger.info("populateClusterDetailForSVM: get cluster space details: REST response " + clusterSpaceResponse);

        } catch (FeignException.Unauthorized ex) {
            logger.error("Unauthorized Storage System Service: Failed", ex);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage System");
        } catch (RetryableException e) {
            logger.error("RetryableException Storage System Service: End", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + e.getMessage(), "Storage System");
        } catch (FeignException.FeignClientException e) {
            logger.error("FeignClientException Storage System Service: End", e);
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + doc.text(), "Storage System");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + "[404 Not Found]", "Storage System");

            } else {
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("populateClusterDetailForSVM: Generic Exception Storage System Service: End", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(), "Storage System");
        }

        com.soltevo.storage.mongo.model.ClusterSpace clusterSpace = new com.soltevo.storage.mongo.model.ClusterSpace();
        // Nothing is filled unless efficiency without snapshots is present. In that case even the
        // block storage byte counts are skipped.
        if (null != clusterSpaceResponse && null != clusterSpaceResponse.getEfficiencyWithoutSnapshots()) {

            SpaceEfficiency spaceEfficiency = new SpaceEfficiency();
            spaceEfficiency.setRatio(clusterSpaceResponse.getEfficiencyWithoutSnapshots().getRatio().doubleValue());
            // The byte counts come from block storage only for disaggregated clusters that report
            // it. Otherwise only the efficiency ratio is stored.
            if (clusterEntity.getDisaggregated() && null != clusterSpaceResponse.getBlockStorage()) {
                clusterSpace.setAvailableInBytes(clusterSpaceResponse.getBlockStorage().getAvailable());
                clusterSpace.setUsedInBytes(clusterSpaceResponse.getBlockStorage().getPhysicalUsed());
                clusterSpace.setTotalInBytes(clusterSpaceResponse.getBlockStorage().getSize());
            }
            clusterSpace.setEfficiency(spaceEfficiency);
        }
        clusterEntity.setSpace(clusterSpace);
        logger.info("populateClusterDetailForSVM: Finished");

    }

    /**
     * Returns null when the cluster response is null or carries no health value.
     */
    public String getONTAPClusterHealth(ONTAPRestConnectionDetails storageBackend) throws URISyntaxException {
        logger.info("Storage Backend Service getClusterHealth: Started");

        String clusterHealth = null;

        Map<String, Object> params = new HashMap<>();
        params.put("fields", Constants.clusterHealthQueryParam);
        com.soltevo.storage.ontap.model.Cluster clusterResponse = getONTAPCluster(storageBackend, params);

        if (null != clusterResponse) {
            clusterHealth = clusterResponse.getHealth();
        }

        logger.info("Storage Backend Service getClusterHealth: Finished");

        return clusterHealth;
    }

    /**
     * Never returns null. Each part of the version is copied only when present, so missing parts
     * stay unset on the returned Version.
     */
    public Version getONTAPClusterVersion(ONTAPRestConnectionDetails storageBackend) throws URISyntaxException {
        logger.info("Storage Backend Service getClusterVersion: Started");
        Version version = new Version();

        Map<String, Object> params = new HashMap<>();
        params.put("fields", Constants.clusterVersionQueryParam);
        com.soltevo.storage.ontap.model.Cluster clusterResponse = getONTAPCluster(storageBackend, params);

        if (null != clusterResponse && null != clusterResponse.getVersion()) {
            if (null != clusterResponse.getVersion().getGeneration()) {
                version.setGeneration(clusterResponse.getVersion().getGeneration().toString());
            }
            if (null != clusterResponse.getVersion().getMajor()) {
                version.setMajor(clusterResponse.getVersion().getMajor().toString());
            }
            if (null != clusterResponse.getVersion().getMinor()) {
                version.setMinor(clusterResponse.getVersion().getMinor().toString());
            }
            if (null != clusterResponse.getVersion().getFull()) {
                version.setValue(clusterResponse.getVersion().getFull());
            }
        }

        logger.info("Storage Backend Service getClusterVersion: version - " + version);

        return version;
    }

    /**
     * Shared GET /api/cluster call. params supplies the query, such as the fields list, and every
     * failure is mapped to "Storage System" exceptions.
     */
    public com.soltevo.storage.ontap.model.Cluster getONTAPCluster(ONTAPRestConnectionDetails storageBackend, Map<String, Object> params) throws URISyntaxException {
        logger.info("getONTAPCluster: Started");
        com.soltevo.storage.ontap.model.Cluster clusterResponse;
        try {
            String clusterURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(), "/api/cluster");

            // The query from params is appended after the base path, so each caller controls which
            // cluster fields are returned.
            String clusterURIWithQuery = storageUriAppenderUtil.appendURI(clusterURI, params);

            clusterResponse = clusterFeignClient.getClusterResponse(new URI(clusterURIWithQuery), storageBackend.getAuthHeader(), Boolean.TRUE);
            logger.debug("getONTAPCluster: get Cluster REST response {}", clusterResponse);
        } catch (FeignException.Unauthorized e) {
            logger.error("getONTAPCluster: Unauthorized ", e);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage System");
        } catch (RetryableException e) {
            logger.error("getONTAPCluster: RetryableException ", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + e.getMessage(), "Storage System");
        } catch (FeignException.FeignClientException e) {
            logger.error("getONTAPCluster: FeignClientException ", e);
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + doc.text(), "Storage System");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + "[404 Not Found]", "Storage System");
            } else {
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("getONTAPCluster: Generic Exception", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(), "Storage System");
        }
        logger.info("getONTAPCluster: Finished");
        return clusterResponse;
    }

    /**
     * Reads GET /api/cluster/metrocluster and maps it to the service model.
     */
    private MetroCluster getMetroClusterDetails(ONTAPRestConnectionDetails storageBackend) throws Exception {
        try {
            logger.info("getMetroClusterDetails: Started");
            String clusterURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
                    "/api/cluster/metrocluster");

            Metrocluster metroCluster = metroclusterFeignClient.getMetroCluster(new URI(clusterURI), storageBackend.getAuthHeader());
            logger.debug("getMetroClusterDetails: metroCluster - {}", metroCluster);

            MetroCluster metroclustermapperServiceModel = metroclustermapper.toServiceModel(metroCluster);
            logger.debug("getMetroClusterDetails: metroclustermapperServiceModel - {}", metroclustermapperServiceModel);

            logger.info("getMetroClusterDetails: Completed");
            return metroclustermapperServiceModel;
        } catch (FeignException.NotFound e) {
            logger.error("Failed to get metrocluster details. {}", e.getMessage());
            return null;
        } catch (Exception e) {
            logger.error("getMetroClusterDetails: Generic Exception", e);
            // Every other failure, including authorization and connection errors, becomes a
            // StorageServiceGenericException.
            throw new StorageServiceGenericException(e.getMessage(), "Storage System");
        }
    }

    /**
     * Returns the state value of the SVM with the given uuid, requesting only the fields in
     * svmStateQueryParam.
     */
    public String getONTAPSvmState(ONTAPRestConnectionDetails storageBackend, String uuid) throws URISyntaxException {
        logger.info("Storage Backend Service getONTAPSvmState: Started");
        com.soltevo.storage.ontap.model.Svm svmStateResponse;
        try {
            String svmURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
                    "/api/svm/svms/" + uuid);
            Map<String, Object> params = new HashMap<>();
            params.put("fields", Constants.svmStateQueryParam);
            String svmStateURI = storageUriAppenderUtil.appendURI(svmURI, params);

            svmStateResponse = svmFeignClient.getSVMById(new URI(svmStateURI), storageBackend.getAuthHeader());
            logger.debug("getONTAPSvmState: get SVM REST response " + svmStateResponse);

        } catch (FeignException.Unauthorized e) {
            logger.error("Storage Backend Service: Unauthorized ", e);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage System");
        } catch (RetryableException e) {
            logger.error("Storage Backend Service: RetryableException ", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + e.getMessage(), "Storage System");
        } catch (FeignException.FeignClientException e) {
            logger.error("Storage Backend Service: FeignClientException ", e);
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + doc.text(), "Storage System");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + "[404 Not Found]", "Storage System");
            } else {
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("Storage Backend Service getONTAPSvmState: Generic Exception ", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(), "Storage System");
        }
        logger.info("Storage Backend Service getONTAPSvmState: Finished");
        return svmStateResponse.getState().getValue();
    }

}
