/*
 * Translates export policies and their rules between three shapes: the ONTAP API model, the Mongo
 * document model and the storage REST model. exportPolicymapper fills a stored document from an
 * ONTAP policy, turning enum lists into their string values. convertToONTAP and the two rule
 * mappers go the other way, parsing those strings back into ONTAP enums with fromValue.
 * dbToresponsemodel overlays stored rule fields onto a REST policy by list position, so both rule
 * lists must be in the same order. The class holds no state, so one Spring instance serves all
 * callers.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.ExportPolicy;
import com.soltevo.storage.mongo.model.ExportPolicyRule;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.AuditSvm;
import com.soltevo.storage.ontap.model.ExportAuthenticationFlavor;
import com.soltevo.storage.ontap.model.ExportClient;
import com.soltevo.storage.ontap.model.ExportRule;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ExportPolicyMapper {

    /**
     * Writes onto and returns the same mongoexportpolicy passed in rather than building a new one;
     * clusterConcise and exportPolicy must be non-null because their getters are called without
     * checks. A field whose source is null keeps whatever value the document already had, except
     * rules, which are always replaced.
     */
    public ExportPolicy exportPolicymapper(ClusterConcise clusterConcise, com.soltevo.storage.ontap.model.ExportPolicy
            exportPolicy, ExportPolicy mongoexportpolicy){

        if(null != clusterConcise.getUuid()){
            mongoexportpolicy.setClusterUuid(clusterConcise.getUuid());
        }
        if(null != exportPolicy.getId()) {
            // The id is stored as its string form via toString.
            mongoexportpolicy.setExportpolicyid(exportPolicy.getId().toString());
        }
        if(null != exportPolicy.getName()) {
            mongoexportpolicy.setName(exportPolicy.getName());
        }
        // Rules are rebuilt from scratch: a null source list yields an empty list, so stored rules
        // from an earlier mapping are dropped rather than merged.
        List<ExportPolicyRule> ls = new ArrayList<>();
        if(null !=exportPolicy.getRules()) {
            for (ExportRule exportRule : exportPolicy.getRules()) {
                ExportPolicyRule policyRule = new ExportPolicyRule();
                if(null !=exportRule.getAnonymousUser()) {
                    policyRule.setAnonymous_user(exportRule.getAnonymousUser());
                }
                if(null !=exportRule.getIndex()) {
                    policyRule.setIndex(exportRule.getIndex());
                }
                // Each list on the rule is set only when its source list is non-null, so a null
                // protocols list leaves the field unset while an empty one stores an empty list;
                // enum entries are stored by their getValue string.
                List<String> ls1 = new ArrayList<>();
                if(null !=exportRule.getProtocols()) {
                    for (ExportRule.ProtocolsEnum pe : exportRule.getProtocols()) {
                        ls1.add(pe.getValue());
                    }
                    policyRule.setProtocols(ls1);
                }
                List<String> ls2 = new ArrayList<>();
                if(null !=exportRule.getRoRule()) {
                    for (ExportAuthenticationFlavor flavor : exportRule.getRoRule()) {
                        ls2.add(flavor.getValue());
                    }
                    policyRule.setRo_rule(ls2);
                }
                List<String> ls3 = new ArrayList<>();
                if(null !=exportRule.getRwRule()) {
                    for (ExportAuthenticationFlavor flavor : exportRule.getRwRule()) {
                        ls3.add(flavor.getValue());
                    }
                    policyRule.setRw_rule(ls3);
                }
                List<String> ls4 = new ArrayList<>();
                if(null !=exportRule.getSuperuser()) {
                    for (ExportAuthenticationFlavor flavor : exportRule.getSuperuser()) {
                        ls4.add(flavor.getValue());
                    }
                    policyRule.setSuperuser(ls4);
                }
                List<String> ls5 = new ArrayList<>();
                if(null !=exportRule.getClients()) {
                    for (ExportClient export_client : exportRule.getClients()) {
                        // Match strings are copied as is, including null entries.
                        String exc = export_client.getMatch();
                        ls5.add(exc);
                    }
                    policyRule.setClientMatch(ls5);
                }
                ls.add(policyRule);
            }
        }
        mongoexportpolicy.setRules(ls);
        // When the ONTAP policy has no svm, the document's existing svm is left in place.
        SvmConcise svm=new SvmConcise();
        if(null !=exportPolicy.getSvm()) {
            svm.setName(exportPolicy.getSvm().getName());
            svm.setUuid(exportPolicy.getSvm().getUuid());
            mongoexportpolicy.setSvm(svm);
        }
        // The cluster reference is stored only when both uuid and name are present, while
        // clusterUuid above needs just the uuid; the same object is stored, not a copy.
        if(null != clusterConcise.getUuid() && null != clusterConcise.getName()){
            mongoexportpolicy.setClusterConcise(clusterConcise);
        }
        return mongoexportpolicy;

    }



 /**
  * Builds an ONTAP request from a REST policy: the name is copied unchecked, and the svm is sent
  * by uuid only, and only when one is given. Each rule goes through mapExportPolicyRuletoONTAP in
  * list order. The rules field is always set, to an empty list when the REST policy has none.
  */
 public com.soltevo.storage.ontap.model.ExportPolicy convertToONTAP(com.soltevo.storage.model.ExportPolicy exportPolicy) {
     com.soltevo.storage.ontap.model.ExportPolicy ontaprequest = new com.soltevo.storage.ontap.model.ExportPolicy();
     ontaprequest.setName(exportPolicy.getName());
     AuditSvm asvm = new AuditSvm();
        if(null !=exportPolicy.getSvm() && null != exportPolicy.getSvm().getUuid()) {
            asvm.setUuid(exportPolicy.getSvm().getUuid());
            ontaprequest.setSvm(asvm);
        }
     List<com.soltevo.storage.ontap.model.ExportRule> listONTAPExportRule = new ArrayList<>();
        if(null !=exportPolicy.getRules()) {
            for (com.soltevo.storage.model.ExportPolicyRule exportpolicyrule : exportPolicy.getRules()) {
                com.soltevo.storage.ontap.model.ExportRule ontapExportRule = mapExportPolicyRuletoONTAP(exportpolicyrule);
                listONTAPExportRule.add(ontapExportRule);
            }
        }
        ontaprequest.setRules(listONTAPExportRule);
        return ontaprequest;
 }

 /**
  * Rebuilds an ONTAP rule from a stored Mongo rule, the reverse of the rule loop in
  * exportPolicymapper. Clients are always set, empty when clientMatch is null, while the ro, rw,
  * protocol and superuser lists are set only when present. Each string is parsed back with the
  * matching enum's fromValue, so stored values must be ones those enums produce.
  */
 public com.soltevo.storage.ontap.model.ExportRule mapDBExportPolicyRuletoONTAP(ExportPolicyRule dbexportpolicyrule) {

        com.soltevo.storage.ontap.model.ExportRule ontapExportRule = new com.soltevo.storage.ontap.model.ExportRule();
     if(null !=dbexportpolicyrule.getIndex()) {
         ontapExportRule.setIndex(dbexportpolicyrule.getIndex());
     }
     List<com.soltevo.storage.ontap.model.ExportClient> ontapexportclient = new ArrayList<>();
        List<String> clientmatch = dbexportpolicyrule.getClientMatch();
        if(null != clientmatch) {
            for (String Client : clientmatch) {
                com.soltevo.storage.ontap.model.ExportClient exportClient = new com.soltevo.storage.ontap.model.ExportClient();
                exportClient.setMatch(Client);
                ontapexportclient.add(exportClient);
            }
        }
     ontapExportRule.setClients(ontapexportclient);

     // Unlike the REST variant below, a blank anonymous user is passed through here.
     if(null !=dbexportpolicyrule.getAnonymous_user()) {
         ontapExportRule.setAnonymousUser(dbexportpolicyrule.getAnonymous_user());
     }
     List<com.soltevo.storage.ontap.model.ExportAuthenticationFlavor> ls = new ArrayList<>();
        if(null !=dbexportpolicyrule.getRo_rule()) {
            for (String rorule : dbexportpolicyrule.getRo_rule()) {
                com.soltevo.storage.ontap.model.ExportAuthenticationFlavor e1 = com.soltevo.storage.ontap.model.ExportAuthenticationFlavor.fromValue(rorule);
                ls.add(e1);
            }
            ontapExportRule.setRoRule(ls);
        }
     List<com.soltevo.storage.ontap.model.ExportAuthenticationFlavor> ls1 = new ArrayList<>();
        if(null !=dbexportpolicyrule.getRw_rule()) {
            for (String rwrule : dbexportpolicyrule.getRw_rule()) {
                com.soltevo.storage.ontap.model.ExportAuthenticationFlavor e1 = com.soltevo.storage.ontap.model.ExportAuthenticationFlavor.fromValue(rwrule);
                ls1.add(e1);
            }
            ontapExportRule.setRwRule(ls1);
        }
     List<com.soltevo.storage.ontap.model.ExportRule.ProtocolsEnum> ls3 = new ArrayList<>();
        if(null != dbexportpolicyrule.getProtocols()) {
            for (String protocol : dbexportpolicyrule.getProtocols()) {
                com.soltevo.storage.ontap.model.ExportRule.ProtocolsEnum e1 = com.soltevo.storage.ontap.model.ExportRule.ProtocolsEnum.fromValue(protocol);
                ls3.add(e1);
            }
            ontapExportRule.setProtocols(ls3);
        }
     List<com.soltevo.storage.ontap.model.ExportAuthenticationFlavor> ls4 = new ArrayList<>();
        if(null !=dbexportpolicyrule.getSuperuser()) {
            for (String superuser : dbexportpolicyrule.getSuperuser()) {
                com.soltevo.storage.ontap.model.ExportAuthenticationFlavor e1 = com.soltevo.storage.ontap.model.ExportAuthenticationFlavor.fromValue(superuser);
                ls4.add(e1);
            }
            ontapExportRule.setSuperuser(ls4);
        }
     return ontapExportRule;

 }


    /**
     * Same mapping as mapDBExportPolicyRuletoONTAP, but from the REST rule model, whose getters
     * use camel case.
     */
    public com.soltevo.storage.ontap.model.ExportRule mapExportPolicyRuletoONTAP(com.soltevo.storage.model.ExportPolicyRule exportpolicyrule) {
  com.soltevo.storage.ontap.model.ExportRule ontapExportRule = new com.soltevo.storage.ontap.model.ExportRule();
List<com.soltevo.storage.ontap.model.ExportClient> ontapexportclient = new ArrayList<>();
List<String> clientmatch = exportpolicyrule.getClientMatch();
	if(null != clientmatch) {
            for (String Client : clientmatch) {
                com.soltevo.storage.ontap.model.ExportClient exportClient = new com.soltevo.storage.ontap.model.ExportClient();
                exportClient.setMatch(Client);
                ontapexportclient.add(exportClient);
            }
        }
ontapExportRule.setClients(ontapexportclient);

// A null or blank anonymous user, such as "" or "  ", is left out of the request instead of being
// sent.
if(null !=exportpolicyrule.getAnonymousUser() && !exportpolicyrule.getAnonymousUser().isBlank()) {
ontapExportRule.setAnonymousUser(exportpolicyrule.getAnonymousUser());
}
List<com.soltevo.storage.ontap.model.ExportAuthenticationFlavor> ls = new ArrayList<>();
	if(null !=exportpolicyrule.getRoRule()) {
	for (String rorule : exportpolicyrule.getRoRule()) {
            com.soltevo.storage.ontap.model.ExportAuthenticationFlavor e1 = com.soltevo.storage.ontap.model.ExportAuthenticationFlavor.fromValue(rorule);
            ls.add(e1);
            }
	ontapExportRule.setRoRule(ls);
	}
List<com.soltevo.storage.ontap.model.ExportAuthenticationFlavor> ls1 = new ArrayList<>();
	if(null !=exportpolicyrule.getRwRule()) {
	for (String rwrule : exportpolicyrule.getRwRule()) {
            com.soltevo.storage.ontap.model.ExportAuthenticationFlavor e1 = com.soltevo.storage.ontap.model.ExportAuthenticationFlavor.fromValue(rwrule);
            ls1.add(e1);
            }
ontapExportRule.setRwRule(ls1);
}
List<com.soltevo.storage.ontap.model.ExportRule.ProtocolsEnum> ls3 = new ArrayList<>();
	if(null != exportpolicyrule.getProtocols()) {
	for (String protocol : exportpolicyrule.getProtocols()) {
            com.soltevo.storage.ontap.model.ExportRule.ProtocolsEnum e1 = com.soltevo.storage.ontap.model.ExportRule.ProtocolsEnum.fromValue(protocol);
            ls3.add(e1);
            }
		ontapExportRule.setProtocols(ls3);
	}
List<com.soltevo.storage.ontap.model.ExportAuthenticationFlavor> ls4 = new ArrayList<>();
	if(null !=exportpolicyrule.getSuperuser()) {
	for (String superuser : exportpolicyrule.getSuperuser()) {
            com.soltevo.storage.ontap.model.ExportAuthenticationFlavor e1 = com.soltevo.storage.ontap.model.ExportAuthenticationFlavor.fromValue(superuser);
            ls4.add(e1);
            }
	ontapExportRule.setSuperuser(ls4);
	}
	return ontapExportRule;

}


    /**
     * Copies ro_rule, rw_rule and anonymous_user from the stored rules onto the REST rules at the
     * same index, then returns the REST policy, changed in place. Index i on one side is taken to
     * be the same rule as index i on the other. With 3 stored rules, the REST list needs at least
     * 3 entries or get(i) throws IndexOutOfBoundsException, and any extra REST rules are left
     * untouched. Null stored fields do not overwrite REST values.
     */
    public com.soltevo.storage.model.ExportPolicy dbToresponsemodel(ExportPolicy mongoexportpolicy, com.soltevo.storage.model.ExportPolicy exportPolicyentity) {
        int i;
        List<com.soltevo.storage.model.ExportPolicyRule> storageExportPolicyRules = exportPolicyentity.getRules();
        List<ExportPolicyRule> dbExportPolicyRules = mongoexportpolicy.getRules();
		int sizemongo = dbExportPolicyRules.size();

        // Copy the stored rule fields onto the response rules at matching positions
        for (i = 0;i < sizemongo;i++ ){
            if(null != dbExportPolicyRules.get(i).getRo_rule()){
                storageExportPolicyRules.get(i).setRoRule(dbExportPolicyRules.get(i).getRo_rule());
            }
            if(null != dbExportPolicyRules.get(i).getRw_rule()){
                storageExportPolicyRules.get(i).setRwRule(dbExportPolicyRules.get(i).getRw_rule());
            }
            if(null != dbExportPolicyRules.get(i).getAnonymous_user()){
                storageExportPolicyRules.get(i).setAnonymousUser(dbExportPolicyRules.get(i).getAnonymous_user());
            }
        }
        return exportPolicyentity;
    }
}
