package com.raltafen.clm.ecv;

import static com.raltafen.clm.ecv.ECVClientExample.createClient;
import static com.raltafen.clm.ecv.ECVClientExample.parameters;
import static com.raltafen.clm.ecv.ECVClientExample.startStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.raltafen.clm.ecv.adapter.DemanderCtxReqTypeAdapter;

import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxReqType;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.cxf.BusFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ECVClientImplTest {

	private static String url;
	private static ECVClient client;

	@BeforeClass
	public static void start() throws Exception {
		url = startStandIn();
		client = createClient();
		client.init(parameters(url, "800000000000001"));
	}

	@AfterClass
	public static void stop() {
		BusFactory.getDefaultBus().shutdown(true);
	}

	@Test
	public void demanderContextReturnsTheContextWithTheMessages() throws Exception {
		String datas = Base64.getEncoder().encodeToString("contexte 1".getBytes(StandardCharsets.UTF_8));
		ECVResponse response = client.demanderContext(datas);
		assertEquals("contexte 1", response.getDemanderCtxRepType().getContexte());
		assertTrue(response.getLogOut().contains(datas));
		assertTrue(response.getLogIn().contains(">contexte 1</"));
	}

	@Test
	public void demanderContextOnEmptyDataFailsWithTheMessages() {
		ECVException e = assertThrows(ECVException.class, () -> client.demanderContext(""));
		assertTrue(e.getLogOut().contains("nil=\"true\""));
		assertTrue(e.getLogIn().contains("Fault"));
	}

	@Test
	public void demanderContextOnAnHttpErrorCarriesTheAnswerReceived() throws Exception {
		ECVClient other = createClient();
		other.init(parameters(url.replace("/ecv", "/autre"), "800000000000001"));
		ECVException e = assertThrows(ECVException.class, () -> other.demanderContext("ZA=="));
		assertTrue(e.getLogIn().contains("404"));
	}

	@Test
	public void initRefusesAMissingUrlAndAHolderNotStartingWith8() {
		assertEquals("L'URL du service ECV n'est pas renseignée", assertThrows(ECVException.class,
				() -> createClient().init(parameters(null, "800000000000001"))).getMessage());
		assertEquals("L'identifiant national du porteur ne commence pas par 8", assertThrows(ECVException.class,
				() -> createClient().init(parameters(url, "100000000000001"))).getMessage());
	}

	@Test
	public void adapterDropsAnEmptyRequestAndKeepsAFilledOne() throws Exception {
		DemanderCtxReqType request = new DemanderCtxReqType();
		assertNull(new DemanderCtxReqTypeAdapter().marshal(request));
		request.setDonnees("ZA==");
		assertSame(request, new DemanderCtxReqTypeAdapter().marshal(request));
	}

}
