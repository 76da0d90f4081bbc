// Stand-in for the CNAM core library's error helper, which is not served.
package com.raltafen.clm.cnam.core;

public class ErrorHelper {

	public static Exception handleException(Exception e, String message, Class<? extends Exception> type) {
		if (type.isInstance(e)) {
			return e;
		}
		try {
			Exception handled = type.getConstructor(String.class).newInstance(message + e.getMessage());
			handled.initCause(e);
			return handled;
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException(type.getName(), ex);
		}
	}

}
