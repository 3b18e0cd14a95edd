package br.gov.bradebex.esus.cds.common.api.datatype.modules;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.databinding.FieldConverter;

/**
 * Converts the text of a CPF / CNS input to the CPF / CNS value of the form and back. A number of
 * 11 digits is a CPF, any other a CNS; characters other than digits are dropped. Formatted, the
 * number is shown with its mask (000.000.000-00 or 000 0000 0000 0000), as read-only screens and
 * listing columns do.
 */
public class CpfCnsValueConverter implements FieldConverter<CpfCnsValue, String> {

    private static final int TAMANHO_CPF = 11;
    private static final int TAMANHO_CNS = 15;

    private final boolean formatado;

    public CpfCnsValueConverter() {
        this(false);
    }

    public CpfCnsValueConverter(boolean formatado) {
        this.formatado = formatado;
    }

    public Class<CpfCnsValue> getAttributeType() {
        return CpfCnsValue.class;
    }

    @Override
    public CpfCnsValue convertToAttributeType(String value) {
        // Null input is treated as empty, so null, blank and punctuation-only text all give null.
        // Example: "123.456.789-01" becomes "12345678901".
        String numero = value != null ? value.replaceAll("\\D", "") : "";
        if (numero.isEmpty()) {
            return null;
        }
        CpfCnsValue cpfCns = new CpfCnsValue();
        // Only exactly 11 digits make a CPF. A length of 15, and any other length such as 10 or
        // 16, is stored as a CNS without a check.
        if (numero.length() == TAMANHO_CPF) {
            cpfCns.setCpf(numero);
        } else {
            cpfCns.setCns(numero);
        }
        return cpfCns;
    }

    @Override
    public String convertToViewType(CpfCnsValue value) {
        String numero = value != null ? value.getCpfCns() : null;
        // Unformatted, the stored number is returned as it is.
        if (numero == null || !formatado) {
            return numero;
        }
        if (numero.length() == TAMANHO_CPF) {
            return numero.substring(0, 3) + "." + numero.substring(3, 6) + "." + numero.substring(6, 9) + "-"
                    + numero.substring(9);
        }
        if (numero.length() == TAMANHO_CNS) {
            // Example: 123456789012345 becomes "123 4567 8901 2345".
            return numero.substring(0, 3) + " " + numero.substring(3, 7) + " " + numero.substring(7, 11) + " "
                    + numero.substring(11);
        }
        // A length other than 11 or 15 is returned without a mask.
        return numero;
    }
}
