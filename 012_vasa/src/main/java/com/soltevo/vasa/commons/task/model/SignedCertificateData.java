/*
 * Mirrors SelfSignedCertificateData field for field: the same five snake_case JSON keys map to a
 * leaf certificate, an issuer certificate list, a private key id, a job id and a load balancer IP.
 * Values are set through annotated setters and read through plain getters. Only the class name and
 * the toString prefix differ, and a key renamed in one class is not renamed in the other.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Omits null fields on output and ignores unrecognised input keys rather than throwing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignedCertificateData {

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

    @JsonProperty("issuer_certs")
    List <String> issuerCerts;

    @JsonProperty("private_key_id")
    String privateKeyId;

    /**
     * The field and its setter both carry the load_balancer_ip name, so the key stays snake_case
     * on both read and write.
     */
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
        return "SignedCertificateData(leafCertificate="+getLeafCertificate()+", jobId="+getJobId()+", issuerCerts="+getIssuerCerts()+", privateKeyId="
                +getPrivateKeyId()+", loadBalancerIP="+getLoadBalancerIP()+")";
    }
}
