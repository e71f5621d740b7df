package com.lanvebex.OntoModel;

import matrix.db.Context;

/** The dictionary of the ontological model. */
public class OntologicalDictionary {
    /** @return the policy of the ontologies, concepts and properties that a load creates */
    public static String POLICY(Context context) {
        // The same policy name for every context.
        return "Ontology";
    }
}
