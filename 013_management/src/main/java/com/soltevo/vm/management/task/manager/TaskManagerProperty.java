/*
 * Holds the queue names and routing keys for task messages about vvol, LUN and file operations.
 * Each value is read from the classpath file task-manager.properties through a Spring placeholder
 * and exposed through a getter. Most operations have a queue name and routing key pair, but a few
 * have only a routing key. No setters exist, and the getter names keep the fields' underscores, so
 * callers are tied to those exact names.
 */
package com.soltevo.vm.management.task.manager;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@Component
@PropertySource("classpath:/task-manager.properties")
public class TaskManagerProperty {

	@Value("${create.vvol.queue.name}")
	private String		create_vvol_queue;
	
	@Value("${create.vvol.routing.key}")
	private String		create_vvol_routing_key;	
	
	/**
	 * The queue property, prepare.snapshot.queue.name, has no vvol segment, while its routing key
	 * property, prepare.snapshot.vvol.routing.key, does; renaming the field does not rename the
	 * property.
	 */
	@Value("${prepare.snapshot.queue.name}")
	private String		prepare_snapshot_vvol_queue;
	
	@Value("${prepare.snapshot.vvol.routing.key}")
	private String		prepare_snapshot_vvol_routing_key;	
	
	/**
	 * The field says lun_for_vvol but the property is create.lun.queue.name; search the properties
	 * file by the property key, not the field name.
	 */
	@Value("${create.lun.queue.name}")
	private String		create_lun_for_vvol_queue;
	
	@Value("${create.lun.routing.key}")
	private String		create_lun_for_vvol_routing_key;	
	
	/**
	 * The update.storage.vvol keys hold the vvol storage update pair, apart from the
	 * update.storage.for.vvol.file pair and the update.storage.lun pair further down.
	 */
	@Value("${update.storage.vvol.queue.name}")
	private String		update_storage_for_vvol_queue;
	
	@Value("${update.storage.vvol.routing.key}")
	private String		update_storage_for_vvol_routing_key;	
	
	@Value("${clone.vvol.queue.name}")
	private String		clone_vvol_queue;
	
	@Value("${clone.vvol.routing.key}")
	private String		clone_vvol_routing_key;
	
	/**
	 * These clone fields read the create.lun.clone properties, and the routing key is declared
	 * before its queue, the reverse of the earlier pairs.
	 */
	@Value("${create.lun.clone.routing.key}")
	private String		clone_lun_for_vvol_routing_key;

	@Value("${create.lun.clone.queue.name}")
	private String		clone_lun_for_vvol_queue;

	@Value("${revert.vvol.queue.name}")
	private String		revert_vvol_queue;
	
	@Value("${revert.vvol.routing.key}")
	private String		revert_vvol_routing_key;
	
	/**
	 * The update job pair also declares its routing key before its queue; the order of declaration
	 * has no effect on injection.
	 */
	@Value("${update.job.vvol.routing.key}")
	private String		update_job_for_vvol_routing_key;
	@Value("${update.job.vvol.queue.name}")
	private String		update_job_for_vvol_queue;

	@Value("${rollback.vvol.routing.key}")
	private String     rollback_vvol_routing_key;
	
	@Value("${rollback.vvol.queue.name}")
	private String     rollback_vvol_queue;
	
	@Value("${rollback.lun.routing.key}")
	private String     rollback_lun_routing_key;
	
	@Value("${rollback.lun.queue.name}")
	private String     rollback_lun_queue;
	
	/**
	 * Two separate move pairs exist, one under the vcenter.vvol.move prefix and one under
	 * move.vvol, plus a rollback pair for the move.
	 */
	@Value("${vcenter.vvol.move.queue.name}")
	private String vcenter_vvol_move_queue;
	
	@Value("${vcenter.vvol.move.routing.key}")
	private String vcenter_vvol_move_routing_key;
	
	@Value("${move.vvol.queue.name}")
	private String		move_vvol_queue;
	
	@Value("${move.vvol.routing.key}")
	private String		move_vvol_routing_key;
	
	@Value("${move.vvol.rollback.queue.name}")
	private String		move_vvol_rollback_queue;
	
	@Value("${move.vvol.rollback.routing.key}")
	private String		move_vvol_rollback_routing_key;
	
	/**
	 * The create-file keys use the longer create.file.for.vvol prefix, again with the routing key
	 * first.
	 */
	@Value("${create.file.for.vvol.routing.key}")
	private String create_file_for_vvol_routing_key;
	
