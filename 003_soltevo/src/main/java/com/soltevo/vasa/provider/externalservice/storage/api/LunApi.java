/*
 * Declares a Feign HTTP client for LUN operations under one storage VM: binding and unbinding,
 * creating, reading, listing, modifying and deleting LUNs, and creating and deleting LUN maps.
 * Each method's @RequestLine fills its path and query placeholders from the matching @Param
 * arguments. Methods with a body send it as JSON, and a JSON reply is decoded into the return
 * type. The delete-map, list and unbind calls each come in two forms: one with separate query
 * arguments, and one taking a map built with a nested QueryParams class. Those builders store
 * values already encoded by EncodingUtils, because the map is passed with encoded=true.
 */
package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.model.LunBind;
import com.soltevo.vasa.provider.externalservice.storage.model.LunMap;
import com.soltevo.vasa.provider.externalservice.storage.model.LunResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every path here is rooted at /api/v1/storage/svms/{svmUuid}, so each call needs the storage VM
 * UUID as its first argument.
 */
public interface LunApi extends ApiClient.Api {

    /**
     * Posts a LunBind to the lun-bind endpoint and returns the decoded LunBind reply; the same
     * type is the request body for unBindLun.
     */
    @RequestLine("POST /api/v1/storage/svms/{svmUuid}/lun-bind")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    LunBind bindLun(@Param("svmUuid") String svmUuid, LunBind body);

    /**
     * Creates a LUN from the given Lun body and decodes the server's JSON reply back into a Lun.
     */
    @RequestLine("POST /api/v1/storage/svms/{svmUuid}/luns")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    Lun createLun(@Param("svmUuid") String svmUuid, Lun body);

    /**
     * Adds a map to an existing LUN; the reply is decoded as a Lun, not a LunMap, so callers read
     * the result through Lun fields.
     */
    @RequestLine("POST /api/v1/storage/svms/{svmUuid}/luns/{lunUuid}/lun-maps")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    Lun createLunMap(@Param("svmUuid") String svmUuid, @Param("lunUuid") String lunUuid, LunMap body);

    /**
     * Deletes a LUN by UUID; nothing is returned, so a failure status surfaces through the
     * client's error handling rather than through a return value.
     */
    @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/luns/{lunUuid}")
    @Headers({
        "Accept: application/json",
    })
    void deleteLun(@Param("svmUuid") String svmUuid, @Param("lunUuid") String lunUuid);

    /**
     * Removes one LUN map, addressed in the path by LUN UUID and igroup UUID; parentIgroupUuid is
     * sent as the parent.igroup.uuid query value, and Feign encodes these arguments itself, unlike
     * in the map overload below.
     */
    @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/luns/{lunUuid}/lun-maps/{igroupUuid}?parent.igroup.uuid={parentIgroupUuid}")
    @Headers({
        "Accept: application/json",
    })
    void deleteLunMap(@Param("svmUuid") String svmUuid, @Param("lunUuid") String lunUuid, @Param("igroupUuid") String igroupUuid, @Param("parentIgroupUuid") String parentIgroupUuid);

    /**
     * Deletes a LUN-map. <p>Note, this is equivalent to the other <code>deleteLunMap</code> method,
     * but with the query parameters collected into a single Map parameter, which can be built with
     * {@link com.soltevo.vasa.provider.externalservice.storage.api.LunApi.DeleteLunMapQueryParams}.</p>
     */
    @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/luns/{lunUuid}/lun-maps/{igroupUuid}?parent.igroup.uuid={parentIgroupUuid}")
    @Headers({
        "Accept: application/json",
    })
    void deleteLunMap(@Param("svmUuid") String svmUuid, @Param("lunUuid") String lunUuid, @Param("igroupUuid") String igroupUuid, @QueryMap(encoded=true)  Map<String, Object> queryParams);

