// Stand-in for the CNAM core library's CPS card and TLS manager: no card reader, the card holder is read from the parameters.
package com.raltafen.clm.cnam.core;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.xml.ws.BindingProvider;

import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.transport.http.HTTPConduit;
import org.springframework.stereotype.Component;

@Component("cnam-core.cpsTlsManager")
public class CPSListenerAndTLSManager {

	private static final String PORTEUR = "porteur.caracteristiquesNationales.identifiantNational.value";

	private Map<String, String> parameters;

	public void init(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	public SSLContext createSSLContext() throws CNAMException {
		try {
			return SSLContext.getDefault();
		} catch (NoSuchAlgorithmException e) {
			throw new CNAMException("Contexte TLS indisponible", e);
		}
	}

	public void setTLS(BindingProvider provider, SSLContext sslContext) {
		TLSClientParameters tls = new TLSClientParameters();
		tls.setSSLSocketFactory(sslContext.getSocketFactory());
		((HTTPConduit) ClientProxy.getClient(provider).getConduit()).setTlsClientParameters(tls);
	}

	public void check() throws CNAMException {
		if (parameters == null) {
			throw new CNAMException("Le gestionnaire CPS n'est pas initialisé");
		}
	}

	public void checkPS() throws CNAMException {
		if (!parameters.get("cnam.client.ps").equals(parameters.get(PORTEUR))) {
			throw new CNAMException("Le PS n'est pas le porteur de la carte");
		}
	}

	public void initPSParams() {
		CNAMContextHolder.currentContext().getParameters().put(PORTEUR, parameters.get(PORTEUR));
	}

}
