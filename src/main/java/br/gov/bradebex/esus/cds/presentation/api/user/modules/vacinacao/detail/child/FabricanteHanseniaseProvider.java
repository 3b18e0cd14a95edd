package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child;

import java.util.List;

/**
 * What the vaccine widgets of a vaccination row ask of the row's view: the "comunicante de
 * hanseníase" answer the row keeps for its vaccines, and the lots that match a typed text.
 */
public interface FabricanteHanseniaseProvider {

    /**
     * Boxed, so it can be null as well as true or false.
     */
    Boolean getHanseniaseValue();

    void setHanseniaseValue(Boolean value);

    /**
     * Delegates the lookup of lots to the row's view.
     */
    List<String> lookupLotes(String query);
}
