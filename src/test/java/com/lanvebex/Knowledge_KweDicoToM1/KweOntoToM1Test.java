/*
 * Drives KweOntoToM1.loadTypeDescriptionInDB with temporary XML files and inspects the result
 * through the process-wide ontology manager. Because that manager outlives each test, every test
 * uses its own numbered names (1, 2, 3) so concepts and properties from one test cannot satisfy
 * another's assertions. The asserts expect a return of 0 for a good description, 1 for a parent
 * declared after its child, and FrameworkException for a duplicate attribute or XML that does not
 * parse.
 */
package com.lanvebex.Knowledge_KweDicoToM1;

import static org.junit.Assert.*;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.OntoModel.Ontology;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.matrixone.apps.domain.util.FrameworkException;
import java.io.File;
import java.nio.file.Files;
import matrix.db.Context;
import org.junit.Test;

public class KweOntoToM1Test {
    /**
     * Wraps the fragment in a Types root and writes it as UTF-8 to a temp file deleted at JVM
     * exit.
     */
    private static int load(String ontology, String xml) throws Exception {
        File file = File.createTempFile("types", ".xml");
        file.deleteOnExit();
        Files.write(file.toPath(), ("<Types>" + xml + "</Types>").getBytes("UTF-8"));
        return new KweOntoToM1().loadTypeDescriptionInDB(new Context("vault"), ontology, file, false);
    }

    /**
     * A null context and revision "*" suffice because the manager ignores both.
     */
    private static Ontology ontology(String name) {
        return OntologyManagerAccess.getOntologyManager().retrieveOntology(null, name, "*", null);
    }

    private static IOntoNamedConcept parent(Ontology ontology, String concept) {
        // The cast works only for concepts made by Ontology.createNamedConcept.
        return ((Ontology.Concept) ontology.getConceptByName(null, concept, null)).parent;
    }

    @Test
    public void loadsTypesIntoNewOntology() throws Exception {
        // Car1 names an undeclared parent and is expected to become a root concept, engine1 points
        // forward to Engine1, Truck1 repeats mass1 as REAL, and none1 has an empty type.
        assertEquals(0, load("New1", "<Type Name='Car1' ParentType='Feature'><Attribute Name='mass1' Type='Real'/>"
                + "<Attribute Name='engine1' Type='Pointer' PointedType='Engine1'/><Attribute Name='none1' Type=''/></Type>"
                + "<Type Name='Engine1'/><Type Name='Truck1' ParentType='Car1'><Attribute Name='mass1' Type='REAL'/></Type>"));
        Ontology o = ontology("New1");
        IOntoNamedConcept car = o.getConceptByName(null, "Car1", null), truck = o.getConceptByName(null, "Truck1", null);
        assertNull(parent(o, "Car1"));
        assertNull(parent(o, "Engine1"));
        assertSame(car, parent(o, "Truck1"));
        // The type keeps the casing of its first declaration, Real; Truck1's REAL only adds Truck1
        // to the domain.
        IOntoDataProperty mass = o.getDataPropertiesByName(null, "mass1", null).get(0);
        assertEquals("Real", mass.getDataPropertyType(null));
        assertTrue(mass.isConceptInDirectDomain(null, car) && mass.isConceptInDirectDomain(null, truck));
        IOntoObjectProperty engine = o.getObjectPropertiesByName(null, "engine1", null).get(0);
        // engine1 is declared only on Car1, so Truck1 is not in its direct domain even though it
        // inherits from Car1.
        assertTrue(engine.isConceptInDirectDomain(null, car) && !engine.isConceptInDirectDomain(null, truck));
        assertTrue(engine.isConceptInDirectRange(null, o.getConceptByName(null, "Engine1", null)));
        assertFalse(OntoUtils.IsExistingProperty(null, "none1", o, null));
    }

    @Test
    public void extendsExistingOntology() throws Exception {
        assertEquals(0, load("Old2", "<Type Name='Car2'><Attribute Name='part2' Type='Pointer' PointedType='Engine2'/></Type>"
                + "<Type Name='Engine2'/><Type Name='Wheel2'/>"));
        // This second load into Old2 resolves Car2 and Wheel2 from the first load, and part2 is
        // expected to gain Bus2 and Wheel2 rather than be replaced.
        assertEquals(0, load("Old2", "<Type Name='Bus2' ParentType='Car2'><Attribute Name='part2' Type='Pointer' PointedType='Wheel2'/></Type>"));
        Ontology o = ontology("Old2");
        assertSame(o.getConceptByName(null, "Car2", null), parent(o, "Bus2"));
        IOntoObjectProperty part = o.getObjectPropertiesByName(null, "part2", null).get(0);
        assertTrue(part.isConceptInDirectDomain(null, o.getConceptByName(null, "Car2", null)));
        assertTrue(part.isConceptInDirectDomain(null, o.getConceptByName(null, "Bus2", null)));
        assertTrue(part.isConceptInDirectRange(null, o.getConceptByName(null, "Engine2", null)));
        assertTrue(part.isConceptInDirectRange(null, o.getConceptByName(null, "Wheel2", null)));
    }

    @Test
    public void failsOnBadDescriptions() throws Exception {
        // Orphan3 names a parent declared only after it, which gives 1 rather than an exception.
        assertEquals(1, load("Bad3", "<Type Name='Orphan3' ParentType='Missing3'/><Type Name='Missing3'/>"));
        assertThrows(FrameworkException.class, () -> load("Bad3",
                "<Type Name='Car3'><Attribute Name='mass3' Type='Real'/><Attribute Name='mass3' Type='String'/></Type>"));
        assertThrows(FrameworkException.class, () -> load("Bad3", "<Type"));
    }
}
