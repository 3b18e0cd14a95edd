package br.gov.bradebex.esus.cds.common.api.user.validator;

import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Map;
import java.util.TreeMap;

/**
 * The validator tests' view of a validator's errors.
 */
final class Erros {

    private Erros() {
    }

    /**
     * The messages by the full path of their field, the nested forms' errors flattened
     * ("campo.subcampo").
     */
    static Map<String, String> porCaminho(Map<String, Exception> erros) {
        Map<String, String> mensagens = new TreeMap<String, String>();
        juntar("", erros, mensagens);
        return mensagens;
    }

    private static void juntar(String caminho, Map<String, Exception> erros, Map<String, String> mensagens) {
        erros.forEach((campo, erro) -> {
            // A T10SetException holds a nested form's errors, and its keys take the parent path
            // and a dot. "cep" inside "enderecoForm" under "domicilioForm" becomes
            // "domicilioForm.enderecoForm.cep".
            if (erro instanceof T10SetException) {
                juntar(caminho + campo + ".", ((T10SetException) erro).getErrors(), mensagens);
            } else {
                // A repeated path keeps the last message, and the TreeMap sorts the keys.
                mensagens.put(caminho + campo, erro.getMessage());
            }
        });
    }
}
