/*
 * Reports ECV client errors. The message is either looked up by key in a French resource bundle,
 * with optional parameters, or given directly as text. The exception also carries logIn and logOut
 * texts that callers set after construction.
 */
package com.raltafen.clm.ecv;

import com.raltafen.clm.cnam.core.CNAMException;

import java.util.Locale;
import java.util.ResourceBundle;

public class ECVException extends CNAMException {
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.raltafen.clm.ecv.i18n.exception", Locale.FRENCH);
    
    /**
     * Both logs stay null until a setter is called.
     */
    private String logIn;
    private String logOut;

    public ECVException(String motifKey, String... motifParams) {
            super(getErrorLabel(BUNDLE, motifKey, motifParams));
    }

    public ECVException(String motifKey, Throwable backtrace, String... motifParams) {
            super(getErrorLabel(BUNDLE, motifKey, motifParams), backtrace);
    }

    public ECVException(String motif) {
            super(motif);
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
