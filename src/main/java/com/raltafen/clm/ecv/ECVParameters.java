package com.raltafen.clm.ecv;

import com.raltafen.clm.cnam.core.CNAMParameters;

/**
 * Paramètres du client ECV
 */
public class ECVParameters extends CNAMParameters {

	/**
	 * paramètre pour l'url du Ws ecv contexte
	 */
	public static final String ECV_SERVER_URL = "ecv.client.prefixUrl";

}
