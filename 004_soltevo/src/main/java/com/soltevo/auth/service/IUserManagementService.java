package com.soltevo.auth.service;

import com.soltevo.auth.model.Nguser;
import com.soltevo.auth.model.NguserType;

/**
 * Service Interface to provide the application to perform CRUD operation of ng
 * app users
 *
 */
public interface IUserManagementService {

	/**
	 * Creates the new ng app user
	 * 
	 * @param username
	 * @param password
	 * @param userRole
	 * @param xAuthToken
	 * @return
	 * @throws Exception
	 */
	public Nguser createNGUser(String username, String password, NguserType userRole, String xAuthToken) throws Exception;

	/**
	 * Deletes the vault secret of a user
	 *
	 * @param vaultSecretName the user's credential id
	 * @return
	 */
	public boolean deleteUser(String vaultSecretName);

}
