// Stand-in for the host's repackaged XML parser: a JDOM 1 (org.jdom) document.
package com.matrixone.jdom;

public class Document {
    private final org.jdom.Document document;

    public Document(org.jdom.Document document) {
        this.document = document;
    }

    public Element getRootElement() {
        return new Element(document.getRootElement());
    }
}
