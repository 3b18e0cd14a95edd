/*
 * Groups one vaccination ficha for editing and saving: header, transport data, status, the
 * cancelled ficha's uuid, a professional name and the per-citizen child forms. All properties are
 * plain fields with direct accessors, so no rule between the status and the uuid is enforced here.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ficha de vacinação: the header and one child form per citizen vaccinated. A rectified ficha keeps
 * the uuid of the one it cancels.
 */
public class FichaVacinacaoMasterForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Wrapper, so it is null rather than 0 until set.
     */
    private Long codigo;
    /**
     * Starts null while dataTransport and childList start as fresh objects; a new form needs its
     * header set before anyone reads into it.
     */
    private UnicaLotacaoHeaderForm headerForm;
    private DataTransportFicha dataTransport = new DataTransportFicha();
    /**
     * Null until set; nothing here derives it from uuidFichaCancelada or the reverse.
     */
    private StatusFichaEnum statusFicha;
    private String uuidFichaCancelada;
    private String nomeProf;
    /**
     * Live list of children: the getter returns it uncopied and the setter swaps the reference.
     */
    private List<FichaVacinacaoChildForm> childList = new ArrayList<>();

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

    public StatusFichaEnum getStatusFicha() {
        return statusFicha;
    }

    public void setStatusFicha(StatusFichaEnum statusFicha) {
        this.statusFicha = statusFicha;
    }

    public String getUuidFichaCancelada() {
        return uuidFichaCancelada;
    }

    public void setUuidFichaCancelada(String uuidFichaCancelada) {
        this.uuidFichaCancelada = uuidFichaCancelada;
    }

    public String getNomeProf() {
        return nomeProf;
    }

    public void setNomeProf(String nomeProf) {
        this.nomeProf = nomeProf;
    }

    public List<FichaVacinacaoChildForm> getChildList() {
        return childList;
    }

    public void setChildList(List<FichaVacinacaoChildForm> childList) {
        this.childList = childList;
    }
}
