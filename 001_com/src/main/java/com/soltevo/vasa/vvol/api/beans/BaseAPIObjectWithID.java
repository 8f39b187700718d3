package com.soltevo.vasa.vvol.api.beans;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class BaseAPIObjectWithID extends BaseAPIObject
{
  private static final long serialVersionUID = -7559888066558945004L;

  /**
   * @uml.property  name="id"
   */
  private long id;


  /**
   * Getter of the property <tt>id</tt>
   *
   * @return  Returns the id.
   * @uml.property  name="id"
   */
  public long getId()
  {
    return id;
  }

  /**
   * Setter of the property <tt>id</tt>
   *
   * @param id The id to set.
   * @uml.property  name="id"
   */
  public void setId(long id)
  {
    this.id = id;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;

    // Class names are compared, so instances of different subclasses never match, even when their
    // ids are the same.
    if (!(obj instanceof BaseAPIObjectWithID) || obj == null
        || !(this.getClass().getName().equals(obj.getClass().getName())))
      return false;

    Long myId = getId();
    Long hisId = ((BaseAPIObjectWithID) obj).getId();

    if (myId == null && hisId != null)
    {
      return false;
    }
    else if (myId != null && hisId == null)
    {
      return false;
    }
    else if (myId == null && hisId == null)
    {
      // Fall back to string comparison
      return ("" + this.toString()).equals(obj.toString());
    }
    else
    {
      // Beans of the same class with the same id are equal, whatever their other fields hold.
      return myId.equals(hisId);
    }
  }

  @Override
  public int hashCode()
  {
    long myId = getId();
    return 31 * getClass().getName().hashCode() + (int) (myId ^ (myId >>> 32));
  }

  public URI getURI() throws URISyntaxException
  {
    // netAppVPURI: Schematic Part
    // URI: netAppVP::vCenterUUID/id

    StringBuffer schematicPartBuffer = new StringBuffer(NAMESPACE);
    schematicPartBuffer.append(URI_SEPARATOR);
    schematicPartBuffer.append(getVcenterServerUuid());
    schematicPartBuffer.append(FRAGMENT_SEPARATOR);
    schematicPartBuffer.append(id);

    // Example: vcenterServerUuid "abc" and id 42 give "vp:netAppVP::abc/42". This URI constructor
    // quotes any characters that are illegal in a URI.
    URI uri = new URI(SCHEME, schematicPartBuffer.toString(), null);

    return uri;
  }
}
