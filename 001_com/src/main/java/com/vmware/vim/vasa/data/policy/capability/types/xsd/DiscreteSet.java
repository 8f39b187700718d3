/*
 * A PropertyInstance that carries an untyped list of values, written to XML after the inherited
 * elements.
 */
package com.vmware.vim.vasa.data.policy.capability.types.xsd;

import com.vmware.vim.vasa.data.policy.capability.xsd.PropertyInstance;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiscreteSet", propOrder = {
    "values"
})
public class DiscreteSet extends PropertyInstance {

    protected List<Object> values;

    // Returns the live list and creates it on the first call, so it is never null. Its elements
    // are plain Objects, so callers must check their types before use.
    public List<Object> getValues() {
        if (values == null) {
            values = new ArrayList<Object>();
        }
        return this.values;
    }
}
