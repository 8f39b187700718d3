/*
 * Provisions and clones LUNs as multi-step workflows and rolls back what was created when a later
 * step fails. QoS throughput and, for clones, capacity settings are removed from the request
 * before the LUN is created. They are applied afterwards in a second update that carries a QoS
 * policy created through QOSPolicyUtil, unless the parent volume already holds a matching policy;
 * a mismatching volume policy stops the workflow. Rollback goes through RollbackLunAndQos, which
 * resolves identifiers from the LUN repository, checks them against a UUID pattern, then deletes
 * the QoS policy and then the LUN. Cloning patches an existing LUN of the same name, clones when
 * source and destination share a volume, and copies otherwise.
 */
package com.soltevo.storage.util;

import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.controller.LunController;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.Capacity;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.model.LunQos;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.storage.validator.ResourceValidator;

import java.net.URISyntaxException;
import java.util.Objects;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.MissingPathVariableException;

@Component
public class LunUtility {

	private static final Logger logger = LogManager
			.getLogger(LunUtility.class);

	/**
	 * Not field-injected; its only assignment is in the constructor, so every LunService call here
	 * depends on the constructor argument.
	 */
	private LunService lunService;
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;


	@Autowired
	DBResourceFetcher dbResourceFetcher;

	@Autowired
	LunRepository ontapLunRepository;

	@Autowired
	private ResourceValidator validator;

	@Autowired
	private MongoTemplate mongoTemplate;

	@Autowired
	private QOSPolicyService qosPolicyService;

	@Autowired
	LunController lunController;

	@Autowired
	Mapper mapper;

	@Autowired
	StorageObjectsUpdateUtility afterLunOperationUtility;

	@Autowired
	private QOSPolicyUtil qosPolicyUtil;
	
	@Autowired
	private VolumeUtil volumeUtil;

	@Autowired
	private LunRepository lunRepository;



	public LunUtility(MongoTemplate mongoTemplate, LunController controller,LunService lunService,
			QOSPolicyUtil qosPolicyUtil) {
		this.lunService = lunService;
		this.qosPolicyUtil = qosPolicyUtil;
		this.lunController = controller;
		this.mongoTemplate = mongoTemplate;
	}

	/**
	 * Accepts a 36-character hex UUID in 8-4-4-4-12 groups, optionally wrapped in braces, e.g.
	 * "{0a1b2c3d-0000-0000-0000-000000000000}". RollbackLunAndQos uses it to reject malformed ids
	 * before deleting anything.
	 */
	Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-"
			+ "([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

