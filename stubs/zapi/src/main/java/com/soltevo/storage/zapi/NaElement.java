// Stand-in for the device's SDK: an element of a request or reply, with named children holding text.
package com.soltevo.storage.zapi;

import java.util.ArrayList;
import java.util.List;

public class NaElement {

    private final String name;

    private String content;

    private final List<NaElement> children = new ArrayList<>();

    public NaElement(String name) {
        this.name = name;
    }

    public NaElement getChildByName(String childName) {
        return children.stream().filter(c -> c.name.equals(childName)).findFirst().orElse(null);
    }

    public void addChildElem(NaElement child) {
        children.add(child);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChildContent(String childName) {
        NaElement child = getChildByName(childName);
        return child == null ? null : child.content;
    }
}
