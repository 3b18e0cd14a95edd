/*
 * Carries the values one row of the cadastro individual listing shows. It extends
 * FichaBaseListingRow typed with FichaCadastroIndividualRowAction, which supplies the row actions.
 * This class only adds plain fields whose accessors store and return values unchanged, with no
 * validation and no equals or hashCode of its own.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualRowActionHandler.FichaCadastroIndividualRowAction;

import java.util.Date;

/**
 * Row of the listing of cadastros individuais.
 */
public class FichaCadastroIndividualRowItem extends FichaBaseListingRow<FichaCadastroIndividualRowAction> {

    private static final long serialVersionUID = 1L;

    private Date dataCadastro;
    private String nomeCidadao;
    /**
     * The citizen's CPF / CNS is kept here as one CpfCnsValue. IdentificacaoUsuarioCidadaoForm, by
     * contrast, splits it into cpf and cns strings.
     */
    private CpfCnsValue cpfCns;
    private Date dataNascimento;
    private String nomeMaeCidadao;
    /**
     * Both identifiers are plain strings; the class checks neither format nor presence.
     */
    private String uuidFichaOrigem;
    private String uuidGrupo;
    /**
     * The three status flags are Boolean objects and may be null. Callers unboxing them must check
     * for null first.
     */
    private Boolean statusRecusaCadastro;
    private Boolean statusInativo;
    private Boolean statusErroInativacao;

    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getNomeCidadao() {
        return nomeCidadao;
    }

    public void setNomeCidadao(String nomeCidadao) {
        this.nomeCidadao = nomeCidadao;
    }

    public CpfCnsValue getCpfCns() {
        return cpfCns;
    }

    /**
     * Stores the reference as given, so changes to the passed object show through this row.
     */
    public void setCpfCns(CpfCnsValue cpfCns) {
        this.cpfCns = cpfCns;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getNomeMaeCidadao() {
        return nomeMaeCidadao;
    }

    public void setNomeMaeCidadao(String nomeMaeCidadao) {
        this.nomeMaeCidadao = nomeMaeCidadao;
    }

    public String getUuidFichaOrigem() {
        return uuidFichaOrigem;
    }

    public void setUuidFichaOrigem(String uuidFichaOrigem) {
        this.uuidFichaOrigem = uuidFichaOrigem;
    }

    public String getUuidGrupo() {
        return uuidGrupo;
    }

    public void setUuidGrupo(String uuidGrupo) {
        this.uuidGrupo = uuidGrupo;
    }

    public Boolean getStatusRecusaCadastro() {
        return statusRecusaCadastro;
    }

    public void setStatusRecusaCadastro(Boolean statusRecusaCadastro) {
        this.statusRecusaCadastro = statusRecusaCadastro;
    }

    public Boolean getStatusInativo() {
        return statusInativo;
    }

    public void setStatusInativo(Boolean statusInativo) {
        this.statusInativo = statusInativo;
    }

    public Boolean getStatusErroInativacao() {
        return statusErroInativacao;
    }

    public void setStatusErroInativacao(Boolean statusErroInativacao) {
        this.statusErroInativacao = statusErroInativacao;
    }
}
