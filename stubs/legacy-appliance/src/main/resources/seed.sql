-- Tables of the legacy appliance that a migration reads (the entities of 002_com's beans package),
-- plus the three the REST calls answer from (VVOL_PROPERTIES, VVOL_METADATA, STRING_TABLE).
create table STORAGE_CONTROLLER (id bigint not null primary key, controllerId varchar(255), name varchar(255), uuid varchar(255), clusterId bigint, clusterUuid varchar(255), connectIpOrHost varchar(255), version bigint not null, vmwareExposedUuid varchar(255));
create table FLEXVOLUME (id bigint not null primary key, name varchar(255), uuid varchar(255), vServerId bigint, version bigint not null);
create table FLEXVOL_IN_CONTAINER (id bigint not null primary key, version bigint not null);
create table FlexVolInContainerBean_flexVolumeIds (FlexVolInContainerBean_id bigint not null, flexVolumeIds bigint);
create table CONTAINERS (id bigint not null primary key, allEncompassingVServerId int default 0, allowFlexVolSharing boolean not null, client varchar(32000), containerMagicCookie varchar(255), defaultDatastoreCapabilityProfileId bigint, description varchar(255), hosedValue int default 0, name varchar(255), protocol varchar(255), replicationSchedule varchar(255), replicationType varchar(255), version bigint not null, vmwareExposedUuid varchar(255));
create table CONTAINER_TO_FLEXVOLS (CONTAINER_ID bigint not null, FLEXVOL_CONTAINER_ID bigint not null, primary key (CONTAINER_ID, FLEXVOL_CONTAINER_ID));
create table PE (id bigint not null primary key, controllerId bigint, DTYPE varchar(255), flexVolUuid varchar(255), ipAddress varchar(255), path varchar(255), protocolEndpoint int default 0, uuid varchar(255), version bigint not null);
create table VVOLS (id bigint not null primary key, ancestorOf varchar(255), ancestorRelationship integer, containerId bigint, flexvolId bigint, flexvolUuidAtomicString int default 0, hosedValue int default 0, name varchar(255), path varchar(150), qosPolicyName varchar(100), san boolean not null, sanFileClone boolean default false, sizeInMB bigint not null, spaceSetting varchar(255), storageControllerId bigint, type varchar(255), uuid varchar(255), version bigint not null, vmStorageProfileId bigint, vmUuid varchar(100), wid varchar(100));
create table BOUNDHANDLE (id bigint not null primary key, bindType integer, dateTimeStamp bigint not null, hostUuid varchar(255), nfs4xServerMajorId varchar(255), nfs4xServerMinorId varchar(255), nfs4xServerScope varchar(255), peIdentifier varchar(255), protocolEndPointType varchar(255), protocolEndpointId bigint, secondaryIdentifier varchar(255), version bigint not null, vvolId bigint);
create table LUN_MAPPING_BEAN (id bigint not null primary key, controllerId int default 0, iGroup varchar(255), lunPath varchar(1000), peIdentifierReturned varchar(255), peLunId int default 0, version bigint not null, vvolIdentifierReturned varchar(255));
create table BOUND_HANDLE_TO_LUN_BEAN (CONTROLLER_ID bigint not null, LUN_MAPPING_ID bigint not null, primary key (CONTROLLER_ID, LUN_MAPPING_ID));
create table PROFILE_TUPLE (id bigint not null primary key, fieldName varchar(255), fieldNameSpace varchar(255), fieldOperator varchar(255), fieldValue varchar(255), version bigint not null);
create table VM_STORAGE_PROFILE (id bigint not null primary key, version bigint not null);
create table VM_STORAGE_PROFILE_TUPLES (PROFILE_ID bigint not null, TUPLE_ID bigint not null, primary key (PROFILE_ID, TUPLE_ID));
create table VM_STORAGE_PROFILE_FRIENDLYNAMES (VM_STORAGE_PROFILE_ID bigint not null, ELEMENT varchar(255));
create table VM_STORAGE_PROFILE_VMWAREPROFILEIDS (VM_STORAGE_PROFILE_ID bigint not null, ELEMENT varchar(255));
create table DATASTORE_CAPABILITY_PROFILE (id bigint not null primary key, name varchar(255), version bigint not null);
create table DATASTORE_CAPABILITY_PROFILE_TUPLES (PROFILE_ID bigint not null, TUPLE_ID bigint not null, primary key (PROFILE_ID, TUPLE_ID));
create table REPLICATION_GROUP (id bigint not null primary key, datastoreCapabilityProfileId bigint, description varchar(255), faultDomainId varchar(255), flexvolId bigint, lastUpdatedSnapMirrorTimeStamp bigint default -1, name varchar(255), pairedReplicationGroupId varchar(255), replicationAgreementDescription varchar(255), replicationGroupId varchar(255), state varchar(255), version bigint not null);
create table REPLICATION_GROUP_DEVICE (id bigint not null primary key, vvolUuid varchar(255));
create table REPLICATION_GROUP_REPLICATION_GROUP_DEVICE (ReplicationGroupBean_id bigint not null, memberInfoList_id bigint not null);
create table VVOL_PROPERTIES (name varchar(255) not null primary key, propValue varchar(255));
create table VVOL_METADATA (vvolId bigint not null, metaKey varchar(255) not null, metaValue varchar(1000));
create table STRING_TABLE (idx int not null primary key, strValue varchar(255));

-- the storage system that the storage-system stand-in holds (storage-system.json: cluster1, SVM svm1, its volumes,
-- LUN and data interfaces) as the appliance knew it, for the vCenter stand-in (its vVol datastores vvol_ds1 and vvol_ds2 and its
-- vVol storage policy): an NFS datastore on vol1 with its protocol endpoint (interface svm1_data1, junction /vol1)
-- and one VM's two vVols; an iSCSI datastore on vol_san with its protocol endpoint LUN /vol/vol_san/pe1 and a second VM's
-- config vVol
insert into STORAGE_CONTROLLER values (1, 'ctl-1', 'svm1', '01967fa0-231a-4a03-b8a4-32a26a7f7199', 1, 'efd8e35d-3459-4ba9-aa67-c12800822b23', '127.0.0.1', 0, '01967fa0231a4a03b8a432a26a7f7199');
insert into FLEXVOLUME values (10, 'vol1', '45f91d05-afb3-4c42-8033-96765f13fab1', 1, 0), (11, 'vol_san', '9c4e2b7a-1d3f-4e5a-8b6c-7d8e9f0a1b2c', 1, 0);
insert into FLEXVOL_IN_CONTAINER values (20, 0), (21, 0);
insert into FlexVolInContainerBean_flexVolumeIds values (20, 10), (21, 11);
insert into CONTAINERS values (30, 0, false, null, null, 80, 'NFS datastore vvol_ds1', 0, 'vvol_ds1', 'NFS', null, null, 0, '6a1b2c3d4e5f60718293a4b5c6d7e8f9');
insert into CONTAINERS values (31, 0, false, null, null, 80, 'iSCSI datastore vvol_ds2', 0, 'vvol_ds2', 'ISCSI', null, null, 0, '7b2c3d4e5f6a40819a3b4c5d6e7f8091');
insert into CONTAINER_TO_FLEXVOLS values (30, 20), (31, 21);
insert into PE values (40, 1, 'NAS', '45f91d05-afb3-4c42-8033-96765f13fab1', '192.0.2.11', '/vol1', 1, '5e8d2c1a-7b3f-4a6e-9d0c-1f2e3d4c5b6a', 0);
insert into PE values (41, 1, 'SAN', '9c4e2b7a-1d3f-4e5a-8b6c-7d8e9f0a1b2c', null, '/vol/vol_san/pe1', 1, 'naa.600a098044374b774c70764571523273', 0);
insert into VVOLS (id, containerId, flexvolId, flexvolUuidAtomicString, name, san, sizeInMB, spaceSetting, storageControllerId, type, uuid, version, vmStorageProfileId) values
  (50, 30, 10, 1, 'vm1.vmx', false, 4096, 'thin', 1, 'METADATA', 'rfc4122.5b1d3a70-1f2e-4c3d-9e4f-a0b1c2d3e4f5', 0, 60),
  (51, 30, 10, 1, 'vm1.vmdk', false, 20480, 'thin', 1, 'DATA', 'rfc4122.6c2e4b81-2a3f-4d4e-8f5a-b1c2d3e4f506', 0, 60),
  (52, 31, 11, 2, 'vm2.vmx', true, 4096, 'thin', 1, 'METADATA', 'naa.600a098044374b774c70764571523274', 0, 60);
insert into PROFILE_TUPLE values (70, 'ProfileName', 'NetApp.clustered.Data.ONTAP.VP.vvol', 'Equals', 'Gold', 0);
insert into PROFILE_TUPLE values (71, 'PlatformType', 'NetApp.clustered.Data.ONTAP.VP.vvol', 'Equals', 'Performance', 0);
insert into PROFILE_TUPLE values (72, 'MaxThroughput_IOPS', 'NetApp.clustered.Data.ONTAP.VP.vvol', 'Equals', '5000', 0);
insert into PROFILE_TUPLE values (73, 'spaceEfficiency', 'NetApp.clustered.Data.ONTAP.VP.vvol', 'Equals', 'Thin', 0);
insert into VM_STORAGE_PROFILE values (60, 0);
insert into VM_STORAGE_PROFILE_TUPLES values (60, 70);
insert into VM_STORAGE_PROFILE_FRIENDLYNAMES values (60, 'vVol No Requirements Policy');
insert into VM_STORAGE_PROFILE_VMWAREPROFILEIDS values (60, 'aa6d5a82-1c88-45da-85d3-3d74b91a5bad');
insert into DATASTORE_CAPABILITY_PROFILE values (80, 'Gold', 0);
insert into DATASTORE_CAPABILITY_PROFILE_TUPLES values (80, 71);
insert into DATASTORE_CAPABILITY_PROFILE_TUPLES values (80, 72);
insert into DATASTORE_CAPABILITY_PROFILE_TUPLES values (80, 73);
insert into VVOL_PROPERTIES values ('aggregate.full.threshold', '95'), ('aggregate.nearly.full.threshold', '85'), ('volume.full.threshold', '92'), ('volume.nearly.full.threshold', '82');
insert into VVOL_METADATA values (50, 'VMW_VmID', '50123456-789a-bcde-f012-3456789abcde'), (50, 'VMW_VVolName', 'vm1'), (50, 'VMW_VvolProfile', 'aa6d5a82-1c88-45da-85d3-3d74b91a5bad');
insert into VVOL_METADATA values (51, 'VMW_VmID', '50123456-789a-bcde-f012-3456789abcde'), (51, 'VMW_VVolName', 'vm1.vmdk'), (51, 'VMW_VvolProfile', 'aa6d5a82-1c88-45da-85d3-3d74b91a5bad');
insert into VVOL_METADATA values (52, 'VMW_VmID', '50123456-789a-bcde-f012-3456789abcdf'), (52, 'VMW_VVolName', 'vm2'), (52, 'VMW_VvolProfile', 'aa6d5a82-1c88-45da-85d3-3d74b91a5bad');
insert into STRING_TABLE values (0, ''), (1, '45f91d05-afb3-4c42-8033-96765f13fab1'), (2, '9c4e2b7a-1d3f-4e5a-8b6c-7d8e9f0a1b2c');
