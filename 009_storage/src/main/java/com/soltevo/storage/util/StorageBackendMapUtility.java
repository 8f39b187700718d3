/*
 * Finds the storage backend record for a storage id and tenant and picks which record's host, port
 * and credential id to connect with. It reads the username and Base64-encoded password stored
 * under that credential through VaultUtil and packs them, with a Basic auth header, into a
 * StorageBackendMapModel. getStorageBackendDetail drives this path: the id is tried directly, then
 * as an SVM whose cluster backend is used. A cluster-scoped request on a non-cluster record
 * switches to the parent record, and refreshStorageBackendMap builds the model through
 * putUtilityMap. Other helpers write, read or remove secrets at paths keyed by credential id and
 * build auth headers from them. A one-thread executor created in init and shut down in destroy
 * runs the fire-and-forget application-log call, so those calls run one at a time in submission
 * order.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.StorageBackendNotFoundException;
import com.soltevo.storage.exception.StorageSystemNotReachableException;
import com.soltevo.storage.mongo.model.StorageBackend;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.EmsApplicationLog;
import com.soltevo.storage.ontap.operations.EmsOntapOperations;
import com.soltevo.storage.repositories.StorageBackendRepository;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.commons.vault.VaultSecret;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.Base64Utils;

@Component
public class StorageBackendMapUtility {

    @Autowired
    StorageBackendRepository sbRepository;

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    DBResourceFetcher dbResourceFetcher;

    @Autowired
    EmsOntapOperations emsOntapOperations;

    @Autowired
    Environment env;

    private static final Logger logger = LogManager.getLogger(StorageBackendMapUtility.class);

    /**
     * Scheme name and user/password separator of HTTP Basic authentication, combined in
     * generateAuthHeader.
     */
    private static final String BASIC = "Basic";
    private static final String AUTH_HEADER_COLON = ":";
    private static final Integer threadpoolSize = 1;
    @Autowired
    private VaultUtil vaultUtil;

    /**
     * Assigned only in init, which Spring runs after injection; before that it is null.
     */
    private Executor executor;

    @PostConstruct
    public void init() {
        // A fixed pool with one thread; the factory only sets normal priority on each new thread.
        executor = Executors.newFixedThreadPool(threadpoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setPriority(Thread.NORM_PRIORITY);
                return t;
            }
        });
    }

    @PreDestroy
    public void destroy() {
        // shutdown lets already-queued log tasks finish but rejects new submissions.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    /**
     * Every failure reaches the caller as one of two exceptions. A DBResourceEntryMissingException
     * is rethrown as a fresh instance with the "resource.not.found.in.db" message. Any other
     * exception becomes StorageSystemNotReachableException, and the original appears only in the
     * log.
     */
    public StorageBackendMapModel getStorageBackendDetail(String storageId, String tenantId, StorageBackendScopeEnumeration apiScope) {
        StorageBackendMapModel sbModel = null;
        StorageBackend sb = null, parentSB = null;
        logger.debug("getStorageBackendDetail Start for storage ID:" + storageId + " and tenantID: " + tenantId + " for " + apiScope + " Scope.");
        try {

            sb = findStorageBackendToBeUsedForStorageId(storageId, tenantId, apiScope);

            logger.debug("getStorageBackendDetail: Storage backend ID:" + storageId + " sb:" + sb);
            if (null == sb) {
                logger.error("getStorageBackendDetail:  StorageBackendMapUtility: end: Storage Backend not found in DB: {}", storageId);
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
            }
            logger.debug("getStorageBackendDetail: Storage Backend for storageID:" + storageId + " is " + sb);
            // The record's type string is compared with the enum value. When a cluster scope is
            // requested for a non-cluster record such as an SVM, the connection must go through
            // the parent, so a parent id is required.
            if (apiScope.equals(StorageBackendScopeEnumeration.CLUSTER) && (!sb.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value()))) {
                if (sb.getParentID() == null) {
                    logger.error("getStorageBackendDetail:  StorageBackendMapUtility: end: Storage Backend Parent ID is null: {}", storageId);
                    throw new StorageBackendNotFoundException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
                }
                // Stays null in every other case, so refreshStorageBackendMap uses the record's
                // own host, port and credential.
                parentSB = getStorageBackendParentForScope(sb.getParentID());
            }
            sbModel = refreshStorageBackendMap(sb, parentSB, apiScope, storageId);
            return sbModel;
        } catch (DBResourceEntryMissingException ex) {
            logger.error("getStorageBackendDetail:  StorageBackendMapUtility: end: Storage Backend id is not present in DB,  reason:" + ex.getLocalizedMessage(), ex);
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
        } catch (Exception ex) {
            logger.error("getStorageBackendDetail End:Storage Backend not found , reason:" + ex.getLocalizedMessage(), ex);
            throw new StorageSystemNotReachableException(messagesLoadConfig.getMessage("resource.not.found", "Storage Backend"));
        }
    }

    /**
     * Here the model's type is an enum. The result is true only for SVM type with a null, empty or
     * whitespace-only parent id.
     */
    public boolean isSBDirectSVM(StorageBackendMapModel storageBackend) {
        if (storageBackend.getType().equals(StorageBackendScopeEnumeration.SVM) && StringUtils.isBlank(storageBackend.getParentId())) {
            // storage backend is added as an SVM directly
            return true;
        }
        return false;
    }

    public String getStorageBackendMapKey(String storageId, StorageBackendScopeEnumeration apiScope) {
        // The storage id is followed directly by the scope's toString() with no separator, so
        // distinct id/scope pairs can yield the same key only if the strings happen to line up.
        return new String(storageId + apiScope.toString());
    }

    /**
     * Tries the id under the requested scope first. If that fails, it treats the id as an SVM id
     * and fetches that SVM's cluster record in CLUSTER scope. The result can still be null, which
     * the caller turns into DBResourceEntryMissingException.
     */
    private StorageBackend findStorageBackendToBeUsedForStorageId(String svmstorageId, String tenantId, StorageBackendScopeEnumeration apiScope) {

        StorageBackend sb = null;
        sb = fetchStorageBackend(svmstorageId, tenantId, apiScope);

        logger.debug("findStorageBackendToBeUsedForStorageId: storage ID:" + svmstorageId + " sb:" + sb);
        if (null == sb) {
            Svm svm = dbResourceFetcher.getSvm(svmstorageId);
            if (svm == null) {
                logger.error("getStorageBackendDetail:  StorageBackendMapUtility: end: Storage Backend not found in DB");
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
            }
            logger.debug("findStorageBackendToBeUsedForStorageId: Storage backend ID:" + svmstorageId + " svm:" + svm);
            sb = fetchStorageBackend(svm.getClusterUuid(), tenantId, StorageBackendScopeEnumeration.CLUSTER);
            logger.debug("findStorageBackendToBeUsedForStorageId:sb fetched:" + sb);
        }
        return sb;
    }


    /**
     * With a non-empty tenant it requires an exact storage id and tenant match. Only for CLUSTER
     * scope does it fall back to any cluster-type record with that storage id, whatever its
     * tenant. With a null or empty tenant it takes the first record with the storage id, of any
     * type. "First" follows the order the repository returns.
     */
    private StorageBackend fetchStorageBackend(String storageId, String tenantId, StorageBackendScopeEnumeration apiScope) {

        StorageBackend sb = null;
        List<StorageBackend> sbs;
        if (tenantId != null && !tenantId.isEmpty()) {
            sb = sbRepository.findByStorageIDAndTenantID(storageId, tenantId);
            if (sb == null) {
                if (StorageBackendScopeEnumeration.CLUSTER.equals(apiScope)) {
                    sbs = sbRepository.findByStorageIDAndType(storageId, apiScope.value());
                    logger.info("fetchStorageBackend: sbs: " + sbs);
                    if (CollectionUtils.isNotEmpty(sbs)) {
                        sb = sbs.get(0);
                    }
                }
            }
        } else {
            sbs = sbRepository.findBystorageID(storageId);
            if (CollectionUtils.isNotEmpty(sbs)) {
                sb = sbs.get(0);
            }
        }
        return sb;
    }


    private StorageBackend getStorageBackendParentForScope(String parentId) {
        try {
            StorageBackend parentStorageBackend = sbRepository.findById(parentId);
            if (parentStorageBackend == null) {
                logger.error("getStorageBackendParentForScope End: Parent Storage Backend not found with ID: " + parentId);
                // The message thrown here is replaced by the catch below, which rethrows with the
                // "resource.not.found.in.db" message.
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found", "Storage Backend"), "Storage Backend");
            }
            return parentStorageBackend;
        } catch (DBResourceEntryMissingException ex) {
            logger.error("getStorageBackendParentForScope End: Parent Storage Backend is not present in DB,  reason:" + ex.getLocalizedMessage(), ex);
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
        } catch (Exception ex) {
            logger.error("getStorageBackendParentForScope End: Parent Storage Backend not found , reason:" + ex.getLocalizedMessage(), ex);
            throw new StorageSystemNotReachableException(messagesLoadConfig.getMessage("resource.not.found", "Storage Backend"));
        }
    }

    /**
     * updateVault must not be null, since it is unboxed. When it is true, a new random credential
     * id is generated and the username and password are stored under it; when false, the model's
     * credentialId stays null. The connection details always carry credentialToBeUsed.
     */
    public StorageBackendMapModel putUtilityMap(String id,
                                                String storageId, String parentId, String parentStorageId,
                                                String hostnameToUse, Long portToUse, String credentialToBeUsed,
                                                StorageBackendScopeEnumeration type, String userName, String password, Boolean updateVault) {
        String credentialID = null;
        if (updateVault) {
            credentialID = UUID.randomUUID().toString();
            setStorageBackendCrentialsInVault(credentialID, userName, password);
        }
        StorageBackendMapModel sbMapResource = new StorageBackendMapModel();
        // Built from the plain password passed in, whether or not a secret was written.
        String authHeader = generateAuthHeader(userName, password);
        sbMapResource.setId(id);
        sbMapResource.setStorageId(storageId);
        sbMapResource.setParentId(parentId);
        sbMapResource.setParentStorageId(parentStorageId);
        sbMapResource.setType(type);
        sbMapResource.setCredentialId(credentialID);
        ONTAPRestConnectionDetails connectionDetails = new ONTAPRestConnectionDetails();
        connectionDetails.setHostName(hostnameToUse);
        connectionDetails.setAuthHeader(authHeader);
        connectionDetails.setPort(portToUse);
        connectionDetails.setCredentialId(credentialToBeUsed);
        sbMapResource.setRestConnectionDetails(connectionDetails);
        return sbMapResource;
    }

    private void setStorageBackendCrentialsInVault(String credentialId, String userName, String password) {
        // Passwords are stored Base64-encoded, using the platform default charset; every reader in
        // this class decodes them before use.
        String encodedPassword = Base64Utils.encodeToString(password.getBytes());
        vaultUtil.setSecret(getVaultPathForStorageBackend(credentialId),
                userName, encodedPassword);
    }

    /**
     * When a parent is given, it supplies the host, port, credential id and the secret. The
     * model's id, storage ids, parent ids and type still come from storageBackend. For example, an
     * SVM record with a cluster parent yields a model of SVM type that connects with the cluster's
     * host and credentials.
     */
    public StorageBackendMapModel refreshStorageBackendMap(StorageBackend storageBackend,
                                                           StorageBackend sbParent,
                                                           StorageBackendScopeEnumeration apiScope,
                                                           String storageIdPassed) {

        // get details required for ONTAP connection to be used for the storage Backend in scope
        String hostNameToUse = sbParent != null ? sbParent.getHostname() : storageBackend.getHostname();
        Long portToUse = sbParent != null ? sbParent.getPort() : storageBackend.getPort();
        String credentialIDToBeUsed = sbParent != null ? sbParent.getCredentialsID() : storageBackend.getCredentialsID();
        // The secret path comes from the same record chosen for host and port above, so username
        // and password match the connection target.
        VaultSecret vaultSecret = vaultUtil.getClusterCredentials(getVaultPathForStorageBackend(Objects.requireNonNullElse(sbParent, storageBackend).getCredentialsID()));
        String userName = vaultSecret.getKey();
        String decodedPassword = new String(Base64Utils.decodeFromString(vaultSecret.getValue()));
        StorageBackendScopeEnumeration sbType = StorageBackendScopeEnumeration.fromValue(storageBackend.getType());
        // false, so a refresh never writes a new secret, and the returned model's credentialId is
        // null.
        Boolean vaultUpdate = false;
        return putUtilityMap(storageBackend.getId(), storageBackend.getStorageID(),
         storageBackend.getParentID(), storageBackend.getParentStorageID(),
         hostNameToUse, portToUse, credentialIDToBeUsed,
         sbType, userName, decodedPassword, vaultUpdate);
    }

    public String getStorageBackendUserNameFromVault(String credentialId) {
        return vaultUtil.getClusterUserName(getVaultPathForStorageBackend(credentialId));
    }

    public String getDecodedStorageBackendPasswordFromVault(String credentialId) {
        String encodedPassword = getEncodedStorageBackendPasswordFromVault(credentialId);
        String decodedPassword = new String(Base64Utils.decodeFromString(encodedPassword));
        return decodedPassword;
    }

    private String getEncodedStorageBackendPasswordFromVault(String credentialId) {
        return vaultUtil.getClusterPassword(getVaultPathForStorageBackend(credentialId));
    }


    private String getVaultPathForStorageBackend(String credentialId) {
        // For example, credential id "c1" gives "/secrets/data/c1"; writes and reads both use this
        // data path.
        return "/secrets/data/"+ credentialId;
    }

    public void removeValueFromUtilityMap(String storageId, String credentialId) {
        // Removal uses the metadata path rather than the data path used for reads and writes.
        String pathForRemoveSecret = "/secrets/metadata/"+credentialId;
        vaultUtil.removeSecret(pathForRemoveSecret);
    }

    /**
     * Reads the username and encoded password in two separate lookups, then decodes the password
     * and builds the header.
     */
    public String generateSBAuthHeaderUsingVault(String credentialId) {
        String userNameFromVault = getStorageBackendUserNameFromVault(credentialId);
        String encodedPasswordFromVault = getEncodedStorageBackendPasswordFromVault(credentialId);
        return generateSBAuthHeaderUsingVaultSecret(userNameFromVault, encodedPasswordFromVault);
    }

    private String generateSBAuthHeaderUsingVaultSecret(String userNameFromVault, String encodedPasswordFromVault) {
        String decodedPassword = new String(Base64Utils.decodeFromString(encodedPasswordFromVault));
        return generateAuthHeader(userNameFromVault, decodedPassword);
    }


    public String generateAuthHeader(String userName, String password) {

        // For example, user "admin" and password "pw" give Base64 of "admin:pw", so the header is
        // "Basic YWRtaW46cHc=".
        byte[] encodedBytes = Base64Utils.encode((userName + AUTH_HEADER_COLON + password).getBytes());
        String authHeader = BASIC + " " + new String(encodedBytes);
        return authHeader;
    }

    public void refreshVaultSecrets(List<String> credentialIDs) {
        vaultUtil.refreshSecrets(credentialIDs);
    }

    public void addApplicationLogsToOntapAsync(String hostName, Long port, String authHeader, String vcGuid) {
        // Copies the caller's log correlation id into ThreadLocalInfo and captures that map. The
        // worker thread copies it into its own thread-local and log context so its log lines share
        // the caller's correlation id.
        ThreadLocalInfo.getThreadLocalMap().put("correlationId", ThreadContext.get("correlationId"));
        Map context = ThreadLocalInfo.getThreadLocalMap();
        // Returns immediately; the caller gets no result and no error from the log call.
        CompletableFuture.runAsync(() -> {

            ThreadLocalInfo.getThreadLocalMap().putAll(context);
            ThreadContext.putAll(context);
            logger.debug("addApplicationLogsToOntapAsync: start");
            try {
                EmsApplicationLog emsApplicationLog = new EmsApplicationLog();
                // Environment.getProperty returns null when a property is absent, so the log entry
                // may lack a version or computer name.
                emsApplicationLog.setAppVersion(env.getProperty("otv.version"));
                emsApplicationLog.setComputerName(env.getProperty("computer.name"));
                emsApplicationLog.setAutosupportRequired(Constants.FALSE_FLAG);
                emsApplicationLog.setCategory("VSC_Appliance_Product_Config");
                emsApplicationLog.setEventDescription("SRA Status: Enabled, VASA Provider Status: Enabled. Vcguid: " + vcGuid);
                emsApplicationLog.setEventId(0);
                emsApplicationLog.setEventSource("ONTAP tools virtual appliance");
                emsApplicationLog.setSeverity(EmsApplicationLog.SeverityEnum.NOTICE);
                emsOntapOperations.createApplicationLogs(hostName, port, authHeader, emsApplicationLog);
                logger.debug("addApplicationLogsToOntapAsync: end");
            } catch (Exception e) {
                // Errors are only logged, so the task always completes normally and the executor
                // thread stays available.
                logger.error("addApplicationLogsToOntapAsync: adding application logs to ontap failed with error {}", e.getMessage(), e);
            }
        }, executor);
    }
}
