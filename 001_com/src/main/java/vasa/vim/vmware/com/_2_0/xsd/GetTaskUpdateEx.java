/*
 * JAXB body for the getTaskUpdateEx element, carrying a repeated list of task id strings that are
 * marshalled in list order.
 */
package vasa.vim.vmware.com._2_0.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "taskIds"
})
@XmlRootElement(name = "getTaskUpdateEx")
public class GetTaskUpdateEx {

    protected List<String> taskIds;

    // Creates the list on first use and returns the live list, so callers add ids to it; there is
    // no setter.
    public List<String> getTaskIds() {
        if (taskIds == null) {
            taskIds = new ArrayList<String>();
        }
        return this.taskIds;
    }
}