	@Value("${create.file.for.vvol.queue.name}")
	private String create_file_for_vvol_queue;
	
	@Value("${update.storage.for.vvol.file.routing.key}")
	private String update_storage_for_vvol_file_routing_key;
	
	@Value("${update.storage.for.vvol.file.queue.name}")
	private String update_storage_for_vvol_file_queue;
	
	@Value("${rollback.file.vvol.routing.key}")
    private String rollback_file_vvol_routing_key;
    
    @Value("${rollback.file.vvol.queue.name}")
    private String rollback_file_vvol_queue;
    
    /**
     * rollback.file.clone.routing.key and clone.file.routing.key have no matching queue property
     * here; only their routing keys are exposed.
     */
    @Value("${rollback.file.clone.routing.key}")
    private String rollback_file_clone_routing_key;
    
    @Value("${clone.file.routing.key}")
    private String file_clone_routing_key;
    
    /**
     * The file update pair reads the storage.file.update prefix, not a name built from
     * file_update.
     */
    @Value("${storage.file.update.queue.name}")
	private String file_update_queue;

	@Value("${storage.file.update.routing.key}")
	private String file_update_routing_key;
	
	@Value("${vvol.resize.routing.key}")
	private String vvol_resize_routing_key;
	
	@Value("${vvol.resize.queue.name}")
	private String vvol_resize_queue;
	
	/**
	 * Resize uses two pairs: one for the resize itself and one whose keys carry a db.update
	 * segment.
	 */
	@Value("${vvol.resize.db.update.routing.key}")
	private String vvol_resize_db_update_routing_key;
	
	@Value("${vvol.resize.db.update.queue.name}")
	private String vvol_resize_db_update_queue;
	
	@Value("${vvol.evaluate.storage.object.against.profile.routing.key}")
	private	String vvol_evaluate_storage_object_against_profile_routing_key;

	/**
	 * The evaluate and complete-profile queues are read from keys ending in .queue rather than the
	 * .queue.name suffix used by most other entries.
	 */
	@Value("${vvol.evaluate.storage.object.against.profile.queue}")
	private	String vvol_evaluate_storage_object_against_profile_queue;

	@Value("${vvol.complete.update.storage.profile.routing.key}")
	private	String vvol_complete_update_storage_profile_routing_key;

	/**
	 * Profile completion has a separate failed routing key and failed queue beside its normal
	 * pair.
	 */
	@Value("${vvol.complete.update.storage.profile.failed.routing.key}")
	private	String vvol_complete_update_storage_profile_failed_routing_key;

	@Value("${vvol.complete.update.storage.profile.queue}")
	private	String vvol_complete_update_storage_profile_queue;

	@Value("${vvol.complete.update.storage.profile.failed.queue}")
	private	String vvol_complete_update_storage_profile_failed_queue;
	
	@Value("${update.storage.lun.routing.key}")
	private String update_storage_lun_routing_key;
	
	/**
	 * Unlike the others, this field keeps the _name suffix from its property, and its getter
	 * follows it as getUpdate_storage_lun_queue_name.
	 */
	@Value("${update.storage.lun.queue.name}")
	private String update_storage_lun_queue_name;
	
	/**
	 * This is the only key written with underscores instead of dots, and it has no queue partner.
	 */
	@Value("${delete_vvol_routing_key}")
	private String delete_vvol_routing_key;

	/**
	 * Each getter returns the injected string with no trimming, default or check, so an empty
	 * property value reaches callers as an empty string.
	 */
	public String getCreate_vvol_queue() {
		return create_vvol_queue;
	}

	public String getCreate_vvol_routing_key() {
		return create_vvol_routing_key;
	}
	
	public String getPrepare_snapshot_vvol_queue() {
		return prepare_snapshot_vvol_queue;
	}

	public String getPrepare_snapshot_vvol_routing_key() {
		return prepare_snapshot_vvol_routing_key;
	}

	public String getCreate_lun_for_vvol_queue() {
		return create_lun_for_vvol_queue;
	}

	public String getCreate_lun_for_vvol_routing_key() {
		return create_lun_for_vvol_routing_key;
	}

	public String getUpdate_storage_for_vvol_queue() {
		return update_storage_for_vvol_queue;
	}

	public String getUpdate_storage_for_vvol_routing_key() {
		return update_storage_for_vvol_routing_key;
	}

