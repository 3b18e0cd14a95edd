/*
 * Cache que os validadores das fichas compartilham para as consultas que repetem ao validar os
 * atendimentos; o presenter o recebe por injeção e o passa ao gerente, que o entrega ao validador.
 */
package br.gov.bradebex.esus.cds.common.api.presentervalidation;

import java.io.Serializable;

public class CdsTransportDbValidatorHashHelper implements Serializable {

    private static final long serialVersionUID = 1L;
}
