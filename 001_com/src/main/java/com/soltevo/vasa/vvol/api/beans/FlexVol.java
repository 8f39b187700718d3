package com.soltevo.vasa.vvol.api.beans;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * a bean for marshalling FlexVol into xml data.
 */
@XmlRootElement
public class FlexVol extends BaseAPIObjectWithID
{

  private static final long serialVersionUID = 385605649941650465L;


 private  String name;

 private String junctionPath;

 private long size;

 private long sizeAvailable;

 private StorageController  storageController;

 private String aggregateUuid;

 private long sizeTotal;

 /**
  * @uml.property  name="sizeUsed"
  */
private long sizeUsed;

 private String spaceGuarentee;

 private String uuid;

 private String failedReason;

 private int hosedValue;

 private String aggrName;

 private String state;

 private String type;

 /**
  * This is a Boolean wrapper, unlike the primitive flags, so it can be null. As a bean property it
  * is read through getAutoGrowEnabled, because the is- prefix only applies to primitive boolean.
  */
 private Boolean autoGrowEnabled;

 private String ineligibilityForIscsiContainer;

 private String ineligibilityForFcpContainer;

 private String ineligibilityForNfsContainer;

  /**
   * @uml.property  name="root"
   */
  private boolean root;

  /**
   * @uml.property  name="isMoving"
   */
 private boolean isMoving;

  /**
   * Indicate whether dedup is enabled.
   *
   * @uml.property  name="isDedupeEnabled"
   */
  private boolean isDedupeEnabled;

  /**
   * Indicate whether encryption is enabled.
   *
   * @uml.property  name="isEncryptionEnabled"
   */
  private boolean isEncryptionEnabled;

  /**
   * Indicate whether compression is enabled.
   *
   * @uml.property  name="isCompressionEnabled"
   */
  private boolean isCompressionEnabled;

  /**
   * @uml.property  name="qosPolicyGroup"
   */
  private String qosPolicyGroup = null;


  /**
   * @uml.property  name="tieringPolicy"
   */
  private String tieringPolicy;

  /**
   * Same values as the constants inherited from BaseAPIObject, which these hide.
   */
  public static final String NAMESPACE = "netAppVP:";
  public static final String SCHEME = "vp";
  public static final char URI_SEPARATOR = ':';
  public static final char FRAGMENT_SEPARATOR = '/';


  /**
   * Getter of the property <tt>isDedupeEnabled</tt>
   *
   * @return  Returns the isDedupeEnabled.
   * @uml.property  name="isDedupeEnabled"
   */
  public boolean isDedupeEnabled()
  {
    // Together with setDedupeEnabled this forms the bean property "dedupeEnabled", not
    // "isDedupeEnabled". That is the name BaseAPIObject.getProperty expects. The encryption and
    // compression flags below follow the same pattern.
    return isDedupeEnabled;
  }


  /**
   * Setter of the property <tt>isDedupeEnabled</tt>
   *
   * @param isDedupeEnabled  The isDedupeEnabled to set.
   * @uml.property  name="isDedupeEnabled"
   */
  public void setDedupeEnabled(boolean isDedupeEnabled)
  {
    this.isDedupeEnabled = isDedupeEnabled;
  }


  /**
   * Getter of the property <tt>isEncryptionEnabled</tt>
   *
   * @return  Returns the isEncryptionEnabled.
   * @uml.property  name="isEncryptionEnabled"
   */
  public boolean isEncryptionEnabled()
  {
    return isEncryptionEnabled;
  }


  /**
   * Setter of the property <tt>isEncryptionEnabled</tt>
   *
   * @param isEncryptionEnabled  The isEncryptionEnabled to set.
   * @uml.property  name="isEncryptionEnabled"
   */
  public void setEncryptionEnabled(boolean isEncryptionEnabled)
  {
    this.isEncryptionEnabled = isEncryptionEnabled;
  }


  /**
   * Getter of the property <tt>isCompressionEnabled</tt>
   *
   * @return  Returns the isCompressionEnabled.
   * @uml.property  name="isCompressionEnabled"
   */
  public boolean isCompressionEnabled()
  {
    return isCompressionEnabled;
  }


  /**
   * Setter of the property <tt>isCompressionEnabled</tt>
   *
   * @param isCompressionEnabled  The isCompressionEnabled to set.
   * @uml.property  name="isCompressionEnabled"
   */
  public void setCompressionEnabled(boolean isCompressionEnabled)
  {
    this.isCompressionEnabled = isCompressionEnabled;
  }


  /**
   * Getter of the property <tt>qosPolicyGroup</tt>
   *
   * @return  Returns the qosPolicyGroup.
   * @uml.property  name="qosPolicyGroup"
   */
  public String getQosPolicyGroup()
  {
    return qosPolicyGroup;
  }

  /**
   * Setter of the property <tt>qosPolicyGroup</tt>
   *
   * @param qosPolicyGroup  The qosPolicyGroup to set.
   * @uml.property  name="qosPolicyGroup"
   */
  public void setQosPolicyGroup(String qosPolicyGroup)
  {
    this.qosPolicyGroup = qosPolicyGroup;
  }


