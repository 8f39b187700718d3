package com.vmware.vim.vasa.data.replication.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.vmware.vim.vasa.data.replication.xsd package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

   /**
    * Create a new ObjectFactory that can be used to create new instances of schema derived classes
    * for package: com.vmware.vim.vasa.data.replication.xsd
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link ReplicationGroupId }
    * 
    */
   public ReplicationGroupId createReplicationGroupId() {
      // Every method here returns a new instance with all fields unset, and no instance is reused.
      // Because this class carries @XmlRegistry, JAXB finds the package's types through it when a
      // context is built from the package.
      return new ReplicationGroupId();
   }

   /**
    * Create an instance of {@link DeviceGroupId }
    * 
    */
   public DeviceGroupId createDeviceGroupId() {
      return new DeviceGroupId();
   }

   /**
    * Create an instance of {@link FaultDomainId }
    * 
    */
   public FaultDomainId createFaultDomainId() {
      return new FaultDomainId();
   }

   /**
    * Create an instance of {@link GroupOperationResult }
    * 
    */
   public GroupOperationResult createGroupOperationResult() {
      // GroupOperationResult holds groupId and warnings. FailoverSuccessResult, GroupErrorResult
      // and the other result classes are tied to it through its @XmlSeeAlso. The new object has
      // groupId null even though the schema requires it.
      return new GroupOperationResult();
   }

   /**
    * Create an instance of {@link QueryReplicationPeerResult }
    * 
    */
   public QueryReplicationPeerResult createQueryReplicationPeerResult() {
      return new QueryReplicationPeerResult();
   }

   /**
    * Create an instance of {@link QueryFaultDomainResult }
    * 
    */
   public QueryFaultDomainResult createQueryFaultDomainResult() {
      return new QueryFaultDomainResult();
   }

   /**
    * Create an instance of {@link QueryPointInTimeReplicaParam }
    * 
    */
   public QueryPointInTimeReplicaParam createQueryPointInTimeReplicaParam() {
      return new QueryPointInTimeReplicaParam();
   }

   /**
    * Create an instance of {@link ReplicaQueryIntervalParam }
    * 
    */
   public ReplicaQueryIntervalParam createReplicaQueryIntervalParam() {
      return new ReplicaQueryIntervalParam();
   }

   /**
    * Create an instance of {@link FailoverParam }
    * 
    */
   public FailoverParam createFailoverParam() {
      return new FailoverParam();
   }

   /**
    * Create an instance of {@link FailoverPolicyAssociation }
    * 
    */
   public FailoverPolicyAssociation createFailoverPolicyAssociation() {
      return new FailoverPolicyAssociation();
   }

   /**
    * Create an instance of {@link ReplicationGroupFailoverData }
    * 
    */
   public ReplicationGroupFailoverData createReplicationGroupFailoverData() {
      return new ReplicationGroupFailoverData();
   }

   /**
    * Create an instance of {@link PointInTimeReplicaId }
    * 
    */
   public PointInTimeReplicaId createPointInTimeReplicaId() {
      return new PointInTimeReplicaId();
   }

   /**
    * Create an instance of {@link PromoteParam }
    * 
    */
   public PromoteParam createPromoteParam() {
      return new PromoteParam();
   }

   /**
    * Create an instance of {@link ReplicaId }
    * 
    */
   public ReplicaId createReplicaId() {
      return new ReplicaId();
   }

   /**
    * Create an instance of {@link ReplicationSpec }
    * 
    */
   public ReplicationSpec createReplicationSpec() {
      return new ReplicationSpec();
   }

   /**
    * Create an instance of {@link FailoverSuccessResult }
    * 
    */
   public FailoverSuccessResult createFailoverSuccessResult() {
      return new FailoverSuccessResult();
   }

   /**
    * Create an instance of {@link RecoveredDevice }
    * 
    */
   public RecoveredDevice createRecoveredDevice() {
      return new RecoveredDevice();
   }

   /**
    * Create an instance of {@link RecoveredDiskInfo }
    * 
    */
   public RecoveredDiskInfo createRecoveredDiskInfo() {
      return new RecoveredDiskInfo();
   }

   /**
    * Create an instance of {@link FaultDomainInfo }
    * 
    */
   public FaultDomainInfo createFaultDomainInfo() {
      return new FaultDomainInfo();
   }

   /**
    * Create an instance of {@link GroupErrorResult }
    * 
    */
   public GroupErrorResult createGroupErrorResult() {
      // GroupErrorResult is one of the types listed in GroupOperationResult's @XmlSeeAlso. Like
      // every object from this factory, it starts empty.
      return new GroupErrorResult();
   }

   /**
    * Create an instance of {@link GroupInfo }
    * 
    */
   public GroupInfo createGroupInfo() {
      // GroupInfo is the base of SourceGroupInfo and TargetGroupInfo. A bare GroupInfo carries
      // only groupId, which starts null.
      return new GroupInfo();
   }

   /**
    * Create an instance of {@link GroupOperationResultArray }
    * 
    */
   public GroupOperationResultArray createGroupOperationResultArray() {
      // Each call builds a separate, empty object. Changing one result array never affects another
      // from the same factory.
      return new GroupOperationResultArray();
   }

   /**
    * Create an instance of {@link MatchingRemoteTargetInfo }
    * 
    */
   public MatchingRemoteTargetInfo createMatchingRemoteTargetInfo() {
      return new MatchingRemoteTargetInfo();
   }

   /**
    * Create an instance of {@link PointInTimeReplicaInfo }
    * 
    */
   public PointInTimeReplicaInfo createPointInTimeReplicaInfo() {
      return new PointInTimeReplicaInfo();
   }

   /**
    * Create an instance of {@link QueryPointInTimeReplicaSuccessResult }
    * 
    */
   public QueryPointInTimeReplicaSuccessResult createQueryPointInTimeReplicaSuccessResult() {
      return new QueryPointInTimeReplicaSuccessResult();
   }

   /**
    * Create an instance of {@link QueryPointInTimeReplicaSummaryResult }
    * 
    */
   public QueryPointInTimeReplicaSummaryResult createQueryPointInTimeReplicaSummaryResult() {
      return new QueryPointInTimeReplicaSummaryResult();
   }

   /**
    * Create an instance of {@link ReplicaIntervalQueryResult }
    * 
    */
   public ReplicaIntervalQueryResult createReplicaIntervalQueryResult() {
      return new ReplicaIntervalQueryResult();
   }

   /**
    * Create an instance of {@link QueryReplicationGroupSuccessResult }
    * 
    */
   public QueryReplicationGroupSuccessResult createQueryReplicationGroupSuccessResult() {
      return new QueryReplicationGroupSuccessResult();
   }

   /**
    * Create an instance of {@link TargetGroupMemberInfo }
    * 
    */
   public TargetGroupMemberInfo createTargetGroupMemberInfo() {
      return new TargetGroupMemberInfo();
   }

   /**
    * Create an instance of {@link RecoveredTargetGroupMemberInfo }
    * 
    */
   public RecoveredTargetGroupMemberInfo createRecoveredTargetGroupMemberInfo() {
      return new RecoveredTargetGroupMemberInfo();
   }

   /**
    * Create an instance of {@link ReplicationTargetInfo }
    * 
    */
   public ReplicationTargetInfo createReplicationTargetInfo() {
      return new ReplicationTargetInfo();
   }

   /**
    * Create an instance of {@link ReverseReplicationSuccessResult }
    * 
    */
   public ReverseReplicationSuccessResult createReverseReplicationSuccessResult() {
      return new ReverseReplicationSuccessResult();
   }

   /**
    * Create an instance of {@link SourceGroupInfo }
    * 
    */
   public SourceGroupInfo createSourceGroupInfo() {
      // SourceGroupInfo is one of the two types listed in GroupInfo's @XmlSeeAlso. It inherits the
      // required groupId, which starts unset here.
      return new SourceGroupInfo();
   }

   /**
    * Create an instance of {@link SourceGroupMemberInfo }
    * 
    */
   public SourceGroupMemberInfo createSourceGroupMemberInfo() {
      return new SourceGroupMemberInfo();
   }

   /**
    * Create an instance of {@link TargetDeviceId }
    * 
    */
   public TargetDeviceId createTargetDeviceId() {
      return new TargetDeviceId();
   }

   /**
    * Create an instance of {@link SyncReplicationGroupSuccessResult }
    * 
    */
   public SyncReplicationGroupSuccessResult createSyncReplicationGroupSuccessResult() {
      return new SyncReplicationGroupSuccessResult();
   }

   /**
    * Create an instance of {@link TargetGroupInfo }
    * 
    */
   public TargetGroupInfo createTargetGroupInfo() {
      // The new TargetGroupInfo has the required groupId, sourceInfo and state all null. The
      // caller must set them before it matches the schema.
      return new TargetGroupInfo();
   }

   /**
    * Create an instance of {@link TargetToSourceInfo }
    * 
    */
   public TargetToSourceInfo createTargetToSourceInfo() {
      return new TargetToSourceInfo();
   }

   /**
    * Create an instance of {@link TestFailoverParam }
    * 
    */
   public TestFailoverParam createTestFailoverParam() {
      // Like every method here, this returns a new instance with no fields set. Its required
      // elements are left for the caller to fill.
      return new TestFailoverParam();
   }

}
