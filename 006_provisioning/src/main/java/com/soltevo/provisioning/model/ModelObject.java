package com.soltevo.provisioning.model;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The logger is static, so it is not part of the serialized state. Subclass fields must themselves
 * be serializable.
 */
public abstract class ModelObject implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SCHEME = "vsc";

	public static final String NAMESPACE = "vsc";

	public static final char URI_SEPARATOR = ':';

	public static final char FRAGMENT_SEPARATOR = '/';

	public static final String UID_PREFIX = SCHEME + URI_SEPARATOR + NAMESPACE;

	private String id;

	private String vcenterServerUuid;

	private String typeStr;

	private static Logger logger = LogManager.getLogger(ModelObject.class);

	public ModelObject() {
	}

	/**
	 * The id is URL-encoded as UTF-8 so characters such as '/' cannot add another fragment
	 * separator. For example, "a b/c" becomes "a+b%2Fc". A null id is passed on unencoded.
	 */
	public URI getURI() throws URISyntaxException, UnsupportedEncodingException {
	    String formattedId = id;
        if (id != null) {
            formattedId = URLEncoder.encode(id, "UTF-8");
        }
		return new URI(getFormattedURIString(formattedId));
	}

	/**
	 * This function should return the uri associated with this model object in
	 * format of: vsc:vsc:Lun:vcenterserver-uuid/lun-id.
	 *
	 * @param formattedId
	 *            : the URL-encoded id of the object
	 * @return uri associated with this Model Object. Not NULL.
	 */
	protected String getFormattedURIString(String formattedId) {
		// Null parts render as the text "null". A type string or vCenter uuid with characters
		// illegal in a URI makes getURI throw URISyntaxException.
		return String.format("%s:%s:%s:%s/%s", SCHEME, NAMESPACE, getTypeStr(), vcenterServerUuid, formattedId);
	}

	  /**
     * This method gets the Id.
     * The Id should not be used for uniquely identifying the object.
     * Use <code>getURI</code> instead.
     *
     * @return The Id of the object.
     */
    public String getId() {
        return id;
    }

    /**
     * This method sets the id.
     *
     * @param id
     *        The Id of the object.
     */
    public void setId(String id) {
        this.id = id;
    }

	public String getVcenterServerUuid() {
        return vcenterServerUuid;
    }

    public void setVcenterServerUuid(String vcenterServerUuid) {
        this.vcenterServerUuid = vcenterServerUuid;
    }

    /**
     * Without an explicit typeStr, the runtime subclass's simple name is used, so renaming a
     * subclass changes its URI.
     */
    public String getTypeStr() {
		if (typeStr == null) {
			return getClass().getSimpleName();
		}
		return typeStr;
	}

	public void setTypeStr(String typeStr) {
		this.typeStr = typeStr;
	}

	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
        builder.append("id=");
        builder.append(id);
        builder.append(", type=");
        builder.append(getTypeStr());
		// ", URI=" is appended before getURI() runs, so on failure the text ends with an empty
		// URI=.
		try {
            builder.append(", URI=");
            builder.append(getURI());
        } catch (URISyntaxException | UnsupportedEncodingException e) {
            // Ignored; the URI is left out of the result.
        }
        return builder.toString();
	}

	/**
	 * A null or empty list gives "". ["a","b"] gives "a, b", with no trailing separator.
	 */
	public String formatAsString(List<String> listOfString) {
        StringBuffer sbOut = new StringBuffer();
        if (listOfString != null) {
            int size = listOfString.size();
            for (int i = 0; i < size; i++) {
                sbOut.append(listOfString.get(i));
                if (i < size - 1) {
                    sbOut.append(", ");
                }
            }
        }
        return sbOut.toString();
    }

	/**
	 * Calls the JavaBeans getter for the name, e.g. "typeStr" runs getTypeStr(). Enum values come
	 * back as their toString(). Any failure, such as no getter or a getter that throws, is logged
	 * and yields null, the same as a property whose value is null.
	 */
	public Object getProperty(String propertyName)
    {
		Object propertyValue = null;
        try
        {
        	propertyValue = new PropertyDescriptor(propertyName, this.getClass()).getReadMethod().invoke(this);
        	if (propertyValue != null && propertyValue instanceof Enum<?>)
        		propertyValue = (propertyValue).toString();
        }
        catch (Exception e)
        {
            // Unable to access the property; log it and return null.
        	logger.error("ModelObject::getProperty Exception raised with error : ",e);
        }
        return propertyValue;
    }

}
