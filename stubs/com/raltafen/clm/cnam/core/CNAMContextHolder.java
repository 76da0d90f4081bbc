// Stand-in for the CNAM core library's per-thread context, which is not served.
package com.raltafen.clm.cnam.core;

import java.util.HashMap;
import java.util.Map;

public class CNAMContextHolder {

	private static final ThreadLocal<CNAMContextHolder> CONTEXT = ThreadLocal.withInitial(CNAMContextHolder::new);

	private final Map<String, Object> parameters = new HashMap<>();
	private String logIn;
	private String logOut;
	private boolean readFacturation;

	public static CNAMContextHolder currentContext() {
		return CONTEXT.get();
	}

	public void clear() {
		parameters.clear();
		logIn = null;
		logOut = null;
		readFacturation = false;
	}

	public Map<String, Object> getParameters() {
		return parameters;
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

	public void setReadFacturation(boolean readFacturation) {
		this.readFacturation = readFacturation;
	}

}
