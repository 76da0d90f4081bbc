// Stand-in for the CNAM core library's CRL check: no CRL service here, so no certificate is refused.
package com.raltafen.clm.cnam.core.impl;

import javax.net.ssl.SSLContext;

public class CNAMCheckCRL {

	public static void checkServerCertificate(SSLContext sslContext, String url) {
	}

}
