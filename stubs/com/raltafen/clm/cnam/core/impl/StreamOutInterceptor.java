// Stand-in for the CNAM core library's interceptor that puts the SOAP message sent in the context's logOut.
package com.raltafen.clm.cnam.core.impl;

import com.raltafen.clm.cnam.core.CNAMContextHolder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.io.CacheAndWriteOutputStream;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.cxf.io.CachedOutputStreamCallback;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

public class StreamOutInterceptor extends AbstractPhaseInterceptor<Message> {

	public StreamOutInterceptor() {
		super(Phase.PRE_STREAM);
	}

	@Override
	public void handleMessage(Message message) {
		CNAMContextHolder context = CNAMContextHolder.currentContext();
		CacheAndWriteOutputStream out = new CacheAndWriteOutputStream(message.getContent(OutputStream.class));
		message.setContent(OutputStream.class, out);
		out.registerCallback(new CachedOutputStreamCallback() {
			@Override
			public void onFlush(CachedOutputStream cos) {
			}

			@Override
			public void onClose(CachedOutputStream cos) {
				try {
					context.setLogOut(new String(cos.getBytes(), StandardCharsets.UTF_8));
				} catch (IOException e) {
					throw new Fault(e);
				}
			}
		});
	}

}
