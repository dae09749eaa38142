package ezee.abhinav.weltavio;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Reads a field of a paper's XML row (LoadXml). */
public class XMLParser {

	/** The text of the first child element named str of item; "" when it has none. */
	public String getValue(Element item, String str) {
		NodeList n = item.getElementsByTagName(str);
		if (n.getLength() == 0) {
			return "";
		}
		Node node = n.item(0);
		return node.getTextContent() == null ? "" : node.getTextContent();
	}
}
