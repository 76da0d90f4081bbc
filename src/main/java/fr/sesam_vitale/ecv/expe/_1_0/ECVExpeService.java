package fr.sesam_vitale.ecv.expe._1_0;

import com.raltafen.clm.ecv.adapter.DemanderCtxReqTypeAdapter;

import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxRepType;
import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxReqType;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.cxf.ws.addressing.AttributedURIType;
import org.oasis_open.docs.wss._2004._01.oasis_200401_wss_wssecurity_secext_1_0.SecurityHeaderType;

import siram.lps.ctxlps.ContexteLPS;

@WebService(targetNamespace = "http://www.sesam-vitale.fr/ecv/expe/1_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ECVExpeService {

	@WebResult(name = "DemanderCtxRep", targetNamespace = "http://www.sesam-vitale.fr/ecartevitale/expe/1/0")
	public DemanderCtxRepType demanderContexte(
			@XmlJavaTypeAdapter(DemanderCtxReqTypeAdapter.class)
			@WebParam(name = "DemanderCtxReq", targetNamespace = "http://www.sesam-vitale.fr/ecartevitale/expe/1/0") DemanderCtxReqType demanderCtxReq,
			@WebParam(name = "Security", targetNamespace = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", header = true) SecurityHeaderType security,
			@WebParam(name = "ContexteLPS", targetNamespace = "urn:siram:lps:ctxlps", header = true) ContexteLPS contexteLPS,
			@WebParam(name = "MessageID", targetNamespace = "http://www.w3.org/2005/08/addressing", header = true) AttributedURIType messageID);

}
