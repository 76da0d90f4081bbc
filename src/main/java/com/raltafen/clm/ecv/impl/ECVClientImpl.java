/*
 * Calls the ECV demanderContexte SOAP 1.2 web service through a CXF JAX-WS proxy, and init must
 * run before demanderContext. init resets the current CNAM context and loads the parameters into
 * it. It then builds and registers the TLS context, builds and checks the proxy the first time,
 * and runs the card and holder checks. demanderContext sends the data with a new LPS context. It
 * copies the context's logIn and logOut onto the response, or onto the ECVException it throws.
 */
package com.raltafen.clm.ecv.impl;

import com.raltafen.clm.cnam.core.CNAMContextHolder;
import com.raltafen.clm.cnam.core.CNAMException;
import com.raltafen.clm.cnam.core.CNAMObjectFactory;
import com.raltafen.clm.cnam.core.CPSListenerAndTLSManager;
import com.raltafen.clm.cnam.core.ErrorHelper;
import com.raltafen.clm.cnam.core.impl.CNAMCheckCRL;
import com.raltafen.clm.cnam.core.impl.ErrorHandler;
import com.raltafen.clm.cnam.core.impl.SAMLMessageHandler;
import com.raltafen.clm.cnam.core.impl.StreamInInterceptor;
import com.raltafen.clm.cnam.core.impl.StreamOutInterceptor;
import com.raltafen.clm.cryptolib.util.tls.CPSTLSManager;
import com.raltafen.clm.ecv.ECVClient;
import com.raltafen.clm.ecv.ECVException;
import com.raltafen.clm.ecv.ECVParameters;
import com.raltafen.clm.ecv.ECVResponse;

import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxRepType;
import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxReqType;
import fr.sesam_vitale.ecv.expe._1_0.ECVExpeService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;
import javax.net.ssl.SSLContext;
import javax.xml.ws.BindingProvider;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.ws.addressing.AttributedURIType;
import org.apache.cxf.ws.addressing.MAPAggregator;
import org.apache.cxf.ws.addressing.soap.MAPCodec;
import org.apache.log4j.Logger;
import org.oasis_open.docs.wss._2004._01.oasis_200401_wss_wssecurity_secext_1_0.SecurityHeaderType;

import siram.lps.ctxlps.ContexteLPS;

public class ECVClientImpl implements ECVClient {

	/** The ecv service. */
	private ECVExpeService ecvService;

	/** The CPS listener and TLS manager. */
	@Resource(name = "cnam-core.cpsTlsManager")
	private CPSListenerAndTLSManager cpsListenerAndTLSManager;

	/** Logger from log4j. */
	private static Logger LOGGER = Logger.getLogger(ECVClientImpl.class.getName());

	@Override
	public ECVResponse demanderContext(String encryptedDatas) throws CNAMException {
		// The start time is logged in the finally block, so the duration is written on success and
		// on failure.
		long t1 = System.currentTimeMillis();
		DemanderCtxReqType demanderCtxReq = new DemanderCtxReqType();
		// Null or empty data leaves Donnees unset instead of sending an empty value.
		if (encryptedDatas != null && !encryptedDatas.isEmpty())
			demanderCtxReq.setDonnees(encryptedDatas);

		SecurityHeaderType securityHeader = null;
		// A new LPS context is built by the factory for each call and passed to the service with
		// the request.
		ContexteLPS contexteLPS = CNAMObjectFactory.INSTANCE.createContextLPS();
		AttributedURIType attributedURI = new AttributedURIType();
		attributedURI.setValue("uuid:" + UUID.randomUUID().toString());
		try {
			// Needs ecvService to have been built by init; otherwise the call fails and takes the
			// catch path below like any other error.
			DemanderCtxRepType demanderCtxRepType = ecvService.demanderContexte(demanderCtxReq, securityHeader, contexteLPS, null);
			ECVResponse response = new ECVResponse();
			response.setDemanderCtxRepType(demanderCtxRepType);
			// The logIn and logOut texts are read from the current context once the call has
			// returned.
			response.setLogIn(CNAMContextHolder.currentContext().getLogIn());
			response.setLogOut(CNAMContextHolder.currentContext().getLogOut());
			return response;
		} catch (Exception e) {
			// Every exception, service faults included, is converted by ErrorHelper and cast to
			// ECVException, so the caller receives the same logs it would get on a response.
			ECVException ecvException = (ECVException) ErrorHelper.handleException(e, "", ECVException.class);
			ecvException.setLogIn(CNAMContextHolder.currentContext().getLogIn());
			ecvException.setLogOut(CNAMContextHolder.currentContext().getLogOut());
			throw ecvException;
		} finally {
			LOGGER.debug("ecv took " + (System.currentTimeMillis() - t1));
		}
	}

