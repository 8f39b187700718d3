/*
 * Gives API beans a common base whose string form, equality, hash code and ordering all derive
 * from one reflective dump of the bean's public no-argument getters. toString delegates to
 * dumpBeanData(Object), and hashCode, equals and compareTo compare that text. So any getter added
 * to a subclass becomes part of its identity unless its name contains "assword". The static dump
 * helpers also format arrays, collections and maps for logging, and getProperty reads a single
 * property by name through bean introspection.
 */
package com.soltevo.vasa.vvol.api.beans;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base POJO from which all of the API objects will inherit.
 */
public class BaseAPIObject implements Serializable, Comparable
{
  private static final Logger _logger = Logger.getLogger(BaseAPIObject.class.getName());

  /**
   * Shared with subclasses, which build URIs such as vp:netAppVP::<vcenterUuid>/<id> from these
   * pieces.
   */
  public static final String NAMESPACE = "netAppVP:";
  public static final String SCHEME = "vp";
  public static final char URI_SEPARATOR = ':';
  public static final char FRAGMENT_SEPARATOR = '/';

  /**
   * Fixed so the serialized form does not depend on a compiler-computed id.
   */
  private static final long serialVersionUID = -7129488960555103697L;

  /**
   * @uml.property  name="vcenterServerUuid"
   */
  private String vcenterServerUuid;

  /**
   * Exposed through getVcenterName, so it appears in the dump and takes part in equals, hashCode
   * and compareTo.
   */
  private String vcenterName;





  /**
   * Getter of the property <tt>vcenterServerUuid</tt>
   *
   * @return  Returns the vcenterServerUuid.
   * @uml.property  name="vcenterServerUuid"
   */
  public String getVcenterServerUuid()
  {
    return vcenterServerUuid;
  }

  /**
   * Setter of the property <tt>vcenterServerUuid</tt>
   *
   * @param vcenterServerUuid The vcenterServerUuid to set.
   * @uml.property  name="vcenterServerUuid"
   */
  public void setVcenterServerUuid(String vcenterServerUuid)
  {
    this.vcenterServerUuid = vcenterServerUuid;
  }

  @Override
  public int hashCode()
  {
    // Matches equals, since both come from the same dump text.
    return toString().hashCode();
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    return BaseAPIObject.dumpBeanData(this);
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object o)
  {
    // Compares dumps, so two objects of any types are equal when their text matches; a null
    // argument becomes "null", which a bean dump, starting with its class name, never equals.
    return String.valueOf(o).equals(String.valueOf(this));
  }

  @Override
  public int compareTo(Object o)
  {
    // Orders beans lexically by their dump text.
    return toString().compareTo(String.valueOf(o));
  }
  
  /**
   * Method to access the property value for a specified property name.
   * Enum values are returned as strings.
   * 
   * @param propName the name of the property to read
   * @return the property value, or null if it could not be read
   */
  public Object getProperty(String propName)
  {
    Object retVal = null;
    
    try
    {
      // PropertyDescriptor(name, class) looks for both a read and a write method, so a property
      // with only a getter throws here and the method returns null.
      retVal = (new PropertyDescriptor(propName, this.getClass())).
        getReadMethod().invoke(this);
      
      if (retVal != null && retVal instanceof Enum)
      {
        retVal = retVal.toString();
      }
      else
      {
        _logger.log(Level.SEVERE, "Failure to get property from API bean: " + propName);
      }
    }
    catch (Exception ex)
    {
      _logger.log(Level.SEVERE, "Failure to get property from API bean: " + propName, ex);
    }
    
    return retVal;
  }
  
  /**
   * Null gives "<null>"; otherwise elements are joined by String.valueOf as "[a, b]", without
   * reflective dumping.
   */
  public static String dumpBeanData(Object[] instances)
  {
    StringBuffer buf = new StringBuffer();
    
    if (instances == null)
    {
      buf.append("<null>");
    }
    else
    {
      buf.append('[');
      boolean oFirst = true;
      for (Object single : instances)
      {
        if (oFirst)
        {
          oFirst = false;
        }
        else
        {
          buf.append(", ");
        }
        buf.append(single);
      }
      
      buf.append(']');
    }
    
    return buf.toString();
  }

