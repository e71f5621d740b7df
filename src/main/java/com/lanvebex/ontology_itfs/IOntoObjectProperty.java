package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/** A property that links the concepts of its domain to those of its range. */
public interface IOntoObjectProperty {
    boolean isConceptInDirectDomain(Context context, IOntoNamedConcept concept);

    /**
     * Like the domain, only concepts added through addConceptAsRange count, not their child
     * concepts.
     */
    boolean isConceptInDirectRange(Context context, IOntoNamedConcept concept);

    void addConceptAsDomain(Context context, IOntoNamedConcept concept);

    void addConceptAsRange(Context context, IOntoNamedConcept concept);
}
