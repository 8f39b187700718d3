package com.vmware.vim.vasa.data.policy.placement.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.vmware.vim.vasa.data.policy.placement.xsd package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

   /**
    * Create a new ObjectFactory that can be used to create new instances of schema derived classes
    * for package: com.vmware.vim.vasa.data.policy.placement.xsd
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link ProvisioningResource }
    * 
    */
   public ProvisioningResource createProvisioningResource() {
      // Each call builds a separate, empty instance. No instance is cached or reused, so changing
      // one object never affects another from the same factory.
      return new ProvisioningResource();
   }

   /**
    * Create an instance of {@link MatchingSubject }
    * 
    */
   public MatchingSubject createMatchingSubject() {
      return new MatchingSubject();
   }

   /**
    * Create an instance of {@link MatchingContainerInfo }
    * 
    */
   public MatchingContainerInfo createMatchingContainerInfo() {
      return new MatchingContainerInfo();
   }

   /**
    * Create an instance of {@link ProvisioningResourceUsage }
    * 
    */
   public ProvisioningResourceUsage createProvisioningResourceUsage() {
      return new ProvisioningResourceUsage();
   }

   /**
    * Create an instance of {@link CapacityMetric }
    * 
    */
   public CapacityMetric createCapacityMetric() {
      return new CapacityMetric();
   }

   /**
    * Create an instance of {@link ContainerUsage }
    * 
    */
   public ContainerUsage createContainerUsage() {
      return new ContainerUsage();
   }

   /**
    * Create an instance of {@link PlacementSolution }
    * 
    */
   public PlacementSolution createPlacementSolution() {
      // The returned object starts with all fields at their defaults. Any list properties it has
      // are created on first access, as with the other generated types here, and the caller is
      // left to fill the rest.
      return new PlacementSolution();
   }

   /**
    * Create an instance of {@link SubjectAssignment }
    * 
    */
   public SubjectAssignment createSubjectAssignment() {
      return new SubjectAssignment();
   }

   /**
    * Create an instance of {@link ProvisioningSubject }
    * 
    */
   public ProvisioningSubject createProvisioningSubject() {
      return new ProvisioningSubject();
   }

}
