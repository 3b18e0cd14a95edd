package br.gov.bradebex.esus.cds.common.api.datatype.lookups;

import br.gov.braretro.common.api.CpfCnsValue;

import java.io.Serializable;

/**
 * A professional (CPF / CNS) with the CBO in which he or she took part.
 */
public class ProfissionalCboRowItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No equals or hashCode is defined, so two rows with the same professional and CBO are still
     * different objects, in a set for example.
     */
    private CpfCnsValue cpfCnsProfissional;
    private String cbo;

    public CpfCnsValue getCpfCnsProfissional() {
        return cpfCnsProfissional;
    }

    public void setCpfCnsProfissional(CpfCnsValue cpfCnsProfissional) {
        this.cpfCnsProfissional = cpfCnsProfissional;
    }

    public String getCbo() {
        return cbo;
    }

    public void setCbo(String cbo) {
        this.cbo = cbo;
    }
}
