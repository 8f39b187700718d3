package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.FcInterfaceResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.InterfaceResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.IpInterfaceResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vasa.provider.externalservice.storage.model.NetworkPort;
import com.soltevo.vasa.provider.externalservice.storage.model.NetworkPortResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for the storage network endpoints. Each query endpoint comes in two forms. One
 * takes every filter as a separate argument and fills it into the request line. The other takes a
 * map whose entries become the query string. Because that map is marked encoded=true, its entries
 * are sent as given. Values must therefore already be percent-encoded. Keys must be the exact wire
 * names from the request line, such as is_kerberos_enabled or cluster.uuid, not the Java parameter
 * names listed in the method docs.
 */
public interface NetworkApi extends ApiClient.Api {


  /**
   * Get Network Interface by SVM UUID and Network Interface ID
   * Get Network Interface by SVM UUID and Network Interface ID.
   * @param interfaceUuid  (required)
   * @param svmUuid  (required)
   * @return LogicalInterface
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/network/interfaces/{interfaceUuid}")
  @Headers({
    "Accept: application/json",
  })
  LogicalInterface getNetInterfaceBySVMUuidAndInterfaceId(@Param("interfaceUuid") String interfaceUuid, @Param("svmUuid") String svmUuid);



  /**
   * Get Network Interfaces by SVM UUID
   * Get Network Interfaces by SVM UUID.
   * @param svmUuid  (required)
   * @param ipAddress  (optional)
   * @param homeNodeName  (optional)
   * @param currNodeName  (optional)
   * @param home  (optional)
   * @param up  (optional)
   * @param clusterUuid  (optional)
   * @param ipFamiliy  (optional)
   * @param dataProtocols  (optional)
   * @param fcpWWPN  (optional)
   * @param interfaceName  (optional)
   * @param isKerberosEnabled  (optional)
   * @return InterfaceResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/network/interfaces?ipAddress={ipAddress}&homeNodeName={homeNodeName}&currNodeName={currNodeName}&home={home}&up={up}&clusterUuid={clusterUuid}&ipFamiliy={ipFamiliy}&dataProtocols={dataProtocols}&fcpWWPN={fcpWWPN}&interfaceName={interfaceName}&is_kerberos_enabled={isKerberosEnabled}")
  @Headers({
    "Accept: application/json",
  })
  InterfaceResponse getNetInterfacesBySVMUuid(@Param("svmUuid") String svmUuid, @Param("ipAddress") String ipAddress, @Param("homeNodeName") String homeNodeName, @Param("currNodeName") String currNodeName, @Param("home") Boolean home, @Param("up") Boolean up, @Param("clusterUuid") UUID clusterUuid, @Param("ipFamiliy") String ipFamiliy, @Param("dataProtocols") String dataProtocols, @Param("fcpWWPN") String fcpWWPN, @Param("interfaceName") String interfaceName, @Param("isKerberosEnabled") Boolean isKerberosEnabled);

  /**
   * Get Network Interfaces by SVM UUID
   * Get Network Interfaces by SVM UUID.
   * Note, this is equivalent to the other <code>getNetInterfacesBySVMUuid</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetNetInterfacesBySVMUuidQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param svmUuid  (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>ipAddress - (optional)</li>
   * <li>homeNodeName - (optional)</li>
   * <li>currNodeName - (optional)</li>
   * <li>home - (optional)</li>
   * <li>up - (optional)</li>
   * <li>clusterUuid - (optional)</li>
   * <li>ipFamiliy - (optional)</li>
   * <li>dataProtocols - (optional)</li>
   * <li>fcpWWPN - (optional)</li>
   * <li>interfaceName - (optional)</li>
   * <li>isKerberosEnabled - (optional)</li>
   * </ul>
   * @return InterfaceResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/network/interfaces?ipAddress={ipAddress}&homeNodeName={homeNodeName}&currNodeName={currNodeName}&home={home}&up={up}&clusterUuid={clusterUuid}&ipFamiliy={ipFamiliy}&dataProtocols={dataProtocols}&fcpWWPN={fcpWWPN}&interfaceName={interfaceName}&is_kerberos_enabled={isKerberosEnabled}")
  @Headers({
    "Accept: application/json",
  })
  InterfaceResponse getNetInterfacesBySVMUuid(@Param("svmUuid") String svmUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Fluent builder for the map form of getNetInterfacesBySVMUuid. It is a plain HashMap, so
   * calling a setter twice keeps only the last value. Entries put directly skip both the key
   * naming and the encoding done here. Every value passes through EncodingUtils.encode before it
   * is stored because the map is sent with encoded=true.
   */
  public static class GetNetInterfacesBySVMUuidQueryParams extends HashMap<String, Object> {
      public GetNetInterfacesBySVMUuidQueryParams ipAddress(final String value) {
        // The key matches the ipAddress name in the request line. Changing it sends a query
        // parameter that the request line does not list.
        put("ipAddress", EncodingUtils.encode(value));
        return this;
      }