  /**
   * Getter of the property <tt>tieringPolicy</tt>
   *
   * @return  Returns the tieringPolicy.
   * @uml.property  name="tieringPolicy"
   */
  public String getTieringPolicy()
  {
    return tieringPolicy;
  }


  /**
   * Setter of the property <tt>tieringPolicy</tt>
   *
   * @param tieringPolicy  The tieringPolicy to set.
   * @uml.property  name="tieringPolicy"
   */
  public void setTieringPolicy(String tieringPolicy)
  {
    this.tieringPolicy = tieringPolicy;
  }


  /**
   * @return the URI identifying this FlexVol
   */
  @Override
  public URI getURI() throws URISyntaxException
  {
    // netAppVPURI: Schematic Part
    // URI: netAppVP:flexVol:vCenterUUID/id
    String id = NAMESPACE + "flexVol" + URI_SEPARATOR +  getVcenterServerUuid() + FRAGMENT_SEPARATOR + getId();

    // Example: vcenterServerUuid "abc" and id 42 give "vp:netAppVP:flexVol:abc/42". A null
    // vcenterServerUuid appears as the text "null".
    URI uri = new URI(SCHEME, id, null);

    return uri;
  }

  /**
   * @return the simple class name of this bean
   */
  public String getTypeStr()
  {
    // Uses the runtime class, so a subclass reports its own simple name instead of "FlexVol".
    return this.getClass().getSimpleName();
  }


  /**
   * @return the sizeUsed
   */
  @XmlElement
  public long getSizeUsed()
  {
    return sizeUsed;
  }


  /**
   * @param sizeUsed the sizeUsed to set
   */
  public void setSizeUsed(long sizeUsed)
  {
    this.sizeUsed = sizeUsed;
  }


  /**
   * @return the aggregateUuid
   */
  @XmlElement
  public String getAggregateUuid()
  {
    return aggregateUuid;
  }


  /**
   * @param aggregateUuid the aggregateUuid to set
   */
  public void setAggregateUuid(String aggregateUuid)
  {
    this.aggregateUuid = aggregateUuid;
  }


  /**
   * @return the sizeTotal
   */
  @XmlElement
  public long getSizeTotal()
  {
    return sizeTotal;
  }


  /**
   * @param sizeTotal the sizeTotal to set
   */
  public void setSizeTotal(long sizeTotal)
  {
    this.sizeTotal = sizeTotal;
  }


  /**
   * @return the spaceGuarentee
   */
  @XmlElement
  public String getSpaceGuarentee()
  {
    // JAXB takes the element name from this getter's property name, so renaming the getter changes
    // the marshalled XML.
    return spaceGuarentee;
  }


  /**
   * @param spaceGuarentee the spaceGuarentee to set
   */
  public void setSpaceGuarentee(String spaceGuarentee)
  {
    this.spaceGuarentee = spaceGuarentee;
  }


  /**
   * @return the autoGrowEnabled
   */
  @XmlElement
  public Boolean getAutoGrowEnabled()
  {
    // May return null, whereas the primitive flags default to false.
    return autoGrowEnabled;
  }


  /**
   * @param autoGrowEnabled the autoGrowEnabled to set
   */
  public void setAutoGrowEnabled(Boolean autoGrowEnabled)
  {
    this.autoGrowEnabled = autoGrowEnabled;
  }


  /**
   * @return the hosedValue
   */
  @XmlElement
  public int getHosedValue()
  {
    return hosedValue;
  }


  /**
   * @param hosedValue the hosedValue to set
   */
  public void setHosedValue(int hosedValue)
  {
    this.hosedValue = hosedValue;
  }




  /**
   * @return the uuid
   */
  @XmlElement
  public String getUuid()
  {
    return uuid;
  }


  /**
   * @param uuid the uuid to set
   */
  public void setUuid(String uuid)
  {
    this.uuid = uuid;
  }


  /**
   * @return the aggrName
   */
  @XmlElement
  public String getAggrName()
  {
    return aggrName;
  }


  /**
   * @param aggrName the aggrName to set
   */
  public void setAggrName(String aggrName)
  {
    this.aggrName = aggrName;
  }


  /**
   * @return the state
   */
  @XmlElement
  public String getState()
  {
    return state;
  }


  /**
   * @param state the state to set
   */
  public void setState(String state)
  {
    this.state = state;
  }


  /**
   * @return the type
   */
  @XmlElement
  public String getType()
  {
    return type;
  }


  /**
   * @param type the type to set
   */
  public void setType(String type)
  {
    this.type = type;
  }


  /**
   * @return the name
   */
  @XmlElement
  public String getName()
  {
    return name;
  }


  /**
   * @param name the name to set
   */
  public void setName(String name)
  {
    this.name = name;
  }


  /**
   * @return the junctionPath
   */
  @XmlElement
  public String getJunctionPath()
  {
    return junctionPath;
  }


  /**
   * @param junctionPath the junctionPath to set
   */
  public void setJunctionPath(String junctionPath)
  {
    this.junctionPath = junctionPath;
  }


  /**
   * @return the size
   */
  @XmlElement
  public long getSize()
  {
    return size;
  }


