/*
 * Binds the generic listing row to the individual-care row action type and row item type, so the
 * listing view can create rows for those records.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentoindividual.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoIndividualRowActionHandler;

public class FichaAtendimentoIndividualListingRow
      extends
      CdsListingRow<FichaAtendimentoIndividualRowActionHandler.FichaAtendimentoIndividualRowAction, FichaAtendimentoIndividualRowItem> {

}
