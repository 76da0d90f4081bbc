// Stand-in for the CNAM core library's exception, which is not served.
package com.raltafen.clm.cnam.core;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class CNAMException extends Exception {

	public CNAMException(String message) {
		super(message);
	}

	public CNAMException(String message, Throwable cause) {
		super(message, cause);
	}

	public static String getErrorLabel(ResourceBundle bundle, String key, String... params) {
		return MessageFormat.format(bundle.getString(key), (Object[]) params);
	}

}
