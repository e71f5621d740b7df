package com.lanvebex.Knowledge_Onto;

import com.lanvebex.OntoModel.Ontology;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import matrix.db.Context;

public class OntoUtils {
    public static boolean IsExistingOntology(Context context, String name, boolean b) {
        return OntologyManagerAccess.getOntologyManager().retrieveOntology(context, name, "*", null) != null;
    }

    /** @param ontology the ontology to look in, or null for every ontology of the manager */
    public static boolean IsExistingConcept(Context context, String name, Ontology ontology) {
        if (ontology != null) {
            return ontology.getConceptByName(context, name, null) != null;
        }
        // Stops at the first ontology that has the concept; with no ontologies it gives false.
        for (Ontology each : OntologyManagerAccess.getOntologyManager().getOntologies()) {
            if (IsExistingConcept(context, name, each)) {
                return true;
            }
        }
        return false;
    }

    /** @return true for an object or a data property of that name in the ontology */
    public static boolean IsExistingProperty(Context context, String name, Ontology ontology, Object options) {
        // Unlike IsExistingConcept, a null ontology is not a search of all; it throws
        // NullPointerException.
        return !ontology.getObjectPropertiesByName(context, name, null).isEmpty()
                || !ontology.getDataPropertiesByName(context, name, null).isEmpty();
    }
}
