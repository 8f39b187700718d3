/*
 * Converts snapshot policies in two directions: ONTAP API objects into the Mongo document model
 * for storage, and stored documents into the REST model. The ONTAP-to-DB method copies only
 * non-null fields, turning the scope enum into its string value and the SVM UUID into text. The
 * DB-to-REST method reverses those conversions, treating empty strings as absent and parsing UUID
 * text back. Schedules on the REST path are passed through ScheduleUtil, the only use of the
 * injected helper.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.SVMReference;
import com.soltevo.storage.model.SnapshotCopies;
import com.soltevo.storage.mongo.model.Schedule;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.SnapshotPolicyCopies;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.util.ScheduleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SnapshotPolicyONTAPDBMapper {
  /**
   * Injected by Spring and used only in snapshotPolicyDBRestMapper, so an instance built with new
   * would fail there as soon as a copy carries a schedule uuid.
   */
  @Autowired
  ScheduleUtil scheduleUtil;
  //To map the snapshot policy object from ontap api layer to mongo db service layer
  public SnapshotPolicy snapshotPolicyONTAPDBMapper(String clusterUUID, com.soltevo.storage.ontap.model.SnapshotPolicy snapshotPolicy) {

    // Starts from an empty document and sets each field only when the source holds a value, so
    // absent ONTAP fields stay at the document's defaults; the ONTAP policy itself is dereferenced
    // directly and must not be null.
    SnapshotPolicy ssPolicyMapper = new SnapshotPolicy();
    if (null != clusterUUID) {
      ssPolicyMapper.setClusterUUID(clusterUUID);
    }
    if (null != snapshotPolicy.getUuid()) {
      ssPolicyMapper.setUuid(snapshotPolicy.getUuid());
    }
    if (null != snapshotPolicy.getName()) {
      ssPolicyMapper.setName(snapshotPolicy.getName());
    }
    if(null != snapshotPolicy.getComment()){
      ssPolicyMapper.setComment(snapshotPolicy.getComment());
    }
    if(null != snapshotPolicy.getScope()){
      // Stored as the enum's string value; snapshotPolicyDBRestMapper turns it back with
      // ScopeEnum.fromValue.
      ssPolicyMapper.setScope(snapshotPolicy.getScope().getValue());
    }
    if(null != snapshotPolicy.getSvm()){
      SvmConcise svm = new SvmConcise();
      if(null != snapshotPolicy.getSvm().getUuid()){
        // The UUID is kept as text in the document and is parsed back with UUID.fromString when
        // read.
        svm.setUuid(snapshotPolicy.getSvm().getUuid().toString());
      }
      if(null != snapshotPolicy.getSvm().getName()){
        svm.setName(snapshotPolicy.getSvm().getName());
      }
      ssPolicyMapper.setSvm(svm);
    }
    if(null != snapshotPolicy.getCopies()){
      List<SnapshotPolicyCopies> ssPolicyCopyList = new ArrayList<SnapshotPolicyCopies>();
      // Every ONTAP copy yields one entry in the same order, even one whose fields are all null.
      for (com.soltevo.storage.ontap.model.SnapshotPolicyCopies spCopies : snapshotPolicy.getCopies()) {
        SnapshotPolicyCopies ssPolicyCopies = new SnapshotPolicyCopies();
        if(spCopies.getPrefix() != null){
          ssPolicyCopies.setPrefix(spCopies.getPrefix());
        }
        if(spCopies.getCount() != null){
          ssPolicyCopies.setCount(spCopies.getCount());
        }
        if(spCopies.getSchedule() != null){
          Schedule schedule = new Schedule();
          // Unlike the other fields, uuid and name are copied without a null check, so a schedule
          // with no uuid is stored with a null uuid, and the reverse mapper then drops that
          // schedule.
          schedule.setUuid(spCopies.getSchedule().getUuid());
          schedule.setName(spCopies.getSchedule().getName());
          ssPolicyCopies.setSchedule(schedule);
        }
        if(spCopies.getSnapmirrorLabel() != null){
          ssPolicyCopies.setSnapmirror_label(spCopies.getSnapmirrorLabel());
        }
        ssPolicyCopyList.add(ssPolicyCopies);
      }
      ssPolicyMapper.setCopies(ssPolicyCopyList);
    }
    // isEnabled returns a boxed Boolean here, so a missing flag stays unset instead of becoming
    // false.
    if(null !=snapshotPolicy.isEnabled()){
      ssPolicyMapper.setEnabled(snapshotPolicy.isEnabled());
    }

    return ssPolicyMapper;
  }

  /**
   * Builds the REST policy from a stored document; empty strings count as missing, enabled and
   * clusterUUID are not carried over, and a malformed SVM or schedule uuid makes UUID.fromString
   * throw IllegalArgumentException.
   */
  public com.soltevo.storage.model.SnapshotPolicy snapshotPolicyDBRestMapper(SnapshotPolicy dbSnapshotPolicy) {
    com.soltevo.storage.model.SnapshotPolicy snapshotPolicy = new com.soltevo.storage.model.SnapshotPolicy();
    if (StringUtils.isNotEmpty(dbSnapshotPolicy.getUuid())) {
     snapshotPolicy.setUuid(dbSnapshotPolicy.getUuid());
    }
    if (StringUtils.isNotEmpty(dbSnapshotPolicy.getName())) {
      snapshotPolicy.setName(dbSnapshotPolicy.getName());
    }
    if(StringUtils.isNotEmpty(dbSnapshotPolicy.getComment())) {
      snapshotPolicy.setComment(dbSnapshotPolicy.getComment());
    }
    if(StringUtils.isNotEmpty(dbSnapshotPolicy.getScope())) {
      snapshotPolicy.setScope(com.soltevo.storage.model.SnapshotPolicy.ScopeEnum.fromValue(dbSnapshotPolicy.getScope()));
    }
    if(dbSnapshotPolicy.getSvm() != null){
      SVMReference svm = new SVMReference();
      // The name is copied even when null, while the uuid is parsed only when non-empty.
      svm.setName(dbSnapshotPolicy.getSvm().getName());
      if (StringUtils.isNotEmpty(dbSnapshotPolicy.getSvm().getUuid())) {
        svm.setUuid(UUID.fromString(dbSnapshotPolicy.getSvm().getUuid()));
      }
      snapshotPolicy.setSvm(svm);
    }
    // A null or empty copies list leaves the REST copies unset.
    if (CollectionUtils.isNotEmpty(dbSnapshotPolicy.getCopies())) {
      List<SnapshotCopies> snapshotCopiesList = new ArrayList<SnapshotCopies>();
      for(SnapshotPolicyCopies dbPolicyCopies : dbSnapshotPolicy.getCopies()) {
        SnapshotCopies snapshotCopies = new SnapshotCopies();
        // Count is copied as is, null included.
        snapshotCopies.setCount(dbPolicyCopies.getCount());
        if (StringUtils.isNotEmpty(dbPolicyCopies.getSnapmirror_label())) {
          snapshotCopies.setSnapmirrorLabel(dbPolicyCopies.getSnapmirror_label());
        }
        if(dbPolicyCopies.getSchedule() != null) {
          // A schedule without a uuid is dropped entirely, its name included.
          if(StringUtils.isNotEmpty(dbPolicyCopies.getSchedule().getUuid())){
            com.soltevo.storage.model.Schedule schedule = new com.soltevo.storage.model.Schedule();
            schedule.setUuid(UUID.fromString(dbPolicyCopies.getSchedule().getUuid()));
            schedule.setName(dbPolicyCopies.getSchedule().getName());
            // Called for its effect on the passed schedule; any return value is ignored, and this
            // same object is attached on the next line.
            scheduleUtil.getScheduleDetails(schedule);
            snapshotCopies.setSchedule(schedule);
          }
        }
        snapshotCopiesList
            .add(snapshotCopies);
      }
      snapshotPolicy.setCopies(snapshotCopiesList);
    }
    return snapshotPolicy;
  }
}
