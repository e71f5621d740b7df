/*
 * Reads an XML description of types and their attributes and creates the matching concepts and
 * properties in a named ontology. loadTypeDescriptionInDB parses the file and passes the root
 * element to CreateAllTypes. Any exception from parsing or creation aborts the context's
 * transaction and reaches the caller as a FrameworkException. CreateAllTypes first creates or
 * retrieves the ontology, then makes two passes over the same "Type" elements: the first creates
 * missing concepts under their parents, and the second creates or extends object and data
 * properties whose domain is each type.
 */
package com.lanvebex.Knowledge_KweDicoToM1;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.OntoModel.OntologicalDictionary;
import com.lanvebex.OntoModel.Ontology;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.matrixone.apps.domain.util.ContextUtil;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.jdom.Element;
import com.matrixone.jdom.input.SAXBuilder;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import matrix.db.Context;

public class KweOntoToM1 {
    private boolean bAdmCreated = false;
	private static int TraceLevel = 0;

	
    /**
     * In charge of loading a Knowledge Base description file (in XML)  
     * and creating its types and attributes in the given ontology.
     * @return 0 on success, 1 on error
     * @throws FrameworkException
     */
    public int loadTypeDescriptionInDB( Context context_p,
    		String 				ontoName_p,
    		File 				xmlFile_p,
    		boolean bTrace_p) 
    throws FrameworkException 

    {

    	System.out.println("Load '" + xmlFile_p.getAbsolutePath() + "' in data base");

		SAXBuilder sb = new SAXBuilder();

		Element rootElemNomen = null;
		int result = 0;

		try	{
				// build parses the whole file before anything is created, so a malformed file
				// fails here and goes through the same catch as a creation failure.
				rootElemNomen = sb.build(xmlFile_p).getRootElement();

				result = this.CreateAllTypes( context_p, rootElemNomen, ontoName_p,bTrace_p);
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// The abort happens only on this exception path; a return of 1 from CreateAllTypes
				// comes back through the normal return with no abort.
				ContextUtil.abortTransaction(context_p);
				throw new FrameworkException(e);
			}
		  // The result is 0 when both passes finish, or 1 when CreateAllTypes stops early on a
		  // null ontology name or a missing parent concept.
		  return result;
	    }