  /**
   * For a list of "a" and "b" the result is "[a, b] Size: 2[a,b]"; an empty list gives "[] Size:
   * 0[]".
   */
  public static String dumpBeanDataAndHandleOneLevelCollections(Object theInstance)
  {
    if (theInstance == null)
      return "null";

    StringBuffer retVal = new StringBuffer();

    if (theInstance instanceof Collection)
    {
      retVal.append(theInstance);
      retVal.append(" Size: ");
      retVal.append(((Collection) theInstance).size());
      retVal.append("[");
      boolean any = false;
      for (Object o: ((Collection) theInstance))
      {
        retVal.append(dumpBeanData(o));
        retVal.append(",");
        any = true;
      }
      // drop the trailing comma
      if (any)
      {
        // Guarded by any so that an empty collection keeps its opening bracket.
        retVal.setLength(retVal.length()-1);
      }
      retVal.append("]");
    }
    else if (theInstance instanceof Map)
    {
      retVal.append(theInstance);
      retVal.append(" Size: ");
      retVal.append(((Map) theInstance).size());
      retVal.append("[");
      boolean any = false;
      // Only the map values are dumped; keys appear just in the map's own toString above.
      for (Object o: ((Map) theInstance).values())
      {
        retVal.append(dumpBeanData(o));
        retVal.append(",");
        any = true;
      }
      // drop the trailing comma
      if (any)
      {
        retVal.setLength(retVal.length()-1);
      }
      retVal.append("]");
    }
    else
    {
      retVal.append(dumpBeanData(theInstance));
    }

    return retVal.toString();
  }
  
    /**
     * Strings and numbers are returned as their own text. Any other object becomes "<canonical
     * class>: name=value, …" over its public no-argument get/is methods, in whatever order
     * getMethods returns them. getClass matches too, so each dump contains getClass=class …, while
     * getProperty is left out because it takes a parameter.
     */
    public static String dumpBeanData(Object instance)
    {
        try
        {
            if (instance == null)
            {
                return "null";
            }
            else
            {
                if (instance instanceof String)
                {
                    return "" + instance;
                }
                else if (instance instanceof Number)
                {
                    return "" + instance;
                }
                else
                {
                    StringBuffer buf = new StringBuffer();

                    Class<?> cls = instance.getClass();

                    buf.append(cls.getCanonicalName()).append(": ");

                    boolean first = true;
                    Class<?>[] mParms = null;

                    for (Method aMethod : cls.getMethods())
                    {
                        if (Modifier.isPublic(aMethod.getModifiers()))
                        {
                            // Matches names such as getPassword or getAdminPassword, keeping those
                            // values out of logs and out of equality.
                            if (aMethod.getName().contains("assword"))
                            {
                                continue;
                            }

                            String mName = aMethod.getName();

                            // get our parms so we can check to see if we don't have any...
                            mParms = aMethod.getParameterTypes();

                            // Only deal with non-parm getters
                            if ((mParms == null || mParms.length == 0) && (mName.startsWith("get") || mName.startsWith("is")))
                            {
                                if (first)
                                {
                                    first = false;
                                }
                                else
                                {
                                    buf.append(", ");
                                }
                                buf.append(mName).append('=');

                                try
                                {
                                    // Nested values are appended with their own toString, so a
                                    // nested BaseAPIObject is dumped recursively.
                                    Object o = aMethod.invoke(instance, (Object[]) null);
                                    // Arrays are expanded element by element as "[a, b]"
                                    // instead of printing the array reference.
                                    if (o != null && o.getClass().getCanonicalName().endsWith("[]"))
                                    {
                                        // Array and Array.getLength work for primitive arrays too,
                                        // e.g. an int[] of 1 and 2 prints as [1, 2].
                                        buf.append('[');
                                        boolean oFirst = true;
                                        for (int i = 0; i < Array.getLength(o); i++)
                                        {
                                            Object single = Array.get(o, i);
                                            if (oFirst)
                                            {
                                                oFirst = false;
                                            }
                                            else
                                            {
                                                buf.append(", ");
                                            }
                                            buf.append(single);
                                        }
                                        buf.append(']');
                                    }
                                    else
                                    {
                                        buf.append(o);
                                    }
                                }
                                catch (Exception e)
                                {
                                    // A getter that throws marks only its own entry, and the rest
                                    // of the dump continues.
                                    buf.append("<error>");
                                }
                            }
                        }
                    }
                    return buf.toString();
                }
            }
        }
        catch (Throwable t)
        {
            // Catches anything that escapes the per-getter handling, so toString, and with it
            // equals and hashCode, return text instead of throwing.
            return "Unable to dump " + instance + " based on " + t;
    }

    }
  /**
   * Getter of the property <tt>vcenterName</tt>
   *
   * @return Returns the vcenterName.
   */
  public String getVcenterName()
  {
    return vcenterName;
  }

  /**
   * Setter of the property <tt>vcenterName</tt>
   *
   * @param vcenterName The vcenterName to set.
   */
  public void setVcenterName(String vcenterName)
  {
    // Changing this value changes the bean's dump and therefore its equality and hash code; avoid
    // doing so while it sits in a hashed collection.
    this.vcenterName = vcenterName;
  }

    
}
