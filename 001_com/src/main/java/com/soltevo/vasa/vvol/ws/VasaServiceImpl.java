package com.soltevo.vasa.vvol.ws;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.MessagesLoadConfig;
import com.soltevo.vasa.provider.container.provider.DisaggregatedVirtualVolumeProvider;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProvider;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProviderFactory;
import com.soltevo.vasa.provider.externalservice.vmmgmt.VMMgmtFeignClient;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.provider.util.VcenterUtility;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.data.UsageContextBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidCertificateException;
import com.soltevo.vasa.vvol.exceptions.InvalidLoginException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.persistence.beans.ProtocolEndpointSessions;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.persistence.beans.repositories.ProtocolEndpointSessionsRepository;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;
import com.soltevo.vasa.vvol.service.FileProvider;
import com.soltevo.vasa.vvol.support.CertificateManager;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageArray;
import com.vmware.vim.vasa.data.xsd.UsageContext;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;

/**
 * Spring bean named "vasaserviceImpl" that implements the VASA operations. Each method converts
 * internal beans and exceptions into the VASA types and faults declared by VasaService.
 */
@Component("vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

    private static final String TASK_CANECELLATION_NOT_SUPPORTED = "Task Cancellation not supported";

    private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

    private final int UNBIND_BIND_VVOL_TOO_MANY_LIMIT = 2000;

    @Autowired
    CertificateManager certificateManager;

    @Qualifier("StorageProvider")
    @Autowired
    StorageProvider storageProvider;

    @Qualifier("FileProvider")
    @Autowired
    FileProvider fileProvider;

    @Autowired
    VvolMetadataManager vvolMetadataManager;


    @Autowired
    VasaSessionManager vasaSessionManager;

    @Autowired
    VMMgmtFeignClient vmMgmtFeignClient;

    @Autowired
    VvolVMMgmtClientService vvolVMMgmtClientService;

    @Autowired
    VMMgmtClientService vmMgmtClientService;

    @Autowired
    ProtocolEndpointSessionsRepository sessionPERepository;

    @Autowired
    ContainerSelectionManager containerSelectionManager;

    @Autowired
    VasaProviderServiceUtil vasaUtil;

    @Autowired
    MessagesLoadConfig messages;

    @Autowired
    ObjectMapper mapper;

    @Autowired
    VirtualVolumeProviderFactory virtualVolumeProviderFactory;

    @Autowired
    @Qualifier("commonJobUtility")
    private JobUtility jobUtility;


    @Autowired
    VcenterUtility vcenterUtility;

    private static final String NOT_FOUND_CODE = "40015";

    private static final String NOT_SUPPORTED_CODE = "40017";

    private static final String OUT_OF_RESOURCE_CODE = "40019";

    private static final int MAX_UPDATE_VIRTUALVOLUME_METADATAEX = 2000;

    @Autowired
    private DisaggregatedVirtualVolumeProvider disaggregatedContainerProvider;

    @Autowired
    private DisaggregatedVirtualVolumeProvider DisaggregatedContainerProvider;

    /**
     * Returns the Throwable's message as is, which can be null. Callers use it as the StorageFault
     * text.
     */
    public static String getMsg(Throwable t) {
        String ret;
        ret = t.getMessage();
        return ret;
    }

    @PostConstruct
    public void springInit() {
        logger.debug("VASAImpl#vvolEndPointMapper='ScaleOut'");
    }

    @Override
    public VasaProviderInfo registerCACertificatesAndCRLs(String providerUserName, String providerPassword,
                                                          List<String> caRootCert, List<String> caCRL)
        throws StorageFault,
            InvalidCertificate,
            InvalidLogin,
            InvalidSession,
            VasaProviderBusy, StorageFault {
        try {
            logger.info("registerCACertificatesAndCRLs : Registering VC with VP : " + certificateManager);
            return (com.vmware.vim.vasa.data.xsd.VasaProviderInfo) DataUtils.mapBean(
                    certificateManager.registerCACertificatesAndCRLs(providerUserName, providerPassword, caRootCert,
                            caCRL));
        } catch (InvalidCertificateException | StorageFaultException | InvalidLoginException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: registerCACertificatesAndCRLs :: raised with error : ", e);
			logger.error("VasaServicePortTypeImpl:: registerCACertificatesAndCRLs :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
    }

    @Override
    public RequestCSRResponse requestCSR()
        throws InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy {
        try {
            // The CSR result is mapped explicitly to RequestCSRResponse. Any failure, including a
            // mapping failure, is reported as StorageFault.
            return (RequestCSRResponse) DataUtils.mapBean(certificateManager.requestCSR(), RequestCSRResponse.class);
        } catch (StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: requestCSR :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    @Override
    public void registerCASignedProviderCertificate(String providerCert, boolean forceApply)
            throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy

    {
        logger.info("registerCASignedProviderCertificate : VC with VP");
        try {
            // Only certificate and storage faults are offered to handleVASAExceptions. Anything
            // else, such as a runtime failure inside the manager, becomes StorageFault directly.
            certificateManager.registerCASignedProviderCertificate(providerCert, forceApply);
        } catch (InvalidCertificateException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: registerCASignedProviderCertificate :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    @Override
    public VasaProviderInfo setContext(UsageContext usageContext) throws InvalidArgument, InvalidSession,
            StorageFault

    {
        try {
            // The incoming UsageContext is mapped to the internal bean, and the manager's result
            // is mapped back to the VASA type. Both conversions go through DataUtils.mapBean.
            return (com.vmware.vim.vasa.data.xsd.VasaProviderInfo) DataUtils.mapBean(
                    certificateManager.setContext((UsageContextBean) DataUtils.mapBean(usageContext)));
        } catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: setContext :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    @Override
    public List<String> queryUniqueIdentifiersForEntity(String entityType) throws InvalidArgument, InvalidSession,
            StorageFault {
        try {
            // The entity type is passed through unchecked. Any validation of it happens in the
            // storage provider and comes back as InvalidArgumentException.
            return storageProvider.queryUniqueIdentifiersForEntity(entityType);
        } catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryUniqueIdentifiersForEntity :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    @Override
    public void updateVirtualVolumeMetaData(UpdateVirtualVolumeMetaData parameters)
            throws Exception {
        try {

            // Get session information of the current thread
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            // The session comes from the current thread. Without one, the update is refused before
            // the request is looked at.
            if (session == null) {
                logger.error("Vasa session is null method updateVirtualVolumeMetaData");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }

            logger.debug("Received updateVirtualVolumeMetaData request metadata: " + parameters.getKeyValuePair());
            logger.info("Received updateVirtualVolumeMetaData request from host ID: " + session.getHostGuid() +
                    " with address: " + session.getClientAddress());

            // Validation runs before the metadata is transformed or the vVol is looked up. A
            // malformed key list therefore fails as InvalidArgument even when the vVol ID is
            // unknown.
            validateMetadata(parameters.getKeyValuePair());

            List<VVolMetadata> vVolMetadataList = vvolMetadataManager
                    .transformNameValuePairToVVolMetadata(parameters.getKeyValuePair());

            List<String> vVolIds = new ArrayList<>();
            vVolIds.add(parameters.getVvolId());
            logger.debug("Received updateVirtualVolumeMetaData Vvol ID: " + vVolIds.get(0));
            // The single vVol ID is wrapped in a list only because the lookup takes a list. An
            // empty or null result ends the call with NotFound.
            List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(vVolIds);

            if (null == vvols || vvols.isEmpty()) {
                logger.error("vvol not found in the database : " + parameters.getVvolId());
                throw new VASAException(VasaExceptionEnum.NotFound,
                        Messages.get("update.vvol.metadata.invalid.vvolUuid", parameters.getVvolId()));
            }

            // Only the first lookup result is used. Its container decides which provider applies
            // the update.
            String containerId = vvols.get(0).getContainerUuid();
            logger.debug("Received updateVirtualVolumeMetaData container ID: " + containerId);

            virtualVolumeProviderFactory.getVirtualVolumeProvider(containerId)
                .updateVirtualVolumeMetaData(parameters.getVvolId(), vVolMetadataList);
        } catch (Exception e) {
            throw vasaUtil.handleVASAExceptions(e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: updateVirtualVolumeMetaData :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Keys are compared as exact strings through a HashSet, so keys that differ only in case are
     * both accepted. The first duplicate or missing key rejects the whole list with
     * InvalidArgument. Values are not inspected.
     */
    @Override
    public void validateMetadata(List<NameValuePair> keyValuePair)
            throws VASAException {
        Set<String> keys = new HashSet<>();

        // A list that fails Utils.isReal is rejected before any pair is examined.
        if (Utils.isReal(keyValuePair)) {
            logger.debug("KeyValuePair exists: " + keyValuePair);
            for (NameValuePair nvp : keyValuePair) {
                logger.debug("NameValuePair exists: " + nvp);
                if (Utils.isReal(nvp.getParameterName())) {
                    logger.debug("NameValuePair getParameterName exists: " + nvp.getParameterName());
                    String key = nvp.getParameterName();
                    if (!keys.contains(key)) {
                        keys.add(key);
                    } else {
                        throw new VASAException(VasaExceptionEnum.InvalidArgument,
                                "ValidateMetaData- duplicate key");
                    }
                } else {
                    logger.error("validateMetadata: key value in metadata map is null.");
                    throw new VASAException(VasaExceptionEnum.InvalidArgument,
                            "validateMetadata: key value in metadata map is null");
                }
            }
            logger.debug("NameValuePair completed");
        } else {
            logger.error("validateMetadata: key value map is null.");
            throw new VASAException(VasaExceptionEnum.InvalidArgument,
                    "validateMetadata: key value  map is null");
        }
    }

    @Override
    public List<StorageArray> queryArrays(List<String> arrayUniqueId)
            throws StorageFault,
            InvalidArgument,
            InvalidSession {
        try {
			List<String> arrayUniqueIds = new ArrayList<>();

			// IDs that are not UUIDs are swapped for the ONTAP SVM UUID when vcenterUtility finds
			// one. Otherwise the ID passes through unchanged. A null or empty request sends an
			// empty list to the storage provider.
			if (null != arrayUniqueId && !CollectionUtils.isEmpty(arrayUniqueId)) {
				for (String arrayId : arrayUniqueId) {
					if (!MigrationUtil.isUuid(arrayId)) {
						String ontapSvmUuid = vcenterUtility.getOntapSvmUuid(null, arrayId);
						if (StringUtils.isNotEmpty(ontapSvmUuid)) {
								arrayId = ontapSvmUuid;
						}
					}
					arrayUniqueIds.add(arrayId);
				}
			}

			List<StorageArray> storageArrays = (List<StorageArray>) DataUtils.mapBean(storageProvider.queryStorageArrays(arrayUniqueIds));
			List<StorageArray> updatedStorageArrays = new ArrayList<>();
			// On the way out, each identifier is replaced by the ID from getLegacySvmId when one
			// exists. Arrays keep the order returned by the storage provider, and a null or empty
			// result gives an empty list.
			if (!CollectionUtils.isEmpty(storageArrays)) {
				for (StorageArray storageArray : storageArrays) {
					if (StringUtils.isNotEmpty(storageArray.getUniqueIdentifier())) {
						String ontapSvmUuid = vcenterUtility.getLegacySvmId(null, storageArray.getUniqueIdentifier());
						if (StringUtils.isNotEmpty(ontapSvmUuid)) {
							storageArray.setUniqueIdentifier(ontapSvmUuid);
						}
					}
					updatedStorageArrays.add(storageArray);
				}
			}
			return updatedStorageArrays;
		} catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryArrays :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
	}

    @Override
    public List<BatchVirtualVolumeHandleResult> bindVirtualVolume(
            List<String> vvolUuids, String bindContext,
            String containerCookie) throws Exception {

        List<BatchVirtualVolumeHandleResult> response = null;

        try {

            // Get session information of the current thread
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            // Bind runs only within an established session, because the protocol endpoints are
            // looked up by its session ID.
            if (session == null) {
                logger.error("Vasa session is null method bindVirtualVolume");
                throw new VASAException(VasaExceptionEnum.InvalidSession,
                        Messages.get("session.interceptor.null.session"));
            }

            ProtocolEndpointSessions sessionPEs = sessionPERepository.findBySessionId(session.getSessionId());

            // The session must have at least one protocol endpoint ID recorded, and every one must
            // pass Utils.isReal. A missing or blank PE fails the whole bind as StorageFault rather
            // than InvalidArgument.
            if (sessionPEs == null || (sessionPEs.getPeIds() == null) || (sessionPEs.getPeIds().size() == 0)) {
                logger.error("PEs not available for : " + session.getSessionId() + " for host : " + session.getHostGuid());
                throw new VASAException(VasaExceptionEnum.StorageFault,
                        "bindVirtualVolume: Invalid Protocol-Endpoints.");
            }
            else {
                // Check if any PE is null or blank
                for (String pe : sessionPEs.getPeIds()) {
                    if (!Utils.isReal(pe)) {
                        logger.error("PEs not available for: " + session.getSessionId() + " for host : " + session.getHostGuid());
                        throw new VASAException(VasaExceptionEnum.StorageFault,
                                "bindVirtualVolume: Invalid Protocol-Endpoints.");
                    }
                }
            }

            // Session and PE checks run first. For a request with no session and no IDs, the
            // session error is the one reported.
            if (vvolUuids == null || (vvolUuids != null && vvolUuids.size() <= 0)) {
                logger.error("VVOLUUID not sent for : " + session.getSessionId() + " for host : " + session.getHostGuid());
                throw new VASAException(VasaExceptionEnum.InvalidArgument,
                        "bindVirtualVolume: vVol UUIDs are Null.");
            }
            // The cap is checked before any vVol lookup, so an oversized request fails with
            // TooMany without touching the database. The check is strict, so 2000 IDs are accepted
            // and 2001 are rejected.
            if (vvolUuids.size() > UNBIND_BIND_VVOL_TOO_MANY_LIMIT) {
                logger.error("bindVirtualVolume: Too many vVol IDs received. Limit Size: " + UNBIND_BIND_VVOL_TOO_MANY_LIMIT + ", Actual Size: " + vvolUuids.size());
                throw new VASAException(VasaExceptionEnum.TooMany,
                        "bindVirtualVolume: Too Many vVol IDs received.");
            }

            List<VVolHandleResult> VVolHandleResult = new ArrayList<>();
            VirtualVolumeProvider provider = null;

            boolean containsValidVVol = false;
            // One lookup per ID, stopping at the first ID that resolves. Each ID before it that
            // resolves to nothing gets an InvalidArgument result. If none resolve, the provider is
            // never called and the response holds only those faults.
            for (int i=0; i < vvolUuids.size(); i++ ) {
                List<VVol> vvol = vmMgmtClientService.getVirtualVolumes(Collections.singletonList(vvolUuids.get(i)));
                if (CollectionUtils.isEmpty(vvol)) {
                    logger.error("bindVirtualVolume: no vvols found for requested vvolUuids: " + vvolUuids.get(i));
                    // Build error response for the vvol
                    VVolHandleResult vVolHandleResult = new VVolHandleResult();
                    vVolHandleResult.setVvolUuid(vvolUuids.get(i));
                    vVolHandleResult.setFault(new VASAException(VasaExceptionEnum.InvalidArgument, Messages.get("cmode.vasa.provider.vvoluuid.not.found", vvolUuids.get(i))));
                    VVolHandleResult.add(vVolHandleResult);
                    continue;
                }
                String containerId = vvol.get(0).getContainerUuid();
                logger.info("Received bindVirtualVolume request from host ID: " + session.getHostGuid() +
                        " with address: " + session.getClientAddress());
                provider = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerId);
                containsValidVVol = true;
                break;
            }

            logger.info("Received bindVirtualVolume request from host ID: " + session.getHostGuid() +
                    " with address: " + session.getClientAddress());

            // Every ID in the request goes to the provider of the first vVol that could be
            // resolved, so the call assumes all IDs share that vVol's container. The list is
            // started afresh here, and the per-ID lookup faults from the loop above are not
            // carried into the response.
            if (containsValidVVol) {
                int batches = 0, leftOver = 0;
                int curr_batch = 0;
                // Number of vVols sent to the provider in one bind call
                int VVOL_BIND_LIMIT = 100;
                VVolHandleResult = new ArrayList<>();
                // Batch the vvolUuids
                if (vvolUuids.size() > VVOL_BIND_LIMIT) {
                    batches = vvolUuids.size() / VVOL_BIND_LIMIT;
                    leftOver = vvolUuids.size() % VVOL_BIND_LIMIT;

                    // For each batch call bindVirtualVolume
                    for (curr_batch = 0; curr_batch < batches; curr_batch++) {
                            VVolHandleResult.addAll(provider.bindVirtualVolume(prepareBindVolRequest(session, bindContext, containerCookie,
                                    vvolUuids.subList(curr_batch * VVOL_BIND_LIMIT, (curr_batch + 1) * VVOL_BIND_LIMIT), sessionPEs)));
                    }
                    // Add the leftover vvols as another batch.
                    VVolHandleResult.addAll(provider.bindVirtualVolume(prepareBindVolRequest(session, bindContext, containerCookie,
                            vvolUuids.subList(curr_batch * VVOL_BIND_LIMIT, (curr_batch * VVOL_BIND_LIMIT) + leftOver), sessionPEs)));
                } else {
                    // less than VVOL_BIND_LIMIT just call bindVirtualVolume
                        VVolHandleResult.addAll(provider.bindVirtualVolume(prepareBindVolRequest(session, bindContext, containerCookie,
                                vvolUuids, sessionPEs)));
                }
            }

            logger.debug("BindVVOl: VVolHandleResult: " + VVolHandleResult);
            // The internal results are converted to the VMware batch result type only after all
            // batches have completed.
            response = convertToVmwareBindVVolResult(VVolHandleResult);

        } catch (Exception ex) {
            logger.error("Exception occured during bindVVol : " + ex.getLocalizedMessage(), ex);
            throw vasaUtil.handleVASAExceptions(ex);
        }

        return response;
    }

    public void testMethodA() {
        System.out.println("Test method");
    }


}