    /**
     * Lists the VM's LUNs, filtered by any mix of 22 query arguments; names and uuids are lists,
     * the capacity filters are Long, and the thin-provisioning and ontap_live_call flags are
     * Boolean. The query keys differ from the argument names, e.g. volumeUuid is sent as
     * volume.uuid and ontapLiveCall as ontap_live_call.
     */
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/luns?names={names}&uuids={uuids}&svm.name={svmName}&state={state}&osType={osType}&serialNumber={serialNumber}&volume.uuid={volumeUuid}&volume.name={volumeName}&capacity.available={capacityAvailable}&capacity.size={capacitySize}&capacity.used={capacityUsed}&qos.policyName={qosPolicyName}&qos.policyUuid={qosPolicyUuid}&capacity.thinProvisioned={capacityThinProvisioned}&lunMap.igroupName={lunMapIgroupName}&lunMap.igroupUuid={lunMapIgroupUuid}&locationAggrUuid={locationAggrUuid}&locationNodeUuid={locationNodeUuid}&lunType={lunType}&location.storage_availability_zone.name={locationStorageAvailabilityZoneName}&location.storage_availability_zone.uuid={locationStorageAvailabilityZoneUuid}&ontap_live_call={ontapLiveCall}")
    @Headers({
        "Accept: application/json",
    })
    LunResponse getLun(@Param("svmUuid") String svmUuid, @Param("names") List<String> names, @Param("uuids") List<String> uuids, @Param("svmName") String svmName, @Param("state") String state, @Param("osType") String osType, @Param("serialNumber") String serialNumber, @Param("volumeUuid") String volumeUuid, @Param("volumeName") String volumeName, @Param("capacityAvailable") Long capacityAvailable, @Param("capacitySize") Long capacitySize, @Param("capacityUsed") Long capacityUsed, @Param("qosPolicyName") String qosPolicyName, @Param("qosPolicyUuid") String qosPolicyUuid, @Param("capacityThinProvisioned") Boolean capacityThinProvisioned, @Param("lunMapIgroupName") String lunMapIgroupName, @Param("lunMapIgroupUuid") String lunMapIgroupUuid, @Param("locationAggrUuid") String locationAggrUuid, @Param("locationNodeUuid") String locationNodeUuid, @Param("lunType") String lunType, @Param("locationStorageAvailabilityZoneName") String locationStorageAvailabilityZoneName, @Param("locationStorageAvailabilityZoneUuid") String locationStorageAvailabilityZoneUuid, @Param("ontapLiveCall") Boolean ontapLiveCall);

    /**
     * Get a list of LUNs<p>Note, this is equivalent to the other <code>getLun</code> method, but with
     * the query parameters collected into a single Map parameter, which can be built with
     * {@link com.soltevo.vasa.provider.externalservice.storage.api.LunApi.GetLunQueryParams}.</p>
     */
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/luns?names={names}&uuids={uuids}&svm.name={svmName}&state={state}&osType={osType}&serialNumber={serialNumber}&volume.uuid={volumeUuid}&volume.name={volumeName}&capacity.available={capacityAvailable}&capacity.size={capacitySize}&capacity.used={capacityUsed}&qos.policyName={qosPolicyName}&qos.policyUuid={qosPolicyUuid}&capacity.thinProvisioned={capacityThinProvisioned}&lunMap.igroupName={lunMapIgroupName}&lunMap.igroupUuid={lunMapIgroupUuid}&locationAggrUuid={locationAggrUuid}&locationNodeUuid={locationNodeUuid}&lunType={lunType}&location.storage_availability_zone.name={locationStorageAvailabilityZoneName}&location.storage_availability_zone.uuid={locationStorageAvailabilityZoneUuid}&ontap_live_call={ontapLiveCall}")
    @Headers({
        "Accept: application/json",
    })
    LunResponse getLun(@Param("svmUuid") String svmUuid, @QueryMap(encoded=true)  Map<String, Object> queryParams);

    /**
     * Fetches a single LUN by UUID as a plain Lun rather than the LunResponse wrapper returned by
     * getLun.
     */
    @RequestLine("GET /api/v1/storage/svms/{svmUuid}/luns/{lunUuid}")
    @Headers({
        "Accept: application/json",
    })
    Lun getLunById(@Param("svmUuid") String svmUuid, @Param("lunUuid") String lunUuid);

