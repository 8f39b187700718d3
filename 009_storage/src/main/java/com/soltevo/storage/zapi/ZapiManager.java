package com.soltevo.storage.zapi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Process-wide singleton. The private constructor leaves getInstance as the only way to obtain it.
 */
public class ZapiManager {

    private static final Logger logger = LoggerFactory.getLogger(ZapiManager.class);
    private static ZapiManager instance = null;

    /**
     * Returns the shared instance, creating it on first use.
     *
     * @return the shared instance
     */
    public static ZapiManager getInstance() {
        if (instance == null) {
            instance = new ZapiManager();
        }
        return instance;
    }

    private ZapiManager() {}

    /**
     * Sets a tag which is used for pagination of records.
     * 
     * @param naElement
     *            element to add the tag name
     * @param next
     *            next value to set in the tag
     */
    private void addNextTag(NaElement naElement, String next) {
        // Reuses an existing tag child, so repeated calls overwrite the pagination value rather
        // than adding a second tag element.
        NaElement tag = naElement.getChildByName("tag");
        if (tag == null) {
            tag = new NaElement("tag");
            naElement.addChildElem(tag);
        }

        tag.setContent(next);
    }

    /**
     * Validates whether provided parameter is available.
     * 
     * @param parameter
     *            parameter to validate
     * @return true/false based on validation
     */
    private Boolean isOptionalParameterAvailable(String parameter) {
        if (StringUtils.isEmpty(parameter)) {
            return false;
        } else {
            return true;
        }
    }
}
