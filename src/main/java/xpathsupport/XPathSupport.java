package xpathsupport;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * Hands out XPath evaluators of the platform's XPath implementation.
 */
public final class XPathSupport {

    public static XPath prepare() throws ParserConfigurationException, XPathExpressionException {
        return XPathFactory.newInstance().newXPath();
    }
}
