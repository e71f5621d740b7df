/*
 * Hands out one OntologicalDictionary, built at class load; every call returns that same object.
 */
package com.lanvebex.knowledge_itfs;

import com.lanvebex.OntoModel.OntologicalDictionary;

public class KweInterfacesServices {
    private static final OntologicalDictionary dictionary = new OntologicalDictionary();

    public static OntologicalDictionary getKweDictionary() {
        return dictionary;
    }
}
