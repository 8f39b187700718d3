/*
 * Converts an ONTAP FC interface record into a new Mongo logical interface document, using the
 * existing stored document only as a source for the uuid. Node and port references are copied only
 * when complete. The ONTAP data protocol becomes the string list that FcInterfaceDBRestMapper
 * later filters.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.IPInterfaceNodeConcise;
import com.soltevo.storage.mongo.model.IPInterfacePortConcise;
import com.soltevo.storage.mongo.model.LogicalInterface;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.FcInterface;
import com.soltevo.storage.ontap.model.FcInterfaceLocation;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class FcInterfaceONTAPDBMapper {

	private static final Logger logger = LogManager.getLogger(FcInterfaceONTAPDBMapper.class);

	public LogicalInterface interfacemapper(
			ClusterConcise cluster,
			FcInterface record,
			LogicalInterface logicalInterfaceDB) {

		// A fresh object is built, so fields missing from the ONTAP record are not carried over
		// from the stored one. logicalInterfaceDB must be non-null, and its uuid is kept only when
		// the record has none.
		LogicalInterface logicalInterface = new LogicalInterface();
		logicalInterface.setUuid(logicalInterfaceDB.getUuid());

		if (cluster != null) {
			if (cluster.getUuid() != null) {
				logicalInterface.setClusterUuid(cluster.getUuid());
			}

			if (cluster.getUuid() != null && cluster.getName() != null) {
				logicalInterface.setCluster(cluster);
			}
		}

		if (record.getName() != null) {
			logicalInterface.setInterfaceName(record.getName());
		}
		if (record.getUuid() != null) {
			logicalInterface.setUuid(record.getUuid());
		}
		if (record.getLocation() != null) {
			FcInterfaceLocation location = record.getLocation();
			logicalInterface.setHome(location.isIsHome());
			// Each node or port is recorded only when it has both a name and a uuid; the node
			// names are also stored in the flat currNodeName and homeNodeName fields.
			if (location.getNode() != null && location.getNode().getName() != null
					&& location.getNode().getUuid() != null) {
				IPInterfaceNodeConcise current_node = new IPInterfaceNodeConcise();
				current_node.setName(location.getNode().getName());
				current_node.setUuid(location.getNode().getUuid());
				logicalInterface.setCurrentNode(current_node);
                logicalInterface.setCurrNodeName(current_node.getName());
			}
			if (location.getHomeNode() != null && location.getHomeNode().getName() != null
					&& location.getHomeNode().getUuid() != null) {
				IPInterfaceNodeConcise home_node = new IPInterfaceNodeConcise();
				home_node.setName(location.getHomeNode().getName());
				home_node.setUuid(location.getHomeNode().getUuid());
				logicalInterface.setHomeNode(home_node);
                 logicalInterface.setHomeNodeName(home_node.getName());
			}
			if (location.getPort() != null && location.getPort().getName() != null
					&& location.getPort().getUuid() != null) {
				IPInterfacePortConcise current_port = new IPInterfacePortConcise();
				current_port.setName(location.getPort().getName());
				current_port.setUuid(location.getPort().getUuid());
				logicalInterface.setCurrentPort(current_port);
			}
			if (location.getHomePort() != null && location.getHomePort().getName() != null
					&& location.getHomePort().getUuid() != null) {
				IPInterfacePortConcise home_port = new IPInterfacePortConcise();
				home_port.setName(location.getHomePort().getName());
				home_port.setUuid(location.getHomePort().getUuid());
				logicalInterface.setHomePort(home_port);
			}
		}
		if(null != record.getSvm()) {
			SvmConcise svm=new SvmConcise();
			svm.setName(record.getSvm().getName());
			svm.setUuid(record.getSvm().getUuid());
			logicalInterface.setSvm(svm);
		}
		// Always yields a non-null flag: true only for a state whose value is "up" in any case,
		// and false for a null state or any other value such as "down".
		logicalInterface.setUp(null!=record.getState() && record.getState().getValue().equalsIgnoreCase("up"));

		// The same list is stored as both protocols and services; an unrecognized protocol leaves
		// it empty rather than null.
		if(null !=record.getDataProtocol()) {
			List<String> dataprotocols = new ArrayList<>();
			getProtocols(record,dataprotocols);
			logicalInterface.setProtocols(dataprotocols);
			logicalInterface.setServices(dataprotocols);
		}
		if (null != record.getWwpn()) {
			logicalInterface.setFcpWWPN(record.getWwpn());
		}
		if (null != record.getWwnn()) {
			logicalInterface.setFcpWWNN(record.getWwnn());
		}
		return logicalInterface;
	}

	/**
	 * Appends the storage string for the record's data protocol to the list. fc_nvme becomes
	 * "nvme_fc", the spelling FcInterfaceDBRestMapper accepts, fcp keeps its enum value, and
	 * anything else is only logged and adds nothing. The caller must check getDataProtocol for
	 * null, since a switch on null throws NullPointerException.
	 */
	private void getProtocols(FcInterface record, List<String> protocols) {
		switch (record.getDataProtocol()) {
		case fc_nvme:
			protocols.add("nvme_fc");
			break;
		case fcp:
			protocols.add(record.getDataProtocol().getValue());
			break;
		default:
			// Handle unexpected values
			logger.warn("Unexpected FC protocol value received from ONTAP record: " + record.getDataProtocol());
			break;
		}
	}

}
