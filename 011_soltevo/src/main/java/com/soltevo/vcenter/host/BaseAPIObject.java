package com.soltevo.vcenter.host;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * The base type for most API Objects.
 */
public class BaseAPIObject implements Serializable, Comparable {
    /**
     * <p>
     * Declared for logging.
     */
    private static final Logger logger = Logger.getLogger(BaseAPIObject.class.getName());


    /**
     * <p>
     * Declared for string based operations.
     */
    public static final String NAMESPACE = "netAppVP:";


    /**
     * <p>
     * Declared for string based operations.
     */
    public static final String SCHEME = "vp";


    /**
     * <p>
     * Declared for string based operations.
     */
    public static final char URI_SEPARATOR = ':';


    /**
     * <p>
     * Declared for string based operations.
     */
    public static final char FRAGMENT_SEPARATOR = '/';


    /**
     * Changing this value breaks deserialization of instances serialized with the current one.
     */
    private static final long serialVersionUID = -7129488960555103697L;

    /*
    *vcenter server env id
     */
    private String vcenterServerUuid;


    /**
     * <p>
     * @return the vCenter server id.
     */
    public String getVcenterServerUuid() {
        return vcenterServerUuid;
    }

    public void setVcenterServerUuid(String vcenterServerUuid) {
        this.vcenterServerUuid = vcenterServerUuid;
    }


    /**
     * <p>
     * @return hashcode for this object.
     */
    @Override
    public int hashCode() {
        // Stays consistent with equals because both derive from toString. A subclass that
        // overrides toString therefore changes identity as well.
        return toString().hashCode();
    }


    /**
     * <p>
     * @return String representation of this object.
     */
    @Override
    public String toString() {
        return dumpBeanData(this);
    }


    /**
     * <p>
     * @return true if these objects are same based on String equality.
     */
    @Override
    public boolean equals(Object o) {
        // Compares string forms, so any object whose toString matches counts as equal, even one of
        // another type.
        return String.valueOf(o).equals(String.valueOf(this));
    }


    /**
     * <p>
     * @return natural ordering based on String based ordering.
     */
    @Override
    public int compareTo(Object o) {
        // Orders by string form, and a null argument compares as the text "null".
        return toString().compareTo(String.valueOf(o));
    }


