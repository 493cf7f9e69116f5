// Stand-in for the ksoap2 client library: writes the SOAP 1.1 envelope of the outgoing SoapObject
// and reads the answer into SoapObjects (or a SoapFault).
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

public class SoapSerializationEnvelope {
    public boolean dotNet;
    final int version;
    SoapObject bodyOut;
    Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        // The version is kept but never read: write always emits a SOAP 1.1 envelope, whereas
        // ksoap2 picks the envelope namespaces from it.
        this.version = version;
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The first property of the answer; null when nothing came back. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        // Only the first property is returned; ksoap2 returns all of them in a Vector when the
        // answer has several.
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public String write() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header /><v:Body>");
        String tag = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
        xml.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(bodyOut.namespace)).append("\">");
        for (int i = 0; i < bodyOut.getPropertyCount(); i++) {
            Object value = bodyOut.getProperty(i);
            if (value != null) {
                String name = bodyOut.names.get(i);
                xml.append('<').append(name).append('>').append(escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        return xml.append("</").append(tag).append("></v:Body></v:Envelope>").toString();
    }

    public void parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, "UTF-8");
        int event = parser.next();
        while (!(event == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no SOAP Body");
            }
            event = parser.next();
        }
        parser.nextTag();
        boolean fault = "Fault".equals(parser.getName());
        Object read = read(parser);
        if (fault) {
            SoapObject details = (SoapObject) read;
            int i = details.names.indexOf("faultstring");
            bodyIn = new SoapFault(i < 0 ? "SOAP fault" : details.getProperty(i).toString());
        } else {
            bodyIn = read;
        }
    }

    /** An element holding elements, or no text, becomes a SoapObject; one holding text, its string. */
    private static Object read(XmlPullParser parser) throws XmlPullParserException, IOException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        boolean children = false;
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                children = true;
                object.addProperty(parser.getName(), read(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        // Text comes back as a plain String, where ksoap2 gives a SoapPrimitive.
        return children || text.toString().trim().isEmpty() ? object : text.toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
