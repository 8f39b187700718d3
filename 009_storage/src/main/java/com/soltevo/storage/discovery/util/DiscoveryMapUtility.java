/*
 * Builds reduced copies of discovery task objects that carry identity plus only the values named
 * in a list of changed-property keys, and turns stored interface and volume records into update
 * tasks. Each change-mapping method creates a fresh task, copies its identifying fields
 * unconditionally, then walks the keys through a switch, copying one source value per recognised
 * key. Unknown keys hit the default branch and are ignored, and a repeated key just copies the
 * same value again. The class keeps no fields, so the methods share no state and need no
 * particular call order.
 */
package com.soltevo.storage.discovery.util;

import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.LogicalInterface;
import com.soltevo.vasa.discovery.model.AggregateTask;
import com.soltevo.vasa.discovery.model.FlexVolumeCapacityTask;
import com.soltevo.vasa.discovery.model.FlexVolumeDataPathUpdateTask;
import com.soltevo.vasa.discovery.model.FlexVolumeQosTask;
import com.soltevo.vasa.discovery.model.FlexVolumeTask;
import com.soltevo.vasa.discovery.model.LunCapacityTask;
import com.soltevo.vasa.discovery.model.LunQosTask;
import com.soltevo.vasa.discovery.model.LunTask;
import com.soltevo.vasa.discovery.model.LunVolumeTask;
import com.soltevo.vasa.discovery.model.NetworkInterfacePEUpdateTask;
import com.soltevo.vasa.discovery.model.NetworkInterfaceTask;
import com.soltevo.vasa.discovery.model.NetworkPortTask;
import com.soltevo.vasa.discovery.model.PortNodeTask;
import com.soltevo.vasa.discovery.model.ProtocolTask;
import com.soltevo.vasa.discovery.model.StorageArrayConciseTask;
import com.soltevo.vasa.discovery.model.SvmConciseTask;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component; having no fields, one shared instance can serve every caller.
 */
@Component
public class DiscoveryMapUtility {

	/**
	 * Build a new object that contains only the identifying fields and the values of the changed properties
	 * @param svm
	 * @param changedProperties
	 * @return SvmConciseTask
	 */
	public SvmConciseTask mapSvmConcise(SvmConciseTask svm, List<String> changedProperties) {
		// Only the uuid is copied up front, so an empty change list yields an object holding
		// nothing but the uuid; for example ["Svm.state"] yields uuid plus state.
		SvmConciseTask finalSvm = new SvmConciseTask();
		finalSvm.setUuid(svm.getUuid());

		// One ProtocolTask is shared by all protocol keys so several of them accumulate in the
		// same nested object; for example "Svm.protocol.nfs" and "Svm.protocol.iscsi" both land on
		// it. It is attached only when at least one protocol key appears.
		ProtocolTask protocol = new ProtocolTask();
		for (String property : changedProperties) {
			switch (property) {
			case "Svm.name":
				finalSvm.setName(svm.getName());
				break;
			case "Svm.state":
				finalSvm.setState(svm.getState());
				break;
			case "Svm.protocol.nfs":
				// The source's protocol object is dereferenced directly, so it must be present
				// whenever any protocol key is listed.
				protocol.setNfs(svm.getProtocol().getNfs());
				finalSvm.setProtocol(protocol);
				break;
			case "Svm.protocol.nfs3":
				protocol.setNfs3(svm.getProtocol().getNfs3());
				finalSvm.setProtocol(protocol);
				break;
			case "Svm.protocol.nfs41":
				protocol.setNfs41(svm.getProtocol().getNfs41());
				finalSvm.setProtocol(protocol);
				break;
			case "Svm.protocol.iscsi":
				protocol.setIscsi(svm.getProtocol().getIscsi());
				finalSvm.setProtocol(protocol);
				break;
			case "Svm.protocol.fcp":
				protocol.setFcp(svm.getProtocol().getFcp());
				finalSvm.setProtocol(protocol);
				break;
			case "Svm.protocol.nvme":
				protocol.setNvme(svm.getProtocol().getNvme());
				finalSvm.setProtocol(protocol);
				break;
			case "Svm.protocol.nvmeTcp":
				protocol.setNvmeTcp(svm.getProtocol().getNvmeTcp());
				finalSvm.setProtocol(protocol);
				break;
			case "Svm.protocol.nvmeFc":
				protocol.setNvmeFc(svm.getProtocol().getNvmeFc());
				finalSvm.setProtocol(protocol);
				break;
			default:
				break;
			}
		}
		return finalSvm;
	}