    /**
     * <p>
     * Get the property using the named accessor method.
     */
    public Object getProperty(String propertyName) {
        Object propertyValue = null;
        try {
            // PropertyDescriptor needs both a read and a write accessor for the name. If either is
            // missing it throws, the error is logged, and null is returned. Enum values come back
            // as their toString text.
            propertyValue = new PropertyDescriptor(propertyName, getClass()).getReadMethod().invoke(this);
            if (propertyValue != null && propertyValue instanceof Enum) {
                propertyValue = propertyValue.toString();
            } else {
                logger.log(Level.SEVERE, "Failure to get property from API bean: " + propertyName);
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Failure to get property from API bean: " + propertyName, e);
        }
        return propertyValue;
    }


    /**
     * <p>
     * Write the first level of data of the object to a String. Note that for a null object, the stop character is
     * returned.
     *
     * @param  instances to be converted to string
     * @return String containing the conversion of a simply object.
     */
    public static String dumpBeanData(Object[] instances) {
        // Elements are appended with their own toString and are not reflected over. For {"a", 1}
        // the result is "[a, 1]", and a null array gives "<null>".
        StringBuffer buf = new StringBuffer();
        if (instances == null) {
            buf.append("<null>");
        } else {
            buf.append('[');
            boolean oFirst = true;
            for (Object single: instances) {
                if (oFirst) {
                    oFirst = false;
                } else {
                    buf.append(", ");
                }
                buf.append(single);
            }
            buf.append(']');
        }


        return buf.toString();
    }


    /**
     * <p>
     * Warning: this method reflects the data existing in the object and should not be used on performance sensitive
     * aspects. Write the first level of data of the object to a String. Note that for a null object, the stop character
     * is returned.
     * If theInstance is a Collection or a Map, this code will also do a one level dump of each entry in the collection.
     *
     * @param  theInstance to be converted to string
     * @return String containing the conversion of a simply object.
     */
    public static String dumpBeanDataAndHandleOneLevelCollections(Object theInstance) {
        if (theInstance == null) {
            return "null";
        }


        StringBuffer retVal = new StringBuffer();
        if (theInstance instanceof Collection) {
            // The container's own toString is written first, then the size, then a dump of each
            // entry. A list holding "a" gives "[a] Size: 1[a]", and an empty list gives "[] Size:
            // 0[]".
            retVal.append(theInstance);
            retVal.append(" Size: ");
            retVal.append(((Collection) theInstance).size());
            retVal.append("[");
            boolean any = false;
            for (Object o: ((Collection) theInstance)) {
                // The loop variable has static type Object, so this calls the single-object
                // overload, never the array one.
                retVal.append(dumpBeanData(o));
                retVal.append(",");
                any = true;
            }
            // Drop the trailing separator only when entries were written
            if (any) {
                retVal.setLength(retVal.length() - 1);
            }
            retVal.append("]");
        } else if (theInstance instanceof Map) {
            retVal.append(theInstance);
            retVal.append(" Size: ");
            retVal.append(((Map) theInstance).size());
            retVal.append("[");
            boolean any = false;
            // Only map values are dumped entry by entry; keys appear only in the map's own
            // toString.
            for (Object o: ((Map) theInstance).values()) {
                retVal.append(dumpBeanData(o));
                retVal.append(",");
                any = true;
            }
            if (any) {
                retVal.setLength(retVal.length() - 1);
            }
            retVal.append("]");
        } else {
            retVal.append(dumpBeanData(theInstance));
        }


        return retVal.toString();
    }

    /**
     * <p>
     * Warning: this method reflects the data existing in the object and should not be used on performance sensitive
     * aspects. Write the first level of data of the object to a String. Note that for a null object, the stop character
     * is returned.
     *
     * @param  instance to be converted to string
     * @return String containing the conversion of a simply object.
     */
    public static String dumpBeanData(Object instance) {
        try {
            // Strings and Numbers are returned as they are rather than reflected over, so their
            // getters never appear in the output.
            if (instance == null) {
                return "null";
            } else if (instance instanceof String) {
                return "" + instance;
            } else if (instance instanceof Number) {
                return "" + instance;
            }


            StringBuffer buf = new StringBuffer();
            Class cls = instance.getClass();
            buf.append(cls.getCanonicalName()).append(": ");


            boolean first = true;
            Class<?>[] mParms = null;
            // getMethods also returns inherited public methods, so getClass is listed next to the
            // bean getters. The order follows getMethods, which is unspecified.
            for (Method aMethod: cls.getMethods()) {
                // Any method whose name contains "assword" is skipped, which covers both Password
                // and password, so those values never reach the string.
                if (Modifier.isPublic(aMethod.getModifiers()) && !aMethod.getName().contains("assword")) {
                    String mName = aMethod.getName();


                    mParms = aMethod.getParameterTypes();
                    if (mParms == null || mParms.length == 0) {
                        // Only parameterless getters are dumped
                        if (mName.startsWith("get") || mName.startsWith("is")) {
                            if (first) {
                                first = false;
                            } else {
                                buf.append(", ");
                            }


                            buf.append(mName).append('=');
                            try {
                                Object o = aMethod.invoke(instance, (Object[]) null);
                                // Object arrays are expanded element by element, using each
                                // element's own toString.
                                if (o.getClass().getCanonicalName().endsWith("[]")) {
                                    buf.append('[');
                                    boolean oFirst = true;
                                    for (Object single: (Object[]) o) {
                                        if (oFirst) {
                                            oFirst = false;
                                        } else {
                                            buf.append(", ");
                                        }
                                        buf.append(single);
                                    }
                                    buf.append(']');
                                } else {
                                    buf.append(o);
                                }
                            } catch (Exception e) {
                                // A getter that throws is written as <error>, so one bad property
                                // does not abort the rest of the dump.
                                buf.append("<error>");
                            }
                        }
                    }
                }
            }


            return buf.toString();
        } catch (Throwable t) {
            return "Unable to dump " + instance + " based on " + t;
        }
    }


    /**
     * EsxHost declares its own vcenterName field and overrides these accessors, so for hosts this
     * base field is never written through them.
     */
    public String getVcenterName() {
        return vcenterName;
    }

    public void setVcenterName(String vcenterName) {
        this.vcenterName = vcenterName;
    }

    /*
    *vcenter name
     */

  private String vcenterName;
}
