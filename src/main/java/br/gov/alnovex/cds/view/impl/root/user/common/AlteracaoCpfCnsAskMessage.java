/*
 * Builds the HTML confirmation text shown when a CPF or CNS document is already registered to a
 * citizen. The text is a heading naming the document, a bold name block, the mother's name when
 * present, sex, age and birth date, and then the question whether to load that citizen for
 * editing. Names typed by users pass through escapeHtml before they go into the markup, while the
 * fixed tags are appended unchanged.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.bradebex.esus.CidadaoForm;

import com.lantanor.util.StringUtils;

public class AlteracaoCpfCnsAskMessage {
    public static String getAskMessage(CidadaoForm form, String doc) {
        String askMessage = String.format("%s j\u00E1 cadastrado para o cidad\u00E3o: <br />", doc);

        final StringBuilder messageBuilder = new StringBuilder(200);
        messageBuilder.append("<br /><span style='font-weight:bold;'>");
        String nomeSocial = escapeHtml(form.getNomeSocial());
        String nomeCompleto = escapeHtml(form.getNomeCompleto());
        // A non-blank social name comes first, with the full name in parentheses after it. For
        // example, social name "Ana" and full name "Ana Souza" give "Ana (Ana Souza)". With a
        // blank social name only the full name is shown.
        messageBuilder.append(StringUtils.isNotBlank(nomeSocial) ? nomeSocial + " (" + nomeCompleto + ")" : nomeCompleto);
        messageBuilder.append("</span>  ");
        messageBuilder.append("<br/>");
        // The mother's line and its break are skipped entirely when the name is blank, so no empty
        // label appears.
        if (StringUtils.isNotBlank(form.getNomeMae())) {
            messageBuilder.append("Nome da m\u00E3e: ");
            messageBuilder.append(escapeHtml(form.getNomeMae()));
            messageBuilder.append("<br/>");
        }
        messageBuilder.append("Sexo: " + form.getSexo().getDescricao());
        messageBuilder.append("<br/>Idade: " + EsusDataUtil.getIdade(form.getDataNascimento()));
        messageBuilder.append("<br/>Data de nascimento: " + EsusDataUtil.getDataFormatada(form.getDataNascimento()));
        messageBuilder.append("<br/>");
        messageBuilder.append("<br/>");

        askMessage += messageBuilder.toString();

        askMessage += "Carregar o cidad\u00E3o para edi\u00E7\u00E3o?";

        return askMessage;
    }

    /**
     * Replaces the five HTML-significant characters with entities and copies every other char
     * unchanged; null in gives null out. It works one character at a time, so "a<b" becomes
     * "a&lt;b", and an existing "&amp;" is escaped again to "&amp;amp;".
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

}
