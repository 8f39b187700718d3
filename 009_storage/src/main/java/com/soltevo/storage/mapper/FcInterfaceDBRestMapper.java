/*
 * Turns a stored logical interface document into the REST FC interface model, converting uuid
 * strings to UUID objects and the boolean up flag into the UP or DOWN state, and keeping only FC
 * protocol values.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.FcInterface;
import com.soltevo.storage.model.FcInterfaceLocation;
import com.soltevo.storage.model.FcNode;
import com.soltevo.storage.model.FcPort;
import com.soltevo.storage.model.FcProtocol;
import com.soltevo.storage.model.SVMReference;
import com.soltevo.storage.mongo.model.LogicalInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class FcInterfaceDBRestMapper {

	/**
	 * Returns null for a null record. Otherwise every field is optional, except that any uuid
	 * string that gets copied must be a well-formed UUID, or UUID.fromString throws.
	 */
	public FcInterface fcInterfaceAPIRestMapper(LogicalInterface record) {

		if (record == null) {
			return null;
		}

		FcInterface fcInterface = new FcInterface();

		if (record.getInterfaceName() != null) {
			fcInterface.setName(record.getInterfaceName());
		}
		if (record.getUuid() != null) {
			fcInterface.setUuid(UUID.fromString(record.getUuid()));
		}
		// A null up flag leaves the state unset rather than mapping it to DOWN.
		if (record.getUp() != null) {
			if (record.getUp()) {
				fcInterface.setState(FcInterface.StateEnum.UP);
			} else {
				fcInterface.setState(FcInterface.StateEnum.DOWN);
			}
		}
		if (record.getSvm() != null) {
			SVMReference svm = new SVMReference();
			svm.setName(record.getSvm().getName());
			if (record.getSvm().getUuid() != null) {
				svm.setUuid(UUID.fromString(record.getSvm().getUuid()));
			}
			fcInterface.setSvm(svm);
		}
		if (record.getFcpWWPN() != null) {
			fcInterface.setWwpn(record.getFcpWWPN());
		}
		if (record.getFcpWWNN() != null) {
			fcInterface.setWwnn(record.getFcpWWNN());
		}
		if(null != record.getProtocols()) {
			// Only FC protocol values are kept
			List<FcProtocol> protocols = new ArrayList<>();
			// Filters rather than fails: for ["fcp", "iscsi"] only fcp is added, and if nothing
			// passes, protocols stays unset instead of becoming an empty list.
			for(String protocol : record.getProtocols()) {
				if ("nvme_fc".equals(protocol) ||
						"fcp".equals(protocol) ||
						"none".equals(protocol)) {
					protocols.add(FcProtocol.fromValue(protocol));
				}
			}
			if(!protocols.isEmpty()) {
				fcInterface.protocols(protocols);
			}
		}
		// The location object is always attached, even when every part of it is missing.
		FcInterfaceLocation fcInterfacelocation = new FcInterfaceLocation();

		if (record.getHome() != null) {
			fcInterfacelocation.setIsHome(record.getHome());
		}
		if (record.getHomeNode() != null) {
			// The home node name comes from the flat homeNodeName field while its uuid comes from
			// the home node object, so both must be present.
			if (record.getHomeNodeName() != null) {
				FcNode home_node = new FcNode();
				home_node.setName(record.getHomeNodeName());
				home_node.setUuid(UUID.fromString(record.getHomeNode().getUuid()));
				fcInterfacelocation.setHomeNode(home_node);
			}
		}
		// Node and port entries are built only when a name is present, and then their uuid is
		// parsed.
		if (record.getCurrentNode() != null && record.getCurrentNode().getName() != null) {
			FcNode current_node = new FcNode();
			current_node.setName(record.getCurrentNode().getName());
			current_node.setUuid(UUID.fromString(record.getCurrentNode().getUuid()));
			fcInterfacelocation.setNode(current_node);
		}
		if (record.getHomePort() != null && record.getHomePort().getName() != null) {
			FcPort home_port = new FcPort();
			home_port.setName(record.getHomePort().getName());
			home_port.setUuid(UUID.fromString(record.getHomePort().getUuid()));
			fcInterfacelocation.setHomePort(home_port);
		}
		if (record.getCurrentPort() != null && record.getCurrentPort().getName() != null) {
			FcPort port = new FcPort();
			port.setName(record.getCurrentPort().getName());
			port.setUuid(UUID.fromString(record.getCurrentPort().getUuid()));
			fcInterfacelocation.setPort(port);
		}

		fcInterface.setLocation(fcInterfacelocation);
		if (record.getCluster() != null) {
			ClusterConcise clusterConcise = new ClusterConcise();
			clusterConcise.setName(record.getCluster().getName());
			clusterConcise.setUuid(UUID.fromString(record.getCluster().getUuid()));
			fcInterface.setCluster(clusterConcise);
		}
		return fcInterface;
	}
}
