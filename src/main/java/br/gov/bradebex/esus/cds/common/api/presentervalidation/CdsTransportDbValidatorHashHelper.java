/*
 * Cache the validators of the fichas share for the queries they repeat while validating the
 * atendimentos; the presenter gets it by injection and passes it to the manager, which hands it
 * to the validator.
 */
package br.gov.bradebex.esus.cds.common.api.presentervalidation;

import java.io.Serializable;

public class CdsTransportDbValidatorHashHelper implements Serializable {

    /**
     * Fixed at 1, so serialized copies still read back while the class has no fields.
     */
    private static final long serialVersionUID = 1L;
}
