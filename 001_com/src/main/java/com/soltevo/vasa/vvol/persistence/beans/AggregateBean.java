/*
 * Holds one aggregate's name, node placement, capacity figures, disk and volume lists and status
 * flags as a document in the AGGREGATES collection. Identity is checked in two layers: the
 * inherited database id first in equals, then the uuid from BeanWithUuid. loadFromFreshBean
 * overwrites a stored bean's fields from a newly built one, and toString relies on the inherited
 * append and finishBuilder helpers. Through Hosable it reports the label aggregate and its name.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 
 * Bean to represent the aggregates
 *
 */
@Document(collection = "AGGREGATES")
public class AggregateBean extends BeanWithUuid  implements OntapObject, Hosable {
	/**
	 * Boxed so it can be null before the bean is stored; the inherited hashCode then falls back to
	 * toString, and the inherited ordering puts null ids first.
	 */
	private Long id;

	/**
	 * Starts as an empty string rather than null, so compareTo can order by name from the start
	 * and toString prints name=.
	 */
	private String name = "";
	
	private String homeNodeName;
	
	private String currNodeName;
	
	private long sizeUsed = 0L;
	
	private long sizeTotal = 0L;
	
	private long sizeAvailable = 0L;
	
	private int percentageUsed = 0;
	
	private long maxVolumeSize = 0L;
	
	private long diskCount = 0L;
	
	private List<String> volumeNames = new ArrayList<String>();
	
	private Set<String> diskTypes = new HashSet<String>();
	
	private long clusterId;
	
	private long version;
	
	private boolean isHybrid;
	
	private boolean isStriped;
	
	private boolean isRoot;
	
	private int hosedValue;
	
	private String state;
	
	/**
	 * Exposed as isForeignAggr and setForeignAggr rather than under its own name.
	 */
	private boolean isForeign;
	
	public AggregateBean() {}
	
	@Override	
	public boolean equals(Object obj) {
		if (super.equals(obj)) {
			return true;
		}

		if (obj instanceof AggregateBean &&
				obj != null &&
				this.getClass().getName().equals(obj.getClass().getName())) {
			return Utils.areEqual(getUuid(), ((AggregateBean)obj).getUuid());
		}

		return false;
	}
	
	
	/**
	 * Copies every descriptive field from curr but leaves id and version alone, so the stored
	 * document keeps its identity and version. Disk types are copied into the existing set only
	 * when Utils.isReal accepts curr's set, otherwise the old types remain. volumeNames is taken
	 * over as curr's own list object, so later changes to either bean's list show in both.
	 */
	public void loadFromFreshBean(AggregateBean curr) {
		// Goes through setUuid, which dumps a stack trace if a uuid that Utils.isRealOrNot accepts
		// is replaced by one it rejects.
		this.setUuid(curr.getUuid());
		
		if (Utils.isReal(curr.getDiskTypes())) {
			this.getDiskTypes().clear();
			this.getDiskTypes().addAll(curr.getDiskTypes());
		}
		
		this.setName(curr.getName());
		this.setSizeAvailable(curr.getSizeAvailable());
		this.setSizeTotal(curr.getSizeTotal());
		this.setSizeUsed(curr.getSizeUsed());
		this.setPercentageUsed(curr.getPercentageUsed());
		this.setVolumeNames(curr.getVolumeNames());
		this.setMaxVolumeSize(curr.getMaxVolumeSize());
		this.setDiskCount(curr.getDiskCount());
		this.setHomeNodeName(curr.getHomeNodeName());
		this.setCurrNodeName(curr.getCurrNodeName());
		this.clusterId = curr.clusterId;
		this.isHybrid = curr.isHybrid;
		this.isStriped = curr.isStriped;
		this.isRoot = curr.isRoot;
		this.hosedValue = curr.getHosedValue();
		this.state = curr.getState();
		this.isForeign = curr.isForeign;	
	}
	
