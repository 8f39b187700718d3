/*
 * Declares the operations callers use to read, create, update, map, bind, clone, copy, resize and
 * delete LUNs and their attributes; there is no implementation here. Three different Lun types
 * pass through it. The model Lun is used in request and response entities. The mongo model Lun is
 * returned by the fetch-and-save methods. The ontap model Lun is returned by the two
 * fetchLunsFromOntap methods. Most methods are keyed by a cluster UUID and a LUN UUID, but the
 * order of these differs from method to method.
 */
package com.soltevo.storage.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.model.LunBind;
import com.soltevo.storage.model.LunMap;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.model.response.JobError;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.service.model.DeleteLunMapBatch;
import com.soltevo.storage.service.model.LunAttribute;
import com.soltevo.storage.service.model.LunAttributesResponse;
import com.soltevo.storage.util.StorageBackendMapModel;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.context.NoSuchMessageException;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.MissingPathVariableException;

public interface LunService {
	/**
	 * Takes a free-form filter map rather than typed arguments and wraps the result in a
	 * LunResponse, so the keys that matter are fixed by the implementation.
	 */
	public LunResponse getLun(Map<String, Object> filter)
			throws JsonProcessingException, URISyntaxException, Exception;

	/**
	 * The boolean flag decides whether extension attributes are requested. The throws list ends in
	 * Exception, so in practice callers must catch Exception.
	 */
	public ResponseEntity<Lun> getLunByIdFromOntapUsingRest(String clusterUuid, String lunUuid,
			boolean includeExtensionAttributes) throws URISyntaxException, NumberFormatException,
			InterruptedException, StorageServiceGenericException, MappingException, NoSuchMessageException,
			JsonProcessingException, MissingPathVariableException, NoSuchMethodException, SecurityException, Exception;

	/**
	 * This method declares no checked exceptions. It takes a ready-built URI and a header value
	 * and returns a plain String, so any parsing is left to the caller.
	 */
	String getLunMapListInfo(URI uri, String authHeader);

	public ResponseEntity<Lun> createLun(Svm svm, Lun lun) throws Exception;

	public ResponseEntity<Lun> getLunById(String clusterUuid, String lunUuid) throws Exception;

	/**
	 * Argument order here is lunMap, lunUuid, clusterUuid, the reverse of getLunById's
	 * cluster-first order. Swapping the two String arguments still compiles, so check the order at
	 * each call site.
	 */
	public ResponseEntity<Lun> createLunMap(LunMap lunMap, String lunUuid, String clusterUuid) throws FeignException,
			URISyntaxException, NumberFormatException, InterruptedException, JsonProcessingException,
			StorageServiceGenericException;

	/**
	 * Here clusterUuid comes before lunUuid. The next method, updateLunAndSavetoDB, takes lunUuid
	 * first and adds an svmUuid.
	 */
	public ResponseEntity<Lun> updateLunUsingRest(Lun map, String clusterUuid, String lunUuid) throws Exception;

	public ResponseEntity<Lun> updateLunAndSavetoDB(Lun lun, String lunUuid, String clusterUuid, String svmUuid)
			throws Exception;

	public LunBind bindLun(String instanceUuid, LunBind lunBindRequest)
			throws URISyntaxException, NoSuchMessageException, StorageServiceGenericException, Exception;

	/**
	 * isIgroupChanged is a boxed Boolean, so an implementation can receive null as well as true or
	 * false.
	 */
	public void unbindLun(String instanceUUID, LunBind lunBindRequest, Boolean isIgroupChanged)
			throws URISyntaxException, StorageServiceGenericException;

	public void deleteLun(String clusterUuid, String lunUuid) throws Exception;

	/**
	 * Unlike most members, this takes no cluster UUID, only the source lunUuid and the Lun body.
	 */
	public ResponseEntity<Lun> createLunClone(String lunUuid, @Valid Lun lun) throws Exception;

	public ResponseEntity<Lun> lunCopy(Lun lun, String instanceUuid) throws Exception;

	/**
	 * All four arguments are Strings in the order uuid, instanceUuid, lunUuid, igroupUuid, so the
	 * compiler cannot catch a mix-up.
	 */
	public void deleteLunMap(String uuid, String instanceUuid, String lunUuid, String igroupUuid)
			throws StorageServiceGenericException, URISyntaxException, Exception;

	/**
	 * The new size comes as a boxed Double with its unit in a separate String, so the two must be
	 * passed together. The cluster UUID comes last here.
	 */
	public void resizeLun(String lunUuid, Double updatedSize, String updatedSizeUnit, String clusterUuid)
			throws JsonProcessingException, URISyntaxException, NoSuchMessageException,
			StorageServiceGenericException, Exception;

	/**
	 * Returns the mongo model Lun rather than the model Lun, and the consistency-group variant
	 * below does the same.
	 */
	public List<com.soltevo.storage.mongo.model.Lun> fetchLunsByVolumeUUIDUsingRestAndSaveToDb(String clusterUuid,
			String volumeUuid) throws Exception;

	public LunAttributesResponse addLunAttributes(String clusterUuid, String lunUuid,
			List<LunAttribute> lunAttributes) throws Exception;

	public LunAttributesResponse getLunAttributes(String clusterUuid, String lunUuid, List<String> namespaces)
			throws Exception;

	List<com.soltevo.storage.mongo.model.Lun> fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb(String clusterUuid,
			String consistencyGroupUuid) throws Exception;

	void checkAndUpdateIgroup(StorageBackendMapModel storageBackendMapModel, String internalResourceUuid,
			String instanceUuid) throws Exception;

	/**
	 * The filter is a free-form params map. The batched variant below takes a list of UUIDs
	 * instead, and both return the ontap model Lun.
	 */
	public List<com.soltevo.storage.ontap.model.Lun> fetchLunsFromOntap(String clusterUuid, Map<String, Object> params) throws Exception;

	public List<com.soltevo.storage.ontap.model.Lun> fetchLunsFromOntapBatched(String clusterUuid, List<String> uuids) throws Exception;

	public void updateLunsInDB(String clusterUuid, List<String> uuids) throws Exception;

	public LunAttributesResponse modifyLunAttributes(String clusterUuid, String lunUuid,
			List<LunAttribute> lunAttributes) throws Exception;

	/**
	 * Returns a list of JobError for the whole batch and also declares Exception, so callers need
	 * to handle both the returned list and a thrown exception.
	 */
	public List<JobError> deleteLunMapBatch(String clusterUuid, List<DeleteLunMapBatch> deleteLunMapBatchArray) throws Exception;

}
