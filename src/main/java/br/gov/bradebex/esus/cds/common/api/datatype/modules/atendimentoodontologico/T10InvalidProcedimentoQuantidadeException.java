package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

/**
 * Invalid quantity of one dental procedure; it names the procedure so its row can be marked.
 */
public class T10InvalidProcedimentoQuantidadeException extends T10Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The procedure whose quantity was rejected, kept so the caller can mark its row. Whatever was
     * passed is stored, null included.
     */
    private final ProcedimentoDbEnum procedimentoDbEnum;

    public T10InvalidProcedimentoQuantidadeException(ProcedimentoDbEnum procedimentoDbEnum, String message) {
        super(message);
        this.procedimentoDbEnum = procedimentoDbEnum;
    }

    public ProcedimentoDbEnum getProcedimentoDbEnum() {
        return procedimentoDbEnum;
    }
}