    /**
     * Sends the Lun body as a PATCH and decodes the updated LUN from the reply.
     */
    @RequestLine("PATCH /api/v1/storage/svms/{svmUuid}/luns/{lunUuid}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    Lun modifyLun(@Param("svmUuid") String svmUuid, @Param("lunUuid") String lunUuid, Lun body);

    /**
     * Unbinds using the same LunBind body as bindLun; allReferences is sent as the all_references
     * query value, and the call returns nothing.
     */
    @RequestLine("POST /api/v1/storage/svms/{svmUuid}/lun-unbind?all_references={allReferences}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    void unBindLun(@Param("svmUuid") String svmUuid, LunBind body, @Param("allReferences") Boolean allReferences);

    /**
     * Note, this is equivalent to the other <code>unBindLun</code> method, but with the query
     * parameters collected into a single Map parameter, which can be built with
     * {@link com.soltevo.vasa.provider.externalservice.storage.api.LunApi.UnBindLunQueryParams}.
     */
    @RequestLine("POST /api/v1/storage/svms/{svmUuid}/lun-unbind?all_references={allReferences}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    void unBindLun(@Param("svmUuid") String svmUuid, LunBind body, @QueryMap(encoded=true)  Map<String, Object> queryParams);


    /**
     * Builds the query map for the map-taking deleteLunMap; its key is the wire name
     * parent.igroup.uuid, not the Java argument name.
     */
    class DeleteLunMapQueryParams extends HashMap<String, Object> {
        
        /**
         * Starts empty, so a query map on which no setter is called carries no entries.
         */
        @SuppressWarnings("unused")
        public DeleteLunMapQueryParams() {
        }
        
        /**
         * Encodes the value before storing it, because deleteLunMap takes this map with
         * encoded=true and Feign does not encode it again. Returns this so calls can be chained;
         * calling it twice keeps only the last value, as with any HashMap put.
         */
        public DeleteLunMapQueryParams parentIgroupUuid(final String value) {
            put("parent.igroup.uuid", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builds the query map for the map-taking getLun. Each setter writes one filter under its wire
     * key, e.g. volumeName("v1") stores the encoded "v1" under volume.name, and only filters that
     * were set become entries.
     */
    class GetLunQueryParams extends HashMap<String, Object> {
        
        @SuppressWarnings("unused")
        public GetLunQueryParams() {
        }
        
        public GetLunQueryParams names(final List<String> value) {
            // Lists go through encodeCollection with the "multi" collection format instead of
            // encode, since this filter holds several names.
            put("names", EncodingUtils.encodeCollection(value, "multi"));
            return this;
        }

        /**
         * Same collection handling as names, applied to LUN UUIDs.
         */
        public GetLunQueryParams uuids(final List<String> value) {
            put("uuids", EncodingUtils.encodeCollection(value, "multi"));
            return this;
        }

        public GetLunQueryParams svmName(final String value) {
            put("svm.name", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams state(final String value) {
            put("state", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams osType(final String value) {
            put("osType", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams serialNumber(final String value) {
            put("serialNumber", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams volumeUuid(final String value) {
            put("volume.uuid", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams volumeName(final String value) {
            put("volume.name", EncodingUtils.encode(value));
            return this;
        }

        /**
         * Long values, like the Boolean ones below, pass through the same EncodingUtils.encode
         * call as the strings.
         */
        public GetLunQueryParams capacityAvailable(final Long value) {
            put("capacity.available", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams capacitySize(final Long value) {
            put("capacity.size", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams capacityUsed(final Long value) {
            put("capacity.used", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams qosPolicyName(final String value) {
            put("qos.policyName", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams qosPolicyUuid(final String value) {
            put("qos.policyUuid", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams capacityThinProvisioned(final Boolean value) {
            put("capacity.thinProvisioned", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams lunMapIgroupName(final String value) {
            put("lunMap.igroupName", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams lunMapIgroupUuid(final String value) {
            put("lunMap.igroupUuid", EncodingUtils.encode(value));
            return this;
        }

        /**
         * The key is sent as the camel-case word locationAggrUuid, with no dotted prefix.
         */
        public GetLunQueryParams locationAggrUuid(final String value) {
            put("locationAggrUuid", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams locationNodeUuid(final String value) {
            put("locationNodeUuid", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams lunType(final String value) {
            put("lunType", EncodingUtils.encode(value));
            return this;
        }

        /**
         * The key mixes dotted and underscored segments, location.storage_availability_zone.name,
         * matching the request line exactly.
         */
        public GetLunQueryParams locationStorageAvailabilityZoneName(final String value) {
            put("location.storage_availability_zone.name", EncodingUtils.encode(value));
            return this;
        }

        public GetLunQueryParams locationStorageAvailabilityZoneUuid(final String value) {
            put("location.storage_availability_zone.uuid", EncodingUtils.encode(value));
            return this;
        }

        /**
         * Stored under ontap_live_call with underscores, unlike camel-case keys such as osType
         * above.
         */
        public GetLunQueryParams ontapLiveCall(final Boolean value) {
            put("ontap_live_call", EncodingUtils.encode(value));
            return this;
        }

    }

    /**
     * Builds the query map for the map-taking unBindLun; it holds only the all_references flag.
     */
    class UnBindLunQueryParams extends HashMap<String, Object> {
        
        @SuppressWarnings("unused")
        public UnBindLunQueryParams() {
        }
        
        /**
         * Encodes the flag before storing it, because the map is passed with encoded=true; returns
         * this for chaining.
         */
        public UnBindLunQueryParams allReferences(final Boolean value) {
            put("all_references", EncodingUtils.encode(value));
            return this;
        }
    }
}
