/*
 * Serializable holder of one professional option: id, name, CNS and CPF, each a plain property
 * with no checks, so any of them may be null. It defines no equals or hashCode, so two instances
 * are equal only when they are the same object.
 */
package br.gov.bradebex.esus.user;

import java.io.Serializable;

/**
 * Professional offered in the professional combos.
 */
public class ProfissionalSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long profissionalId;
    private String profissionalNome;
    private String profissionalCNS;
    private String profissionalCPF;

    public Long getProfissionalId() {
        return profissionalId;
    }

    public void setProfissionalId(Long profissionalId) {
        this.profissionalId = profissionalId;
    }

    public String getProfissionalNome() {
        return profissionalNome;
    }

    public void setProfissionalNome(String profissionalNome) {
        this.profissionalNome = profissionalNome;
    }

    public String getProfissionalCNS() {
        return profissionalCNS;
    }

    public void setProfissionalCNS(String profissionalCNS) {
        this.profissionalCNS = profissionalCNS;
    }

    public String getProfissionalCPF() {
        return profissionalCPF;
    }

    public void setProfissionalCPF(String profissionalCPF) {
        this.profissionalCPF = profissionalCPF;
    }
}
