/*
 * JAXB adapter that passes the request type through unchanged when reading. When writing, it
 * returns null, so the element is left out, if no String field declared on the object's runtime
 * class holds non-blank text.
 */
package com.raltafen.clm.ecv.adapter;

import fr.sesam_vitale.ecartevitale.expe._1._0.DemanderCtxReqType;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.common.logging.LogUtils;

public class DemanderCtxReqTypeAdapter extends XmlAdapter<DemanderCtxReqType,DemanderCtxReqType>  {
    /**
     * Logs under the request type's class name rather than the adapter's.
     */
    private static final Logger LOG = LogUtils.getLogger(DemanderCtxReqType.class);
    @Override
    public DemanderCtxReqType unmarshal(DemanderCtxReqType demanderCtxReq) throws Exception {
        return demanderCtxReq;
    }

    @Override
    public DemanderCtxReqType marshal(DemanderCtxReqType demanderCtxReq) throws Exception {
        if(demanderCtxReq == null)
            return null;
        // Count the declared String fields that hold a non-blank value
        Field[] fields = demanderCtxReq.getClass().getDeclaredFields();
        // Inherited fields are not returned by getDeclaredFields. For fields holding "A", " " and
        // null the count is 1, so the object is kept.
        long valued = Arrays.stream(fields)
                .filter(e->e.getType().equals(String.class))
                .filter(
                        (e)->{
                            try {
                                // Private fields need setAccessible to be read. Any reflective
                                // error counts the field as empty instead of failing the marshal.
                                e.setAccessible(true);
                                return StringUtils.isNotBlank((String) e.get(demanderCtxReq));
                            }catch (Exception ex){
                                return false;
                            }
                        }
                ).count();

        LOG.fine(demanderCtxReq.getClass().getName() + " -- " + valued);
        // Omit the element entirely when none of its String fields is filled
        return (valued > 0) ? demanderCtxReq : null;
    }
}
