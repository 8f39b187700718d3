package com.soltevo.vcenter.service.impl;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.client.TaskUpdatePublisher;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.ThreadContextRunnable;
import com.soltevo.vasa.commons.task.model.DSType;
import com.soltevo.vasa.commons.task.model.RefreshCertificateMetadata;
import com.soltevo.vasa.commons.task.model.RegisterAndUnregisterMetadata;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vasa.commons.task.model.SignedCertificateData;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.externalservice.vcenter.NativeVcenterFeignClient;
import com.soltevo.vcenter.externalservice.vcenter.model.CertChain;
import com.soltevo.vcenter.externalservice.vcenter.model.PublishCerts;
import com.soltevo.vcenter.externalservice.vcenter.model.Root;
import com.soltevo.vcenter.model.VCenterBean;
import com.soltevo.vcenter.repositories.VcenterBeanRepository;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.support.RefreshCertOnHost;
import com.soltevo.vcenter.util.ErrorConstants;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VaultUtil;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.vmware.connection.BasicConnection;
import com.vmware.connection.Connection;
import com.vmware.vijava.vim25.mo.Datacenter;
import com.vmware.vijava.vim25.mo.Folder;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.InventoryNavigator;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import java.net.URI;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

  @Autowired private VaultUtil vaultUtil;

  @Autowired VcenterBeanRepository vCenterRepository;

  @Autowired public NativeVcenterFeignClient nativeVcenterFeignClient;

  @Autowired @Lazy VCenterCommunicationManager vcenterCommunicationManager;

  @Autowired RefreshCertOnHost refreshCertOnHost;

  @Autowired private EsxHostTaskManager esxHostTaskManager;

  @Autowired
  @Qualifier("UnmountOnIndividualHostTaskPublisher")
  TaskPublisher UnmountOnIndividualHostTaskPublisher;

  @Autowired
  @Qualifier("RegisterAndUnregisterTaskPublisher")
  TaskPublisher registerAndUnregisterTaskPublisher;

  @Autowired
  @Qualifier("RefreshCertificatesOnIndividualHostTaskPublisher")
  TaskPublisher refreshCertificatesOnIndividualHostTaskPublisher;

  @Autowired
  @Qualifier("RefreshCertificatesOnIndividualHostTaskUpdatePublisher")
  TaskUpdatePublisher refreshCertificatesOnIndividualHostTaskUpdatePublisher;

  @Autowired
  @Qualifier("RescanAdapterOnIndividualHostTaskPublisher")
  TaskPublisher rescanAdapterOnIndividualHostTaskPublisher;

  private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

  private void publishRegisterAndUnregisterVcenter(
      String jobId,
      String correlationId,
      String vcenterGuid,
      SignedCertificateData signedCertData,
      List<String> certificateAlias)
      throws Exception {
    try {
      RegisterAndUnregisterMetadata registerAndUnregisterData = new RegisterAndUnregisterMetadata();
      registerAndUnregisterData.setVcenterGuid(vcenterGuid);
      registerAndUnregisterData.setSignedCertData(signedCertData);
      registerAndUnregisterData.setCertificateAlias(certificateAlias);

      Map<String, Object> metadata = new HashMap<>();
      metadata.put("vcguid", vcenterGuid);

      registerAndUnregisterTaskPublisher.publish(
          jobId, UUID.randomUUID().toString(), metadata, registerAndUnregisterData);

    } catch (Exception ex) {
      logger.error("Error publishing registration metadata. Exception: " + ex.getMessage());
      throw ex;
    }
  }

  /**
   * Publish the certificates stored in the vault under the given IDs as root certificates on the
   * vCenter at the given hostname. Use the specified credentials to log in.
   *
   * @return the certificate chains returned by the vCenter for the published certificates
   */
  public List<String> publishCertsOnVcenter(
      String vcguid,
      List<String> certificateIDs,
      String vcenterUsername,
      String vcenterPassword,
      String vcenterHostname)
      throws Exception {

    VCenterBean vcenterDtls = new VCenterBean();

    try {

      List<String> certificatesList = new ArrayList<>();

      // Every certificate is fetched and decoded before the login, so a missing vault entry aborts
      // the publish before any call reaches the vCenter.
      for (String certificate : certificateIDs) {

        String base64EncodedCert =
            vaultUtil.getCertificate("/secrets/data/" + certificate);

        logger.debug("publishCertsOnVcenter: Base64 encoded certificate: " + base64EncodedCert);

        if (Utils.isReal(base64EncodedCert)) {
          // Invalid Base64 throws IllegalArgumentException, which the outer catch rewraps as a
          // publish failure; the bytes become a String in the platform default charset.
          byte[] decodedBytes = Base64.getDecoder().decode(base64EncodedCert);
          String decodedCertificate = new String(decodedBytes);
          certificatesList.add(decodedCertificate);
        } else {
          logger.error(
              "publishCertsOnVcenter: Certificate ID: {}, not present in vault", certificate);
          // This is caught below and rewrapped, so callers see only the message text under
          // PUBLISH_CERTIFICATE.
          throw new VcenterInternalServerException(
              ErrorConstants.PUBLISH_CERTIFICATE,
              "Certificate ID: " + certificate + " not present in vault");
        }
      }

      logger.debug("publishCertsOnVcenter: Decoded certificate list : " + certificatesList);

      // calling post session api of vcenter with Base64 encoded username:password creds
      String encodedVcenterCreds =
          Base64.getEncoder().encodeToString((vcenterUsername + ":" + vcenterPassword).getBytes());
      URI vcenterBaseUri = new URI("https://" + vcenterHostname);
      ResponseEntity<String> responseFromVCSession =
          nativeVcenterFeignClient.postSession(vcenterBaseUri, "Basic " + encodedVcenterCreds);
      String responseBody = responseFromVCSession.getBody();
      // The session endpoint returns the session ID as a JSON string, so stripping quotes turns a
      // body of "abc" into abc before it is sent as the session header.
      String vmwareSessionId = responseBody.replaceAll("\"", "");

    PublishCerts publishCertsObject = new PublishCerts();
    ArrayList<String> publishedCertChains = new ArrayList<>();
    // Each certificate goes out in its own request; if a later one fails, the ones already
    // published stay on the vCenter.
    for (String cert : certificatesList) {

        // A one-element chain per request gives every certificate its own chain ID in the result.
        Root rootcacert = new Root();
        CertChain certchain = new CertChain();
        ArrayList<String> certList = new ArrayList<>();
        certList.add(cert);
        certchain.setCert_chain(certList);
        rootcacert.setCert_chain(certchain);
        ResponseEntity<String> responseFromVCAfterPublish =
                nativeVcenterFeignClient.postPublishCerts(
                        vcenterBaseUri, vmwareSessionId, rootcacert);

        String responseBodyAfterPublish = responseFromVCAfterPublish.getBody();
        // The body is a quoted chain ID; the list gets one stripped ID per certificate, in the
        // order of certificateIDs.
        String chainOfCertificate = responseBodyAfterPublish.replaceAll("\"", "");
        publishedCertChains.add(chainOfCertificate);
    }

      logger.info("publishCertsOnVcenter: publishCertificates: Completed");

      return publishedCertChains;
    } catch (Exception e) {

      logger.error("publishCertsOnVcenter: publishCertificates:  : failed: ", e);
      throw new VcenterInternalServerException(ErrorConstants.PUBLISH_CERTIFICATE, e.getLocalizedMessage());
    }
  }

  /**
   * Unpublish the specified certificate chains from the vCenter at the given hostname. Use the
   * specified credentials to log in.
   */
  public void unpublishCertsOnVcenter(
      String vcenterGuid, String vcenterUsername, String vcenterPassword, String vcenterHostname, List<String> certificateAlias ) throws Exception {

    try {

      logger.info(
          "unpublishCertificates: : getting vCenter credentials from vcenterCommunicationManager : "
              + vcenterGuid);

      // calling post session api of vcenter with Base64 encoded username:password creds
      String encodedVcenterCreds =
          Base64.getEncoder().encodeToString((vcenterUsername + ":" + vcenterPassword).getBytes());

      URI vcenterBaseUri = new URI("https://" + vcenterHostname);
      ResponseEntity<String> responseFromVCSession =
          nativeVcenterFeignClient.postSession(vcenterBaseUri, "Basic " + encodedVcenterCreds);
      String responseBody = responseFromVCSession.getBody();
      // Same quote stripping as for publishing: "abc" becomes abc.
      String vmwareSessionId = responseBody.replaceAll("\"", "");

      // Aliases are deleted in list order; the first failure stops the loop and leaves the
      // remaining chains published.
      for (String certChain : certificateAlias)
      {
        nativeVcenterFeignClient.deletePublishedCertChain(vcenterBaseUri, vmwareSessionId, certChain);
      }
      logger.info("unpublishCertificates: Completed");
    } catch (Exception e) {

      logger.error("unpublishCertificates:  : failed: ", e);
      throw new VcenterInternalServerException(
          ErrorConstants.UNPUBLISH_CERTIFICATE, e.getLocalizedMessage());
    }
  }

  @Override
  public Task initRefreshCerts(Task task, String vcGuid) throws Exception {
    logger.debug("Started initRefreshCerts..");
    ServiceInstance serviceInstance = null;
    try {
      serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcGuid, null);
    } catch (VcenterException e) {
      logger.error("initRefreshCerts: refreshCertsOnHosts failed while creating service instance with error: ", e);
      throw new VcenterInternalServerException(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
              e.getLocalizedMessage());
    }
    VCenterBean vCenter = vcenterCommunicationManager.getVcenterbyGuid(vcGuid);
    Folder folder = serviceInstance.getRootFolder();
    try {
      // Hosts are collected per Datacenter under the root folder, so each host task carries the
      // name of its own datacenter.
      ManagedEntity[] managedEntities =
              new InventoryNavigator(folder).searchManagedEntities("Datacenter");
      for (ManagedEntity managedEntity : managedEntities) {
        Datacenter dc = (Datacenter) managedEntity;
        List<HostSystem> hostSystems = new ArrayList<>();
        // The list is filled in place by the task manager.
        esxHostTaskManager.getHostSystems(managedEntity, hostSystems);

        for (HostSystem hs : hostSystems) {
          // One refresh task is published per host, all sharing the job and correlation IDs; a
          // failure here stops the loop but leaves earlier hosts' tasks published.
          publishRefreshCertForIndividualHost(
                  task.getJobId(), task.getCorrelationId(), hs, dc.getName(), vCenter.getHostName() , vcGuid);
        }
      }
      // The task is returned unchanged; the refresh itself happens in the published per-host
      // tasks.
      return task;
    } catch(RemoteException e) {
      logger.error("initRefreshCerts: refreshCertsOnHosts failed with error: ", e);
      throw new VcenterInternalServerException(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
              e.getLocalizedMessage());
    } catch (Exception e) {
      logger.error("initRefreshCerts: refreshCertsOnHosts failed with error: ",e);
      throw new VcenterInternalServerException(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
              e.getLocalizedMessage());
    }
  }

  private void publishRefreshCertForIndividualHost(
      String jobId,
      String correlationId,
      HostSystem hostSystem,
      String datacenterName,
      String vcenterIp,
          String vcGuid)
      throws Exception {
    try {

      // A host without a name is rejected because the name is both the task's host name and its
      // metadata key.
      if (hostSystem == null || hostSystem.getName() == null) {
        throw new VcenterException("Invalid Host System Data");
      }

      String hostMoref = hostSystem.getMOR().get_value();

      if (hostMoref == null) {
        throw new VcenterException("Empty MoRef");
      }

      RefreshCertificateMetadata refreshCertificateData = new RefreshCertificateMetadata();

      refreshCertificateData.setDatacenterName(datacenterName);
      refreshCertificateData.setHostName(hostSystem.getName());
      refreshCertificateData.setVcenterGuid(vcGuid);
      refreshCertificateData.setVcenterIP(vcenterIp);

      Map<String, Object> metadata = new HashMap<>();
      // The HostName metadata key holds the host's display name here.
      metadata.put("HostName", hostSystem.getName());

      refreshCertificatesOnIndividualHostTaskPublisher.publish(
          jobId, correlationId, metadata, refreshCertificateData);

    } catch (Exception ex) {

      logger.error(
          "Error publishing Refresh Certficates to individual hosts. Exception: " + ex.getMessage());
      throw ex;
    }
  }

  @Override
  public TaskResponse refreshCertsforForIndividualHost(
      String jobId,
      String taskId,
      String taskName,
      String correlationId,
      RefreshCertificateMetadata refreshCertificatesMetaData)
      throws Exception {

    String vCenterUserName = null;
    String vCenterPassword = null;
    try {
      List<VCenterBean> vcenterList =
              vCenterRepository.findByVcguid(refreshCertificatesMetaData.getVcenterGuid());

      // Only the first record matching the GUID supplies the credentials ID; with no match both
      // values stay null.
      if (vcenterList != null && vcenterList.size() > 0) {
        logger.debug("CredentialsID for vcenter : " + vcenterList.get(0).getCredentialsId());
        vCenterUserName = vaultUtil.getUserName("/secrets/data/" + vcenterList.get(0).getCredentialsId());
        vCenterPassword = vaultUtil.getPassword("/secrets/data/" + vcenterList.get(0).getCredentialsId());
      }
    } catch (Exception e1) {
      logger.error("refreshCertsOnHosts failed with error: ", e1);
      throw new VcenterInternalServerException(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
              e1.getLocalizedMessage());
    }

    logger.info("refreshCertsforForIndividualHost started....");
    TaskResponse taskResponse = new TaskResponse();

    // The connection is made on the calling thread, so login or connect failures reach the caller
    // as exceptions instead of becoming a WARNING update.
    Connection paramConnection = new BasicConnection();
    paramConnection.setUrl("https://" + refreshCertificatesMetaData.getVcenterIP() + "/sdk/vimService");
    paramConnection.setUsername(vCenterUserName);
    paramConnection.setPassword(vCenterPassword);
    refreshCertOnHost.setConnection(paramConnection);
    refreshCertOnHost.connect();

    // The worker never lets an exception escape; every outcome is reported through the update
    // publisher.
    ThreadContextRunnable callable =
        new ThreadContextRunnable() {
          public void runWithContext() {
            try {
              refreshCertOnHost.setDataCenterName(refreshCertificatesMetaData.getDatacenterName());
              refreshCertOnHost.setHostName(refreshCertificatesMetaData.getHostName());
              refreshCertOnHost.refreshCertOnHost();
              taskResponse.setStatus(Status.COMPLETED);
              refreshCertificatesOnIndividualHostTaskUpdatePublisher.publish(
                  jobId, taskId, taskName, correlationId, taskResponse);
            } catch (Exception e) {
              String errorMessage =
                  "Failed while refreshing "
                      + refreshCertificatesMetaData.getHostName()
                      + " on vcenter : "
                      + refreshCertificatesMetaData.getVcenterIP()
                      + ". ErrorMessage: "
                      + e.getClass().toString()
                      + " : "
                      + e.getLocalizedMessage();
              logger.error(errorMessage, e);
              // A failed host refresh is reported as WARNING, carrying the host, the vCenter IP
              // and the exception class in the message.
              taskResponse.setStatus(Status.WARNING);
              taskResponse.setErrorMessage(errorMessage);
              // A failing second publish is only logged, so the worker thread ends normally.
              try {
                refreshCertificatesOnIndividualHostTaskUpdatePublisher.publish(
                    jobId, taskId, taskName, correlationId, taskResponse);
              } catch (Exception ex) {
                logger.error(ex.getLocalizedMessage(), ex);
              }
            }
          }
        };

    ExecutorService executor = null;
    try {
      // A fresh single-thread executor per call runs this host's refresh alone and is shut down
      // right after.
      executor = Executors.newSingleThreadExecutor(new Utils.VcenterThreadFactory("RefreshCertsPool"));
      executor.execute(callable);
    } finally {
      if (Objects.nonNull(executor)) {
        executor.shutdown();
        try {
          // This blocks until the refresh and its status publish have finished; an interrupt is
          // only logged and the method still returns.
          executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
          logger.error("refreshCertsforForIndividualHost: InterruptedException occured: ", e);
        }
      }
    }
    // The caller always gets RUNNING here; COMPLETED or WARNING reaches the task manager only
    // through the update publisher.
    taskResponse.setStatus(Status.RUNNING);
    return taskResponse;
  }

  @Override
  public Task initUnmount(Task task, UnmountDatastoreMetadata unmountDatastoreMetadata) throws Exception {

    logger.debug("Started initUnmount...");
    ServiceInstance serviceInstance = vcenterCommunicationManager
            .getServiceInstanceByGuidOrIp(unmountDatastoreMetadata.getVCenterGuid().toString(), null);

    List<HostSystem> hostSystemList = new ArrayList<>();

    // With no host morefs the list stays empty and no per-host work is published for any datastore
    // type.
    if (Utils.isReal(unmountDatastoreMetadata.getHostMorefs())) {
      for (String entityMoref : unmountDatastoreMetadata.getHostMorefs()) {
        entityMoref = Utils.fullyQualifyMoref(entityMoref);
        // addAll because one moref can resolve to several host systems.
        hostSystemList.addAll(getHostSystems(entityMoref, serviceInstance));
      }
    }

    // VMFS splits by intent: unmount rescans adapters per host, delete runs a single unmount with
    // the full metadata.
    if (unmountDatastoreMetadata.getDsType().equals(DSType.vmfs))
    {
      for (HostSystem hostsystem : hostSystemList) {
        logger.debug("initUnmount: hostMoref data : {}", hostsystem);
        if (unmountDatastoreMetadata.isUnMount()) {
          logger.debug("initUnmount task is for unMount : ");
          RescanHostAdapterMetadata rescanIndividualHost = new RescanHostAdapterMetadata();

          rescanIndividualHost.setProtocol(unmountDatastoreMetadata.getProtocol());
          rescanIndividualHost.setvCenterGuid(unmountDatastoreMetadata.getVCenterGuid());

          publishRescanAdapterForIndividualHost(
                  task.getJobId(), task.getCorrelationId(), hostsystem, rescanIndividualHost);
        } else {
          logger.debug("initUnmount task is for Delete - ");
          unmountForIndividualHost(task.getJobId(), task.getTaskId(), task.getName(), task.getCorrelationId(),
                  unmountDatastoreMetadata);
          // The delete runs once no matter how many hosts were found, and only if at least one
          // was.
          break;
        }
      }
    }
    else {
      // For other datastore types each host gets its own unmount task keyed by its bare moref
      // value.
      for (HostSystem hostMoref : hostSystemList) {
        logger.debug("initUnmount: vvol: hostMoref data : {}", hostMoref);
        publishUnmountOnIndividualHost(
                task.getJobId(), task.getCorrelationId(), hostMoref.getMOR().get_value(), unmountDatastoreMetadata);
      }
    }

    return task;
  }

  private void publishUnmountOnIndividualHost(
          String jobId,
          String correlationId,
          String hostMoref,
          UnmountDatastoreMetadata unmountDatastoreMetadata)
          throws Exception {
    try {

      UnmountDatastoreMetadata unmountIndividualHost = new UnmountDatastoreMetadata();
      // The per-host copy carries only the datastore moref, one host moref and the vCenter GUID;
      // other fields of the input are left unset.
      unmountIndividualHost.setDatastoreMoref(unmountDatastoreMetadata.getDatastoreMoref());
      List<String> individualHostMoref = new ArrayList<String>();
      individualHostMoref.add(hostMoref);

      unmountIndividualHost.setHostMorefs(individualHostMoref);
      unmountIndividualHost.setVCenterGuid(unmountDatastoreMetadata.getVCenterGuid());

      Map<String, Object> metadata = new HashMap<>();
      // Under HostName this metadata holds the host moref, not the host's display name.
      metadata.put("HostName", hostMoref);

      UnmountOnIndividualHostTaskPublisher.publish(jobId, correlationId, metadata, unmountIndividualHost);

    } catch (Exception ex) {
      logger.error(
              "Error publishing Rescan and Mount request to individual hosts. Exception: " + ex.getMessage());
      throw ex;
    }
  }

  private void publishRescanAdapterForIndividualHost(
      String jobId,
      String correlationId,
      HostSystem hostSystem,
      RescanHostAdapterMetadata rescanDatastoreMetadata)
      throws Exception {
    try {
      // A missing MoRef is rejected here because the moref is the only host identifier in the
      // rescan request.
      if (hostSystem == null || hostSystem.getMOR() == null) {
        throw new VcenterException("Invalid Host System Data");
      }

      String hostMoref = hostSystem.getMOR().get_value();

      if (hostMoref == null) {
        throw new VcenterException("Empty MoRef");
      }

      RescanHostAdapterMetadata rescanIndividualHost = new RescanHostAdapterMetadata();
      List<String> hostSystemIndividual = new ArrayList<>();
      // The type prefix makes a full reference: moref host-12 becomes HostSystem:host-12.
      hostSystemIndividual.add("HostSystem:" + hostMoref);

      rescanIndividualHost.setHosts(hostSystemIndividual);
      rescanIndividualHost.setProtocol(rescanDatastoreMetadata.getProtocol());
      rescanIndividualHost.setvCenterGuid(rescanDatastoreMetadata.getvCenterGuid());

      Map<String, Object> metadata = new HashMap<>();
      // The metadata uses the display name, while the request itself uses the moref.
      metadata.put("HostName", hostSystem.getName());

      rescanAdapterOnIndividualHostTaskPublisher.publish(jobId, correlationId, metadata, rescanIndividualHost);

    } catch (Exception ex) {
      logger.error("Error publishing Rescan Adapter request to individual hosts. Exception: " + ex.getMessage());
      throw ex;
    }
  }
}
