/*
 * Converts IP interface data in two directions. interfacemapper builds a new stored
 * LogicalInterface from a storage-API IpInterface, the owning cluster and a Kerberos flag, and
 * uses the existing database record's uuid as a fallback. mapToRestResponse turns a storage-API
 * list response into the REST IpInterfaceResponse, producing one REST IpInterface per record. Both
 * methods derive protocols from the interface's services through private helpers that share one
 * service-to-protocol table and fall back to "none" when nothing matches. Port and node blocks are
 * copied only when both their name and uuid exist.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.IpInterfaceIp;
import com.soltevo.storage.model.IpInterfaceLocation;
import com.soltevo.storage.model.IpInterfaceResponse;
import com.soltevo.storage.model.IpNode;
import com.soltevo.storage.model.IpPort;
import com.soltevo.storage.model.IpProtocol;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.IPInterfaceNodeConcise;
import com.soltevo.storage.mongo.model.IPInterfacePortConcise;
import com.soltevo.storage.mongo.model.LogicalInterface;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.IpInterface;
import com.soltevo.storage.ontap.model.IpService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class IpInterfaceONTAPDBMapper {
	/**
	 * Builds a new record rather than updating logicalInterfaceDB, whose uuid is the only value
	 * read. cluster, record, logicalInterfaceDB and record.getIp() must all be non-null, because
	 * each is dereferenced directly.
	 */
	public LogicalInterface interfacemapper(ClusterConcise cluster, IpInterface record, Boolean isKerberosEnabled,
			LogicalInterface logicalInterfaceDB) {

		LogicalInterface logicalInterface = new LogicalInterface();
		// The stored uuid is only a default; it is replaced below whenever the incoming record
		// carries its own uuid.
		logicalInterface.setUuid(logicalInterfaceDB.getUuid());

		if (cluster.getUuid() != null) {
			logicalInterface.setClusterUuid(cluster.getUuid());
		}
		// The cluster reference is kept only when it has both a uuid and a name, while clusterUuid
		// needs just the uuid.
		if (cluster.getUuid() != null && cluster.getName() != null) {
			logicalInterface.setCluster(cluster);
		}

		if (record.getName() != null) {
			logicalInterface.setInterfaceName(record.getName());
		}
		if (record.getUuid() != null) {
			logicalInterface.setUuid(record.getUuid());

		}
		/**
		 * Get current port name of the lif
		 */
		if ((record.getLocation() != null && record.getLocation().getPort() != null)
				&& (record.getLocation().getPort().getName() != null && record.getLocation().getPort().getUuid() != null)) {
			// A port or node missing either its name or its uuid is dropped entirely, and the
			// corresponding field stays unset.
			IPInterfacePortConcise current_port = new IPInterfacePortConcise();
			current_port.setName(record.getLocation().getPort().getName());
			current_port.setUuid(record.getLocation().getPort().getUuid());
			logicalInterface.setCurrentPort(current_port);
		}

		/**
		 * get home port name of the lif.
		 */
		if ((record.getLocation() != null && record.getLocation().getHomePort() != null)
				&& (record.getLocation().getHomePort().getName() != null
				&& record.getLocation().getHomePort().getUuid() != null)) {
			IPInterfacePortConcise home_port = new IPInterfacePortConcise();
			home_port.setName(record.getLocation().getHomePort().getName());
			home_port.setUuid(record.getLocation().getHomePort().getUuid());
			logicalInterface.setHomePort(home_port);
		}

		/**
		 * get current node name of the lif
		 */
		if ((record.getLocation() != null && record.getLocation().getNode() != null)
				&& (record.getLocation().getNode().getName() != null
				&& record.getLocation().getNode().getUuid() != null)) {
			IPInterfaceNodeConcise node = new IPInterfaceNodeConcise();
			node.setName(record.getLocation().getNode().getName());
			node.setUuid(record.getLocation().getNode().getUuid());
			logicalInterface.setCurrentNode(node);
			// The node name is also stored flat in currNodeName, alongside the nested currentNode.
			logicalInterface.setCurrNodeName(record.getLocation().getNode().getName());
		}

		/**
		 * get the home node name of the lif
		 */
		if ((record.getLocation() != null && record.getLocation().getHomeNode() != null)
				&& (record.getLocation().getHomeNode().getName() != null)
				&& record.getLocation().getHomeNode().getUuid() != null) {
			IPInterfaceNodeConcise home_node = new IPInterfaceNodeConcise();
			home_node.setName(record.getLocation().getHomeNode().getName());
			home_node.setUuid(record.getLocation().getHomeNode().getUuid());
			logicalInterface.setHomeNode(home_node);
			// homeNodeName likewise duplicates the nested home node's name.
			logicalInterface.setHomeNodeName(record.getLocation().getHomeNode().getName());
		}

		// The address is copied even when it is null; only the ip object itself must exist.
		logicalInterface.setIpAddress(record.getIp().getAddress());

		if (record.getSvm() != null) {
			SvmConcise svm = new SvmConcise();
			svm.setName(record.getSvm().getName());
			svm.setUuid(record.getSvm().getUuid());
			logicalInterface.setSvm(svm);
		}

		// State becomes a strict two-way flag. Only "up", in any letter case, gives true; a
		// missing state or any other value, such as "down", gives false.
		if ((null != record.getState()) && (record.getState().getValue().equalsIgnoreCase("up"))) {
			logicalInterface.setUp(true);
		} else {
			logicalInterface.setUp(false);
		}

		// isHome is written as false when the location or the flag is missing, whereas
		// mapToRestResponse leaves it unset in that case.
		if ((null != record.getLocation()) && (null != record.getLocation().isIsHome())
				&& (record.getLocation().isIsHome())) {
			logicalInterface.setHome(true);
		} else {
			logicalInterface.setHome(false);
		}
		// Services are stored by their string values, in the order the API returns them.
		if (null != record.getServices()) {
			List<String> services = new ArrayList<String>();
			for (IpService ipService : record.getServices()) {
				services.add(ipService.getValue());
			}
			logicalInterface.setServices(services);
		}

		// Protocols are derived from the services, not copied. For example, services containing
		// only data_nfs give ["nfs"], and an empty list gives ["none"]. When services is null,
		// protocols stay unset.
		if (null != record.getServices()) {
			List<String> protocols = new ArrayList<String>();
			getProtocols(record, protocols);
			if (protocols.isEmpty())
				protocols.add("none");

			logicalInterface.setProtocols(protocols);

		}

		// The family is stored through its enum value, and only when both the enum and its value
		// exist.
		if (null != record.getIp().getFamily() && null != record.getIp().getFamily().getValue()) {
			logicalInterface.setIpFamiliy(record.getIp().getFamily().getValue());
		}

		if (null != record.getScope()) {
			logicalInterface.setScope(record.getScope());
		}
		// A null Kerberos flag leaves the field unset rather than false.
		if (null != isKerberosEnabled) {
			logicalInterface.setIsKerberosEnabled(isKerberosEnabled);
		}
		return logicalInterface;
	}

	/**
	 * Appends one protocol name for each service that matches one of five data service values,
	 * comparing case-insensitively, and preserves service order. The five values are distinct, so
	 * a service adds at most one entry, and repeated services add repeated protocols.
	 */
	private void getProtocols(IpInterface record, List<String> protocols) {
		for (IpService ipService : record.getServices()) {
			if (ipService.getValue().equalsIgnoreCase("data_nfs")) {
				protocols.add("nfs");

			}
			if (ipService.getValue().equalsIgnoreCase("data_cifs")) {
				protocols.add("cifs");

			}
			if (ipService.getValue().equalsIgnoreCase("data_iscsi")) {

				protocols.add("iscsi");
			}
			if (ipService.getValue().equalsIgnoreCase("data_flexcache")) {

				protocols.add("fcache");
			}
			if (ipService.getValue().equalsIgnoreCase("data_nvme_tcp")) {
				protocols.add("nvme_tcp");
			}
		}
	}
	//maps ontap model response to rest response
	public IpInterfaceResponse mapToRestResponse(com.soltevo.storage.ontap.model.IpInterfaceResponse ontapResponse) {
		// Builds one REST IpInterface per storage-API record. Null records yield an empty list,
		// and numRecords is always set to the list size, 0 in that case.
		IpInterfaceResponse restResponse = new IpInterfaceResponse();
		List<com.soltevo.storage.model.IpInterface> interfaceList = new ArrayList<>();
		if (ontapResponse.getRecords() != null) {
			for (IpInterface ontapInterface : ontapResponse.getRecords()) {
				com.soltevo.storage.model.IpInterface ipInterface = new com.soltevo.storage.model.IpInterface();

				if (ontapInterface.getUuid() != null) {
					// A uuid that is not in canonical UUID form makes UUID.fromString throw, which
					// aborts the whole response rather than skipping one record.
					ipInterface.setUuid(UUID.fromString(ontapInterface.getUuid()));
				}
				if (ontapInterface.getName() != null) {
					ipInterface.setName(ontapInterface.getName());
				}
				IpInterfaceLocation ipLocation = new IpInterfaceLocation();

				// Port and node blocks follow the same name-and-uuid rule as interfacemapper, but
				// here the uuid is also parsed into a UUID object.
				if ((ontapInterface.getLocation() != null && ontapInterface.getLocation().getPort() != null)
						&& (ontapInterface.getLocation().getPort().getName() != null
								&& ontapInterface.getLocation().getPort().getUuid() != null)) {
					IpPort currentPort = new IpPort();
					currentPort.setName(ontapInterface.getLocation().getPort().getName());
					currentPort.setUuid(UUID.fromString(ontapInterface.getLocation().getPort().getUuid()));
					ipLocation.setPort(currentPort);
				}

				/**
				 * get home port name of the lif.
				 */
				if ((ontapInterface.getLocation() != null && ontapInterface.getLocation().getHomePort() != null)
						&& (ontapInterface.getLocation().getHomePort().getName() != null
								&& ontapInterface.getLocation().getHomePort().getUuid() != null)) {
					IpPort home_port = new IpPort();
					home_port.setName(ontapInterface.getLocation().getHomePort().getName());
					home_port.setUuid(UUID.fromString(ontapInterface.getLocation().getHomePort().getUuid()));
					ipLocation.setHomePort(home_port);
				}
				/**
				 * get current node name of the lif
				 */
				if ((ontapInterface.getLocation() != null && ontapInterface.getLocation().getNode() != null)
						&& (ontapInterface.getLocation().getNode().getName() != null
								&& ontapInterface.getLocation().getNode().getUuid() != null)) {

					IpNode node = new IpNode();
					node.setName(ontapInterface.getLocation().getNode().getName());
					node.setUuid(UUID.fromString(ontapInterface.getLocation().getNode().getUuid()));
					ipLocation.setNode(node);
				}
				/**
				 * get the home node name of the lif
				 */
				if ((ontapInterface.getLocation() != null && ontapInterface.getLocation().getHomeNode() != null)
						&& (ontapInterface.getLocation().getHomeNode().getName() != null)
						&& ontapInterface.getLocation().getHomeNode().getUuid() != null) {

					IpNode homeNode = new IpNode();
					homeNode.setName(ontapInterface.getLocation().getHomeNode().getName());
					homeNode.setUuid(UUID.fromString(ontapInterface.getLocation().getHomeNode().getUuid()));
					ipLocation.setHomeNode(homeNode);
				}

				// isHome is copied only when the API reports it, so it stays null rather than
				// false.
				if (ontapInterface.getLocation() != null && ontapInterface.getLocation().isIsHome()!=null) {

					ipLocation.setIsHome(ontapInterface.getLocation().isIsHome());
				}
				ipInterface.setLocation(ipLocation);

				// An IpInterfaceIp is always attached, and it is left empty when the record has no
				// ip.
				IpInterfaceIp ipAddress = new IpInterfaceIp();
				if (ontapInterface.getIp() != null) {
					if (ontapInterface.getIp().getAddress() != null) {
						ipAddress.setAddress(ontapInterface.getIp().getAddress());
					}
					if (ontapInterface.getIp().getFamily() != null) {
						// The family is converted with the enum's toString() here.
						ipAddress.setFamily(ontapInterface.getIp().getFamily().toString());
					}
				}
				ipInterface.setIp(ipAddress);

				if (ontapInterface.getState() != null) {

					// Only StateEnum.up maps to UP, and every other non-null state becomes DOWN; a
					// null state leaves the state unset.
					if (ontapInterface.getState().equals(IpInterface.StateEnum.up)) {
						ipInterface.setState(com.soltevo.storage.model.IpInterface.StateEnum.UP);
					} else {
						ipInterface.setState(com.soltevo.storage.model.IpInterface.StateEnum.DOWN);
					}

				}
				// Uses the same derivation as interfacemapper but produces IpProtocol values. A
				// non-null service list that maps to nothing gives a single "none" entry.
				if (null != ontapInterface.getServices()) {
					List<IpProtocol> protocols = new ArrayList<IpProtocol>();
					getProtocolsForRest(ontapInterface, protocols);
					if (protocols.isEmpty())
						protocols.add(IpProtocol.fromValue("none"));

					ipInterface.setProtocols(protocols);

				}

                  // Set the services object to null

				ipInterface.setServices(null);
				interfaceList.add(ipInterface);
			}
		}
		restResponse.setRecords(interfaceList);
		restResponse.setNumRecords(interfaceList.size());

		return restResponse;
	}
	/**
	 *map IPInterface service to rest protocol
	 * 
	 * @param record
	 * @param protocols
	 */
	private void getProtocolsForRest(IpInterface record, List<IpProtocol> protocols) {
        // Mirrors getProtocols but creates enum values through fromValue, so each of the five
        // protocol names must be a value IpProtocol accepts.
        for (IpService ipService : record.getServices()) {
            if (ipService.getValue().equalsIgnoreCase("data_nfs")) {
                protocols.add(IpProtocol.fromValue("nfs"));
            }
            if (ipService.getValue().equalsIgnoreCase("data_cifs")) {
                protocols.add(IpProtocol.fromValue("cifs"));
            }
            if (ipService.getValue().equalsIgnoreCase("data_iscsi")) {
                protocols.add(IpProtocol.fromValue("iscsi"));
            }
            if (ipService.getValue().equalsIgnoreCase("data_flexcache")) {
                protocols.add(IpProtocol.fromValue("fcache"));
            }
            if (ipService.getValue().equalsIgnoreCase("data_nvme_tcp")) {
                protocols.add(IpProtocol.fromValue("nvme_tcp"));
            }
        }
    }

}