    /**
     * Creates the concepts, then the object and data properties, described by the
     * "Type" children of the root element.
     * @return 0 on success, 1 on error
     */
    int CreateAllTypes(Context context_p,Element rootElem_p, String ontoName,boolean bTrace_p) throws Exception
    {
    	 
    	 System.out.println(" Nom de l'ontologie : "+ontoName);
    	 
    	 // Only direct children named "Type" are read, and this one list is iterated twice, once
    	 // for concepts and once for properties.
    	 List allTypes = rootElem_p.getChildren("Type");
         Iterator itrTypes = allTypes.iterator();
         Element curTypeNode;
         String curType;
         String supertype;
         String vault=null;
         // The vault name and the policy read here are passed to every ontology, concept and
         // property created below.
         vault=context_p.getVault().getName();  
         
         
         String policy=OntologicalDictionary.POLICY(context_p);
         
         
         Ontology ontology=null;
   		
         IOntologyManager oman = OntologyManagerAccess.getOntologyManager();
 	    boolean bOpenOntology = false;
 	    
         
         
         //Get the Ontology
         if (!OntoUtils.IsExistingOntology(context_p,ontoName,true))
         {
        	 try {
        		 // If creation throws, the exception is printed and passed on to the caller.
        		 ontology=oman.createOntology(context_p, ontoName,1, "A",policy,vault,true);
        	 	}
        	 catch( Exception ex )
        	 {                       
        	            	ex.printStackTrace();
        	            	throw ex;
        	 }
        	 // The name is read back from the newly created ontology; if it is null, the method
        	 // returns 1 before any type is processed.
        	 String ontoname=ontology.getOntologyName(context_p);
        	 if( ontoname==null)
        	  {
        		System.out.println("Error : Ontology name is null");
     			return 1;
        	  }
        	 else
        	 {
        	        	System.out.println("Ontology name : "+ontoname);
        	 }
        		   			
         
         }
         else
         {
        	 System.out.println("Ontology "+ontoName+" already exist");
        	 ontology=oman.retrieveOntology(context_p, ontoName,"*",null);
			// The retrieved ontology is opened here and closed at the end, on every path, only if
			// this call opened it.
			bOpenOntology = ontology.openObject(context_p);
         }
         
    	 
        
		// Every concept is created before any property so that a property's domain and range can
		// name a type declared later in the file. Both passes sit in this try, so the early return
		// of 1 and the type-mismatch exception still reach the finally block.
		try {
		// Loop to create the concepts
		while (itrTypes.hasNext())
        {
         curTypeNode = (Element)itrTypes.next();
         curType = curTypeNode.getAttributeValue("Name");
         supertype = curTypeNode.getAttributeValue("ParentType");
         
         System.out.println("Type : "+curType+" Supertype : "+supertype);
         IOntoNamedConcept mainConcept = null;
         if( supertype!=null)
         {
        	 // A parent named exactly "Feature" is treated as no parent, so for example a type
        	 // with ParentType="Feature" becomes a root concept.
        	 if( supertype.compareTo("Feature")==0)
        	 {
        		 supertype=null;
        	 }
         }
         // create the concept if does not exist yet
         if (!OntoUtils.IsExistingConcept(context_p,curType,null))
         {
        	 if (supertype!=null)
        	 {
        		 IOntoNamedConcept ontoProduct=null;
        		 // The parent must already exist, either from the database or from an earlier
        		 // element in this pass. For example, if "Car" with ParentType "Vehicle" comes
        		 // before the "Vehicle" element, the method returns 1, later types are skipped and
        		 // no property is created.
        		 if( OntoUtils.IsExistingConcept(context_p,supertype,ontology))
             	 {
             		 ontoProduct=ontology.getConceptByName(context_p, supertype,null);
             		System.out.println("  * Creation of concept: "+curType+"...");
         			ontology.createNamedConcept(context_p, curType,ontoProduct,false,true, "A",policy,true,true);
             	 }
 	        else
 	        {
 	            	System.out.println("  * The concept: "+supertype+" was not found");
 	            	return 1;
 	            	
 	        }
        	 }
        	 else if (supertype==null)
        	 {
        		System.out.println("  * Creation of a root concept: "+curType+"...");
     			ontology.createNamedConcept(context_p, curType,null,false,true, "A",policy,true,true);
        	 }
         }
         else
         {
        	 System.out.println("  * Concept '"+curType+"' already exists");
        	 mainConcept = ontology.getConceptByName(context_p, curType,null);
         }
        } // end loop concepts creation
		
		
		
		  // loop to create the Properties
		 Iterator itrPropertyTypes = allTypes.iterator();
         // Second pass: each type's attributes become properties whose domain is that type's
         // concept.
         while (itrPropertyTypes.hasNext())
         {
            Element curTypeNom = (Element)itrPropertyTypes.next();
            String typeName = curTypeNom.getAttributeValue("Name");
            String parentType = curTypeNom.getAttributeValue("ParentType");
            // The concept is looked up by name and is expected to exist from the first pass.
            IOntoNamedConcept mainConcept = ontology.getConceptByName(context_p, typeName,null);
            List attributes = curTypeNom.getChildren("Attribute");
            int nb_attributes=attributes.size();
            // The header is logged only for types that have attributes, so attribute-less types
            // print nothing in this pass.
            if( nb_attributes>0 )
            {
            	System.out.println("Type : "+typeName+" Supertype : "+parentType);
            	System.out.println(" - Nb Attributes: "+nb_attributes);
            }

            Iterator itrAttribut = attributes.iterator();
            while (itrAttribut.hasNext())
            {
               Element curAttribut = (Element)itrAttribut.next();
                String attributeName = curAttribut.getAttributeValue("Name");
               String attributeType = curAttribut.getAttributeValue("Type");
               
               System.out.println(" - Attribute Name : "+attributeName+", Attribute Type : "+attributeType);
               
               // create the ontological element if does not exist yet
               if ( "Pointer".equals(attributeType)) {
                   String pointedType = curAttribut.getAttributeValue("PointedType");
                   IOntoNamedConcept pointedConcept = ontology.getConceptByName(context_p,pointedType,null);
                    // The existence test is by name, so a property already present under this name
                    // is extended with domain or range instead of being created a second time.
                    if( !OntoUtils.IsExistingProperty(context_p, attributeName, ontology, null))
                      {
                    	System.out.println("  * Object Property "+attributeName+" does not exist yet in the Ontology");
                    	System.out.println("  * Creation of Object Property: "+attributeName+"...");

                    	ontology.createObjectProperty(context_p, attributeName,mainConcept,pointedConcept,null, "A",policy,true);
     	            }
                   else
                   {
                     // When several object properties share the name, only the first one in the
                     // returned list is checked and extended.
                     IOntoObjectProperty objectProp=ontology.getObjectPropertiesByName(context_p, attributeName,null).get(0);
                      // The flag only chooses the log message; it stays true when neither a domain
                      // nor a range had to be added.
                      boolean bAlreadyOK = true;

                      if(objectProp.isConceptInDirectDomain(context_p, mainConcept)==false )
                      {
                    	System.out.println("  * An Object Property "+attributeName+" already exists in the Ontology"+" and does not have "+typeName+" for domain");
                    	System.out.println("  * Adding "+typeName+" as domain");
                       	objectProp.addConceptAsDomain(context_p, mainConcept);
                        bAlreadyOK = false;
                      }
                      if(objectProp.isConceptInDirectRange(context_p, pointedConcept)==false)
                      {
                    	System.out.println("  * An Object Property "+attributeName+" already exists in the Ontology"+" and does not have "+pointedType+" for range");
                    	System.out.println("  * Adding "+pointedType+" as range");
                       	objectProp.addConceptAsRange(context_p, pointedConcept);
                       	bAlreadyOK = false;
                      }
                      if(bAlreadyOK)
                       {
                    	System.out.println("  * An Object Property "+attributeName+" already exists in the Ontology"+" with same range and domain");
                       }
                    }
                }
              
               else if ( attributeType!=null && attributeType.length()!=0 ) {
                    if( !OntoUtils.IsExistingProperty(context_p, attributeName, ontology, null))
                      {
 	            	
                    	System.out.println("  * Data Property "+attributeName+" does not exist yet in the Ontology");
                    	System.out.println("  * Creation of Data Property: "+attributeName+"...");
                    	KweInterfacesServices.getKweDictionary();

                    	// The Type text from the XML is passed unchanged as the data property
                    	// type.
                    	ontology.createDataProperty(context_p, attributeName, attributeType, mainConcept,null, "A",policy,true);
                    	}
                   else
                   {
                    	String currentAttType="undefined";
                    	
                    	IOntoDataProperty dataProp=ontology.getDataPropertiesByName(context_p, attributeName,null).get(0);
                    	currentAttType=dataProp.getDataPropertyType(context_p);
                    	// Types are compared ignoring case, so "string" in the file matches an
                    	// existing "String" property and only the domain is added if needed.
                    	if( currentAttType.compareToIgnoreCase(attributeType)==0 )
                            
                    	{
                    		if( dataProp.isConceptInDirectDomain(context_p, mainConcept)==false )
                    		{
                    			System.out.println("  * Data Property "+attributeName+" already exists in the Ontology"+" with same type and does not have "+typeName+" for domain");
                    			System.out.println("  * Adding "+typeName+" as domain");
                    			dataProp.addConceptAsDomain(context_p, mainConcept);
                    		}
                    		else
                    		{
                    			System.out.println("  * Data Property "+attributeName+" already exists in the Ontology"+" with same type and has already "+typeName+" for domain");
                    		}
                    	}
                    	else{
                    		// A real type clash, such as "Integer" in the file against an existing
                    		// "String" property, throws; the finally block still runs, and
                    		// loadTypeDescriptionInDB then aborts the transaction and rethrows it
                    		// as a FrameworkException.
                    		throw new Exception("Can not create a data property \""+attributeName+"\" of type "+attributeType+" with domain \""+typeName+"\" because one already exists with type "+currentAttType);
                    	}
                    	
                   }
                }
               }
            }
    
		} finally {
       if( bOpenOntology)
       {
    	   ontology.closeObject(context_p, bOpenOntology);
       }
		}
		
		
		// 0 is returned only after every type and attribute has been handled in both passes.
		return 0;
}

    
   
    
}
