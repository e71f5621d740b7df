package com.lanvebex.ontology_itfs;

/** A named concept of an ontology. */
public interface IOntoNamedConcept {
}