      public GetNetInterfacesBySVMUuidQueryParams homeNodeName(final String value) {
        put("homeNodeName", EncodingUtils.encode(value));
        return this;
      }

      public GetNetInterfacesBySVMUuidQueryParams currNodeName(final String value) {
        put("currNodeName", EncodingUtils.encode(value));
        return this;
      }

      /**
       * Boolean filters go through the same encode call as the string ones, so the query text is
       * whatever that call returns for the Boolean.
       */
      public GetNetInterfacesBySVMUuidQueryParams home(final Boolean value) {
        put("home", EncodingUtils.encode(value));
        return this;
      }

      public GetNetInterfacesBySVMUuidQueryParams up(final Boolean value) {
        put("up", EncodingUtils.encode(value));
        return this;
      }

      /**
       * clusterUuid takes a UUID here, while svmUuid for this endpoint is a plain String path
       * argument.
       */
      public GetNetInterfacesBySVMUuidQueryParams clusterUuid(final UUID value) {
        put("clusterUuid", EncodingUtils.encode(value));
        return this;
      }

      /**
       * ipFamiliy is spelled as it appears in the request line, and the key must keep that
       * spelling to match.
       */
      public GetNetInterfacesBySVMUuidQueryParams ipFamiliy(final String value) {
        put("ipFamiliy", EncodingUtils.encode(value));
        return this;
      }

      public GetNetInterfacesBySVMUuidQueryParams dataProtocols(final String value) {
        put("dataProtocols", EncodingUtils.encode(value));
        return this;
      }

      public GetNetInterfacesBySVMUuidQueryParams fcpWWPN(final String value) {
        put("fcpWWPN", EncodingUtils.encode(value));
        return this;
      }

      public GetNetInterfacesBySVMUuidQueryParams interfaceName(final String value) {
        put("interfaceName", EncodingUtils.encode(value));
        return this;
      }

