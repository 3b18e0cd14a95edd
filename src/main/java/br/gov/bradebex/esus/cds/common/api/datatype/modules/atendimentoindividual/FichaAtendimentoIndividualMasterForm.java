/*
 * Groups one ficha de atendimento individual: a code, the header of lotações, a DataTransportFicha
 * and the list of citizen child forms.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ficha de atendimento individual: the header with the professionals' lotações and one child form
 * per citizen attended.
 */
public class FichaAtendimentoIndividualMasterForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until assigned; nothing here generates it.
     */
    private Long codigo;
    /**
     * Starts null, unlike dataTransport and childList, which are created with the form.
     */
    private VariasLotacoesHeaderForm headerForm;
    private DataTransportFicha dataTransport = new DataTransportFicha();
    /**
     * Starts empty; each element stands for one citizen attended.
     */
    private List<FichaAtendimentoIndividualChildForm> childList = new ArrayList<>();

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public VariasLotacoesHeaderForm getHeaderForm() {
        return headerForm;
    }

    public void setHeaderForm(VariasLotacoesHeaderForm headerForm) {
        this.headerForm = headerForm;
    }

    public DataTransportFicha getDataTransport() {
        return dataTransport;
    }

    public void setDataTransport(DataTransportFicha dataTransport) {
        this.dataTransport = dataTransport;
    }

    public List<FichaAtendimentoIndividualChildForm> getChildList() {
        return childList;
    }

    /**
     * Stores the given list itself, not a copy, and accepts null, after which getChildList returns
     * null.
     */
    public void setChildList(List<FichaAtendimentoIndividualChildForm> childList) {
        this.childList = childList;
    }
}
