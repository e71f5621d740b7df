// Stand-in for the host's repackaged XML parser: hands the parsing on to JDOM 1 (org.jdom).
package com.matrixone.jdom.input;

import com.matrixone.jdom.Document;
import java.io.File;
import java.io.IOException;
import org.jdom.JDOMException;

public class SAXBuilder {
    public Document build(File file) throws JDOMException, IOException {
        return new Document(new org.jdom.input.SAXBuilder().build(file));
    }
}
