package com.soltevo.vasa.vvol.api.beans;

import com.soltevo.vasa.vvol.data.annotation.Skip;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Capability profile bean marshalled by JAXB. Equality is inherited from BaseAPIObjectWithID, so
 * it depends on the class and the id.
 */
@XmlRootElement
public class DatastoreCapabilityProfile extends BaseAPIObjectWithID
{
  private static final long serialVersionUID = -5529478814025563886L;

  /**
   * @uml.property  name="name"
   */
  private String name;

  /**
   * @uml.property  name="description"
   */
  private String description;

  /**
   * @uml.property  name="isLatestVpVersion"
   */
  private boolean isLatestVpVersion;

  /**
   * @uml.property  name="vpVersion"
   */
  private String vpVersion;

  /**
   * @uml.property  name="userDefined"
   */
  private boolean userDefined;

  /**
   * @uml.property  name="systemDefined"
   */
  private boolean systemDefined;

  /**
   * @uml.property  name="type"
   */
  private String type;


  /**
   * @uml.property  name="dataElements"
   * @uml.associationEnd
   *  multiplicity="(0 -1)" elementType="com.soltevo.vasa.vvol.api.beans.ProfileDataTuple"
   */
  private List<ProfileDataTuple> dataElements;

  /**
   * @uml.property  name="defaultTypes"
   */
  private List<String> defaultTypes = new ArrayList<String>();

  /**
   * @uml.property  name="isDefault"
   */
  private boolean isDefault;

  /**
   * These hide the inherited constants of the same names and hold the same values, so getURI
   * builds the same prefix either way.
   */
  public static final String NAMESPACE = "netAppVP:";
  public static final String SCHEME = "vp";
  public static final char URI_SEPARATOR = ':';
  public static final char FRAGMENT_SEPARATOR = '/';


  /**
   * Getter of the property <tt>name</tt>
   *
   * @return  Returns the name.
   * @uml.property  name="name"
   */
  @XmlElement
  public String getName()
  {
    return name;
  }

  /**
   * Setter of the property <tt>name</tt>
   *
   * @param name The name to set.
   * @uml.property  name="name"
   */
  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Getter of the property <tt>description</tt>
   *
   * @return  Returns the description.
   * @uml.property  name="description"
   */
  @XmlElement
  public String getDescription()
  {
    return description;
  }

  /**
   * Setter of the property <tt>description</tt>
   *
   * @param description The description to set.
   * @uml.property  name="description"
   */
  public void setDescription(String description)
  {
    this.description = description;
  }

  /**
   * Getter of the property <tt>vpVersion</tt>
   *
   * @return  Returns the vpVersion.
   * @uml.property  name="vpVersion"
   */
  @XmlElement
  public String getVpVersion()
  {
    return vpVersion;
  }

  /**
   * Setter of the property <tt>vpVersion</tt>
   *
   * @param vpVersion The vpVersion to set.
   * @uml.property  name="vpVersion"
   */
  public void setVpVersion(String vpVersion)
  {
    this.vpVersion = vpVersion;
  }

  /**
   * Getter of the property <tt>isLatestVpVersion</tt>
   *
   * @return  Returns the isLatestVpVersion.
   * @uml.property  name="isLatestVpVersion"
   */
  @XmlElement
  public boolean getIsLatestVpVersion()
  {
    // getIsLatestVpVersion and isLatestVpVersion both read this one field, and
    // setIsLatestVpVersion and setLatestVpVersion both write it.
    return isLatestVpVersion;
  }

  /**
   * Setter of the property <tt>isLatestVpVersion</tt>
   *
   * @param isLatestVpVersion The isLatestVpVersion to set.
   * @uml.property  name="isLatestVpVersion"
   */
  public void setIsLatestVpVersion(boolean isLatestVpVersion)
  {
    this.isLatestVpVersion = isLatestVpVersion;
  }

  /**
   * Method isLatestVpVersion.
   * @return boolean
   */
  @XmlElement
  public boolean isLatestVpVersion()
  {
    return isLatestVpVersion;
  }

  /**
   * Method setLatestVpVersion.
   * @param latestVpVersion boolean
   */
  public void setLatestVpVersion(boolean latestVpVersion)
  {
    isLatestVpVersion = latestVpVersion;
  }

