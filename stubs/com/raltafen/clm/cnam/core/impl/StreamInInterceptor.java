// Stand-in for the CNAM core library's interceptor that puts the SOAP message received, fault or not, in the context's logIn.
package com.raltafen.clm.cnam.core.impl;

import com.raltafen.clm.cnam.core.CNAMContextHolder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

public class StreamInInterceptor extends AbstractPhaseInterceptor<Message> {

	public StreamInInterceptor() {
		super(Phase.RECEIVE);
	}

	@Override
	public void handleMessage(Message message) {
		try {
			byte[] body = IOUtils.readBytesFromStream(message.getContent(InputStream.class));
			message.setContent(InputStream.class, new ByteArrayInputStream(body));
			CNAMContextHolder.currentContext().setLogIn(new String(body, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new Fault(e);
		}
	}

}
