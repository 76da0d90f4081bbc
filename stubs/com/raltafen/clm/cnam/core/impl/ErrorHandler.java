// Stand-in for the CNAM core library's interceptor that turns an HTTP error answer that is not SOAP into a fault.
package com.raltafen.clm.cnam.core.impl;

import com.raltafen.clm.cnam.core.CNAMContextHolder;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

public class ErrorHandler extends AbstractPhaseInterceptor<Message> {

	public ErrorHandler() {
		super(Phase.POST_STREAM);
	}

	@Override
	public void handleMessage(Message message) {
		Integer status = (Integer) message.get(Message.RESPONSE_CODE);
		String contentType = (String) message.get(Message.CONTENT_TYPE);
		if (status != null && status >= 400 && (contentType == null || !contentType.contains("xml"))) {
			throw new Fault(new IllegalStateException("HTTP " + status + " : " + CNAMContextHolder.currentContext().getLogIn()));
		}
	}

}
