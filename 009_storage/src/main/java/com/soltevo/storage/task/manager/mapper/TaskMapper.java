package com.soltevo.storage.task.manager.mapper;

/**
 * Task Layer Mapper interface
 * 
 *
 */
public interface TaskMapper<T, S> {

	/*
	 * maps task model to service model
	 * 
	 * @param task model
	 * 
	 * @return service model
	 */
	S toServiceModel(T t);

	/**
	 * maps service model to task model
	 * 
	 * @param service model
	 * 
	 * @return task model
	 */
	T toTaskModel(S s);
}
