/*
 * Adapts VASA virtual-volume requests into calls on a Feign client for a remote vVol management
 * service, and is active only when storage.provider is ONTAPVP. Most public methods convert
 * service-model input into API DTOs, make one call on vvolVMMgmtFeignClient, and convert the reply
 * back. They build those DTOs with VVolConverter, the Dozer mapper or inline builders. Calls that
 * start asynchronous work return a Job whose string id is parsed to long and looked up through
 * JobUtility to fill a TaskStatusResponse. Feign errors go to ExceptionUtility, and most other
 * exceptions are wrapped in StorageFaultException. The class keeps no per-request state: its
 * fields are the logger and injected collaborators.
 */
package com.soltevo.vasa.provider.externalservice.vvolmgmt.service.impl;

import com.github.dozermapper.core.Mapper;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.BatchResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.BindVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceSubject;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ContainerInfoResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.GetSpaceStatsResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.GetVvolResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.Job;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.MatchingContainerRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.RevertVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.SnapshotRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.UnbindVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.UpdateVvolRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VmStorageProfile;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.Vvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolHandleResult;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolMetadata;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.VvolVMMgmtFeignClient;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.provider.model.VvolOperation;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.provider.utility.VVolConverter;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.NameValuePair;
import com.soltevo.vasa.vvol.model.ProtocolEndpointInbandId;
import com.soltevo.vasa.vvol.model.ResizeVVol;
import com.soltevo.vasa.vvol.model.RevertVVol;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandle;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VirtualVolumeInfo;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;

import feign.FeignException;
import feign.FeignException.FeignClientException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

import vasa.vim.vmware.com._2_0.NotImplemented;

/**
 * The bean is created only when the storage.provider property equals ONTAPVP, so this
 * implementation of VvolVMMgmtClientService exists only under that setting.
 */
@Service
@ConditionalOnProperty(value = "storage.provider", havingValue = "ONTAPVP")
public class VvolVMMgmtClientServiceOntapImpl implements VvolVMMgmtClientService {
  private static Logger logger = LogManager.getLogger(VvolVMMgmtClientServiceOntapImpl.class);

  /**
   * Dozer mapper used to copy VVolMetadata and VMStorageProfile service objects into their
   * API-model counterparts.
   */
  @Autowired
  private Mapper mapper;

  @Autowired
  VvolVMMgmtFeignClient vvolVMMgmtFeignClient;

  @Autowired
  ExceptionUtility exceptionUtility;

  @Autowired
  VasaProviderServiceUtil vasaUtil;

  /**
   * Resolves a job id returned by the remote service into job details such as name, start time,
   * progress and status.
   */
  @Autowired
  private JobUtility jobUtility;


  @Override
  public TaskStatusResponse createVirtualVolume(VVol vvol, String hostGuid)
      throws StorageFaultException, NotFoundException, InvalidSessionException {

    // Creation goes through the shared path with operation CREATE; prepareToSnapshotVVol reuses
    // the same path with PREPARE_SNAPSHOT.
    return virtualVolumeOperation(vvol, hostGuid, VvolOperation.CREATE);
  }

