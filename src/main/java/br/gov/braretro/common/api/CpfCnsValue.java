package br.gov.braretro.common.api;

import java.io.Serializable;
import java.util.Objects;

/**
 * A person's document given in a single field: the CNS or the CPF. When both exist, the CNS is
 * the value shown.
 */
public class CpfCnsValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cns;
	private String cpf;

	public CpfCnsValue() {
	}

	public CpfCnsValue(String cns, String cpf) {
		this.cns = cns;
		this.cpf = cpf;
	}

	public String getCns() {
		return cns;
	}

	public void setCns(String cns) {
		this.cns = cns;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	/**
	 * The CNS, or the CPF when there is no CNS.
	 */
	public String getValue() {
		// A CNS of only spaces counts as absent; the CPF is then returned as stored, possibly null
		// or blank.
		return isBlank(cns) ? cpf : cns;
	}

	/**
	 * The field's text; the same as {@link #getValue()}.
	 */
	public String getCpfCns() {
		return getValue();
	}

	/**
	 * Whether the value given is a CPF.
	 */
	public boolean isCpfTyped() {
		// True only with no CNS and a non-blank CPF, the case where getValue returns the CPF.
		return isBlank(cns) && !isBlank(cpf);
	}

	/**
	 * Equal when they have the same CNS and the same CPF, for comparing forms.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CpfCnsValue)) {
			return false;
		}
		CpfCnsValue other = (CpfCnsValue) obj;
		// Compared as stored: a null CNS and a blank one differ here, though getValue treats both
		// as absent.
		return Objects.equals(cns, other.cns) && Objects.equals(cpf, other.cpf);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals.
		return Objects.hash(cns, cpf);
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
