/*
 * Holds one ficha de visita domiciliar for editing: a header, a transport record and the list of
 * per-visit child forms, bound through MFichaVisitaDomiciliarMasterForm, which keys only
 * headerForm.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ficha de visita domiciliar e territorial: the header and one child form per visit.
 */
public class FichaVisitaDomiciliarMasterForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long codigo;
    /**
     * Like codigo, null until its setter is called.
     */
    private UnicaLotacaoHeaderForm headerForm;
    /**
     * dataTransport and childList start non-null, so a new form can be filled without null checks;
     * the setters can still replace them with null.
     */
    private DataTransportFicha dataTransport = new DataTransportFicha();
    private List<FichaVisitaDomiciliarChildForm> childList = new ArrayList<>();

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

    /**
     * Returns the live list; adding to it adds a visit to this form.
     */
    public List<FichaVisitaDomiciliarChildForm> getChildList() {
        return childList;
    }

    public void setChildList(List<FichaVisitaDomiciliarChildForm> childList) {
        this.childList = childList;
    }
}
