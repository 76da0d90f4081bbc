// Stand-in for the ECV server, which no machine here reaches: it answers Contexte = Donnees decoded from Base64.
package fr.sesam_vitale.ecv.expe._1_0;

import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxRepType;
import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxReqType;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.ws.addressing.AttributedURIType;
import org.apache.cxf.ws.addressing.WSAddressingFeature;
import org.oasis_open.docs.wss._2004._01.oasis_200401_wss_wssecurity_secext_1_0.SecurityHeaderType;

import siram.lps.ctxlps.ContexteLPS;

public class ECVExpeServiceStandIn implements ECVExpeService {

	public static void publish(String address) {
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setBindingId("http://schemas.xmlsoap.org/wsdl/soap12/");
		factory.setServiceClass(ECVExpeService.class);
		factory.setServiceBean(new ECVExpeServiceStandIn());
		factory.setAddress(address);
		factory.getFeatures().add(new WSAddressingFeature());
		factory.create();
	}

	@Override
	public DemanderCtxRepType demanderContexte(DemanderCtxReqType demanderCtxReq, SecurityHeaderType security, ContexteLPS contexteLPS, AttributedURIType messageID) {
		if (demanderCtxReq == null || demanderCtxReq.getDonnees() == null) {
			throw new IllegalArgumentException("DemanderCtxReq sans Donnees");
		}
		DemanderCtxRepType rep = new DemanderCtxRepType();
		rep.setContexte(new String(Base64.getDecoder().decode(demanderCtxReq.getDonnees()), StandardCharsets.UTF_8));
		return rep;
	}

}
