/*
 * Serves REST requests for volumes and their snapshots. Each handler checks the storage VM UUID,
 * the volume UUID and other identifiers from the path or body, then calls VolumeService and wraps
 * the result in a ResponseEntity with a fixed status. Volume handlers check the storage VM UUID
 * with a helper that throws InvalidPropertyException. Delete and snapshot handlers use a second
 * helper that throws MissingPathVariableException when it is null and otherwise defers to
 * ResourceValidator. List queries pass the service a map of filters keyed by dotted property
 * names, and create and modify first convert the request Volume to a FlexVolume with Dozer. Every
 * handler runs its checks before calling the service, so a failed check ends the request with an
 * exception before the service is reached.
 */
package com.soltevo.storage.controller;

import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.VolumeControllerApi;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.feign.client.VolumeFeignClient;
import com.soltevo.storage.model.SnapshotResponse;
import com.soltevo.storage.model.Volume;
import com.soltevo.storage.model.VolumeResponse;
import com.soltevo.storage.model.VolumeSnapshot;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.service.VolumeService;
import com.soltevo.storage.validator.ResourceValidator;

import io.swagger.v3.oas.annotations.parameters.RequestBody;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Volume", description = "Volume Operations")
@RestController
public class VolumeController implements VolumeControllerApi {

    /**
     * Builds the text of each InvalidPropertyException from a message key plus an argument, such
     * as "property.invalid" with the property name.
     */
    @Autowired
    private MessagesLoadConfig         messagesLoadConfig;
    /**
     * Dozer mapper that turns the API Volume from the request body into the FlexVolume model that
     * VolumeService works on.
     */
    @Autowired
    private Mapper                     dozermapper;
    @Autowired
    VolumeFeignClient                  feign;
    /**
     * Gives the UUID checks used by delete and snapshot handlers, through validateUuid(value,
     * propertyName).
     */
    @Autowired
    private ResourceValidator          resourceValidator;
    private static final Logger        logger = LogManager.getLogger(VolumeController.class);
    /**
     * Set only through the constructor below. Every handler sends its checked request to this
     * service.
     */
    private VolumeService volumeOperationService;
    /**
     * Matches five groups of 8, 4, 4, 4 and 12 hex digits of either case, joined by hyphens, with
     * an optional "{" before and an optional "}" after. For example,
     * "123e4567-e89b-12d3-a456-426614174000" matches, but the same text without hyphens does not.
     * One compiled Pattern is shared by all checks, and each check makes its own Matcher.
     */
    Pattern                            pattern                    = Pattern
            .compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

    /**
     * Constructor injection supplies the service. The other dependencies are injected into fields.
     */
    @Autowired
    public VolumeController(VolumeService volumeOperationsService) {
        this.volumeOperationService = volumeOperationsService;
    }

