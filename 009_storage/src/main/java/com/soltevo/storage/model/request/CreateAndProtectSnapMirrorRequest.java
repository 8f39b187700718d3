/*
 * Plain holder for the inputs to creating volumes and protecting them with SnapMirror: the source
 * SVM and path, the consistency-group volumes, the target SVM and cluster, the policy, a state
 * string and a performance policy. Values are filled through per-field Lombok accessors.
 */
package com.soltevo.storage.model.request;

import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.VolumeConcise;
import com.soltevo.storage.model.protection.SnapMirrorPolicyConcise;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@ToString
@NoArgsConstructor
public class CreateAndProtectSnapMirrorRequest {

  @Getter
  @Setter
  private String svmUUID;

  @Getter
  @Setter
  private String path;

  @Getter
  @Setter
  private List<VolumeConcise> consistencyGroupVolumes;

  @Getter
  @Setter
  private SvmConcise targetSvm;

  @Getter
  @Setter
  private ClusterConcise targetCluster;

  /**
   * Free-form String; nothing here checks it against SnapMirrorStateEnum.
   */
  @Getter
  @Setter
  private String state;

  @Getter
  @Setter
  private SnapMirrorPolicyConcise snapMirrorPolicy;

  @Getter
  @Setter
  private String storagePerformancePolicy;
}