	@Override
	public String toString() {
		// append skips null values while primitives always print, so a new bean with only uuid u1
		// set gives AggregateBean [uuid=u1, name=, hosedValue=0, sizeAvailable=0, sizeTotal=0,
		// sizeUsed=0, maxVolumeSize=0, percentageUsed=0] once finishBuilder trims the last comma.
		StringBuilder builder = new StringBuilder();
		builder.append("AggregateBean [");
		append(builder, "id", this.id);
		append(builder, "uuid", this.uuid);
		append(builder, "name", this.name);
		append(builder, "hosedValue", this.hosedValue);
		append(builder, "state", this.state);
		append(builder, "sizeAvailable", this.sizeAvailable);
		append(builder, "sizeTotal", this.sizeTotal);
		append(builder, "sizeUsed", this.sizeUsed);
		append(builder, "maxVolumeSize", this.maxVolumeSize);
		append(builder, "percentageUsed", this.percentageUsed);	
		append(builder, "homeNodeName", this.homeNodeName);
		append(builder, "currNodeName", this.currNodeName);
		return finishBuilder(builder);
	}
	
	public String getUuid() {
		return uuid;
	
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getHosedValue() {
		return hosedValue;
	}

	public void setHosedValue(int hosedValue) {
		this.hosedValue = hosedValue;
	}

	public long getSizeUsed() {
		return sizeUsed;
	}

	public void setSizeUsed(long sizeUsed) {
		this.sizeUsed = sizeUsed;
	}

	public int getPercentageUsed() {
		return percentageUsed;
	}

	public void setPercentageUsed(int percentageUsed) {
		this.percentageUsed = percentageUsed;
	}

	public long getSizeTotal() {
		return sizeTotal;
	}

	public void setSizeTotal(long sizeTotal) {
		this.sizeTotal = sizeTotal;
	}

	public long getMaxVolumeSize() {
		return maxVolumeSize;
	}

	public void setMaxVolumeSize(long maxVolumeSize) {
		this.maxVolumeSize = maxVolumeSize;
	}

	public long getSizeAvailable() {
		return sizeAvailable;
	}

	public void setSizeAvailable(long sizeAvailable) {
		this.sizeAvailable = sizeAvailable;
	}

	public List<String> getVolumeNames() {
		return volumeNames;
	}

	public void setVolumeNames(List<String> volumeNames) {
		this.volumeNames = volumeNames;
	}
	
	public Set<String> getDiskTypes() {
		return diskTypes;
	}

	public void setDiskTypes(Set<String> diskTypes) {
		this.diskTypes = diskTypes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHomeNodeName() {
		return homeNodeName;
	}

	public void setHomeNodeName(String homeNodeName) {
		this.homeNodeName = homeNodeName;
	}

	public String getCurrNodeName() {
		return currNodeName;
	}

	public void setCurrNodeName(String currNodeName) {
		this.currNodeName = currNodeName;
	}
	
	public void setDiskCount(long diskCount){
		this.diskCount = diskCount;
	}
	
	public long getDiskCount(){
		return diskCount;
	}

	public long getClusterId() {
		return clusterId;
	}

	public boolean isHybrid() {
		return isHybrid;
	}

	public void setHybrid(boolean isHybrid) {
		this.isHybrid = isHybrid;
	}

	public boolean isStriped() {
		return isStriped;
	}

	public void setStriped(boolean isStriped) {
		this.isStriped = isStriped;
	}
	
	@Override
	public int compareTo(Object o) {
		// Orders aggregates by name when this name is non-null; any other case falls back to
		// BeanWithID.compareTo, which orders by id with null ids first.
		if (o instanceof AggregateBean && this.getName() != null) {
			return this.getName().compareTo(((AggregateBean)o).getName());
		}
		return super.compareTo(o);
	}

	public void setClusterId(long clusterId) {
		this.clusterId = clusterId;
	}
	
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}	
	
	@Override
	public String getAccountingShortName() {
		return "aggregate";
	}

	@Override
	public String getIdentifyingShortName() {
		return this.getName();
	}	

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public boolean isRoot() {
		return isRoot;
	}

	public void setRoot(boolean isRoot) {
		this.isRoot = isRoot;
	}
	
	public boolean isForeignAggr() {
		return isForeign;
	}

	public void setForeignAggr(boolean isForeign) {
		this.isForeign = isForeign;
	}
	
}
