package siram.lps.ctxlps;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ContexteLPS", namespace = "urn:siram:lps:ctxlps")
public class ContexteLPS {
}
