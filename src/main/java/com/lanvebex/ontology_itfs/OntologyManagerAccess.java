/*
 * Gives every caller one OntologyManager built at class load, so ontologies outlive each load
 * call.
 */
package com.lanvebex.ontology_itfs;

import com.lanvebex.OntoModel.OntologyManager;

public class OntologyManagerAccess {
    private static final IOntologyManager manager = new OntologyManager();

    /** @return the process's one ontology manager */
    public static IOntologyManager getOntologyManager() {
        return manager;
    }
}