  private TaskStatusResponse virtualVolumeOperation(VVol vvol, String hostGuid,
      VvolOperation operation)
      throws StorageFaultException, NotFoundException, InvalidSessionException {

    logger.info("createVirtualVolume: vvol:" + vvol + " operation:" + operation);
    // The service VVol is converted to the API Vvol before the call, and the operation value is
    // sent alongside it to the same createVVol endpoint.
    Vvol vvolDTO = VVolConverter.convertToVvolVMModel(vvol);
    logger.info("createVirtualVolume: vvolDTO:" + vvolDTO);
    // This default empty response is returned only if an exception handler below returns normally
    // instead of throwing.
    TaskStatusResponse task = new TaskStatusResponse();
    try {
      Job job = vvolVMMgmtFeignClient.createVVol(vvolDTO, hostGuid, operation.getValue());
      // The job id arrives as a string and must parse as a long; a non-numeric id raises
      // NumberFormatException, which lands in the generic catch and becomes a
      // StorageFaultException.
      task = prepareTaskStatusResponse(Long.parseLong(job.getId()));
    } catch (FeignClientException e) {
      logger.error("createVirtualVolume - FeignClientException when createVVol", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("createVirtualVolume - FeignException when createVVol", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("createVirtualVolume - Exception when createVVol", e);
      // The new StorageFaultException carries the original message and the cause of e, not e
      // itself.
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    return task;
  }

  @Override
  public TaskStatusResponse prepareToSnapshotVVol(String vVolUuid, String hostGuid)
      throws Exception {
    // Only the uuid is set on the VVol, so the prepare-snapshot call carries just the identifier
    // to the create endpoint.
    VVol vvol = new VVol();
    vvol.setUuid(vVolUuid);
    TaskStatusResponse taskStatusResponse = null;
    try {
      taskStatusResponse =
          virtualVolumeOperation(vvol, hostGuid, VvolOperation.PREPARE_SNAPSHOT);
      // The status is overwritten with Running whatever status the job lookup reported, so callers
      // always see this task as in progress.
      taskStatusResponse.setStatus(JobStatus.Running.toString());
      return taskStatusResponse;
    } catch (Exception e) {
      logger.error("PrepareToSnapshotVvol - Exception while preparing for snapshot ", e);
      // The exception is rethrown unchanged after logging, so callers see the same type
      // virtualVolumeOperation threw.
      throw e;
    }
  }

  @Override
  public List<BatchResponseStatus> snapshotVirtualVolume(List<VirtualVolumeInfo> snapshotInfo,
      long timeoutMS, String containerCookie, String hostGuid) throws Exception {
    List<BatchResponseStatus> batchResponseStatusList = new ArrayList<>();
    try {
      logger.info("snapshotVirtualVolume: hostGuid:{} timeout: {}", hostGuid, timeoutMS);
      // All volumes in snapshotInfo go to the remote service in a single SnapshotRequest, together
      // with the timeout and host uuid. containerCookie is accepted but is not placed in the
      // request.
      SnapshotRequest snapshotRequest =
          createSnapshotRequest(snapshotInfo, timeoutMS, containerCookie, hostGuid);
      // The batch reply is converted to service-model BatchResponseStatus entries by
      // VVolConverter.
      batchResponseStatusList = VVolConverter.transformBatchResponseAPIModelToServiceModel(
          vvolVMMgmtFeignClient.snapshotVVol(snapshotRequest));
    } catch (FeignClientException e) {
      logger.error("snapshotVirtualVolume - FeignClientException", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("snapshotVirtualVolume - FeignException", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("snapshotVirtualVolume - Exception", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    logger.debug("snapshotVirtualVolume: response {}", batchResponseStatusList);
    return batchResponseStatusList;
  }

  @Override
  public void unbindAllVirtualVolumesFromHosts(String hostUUID) throws Exception {
    logger.info("unbindAllVirtualVolumesFromHosts: hostUUID:{}", hostUUID);
    try {
      vvolVMMgmtFeignClient.unbindAllVirtualVolumesFromHost(hostUUID);
    } catch (FeignClientException e) {
      logger.error("unbindAllVirtualVolumesFromHosts - FeignClientException", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("unbindAllVirtualVolumesFromHosts - FeignException", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      // Unlike the other methods, a non-Feign exception here is only logged and not rethrown, so
      // execution falls through to the completion log.
      logger.error("unbindAllVirtualVolumesFromHosts - Exception", e);
    }
    logger.info("unbindAllVirtualVolumesFromHosts: completed");
  }

  @Override
  public List<BatchReturnStatus> unbindVirtualVolumesFromAllHosts(List<String> vvolIds)
      throws Exception {
    logger.info("unbindVirtualVolumesFromAllHosts: vvolIds:{}", vvolIds);
    List<BatchResponse> response = null;
    try {
      // response stays null if a Feign handler below returns normally, and that null is then
      // passed into the conversion.
      response = vvolVMMgmtFeignClient.unbindVirtualVolumeFromAllHost(vvolIds);
    } catch (FeignClientException e) {
      logger.error("unbindVirtualVolumesFromAllHosts - FeignClientException", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("unbindVirtualVolumesFromAllHosts - FeignException", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("unbindVirtualVolumesFromAllHosts - Exception", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    // The API batch responses are first converted to service-model statuses and then to VASA
    // BatchReturnStatus through vasaUtil, with null passed as its first argument.
    return vasaUtil.convertToBatchResponseStatusFromVVolModel(null, VVolConverter
        .transformBatchResponseAPIModelToServiceModel(response));
  }

  @Override
  public TaskStatusResponse resizeVirtualVolume(ResizeVVol resizeVVOL) throws Exception {
    logger.info("resizeVirtualVolume: started:" + resizeVVOL);
    // This task is built field by field with the same mapping prepareTaskStatusResponse uses,
    // rather than by calling that helper.
    TaskStatusResponse task = new TaskStatusResponse();
    try {
      UpdateVvolRequest updateVvolRequest = new UpdateVvolRequest();
      // Only the path is set, to SIZE_IN_MB; unlike the metadata and storage-profile updates, no
      // op is set on this request.
      updateVvolRequest.path(UpdateVvolRequest.PathEnum.SIZE_IN_MB);
      // The value from resizeVVOL.getSize() is sent unchanged as the sizeInMb field, so callers
      // must supply megabytes.
      updateVvolRequest.setSizeInMb(resizeVVOL.getSize());
      logger.info("resizeVirtualVolume - updateRequest" + updateVvolRequest);
      Job job =
          vvolVMMgmtFeignClient.resizeVvol(resizeVVOL.getVVolUuid(), updateVvolRequest);
      com.soltevo.vasa.commons.job.model.Job jobDetails =
          jobUtility.getJob(Long.parseLong(job.getId()), false);
      task.setName(jobDetails.getName());
      task.setId(jobDetails.getId());
      task.setStartTime(jobDetails.getStartTime());
      // The estimated completion is always start time plus 14 minutes; a job starting at 10:00
      // reports 10:14, whatever its actual progress.
      task.setEstimatedTimeToComplete(jobDetails.getStartTime().plusMinutes(14));
      task.setError(jobDetails.getError());
      task.setPercentageComplete(jobDetails.getPercentageComplete());
      // A null job status here throws NullPointerException, which the generic catch turns into a
      // StorageFaultException.
      task.setStatus(jobDetails.getJobStatus().toString());
    } catch (FeignClientException e) {
      logger.error("resizeVirtualVolume - FeignClientException when resizeVirtualVolume",
          e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("resizeVirtualVolume - FeignException when resizeVirtualVolume", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("resizeVirtualVolume - Exception when resizeVirtualVolume", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    return task;

  }

  @Override
  public List<ComplianceResult> complianceResult(ComplianceSubject complianceSubject)
      throws StorageFaultException, NotFoundException {
    // The fully qualified name is needed because ComplianceResult is already imported from the
    // VMware VASA package as the return type.
    List<com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceResult> response =
        null;
    logger.info("complianceResult: complianceSubject:{}", complianceSubject);
    try {
      // The compliance subject goes to the remote service unchanged, with no conversion.
      response = vvolVMMgmtFeignClient.complianceResult(complianceSubject);
      logger.info("complianceResult: response:{}", response);
    } catch (FeignClientException e) {
      logger.error("unbindVirtualVolumesFromAllHosts - FeignClientException", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("unbindVirtualVolumesFromAllHosts - FeignException", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("unbindVirtualVolumesFromAllHosts - Exception", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    // The API compliance results are converted to VASA ComplianceResult objects by a static
    // VasaProviderServiceUtil helper, not the injected vasaUtil.
    List<ComplianceResult> retval = VasaProviderServiceUtil.convertToComplianceResult(response);
    logger.info("complianceResult: converted response:{}", retval);
    return retval;
  }

  /**
   * Builds the snapshot request body: every VirtualVolumeInfo becomes a Vvol carrying only its
   * uuid and metadata. Input order is preserved.
   */
  private SnapshotRequest createSnapshotRequest(List<VirtualVolumeInfo> snapshotInfo,
      long timeoutMS, String containerCookie, String hostGuid) {
    SnapshotRequest snapshotRequest = new SnapshotRequest();
    // The timeout is passed through in milliseconds with no conversion.
    snapshotRequest.setTimeoutMs(timeoutMS);
    snapshotRequest.setHostUuid(hostGuid);
    List<Vvol> vvolList =
        snapshotInfo.stream().map(info -> {
          Vvol vvol = new Vvol();
          vvol.setUuid(info.getVvolUuid());
          // Each NameValuePair maps paramName to key and paramValue to value; for example, a pair
          // (a, 1) becomes VvolMetadata {key a, value 1}.
          if (info.getMetadata() != null) {
            vvol.setMetadata(info.getMetadata().stream().map(pair -> {
              VvolMetadata metadata = new VvolMetadata();
              metadata.setKey(pair.getParamName());
              metadata.setValue(pair.getParamValue());
              return metadata;
            }).collect(Collectors.toList()));
          } else {
            // Null metadata becomes an empty list, so every Vvol in the request carries a non-null
            // metadata list.
            vvol.setMetadata(new ArrayList<>());
          }
          return vvol;
        }).collect(Collectors.toList());
    snapshotRequest.setVvols(vvolList);
    return snapshotRequest;
  }

  @Override
  public List<VVolHandleResult> bindVirtualVolume(BindVVol bindVVol) throws Exception {
    // The default is an immutable empty list, so if checkVASAExceptions returns normally the loop
    // below runs zero times and an empty result is returned.
    List<VvolHandleResult> vVolHandleResultDTOList = List.of();
    BindVvol bindVvolDTO = VVolConverter.convertToBindVvol(bindVVol);
    try {
      vVolHandleResultDTOList = vvolVMMgmtFeignClient.bindVvol(bindVvolDTO);
    } catch (FeignClientException e) {
      logger.error("createVirtualVolume - FeignClientException when createVVol", e);
      // Bind errors go to checkVASAExceptions rather than exceptionFeignClient, as in delete,
      // revert and metadata update.
      exceptionUtility.checkVASAExceptions(e);
    } catch (FeignException e) {
      logger.error("createVirtualVolume - FeignException when createVVol", e);
      exceptionUtility.checkVASAExceptions(e);
    } catch (Exception e) {
      logger.error("createVirtualVolume - Exception when createVVol", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    List<VVolHandleResult> VVolHandleResultList = new ArrayList<>();
    // Each API result is converted one by one, and the output keeps the order of the remote reply.
    for (VvolHandleResult VVolHandleResultDTO : vVolHandleResultDTOList) {
      VVolHandleResult vVolHandleResult =
          transformVVolHandleResultToServiceModel(VVolHandleResultDTO);
      VVolHandleResultList.add(vVolHandleResult);
    }
    return VVolHandleResultList;
  }

  /**
   * Converts one API bind result into the service model. A null input gives an empty
   * VVolHandleResult, and each field is copied only when present, so absent values stay at the
   * target defaults.
   */
  private VVolHandleResult transformVVolHandleResultToServiceModel(
      VvolHandleResult vVolHandleResultDTO) {
    VVolHandleResult retVal = new VVolHandleResult();
    if (vVolHandleResultDTO == null) {
      return retVal;
    }
    if (vVolHandleResultDTO.getVvolSizeInMb() != null) {
      // The size in MB from the reply is stored as the logical size without unit conversion.
      retVal.setVvolLogicalSize(vVolHandleResultDTO.getVvolSizeInMb());
    }
    if (vVolHandleResultDTO.getVvolHandle() != null) {
      // The same vVol uuid is written into three places: the result itself, its VirtualVolumeInfo
      // and its VVolHandle.
      if (vVolHandleResultDTO.getVvolHandle().getVvolUuid() != null) {
        retVal.setVvolUuid(vVolHandleResultDTO.getVvolHandle().getVvolUuid());
      }
      VirtualVolumeInfo vvolInfo = new VirtualVolumeInfo();
      if (vVolHandleResultDTO.getVvolHandle().getVvolUuid() != null) {
        vvolInfo.setVvolUuid(vVolHandleResultDTO.getVvolHandle().getVvolUuid());
      }
      if (vVolHandleResultDTO.getVvolHandle().getMetadata() != null) {
        vvolInfo.setMetadata(
            VvolVMMgmtClientServiceOntapImpl
                .toNameValuePairList(vVolHandleResultDTO.getVvolHandle().getMetadata()));
      }
      retVal.setVvolInfo(vvolInfo);
      VVolHandle vvolHandle = new VVolHandle();
      if (vVolHandleResultDTO.getVvolHandle().getVvolUuid() != null) {
        vvolHandle.setVvolUuid(vVolHandleResultDTO.getVvolHandle().getVvolUuid());
      }
      if (vVolHandleResultDTO.getVvolHandle().getVvolSecondaryId() != null) {
        vvolHandle.setVvolSecondaryId(vVolHandleResultDTO.getVvolHandle().getVvolSecondaryId());
      }
      retVal.setVvolHandle(vvolHandle);
      ProtocolEndpointInbandId pe = new ProtocolEndpointInbandId();
      // When the reply has no protocol endpoint id, pe stays a fresh object with no fields set,
      // and it is still attached to the handle below.
      if (vVolHandleResultDTO.getVvolHandle().getPeInbandId() != null) {
        pe.setIpAddress(vVolHandleResultDTO.getVvolHandle().getPeInbandId().getIpAddress());
        pe.setLunId(vVolHandleResultDTO.getVvolHandle().getPeInbandId().getLunId());
        pe.setServerMount(vVolHandleResultDTO.getVvolHandle().getPeInbandId().getServerMount());
        pe.setServerMajor(vVolHandleResultDTO.getVvolHandle().getPeInbandId().getServerMajor());
        pe.setServerMinor(vVolHandleResultDTO.getVvolHandle().getPeInbandId().getServerMinor());
        pe.setServerScope(vVolHandleResultDTO.getVvolHandle().getPeInbandId().getServerScope());
        pe.setProtocolEndpointType(
            vVolHandleResultDTO.getVvolHandle().getPeInbandId().getProtocolEndpointType());
      }
      vvolHandle.setPeInbandId(pe);

      // The fault is read from the handle inside the DTO but is stored on the top-level result.
      if (vVolHandleResultDTO.getVvolHandle().getFault() != null) {
        retVal.setFault(vVolHandleResultDTO.getVvolHandle().getFault());
      }
    }
    return retVal;
  }

  /**
   * Converts API metadata to NameValuePair entries in the same order. A null list returns null
   * rather than an empty list, so callers must check for null.
   */
  public static List<NameValuePair> toNameValuePairList(List<VvolMetadata> vvolMetadataList) {
    if (vvolMetadataList == null) {
      return null;
    }
    return vvolMetadataList.stream().map(vvolMetadata -> {
      NameValuePair nameValuePair = new NameValuePair();
      nameValuePair.setParamName(vvolMetadata.getKey());
      nameValuePair.setParamValue(vvolMetadata.getValue());
      return nameValuePair;
    }).collect(Collectors.toList());
  }


  @Override
  public List<VVol> getVvols(List<String> vvolIds)
      throws StorageFaultException, NotFoundException {
    logger.info("Fetching vvol without meta data information.");
    GetVvolResponse getVvolResponse = new GetVvolResponse();
    List<Vvol> vvols = new ArrayList<>();
    // Logs the input size only when Utils.isReal accepts the list; the call below runs either way.
    if (Utils.isReal(vvolIds)) {
      logger.info("Size of the input vvol uuids {}", vvolIds.size());
    }
    try {
      // returnRecords is always true here, so the reply is expected to carry the matching vVol
      // records.
      boolean returnRecords = true;
      getVvolResponse = vvolVMMgmtFeignClient.getVirtualVolumes(vvolIds, returnRecords);
      logger.info("getVvols: vVols Response: " + getVvolResponse);
      // A null reply leaves vvols as the empty list, so the method returns an empty result instead
      // of failing.
      if (null != getVvolResponse) {
        vvols = getVvolResponse.getRecords();
      }
    } catch (FeignClientException e) {
      logger.error("getVirtualVolumes - FeignClientException when getVirtualVolumes", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("getVirtualVolumes - FeignException when getVirtualVolumes", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("getVirtualVolumes - Exception when getVirtualVolumes", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }

    List<VVol> vvolsRet = new ArrayList<>();
    // Each API Vvol becomes a VASA VVol through VVolConverter, keeping the order of the records.
    for (Vvol vvolDTO : vvols) {
      VVol vVol = VVolConverter.convertToVasaVVol(vvolDTO);
      vvolsRet.add(vVol);
    }

    return vvolsRet;
  }

  @Override
  public List<BatchResponseStatus> unbindVirtualVolume(
      UnbindVVol unbindVVol) {
    // There is no try/catch here, so any Feign or conversion exception reaches the caller
    // unwrapped.
    UnbindVvol unbindVvolDTO = VVolConverter.transformUnbindModelToAPIModel(unbindVVol);
    return VVolConverter.transformBatchResponseAPIModelToServiceModel(
        vvolVMMgmtFeignClient.unbindVvol(unbindVvolDTO));
  }

  @Override
  public void deleteVirtualVolume(String vvolId) throws Exception {
    logger.info("Request to delete the VVol with id {}", vvolId);
    // The id must be non-empty, pass CommonUtils.isIdentifierValid and pass Utils.isReal; if any
    // check fails, no remote call is made and InvalidArgument is thrown.
    if (!Utils.isEmpty(vvolId) && CommonUtils.isIdentifierValid(vvolId) && Utils.isReal(vvolId)) {
      try {
        vvolVMMgmtFeignClient.deleteVVol(vvolId);
      } catch (FeignClientException e) {
        logger.error("deleteVirtualVolume:: error while deleting the vvol", e);
        exceptionUtility.checkVASAExceptions(e);
      } catch (FeignException e) {
        // This branch hands the error to checkVASAExceptions without logging it first, unlike the
        // FeignClientException branch.
        exceptionUtility.checkVASAExceptions(e);
      } catch (Exception e) {
        logger.error("deleteVirtualVolume - Exception when deleteVirtualVolume ", e);
        throw new StorageFaultException(e.getMessage(), e.getCause());
      }
    } else {
      throw new VASAException(VasaExceptionEnum.InvalidArgument, "Invalid VvolId");
    }
  }

  @Override
  public ContainerInfoResponse queryMatchingContainer(
      MatchingContainerRequest matchingContainerRequest) throws Exception {
    logger.info("queryMatchingContainer - started for matchingContainerRequest",
        matchingContainerRequest);
    // This default empty response is returned only if exceptionFeignClient returns normally
    // instead of throwing.
    ContainerInfoResponse containerInfoResponse = new ContainerInfoResponse();
    try {
      containerInfoResponse =
          vvolVMMgmtFeignClient.queryMatchingContainer(matchingContainerRequest);
    } catch (FeignClientException e) {
      logger.error("queryMatchingContainer - FeignClientException when queryMatchingContainer",
          e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("queryMatchingContainer - FeignException when queryMatchingContainer", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("queryMatchingContainer - Exception when queryMatchingContainer", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    return containerInfoResponse;
  }

  @Override
  public void updateVirtualVolumeMetaData(String vVolId, List<VVolMetadata> vVolMetadataList)
      throws Exception {
    logger.info("updateVirtualVolumeMetaData - ontapImpl start " + vVolMetadataList);
    List<VvolMetadata> vVolMetadataDTOList = new ArrayList<>();
    // Each service metadata entry is copied into an API VvolMetadata by the Dozer mapper. The list
    // must be non-null, or the loop throws before any request is built.
    for (VVolMetadata vVolMetadata : vVolMetadataList) {
      logger.debug("updateVirtualVolumeMetaData - ontapImpl Inside loop" + vVolMetadata);
      VvolMetadata VVolMetadataDTO = mapper.map(vVolMetadata, VvolMetadata.class);
      vVolMetadataDTOList.add(VVolMetadataDTO);
    }
    UpdateVvolRequest updateRequest = new UpdateVvolRequest();
    // The REPLACE op on path METADATA sends the whole converted list in one request; no per-key
    // changes are sent.
    updateRequest.setOp(UpdateVvolRequest.OpEnum.REPLACE);
    updateRequest.setPath(UpdateVvolRequest.PathEnum.METADATA);
    updateRequest.setMetadata(vVolMetadataDTOList);

    logger.info("updateVirtualVolumeMetaData - updateRequest" + updateRequest);
    try {
      logger.info("updateVirtualVolumeMetaData - ontapImpl" + vVolMetadataDTOList);
      vvolVMMgmtFeignClient.updateVirtualVolumeMetaData(vVolId, updateRequest);
    } catch (FeignException e) {
      logger.error("updateVirtualVolumeMetaData:: error while updating vvol metadata ", e);
      // An HTTP 404 from the service becomes a VASA NotFound error carrying the Feign message;
      // every other status is left to checkVASAExceptions.
      if (e.status() == HttpStatus.NOT_FOUND.value()) {
        throw new VASAException(VasaExceptionEnum.NotFound, e.getMessage());
      }
      exceptionUtility.checkVASAExceptions(e);
    } catch (Exception e) {
      logger.error("updateVirtualVolumeMetaData - Exception when updating vvol metadata ",
          e.fillInStackTrace());
      // Non-Feign failures become a VASAException with StorageFault rather than a
      // StorageFaultException, unlike most methods here.
      throw new VASAException(VasaExceptionEnum.StorageFault, e.getMessage());
    }
  }

  @Override
  public TaskStatusResponse cloneVirtualVolume(VVol vvol, String hostGuid)
      throws StorageFaultException, NotFoundException {
    logger.debug("cloneVirtualVolume - OntapImpl file - started for vvol", vvol.getUuid());
    // The clone call sends the converted vVol and host guid with operation CLONE, then follows the
    // same job-to-task path as creation.
    Vvol vvolDTO = VVolConverter.convertToVvolVMModel(vvol);
    logger.info("cloneVirtualVolume: vvolDTO: {}", vvolDTO);
    TaskStatusResponse task = new TaskStatusResponse();
    try {
      Job job = vvolVMMgmtFeignClient.cloneVVol(vvolDTO, hostGuid, VvolOperation.CLONE.getValue());
      task = prepareTaskStatusResponse(Long.parseLong(job.getId()));
    } catch (FeignClientException e) {
      logger.error("cloneVirtualVolume - FeignClientException when cloneVVol", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("cloneVirtualVolume - FeignException when cloneVVol", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("cloneVirtualVolume - Exception when cloneVVol", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    return task;
  }

  @Override
  public GetSpaceStatsResponse getSpaceStatsForContainer(String containerUuid)
      throws StorageFaultException, NotFoundException {
    logger.info("getSpaceStatsForContainer - started for getSpaceStatsForContainer : " + containerUuid);
    // This default empty response is returned only if exceptionFeignClient returns normally
    // instead of throwing.
    GetSpaceStatsResponse spaceResponse = new GetSpaceStatsResponse();
    try {
      // The container uuid is passed straight to the service with no validation here.
      spaceResponse = vvolVMMgmtFeignClient.getSpaceStatsForContainer(containerUuid);
    } catch (FeignClientException e) {
      logger.error("getSpaceStatsForContainer - FeignClientException when getSpaceStatsForContainer", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (FeignException e) {
      logger.error("getSpaceStatsForContainer - FeignException when getSpaceStatsForContainer", e);
      exceptionUtility.exceptionFeignClient(e);
    } catch (Exception e) {
      logger.error("getSpaceStatsForContainer - Exception when getSpaceStatsForContainer", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    return spaceResponse;
  }

  @Override
  public TaskStatusResponse revertVvol(RevertVVol revertVVolRequest) throws Exception {
    logger.info("revertVvol: started for revertVVolRequest",
        revertVVolRequest);
    TaskStatusResponse taskStatusResponse = new TaskStatusResponse();
    try {
      RevertVvol request = new RevertVvol();
      // The snapshot to revert to goes in the request body, while the vVol being reverted is
      // passed as a separate argument to the client.
      request.setSnapshotVvolUuid(revertVVolRequest.getSnapshotVvolId());
      Job job = vvolVMMgmtFeignClient.revertVvol(revertVVolRequest.getvVolUuid(), request);
      taskStatusResponse = prepareTaskStatusResponse(Long.parseLong(job.getId()));
    } catch (FeignClientException e) {
      logger.error("revertVvol: FeignClientException", e);
      exceptionUtility.checkVASAExceptions(e);
    } catch (FeignException e) {
      logger.error("revertVvol: FeignException", e);
      exceptionUtility.checkVASAExceptions(e);
    } catch (Exception e) {
      logger.error("revertVvol: Exception", e);
      throw new StorageFaultException(e.getMessage(), e.getCause());
    }
    logger.debug("revertVvol: response {}",
        taskStatusResponse);
    return taskStatusResponse;
  }

  /**
   * Looks up the job by id and copies its name, id, start time, error, progress and status into a
   * new TaskStatusResponse. Exceptions from the lookup, or a null start time or status, are logged
   * and rethrown unchanged.
   */
  private TaskStatusResponse prepareTaskStatusResponse(Long jobId) throws Exception {
    TaskStatusResponse taskResponse = new TaskStatusResponse();
    try {
      com.soltevo.vasa.commons.job.model.Job jobDetails =
          jobUtility.getJob(jobId, false);
      taskResponse.setName(jobDetails.getName());
      taskResponse.setId(jobDetails.getId());
      taskResponse.setStartTime(jobDetails.getStartTime());
      // The estimate is start time plus 14 minutes; a start of 09:30 gives 09:44.
      taskResponse.setEstimatedTimeToComplete(jobDetails.getStartTime().plusMinutes(14));
      taskResponse.setError(jobDetails.getError());
      taskResponse.setPercentageComplete(jobDetails.getPercentageComplete());
      taskResponse.setStatus(jobDetails.getJobStatus().toString());
      return taskResponse;
    } catch (Exception e) {
      logger.error("prepareTaskStatusResponse: Exception while preparing TaskStatusResponse", e);
      throw e;
    }
  }

  @Override
  public TaskStatusResponse updateStorageProfileForVirtualVolume(String vVolId,
      VMStorageProfile vmStorageProfile) throws StorageFaultException, NotImplemented {
    logger.info("UpdateStorageProfileForVirtualVolume for OntapIMPL started...");
    TaskStatusResponse task = new TaskStatusResponse();
    try {
      // The Dozer mapper copies the VASA storage profile into the API VmStorageProfile, which is
      // sent with op ADD on path STORAGE_PROFILE.
      VmStorageProfile storageProfile = mapper.map(vmStorageProfile, VmStorageProfile.class);
      UpdateVvolRequest updateRequest = new UpdateVvolRequest();
      updateRequest.setOp(UpdateVvolRequest.OpEnum.ADD);
      updateRequest.setPath(UpdateVvolRequest.PathEnum.STORAGE_PROFILE);
      updateRequest.setVmStorageProfile(storageProfile);
      Job job = vvolVMMgmtFeignClient.updateStorageProfileForVvol(vVolId, updateRequest);
      // The job is looked up here only to obtain its id, and prepareTaskStatusResponse then
      // fetches the same job again to build the response.
      com.soltevo.vasa.commons.job.model.Job jobDetails =
          jobUtility.getJob(Long.parseLong(job.getId()), false);
      task = prepareTaskStatusResponse(jobDetails.getId());
    } catch (Exception e) {
      logger.error("updateStorageProfileForVirtualVolume: Exception while updating storage profile", e);
      throw new StorageFaultException(e.getMessage());
    }
    logger.info("UpdateStorageProfileForVirtualVolume for OntapIMPL completed...");
    return task;
  }

}
