/*
 * Keeps one ontology in memory: concepts and properties each sit in a HashMap keyed by name, so a
 * second create under a name already taken replaces the earlier entry. Object and data properties
 * share one map, so a name holds at most one property of either kind, and the by-name lookups
 * filter that single value by class into a list of zero or one element. Properties record domain
 * and range as sets of concept objects, compared by identity since Concept does not override
 * equals. The open flag is only a marker that openObject sets and closeObject clears.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import matrix.db.Context;

/** An ontology: its named concepts and its object and data properties, by name. */
public class Ontology {
    private final String name;
    private final Map<String, IOntoNamedConcept> concepts = new HashMap<>();
    /**
     * Typed as Object so that ObjectProperty and DataProperty values can share one name key.
     */
    private final Map<String, Object> properties = new HashMap<>();
    private boolean open = false;

    /**
     * Package-private, so code outside this package gets ontologies from
     * OntologyManager.createOntology, which also registers them by name.
     */
    Ontology(String name) {
        this.name = name;
    }

    public String getOntologyName(Context context) {
        return name;
    }

    /** @return true only when this call opened the ontology */
    public boolean openObject(Context context) {
        // True only on the closed-to-open step: calling twice while open gives true, then false.
        boolean opened = !open;
        open = true;
        return opened;
    }

    public void closeObject(Context context, boolean opened) {
        open = false;
    }

    /** @return the concept of that name, or null */
    public IOntoNamedConcept getConceptByName(Context context, String conceptName, Object options) {
        return concepts.get(conceptName);
    }

    /** @param parent the parent concept, or null for a root concept */
    public IOntoNamedConcept createNamedConcept(Context context, String conceptName, IOntoNamedConcept parent,
            boolean b1, boolean b2, String revision, String policy, boolean b3, boolean b4) {
        // Only the parent is kept; the name lives as the map key, and the flags, revision and
        // policy arguments are not stored.
        Concept concept = new Concept(parent);
        // Replaces any concept already under this name, and references to the old object keep
        // pointing to it.
        concepts.put(conceptName, concept);
        return concept;
    }

    public IOntoObjectProperty createObjectProperty(Context context, String propertyName, IOntoNamedConcept domain,
            IOntoNamedConcept range, Object options, String revision, String policy, boolean b) {
        ObjectProperty property = new ObjectProperty();
        // A null domain or range is stored as is, since HashSet accepts null.
        property.addConceptAsDomain(context, domain);
        property.addConceptAsRange(context, range);
        // Replaces any property already under this name, whether object or data.
        properties.put(propertyName, property);
        return property;
    }

    public IOntoDataProperty createDataProperty(Context context, String propertyName, String type,
            IOntoNamedConcept domain, Object options, String revision, String policy, boolean b) {
        DataProperty property = new DataProperty(type);
        property.addConceptAsDomain(context, domain);
        properties.put(propertyName, property);
        return property;
    }

    public List<IOntoObjectProperty> getObjectPropertiesByName(Context context, String propertyName, Object options) {
        return propertiesByName(propertyName, IOntoObjectProperty.class);
    }

    public List<IOntoDataProperty> getDataPropertiesByName(Context context, String propertyName, Object options) {
        return propertiesByName(propertyName, IOntoDataProperty.class);
    }

    private <T> List<T> propertiesByName(String propertyName, Class<T> kind) {
        List<T> found = new ArrayList<>();
        Object property = properties.get(propertyName);
        // isInstance is false for null and for the other kind, so a missing name, or a data
        // property looked up as an object property, gives an empty list, never null.
        if (kind.isInstance(property)) {
            found.add(kind.cast(property));
        }
        return found;
    }

    /**
     * Public so callers can read parent; equality is identity, so two concepts match only when
     * they are the same object.
     */
    public static class Concept implements IOntoNamedConcept {
        public final IOntoNamedConcept parent;

        Concept(IOntoNamedConcept parent) {
            this.parent = parent;
        }
    }

    /**
     * Holds the domain set for both property kinds; its public methods supply the domain methods
     * of both interfaces.
     */
    private static class Property {
        private final Set<IOntoNamedConcept> domain = new HashSet<>();

        public boolean isConceptInDirectDomain(Context context, IOntoNamedConcept concept) {
            return domain.contains(concept);
        }

        public void addConceptAsDomain(Context context, IOntoNamedConcept concept) {
            domain.add(concept);
        }
    }

    private static class ObjectProperty extends Property implements IOntoObjectProperty {
        private final Set<IOntoNamedConcept> range = new HashSet<>();

        public boolean isConceptInDirectRange(Context context, IOntoNamedConcept concept) {
            return range.contains(concept);
        }

        public void addConceptAsRange(Context context, IOntoNamedConcept concept) {
            range.add(concept);
        }
    }

    private static class DataProperty extends Property implements IOntoDataProperty {
        private final String type;

        DataProperty(String type) {
            this.type = type;
        }

        public String getDataPropertyType(Context context) {
            return type;
        }
    }
}
