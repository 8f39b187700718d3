/*
 * Converts a stored LogicalInterface record into the REST IpInterface model. Each field is copied
 * only when its source value is present, so unset fields stay unset in the response. Text
 * identifiers are parsed into UUID objects, the boolean up flag becomes the UP/DOWN state, and
 * service and protocol strings go through the enum fromValue factories. A location object is
 * attached to every non-null result, even when no home or current node or port is known.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.IpInterface;
import com.soltevo.storage.model.IpInterfaceIp;
import com.soltevo.storage.model.IpInterfaceLocation;
import com.soltevo.storage.model.IpNode;
import com.soltevo.storage.model.IpPort;
import com.soltevo.storage.model.IpProtocol;
import com.soltevo.storage.model.IpService;
import com.soltevo.storage.model.SVMReference;
import com.soltevo.storage.mongo.model.LogicalInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class IpInterfaceDBRestMapper {
	// mapping mongo record to IpInterface response
	public IpInterface interfaceAPIRestMapper(LogicalInterface record) {
		// A null record gives a null response rather than an empty IpInterface.
		if (record == null)
			return null;

		IpInterface ipInterface = new IpInterface();
		if (record.getInterfaceName() != null) {
			ipInterface.setName(record.getInterfaceName());
		}
		if (record.getUuid() != null) {
			ipInterface.setUuid(UUID.fromString(record.getUuid()));
		}
		if (record.getUp() != null) {
			// The flag is unboxed: true maps to UP and false to DOWN, while a null flag leaves the
			// state unset.
			if (record.getUp() == true)
				ipInterface.setState(IpInterface.StateEnum.UP);
			else
				ipInterface.setState(IpInterface.StateEnum.DOWN);
		}
		if (record.getScope() != null) {
			// Only the word "cluster", in any letter case, gives CLUSTER scope; any other non-null
			// value, including an empty string, falls to SVM.
			if (record.getScope().equalsIgnoreCase("cluster"))
				ipInterface.setScope(IpInterface.ScopeEnum.CLUSTER);
			else
				ipInterface.setScope(IpInterface.ScopeEnum.SVM);
		}
		if (record.getSvm() != null) {
			SVMReference svm = new SVMReference();
			svm.setName(record.getSvm().getName());
			// UUID.fromString throws IllegalArgumentException for text not in UUID form and
			// NullPointerException for null, so a stored svm reference must carry a valid uuid.
			svm.setUuid(UUID.fromString(record.getSvm().getUuid()));
			ipInterface.setSvm(svm);
		}
		// Address and family must both be present; a record with an address but no family gets no
		// ip block at all.
		if (record.getIpAddress() != null && record.getIpFamiliy() != null) {
			IpInterfaceIp ip = new IpInterfaceIp();
			ip.setAddress(record.getIpAddress());
			ip.setFamily(record.getIpFamiliy());
			ipInterface.setIp(ip);
		}
		if (record.getServices() != null) {
			List<IpService> services = new ArrayList<IpService>();
			for (String ipService : record.getServices()) {
				// Each stored string is converted by fromValue, and the stored order is kept.
				services.add(IpService.fromValue(ipService));
			}
			ipInterface.setServices(services);
		}
		if (null != record.getProtocols()) {
			List<IpProtocol> protocols = new ArrayList<IpProtocol>();
			for (String ipService : record.getProtocols()) {
				protocols.add(IpProtocol.fromValue(ipService));
			}
			ipInterface.setProtocols(protocols);
		}
		// setting ipInterfaceLocation details
		IpInterfaceLocation location = new IpInterfaceLocation();
		// isHome is copied only when stored; otherwise it stays unset rather than false.
		if (record.getHome() != null) {
			location.setIsHome(record.getHome());
		}
		// Nodes and ports are gated on the name alone, but the uuid is then parsed without a
		// check, so a named node or port needs a valid uuid.
		if (record.getHomeNode() != null && record.getHomeNode().getName() != null) {
			IpNode homeNode = new IpNode();
			homeNode.setName(record.getHomeNode().getName());
			homeNode.setUuid(UUID.fromString(record.getHomeNode().getUuid()));
			location.setHomeNode(homeNode);
		}
		if (record.getCurrentNode() != null && record.getCurrentNode().getName() != null) {
			IpNode currentNode = new IpNode();
			currentNode.setName(record.getCurrentNode().getName());
			currentNode.setUuid(UUID.fromString(record.getCurrentNode().getUuid()));
			location.setNode(currentNode);
		}
		if (record.getHomePort() != null && record.getHomePort().getName() != null) {
			IpPort homePort = new IpPort();
			homePort.setName(record.getHomePort().getName());
			homePort.setUuid(UUID.fromString(record.getHomePort().getUuid()));
			location.setHomePort(homePort);
		}
		if (record.getCurrentPort() != null && record.getCurrentPort().getName() != null) {
			IpPort currentPort = new IpPort();
			currentPort.setName(record.getCurrentPort().getName());
			currentPort.setUuid(UUID.fromString(record.getCurrentPort().getUuid()));
			location.setPort(currentPort);
		}

		// The location is attached even when empty, so callers always find a location object.
		ipInterface.setLocation(location);

		// clusterUuid and the cluster block come from separate stored fields and are set
		// independently of each other.
		if (record.getClusterUuid() != null) {
			ipInterface.setClusterUuid(UUID.fromString(record.getClusterUuid()));
		}
		if (record.getCluster() != null) {
			ClusterConcise cluster = new ClusterConcise();
			cluster.setName(record.getCluster().getName());
			cluster.setUuid(UUID.fromString(record.getCluster().getUuid()));
			ipInterface.setCluster(cluster);
		}
		if (record.getIsKerberosEnabled() != null) {
			ipInterface.setIsKerberosEnabled(record.getIsKerberosEnabled());
		}
		return ipInterface;
	}

}