	public String getClone_vvol_queue() {
		return clone_vvol_queue;
	}

	public String getClone_vvol_routing_key() {
		return clone_vvol_routing_key;
	}

	public String getClone_lun_for_vvol_routing_key() {
		return clone_lun_for_vvol_routing_key;
	}

	public String getClone_lun_for_vvol_queue() {
		return clone_lun_for_vvol_queue;
	}

	public String getRevert_vvol_queue() {
		return revert_vvol_queue;
	}

	public String getRevert_vvol_routing_key() {
		return revert_vvol_routing_key;
	}

	public String getUpdate_job_for_vvol_routing_key() {
		return update_job_for_vvol_routing_key;
	}

	public String getUpdate_job_for_vvol_queue() {
		return update_job_for_vvol_queue;
	}


	/**
	 * The rollback getters cover vvol, LUN and file rollback; each has both a queue and a key
	 * except the file clone rollback, which exposes only a routing key.
	 */
	public String getRollback_vvol_routing_key() {
		return rollback_vvol_routing_key;
	}

	public String getRollback_vvol_queue() {
		return rollback_vvol_queue;
	}

	public String getRollback_lun_routing_key() {
		return rollback_lun_routing_key;
	}

	public String getRollback_lun_queue() {
		return rollback_lun_queue;
	}

	public String getVcenter_vvol_move_queue() {
		return vcenter_vvol_move_queue;
	}

	public String getVcenter_vvol_move_routing_key() {
		return vcenter_vvol_move_routing_key;
	}

	public String getMove_vvol_queue() {
		return move_vvol_queue;
	}

	public String getMove_vvol_routing_key() {
		return move_vvol_routing_key;
	}

	public String getMove_vvol_rollback_queue() {
		return move_vvol_rollback_queue;
	}

	public String getMove_vvol_rollback_routing_key() {
		return move_vvol_rollback_routing_key;
	}

    public String getCreate_file_for_vvol_routing_key() {
        return create_file_for_vvol_routing_key;
    }

    public String getCreate_file_for_vvol_queue() {
        return create_file_for_vvol_queue;
    }

    public String getUpdate_storage_for_vvol_file_routing_key() {
        return update_storage_for_vvol_file_routing_key;
    }

    public String getUpdate_storage_for_vvol_file_queue() {
        return update_storage_for_vvol_file_queue;
    }

    public String getRollback_file_vvol_routing_key() {
        return rollback_file_vvol_routing_key;
    }

    public String getRollback_file_vvol_queue() {
        return rollback_file_vvol_queue;
    }
    
    public String getRollback_file_clone_routing_key() {
        return rollback_file_clone_routing_key;
    }

    public String getFile_clone_routing_key() {
        return file_clone_routing_key;
    }
    
    public String getFile_update_queue() {
		return file_update_queue;
	}

	public String getFile_update_routing_key() {
		return file_update_routing_key;
	}
	
	public String getVvol_resize_routing_key() {
		return vvol_resize_routing_key;
	}
	
	public String getVvol_resize_queue() {
		return vvol_resize_queue;
	}
	
	public String getVvol_resize_db_update_routing_key() {
		return vvol_resize_db_update_routing_key;
	}
	
	public String getVvol_resize_db_update_queue() {
		return vvol_resize_db_update_queue;
	}

	public String getVvol_evaluate_storage_object_against_profile_routing_key() {
		return vvol_evaluate_storage_object_against_profile_routing_key;
	}

	public String getVvol_evaluate_storage_object_against_profile_queue() {
		return vvol_evaluate_storage_object_against_profile_queue;
	}

	public String getVvol_complete_update_storage_profile_routing_key() {
		return vvol_complete_update_storage_profile_routing_key;
	}

	public String getVvol_complete_update_storage_profile_failed_routing_key() {
		return vvol_complete_update_storage_profile_failed_routing_key;
	}

	public String getVvol_complete_update_storage_profile_queue() {
		return vvol_complete_update_storage_profile_queue;
	}

	public String getVvol_complete_update_storage_profile_failed_queue() {
		return vvol_complete_update_storage_profile_failed_queue;
	}

	public String getUpdate_storage_lun_routing_key() {
		return update_storage_lun_routing_key;
	}

	public String getUpdate_storage_lun_queue_name() {
		return update_storage_lun_queue_name;
	}

	public String getDelete_vvol_routing_key() {
		return delete_vvol_routing_key;
	}
	
}
