/*
 * Builds a new Mongo Aggregate entity from one ONTAP aggregate record. Identity, home or
 * DR-ownership status, disk count and owning node are copied straight from the record. The node's
 * isAFF flag comes from the node entry stored for the cluster in ClusterRepository. Capacity
 * figures are stored twice, once as raw bytes and once divided by 1073741824 (2^30) and rounded
 * through AuthHeaderUtil.converTwoPrecision, under the unit label "GB". Optional fields such as
 * encryption flags, state and storage type are set only when present.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.AggregateCapacity;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.Node;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.util.AuthHeaderUtil;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AggregateONTAPDBMapper {

	@Autowired
	private ClusterRepository clusterRepository;

	public Aggregate aggregatemapper(String clusterUuid, com.soltevo.storage.ontap.model.Aggregate record,
			Aggregate aggregate) {
		Aggregate aggregateEntity = new Aggregate();
		aggregateEntity.setClusterUuid(clusterUuid);
		aggregateEntity.setName(record.getName());
		aggregateEntity.setUuid(record.getUuid());
		// Treated as a home aggregate unless the record has a DR home node; in that case the DR
		// node's uuid is kept and the flag turns false.
		aggregateEntity.setAggregateHome(true);
		if (null != record.getDrHomeNode()) {
			aggregateEntity.setForeignAggrUuid(record.getDrHomeNode().getUuid());
			aggregateEntity.setAggregateHome(false);
		}

		// blockStorage.primary, homeNode, node, space and space.blockStorage are read without null
		// checks, so the record must contain all of them.
		aggregateEntity.setDiskCount(record.getBlockStorage().getPrimary().getDiskCount());

		Node node = new Node();

		String homeNodeUuid = record.getHomeNode().getUuid();
		node.setHomeUuid(homeNodeUuid);
		node.setOwnerUuid(record.getNode().getUuid());
		node.setName(record.getNode().getName());

		// The lookup is keyed by the home node, not the owner node; when no stored node matches,
		// isAFF stays unset.
		ClusterNode clusterNode = clusterRepository.findNodeByUuid(clusterUuid, homeNodeUuid);
		if (Objects.nonNull(clusterNode)) {
			node.setIsAFF(clusterNode.getIsAFF());
		}

		aggregateEntity.setNode(node);

		AggregateCapacity capacity = new AggregateCapacity();
		if (null != record.getSpace().getBlockStorage().getAvailable()) {
			// Example: 5368709120 available bytes divided by 1073741824 gives 5, stored as the
			// "GB" figure, while the exact byte count is kept alongside.
			capacity.setAvailable(
					AuthHeaderUtil.converTwoPrecision(record.getSpace().getBlockStorage().getAvailable() / 1073741824));

			capacity.setAvailableInBytes(record.getSpace().getBlockStorage().getAvailable().longValue());
		}

		// Percentage is left unset when size or used is missing or when used is zero; used is
		// divided by size before the multiplication by 100.
		if (null != record.getSpace().getBlockStorage().getSize() && null != record.getSpace().getBlockStorage().getUsed()
				&& 0 != record.getSpace().getBlockStorage().getUsed()) {
			Long percentage = (long) ((record.getSpace().getBlockStorage().getUsed()
					/ record.getSpace().getBlockStorage().getSize()) * 100);
			capacity.setPercentageUsed(percentage);
		}
		if (null != record.getSpace().getBlockStorage().getUsed()) {
			capacity.setUsed(
					AuthHeaderUtil.converTwoPrecision(record.getSpace().getBlockStorage().getUsed() / 1073741824));

			capacity.setUsedInBytes(record.getSpace().getBlockStorage().getUsed().longValue());
		}
		if (null != record.getSpace().getBlockStorage().getSize()) {
			capacity.setTotal(
					AuthHeaderUtil.converTwoPrecision(record.getSpace().getBlockStorage().getSize() / 1073741824));

			capacity.setTotalInBytes(record.getSpace().getBlockStorage().getSize().longValue());
		}
		if (null != record.getSpace().getEfficiency()
				&& null != record.getSpace().getEfficiency().getRatio()) {
			capacity.setEfficiencyRatio(record.getSpace().getEfficiency().getRatio().doubleValue());

		}

		// The label is always "GB" and says nothing about which capacity fields were actually
		// filled.
		capacity.setUnit("GB");
		aggregateEntity.setCapacity(capacity);

		// Each encryption flag is copied only when both the data-encryption block and that
		// particular flag are present.
		if (null != record.getDataEncryption() && null != record.getDataEncryption().isDriveProtectionEnabled()) {
			aggregateEntity.setDrive_protection_enabled(record.getDataEncryption().isDriveProtectionEnabled());
		}
		if (null != record.getDataEncryption() && null != record.getDataEncryption().isSoftwareEncryptionEnabled()) {
			aggregateEntity.setSoftware_encryption_enabled(record.getDataEncryption().isSoftwareEncryptionEnabled());
		}
		// State and storage type are stored as their enum string values rather than as enum
		// objects.
		if (null != record.getState()) {
			aggregateEntity.setState(record.getState().getValue());
		}

		if (null != record.getBlockStorage().getStorageType()) {
			aggregateEntity.setType(record.getBlockStorage().getStorageType().getValue());
		}

		return aggregateEntity;
	}
}
