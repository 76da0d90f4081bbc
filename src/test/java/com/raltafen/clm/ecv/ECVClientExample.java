package com.raltafen.clm.ecv;

import com.raltafen.clm.cnam.core.CPSListenerAndTLSManager;
import com.raltafen.clm.ecv.impl.ECVClientImpl;

import fr.sesam_vitale.ecv.expe._1_0.ECVExpeServiceStandIn;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.BusFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Exemple : démarre le service ECV de remplacement, crée le client par Spring et demande un contexte
 * pour chaque argument.
 */
public class ECVClientExample {

	static String startStandIn() throws Exception {
		String url;
		try (ServerSocket socket = new ServerSocket(0)) {
			url = "http://localhost:" + socket.getLocalPort() + "/ecv";
		}
		ECVExpeServiceStandIn.publish(url);
		return url;
	}

	static ECVClient createClient() {
		return new AnnotationConfigApplicationContext(ECVClientImpl.class, CPSListenerAndTLSManager.class).getBean(ECVClient.class);
	}

	static Map<String, String> parameters(String url, String porteur) {
		Map<String, String> parameters = new HashMap<>();
		if (url != null) {
			parameters.put(ECVParameters.ECV_SERVER_URL, url);
		}
		parameters.put("porteur.caracteristiquesNationales.identifiantNational.value", porteur);
		return parameters;
	}

	public static void main(String[] args) throws Exception {
		ECVClient client = createClient();
		client.init(parameters(startStandIn(), "800000000000001"));
		for (String datas : args) {
			try {
				ECVResponse response = client.demanderContext(datas);
				System.out.println("Contexte : " + response.getDemanderCtxRepType().getContexte());
				System.out.println("logOut : " + response.getLogOut() + "\nlogIn : " + response.getLogIn());
			} catch (ECVException e) {
				System.out.println("ECVException : " + e.getMessage());
				System.out.println("logOut : " + e.getLogOut() + "\nlogIn : " + e.getLogIn());
			}
		}
		BusFactory.getDefaultBus().shutdown(true);
	}

}
