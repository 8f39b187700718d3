/*
 * Binds the BatchErrorResult XML type, which holds one list of error objects; @XmlSeeAlso adds the
 * listed fault classes to the JAXB context so they can be bound as entries of that untyped list.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.Timeout;

/**
 * <p>
 * Java class for BatchErrorResult complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchErrorResult", propOrder = { "error" })
@XmlSeeAlso({
    // Each fault name is listed from two packages, so the second of each pair is fully qualified
    // to avoid clashing with the imports.
    NotFound.class,
    vasa.vim.vmware.com._2_0.xsd.NotFound.class,
    InvalidArgument.class,
    vasa.vim.vmware.com._2_0.xsd.InvalidArgument.class,
    Timeout.class,
    vasa.vim.vmware.com._2_0.xsd.Timeout.class
})
public class BatchErrorResult {

    @XmlElement(required = true)
    protected List<Object> error;

    /**
     * Gets the value of the error property.
     * 
     * 
     */
    public List<Object> getError() {
       // The list is created on first access, so this never returns null. With no setter, callers
       // fill it through the returned live list, as in getError().add(fault).
       if (error == null) {
         error = new ArrayList<Object>();
       }
       return this.error;
    }
}
