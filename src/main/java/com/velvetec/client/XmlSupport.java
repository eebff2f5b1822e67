package com.velvetec.client;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Makes and serialises the XML documents of the carbon geo package.
 */
public final class XmlSupport {

    public static DocumentBuilder values() throws ParserConfigurationException {
        // Each call makes a new builder. Builders are not thread-safe, so one should not be shared
        // across threads.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder();
    }

    public static String valueOf(Document document) throws TransformerException {
        StringWriter writer = new StringWriter();
        // The default transformer copies the tree unchanged, adding no indentation, and writes an
        // XML declaration.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
        return writer.toString();
    }
}
