/*
 * Holds one ficha complementar while it is edited: its code, a header for a single lotação, the
 * transport data, the shift, the CPF/CNS of the citizen and of the responsible, and six exam
 * results of the same type. The keys in MFichaComplementarZikaMicrocefaliaForm address these
 * properties by the same names. equals and hashCode are not overridden, so two forms compare by
 * identity, unlike the header forms they hold.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.gov.braretro.common.api.CpfCnsValue;

import java.io.Serializable;

/**
 * Ficha complementar - síndrome neurológica por Zika / microcefalia: the citizen, the responsible
 * and the result of each exam.
 */
public class FichaComplementarZikaMicrocefaliaForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts null, and nothing in this class sets it.
     */
    private Long codigo;
    /**
     * Starts null, unlike the exam and transport fields, so a header must be set before its fields
     * are read through the getter.
     */
    private UnicaLotacaoHeaderForm headerForm;
    /**
     * Built empty on construction, so getDataTransport returns non-null until a setter passes
     * null.
     */
    private DataTransportFicha dataTransport = new DataTransportFicha();
    private CdsTurnoDbEnum turno;
    private CpfCnsValue cpfCnsCidadao;
    private CpfCnsValue cpfCnsResponsavel;
    /**
     * Each of the six exams gets its own empty result form, so writing into one never touches
     * another; the setters replace the whole object.
     */
    private FichaComplementarZikaMicrocefaliaResultadoExameForm testeOlhinho = new FichaComplementarZikaMicrocefaliaResultadoExameForm();
    private FichaComplementarZikaMicrocefaliaResultadoExameForm exameFundoOlho = new FichaComplementarZikaMicrocefaliaResultadoExameForm();
    private FichaComplementarZikaMicrocefaliaResultadoExameForm testeOrelhinha = new FichaComplementarZikaMicrocefaliaResultadoExameForm();
    private FichaComplementarZikaMicrocefaliaResultadoExameForm usTransfontanela = new FichaComplementarZikaMicrocefaliaResultadoExameForm();
    private FichaComplementarZikaMicrocefaliaResultadoExameForm tomografiaComputadorizada = new FichaComplementarZikaMicrocefaliaResultadoExameForm();
    private FichaComplementarZikaMicrocefaliaResultadoExameForm ressonanciaMagnetica = new FichaComplementarZikaMicrocefaliaResultadoExameForm();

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
     * Holds a single shift, while the listing filter can hold several at once through
     * TurnoStatusFilterItem.
     */
    public CdsTurnoDbEnum getTurno() {
        return turno;
    }

    public void setTurno(CdsTurnoDbEnum turno) {
        this.turno = turno;
    }

    public CpfCnsValue getCpfCnsCidadao() {
        return cpfCnsCidadao;
    }

    public void setCpfCnsCidadao(CpfCnsValue cpfCnsCidadao) {
        this.cpfCnsCidadao = cpfCnsCidadao;
    }

    public CpfCnsValue getCpfCnsResponsavel() {
        return cpfCnsResponsavel;
    }

    public void setCpfCnsResponsavel(CpfCnsValue cpfCnsResponsavel) {
        this.cpfCnsResponsavel = cpfCnsResponsavel;
    }

    public FichaComplementarZikaMicrocefaliaResultadoExameForm getTesteOlhinho() {
        return testeOlhinho;
    }

    public void setTesteOlhinho(FichaComplementarZikaMicrocefaliaResultadoExameForm testeOlhinho) {
        this.testeOlhinho = testeOlhinho;
    }

    public FichaComplementarZikaMicrocefaliaResultadoExameForm getExameFundoOlho() {
        return exameFundoOlho;
    }

    public void setExameFundoOlho(FichaComplementarZikaMicrocefaliaResultadoExameForm exameFundoOlho) {
        this.exameFundoOlho = exameFundoOlho;
    }

    public FichaComplementarZikaMicrocefaliaResultadoExameForm getTesteOrelhinha() {
        return testeOrelhinha;
    }

    public void setTesteOrelhinha(FichaComplementarZikaMicrocefaliaResultadoExameForm testeOrelhinha) {
        this.testeOrelhinha = testeOrelhinha;
    }

    public FichaComplementarZikaMicrocefaliaResultadoExameForm getUsTransfontanela() {
        return usTransfontanela;
    }

    public void setUsTransfontanela(FichaComplementarZikaMicrocefaliaResultadoExameForm usTransfontanela) {
        this.usTransfontanela = usTransfontanela;
    }

    public FichaComplementarZikaMicrocefaliaResultadoExameForm getTomografiaComputadorizada() {
        return tomografiaComputadorizada;
    }

    public void setTomografiaComputadorizada(FichaComplementarZikaMicrocefaliaResultadoExameForm tomografiaComputadorizada) {
        this.tomografiaComputadorizada = tomografiaComputadorizada;
    }

    public FichaComplementarZikaMicrocefaliaResultadoExameForm getRessonanciaMagnetica() {
        return ressonanciaMagnetica;
    }

    public void setRessonanciaMagnetica(FichaComplementarZikaMicrocefaliaResultadoExameForm ressonanciaMagnetica) {
        this.ressonanciaMagnetica = ressonanciaMagnetica;
    }
}
