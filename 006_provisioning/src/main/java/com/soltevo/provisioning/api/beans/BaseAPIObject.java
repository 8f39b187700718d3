package com.soltevo.provisioning.api.beans;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * toString is a reflective dump of every public getter. hashCode, equals and compareTo all derive
 * from it, so adding a getter changes equality and ordering.
 */
public class BaseAPIObject implements Serializable, Comparable {
    private static final Logger logger = Logger.getLogger(BaseAPIObject.class.getName());

    public static final String NAMESPACE = "netAppVP:";
    public static final String SCHEME = "vp";
    public static final char URI_SEPARATOR = ':';
    public static final char FRAGMENT_SEPARATOR = '/';

    private static final long serialVersionUID = -7129488960555103697L;
    private String vcenterServerUuid;
    private String vcenterName;

    /**
     * Gets the vcenter_server_uuid parameter
     */
    public String getVcenterServerUuid() {
        return vcenterServerUuid;
    }

    /**
     * Sets the vcenter_server_uuid parameter
     */
    public void setVcenterServerUuid(String theVal) {
        vcenterServerUuid = theVal;
    }

    @Override
    public int hashCode() {
        // Matches equals because both use the toString dump.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return dumpBeanData(this);
    }

    @Override
    public boolean equals(Object o) {
        // Compares string forms only, so any object whose toString yields the same text counts as
        // equal. A null argument is compared as "null".
        return String.valueOf(o).equals(String.valueOf(this));
    }

    @Override
    public int compareTo(Object o) {
        return this.toString().compareTo(String.valueOf(o));
    }

    /**
     * Enum values are returned as their toString text. A failed getter lookup or call returns
     * null.
     */
    public Object getProperty(String propertyName) {
        Object propertyValue = null;
        try {
            propertyValue = new PropertyDescriptor(propertyName, this.getClass()).getReadMethod().invoke(this);
            if (propertyValue != null && propertyValue instanceof Enum) {
                propertyValue = propertyValue.toString();
            } else {
                logger.log(Level.SEVERE, "Failure to get property from API bean: " + propertyName);
            }
        } catch (Exception e) {
            // log it only
            logger.log(Level.SEVERE, "Failure to get property from API bean: " + propertyName, e);
        }
        return propertyValue;
    }

    /**
     * Elements are appended with their own toString, not dumped recursively. For example {1, "x"}
     * gives "[1, x]", and a null array gives "<null>".
     */
    static public String dumpBeanData(Object instance[]) {
        StringBuffer buf = new StringBuffer();
        if (instance == null) {
            buf.append("<null>");
        } else {
            buf.append('[');
            boolean oFirst = true;

            for (Object single : instance) {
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
     * For a list of "a" and "b" the result is "[a, b] Size: 2[a,b]". For maps only the values are
     * dumped, not the keys.
     */
    static public String dumpBeanDataAndHandleOneLevelCollections(Object theInstance) {
        if (theInstance == null) {
            return "null";
        }

        StringBuffer retVal = new StringBuffer();

        if (theInstance instanceof Collection) {

            retVal.append(theInstance);
            retVal.append(" Size: ");
            retVal.append(((Collection<?>) theInstance).size());
            retVal.append("[");

            boolean any = false;
            for (Object o: (Collection) theInstance) {
                retVal.append(dumpBeanData(o));
                retVal.append(",");
                any = true;
            }
            // drop the trailing comma only if one was written
            if (any) {
                retVal.setLength(retVal.length() - 1);
            }
            retVal.append("]");

        } else if (theInstance instanceof Map) {

            retVal.append(theInstance);
            retVal.append(" Size: ");
            retVal.append(((Map<?,?>) theInstance).size());
            retVal.append("[");

            boolean any = false;
            for (Object o: ((Map<?,?>) theInstance).values()) {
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
     * Output is the canonical class name, then name=value for each public no-argument method whose
     * name starts with "get" or "is". Class.getMethods returns them in no particular order, so the
     * order within the dump is not fixed.
     */
    public static String dumpBeanData(Object instance) {
        try {
            if (instance == null) {
                return "null";
            }

            if (instance instanceof String) {
                // Strings and numbers come back as plain text, with no class-name prefix.
                return String.valueOf("" + instance);
            }
            if (instance instanceof Number) {
                return String.valueOf("" + instance);
            }

            StringBuffer buf = new StringBuffer();
            Class<?> cls = instance.getClass();
            buf.append(cls.getCanonicalName()).append(": ");
            boolean first = true;

            Class<?>[] mParms = null;

            for (Method aMethod : cls.getMethods()) {
                if (Modifier.isPublic(aMethod.getModifiers())) {
                    String mName = aMethod.getName();

                    // NEVER display passwords
                    if (aMethod.getName().contains("assword")) {
                        continue;
                    }

                    mParms = aMethod.getParameterTypes();
                    if (mParms == null || mParms.length == 0) {
                        // getClass() matches this filter, so every dump includes a "class=..."
                        // entry.
                        if (mName.startsWith("get") || mName.startsWith("is")) {
                            if (first) {
                                first = false;
                            } else {
                                buf.append(", ");
                            }
                            buf.append(mName).append('=');

                            try {
                                Object o = aMethod.invoke(instance, (Object[]) null);
                                // A getter returning null fails at o.getClass() and is shown as
                                // "<error>".
                                if (o.getClass().getCanonicalName().endsWith("[]")) {
                                    buf.append('[');
                                    boolean oFirst = true;

                                    for (Object single : (Object[]) o) {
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
                            } catch (Exception ignored) {
                                buf.append("<error>");
                            }
                        }
                    }
                }
            }

            return String.valueOf(buf.toString());
        } catch (Throwable t) {
            return "Unable to dump " + instance + " based on " + t;
        }
    }

    public String getVcenterName() {
        return vcenterName;
    }

    /**
     * Sets vcenterName
     *
     * @param theVal String
     */
    public void setVcenterName(String theVal) {
        vcenterName = theVal;
    }
}