	/**
	 * Creates the LUN first, as a clone when the request names a clone source and otherwise as a
	 * plain LUN in the SVM read from the database. If a max throughput was requested, it then
	 * attaches a QoS policy. Returns the creation response, or the update response when QoS was
	 * applied.
	 */
	public ResponseEntity<Lun> doLunProvisioning(Lun lunRequest)
			throws Exception {

		logger.info("doLunProvisioning: start");

		// A null maxThroughput skips the whole QoS step; a min throughput given without a max is
		// read but never applied.
		Double maxThroughput = null;

		Double minThroughput = null;

		ResponseEntity<Lun> response = null;
		
		// lun is the same object as lunRequest, not a copy, so clearing QoS on one clears it on
		// the other.
		Lun lun= lunRequest;
		ResponseEntity<Lun> createdLunResponse=null;

		logger.info("doLunProvisioning: start");
		// Throughputs are saved and the request's QoS cleared so the create call carries no QoS.
		// The policy is attached by a separate update further down.
		if (null != lunRequest.getQos()) {
			if (null != lunRequest.getQos().getMaxThroughput())
				maxThroughput = lunRequest.getQos().getMaxThroughput();
			if (null != lunRequest.getQos().getMinThroughput())
				minThroughput = (null != lunRequest.getQos().getMinThroughput()
						? lunRequest.getQos().getMinThroughput()
						: 0);
			lunRequest.setQos(null);
		}

		try {
			logger.info("doLunProvisioning: creating Lun for lun: "
					+ lunRequest);
			logger.debug("doLunProvisioning: createLunClone started for Lun: "
					+ lun.getName());
			
			// This throw is inside the try, so the catch below wraps it into
			// StorageServiceGenericException with the lun.provisioning.failed message.
			if (lun.getName() == null || lun.getName().isBlank()) {
				logger.error("doLunProvisioning: Lun name is null or empty");
				throw new InvalidRequestBodyException(
						"Lun name is null or empty");
			}
			// The clone path passes the request's SVM uuid straight to the service; the plain path
			// first loads the Svm document by that uuid.
			if (null != lun.getLunClone() && null != lun.getLunClone().getLunCloneSource()) {
				createdLunResponse = lunService.createLunClone(
						lun.getSvm().getUuid(), lun);
				logger.debug("doLunProvisioning: createLunClone finished for Lun: "
						+ lun.getName() + " Response: " + response);
			}
			else {
				Svm svm= dbResourceFetcher.getSvm(lun.getSvm().getUuid());
				createdLunResponse=lunService.createLun(svm,lun);
			}
			

			logger.info("doLunProvisioning: lun created, convert to naa format started for Lun:" + lunRequest.getName());
			logger.info("doLunProvisioning: convert to naa format finished for Lun:{}", lunRequest.getName());
		} catch (Exception e) {
			logger.error("doLunProvisioning: Exception occured, initiating rollback for lun"
					+ lunRequest.getName() + " Failed reason:" + e.getLocalizedMessage());
			// Cleanup only runs if the create call returned, and only deletes the LUN if it can
			// still be fetched by uuid.
			if (null != createdLunResponse) {
				ResponseEntity<Lun> lunResponse = lunService
						.getLunByIdFromOntapUsingRest(
								lunRequest.getSvm().getUuid(), createdLunResponse.getBody().getUuid(), true);
				if (null != lunResponse) {
					lunService.deleteLun(createdLunResponse.getBody().getSvmUuid(),
							createdLunResponse.getBody().getUuid());
				}
			}
			logger.info("doLunProvisioning: End");
			throw new StorageServiceGenericException(
				messagesLoadConfig.getMessage("lun.provisioning.failed", lunRequest.getName(),e.getLocalizedMessage()),
				"/storage/luns", e);
		}
		
		
		QosPolicy policy=null;
		// Volume QoS is checked with a missing min throughput treated as 0. ATTACHED_AND_MATCHED
		// means no new policy is made. ATTACHED_BUT_MISMATCHED aborts. Any other state creates a
		// policy.
		if (maxThroughput != null) {
			if (volumeUtil.doesVolumeHaveQosAttached(lun.getVolume().getUuid(), maxThroughput, minThroughput == null ? 0 : minThroughput).
					equals(QoSAttachedState.ATTACHED_AND_MATCHED)) {
				logger.debug("doLunProvisioning: Parent volume found to have QoS policy attached. Workflow will not create a QoS Policy.");
				logger.warn("doLunProvisioning: Volume already has qos policy with maxThroughput: {} and minThroughput: {}", maxThroughput, minThroughput);
			}
			else
			{
				if (volumeUtil.doesVolumeHaveQosAttached(lun.getVolume().getUuid(), maxThroughput, minThroughput == null ? 0 : minThroughput).
						equals(QoSAttachedState.ATTACHED_BUT_MISMATCHED)) {
					logger.error("doLunProvisioning: Found unmatching QoS policy attached to the volume {}. Cannot continue lun provisioning.", lun.getVolume().getUuid());
					logger.info("doLunProvisioning: End");
					throw new StorageServiceGenericException(
							messagesLoadConfig.getMessage("parent.volume.unmatching.qos.attached",
									lun.getVolume().getUuid()), "/storage/luns");
				}
					// On failure, createQosPolicy deletes the newly created LUN itself before
					// rethrowing.
					policy = createQosPolicy(lun, createdLunResponse,
							maxThroughput, minThroughput);
				
				logger.debug(
						"doLunProvisioning: policy : " + policy);
			}
		}
		// policy is non-null only when a new policy was created above. The matched-volume case
		// leaves it null, so no update is sent.
		if (policy != null) {
			try {
				// The update body holds only the policy name and uuid plus the created LUN's
				// volume. qosUuid is the policy group the LUN reported at creation, or null if it
				// reported none.
				Lun lunToModify = createLunUpdateRequest(policy);
				lunToModify.setVolume(createdLunResponse.getBody().getVolume());
				logger.info(
						"doLunProvisioning: Lun Move and Apply QoS to Lun : " + lunRequest.getName());
					String qosUuid = null != createdLunResponse.getBody().getQos() ? createdLunResponse.getBody().getQos().getPolicyGroupUuid() : null;
					logger.debug("doLunProvisioning: qosUuid : " + qosUuid);
					createdLunResponse = lunService.updateLunAndSavetoDB(
							lunToModify, createdLunResponse.getBody().getUuid(), qosUuid,
							createdLunResponse.getBody().getSvm().getUuid());
				

				logger.info(
						"doLunProvisioning: Finished Lun Move and Updating Lun qos: " + lunRequest.getName());
			} catch (Exception e) {
				logger.error("doLunProvisioning: End. Failed reason:" + e.getLocalizedMessage(),e);
				// Rollback removes both the new policy and the LUN. A rollback failure is logged
				// and swallowed, so the surfaced error is the original one, wrapped.
				try {
					RollbackLunAndQos(lunRequest.getSvm().getUuid(), createdLunResponse.getBody().getUuid(),
							policy != null ? policy.getUuid() : null, null);
				} catch (Exception ex) {
					logger.error("doLunProvisioning: Rollback failed for Lun:" + lunRequest.getName(),ex);
				}
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("lun.provisioning.failed", lunRequest.getName(),e.getLocalizedMessage()),
						"/storage/luns", e);
			}
		}