	/**
	 * Build a new object that contains only the identifying fields and the values of the changed properties
	 * @param aggr
	 * @param changedProperties
	 * @return AggregateTask
	 */
	public AggregateTask mapAggregate(AggregateTask aggr, List<String> changedProperties) {
		AggregateTask finalAggr = new AggregateTask();
		// Uuid and cluster uuid are always copied regardless of the change list.
		finalAggr.setUuid(aggr.getUuid());
		finalAggr.setClusterUuid(aggr.getClusterUuid());
		for (String property : changedProperties) {
			switch (property) {
			case "Aggregate.name":
				finalAggr.setName(aggr.getName());
				break;
			case "Aggregate.state":
				finalAggr.setState(aggr.getState());
				break;
			case "Aggregate.drive_protection_enabled":
				finalAggr.setDrive_protection_enabled(aggr.getDrive_protection_enabled());
				break;
			case "Aggregate.software_encryption_enabled":
				finalAggr.setSoftware_encryption_enabled(aggr.getSoftware_encryption_enabled());
				break;
			default:
				break;
			}
		}
		return finalAggr;
	}


	/**
	 * Build a new object that contains only the identifying fields and the values of the changed properties
	 * @param flexVolumeTask
	 * @param changedProperties
	 * @return FlexVolumeTask
	 */
	public FlexVolumeTask mapFLexVolume(FlexVolumeTask flexVolumeTask, List<String> changedProperties) {
		FlexVolumeTask finalFlexVol = new FlexVolumeTask();
		finalFlexVol.setUuid(flexVolumeTask.getUuid());
		finalFlexVol.setClusterUuid(flexVolumeTask.getClusterUuid());

		// Capacity and qos holders are built up front but attached only when one of their own keys
		// appears. Successive keys of one group fill the same instance, so
		// "FlexVolume.capacity.size" and "FlexVolume.capacity.thinProvisioned" end up in one
		// capacity object.
		FlexVolumeCapacityTask finalFlexVolCapacity = new FlexVolumeCapacityTask();
		FlexVolumeQosTask finalFlexVolumeQos = new FlexVolumeQosTask();
		SvmConciseTask finalSvm = new SvmConciseTask();
		// The svm uuid is seeded before the loop so the svm attached at the end identifies its svm
		// even when no svm key changed.
		if(null!=flexVolumeTask.getSvm()) {
			finalSvm.setUuid(flexVolumeTask.getSvm().getUuid());
		}
		for (String property : changedProperties) {
			switch (property) {
			case "FlexVolume.name":
				finalFlexVol.setName(flexVolumeTask.getName());
				break;
			case "FlexVolume.compression":
				finalFlexVol.setCompression(flexVolumeTask.getCompression());
				break;
			case "FlexVolume.dedupe":
				finalFlexVol.setDedupe(flexVolumeTask.getDedupe());
				break;
			case "FlexVolume.encryption":
				finalFlexVol.setEncryption(flexVolumeTask.getEncryption());
				break;
			case "FlexVolume.state":
				finalFlexVol.setState(flexVolumeTask.getState());
				break;
			case "FlexVolume.capacity.percentage":
				// Capacity keys read the source capacity without a null check, so the source must
				// carry capacity whenever one is listed.
				finalFlexVolCapacity.setPercentageUsed(flexVolumeTask.getCapacity().getPercentageUsed());
				finalFlexVol.setCapacity(finalFlexVolCapacity);
				break;
			case "FlexVolume.capacity.size":
				finalFlexVolCapacity.setSize(flexVolumeTask.getCapacity().getSize());
				finalFlexVol.setCapacity(finalFlexVolCapacity);
				break;
			case "FlexVolume.capacity.thinProvisioned":
				finalFlexVolCapacity.setThinProvisioned(flexVolumeTask.getCapacity().getThinProvisioned());
				finalFlexVol.setCapacity(finalFlexVolCapacity);
				break;
			// The bare qos key attaches the empty qos holder only when the source has no qos. When
			// the source does have qos, this key alone adds nothing, and the policy keys below
			// fill the holder instead.
			case "FlexVolume.qos":
				if (flexVolumeTask.getQos() == null) {
					finalFlexVol.setQos(finalFlexVolumeQos);
				}
				break;
			case "FlexVolume.qos.policyName":
				// Shares the holder with the bare qos key and policyUuid, so both policy fields
				// collect in one qos object.
				finalFlexVolumeQos.setPolicyName(flexVolumeTask.getQos().getPolicyName());
				finalFlexVol.setQos(finalFlexVolumeQos);
				break;

			case "FlexVolume.qos.policyUuid":
				finalFlexVolumeQos.setPolicyUuid(flexVolumeTask.getQos().getPolicyUuid());
				finalFlexVol.setQos(finalFlexVolumeQos);
				break;
			case "FlexVolume.svm.name":
				// The name is set on the svm object seeded with the uuid above; the source svm
				// must be non-null when this key is listed.
				finalSvm.setName(flexVolumeTask.getSvm().getName());
				break;

			default:
				break;
			}
		}
		// The svm is attached unconditionally, so the result always carries an svm object, empty
		// if the source had none.
		finalFlexVol.setSvm(finalSvm);

		return finalFlexVol;
	}

