/*
 * Holds a certificate bundle read from or written to JSON with snake_case keys: a leaf
 * certificate, a list of issuer certificates, a private key id, a job id and a load balancer IP.
 * Each value is stored through an annotated setter and read back through a plain getter, and
 * nothing is checked or derived along the way.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Null fields are left out when serialized, and JSON keys with no matching property are skipped
 * instead of failing deserialization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SelfSignedCertificateData {

   public String getLeafCertificate() {
        return leafCertificate;
    }

    public String getJobId() {
        return jobId;
    }

    public List<String> getIssuerCerts() {
        return issuerCerts;
    }

    public String getPrivateKeyId() {
        return privateKeyId;
    }

    public String getLoadBalancerIP() {
        return loadBalancerIP;
    }

    @JsonProperty("leaf_certificate")
    String leafCertificate;

    @JsonProperty("job_id")
    String jobId;

    /**
     * Stored as given; when the key is absent from the input, the setter is not called and the
     * field stays null rather than becoming an empty list.
     */
    @JsonProperty("issuer_certs")
    List <String> issuerCerts;

    @JsonProperty("private_key_id")
    String privateKeyId;

    @JsonProperty("load_balancer_ip")
    String loadBalancerIP;

    @JsonProperty("leaf_certificate")
    public void setLeafCertificate(String leafCertificate) {
        this.leafCertificate = leafCertificate;
    }

    @JsonProperty("job_id")
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    @JsonProperty("issuer_certs")
    public void setIssuerCerts(List<String> issuerCerts) {
        this.issuerCerts = issuerCerts;
    }

    @JsonProperty("private_key_id")
    public void setPrivateKeyId(String privateKeyId) {
        this.privateKeyId = privateKeyId;
    }

    @JsonProperty("load_balancer_ip")
    public void setLoadBalancerIP(String loadBalancerIP) {
        this.loadBalancerIP = loadBalancerIP;
    }

    @Override
  public String toString(){
      // Built through the getters, so a null value prints as "null" and the issuer list prints
      // with its own toString.
      return "SelfSignedCertificateData(leafCertificate="+getLeafCertificate()+", jobId="+getJobId()+", issuerCerts="+getIssuerCerts()+", privateKeyId="
          +getPrivateKeyId()+", loadBalancerIP="+getLoadBalancerIP()+")";
   }
}