		return createdLunResponse;

	}

	/**
	 * Identifiers are resolved from the LUN repository before deleting. A non-null lunName wins
	 * and is looked up by name and SVM; otherwise lunUuid is looked up by uuid and SVM. Stored SVM
	 * and policy-group values replace the caller's values when present. The policy is deleted
	 * before the LUN. Every failure, including the validation throws, is wrapped in
	 * StorageServiceGenericException with lun.rollback.failed.
	 */
	public void RollbackLunAndQos(String svmUuid, String lunUuid, String qosPolicyUuid, String lunName) throws Exception {
		logger.info("RollbackLunAndQos: started  for lun:" + lunUuid);

		try {
			if (null != lunName) {
				com.soltevo.storage.mongo.model.Lun lun = ontapLunRepository.findByNameAndSvmUuid(lunName, svmUuid);
				if (null != lun) {
					if (null != lun.getSvm() && null != lun.getSvm().getUuid())
						svmUuid = lun.getSvm().getUuid();
					if (null != lun.getQos() && null != lun.getQos().getPolicyGroupUuid())
						qosPolicyUuid = lun.getQos().getPolicyGroupUuid();
					// After a name lookup the stored uuid replaces lunUuid even if the caller
					// passed one.
					lunUuid = lun.getUuid();
				}
			} else if (null != lunUuid) {
				com.soltevo.storage.mongo.model.Lun lun = ontapLunRepository.findByuuidAndSvmUuid(lunUuid, svmUuid);
				if (null != lun) {
					if (null != lun.getSvm() && null != lun.getSvm().getUuid())
						svmUuid = lun.getSvm().getUuid();
					if (null != lun.getQos() && null != lun.getQos().getPolicyGroupUuid())
						qosPolicyUuid = lun.getQos().getPolicyGroupUuid();
					lunName = lun.getName();
				}
			}
			// Only non-null ids are checked; a null policy uuid or LUN uuid simply skips the
			// matching delete below.
			if (null != qosPolicyUuid && !pattern.matcher(qosPolicyUuid).matches()) {
				logger.error("RollbackLunAndQos: Controller Layer: qosPolicy.uuid missing ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "qos.policyUuid") + qosPolicyUuid,
						"qos.policyUuid");
			}
			if (null != lunUuid && !pattern.matcher(lunUuid).matches()) {
				logger.error("RollbackLunAndQos: Controller Layer: lun.uuid missing ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "lun.uuid") + lunUuid, "lun.uuid");
			}

			if (null != qosPolicyUuid && null != svmUuid) {
				// The policy is fetched first so that one that no longer exists is skipped rather
				// than deleted.
				QosPolicy policy = qosPolicyUtil.getQosPolicy(null, svmUuid, qosPolicyUuid);
				if (null != policy) {
					logger.error("RollbackLunAndQos: Rolling back QosPolicy");
					qosPolicyService.deleteQOSPolicy(policy.getSvm().getUuid(), qosPolicyUuid);
				}
			}

			// The LUN is deleted only when both ids are known and the REST lookup returns a
			// response.
			if (null != svmUuid && null != lunUuid) {
				ResponseEntity<Lun> lunResponse = lunService.getLunByIdFromOntapUsingRest(svmUuid, lunUuid, true);
				if (null != lunResponse) {
					logger.error("RollbackLunAndQos: Rolling back Lun");
					lunService.deleteLun(svmUuid, lunUuid);
				}
			}

		} catch (Exception e) {

			logger.error("RollbackLunAndQos: Rollback failed for lun:" + lunUuid, e);
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("lun.rollback.failed", lunUuid, e.getLocalizedMessage()),
					"/storage/luns", e);

		}
		logger.info("RollbackLunAndQos: finished  for lun:" + lunUuid);
	}

	/**
	 * Reads the Svm document whose uuid field equals svmUuid and returns its cluster uuid. A
	 * missing document raises DBResourceEntryMissingException, and any other query error raises
	 * DBOperationFailedException with the cause's message appended.
	 */
	public String getClusterDetails(String svmUuid) {
		Svm svm = null;
		try {
			svm = mongoTemplate.findOne(
					new Query().addCriteria(Criteria.where("uuid").is(svmUuid)),
					Svm.class);
		} catch (DBResourceEntryMissingException ex) {
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}
		if (null == svm) {
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
		}
		return svm.getClusterUuid();
	}



	
	/**
	 * Builds a sparse update body with only QoS set and every other field left null. A null policy
	 * yields an empty Lun with no QoS.
	 */
	private Lun createLunUpdateRequest(QosPolicy policy) {
		Lun lun = new Lun();
		if (policy!=null) {
			LunQos lunQosPolicy = new LunQos();
			lunQosPolicy.setPolicyGroupName(policy.getName());
			lunQosPolicy.setPolicyGroupUuid(policy.getUuid());
			lun.setQos(lunQosPolicy);
		}
		return lun;
	}

	
	/**
	 * Validates the name, strips QoS and capacity from the request, resolves the clone source
	 * name, then creates the LUN by patch, clone or copy. QoS then follows the same volume check
	 * as provisioning. A modify step runs when max throughput or thin provisioning was requested.
	 * The returned response always has status 201.
	 */
	public ResponseEntity<Lun> doLunClone(Lun lun, String srcSvmUuid)
			throws Exception {
		logger.info("DoLunClone: Lun Clone Start");

		ResponseEntity<Lun> createdLun = null;
		
		Double maxThroughput = null;
		
		Double minThroughput = null;
		
		Boolean thinProviion = null;
		
		Boolean spaceAllocation = null;
		
		if (lun.getName() == null || lun.getName().isBlank()) {
			logger.error("doLunClone: Lun name is null or empty");
			throw new InvalidRequestBodyException("Lun name is null or empty");
		}
		if (null != lun.getQos()) {
			logger.info("DoLunClone: Lun Request contains QOS Details");
			if (null != lun.getQos().getMaxThroughput())
				maxThroughput = lun.getQos().getMaxThroughput();
			if (null != lun.getQos().getMinThroughput())
				minThroughput = lun.getQos().getMinThroughput();
			lun.setQos(null);
		}
		
		// Capacity is cleared so the create call runs without it; the saved thin-provisioning
		// value is reapplied in modifyClonedLun.
		if (lun.getCapacity() != null)
		{
			if (lun.getCapacity().getThinProvisioned() != null)
			{
				logger.info("DoLunClone: Lun Request contains ThinProvisioning details");
				thinProviion = lun.getCapacity().getThinProvisioned();
			}
			if (lun.getCapacity() != null && lun.getCapacity().getSpaceAllocation() != null)
			{
				logger.info("DoLunClone: Lun Request contains SpaceAllocation details");
				spaceAllocation = lun.getCapacity().getSpaceAllocation();
			}
			lun.setCapacity(null);
		}
		
		

	    // Must run before the create step, because the clone-or-copy choice compares the volume
	    // part of the source name.
	    lun = getLunCloneSourceName(lun);
		createdLun = createLunbyCopyOrClone(lun, createdLun, srcSvmUuid);
		
		QosPolicy policy = null;
		if (maxThroughput != null) {
			if (volumeUtil.doesVolumeHaveQosAttached(lun.getVolume().getUuid(), maxThroughput, minThroughput == null ? 0 : minThroughput).
					equals(QoSAttachedState.ATTACHED_AND_MATCHED)) {
				logger.debug("doLunClone: Parent volume found to have QoS policy attached. Workflow will not create a QoS Policy.");
				logger.warn("doLunClone: Volume already has qos policy with maxThroughput: {} and minThroughput: {}", maxThroughput, minThroughput);
			}
			else
			{
				if (volumeUtil.doesVolumeHaveQosAttached(lun.getVolume().getUuid(), maxThroughput, minThroughput == null ? 0 : minThroughput).
						equals(QoSAttachedState.ATTACHED_BUT_MISMATCHED)) {
					logger.error("doLunClone: Found unmatching QoS policy attached to the volume {}. Cannot continue lun provisioning.", lun.getVolume().getUuid());
					logger.info("doLunClone: End");
					throw new StorageServiceGenericException(
							messagesLoadConfig.getMessage("parent.volume.unmatching.qos.attached",
									lun.getVolume().getUuid()), "/storage/luns");
				}
				policy = createQosPolicy(lun, createdLun, maxThroughput, minThroughput);
				
			}
			
		}
		// A space-allocation value alone does not trigger the modify step. For example, thin null,
		// space allocation true and max null return the created LUN unchanged.
		if (maxThroughput != null || thinProviion != null) {
			Capacity capacity = new Capacity();
			capacity.setThinProvisioned(thinProviion);
			capacity.setSpaceAllocation(spaceAllocation);
			
			// modifyClonedLun reads spaceAllocation from this capacity, so the body must carry it
			// before the call.
			createdLun.getBody().setCapacity(capacity);
			createdLun = modifyClonedLun(lun, createdLun, thinProviion, createdLun, policy);
			
		}
		return new ResponseEntity<Lun>(createdLun.getBody(), HttpStatus.CREATED);
	}


	/**
	 * Sends one update holding the QoS policy and, when thinProvision is non-null, a capacity. The
	 * LUN is then re-read from the repository by uuid and the created LUN's SVM, mapped to the API
	 * model, and returned with status 201.
	 */
	private ResponseEntity<Lun> modifyClonedLun(
			Lun lun,
			ResponseEntity<Lun> createdLun, Boolean thinProvision
			,ResponseEntity<Lun> finalModifiedLun,
			QosPolicy policy)
			throws Exception {
		logger.info(
				"modifyClonedLun: started");
		ResponseEntity<Lun> modifiedLun=null;
		try {
		Lun lunToModify = createLunUpdateRequest(policy);
		
		Capacity capacity = new Capacity();
	    // Relies on doLunClone having set a capacity on the body; both branches below overwrite
	    // this value.
	    Boolean spaceAllocation =  createdLun.getBody().getCapacity().getSpaceAllocation();

			logger.info("doLunClone: Moving and Updating Lun: Start");

				// Space allocation is forced to equal thin provisioning. For example, thin false
				// with requested space allocation true sends false for both. When thinProvision is
				// null no capacity is attached.
				if (null != thinProvision) {
					if (thinProvision) {
						logger.debug("doLunClone: setting space details for thinProvisioned");
						thinProvision = true;
						spaceAllocation = true;
					} else {
						logger.debug("doLunClone: setting space details for thickProvisioned");
						thinProvision = false;
						spaceAllocation = false;
					}
					capacity.setThinProvisioned(thinProvision);
					capacity.setSpaceAllocation(spaceAllocation);
					lunToModify.setCapacity(capacity);
				}
			
				modifiedLun = 
				lunService.updateLunUsingRest(lunToModify, createdLun.getBody().getUuid(),
						createdLun.getBody().getSvm().getUuid());
				
				finalModifiedLun = new ResponseEntity<>(
						mapper.map(ontapLunRepository.findByuuidAndSvmUuid(modifiedLun.getBody().getUuid(),createdLun.getBody().getSvm().getUuid()), Lun.class), HttpStatus.CREATED);
				
				logger.info(
						"doLunClone: Final Lun \n" + finalModifiedLun.toString());
				
				
				return finalModifiedLun;
			}catch (Exception e) {
				logger.error(
						 "doLunClone: caught Exception", e);
				logger.error(
						"doLunClone: Lun Modify failed, Initiating rollback: Start");
				// The rollback passes a LUN name, so RollbackLunAndQos looks the LUN up by name.
				// The modified LUN's name is used when it is non-blank. A rollback failure is
				// logged, and the original exception is rethrown unwrapped.
				try {
					String lunName = createdLun.getBody().getName();
					if (null != modifiedLun && null != modifiedLun.getBody() && StringUtils.isNotBlank(modifiedLun.getBody().getName()))
					{
						logger.error("doLunClone: rollbacking modified Lun: "+modifiedLun);
						lunName = modifiedLun.getBody().getName();
					}
					logger.error("doLunClone: rollbacking Lun with name: "+lunName);
					RollbackLunAndQos(lun.getSvm().getUuid(), createdLun.getBody().getUuid(), 
							null != policy ? policy.getUuid() : null, lunName);
				} catch (Exception rollBackEx) {
					logger.error(
							"doLunClone: rollbacking Lun: "+ createdLun
							+ " encountered exception. Please cleanup stale entries manually. Exception: ", rollBackEx);
				}
				logger.error(
						"doLunClone: Lun Modify failed, rollback completed: End");
				logger.error("doLunProvisioning: End");
				throw e;
			}
		}


	/**
	 * Returns null without any call when maxThroughput is null; otherwise it returns whatever
	 * checkExistingAndCreateNewQosPolicy returns for the LUN's SVM.
	 */
	private QosPolicy createQosPolicy(Lun lun, ResponseEntity<Lun> createdLun,
			Double maxThroughput, Double minThroughput)
			throws Exception, URISyntaxException, MissingPathVariableException, NoSuchMethodException {
		
		logger.info(
				"createQosPolicy: started for Lun: " + lun.getName());
		QosPolicy policy = null;
		if (null != maxThroughput) {
			try {

				policy = qosPolicyUtil.checkExistingAndCreateNewQosPolicy(
						lun.getSvm(), maxThroughput, minThroughput);
			} catch (Exception e) {
				logger.error(
						"createQosPolicy:caught Exception ", e);
				logger.error(
						"createQosPolicy: Exception occured, initiating rollback: Start");
				if (null != policy) {
					RollbackLunAndQos(lun.getSvm().getUuid(), createdLun.getBody().getUuid(), 
							policy.getUuid(), null);
				}
				else {
					// The newly created LUN is deleted only if it can still be fetched by uuid,
					// and the original exception is then rethrown.
					ResponseEntity<Lun> lunResponse = lunService
							.getLunByIdFromOntapUsingRest(
									lun.getSvm().getUuid(), createdLun.getBody().getUuid(), true);
					if (null != lunResponse) {
						lunService.deleteLun(createdLun.getBody().getSvmUuid(),
								createdLun.getBody().getUuid());
					}
				}
				logger.error(
						"createQosPolicy: Exception occured, rollback completed: End");
				logger.error("createQosPolicy: End");
				throw e;
			}
		}
		logger.info(
				"createQosPolicy: finished for Lun: " + lun.getName() + " policy:" + policy);
		return policy;
	}
	
	
	/**
	 * Looks for a destination LUN by name, scoped to the SVM when the request has an SVM uuid and
	 * by name alone otherwise. If one exists it is patched with the request. If not, a clone is
	 * made when the source shares the destination's volume or no source name is known, and a copy
	 * is made otherwise.
	 */
	private ResponseEntity<Lun> createLunbyCopyOrClone(Lun lun, ResponseEntity<Lun> createdLun, String srcSvmUuid)
			throws URISyntaxException, MissingPathVariableException, NoSuchMethodException,
			Exception {
		logger.info("doLunClone: Lun Clone: Start");

		com.soltevo.storage.mongo.model.Lun destLun;
		
		if (lun.getSvm() != null && lun.getSvm().getUuid() != null) {
			destLun = ontapLunRepository.findByNameAndSvmUuid(lun.getName(), lun.getSvm().getUuid());
		} else {
			destLun = ontapLunRepository.findByname(lun.getName());
		}
		if (null != destLun) {
			var destSvm = lun.getSvm();
			// The SVM is null during the update call and put back only after it succeeds.
			lun.setSvm(null);
			try {
				logger.info("doLunClone: createLunbyCopyOrClone - Lun Patch: Start");
				createdLun = lunService.updateLunUsingRest(lun, destLun.getUuid(),destLun.getSvm().getUuid());
				lun.setSvm(destSvm);
				logger.info("doLunClone: createLunbyCopyOrClone - Lun Patch: End");
				return createdLun;
				
			} catch (Exception e) {
				logger.error("doLunClone: caught Exception ", e);
				logger.error("doLunClone: Lun Clone or Copy Failed, Initiating Rollback: Start");
				if (null != createdLun) {
					ResponseEntity<Lun> lunResponse = lunService.getLunByIdFromOntapUsingRest(lun.getSvm().getUuid(),
							createdLun.getBody().getUuid(), true);
					if (null != lunResponse) {
						lunService.deleteLun(createdLun.getBody().getSvmUuid(), createdLun.getBody().getUuid());
					}
				}
				logger.error("doLunClone: Lun Clone or Copy Failed, Rollback: End");
				logger.error("doLunProvisioning: End");
				throw e;
			}
		} else {
			// Compares volume segments of the path-style names, e.g. "/vol/vol1/a" and
			// "/vol/vol1/b" give true. This runs outside the try, so a malformed name fails before
			// any rollback logic.
			boolean volLocation = null == lun.getLunClone() || null == lun.getLunClone().getLunCloneSource()
					|| null == lun.getLunClone().getLunCloneSource().getName() || checkVolLocation(
					lun.getName(), lun.getLunClone().getLunCloneSource().getName());

			try {
			if (volLocation) {
				// && binds tighter than ||, so this rejects a missing clone, a missing source, a
				// source with neither uuid nor name, or a missing LUN name.
				if (null == lun.getLunClone() || null == lun.getLunClone().getLunCloneSource()
						|| null == lun.getLunClone().getLunCloneSource().getUuid()
								&& null == lun.getLunClone().getLunCloneSource().getName()
						|| null == lun.getName()) {
					logger.info("doLunClone: lun clone source information is missing");
					logger.info("doLunClone: Lun Clone: End");
					throw new InvalidPropertyException(messagesLoadConfig.getMessage("lun.clone.info.missing"),
							"lunClone");
				} else if (null != lun.getLunClone().getLunCloneSource().getUuid()) {
					// A source uuid, when given, goes through body-parameter validation before the
					// clone call.
					validator.validateBodyParameter(lun.getLunClone().getLunCloneSource().getUuid(), "lun.clone.uuid", 
							"lun.clone.uuid");
				}

					createdLun = lunService.createLunClone(lun.getSvm().getUuid(), lun);
					logger.info("doLunClone: Lun Clone: End");
				
			} else {
				logger.info("doLunClone: Lun Copy: Start");
				createdLun = lunService.lunCopy(lun, lun.getSvm().getUuid());
				logger.info("doLunClone: Lun Copy: End");
			}
			return createdLun;
		}
					catch (Exception e) {
						logger.error("doLunClone: caught Exception ", e);
						logger.error("doLunClone: Lun Clone or Copy Failed, Initiating Rollback: Start");
					// Also catches the InvalidPropertyException above; createdLun is still null
					// then, so nothing is deleted. Cleanup here deletes through the controller
					// rather than the service.
					if (null != createdLun) {
						ResponseEntity<Lun> lunResponse = lunService.getLunByIdFromOntapUsingRest(lun.getSvm().getUuid(),
								createdLun.getBody().getUuid(), true);
						if (null != lunResponse) {
							lunController.deleteLun(createdLun.getBody().getSvmUuid(), createdLun.getBody().getUuid());
						}
					}
					logger.error("doLunClone: Lun Clone or Copy Failed, Rollback: End");
					logger.error("doLunProvisioning: End");
					throw e;
		}
	}
	
	}
	
	/**
	 * Fills in the clone source name from its uuid when only the uuid is given. The lookup uses
	 * the request's svmUuid field. A missing lunClone or source is left to the clone validation.
	 */
	private Lun getLunCloneSourceName(Lun lun) throws Exception {
		if (null != lun.getLunClone() && null != lun.getLunClone().getLunCloneSource()
				&& null == lun.getLunClone().getLunCloneSource().getName()
				&& null != lun.getLunClone().getLunCloneSource().getUuid()) {
			logger.info("DoLunClone: Getting LunName from database");
			ResponseEntity<Lun> sourceLunResponseEntity = lunService.getLunById(lun.getSvmUuid(),
					lun.getLunClone().getLunCloneSource().getUuid());
			// A lookup returning an empty body stops the clone with DataNotFoundException before
			// any LUN is created.
			if (null == sourceLunResponseEntity.getBody()) {
				throw new DataNotFoundException(messagesLoadConfig.getMessage("lun.not.found"),
						"/storage/luns");
			}
			logger.info("DoLunClone: Setting LunName : " + sourceLunResponseEntity.getBody().getName());
			// The name is written into the request's clone source in place, which is where
			// checkVolLocation later reads it.
			lun.getLunClone().getLunCloneSource().setName(sourceLunResponseEntity.getBody().getName());
		}
		return lun;
	}
	
	/**
	 * True when both names have the same volume segment; the comparison is exact and
	 * case-sensitive.
	 */
	private boolean checkVolLocation(String destName, String srcName) {
		logger.info("checkVolLocation: checking for source and Dest Volumes");
		destName = getVolumeName(destName);
		logger.info("checkVolLocation: Dest Volume Name: " + destName);
		
		srcName = getVolumeName(srcName);
		logger.info("checkVolLocation: Source Volume Name: " + srcName);
		
		return destName.equals(srcName);
	}
	
	
	/**
	 * Returns the text between the second and third "/". For "/vol/vol1/lun1" the indexes are 4
	 * and 9, giving "vol1". A name with fewer than three slashes makes ordinalIndexOf return -1,
	 * and substring throws.
	 */
	private String getVolumeName(String name) {
		return name.substring(StringUtils.ordinalIndexOf(name, "/", 2) + 1,
				StringUtils.ordinalIndexOf(name, "/", 3));
	}
	

	/**
	 * Looks the LUN up by uuid alone, without an SVM. A policy group uuid with equal min and max
	 * gives ATTACHED_AND_MATCHED, where Objects.equals treats two nulls as equal. A policy with
	 * different values gives ATTACHED_BUT_MISMATCHED, and no policy gives NOT_ATTACHED.
	 */
	public QoSAttachedState doesLunHaveQosAttached(String lunUUID, Long maxThroughput, Long minThroughput)
			throws DBResourceEntryMissingException, StorageServiceGenericException {
		logger.info("LunUtility.doesLunHaveQosAttached start");
		
		com.soltevo.storage.mongo.model.Lun lun = null;
		try
		{
			lun = lunRepository.findByuuid(lunUUID);
		}
		catch(Exception ex)
		{
			logger.error("LunUtility: doesLunHaveQosAttached: Failed to query lun with UUID {}", lunUUID);
			// Repository errors become StorageServiceGenericException carrying the cause's
			// message; a LUN that is not found raises DBResourceEntryMissingException instead.
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.fetch.failed", lunUUID), ex.getMessage());
		}
		if (lun != null)
        {
			if (lun.getQos() != null && lun.getQos().getPolicyGroupUuid() != null)
			{
				if (Objects.equals(lun.getQos().getMinThroughput(), minThroughput) && Objects.equals(lun.getQos().getMaxThroughput(), maxThroughput)) {
					logger.info("LunUtility: doesLunHaveQosAttached: Found matching QoS Policy attached to the lun {}", lunUUID);
					logger.info("LunUtility: doesLunHaveQosAttached end");
					return QoSAttachedState.ATTACHED_AND_MATCHED;
				}
				else
				{
					logger.warn("LunUtility: doesLunHaveQosAttached: Found unmatching QoS policy attached to the lun {}", lunUUID);
					logger.info("LunUtility: doesLunHaveQosAttached end");
					return QoSAttachedState.ATTACHED_BUT_MISMATCHED;
				}
			}
			else
			{
				logger.debug("LunUtility: doesLunHaveQosAttached: No QoS Policy attached to the lun {}", lun);
				logger.info("LunUtility: doesLunHaveQosAttached end");
				return QoSAttachedState.NOT_ATTACHED;
			}
        }
		else
		{
			logger.error("LunUtility: doesLunHaveQosAttached: Could not find lun with UUID {}", lunUUID);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db"), lunUUID);
		}
	}

}
