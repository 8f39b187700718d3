/*
 * JPA entity for table FLEXVOL_IN_CONTAINER holding a set of flex-volume ids as an eagerly loaded
 * element collection, which ContainerBean links to through CONTAINER_TO_FLEXVOLS. The getter never
 * returns null, and removeFlexVolume drops one id by rewriting that same set.
 */
package com.soltevo.migration.beans;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "FLEXVOL_IN_CONTAINER")
public class FlexVolInContainerBean extends BeanWithId {

  private static final long serialVersionUID = -3868414533255423956L;

  private Long id;

  private long version;

  private Set<Long> flexVolumeIds;

  public FlexVolInContainerBean() {
    super();
  }

  @Override
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq")
  @SequenceGenerator(name = "seq", sequenceName = "seq")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @ElementCollection(fetch = FetchType.EAGER)
  public Set<Long> getFlexVolumeIds() {
    if (flexVolumeIds == null)
      setFlexVolumeIds(new HashSet<Long>());
    return flexVolumeIds;
  }

  public void setFlexVolumeIds(Set<Long> flexVolumes) {
    this.flexVolumeIds = flexVolumes;
  }

  @Override
  public String toString() {
    StringBuilder currObject = new StringBuilder();
    currObject.append("FlexvolInContainer [");
    append(currObject, "id", id);
    // append skips nulls, so an unset id or set is omitted; otherwise the output looks like
    // "FlexvolInContainer [id=5, flexVolumes=[1, 2]]".
    append(currObject, "flexVolumes", flexVolumeIds);
    return finishBuilder(currObject);
  }

  public void removeFlexVolume(FlexVolumeBean flexVolumeBean) {
    // work on a copy, then replace the contents of the managed set
    Set<Long> flexVolCopy = new HashSet<Long>(getFlexVolumeIds());
    // Removing an id that is absent, or a null id from an unsaved bean, leaves the set unchanged.
    flexVolCopy.remove(flexVolumeBean.getId());
    getFlexVolumeIds().clear();
    getFlexVolumeIds().addAll(flexVolCopy);
  }

  @Override
  @Version
  public long getVersion() {
    return version;
  }

  public void setVersion(long version) {
    this.version = version;
  }
}
