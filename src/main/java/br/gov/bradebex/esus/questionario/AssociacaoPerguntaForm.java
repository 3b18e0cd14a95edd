/*
 * Links one question to another together with the options that disable it, and PerguntaForm keeps
 * a list of these links.
 */
package br.gov.bradebex.esus.questionario;

import java.io.Serializable;
import java.util.List;

/**
 * Link from a question to another one: the options that, once chosen, disable it.
 */
public class AssociacaoPerguntaForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps Object's equals and hashCode, so PerguntaForm's reflective comparison matches two
     * links only when they are the same object.
     */
    private PerguntaForm perguntaAssociada;
    private List<OpcaoPerguntaDto> opcoesDesabilitar;

    public PerguntaForm getPerguntaAssociada() {
        return perguntaAssociada;
    }

    public void setPerguntaAssociada(PerguntaForm perguntaAssociada) {
        this.perguntaAssociada = perguntaAssociada;
    }

    public List<OpcaoPerguntaDto> getOpcoesDesabilitar() {
        return opcoesDesabilitar;
    }

    public void setOpcoesDesabilitar(List<OpcaoPerguntaDto> opcoesDesabilitar) {
        this.opcoesDesabilitar = opcoesDesabilitar;
    }
}