	@Override
	public void init(Map<String, String> parameters) throws CNAMException {
		try {
			// Clearing first keeps parameters from an earlier init out of this one; the same map
			// then configures the TLS manager.
			CNAMContextHolder.currentContext().clear();
			CNAMContextHolder.currentContext().getParameters().putAll(parameters);
			cpsListenerAndTLSManager.init(parameters);
			SSLContext sslContext = cpsListenerAndTLSManager.createSSLContext();
			// The SSL context is rebuilt and registered on every init, even when the proxy is
			// reused.
			CPSTLSManager.INSTANCE.initSSLContext(sslContext, null);

			// The proxy is kept only once its TLS setup and CRL check pass. Later calls reuse it,
			// so a changed ECV_SERVER_URL is ignored.
			if (ecvService == null) {
				// On vérifie que l'URL du web service est renseignée
				if (parameters.get(ECVParameters.ECV_SERVER_URL) == null) {
					// Only an absent key fails here; an empty URL string passes this check.
					throw new ECVException("ECV_CLIENT_000", new String[0]);
				}
				// Création du proxy du service web à partir de son URL
				JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
				// Uses the SOAP 1.2 binding.
				factory.setBindingId("http://schemas.xmlsoap.org/wsdl/soap12/");
				factory.setServiceClass(ECVExpeService.class);
				factory.setAddress(parameters.get(ECVParameters.ECV_SERVER_URL));
				ECVExpeService service = (ECVExpeService) factory.create();

				BindingProvider provider = (BindingProvider) service;
				// Turns on WS-Addressing, whose headers the MAPAggregator and MAPCodec
				// interceptors added below write on outgoing messages.
				provider.getRequestContext().put("org.apache.cxf.ws.addressing.using", Boolean.TRUE);
				provider.getRequestContext().put("schema-validation-enabled", Boolean.FALSE);
				// With no_io_exceptions, HTTP error responses go through the in interceptors, such
				// as ErrorHandler, instead of raising an IOException.
				provider.getRequestContext().put("org.apache.cxf.transport.no_io_exceptions", "true");
				SAMLMessageHandler handler = new SAMLMessageHandler();
				provider.getBinding().setHandlerChain(Collections.singletonList(handler));
				Client cxfClient = ClientProxy.getClient(service);
				cxfClient.getOutInterceptors().add(new MAPAggregator());
				cxfClient.getOutInterceptors().add(new MAPCodec());
				cxfClient.getInInterceptors().add(new ErrorHandler());
				cxfClient.getInInterceptors().add(new StreamInInterceptor());
				cxfClient.getOutInterceptors().add(new StreamOutInterceptor());
				cxfClient.getEndpoint().getEndpointInfo().getService().setProperty("soap.force.doclit.bare", true);

				// Fixed prefixes for the envelope namespaces: urn for the LPS context, ns for the
				// ECV messages, ns5 for WS-Security and add for addressing.
				HashMap<String, String> hmap = new HashMap<String, String>();
				hmap.put("urn", "urn:siram:lps:ctxlps");
				hmap.put("ns", "http://www.sesam-vitale.fr/ecartevitale/expe/1/0");
				hmap.put("ns5", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd");
				hmap.put("add", "http://www.w3.org/2005/08/addressing");
				provider.getRequestContext().put("soap.env.ns.map", hmap);
				// On initialise des propriétés propres à TLS
				cpsListenerAndTLSManager.setTLS(provider, sslContext);
				// On vérifie que le service web n'est pas sur la liste des CRL
				CNAMCheckCRL.checkServerCertificate(sslContext, parameters.get(ECVParameters.ECV_SERVER_URL));
				ecvService = service;

			}

		} catch (CNAMException cnamException) {
			// Only CNAMException is caught here, and it is rethrown unchanged; other exception
			// types leave init as they are.
			throw cnamException;
		}
		// These checks run on every init, including those that reuse an existing proxy.
		cpsListenerAndTLSManager.check();
		// checkPS runs only when the cnam.client.ps parameter is neither null nor empty.
		if(StringUtils.isNotEmpty((CharSequence) CNAMContextHolder.currentContext().getParameters().get("cnam.client.ps"))) {
			cpsListenerAndTLSManager.checkPS();
		}
		// The facturation flag is set before initPSParams is called.
		CNAMContextHolder.currentContext().setReadFacturation(true);
		cpsListenerAndTLSManager.initPSParams();
		
		// on vérifie que l'identifiant national du porteur commence par 8
		if (!StringUtils.startsWith((String) CNAMContextHolder.currentContext().getParameters()
				.get("porteur.caracteristiquesNationales.identifiantNational.value"), "8")) {
			// startsWith returns false for null, so a missing identifier also raises
			// CTX_CLIENT_002; for example "812345678" passes and "912345678" fails.
			throw new ECVException("CTX_CLIENT_002", new String[0]);
		}

	}


}
