// Stand-in for the kSOAP2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A SOAP 1.1 envelope that writes the request SoapObject as XML and reads the answer back into
 * SoapObject / SoapPrimitive values (bodyIn), or into a SoapFault.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Writes the method element and its parameters in the service's namespace, as ASMX (.NET) services expect. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * The answer's result: the only property of the response element (a SoapPrimitive for a
     * text result, a SoapObject for a structured one), a list when it has several, null when none.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        if (body == null || body.getPropertyCount() == 0) {
            return null;
        }
        if (body.getPropertyCount() == 1) {
            return body.getProperty(0);
        }
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < body.getPropertyCount(); i++) {
            values.add(body.getProperty(i));
        }
        return values;
    }

    /** The request as a SOAP 1.1 document. */
    public String writeRequest() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">");
        xml.append("<v:Header />");
        xml.append("<v:Body>");
        if (request != null) {
            String tag = dotNet ? request.getName() : "n0:" + request.getName();
            xml.append('<').append(tag).append(" id=\"o0\" c:root=\"1\" ")
                    .append(dotNet ? "xmlns=\"" : "xmlns:n0=\"").append(escape(request.getNamespace())).append("\">");
            for (int i = 0; i < request.getPropertyCount(); i++) {
                PropertyInfo info = request.getPropertyInfo(i);
                Object value = info.getValue();
                xml.append('<').append(info.getName());
                if (value == null) {
                    xml.append(" i:nil=\"true\" />");
                    continue;
                }
                xml.append(" i:type=\"d:").append(xsdType(info.getType(), value)).append("\">");
                xml.append(escape(String.valueOf(value)));
                xml.append("</").append(info.getName()).append('>');
            }
            xml.append("</").append(tag).append('>');
        }
        xml.append("</v:Body>");
        xml.append("</v:Envelope>");
        return xml.toString();
    }

    /** Reads an answer document: the first element of its Body becomes bodyIn. */
    public void parseResponse(InputStream in) throws IOException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(in);
            envelope = document.getDocumentElement();
        } catch (Exception e) {
            throw new IOException("The answer is not a SOAP document: " + e.getMessage(), e);
        }
        Element body = firstChild(envelope, "Body");
        if (!"Envelope".equals(envelope.getLocalName()) || body == null) {
            throw new IOException("The answer is not a SOAP envelope");
        }
        Element content = firstChild(body, null);
        if (content == null) {
            bodyIn = null;
        } else if ("Fault".equals(content.getLocalName())) {
            bodyIn = new SoapFault(childText(content, "faultcode"), childText(content, "faultstring"),
                    childText(content, "faultactor"), childText(content, "detail"));
        } else {
            bodyIn = toSoapObject(content);
        }
    }

    private static SoapObject toSoapObject(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element child = (Element) node;
            Object value;
            if (firstChild(child, null) != null) {
                value = toSoapObject(child);
            } else if ("true".equals(child.getAttributeNS(XSI, "nil"))) {
                value = null;
            } else {
                value = new SoapPrimitive(child.getTextContent());
            }
            object.addProperty(child.getLocalName(), value);
        }
        return object;
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE
                    && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String childText(Element parent, String localName) {
        Element child = firstChild(parent, localName);
        return child == null ? null : child.getTextContent();
    }

    private static String xsdType(Object type, Object value) {
        Class<?> c = type instanceof Class ? (Class<?>) type : value.getClass();
        if (c == Integer.class || c == int.class) return "int";
        if (c == Long.class || c == long.class) return "long";
        if (c == Boolean.class || c == boolean.class) return "boolean";
        if (c == Double.class || c == double.class) return "double";
        if (c == Float.class || c == float.class) return "float";
        return "string";
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }
}