	/**
	 * Build a new object that contains only the identifying fields and the values of the changed properties
	 * @param lunTask
	 * @param changedProperties
	 * @return LunTask
	 */
	public LunTask mapLun(LunTask lunTask, List<String> changedProperties) {
		LunTask finalLun = new LunTask();
		finalLun.setUuid(lunTask.getUuid());
		finalLun.setClusterUuid(lunTask.getClusterUuid());

		// Capacity is attached only when a capacity key appears, whereas volume, qos and svm are
		// always attached at the end, each seeded with its identifying value when the source has
		// it.
		LunCapacityTask finalLunCapacity = new LunCapacityTask();
		LunVolumeTask finalLunVolume = new LunVolumeTask();
		LunQosTask finalLunQos = new LunQosTask();
		if(null!=lunTask.getVolume()) {
			finalLunVolume.setUuid(lunTask.getVolume().getUuid());
		}

		if(null!=lunTask.getQos()) {
			// The qos policy group uuid is kept as identity, so the always-attached qos object
			// names its policy group even when no throughput changed.
			finalLunQos.setPolicyGroupUuid(lunTask.getQos().getPolicyGroupUuid());
		}

		SvmConciseTask finalSvm = new SvmConciseTask();
		if(null!=lunTask.getSvm()) {
			finalSvm.setUuid(lunTask.getSvm().getUuid());
		}
		for (String property : changedProperties) {
			switch (property) {
			case "Lun.name":
				finalLun.setName(lunTask.getName());
				break;
			case "Lun.state":
				finalLun.setState(lunTask.getState());
				break;
			case "Lun.capacity.size":
				finalLunCapacity.setSize(lunTask.getCapacity().getSize());
				finalLun.setCapacity(finalLunCapacity);
				break;
			case "Lun.capacity.thinProvisioned":
				finalLunCapacity.setThinProvisioned(lunTask.getCapacity().getThinProvisioned());
				finalLun.setCapacity(finalLunCapacity);
				break;
			case "Lun.svm.name":
				// The svm and volume name keys dereference the source's nested objects, which must
				// be present when these keys are listed.
				finalSvm.setName(lunTask.getSvm().getName());
				break;
			case "Lun.volume.name":
				finalLunVolume.setName(lunTask.getVolume().getName());
				break;
			case "Lun.qos.minThroughput":
				// Throughput values go into the qos object that is attached after the loop, so
				// unlike capacity no setQos call is needed here.
				finalLunQos.setMinThroughput(lunTask.getQos().getMinThroughput());
				break;
			case "Lun.qos.maxThroughput":
				finalLunQos.setMaxThroughput(lunTask.getQos().getMaxThroughput());
				break;
			default:
				break;
			}
		}
		finalLun.setVolume(finalLunVolume);
		finalLun.setSvm(finalSvm);
		finalLun.setQos(finalLunQos);

		return finalLun;
	}
	/**
	 * Build a new object that contains only the identifying fields and the values of the changed properties
	 * @param networkInterfaceTask
	 * @param changedProperties
	 * @return NetworkInterfaceTask
	 */
	public NetworkInterfaceTask mapNetInterface(NetworkInterfaceTask networkInterfaceTask, List<String> changedProperties) {
		NetworkInterfaceTask finalNetworkInterface = new NetworkInterfaceTask();
		finalNetworkInterface.setUuid(networkInterfaceTask.getUuid());
		finalNetworkInterface.setClusterUuid(networkInterfaceTask.getClusterUuid());

		// Follows the same pattern as the lun mapping: the svm uuid is seeded and the svm is
		// always attached, and only the home, up and svm name keys copy values.
		SvmConciseTask finalSvm = new SvmConciseTask();
		if(null!=networkInterfaceTask.getSvm()) {
			finalSvm.setUuid(networkInterfaceTask.getSvm().getUuid());
		}
		for (String property : changedProperties) {
			switch (property) {
			case "LogicalInterface.home":
				finalNetworkInterface.setHome(networkInterfaceTask.getHome());
				break;
			case "LogicalInterface.up":
				finalNetworkInterface.setUp(networkInterfaceTask.getUp());
				break;
			case "LogicalInterface.svm.name":
				finalSvm.setName(networkInterfaceTask.getSvm().getName());
				break;
			default:
				break;
			}
		}
		finalNetworkInterface.setSvm(finalSvm);		

		return finalNetworkInterface;
	}