  /**
   * Method isUserDefined.
   * @return boolean
   */
  @XmlElement
  public boolean isUserDefined()
  {
    return userDefined;
  }

  /**
   * Method setUserDefined.
   * @param userDefined boolean
   */
  public void setUserDefined(boolean userDefined)
  {
    this.userDefined = userDefined;
  }

  /**
   * Method isSystemDefined.
   * @return boolean
   */
  @XmlElement
  public boolean isSystemDefined()
  {
    return systemDefined;
  }

  /**
   * Method setSystemDefined.
   * @param systemDefined boolean
   */
  public void setSystemDefined(boolean systemDefined)
  {
    this.systemDefined = systemDefined;
  }

  /**
   * Method getDataElements.
   * @return List<ProfileDataTuple>
   */
  @XmlElement
  public List<ProfileDataTuple> getDataElements()
  {
    // Returns the stored list itself, so changes made by the caller show up in this bean.
    return dataElements;
  }

  /**
   * Method setDataElements.
   * @param dataElements List<ProfileDataTuple>
   */
  public void setDataElements(List<ProfileDataTuple> dataElements)
  {
    this.dataElements = dataElements;
  }

  /**
   * Method getDataElementArray.
   * @return ProfileDataTuple[]
   */
  @XmlTransient
  @Skip(reason="Duplicate accessor for DataElement members")
  public ProfileDataTuple[] getDataElementArray()
  {
    // Returns null when no list is set. Otherwise it returns a new array, so changing the array
    // does not touch the list. @XmlTransient keeps JAXB from writing the elements a second time
    // alongside getDataElements.
    if (this.dataElements == null)
    {
      return null;
    }
    return this.dataElements.toArray(new ProfileDataTuple[this.dataElements.size()]);
  }

  /**
   * Method setDataElementArray.
   * @param dataElementArray ProfileDataTuple[]
   */
  public void setDataElementArray(ProfileDataTuple[] dataElementArray)
  {
    // An existing list is cleared and refilled in place, so a list handed in through
    // setDataElements is modified too. dataElementArray must not be null, because the list is
    // already created or cleared before its length is read.
    if (this.dataElements == null)
    {
      this.dataElements = new ArrayList<ProfileDataTuple>();
    }
    else
    {
      this.dataElements.clear();
    }
    for (int i = 0; i < dataElementArray.length; i++)
    {
      this.dataElements.add(dataElementArray[i]);
    }
  }

  /**
   * Method isDefault.
   * @return boolean
   */
  @XmlElement
  public boolean isDefault()
  {
    return isDefault;
  }

  /**
   * Method setDefault.
   * @param isDefault boolean
   */
  public void setDefault(boolean isDefault)
  {
    this.isDefault = isDefault;
  }

  /**
   * Method getDefaultTypes.
   * @return List<String>
   */
  @XmlElement
  public List<String> getDefaultTypes()
  {
    // Returns the live list. It starts empty rather than null and stays that way until
    // setDefaultTypes replaces it.
    return defaultTypes;
  }

  /**
   * Method setDefaultTypes.
   * @param defaultTypes List<String>
   */
  public void setDefaultTypes(List<String> defaultTypes)
  {
    this.defaultTypes = defaultTypes;
  }

  /**
   * Method getType.
   * @return String
   */
  @XmlElement
  public String getType()
  {
    return type;
  }

  /**
   * Method setType.
   * @param type String
   */
  public void setType(String type)
  {
    this.type = type;
  }

  /**
   * @return the URI identifying this profile
   */
  @Override
  public URI getURI() throws URISyntaxException
  {
    // netAppVPURI: Schematic Part
    // URI: netAppVP:StorageCapabilityProfile:vCenterUUID/id
    String id = NAMESPACE + "StorageCapabilityProfile" + URI_SEPARATOR + getVcenterServerUuid() + FRAGMENT_SEPARATOR + getId();

    // Example: vcenterServerUuid "abc" and id 42 give
    // "vp:netAppVP:StorageCapabilityProfile:abc/42".
    URI uri = new URI(SCHEME, id, null);

    return uri;
  }
}
