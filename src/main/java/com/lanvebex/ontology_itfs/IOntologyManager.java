package com.lanvebex.ontology_itfs;

import com.lanvebex.OntoModel.Ontology;
import java.util.Collection;
import matrix.db.Context;

/** Creates, keeps and hands back the ontologies, by name. */
public interface IOntologyManager {
    /**
     * OntologyManager replaces any ontology already held under that name.
     */
    Ontology createOntology(Context context, String name, int i, String revision, String policy, String vault, boolean b);

    /** @return the ontology of that name, or null */
    Ontology retrieveOntology(Context context, String name, String revision, Object options);

    Collection<Ontology> getOntologies();
}
