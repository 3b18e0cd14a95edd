/*
 * Declares the table row for the eligibility-assessment listing by binding the generic
 * CdsListingRow to this module's row-action type and row-item type, with no members of its own.
 */
package br.gov.alnovex.cds.view.impl.root.user.avaliacaoelegibilidade.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaAvaliacaoElegibilidadeRowActionHandler;

public class FichaAvaliacaoElegibilidadeListingRow
    extends CdsListingRow<FichaAvaliacaoElegibilidadeRowActionHandler.FichaAvaliacaoElegibilidadeRowAction, FichaAvaliacaoElegibilidadeRowItem>
{}
