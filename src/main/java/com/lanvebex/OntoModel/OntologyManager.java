/*
 * Keeps ontologies in a HashMap keyed by name; retrieveOntology looks up by name alone, ignoring
 * revision, and a second create under a name replaces the first.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.ontology_itfs.IOntologyManager;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import matrix.db.Context;

/** Holds the ontologies, by name, for the life of the process. */
public class OntologyManager implements IOntologyManager {
    private final Map<String, Ontology> ontologies = new HashMap<>();

    public Ontology createOntology(Context context, String name, int i, String revision, String policy, String vault, boolean b) {
        Ontology ontology = new Ontology(name);
        ontologies.put(name, ontology);
        return ontology;
    }

    public Ontology retrieveOntology(Context context, String name, String revision, Object options) {
        return ontologies.get(name);
    }

    public Collection<Ontology> getOntologies() {
        // A live view of the map, so later creates show up in it.
        return ontologies.values();
    }
}
