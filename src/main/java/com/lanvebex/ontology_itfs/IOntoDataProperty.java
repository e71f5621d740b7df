package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/** A property that gives the concepts of its domain a value of its type. */
public interface IOntoDataProperty {
    /** @return the type as it was given at creation */
    String getDataPropertyType(Context context);

    /**
     * Only concepts added through addConceptAsDomain count; children of them do not.
     */
    boolean isConceptInDirectDomain(Context context, IOntoNamedConcept concept);

    void addConceptAsDomain(Context context, IOntoNamedConcept concept);
}