      public GetNetInterfacesBySVMUuidQueryParams isKerberosEnabled(final Boolean value) {
        // This is the one key in this builder that differs from its setter name. The wire name is
        // is_kerberos_enabled, as in the request line, so it cannot be derived from the method
        // name.
        put("is_kerberos_enabled", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * Get Network Fibre Channel Interface
   * Get Network Fibre Channel Interface Configuration.
   * @param clusterUuid  (optional)
   * @param svmUuid  (optional)
   * @param name  (optional)
   * @param wwpn  (optional)
   * @param locationHomePortName  (optional)
   * @param locationPortName  (optional)
   * @param locationIsHome  (optional)
   * @param protocols  (optional)
   * @param up  (optional)
   * @return FcInterfaceResponse
   */
  @RequestLine("GET /api/v1/storage/network/fc/interfaces?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}&name={name}&wwpn={wwpn}&location.home_port.name={locationHomePortName}&location.port.name={locationPortName}&location.is_home={locationIsHome}&protocols={protocols}&up={up}")
  @Headers({
    "Accept: application/json",
  })
  FcInterfaceResponse getNetworkFCInterfaces(@Param("clusterUuid") UUID clusterUuid, @Param("svmUuid") UUID svmUuid, @Param("name") String name, @Param("wwpn") String wwpn, @Param("locationHomePortName") String locationHomePortName, @Param("locationPortName") String locationPortName, @Param("locationIsHome") Boolean locationIsHome, @Param("protocols") String protocols, @Param("up") String up);

  /**
   * Get Network Fibre Channel Interface
   * Get Network Fibre Channel Interface Configuration.
   * Note, this is equivalent to the other <code>getNetworkFCInterfaces</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetNetworkFCInterfacesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>clusterUuid - (optional)</li>
   * <li>svmUuid - (optional)</li>
   * <li>name - (optional)</li>
   * <li>wwpn - (optional)</li>
   * <li>locationHomePortName - (optional)</li>
   * <li>locationPortName - (optional)</li>
   * <li>locationIsHome - (optional)</li>
   * <li>protocols - (optional)</li>
   * <li>up - (optional)</li>
   * </ul>
   * @return FcInterfaceResponse
   */
  @RequestLine("GET /api/v1/storage/network/fc/interfaces?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}&name={name}&wwpn={wwpn}&location.home_port.name={locationHomePortName}&location.port.name={locationPortName}&location.is_home={locationIsHome}&protocols={protocols}&up={up}")
  @Headers({
    "Accept: application/json",
  })
  FcInterfaceResponse getNetworkFCInterfaces(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Builder for the map form of getNetworkFCInterfaces. Keys here are the dotted wire names from
   * the request line, so for every nested field the setter name and the key differ. The overwrite
   * and pre-encoding rules are the same as in the other builders. svm.uuid is a query filter on
   * this endpoint, not a path segment, so the map may be empty.
   */
  public static class GetNetworkFCInterfacesQueryParams extends HashMap<String, Object> {
      public GetNetworkFCInterfacesQueryParams clusterUuid(final UUID value) {
        // Example: clusterUuid(id) stores the key "cluster.uuid". A key of "clusterUuid" would
        // match nothing in the request line.
        put("cluster.uuid", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkFCInterfacesQueryParams svmUuid(final UUID value) {
        put("svm.uuid", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkFCInterfacesQueryParams name(final String value) {
        put("name", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkFCInterfacesQueryParams wwpn(final String value) {
        put("wwpn", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkFCInterfacesQueryParams locationHomePortName(final String value) {
        // Both the dots and the underscore belong to the key, matching location.home_port.name in
        // the request line.
        put("location.home_port.name", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkFCInterfacesQueryParams locationPortName(final String value) {
        put("location.port.name", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkFCInterfacesQueryParams locationIsHome(final Boolean value) {
        put("location.is_home", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkFCInterfacesQueryParams protocols(final String value) {
        put("protocols", EncodingUtils.encode(value));
        return this;
      }

      /**
       * up takes a String here, unlike the Boolean up filter in the per-SVM interface builder, so
       * the caller chooses the exact text sent.
       */
      public GetNetworkFCInterfacesQueryParams up(final String value) {
        put("up", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * Get Network IP Interface
   * Get Network IP Interface.
   * @param clusterUuid  (optional)
   * @param svmUuid  (optional)
   * @param name  (optional)
   * @param ipAddress  (optional)
   * @param locationHomePortName  (optional)
   * @param locationPortName  (optional)
   * @param locationIsHome  (optional)
   * @param protocols  (optional)
   * @param up  (optional)
   * @param scope  (optional)
   * @param isKerberosEnabled  (optional)
   * @return IpInterfaceResponse
   */
  @RequestLine("GET /api/v1/storage/network/ip/interfaces?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}&name={name}&ip.address={ipAddress}&location.home_port.name={locationHomePortName}&location.port.name={locationPortName}&location.is_home={locationIsHome}&protocols={protocols}&up={up}&scope={scope}&is_kerberos_enabled={isKerberosEnabled}")
  @Headers({
    "Accept: application/json",
  })
  IpInterfaceResponse getNetworkIPInterfaces(@Param("clusterUuid") UUID clusterUuid, @Param("svmUuid") UUID svmUuid, @Param("name") String name, @Param("ipAddress") String ipAddress, @Param("locationHomePortName") String locationHomePortName, @Param("locationPortName") String locationPortName, @Param("locationIsHome") Boolean locationIsHome, @Param("protocols") String protocols, @Param("up") String up, @Param("scope") String scope, @Param("isKerberosEnabled") Boolean isKerberosEnabled);

  /**
   * Get Network IP Interface
   * Get Network IP Interface.
   * Note, this is equivalent to the other <code>getNetworkIPInterfaces</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetNetworkIPInterfacesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>clusterUuid - (optional)</li>
   * <li>svmUuid - (optional)</li>
   * <li>name - (optional)</li>
   * <li>ipAddress - (optional)</li>
   * <li>locationHomePortName - (optional)</li>
   * <li>locationPortName - (optional)</li>
   * <li>locationIsHome - (optional)</li>
   * <li>protocols - (optional)</li>
   * <li>up - (optional)</li>
   * <li>scope - (optional)</li>
   * <li>isKerberosEnabled - (optional)</li>
   * </ul>
   * @return IpInterfaceResponse
   */
  @RequestLine("GET /api/v1/storage/network/ip/interfaces?cluster.uuid={clusterUuid}&svm.uuid={svmUuid}&name={name}&ip.address={ipAddress}&location.home_port.name={locationHomePortName}&location.port.name={locationPortName}&location.is_home={locationIsHome}&protocols={protocols}&up={up}&scope={scope}&is_kerberos_enabled={isKerberosEnabled}")
  @Headers({
    "Accept: application/json",
  })
  IpInterfaceResponse getNetworkIPInterfaces(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Builder for the map form of getNetworkIPInterfaces. It follows the same key and encoding rules
   * as the FC builder. It adds ip.address, scope and is_kerberos_enabled and has no wwpn filter.
   */
  public static class GetNetworkIPInterfacesQueryParams extends HashMap<String, Object> {
      public GetNetworkIPInterfacesQueryParams clusterUuid(final UUID value) {
        put("cluster.uuid", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams svmUuid(final UUID value) {
        put("svm.uuid", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams name(final String value) {
        put("name", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams ipAddress(final String value) {
        // The key is ip.address, not ipAddress as in the per-SVM interface builder, because the
        // two endpoints name this filter differently.
        put("ip.address", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams locationHomePortName(final String value) {
        put("location.home_port.name", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams locationPortName(final String value) {
        put("location.port.name", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams locationIsHome(final Boolean value) {
        put("location.is_home", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams protocols(final String value) {
        put("protocols", EncodingUtils.encode(value));
        return this;
      }

      /**
       * As in the FC builder, up is a String filter here.
       */
      public GetNetworkIPInterfacesQueryParams up(final String value) {
        put("up", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams scope(final String value) {
        put("scope", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkIPInterfacesQueryParams isKerberosEnabled(final Boolean value) {
        // The wire name is is_kerberos_enabled, the same as in the per-SVM interface builder.
        put("is_kerberos_enabled", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * Get Network Port UUID
   * Get Network Port by UUID.
   * @param clusterUuid  (required)
   * @param portUuid  (required)
   * @return NetworkPort
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/network/ports/{portUuid}")
  @Headers({
    "Accept: application/json",
  })
  NetworkPort getNetworkPortByUUID(@Param("clusterUuid") UUID clusterUuid, @Param("portUuid") String portUuid);



  /**
   * Get Network Ports
   * Get Network Ports.
   * @param clusterUuid  (required)
   * @param name  (optional)
   * @param state  (optional)
   * @param type  (optional)
   * @param wwpn  (optional)
   * @param wwnn  (optional)
   * @param nodeNodeName  (optional)
   * @param nodeNodeUUID  (optional)
   * @return NetworkPortResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/network/ports?name={name}&state={state}&type={type}&wwpn={wwpn}&wwnn={wwnn}&node.nodeName={nodeNodeName}&node.nodeUUID={nodeNodeUUID}")
  @Headers({
    "Accept: application/json",
  })
  NetworkPortResponse getNetworkPorts(@Param("clusterUuid") UUID clusterUuid, @Param("name") String name, @Param("state") String state, @Param("type") String type, @Param("wwpn") String wwpn, @Param("wwnn") String wwnn, @Param("nodeNodeName") String nodeNodeName, @Param("nodeNodeUUID") String nodeNodeUUID);

  /**
   * Get Network Ports
   * Get Network Ports.
   * Note, this is equivalent to the other <code>getNetworkPorts</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetNetworkPortsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param clusterUuid  (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>name - (optional)</li>
   * <li>state - (optional)</li>
   * <li>type - (optional)</li>
   * <li>wwpn - (optional)</li>
   * <li>wwnn - (optional)</li>
   * <li>nodeNodeName - (optional)</li>
   * <li>nodeNodeUUID - (optional)</li>
   * </ul>
   * @return NetworkPortResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/network/ports?name={name}&state={state}&type={type}&wwpn={wwpn}&wwnn={wwnn}&node.nodeName={nodeNodeName}&node.nodeUUID={nodeNodeUUID}")
  @Headers({
    "Accept: application/json",
  })
  NetworkPortResponse getNetworkPorts(@Param("clusterUuid") UUID clusterUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Builder for the map form of getNetworkPorts. clusterUuid is a required path argument of that
   * method, so it has no setter here; only the query filters do.
   */
  public static class GetNetworkPortsQueryParams extends HashMap<String, Object> {
      public GetNetworkPortsQueryParams name(final String value) {
        put("name", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkPortsQueryParams state(final String value) {
        put("state", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkPortsQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkPortsQueryParams wwpn(final String value) {
        put("wwpn", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkPortsQueryParams wwnn(final String value) {
        put("wwnn", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkPortsQueryParams nodeNodeName(final String value) {
        // node.nodeName combines a dotted prefix with a camel-case field, exactly as in the
        // request line. Keep both parts if the key is ever renamed.
        put("node.nodeName", EncodingUtils.encode(value));
        return this;
      }

      public GetNetworkPortsQueryParams nodeNodeUUID(final String value) {
        // nodeNodeUUID takes a String, unlike the UUID-typed cluster argument, so the caller
        // controls its text form.
        put("node.nodeUUID", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * Get Peered Network IP Interface
   * Get Peered Network IP Interface.
   * @param svmUuid  (required)
   * @param peerUuid  (required)
   * @param protocols  (optional)
   * @return IpInterfaceResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/peers/{peerUuid}/network/ip/interfaces?protocols={protocols}")
  @Headers({
    "Accept: application/json",
  })
  IpInterfaceResponse getPeeredNetworkIPInterfaces(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid, @Param("protocols") String protocols);

  /**
   * Get Peered Network IP Interface
   * Get Peered Network IP Interface.
   * Note, this is equivalent to the other <code>getPeeredNetworkIPInterfaces</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetPeeredNetworkIPInterfacesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param svmUuid  (required)
   * @param peerUuid  (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>protocols - (optional)</li>
   * </ul>
   * @return IpInterfaceResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/peers/{peerUuid}/network/ip/interfaces?protocols={protocols}")
  @Headers({
    "Accept: application/json",
  })
  IpInterfaceResponse getPeeredNetworkIPInterfaces(@Param("svmUuid") UUID svmUuid, @Param("peerUuid") UUID peerUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Builder for the map form of getPeeredNetworkIPInterfaces. protocols is its only query filter,
   * since svmUuid and peerUuid are path arguments of the method.
   */
  public static class GetPeeredNetworkIPInterfacesQueryParams extends HashMap<String, Object> {
      public GetPeeredNetworkIPInterfacesQueryParams protocols(final String value) {
        put("protocols", EncodingUtils.encode(value));
        return this;
      }
  }
}
