/*
 * Groups one procedures ficha for editing and saving: a header, transport data, the consolidated
 * counts and the list of per-citizen child forms, all held as plain mutable properties.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ficha de procedimentos: the header, the consolidated procedures and one child form per citizen
 * with individual procedures.
 */
public class FichaProcedimentosMasterForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Wrapper, so it is null rather than 0 until set.
     */
    private Long codigo;
    /**
     * Starts null, unlike the three properties below, which start as fresh objects; code reading
     * the header of a new form must expect null.
     */
    private UnicaLotacaoHeaderForm headerForm;
    private DataTransportFicha dataTransport = new DataTransportFicha();
    private ProcedimentosConsolidadosForm procedimentosConsolidadosForm = new ProcedimentosConsolidadosForm();
    /**
     * Each element is one FichaProcedimentosChildForm; the getter returns this live list and the
     * setter replaces it without copying.
     */
    private List<FichaProcedimentosChildForm> childList = new ArrayList<>();

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public UnicaLotacaoHeaderForm getHeaderForm() {
        return headerForm;
    }

    public void setHeaderForm(UnicaLotacaoHeaderForm headerForm) {
        this.headerForm = headerForm;
    }

    public DataTransportFicha getDataTransport() {
        return dataTransport;
    }

    public void setDataTransport(DataTransportFicha dataTransport) {
        this.dataTransport = dataTransport;
    }

    public ProcedimentosConsolidadosForm getProcedimentosConsolidadosForm() {
        return procedimentosConsolidadosForm;
    }

    public void setProcedimentosConsolidadosForm(ProcedimentosConsolidadosForm procedimentosConsolidadosForm) {
        this.procedimentosConsolidadosForm = procedimentosConsolidadosForm;
    }

    public List<FichaProcedimentosChildForm> getChildList() {
        return childList;
    }

    public void setChildList(List<FichaProcedimentosChildForm> childList) {
        this.childList = childList;
    }
}