  /**
   * @param size the size to set
   */
  public void setSize(long size)
  {
    this.size = size;
  }


  /**
   * @return the sizeAvailable
   */
  @XmlElement
  public long getSizeAvailable()
  {
    return sizeAvailable;
  }


  /**
   * @param sizeAvailable the sizeAvailable to set
   */
  public void setSizeAvailable(long sizeAvailable)
  {
    this.sizeAvailable = sizeAvailable;
  }


  /**
   * @return the storageController
   */
  @XmlElement
  public StorageController getStorageController()
  {
    return storageController;
  }


  /**
   * @param storageController the storageController to set
   */
  public void setStorageController(StorageController storageController)
  {
    this.storageController = storageController;
  }


  /**
   * @return the failedReason
   */
  @XmlElement
  public String getFailedReason()
  {
    return failedReason;
  }


  /**
   * @param failedReason the failedReason to set
   */
  public void setFailedReason(String failedReason)
  {
    this.failedReason = failedReason;
  }


  /**
   * @return the ineligibilityForNfsContainer
   */
  @XmlElement
  public String getIneligibilityForNfsContainer()
  {
    return ineligibilityForNfsContainer;
  }


  /**
   * @param ineligibilityForNfsContainer the ineligibilityForNfsContainer to set
   */
  public void setIneligibilityForNfsContainer(String ineligibilityForNfsContainer)
  {
    this.ineligibilityForNfsContainer = ineligibilityForNfsContainer;
  }


  /**
   * @return the ineligibilityForFcpContainer
   */
  @XmlElement
  public String getIneligibilityForFcpContainer()
  {
    return ineligibilityForFcpContainer;
  }


  /**
   * @param ineligibilityForFcpContainer the ineligibilityForFcpContainer to set
   */
  public void setIneligibilityForFcpContainer(String ineligibilityForFcpContainer)
  {
    this.ineligibilityForFcpContainer = ineligibilityForFcpContainer;
  }


  /**
   * @return the ineligibilityForIscsiContainer
   */
  @XmlElement
  public String getIneligibilityForIscsiContainer()
  {
    return ineligibilityForIscsiContainer;
  }


  /**
   * @param ineligibilityForIscsiContainer the ineligibilityForIscsiContainer to set
   */
  public void setIneligibilityForIscsiContainer(String ineligibilityForIscsiContainer)
  {
    this.ineligibilityForIscsiContainer = ineligibilityForIscsiContainer;
  }


  /**
   * Getter of the property <tt>root</tt>
   *
   * @return  Returns the root.
   * @uml.property  name="root"
   */
  @XmlElement
  public boolean isRoot()
  {
    // isRoot and setRoot form the bean property "root".
    return root;
  }


  /**
   * Setter of the property <tt>root</tt>
   *
   * @param root  The root to set.
   * @uml.property  name="root"
   */
  public void setRoot(boolean root)
  {
    this.root = root;
  }


  /**
   * Getter of the property <tt>isMoving</tt>
   *
   * @return  Returns the isMoving.
   * @uml.property  name="isMoving"
   */
  @XmlElement
  public boolean isMoving()
  {
    // isMoving and setMoving form the bean property "moving", not "isMoving".
    return isMoving;
  }


  /**
   * Setter of the property <tt>isMoving</tt>
   *
   * @param isMoving  The isMoving to set.
   * @uml.property  name="isMoving"
   */
  public void setMoving(boolean isMoving)
  {
    this.isMoving = isMoving;
  }


  @Override
  public String toString()
  {
    // Lists the fields explicitly instead of using the reflective dump from BaseAPIObject, so id,
    // vcenterServerUuid and vcenterName are left out. The inherited hashCode and compareTo work on
    // this string, so beans that differ only in those fields hash and sort alike.
    // storageController is printed through its own toString.
    return "FlexVol [name=" + name + ", junctionPath=" + junctionPath
        + ", size=" + size + ", sizeAvailable=" + sizeAvailable
        + ", storageController=" + storageController + ", aggregateUuid="
        + aggregateUuid + ", sizeTotal=" + sizeTotal + ", sizeUsed="
        + sizeUsed + ", spaceGuarentee=" + spaceGuarentee + ", uuid=" + uuid
        + ", failedReason=" + failedReason + ", hosedValue=" + hosedValue
        + ", aggrName=" + aggrName + ", state=" + state + ", type=" + type
        + ", autoGrowEnabled=" + autoGrowEnabled
        + ", ineligibilityForIscsiContainer="
        + ineligibilityForIscsiContainer
        + ", ineligibilityForFcpContainer="
        + ineligibilityForFcpContainer
        + ", ineligibilityForNfsContainer=" + ineligibilityForNfsContainer
        + ", root=" + root + ", isMoving=" + isMoving
        + ", isDedupeEnabled=" + isDedupeEnabled + ", isEncryptionEnabled="
        + isEncryptionEnabled + ", isCompressionEnabled="
        + isCompressionEnabled + ", qosPolicyGroup=" + qosPolicyGroup
        + ", tieringPolicy=" + tieringPolicy
        + "]";
  }
}