    /**
     * Returns svmId unchanged when it matches the pattern, so callers can assign the result back.
     * A null value or one that does not match throws InvalidPropertyException for "svm.uuid".
     * methodName is used only in the log text.
     */
    private String svmUuidvalidatorThrowsInvalidPropertyException(String methodName, String svmId) throws InvalidPropertyException {
        if (null == svmId) {
            logger.error(methodName + ": Controller Layer: svm.uuid missing ControllerLayer:End");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("property.invalid", "svm.uuid") + svmId,
                    "svm.uuid");
        } else if (null != svmId && !pattern.matcher(svmId).matches()) {
            logger.error(methodName + ": Controller Layer: svm.uuid missing ControllerLayer:End");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("property.invalid", "svm.uuid") + svmId,
                    "svm.uuid");
        }
        return svmId;
    }

    /**
     * Finds the calling handler by reflection, so a null svmId can be reported as
     * MissingPathVariableException with a MethodParameter for that handler's first argument. The
     * lookup needs methodName to name a method declared on this class. Its first two parameters
     * must be String, and it must have a third parameter of type thirdParameter only when that
     * argument is non-null. If a handler is renamed or its signature changes, getDeclaredMethod
     * throws NoSuchMethodException. The lookup runs before the null test, so this applies to every
     * call.
     */
    private String svmUuidvalidatorThrowsMissingPathException(String methodName, String svmId, Class thirdParameter) throws Exception {

        Method method = null;
        //get the method
        if(null != thirdParameter){
            // Three-argument form. For example, deleteSnapshot(String, String, String) is found
            // with String.class, and createSnapshot(String, String, VolumeSnapshot) with
            // VolumeSnapshot.class.
            method = this.getClass().getDeclaredMethod(methodName, String.class, String.class, thirdParameter);
        }
        else {
            // Two-argument form, used by deleteVolume and getSnapshot. Each of them passes null as
            // thirdParameter.
            method = this.getClass().getDeclaredMethod(methodName, String.class, String.class);
        }

        //now the MethodParameter
        if (null == svmId) {
            // Index 0 is the svmUuid parameter in every handler signature that uses this helper.
            MethodParameter parameter = new MethodParameter(method,0);
            logger.error(methodName + ": Controller Layer: svm.uuid invalid/missing ControllerLayer:End");
            throw new MissingPathVariableException("svm.uuid", parameter);
        }
        // A non-null value is checked by ResourceValidator instead of the local pattern.
        resourceValidator.validateUuid(svmId,"svm.uuid");
        return svmId;
    }


    /**
     * Returns the volumes matching the filters passed in the request.
     *
     * @param clusterName          Filter by cluster_name
     * @param snapshotPolicyName   Filter by snapshotPolicy_name
     * @param snapshotPolicyUuid   Filter by snapshotPolicy_uuid
     * @param exportPolicyName     Filter by export_policy_name
     * @param exportPolicyUuid     Filter by export_policy_uuid
     * @param exportSecurityStyle  Filter by export_securityStyle
     * @param exportUnixPermission Filter by export_unixPermission
     * @param exportPath           Filter by export_path
     * @param encryption           encryption enabled or disabled on volume
     * @param svmName              SVM Name
     * @param aggrName             Aggregate Name
     * @param aggrUuid             Aggregate UUID set
     * @param nodeName             Storage Controller Name
     * @param nodeUuid             Storage Controller UUID
     * @param nodeIsAFF            Storage Controller AFF or Not
     * @param compression          Compression Set
     * @param dedupe               SIS Status of Volume
     * @param autoSizeMinimum      autoSize.minimum
     * @param autoSizeGrowThreshold       autosize.grow threshold
     * @param autoSizeShrinkThreshold     autosize.shrink threshold
     * @param autoSizeMaximum      autoSize.maximum
     * @param autoSizeMode         autosize_mode
     * @param capacityAvailable    capacity.available
     * @param capacitySize         Filter by capacity_size
     * @param capacityUsed         capacity.used
     * @param capacityThinProvisioned  isCapacityThinProvisioned
     * @param names                volume_names
     * @param tieringPolicy        tieringPolicy Name
     * @param type                 Filter by type Volume type
     * @param state                Filter by state Volume state
     * @param qosPolicyName        Filter by [qos.policyName]
     * @param qosPolicyUuid        Filter by [qos.policyUuid]
     * @param snapmirrorEnabled    Filter by [snapmirror.enabled]
     * @param cloneType            Filter by Clone_Type [clone.type]
     * @param cloneParentVolumeName   Filter by parent Volume of the clone [clone.parent_volume.name]
     * @param snapshotAutoDeleteEnabled  Filter by -[snapshot.autoDeleteEnabled]
     * @param isSvmRoot            Filter by Root Volume [isSvmRoot]
     * @param capacityAvailableInBytes Filter by [capacity.availableInBytes]
     * @param capacityUsedInBytes    Filter by [capacity.usedInBytes]
     * @param capacitySizeInBytes   Filter by [capacity.sizeInBytes]
     * @return VolumeResponse
     * @throws Exception on any failure
     */
    @Override
    public ResponseEntity<VolumeResponse> getVolume(String svmUuid,
                                                    List<String> uuids, String clusterName, String snapshotPolicyName, String snapshotPolicyUuid,
                                                    String exportPath, String exportSecurityStyle, Integer exportUnixPermission, Boolean encryption,
                                                    String svmName, String aggrName, String aggrUuid,
                                                    String nodeName, String nodeUuid, Boolean nodeIsAFF, String compression, String dedupe,
                                                    Double autoSizeMinimum, Double autoSizeGrowThreshold, Double autoSizeShrinkThreshold,
                                                    Double autoSizeMaximum, String autoSizeMode,
                                                    Long capacityAvailable, Long capacitySize,
                                                    Long capacityUsed,Boolean capacityThinProvisioned, List<String> names,
                                                    String tieringPolicy, String type, String state,
                                                    String qosPolicyName,String qosPolicyUuid, Double qosPolicyMaxThroughput,Double qosMinThroughput,
                                                    Boolean snapmirrorEnabled,Boolean cloneType, String cloneParentVolumeName, Boolean snapshotAutoDeleteEnabled,
                                                    String exportPolicyUuid, String exportPolicyName, Boolean isSvmRoot,
                                                    Long capacityUsedInBytes,Long capacityAvailableInBytes,Long capacitySizeInBytes) throws Exception {
        // The storage VM UUID is required. Every other filter is optional and is checked only when
        // a value is given.
        logger.info("GET Volume Controller: Start");
        try{
            // The helper returns its argument unchanged, so this assignment does not alter
            // svmUuid.
            svmUuid = svmUuidvalidatorThrowsInvalidPropertyException("getVolume",svmUuid);
        }
        catch (Exception e){
            logger.error("GET Volume Controller: End");
            throw e;
        }
        // A null or empty list is skipped. Otherwise each entry must match the pattern, and the
        // first entry that does not match ends the request.
        if(null != uuids && !CollectionUtils.isEmpty(uuids)){
            for (String uuid : uuids ) {
                if(!pattern.matcher(uuid).matches()){
                    logger.error("getVolume: Controller Layer: invalid uuid: "+uuid+"  ControllerLayer:End");
                    throw new InvalidPropertyException(
                            messagesLoadConfig.getMessage("property.invalid", "uuid") + uuid, "uuid");
                }
            }
        }
        // A snapshot policy UUID is checked only when it is supplied. Null means the filter is
        // absent.
        if(null != snapshotPolicyUuid && !pattern.matcher(snapshotPolicyUuid).matches()){
            logger.error("getVolume: Controller Layer: svm.uuid missing ControllerLayer:End");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("property.invalid", "snapshotPolicy.uuid") + snapshotPolicyUuid,
                    "snapshotPolicy.uuid");
        }
        // An aggregate UUID is checked only when it is supplied.
        if(null != aggrUuid && !pattern.matcher(aggrUuid).matches()){
            logger.error("getVolume: Controller Layer: aggr.uuid missing ControllerLayer:End");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("property.invalid", "aggr.uuid") + aggrUuid,
                    "aggr.uuid");
        }
        // Uses StringUtils.isNotEmpty, so both null and "" skip the check. The node UUID goes to
        // ResourceValidator rather than the local pattern.
        if (StringUtils.isNotEmpty(nodeUuid)) {
            resourceValidator.validateUuid(nodeUuid, "node.uuid");
        }
        // A QoS policy UUID is checked only when it is supplied.
        if(null != qosPolicyUuid && !pattern.matcher(qosPolicyUuid).matches()){
            logger.error("getVolume: Controller Layer: qos.policyUuid missing ControllerLayer:End");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("property.invalid", "qos.policyUuid") + qosPolicyUuid,
                    "qos.policy.uuid");
        }

        ResponseEntity<VolumeResponse> responseEntity;
        // Every filter is put into the map even when it is null. The map therefore always holds
        // the same keys, and the service decides how a null value is treated. "uuid" and "name"
        // hold lists. The other keys hold single values.
        Map<String, Object> params = new HashMap<>();
        params.put("svm.uuid", svmUuid);
        params.put("uuid", uuids);
        params.put("snapmirror.enabled", snapmirrorEnabled);
        params.put("snapshot.autoDeleteEnabled", snapshotAutoDeleteEnabled);
        params.put("qos.policyName", qosPolicyName);
        params.put("qos.policyUuid", qosPolicyUuid);
        params.put("qos.policy.maxThroughput", qosPolicyMaxThroughput);
        params.put("qos.minThroughput", qosMinThroughput);
        params.put("type", type);
        params.put("state", state);
        params.put("snapshotPolicy.name", snapshotPolicyName);
        params.put("snapshotPolicy.uuid", snapshotPolicyUuid);
        params.put("export.policyName", exportPolicyName);
        params.put("export.policyUuid", exportPolicyUuid);
        params.put("export.securityStyle", exportSecurityStyle);
        params.put("export.unixPermission", exportUnixPermission);
        params.put("export.path", exportPath);
        params.put("encryption", encryption);
        params.put("svm.name", svmName);
        params.put("aggr.name", aggrName);
        params.put("aggr.uuid", aggrUuid);
        params.put("node.name", nodeName);
        params.put("node.uuid", nodeUuid);
        params.put("node.isAFF", nodeIsAFF);
        params.put("compression", compression);
        params.put("dedupe", dedupe);
        params.put("autoSize.minimum", autoSizeMinimum);
        params.put("autoSize.growThreshold", autoSizeGrowThreshold);
        params.put("autoSize.shrinkThreshold", autoSizeShrinkThreshold);
        params.put("autoSize.maximum", autoSizeMaximum);
        params.put("autoSize.mode", autoSizeMode);
        params.put("capacity.available", capacityAvailable);
        params.put("capacity.size", capacitySize);
        params.put("capacity.used", capacityUsed);
        params.put("capacity.thinProvisioned", capacityThinProvisioned);
        params.put("name", names);
        params.put("tieringPolicy", tieringPolicy);
        params.put("cluster.name", clusterName);
        params.put("clone.type", cloneType);
        params.put("clone.parent_volume.name", cloneParentVolumeName);
        params.put("isSvmRoot",isSvmRoot);
        params.put("capacity.usedInBytes", capacityUsedInBytes);
        params.put("capacity.availableInBytes", capacityAvailableInBytes);
        params.put("capacity.sizeInBytes", capacitySizeInBytes);

        // Any failure from the service is logged with its stack trace and rethrown unchanged.
        try {
            logger.info("Volume Controller GET Volumes: body" + params);
            VolumeResponse response = volumeOperationService.getVolume(params);
            logger.debug("GET Volume Controller: Else Block: response: " + response);
            // A successful query always answers 200 OK with the service's VolumeResponse.
            responseEntity = new ResponseEntity<>(response, HttpStatus.OK);
            logger.info("GET Volume Controller: Else Block: responseEntity: " + responseEntity);
            return responseEntity;
        } catch (Exception e) {
            logger.error("GET Volume Controller: Failed",e);
            throw e;
        }
    }

    /**
     * Returns the volume information based on volume uuid.
     * @param svmUuid           filter by uuid of SVM(storage VM)
     * @param volumeUuid         filter by uuid of volume
     * @return                  Volume with the given uuid.
     */
    @Override
    public ResponseEntity<Volume> getVolumeById(String svmUuid, String volumeUuid) throws Exception {
        // The storage VM UUID is checked first, and the volume UUID after it.
        logger.info("GET VolumeById Controller: Start");
        try{
            svmUuid = svmUuidvalidatorThrowsInvalidPropertyException("getVolumeById",svmUuid);
        }
        catch (Exception e){
            logger.error("GET VolumeById Controller: End");
            throw e;
        }
        // A volume UUID that is null or does not match the pattern goes to the else branch and is
        // rejected as "volume.uuid".
        if(null != volumeUuid && (pattern.matcher(volumeUuid).matches())){
            // The service looks up the volume by this map, which has exactly two keys: "svm.uuid"
            // and "uuid".
            Map<String,Object> params = new HashMap<>();
            params.put("svm.uuid",svmUuid);
            params.put("uuid", volumeUuid);
            logger.debug("Volume Controller  VolumeById API: body "+params);
            ResponseEntity<Volume> entity = new ResponseEntity<>(volumeOperationService.getVolumeById(params), HttpStatus.OK);
            logger.info("GET VolumeById Controller: End");
            return entity;
        }
        else{
            logger.error("getVolumeById: Controller Layer: volume.uuid missing ControllerLayer:End");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("property.invalid", "volume.uuid") + volumeUuid,
                    "volume.uuid");
        }
    }

    @Override
    public ResponseEntity<Volume> modifyVolume(String svmUuid, String volumeUuid, @RequestBody Volume volume) throws Exception {

        // Logs the whole request body on entry, before any check.
        logger.info("Modify Volume : Controller Layer Start with svm uuid: " + svmUuid + " and volume : "+volume);
        try{
            svmUuid = svmUuidvalidatorThrowsInvalidPropertyException("modifyVolume",svmUuid);
        }
        catch (Exception e){
            logger.error("Modify Volume Controller: End");
            throw e;
        }
        // The path volume UUID is checked before any field of the body.
        if(null != volumeUuid && (pattern.matcher(volumeUuid).matches())){

            // A storage VM UUID in the body, when present, must pass the same check as the path
            // value. Only the path value is passed to the service.
            if(null != volume.getSvm() && null != volume.getSvm().getUuid()) {
                String volumeRequestBodySvmUuid = null;
                try{
                    volumeRequestBodySvmUuid = svmUuidvalidatorThrowsInvalidPropertyException("modifyVolume",volume.getSvm().getUuid());
                }
                catch (Exception e){
                    logger.error("modify Volume Controller: error:",e);
                    throw e;
                }
                // Writes back the value the helper returned, which is the same string.
                volume.getSvm().setUuid(volumeRequestBodySvmUuid);
            }

            // An aggregate UUID in the body is checked only when the aggregate and its UUID are
            // both present.
            if(null != volume.getAggr() && null != volume.getAggr().getUuid() && !pattern.matcher(volume.getAggr().getUuid()).matches()){
                logger.error("modifyVolume: Controller Layer: aggr.uuid Incorrect ControllerLayer:End");
                throw new InvalidPropertyException(
                        messagesLoadConfig.getMessage("property.invalid", "aggr.uuid") + volume.getAggr().getUuid(),
                        "aggr.uuid");
            }

            // A unit is required only when autoSize gives a minimum or a maximum. For example, an
            // autoSize with minimum set and unit null is rejected, while an autoSize with neither
            // minimum nor maximum passes without a unit.
            if(null != volume.getAutoSize() && (null != volume.getAutoSize().getMinimum() || null !=volume.getAutoSize().getMaximum()) && null ==volume.getAutoSize().getUnit()){
                logger.error("modifyVolume: Controller Layer: Autosize Unit must be provided:End");
                throw new InvalidPropertyException(
                        messagesLoadConfig.getMessage("property.required", "autoSize.unit"),
                        "autoSize.unit");
            }
            logger.debug("Modify Volume Controller: Volume body "+volume);
            FlexVolume volumeRequest;
            try{
                // Mapping happens only after all body checks have passed.
                volumeRequest = dozermapper.map(volume,FlexVolume.class);
            }
            catch (MappingException e){
                logger.error("ModifyVolume: Controller Layer End",e);
                // The original Dozer failure is logged above. The caller receives a new
                // MappingException that carries the configured "mapping.error.failure" message for
                // "volume".
                throw new MappingException(messagesLoadConfig.getMessage("mapping.error.failure", "volume"));
            }
            // Passes the path storage VM UUID, the mapped FlexVolume and the path volume UUID,
            // plus a fixed false. The service's result is returned with 200 OK.
            ResponseEntity<Volume> response = new ResponseEntity<>(
                    volumeOperationService.volumeModify(svmUuid, volumeRequest, volumeUuid,false),HttpStatus.OK);
            logger.info("ModifyVolume: Controller Layer End");
            return response;
        }
        else{
            logger.error("modifyVolume: Controller Layer: volume.uuid missing ControllerLayer:End");
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("property.invalid", "volume.uuid") + volumeUuid,
                    "volume.uuid");
        }
    }

    @Override
    public ResponseEntity<Volume> createVolume(String svmUuid, @RequestBody Volume volumeRequest) throws Exception{

        // The path storage VM UUID is checked before the body is read.
        try{
            svmUuid = svmUuidvalidatorThrowsInvalidPropertyException("createVolume",svmUuid);
        }
        catch (Exception e){
            logger.error("Create Volume Controller: End: SVM association");
            throw e;
        }
        // A storage VM UUID in the body is checked only when present. It is not compared with the
        // path value, and the service receives the path value.
        if(null != volumeRequest.getSvm() && null != volumeRequest.getSvm().getUuid()){
            String volumeRequestBodySvmUuid = null;
            try{
                volumeRequestBodySvmUuid = svmUuidvalidatorThrowsInvalidPropertyException("createVolume",volumeRequest.getSvm().getUuid());
            }
            catch (Exception e){
                logger.error("Create Volume Controller: End");
                throw e;
            }
            volumeRequest.getSvm().setUuid(volumeRequestBodySvmUuid);

        }
        FlexVolume volume;

        // This try covers the remaining body checks, the mapping and the service call. Any
        // exception from them is logged together with the request body and rethrown unchanged.
        try{
            logger.info("createVolume: started for volume: "+volumeRequest);
            // An aggregate UUID in the body must match the pattern when it is given.
            if(null != volumeRequest.getAggr() && null != volumeRequest.getAggr().getUuid() && !pattern.matcher(volumeRequest.getAggr().getUuid()).matches()){
                logger.error("createVolume: Controller Layer: aggr.uuid Incorrect ControllerLayer:End");
                throw new InvalidPropertyException(
                        messagesLoadConfig.getMessage("property.invalid", "aggr.uuid") + volumeRequest.getAggr().getUuid(),
                        "aggr.uuid");
            }

            // A create request must not carry a volume UUID, so any non-null uuid in the body is
            // rejected.
            if(null != volumeRequest.getUuid()) {
                logger.error("createVolume: " + messagesLoadConfig.getMessage("uuid.not.required") + " :End");
                throw new InvalidPropertyException(
                        messagesLoadConfig.getMessage("uuid.not.required"), "uuid");
            }

            // When a capacity is given, its unit is required. The modify handler has no such
            // check.
            if(null != volumeRequest.getCapacity()&& null == volumeRequest.getCapacity().getUnit()){
                logger.error("createVolume: Controller Layer: Capacity Unit must be provided:End");
                throw new InvalidPropertyException(
                        messagesLoadConfig.getMessage("property.required", "capacity.unit"),
                        "capacity.unit");
            }

            // Same autoSize rule as in modify: a minimum or a maximum without a unit is rejected.
            if (null != volumeRequest.getAutoSize() && (null != volumeRequest.getAutoSize().getMinimum() || null != volumeRequest.getAutoSize().getMaximum() )&& null == volumeRequest.getAutoSize().getUnit()) {
                logger.error("createVolume: Controller Layer: Autosize Unit must be provided:End");
                throw new InvalidPropertyException(
                        messagesLoadConfig.getMessage("property.required", "autoSize.unit"),
                        "autoSize.unit");
            }
            // Unlike modify, a MappingException here is not replaced. It reaches the outer catch
            // and is rethrown unchanged.
            volume = dozermapper.map(volumeRequest, FlexVolume.class);


        logger.info("Create volume Controller started for volume: " + volume.getName());
            // A successful create answers 201 CREATED with the Volume returned by the service.
            ResponseEntity<Volume> entity = new ResponseEntity<>(volumeOperationService.createVolume(svmUuid, volume), HttpStatus.CREATED);
        logger.info("Create volume Controller finished for volume: {}", volume.getName());
        logger.debug("Create volume Controller finished for volume: {}, http response: {}", volume.getName(), entity);

        return entity;
        }
        catch (Exception e){
            logger.error("create volume failed for volume: "+volumeRequest,e);
            throw e;
        }
    }

    @Override
    public ResponseEntity<Void> deleteVolume(String svmUuid, String volumeUuid) throws Exception{
        // The helper's reflective lookup matches deleteVolume(String, String), so null is passed
        // as the third type.
        logger.info("deleteVolume Controller: Start");
        try{
            svmUuid = svmUuidvalidatorThrowsMissingPathException("deleteVolume",svmUuid, null);
        }
        catch (Exception e){
            throw e;
        }
        // The volume UUID is checked by ResourceValidator only after the storage VM UUID has
        // passed.
        resourceValidator.validateUuid(volumeUuid,"volume.uuid");
        volumeOperationService.deleteVolume(svmUuid, volumeUuid);
        logger.info("deleteVolume: Controller Layer: End");
        // Deletion returns 204 NO_CONTENT with no body.
        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }

    @Override
    public ResponseEntity<VolumeSnapshot> createSnapshot(String svmUuid, String volumeUuid, VolumeSnapshot snapshotRequest) throws Exception {
        try{
            // VolumeSnapshot.class matches the third parameter of this method, so the helper's
            // lookup succeeds.
            svmUuid = svmUuidvalidatorThrowsMissingPathException("createSnapshot",svmUuid, VolumeSnapshot.class);
        }
        catch (Exception e){
            throw e;
        }
        resourceValidator.validateUuid(volumeUuid,"volume.uuid");

        // The storage VM comes only from the path, so a snapshot body that names one is rejected.
        if( null != snapshotRequest.getSvm()){
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("resource.not.be.passed.in.request", "storage VM"),
                    "svm");
        }
        // The volume also comes only from the path, so a snapshot body that names one is rejected.
        if( null != snapshotRequest.getVolume()){
            throw new InvalidPropertyException(
                    messagesLoadConfig.getMessage("resource.not.be.passed.in.request", "volume"),
                    "volume");
        }

        logger.info("Create snapshot Controller start");
        // A successful create answers 201 CREATED with the service's VolumeSnapshot.
        ResponseEntity<VolumeSnapshot> entity = new ResponseEntity<>(volumeOperationService.createSnapshot(svmUuid, volumeUuid, snapshotRequest), HttpStatus.CREATED);
        logger.info(" Create volume Controller end");
        return entity;
    }

    @Override
    public ResponseEntity<Void> deleteSnapshot(String svmUuid, String volumeUuid, String snapshotUuid) throws Exception {
        logger.info("deleteSnapshot Controller: Start");
        try{
            // The third parameter of this method is the String snapshot UUID, which is why
            // String.class is passed.
            svmUuid = svmUuidvalidatorThrowsMissingPathException("deleteSnapshot",svmUuid, String.class);
        }
        catch (Exception e){
            throw e;
        }
        // The volume UUID and the snapshot UUID are checked in that order, both by
        // ResourceValidator, before anything is deleted.
        resourceValidator.validateUuid(volumeUuid,"volume.uuid");
        resourceValidator.validateUuid(snapshotUuid,"snapshot.uuid");
        // Deletion returns 204 NO_CONTENT with no body.
        volumeOperationService.deleteSnapshot(svmUuid, volumeUuid, snapshotUuid);
        logger.info("deleteSnapshot: Controller Layer: End");
        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }

    @Override
    public ResponseEntity<SnapshotResponse> getSnapshot(String svmUuid, String volumeUuid) throws Exception {
        logger.info("GET Snapshots Controller: Start");
        try{
            // getSnapshot(String, String) has no third parameter, so null is passed.
            svmUuid = svmUuidvalidatorThrowsMissingPathException("getSnapshot",svmUuid, null);
        }
        catch (Exception e){
            throw e;
        }
        resourceValidator.validateUuid(volumeUuid, "volume.uuid");
        ResponseEntity<SnapshotResponse> responseEntity;
        // Snapshot listing is keyed by "svm.uuid" and "volume.uuid". Volume lookups use "uuid" for
        // the volume instead.
        Map<String, Object> params = new HashMap<>();
        params.put("svm.uuid", svmUuid);
        params.put("volume.uuid", volumeUuid);

            logger.debug("Volume Controller GET Snapshots: body" + params);
            // The service's SnapshotResponse is returned with 200 OK.
            SnapshotResponse response = volumeOperationService.getSnapshot(params);
            logger.info("GET Snapshots Controller: End");
            responseEntity= new ResponseEntity<>(response,HttpStatus.OK);

        return responseEntity;
    }

    @Override
    public ResponseEntity<VolumeSnapshot> getSnapshotByUuid(String svmUuid, String volumeUuid, String snapshotUuid) throws Exception {
        logger.info("GET SnapshotById Controller: Start");
        try{
            // The third parameter is the String snapshot UUID, matching the lookup in the helper.
            svmUuid = svmUuidvalidatorThrowsMissingPathException("getSnapshotByUuid",svmUuid,String.class);
        }
        catch (Exception e){
            throw e;
        }
        // The volume UUID and then the snapshot UUID must pass ResourceValidator before the
        // lookup.
        resourceValidator.validateUuid(volumeUuid, "volume.uuid");
        resourceValidator.validateUuid(snapshotUuid, "snapshot.uuid");

        Map<String, Object> params = new HashMap<>();
        params.put("svm.uuid", svmUuid);
        params.put("uuid", volumeUuid);

        logger.debug("Volume Controller  VolumeById API: body " + params);
        // The service receives the three identifiers directly as arguments, and its snapshot is
        // returned with 200 OK.
        ResponseEntity<VolumeSnapshot> entity = new ResponseEntity<>(volumeOperationService.getSnapshotByUuid(svmUuid, volumeUuid, snapshotUuid), HttpStatus.OK);
        logger.info("GET VolumeById Controller: End");

        return entity;
    }

}
