// Stand-in for the CNAM crypto library's TLS manager, which is not served: it keeps the SSL context it is given.
package com.raltafen.clm.cryptolib.util.tls;

import javax.net.ssl.SSLContext;

public enum CPSTLSManager {
	INSTANCE;

	private SSLContext sslContext;

	public void initSSLContext(SSLContext sslContext, Object options) {
		this.sslContext = sslContext;
	}

}
