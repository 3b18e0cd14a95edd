package br.gov.bradebex.esus.release;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the release notes from the release XML on the class path:
 * {@code <releases><release versao="...">what it brought</release>...</releases>}.
 */
public class ReleaseVersaoXmlReader {

    /**
     * Resolved by the class loader against the root of the class path, so it takes no leading
     * slash.
     */
    public static final String ARQUIVO = "release.xml";

    /**
     * The notes of the file; fails when the file is missing or not valid XML.
     */
    public ReleaseVersaoXmlDto read() throws Exception {
        // The stream is closed after parsing, also when parsing throws.
        try (InputStream in = ReleaseVersaoXmlReader.class.getClassLoader().getResourceAsStream(ARQUIVO)) {
            if (in == null) {
                throw new IllegalStateException(ARQUIVO + " não encontrado");
            }
            // Finds release elements at any depth, in document order, not only those directly
            // under releases.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("release");
            ReleaseVersaoXmlDto dto = new ReleaseVersaoXmlDto();
            for (int i = 0; i < nodes.getLength(); i++) {
                Element release = (Element) nodes.item(i);
                ReleaseVersaoCardDto card = new ReleaseVersaoCardDto();
                // An absent versao attribute gives an empty string.
                card.setVersao(release.getAttribute("versao"));
                // getTextContent joins the text of nested elements too; trim drops the file's
                // indentation.
                card.setDescricao(release.getTextContent().trim());
                dto.getReleases().add(card);
            }
            return dto;
        }
    }
}