	/**
	 * Map ONTAP Logical interfaces to network interface update tasks.
	 * @param lif
	 * @return NetworkInterfacePEUpdateTask
	 */
	public NetworkInterfacePEUpdateTask mapNetInterfacePEUpdate(LogicalInterface lif){
		// The svm is repackaged as a StorageArrayConciseTask holding both uuid and name, so the
		// lif's svm must be non-null.
		StorageArrayConciseTask svm = new StorageArrayConciseTask();
		svm.setUuid(lif.getSvm().getUuid());
		svm.setName(lif.getSvm().getName());

		NetworkInterfacePEUpdateTask networkInterfacePEUpdateTask = new NetworkInterfacePEUpdateTask();
		networkInterfacePEUpdateTask.setUuid(lif.getUuid());
		networkInterfacePEUpdateTask.setIpAddress(lif.getIpAddress());
		networkInterfacePEUpdateTask.setClusterUUID(lif.getClusterUuid());	
		networkInterfacePEUpdateTask.setStorageArray(svm);
		// The protocol is "nfs" only when the services list contains "data_nfs" and null
		// otherwise; for example services ["data_iscsi"] gives null. The services list itself must
		// be non-null.
		networkInterfacePEUpdateTask.setProtocol(lif.getServices().contains("data_nfs") ?"nfs" :null);

		return networkInterfacePEUpdateTask;
	}

	/**
	 * Map ONTAP Flex Volumes to Flex Volume update tasks.
	 * @param record
	 * @param operation
	 * @return FlexVolumeDataPathUpdateTask
	 */
	public FlexVolumeDataPathUpdateTask mapFlexVolumeDataPathUpdate(FlexVolume record, String operation){
		// Unlike the change-mapping methods, this copies a fixed set of fields. The record's svm,
		// export and cluster must all be non-null, since each is dereferenced directly.
		StorageArrayConciseTask svm = new StorageArrayConciseTask();
		svm.setUuid(record.getSvm().getUuid());
		svm.setName(record.getSvm().getName());

		FlexVolumeDataPathUpdateTask flexVolPEUpdateTask = new FlexVolumeDataPathUpdateTask();
		flexVolPEUpdateTask.setUuid(record.getUuid());
		flexVolPEUpdateTask.setExportPath(record.getExport().getPath());
		flexVolPEUpdateTask.setClusterUUID(record.getCluster().getUuid());	
		flexVolPEUpdateTask.setStorageArray(svm);
		// The operation string is passed through unchanged; no value is checked here.
		flexVolPEUpdateTask.setOperation(operation);

		return flexVolPEUpdateTask;
	}

	/**
	 * Build a new object that contains only the identifying fields and the values of the changed properties
	 * @param networkPortTask
	 * @param changedProperties
	 * @return NetworkPortTask
	 */
	public NetworkPortTask mapNetworkPort(NetworkPortTask networkPortTask, List<String> changedProperties) {
		NetworkPortTask finalNetworkPort = new NetworkPortTask();
		finalNetworkPort.setUuid(networkPortTask.getUuid());
		finalNetworkPort.setClusterUUID(networkPortTask.getClusterUUID());

		// The node holder is always attached after the loop, carrying the node uuid when the
		// source has a node.
		PortNodeTask finalPortNode = new PortNodeTask();
		if(null!=networkPortTask.getNode()) {
			finalPortNode.setNodeUUID(networkPortTask.getNode().getNodeUUID());
		}
		for (String property : changedProperties) {
			switch (property) {
			case "StoragePort.state":
				finalNetworkPort.setState(networkPortTask.getState());
				break;
			case "StoragePort.node.nodeName":
				// The node name key dereferences the source node, which must be present when the
				// key is listed.
				finalPortNode.setNodeName(networkPortTask.getNode().getNodeName());
				break;
			default:
				break;
			}
		}
		finalNetworkPort.setNode(finalPortNode);		

		return finalNetworkPort;
	}
}
