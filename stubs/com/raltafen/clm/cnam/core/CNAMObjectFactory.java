// Stand-in for the CNAM core library's object factory, which is not served.
package com.raltafen.clm.cnam.core;

import siram.lps.ctxlps.ContexteLPS;

public enum CNAMObjectFactory {
	INSTANCE;

	public ContexteLPS createContextLPS() {
		return new ContexteLPS();
	}

}
