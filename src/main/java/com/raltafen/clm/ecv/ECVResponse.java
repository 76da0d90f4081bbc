package com.raltafen.clm.ecv;

import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxRepType;

public class ECVResponse {

	private DemanderCtxRepType demanderCtxRepType;
	private String logIn;
	private String logOut;

	public DemanderCtxRepType getDemanderCtxRepType() {
		return demanderCtxRepType;
	}

	public void setDemanderCtxRepType(DemanderCtxRepType demanderCtxRepType) {
		this.demanderCtxRepType = demanderCtxRepType;
	}

	public String getLogIn() {
		return logIn;
	}

	public void setLogIn(String logIn) {
		this.logIn = logIn;
	}

	public String getLogOut() {
		return logOut;
	}

	public void setLogOut(String logOut) {
		this.logOut = logOut;
	}

}
