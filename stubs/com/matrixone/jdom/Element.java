// Stand-in for the host's repackaged XML parser: a JDOM 1 (org.jdom) element.
package com.matrixone.jdom;

import java.util.ArrayList;
import java.util.List;

public class Element {
    private final org.jdom.Element element;

    public Element(org.jdom.Element element) {
        this.element = element;
    }

    /**
     * Returns a fresh copy, unlike JDOM's live child list.
     */
    public List getChildren(String name) {
        List children = new ArrayList();
        for (Object child : element.getChildren(name)) {
            children.add(new Element((org.jdom.Element) child));
        }
        return children;
    }

    public String getAttributeValue(String name) {
        return element.getAttributeValue(name);
    }
}
