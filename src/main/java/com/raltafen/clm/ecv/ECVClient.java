package com.raltafen.clm.ecv;

import com.raltafen.clm.cnam.core.CNAMException;

import java.util.Map;

/**
 * Client of the ECV demanderContexte web service. Call init before demanderContext so the service
 * proxy exists.
 */
public interface ECVClient {

	/**
	 * Initialise le client ECV.
	 * @param parameters paramètres du client
	 * @throws CNAMException
	 */
	public void init(Map<String, String> parameters) throws CNAMException;

	/**
	 * méthode d'appel du WS demandercontexte
	 * @param datas données transmises au service
	 * @return réponse du service
	 * @throws CNAMException
	 */
	public ECVResponse demanderContext(String datas) throws CNAMException;

}
