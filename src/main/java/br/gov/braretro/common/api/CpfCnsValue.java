package br.gov.braretro.common.api;

import java.io.Serializable;
import java.util.Objects;

/**
 * O documento de uma pessoa informado num único campo: o CNS ou o CPF. Quando os dois existem, o
 * CNS é o valor mostrado.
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
	 * O CNS, ou o CPF quando não há CNS.
	 */
	public String getValue() {
		return isBlank(cns) ? cpf : cns;
	}

	/**
	 * O texto do campo; o mesmo que {@link #getValue()}.
	 */
	public String getCpfCns() {
		return getValue();
	}

	/**
	 * Se o valor informado é um CPF.
	 */
	public boolean isCpfTyped() {
		return isBlank(cns) && !isBlank(cpf);
	}

	/**
	 * Iguais quando têm o mesmo CNS e o mesmo CPF, para a comparação dos formulários.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CpfCnsValue)) {
			return false;
		}
		CpfCnsValue other = (CpfCnsValue) obj;
		return Objects.equals(cns, other.cns) && Objects.equals(cpf, other.cpf);
	}

	@Override
	public int hashCode() {
		return Objects.hash(cns, cpf);
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
